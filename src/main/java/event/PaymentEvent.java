/*
 * Wraps one payment session's metadata around a list of Event objects and a list of
 * error.ExceptionEvent objects, for sending as one payload. The constructor fixes the metadata and
 * starts with an empty events list. The exceptions list is only assigned through setExceptions(),
 * so that call must come before toJSON() or toMap(), because both of them iterate it. toJSON()
 * nests the events as JSON objects, while toMap() flattens the lists and contexts into strings.
 */
package event;

import com.cashfree.pg.base.Convertible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Payment event. Contains meta-information about the payment. It carries a list of normal
 * {@link Event} and a list of Exception Events {@link error.ExceptionEvent}
 */
public final class PaymentEvent implements Convertible {
    private final String environment;
    private final String dist;
    private final String release;
    private final String requestId;
    private final String source;
    private final String token;
    /**
     * JSON object text. toJSON() parses it into a nested object, and toMap() passes it through
     * unchanged.
     */
    private final String contexts;
    private final long timestamp;
    private List events;
    private List exceptions;

    public PaymentEvent(String environment, String token, String release, String dist, String source,
                        String requestId, String contexts, long timestamp) {
        this.environment = environment;
        this.token = token;
        this.release = release;
        this.dist = dist;
        this.source = source;
        this.requestId = requestId;
        this.contexts = contexts;
        this.timestamp = timestamp;
        // Only the events list starts empty; exceptions stays null until setExceptions() is
        // called.
        this.events = new ArrayList();
    }

    /**
     * Converts each event with its own toJSON(), so each element carries that event's fixed keys
     * together with its merged extras.
     */
    private json.JsonArray buildEvents() {
        json.JsonArray jsonArray = new json.JsonArray();
        for (Event event : (List<Event>) events) {
            jsonArray.put(event.toJSON());
        }
        return jsonArray;
    }

    private json.JsonArray buildExceptions() {
        json.JsonArray jsonArray = new json.JsonArray();
        for (error.ExceptionEvent event : (List<error.ExceptionEvent>) exceptions) {
            jsonArray.put(event.toJSON());
        }
        return jsonArray;
    }

    public String getContexts() {
        return contexts;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getRelease() {
        return release;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getDist() {
        return dist;
    }

    public String getSource() {
        return source;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setEvents(List events) {
        this.events = events;
    }

    public void setExceptions(List exceptions) {
        this.exceptions = exceptions;
    }

    /**
     * Keys are added in order inside one try block. A JsonException logs the error and returns the
     * object with only the keys added before the failure, so a bad contexts string leaves out
     * "exceptions".
     */
    @Override
    public json.JsonObject toJSON() {
        json.JsonObject jsonObject = new json.JsonObject();
        try {
            jsonObject.put("environment", environment);
            jsonObject.put("platform", "java");
            jsonObject.put("dist", dist);
            jsonObject.put("release", release);
            jsonObject.put("source", source);
            jsonObject.put("x-request-id", requestId);
            json.JsonArray eventsJSONArray = buildEvents();
            // The "events" key is left out entirely when there are no events, instead of being
            // sent as an empty array.
            if (eventsJSONArray.length() > 0) {
                jsonObject.put("events", (Object) eventsJSONArray);
            }
            jsonObject.put("token", token);
            // The contexts string must be valid JSON object text to appear here as a nested
            // object.
            jsonObject.put("contexts", new json.JsonObject(contexts));

            json.JsonArray exceptionalEventsJSONArray = buildExceptions();
            if (exceptionalEventsJSONArray.length() > 0) {
                jsonObject.put("exceptions", (Object) exceptionalEventsJSONArray);
            }
        } catch (json.JsonException e) {
            logging.Logger.getInstance().error("CFPaymentEvent", e.getMessage());
        }

        return jsonObject;
    }

    /**
     * Mirrors toJSON() but stores the event and exception arrays as JSON text, and stores contexts
     * as its raw string, so no JSON parsing happens here.
     */
    @Override
    public Map toMap() {
        Map map = new HashMap<>();
        map.put("environment", environment);
        map.put("platform", "java");
        map.put("dist", dist);
        map.put("release", release);
        map.put("source", source);
        map.put("x-request-id", requestId);

        json.JsonArray jsonArray = buildEvents();
        String events = jsonArray.toString();
        // The key is added only when the array's text form is non-empty according to
        // TextUtil.isEmpty.
        if (!util.TextUtil.isEmpty(events)) {
            map.put("events", events);
        }

        map.put("token", token);
        map.put("contexts", contexts);

        // Reuses the same variables for the exceptions array; the events entry was already put
        // into the map, so overwriting them does not change it.
        jsonArray = buildExceptions();
        events = jsonArray.toString();
        if (!util.TextUtil.isEmpty(events)) {
            map.put("exceptions", events);
        }
        return map;
    }
}
