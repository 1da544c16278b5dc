/*
 * Extends org.json's JSONObject so every read and write error surfaces as the unchecked
 * JsonException and nested objects and arrays come back as JsonObject and JsonArray. Text is
 * parsed once by parse, then the copy constructor walks its keys and passes each value through
 * convert, which recurses through the JsonObject and JsonArray copy constructors. Typed getters
 * wrap the superclass versions one for one. Every primitive put boxes its value and funnels into
 * put(String, Object), the one place writes are wrapped; getValue, getObject, getArray, putInt and
 * putDouble are aliases.
 */
package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Android's org.json JSONObject under the names the app calls; nested objects and arrays are
 * JsonObject and JsonArray, and every error is the unchecked {@link JsonException}.
 */
public class JsonObject extends JSONObject {

    public JsonObject() {
    }

    public JsonObject(String json) {
        this(parse(json));
    }

    public JsonObject(JSONObject source) {
        // super() has already run, so the object starts empty; keys are copied in the source's
        // iteration order, each value converted so nested structures become the subclasses.
        for (Iterator<String> it = source.keys(); it.hasNext(); ) {
            String key = it.next();
            put(key, convert(source.opt(key)));
        }
    }

    /**
     * Static because it runs before super(); text such as "{" fails here as JsonException.
     */
    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /** Turns plain org.json values into JsonObject / JsonArray; other values stay as they are. */
    static Object convert(Object value) {
        // Already converted values come back as the same instance; a plain JSONObject or JSONArray
        // is deep-copied, e.g. {"a":[{"b":1}]} becomes a JsonObject whose "a" is a JsonArray
        // holding a JsonObject.
        if (value instanceof JSONObject && !(value instanceof JsonObject)) {
            return new JsonObject((JSONObject) value);
        }
        if (value instanceof JSONArray && !(value instanceof JsonArray)) {
            return new JsonArray((JSONArray) value);
        }
        return value;
    }

    @Override
    public Object get(String name) {
        try {
            // A missing key throws JsonException rather than returning null; opt is the
            // non-throwing path the opt methods use.
            return super.get(name);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public Object getValue(String name) {
        return get(name);
    }

    /** Numbers and booleans come back as text. */
    @Override
    public String getString(String name) {
        try {
            return super.getString(name);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /** Text that holds a number is read as that number. */
    @Override
    public int getInt(String name) {
        try {
            return super.getInt(name);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public long getLong(String name) {
        // As with getInt, a numeric string such as "42" reads as 42L; text that is not a number
        // throws JsonException.
        try {
            return super.getLong(name);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public double getDouble(String name) {
        try {
            return super.getDouble(name);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public boolean getBoolean(String name) {
        // org.json's coercion also accepts the strings "true" and "false" in any case.
        try {
            return super.getBoolean(name);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public JsonObject getJsonObject(String name) {
        // Goes through get, so a missing key throws; any value that is not an object throws with
        // the key named in the message.
        Object value = get(name);
        if (value instanceof JSONObject) {
            // A plain JSONObject stored later with put is copied on each call, so changes to the
            // returned object do not reach this one.
            return (JsonObject) convert(value);
        }
        throw new JsonException("Value at " + name + " is not a JSON object");
    }

    public JsonObject getObject(String name) {
        return getJsonObject(name);
    }

    public JsonArray getJsonArray(String name) {
        Object value = get(name);
        if (value instanceof JSONArray) {
            return (JsonArray) convert(value);
        }
        throw new JsonException("Value at " + name + " is not a JSON array");
    }

    public JsonArray getArray(String name) {
        return getJsonArray(name);
    }

    public JsonArray optJsonArray(String name) {
        // opt never throws: a missing key or a value that is not an array gives null.
        Object value = opt(name);
        return value instanceof JSONArray ? (JsonArray) convert(value) : null;
    }

    public JsonObject optJsonObject(String name) {
        Object value = opt(name);
        return value instanceof JSONObject ? (JsonObject) convert(value) : null;
    }

    @Override
    public JsonObject put(String name, Object value) {
        try {
            // org.json removes the key when value is null and rejects NaN or infinite numbers,
            // which surfaces here as JsonException, e.g. put("x", Double.NaN).
            super.put(name, value);
            return this;
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public JsonObject put(String name, boolean value) {
        // Boxing routes each primitive overload through put(String, Object), so the wrapping lives
        // in one place; these overrides also narrow the return type to JsonObject for chaining.
        return put(name, (Object) value);
    }

    @Override
    public JsonObject put(String name, int value) {
        return put(name, (Object) value);
    }

    @Override
    public JsonObject put(String name, long value) {
        return put(name, (Object) value);
    }

    @Override
    public JsonObject put(String name, double value) {
        return put(name, (Object) value);
    }

    public JsonObject putInt(String name, int value) {
        // Overload resolution picks put(String, int), which then boxes into put(String, Object).
        return put(name, value);
    }

    public JsonObject putDouble(String name, double value) {
        return put(name, value);
    }

    /** names(), empty rather than null when there are none. */
    public JsonArray m() { return new JsonArray(names() == null ? new JSONArray() : names()); }
}
