package settings

/** Settings of an app id. This app fetches no remote settings, so none are held for any id. */
object SettingsManager {
    @JvmStatic
    fun getAppSettings(applicationId: String, forceRefresh: Boolean): SettingsResponse? = null
}
