package events

import core.AppInfo
import guard.ErrorGuard
import json.JsonArray
import json.JsonObject
import settings.RedactionParser
import settings.SettingsManager
import settings.SettingsResponse

/**
 * Maps raw event names to their redacted versions
 * according to the redaction rules from the app settings.
 */
object EventNameMapper {

    // Set once redaction rules have been loaded
    private var ready = false

    // Redaction string → event names it replaces, from the app settings
    private var redactions = HashMap<String, HashSet<String>>()

    /**
     * Initializes the redaction system by loading redaction rules.
     */
    @JvmStatic
    fun initialize() {
        // A disabled guard skips loading and leaves ready false.
        if (ErrorGuard.isDisabled(EventNameMapper::class.java)) return
        try {
            loadRedactions()
            // An empty rule set leaves ready false, so names pass through unchanged.
            if (redactions.isNotEmpty()) {
                ready = true
            }
        } catch (error: Throwable) {
            ErrorGuard.handleThrowable(error, EventNameMapper::class.java)
        }
    }

    /**
     * Redacts an event name according to the loaded redaction rules.
     * 
     * @param eventName The original event name
     * @return The redacted event name, the original if no redaction applies, or null if the guard blocks or an error occurs
     */
    @JvmStatic
    fun redactEventName(eventName: String): String? {
        if (ErrorGuard.isDisabled(EventNameMapper::class.java)) return null
        try {
            // Before rules load, names come back unchanged; null is returned only when the guard
            // blocks or an error occurs.
            if (!ready) return eventName

            return findRedaction(eventName) ?: eventName
        } catch (error: Throwable) {
            ErrorGuard.handleThrowable(error, EventNameMapper::class.java)
            return null
        }
    }

    /**
     * Finds the redaction string whose event names contain the given one.
     */
    private fun findRedaction(eventName: String): String? {
        if (ErrorGuard.isDisabled(this)) return null
        try {
            // Reads the map reference once; loadRedactions swaps in a new map instead of clearing
            // this one, so the loop always walks a single map.
            val targetRules = redactions
            // The first redaction string whose set holds the name wins; if a name sits under
            // several strings, HashMap iteration order decides which one is returned.
            for (ruleName in targetRules.keys) {
                val keys = targetRules[ruleName]
                if (keys == null || !keys.contains(eventName)) continue
                return ruleName
            }
            return null
        } catch (error: Throwable) {
            ErrorGuard.handleThrowable(error, this)
            return null
        }
    }

    /**
     * Loads redaction rules from configuration.
     */
    private fun loadRedactions() {
        if (ErrorGuard.isDisabled(this)) return
        try {
            val manager = SettingsManager
            val context = AppInfo.getApplicationId()
            val settings: SettingsResponse? = manager.getAppSettings(context, false)

            // Missing settings keep the previously loaded rules, since the map is only reset
            // below.
            val src = settings ?: return

            // Any Exception while parsing ends the loop quietly; rules stored before the failing
            // entry are kept.
            try {
                redactions = HashMap()
                val jsonArray: JsonArray? = src.getRedactionRules()

                if (jsonArray == null || jsonArray.length() == 0) {
                    return
                }

                val total = jsonArray.length()
                for (index in 0 until total) {
                    val jsonNode: JsonObject = jsonArray.getObject(index)

                    val containsKey = jsonNode.has("key")
                    val containsValue = jsonNode.has("value")

                    // Entries lacking "key" or "value", with a null key, or with a value the
                    // parser rejects are skipped; a repeated key overwrites the earlier set.
                    if (containsKey && containsValue) {
                        val keyString = jsonNode.getString("key")
                        val valueNode = jsonNode.getArray("value")

                        if (keyString != null) {
                            val parsed = RedactionParser.toHashSet(valueNode)
                            if (parsed != null) {
                                redactions[keyString] = parsed
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        } catch (error: Throwable) {
            ErrorGuard.handleThrowable(error, this)
        }
    }
}
