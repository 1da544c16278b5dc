package settings

import json.JsonArray

/** Reads a redaction rule's list of event names. */
object RedactionParser {
    @JvmStatic
    fun toHashSet(values: JsonArray?): HashSet<String>? {
        if (values == null) return null
        val set = HashSet<String>()
        for (index in 0 until values.length()) {
            set.add(values.getString(index))
        }
        return set
    }
}
