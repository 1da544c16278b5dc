package app.pay.sdk;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import java.util.Locale;

/**
 * Static utility class for null checks on JSON values.
 *
 * @see JsonObject
 */
public abstract class NullChecks {
    /**
     * NullCheck on Json Dictionary
     *
     * @param bundle  JsonObject to check
     * @param key     Key to check for on JsonObject
     * @param asRaw   true to return the value without a null check
     * @param asNonOp true if the value must not be null
     * @return JsonObject corresponding to the key
     */
    public static JsonObject getBundleItem(JsonObject bundle, String key, boolean asRaw, boolean asNonOp) {
        // Any failure, checked or not, leaves through sneakyThrow unwrapped, so callers see the
        // original exception type.
        try {
            // asRaw skips both null handling paths and returns whatever getJsonObject does for the
            // key.
            if (asRaw) {
                return bundle.getJsonObject(key);
            }
            // asNonOp matters only when asRaw is false. A null value then throws instead of
            // returning null.
            if (asNonOp && bundle.isNull(key)) {
                throw new JsonException(String.format(Locale.US, "Value is null for key %s when key is specified as not null", key));
            }
            // With neither flag set, a null value becomes a Java null return.
            return !bundle.isNull(key) ? bundle.getJsonObject(key) : null;
        } catch (Throwable thrown) {
            // This also rethrows the JsonException from the line above unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * NullCheck on Json Array
     *
     * @param bundle  JsonObject to check
     * @param key     Key to check for on JsonObject
     * @param asRaw   true to return the value without a null check
     * @param asNonOp true if the value must not be null
     * @return JsonArray corresponding to the key
     */
    public static JsonArray getBundleEntry(JsonObject bundle, String key, boolean asRaw, boolean asNonOp) {
        // The same flag rules as getBundleItem, for an array value.
        try {
            if (asRaw) {
                return bundle.getJsonArray(key);
            }
            if (asNonOp && bundle.isNull(key)) {
                throw new JsonException(String.format(Locale.US, "Value is null for key %s when key is specified as not null", key));
            }
            return !bundle.isNull(key) ? bundle.getJsonArray(key) : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * NullCheck on Json String
     *
     * @param bundle  JsonObject to check
     * @param key     Key to check for on JsonObject
     * @param asRaw   true to return the value without a null check
     * @param asNonOp true if the value must not be null
     * @return String corresponding to the key
     */
    public static String getBundleString(JsonObject bundle, String key, boolean asRaw, boolean asNonOp) {
        // The same flag rules as getBundleItem, for a string value.
        try {
            if (asRaw) {
                return bundle.getString(key);
            }
            if (asNonOp && bundle.isNull(key)) {
                throw new JsonException(String.format(Locale.US, "Value is null for key %s when key is specified as not null", key));
            }
            return !bundle.isNull(key) ? bundle.getString(key) : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows a checked exception without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so callers need no throws clause.
        // The RuntimeException return type lets callers write "throw sneakyThrow(...)" so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
