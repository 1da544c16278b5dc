package core

/** Identity of the running app, as its settings are keyed. */
object AppInfo {
    private const val APPLICATION_ID = "com.torlaro.android"

    @JvmStatic
    fun getApplicationId(): String = APPLICATION_ID
}
