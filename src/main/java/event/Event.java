/*
 * Builds one analytics event that records a name, a capture time, device memory and network
 * details, and free-form extras, and turns it into JSON or a flat map. A new event takes its time
 * and device details when it is built, while from() rebuilds one from a stored record and replaces
 * all of those values. parseExtras() and toJsonString() move the extras to and from JSON text.
 * toJSON() and toMap() both write the fixed keys first and then merge the extras into the same
 * flat level.
 */
package event;

import android.content.Context;

import com.cashfree.pg.base.Convertible;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Payment event. Any generic event that we want to add to the payment can be added here by adding
 * {key-value pair} to the Extras
 */
public final class Event implements Convertible {

    private final String name;
    private final SimpleDateFormat dateFormat;
    /**
     * Epoch milliseconds, taken from the device clock in the constructor, or copied from storage
     * by from().
     */
    private long timestamp;
    private String networkType;
    private String dist;
    private String memoryAvailable;
    /**
     * Raw map of extra key-value pairs. The constructor and from() both replace null with a new
     * empty map, so the serializers get a map even when no extras were given.
     */
    private Map extras;

    public Event(final String name, final Map extras, String dist, Context context) {
        this.name = name;
        dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss:SSS", Locale.getDefault());
        timestamp = Calendar.getInstance(Locale.getDefault()).getTimeInMillis();
        memoryAvailable = DeviceInfo.getMemoryAvailable(context);
        networkType = DeviceInfo.getNetworkType(context);
        this.dist = dist;
        if (extras != null) {
            this.extras = extras;
        } else {
            this.extras = new HashMap();
        }
    }

    /**
     * Builds through the normal constructor, which reads the clock and queries DeviceInfo, and
     * then overwrites each of those values with the stored ones. The stored time, memory and
     * network type therefore win over the current values.
     */
    public static Event from(storage.StoredEvent paymentEvent, String dist, Context context) {
        Event event = new Event(paymentEvent.getName(), null, dist, context);
        // The dist argument given to this method is replaced here by the stored dist, so the
        // stored value is the one kept.
        event.dist = paymentEvent.getDist();
        event.networkType = paymentEvent.getNetworkType();
        event.timestamp = paymentEvent.getTimestamp();
        event.memoryAvailable = paymentEvent.getMemoryAvailable();
        event.extras = event.parseExtras(paymentEvent.getExtras());
        return event;
    }

    /**
     * Copies each top-level key of the JSON text into a new map. If parsing or reading fails, the
     * error is logged and the method returns whatever entries were copied before the failure,
     * which may be an empty map.
     */
    private Map parseExtras(final String extras) {
        Map map = new HashMap<>();
        try {
            json.JsonObject jsonObject = new json.JsonObject(extras);
            for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
                String key = (String) iterator.next();
                map.put(key, jsonObject.get(key));
            }

        } catch (Exception e) {
            logging.Logger.getInstance().error("CFEvent", e.getMessage());
        }
        return map;
    }

    /**
     * Serializes only the extras and not the name, timestamp or device fields. Its output is the
     * format that parseExtras() reads back.
     */
    public String toJsonString() {
        json.JsonObject jsonObject = new json.JsonObject();
        try {
            // We'll store the extras here , any generic k-v pair we want to add
            for (String key : (Set<String>) extras.keySet()) {
                jsonObject.put(key, extras.get(key));
            }
        } catch (json.JsonException e) {
            logging.Logger.getInstance().error("CFEvent", e.getMessage());
        }
        return jsonObject.toString();
    }

    public String getName() {
        return name;
    }

    public String getMemoryAvailable() {
        return memoryAvailable;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getDist() {
        return dist;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public json.JsonObject toJSON() {
        json.JsonObject jsonObject = new json.JsonObject();
        try {
            jsonObject.put("name", name);
            // Formatted in the device's default locale with the pattern set in the constructor.
            jsonObject.put("timeStampFormatted", dateFormat.format(timestamp));

            // Seconds as a double. The cast applies before the division, so 1500 ms gives 1.5
            // rather than 1.
            jsonObject.put("timeStamp", (double) timestamp / 1000);

            if (networkType != null) {
                jsonObject.put("networkType", networkType);
            }

            if (memoryAvailable != null) {
                jsonObject.put("memoryAvailable", memoryAvailable);
            }

            // Extras are written after the fixed keys, so an extra named "name" or "timeStamp"
            // replaces the fixed value in the output.
            if (extras != null) {
                for (String key : (Set<String>) extras.keySet()) {
                    jsonObject.put(key, extras.get(key));
                }
            }
        } catch (json.JsonException e) {
            logging.Logger.getInstance().error("CFEvent", e.getMessage());
        }
        return jsonObject;
    }

    @Override
    public Map toMap() {
        Map map = new HashMap<>();
        map.put("name", name);
        map.put("timeStampFormatted", dateFormat.format(timestamp));

        // Gives exact seconds as text rather than a double: 1500 ms becomes 1.500 at scale 3,
        // which strips to "1.5", and 2000 ms strips to "2".
        map.put("timeStamp", BigDecimal.valueOf(timestamp, 3).stripTrailingZeros().toPlainString());

        if (networkType != null) {
            map.put("networkType", networkType);
        }

        if (memoryAvailable != null) {
            map.put("memoryAvailable", memoryAvailable);
        }

        if (extras != null) {
            // Applied last, so any extra key overrides a fixed key with the same name.
            map.putAll(extras);
        }
        return map;
    }
}
