package settings

import json.JsonArray

/** Settings the app's event logging reads: the event-name redaction rules. */
class SettingsResponse(private val redactionRules: JsonArray?) {
    fun getRedactionRules(): JsonArray? = redactionRules
}
