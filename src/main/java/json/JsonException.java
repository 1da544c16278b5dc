package json;

/** Unchecked form of org.json's JSONException, thrown by {@link JsonObject} and {@link JsonArray}. */
public class JsonException extends RuntimeException {

    public JsonException(String message) {
        super(message);
    }

    public JsonException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
