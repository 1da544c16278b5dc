/*
 * Extends org.json's JSONArray so reads throw the unchecked JsonException instead of JSONException
 * and nested objects come back as JsonObject. Parsing and copying pass every element once through
 * JsonObject.convert. put returns this JsonArray so calls chain with the subclass type; size,
 * getObject and add are plain aliases.
 */
package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android's org.json JSONArray under the names the app calls; nested values are JsonObject and
 * JsonArray, and every error is the unchecked {@link JsonException}.
 */
public class JsonArray extends JSONArray {

    public JsonArray() {
    }

    public JsonArray(String json) {
        // parse runs before the super constructor, so it must be static; malformed text such as
        // "[1," fails here as JsonException.
        this(parse(json));
    }

    /**
     * The implicit super() leaves the array empty; source elements are appended in order, each
     * plain nested JSONObject or JSONArray replaced by a converted copy.
     */
    public JsonArray(JSONArray source) {
        for (int i = 0; i < source.length(); i++) {
            put(JsonObject.convert(source.opt(i)));
        }
    }

    private static JSONArray parse(String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public int size() {
        return length();
    }

    @Override
    public Object get(int index) {
        try {
            return super.get(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public String getString(int index) {
        try {
            return super.getString(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public int getInt(int index) {
        try {
            return super.getInt(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public JsonObject getJsonObject(int index) {
        Object value = get(index);
        if (value instanceof JSONObject) {
            // A value that came through a constructor is returned as stored; a plain JSONObject
            // added later with put is copied on each call, so edits to the result do not reach the
            // array.
            return (JsonObject) JsonObject.convert(value);
        }
        throw new JsonException("Value at " + index + " is not a JSON object");
    }

    public JsonObject getObject(int index) {
        return getJsonObject(index);
    }

    public JsonObject optJsonObject(int index) {
        Object value = opt(index);
        return value instanceof JSONObject ? (JsonObject) JsonObject.convert(value) : null;
    }

    @Override
    public JsonArray put(Object value) {
        super.put(value);
        return this;
    }

    public JsonArray add(Object value) {
        return put(value);
    }
}
