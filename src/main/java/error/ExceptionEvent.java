/*
 * Snapshots a Throwable's class name and message when constructed and renders them as JSON under
 * "type" and "value"; a JSON error is logged, not thrown.
 */
package error;

/**
 * An exception reported with the payment events.
 */
public final class ExceptionEvent {
    private final String type;
    private final String message;

    public ExceptionEvent(Throwable throwable) {
        this.type = throwable.getClass().getName();
        this.message = throwable.getMessage();
    }

    public json.JsonObject toJSON() {
        json.JsonObject jsonObject = new json.JsonObject();
        try {
            jsonObject.put("type", type);
            // A null message leaves "value" out, since org.json's put removes a key given null.
            jsonObject.put("value", message);
        } catch (json.JsonException e) {
            logging.Logger.getInstance().error("CFExceptionEvent", e.getMessage());
        }
        return jsonObject;
    }
}
