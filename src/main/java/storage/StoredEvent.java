/*
 * Immutable record of one payment event awaiting sending: the constructor fixes all six values and
 * the getters only return them.
 */
package storage;

/**
 * A payment event as kept in storage until it is sent.
 */
public class StoredEvent {
    private final String name;
    private final String dist;
    private final String networkType;
    private final long timestamp;
    /**
     * Text rather than a number, so a value that could not be read can be held as null.
     */
    private final String memoryAvailable;
    /**
     * Kept as JSON text rather than an object, so the record holds only strings and a long.
     */
    private final String extras;

    public StoredEvent(String name, String dist, String networkType, long timestamp, String memoryAvailable, String extras) {
        this.name = name;
        this.dist = dist;
        this.networkType = networkType;
        this.timestamp = timestamp;
        this.memoryAvailable = memoryAvailable;
        this.extras = extras;
    }

    public String getName() {
        return name;
    }

    public String getDist() {
        return dist;
    }

    public String getNetworkType() {
        return networkType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMemoryAvailable() {
        return memoryAvailable;
    }

    /** The event's extras as JSON text. */
    public String getExtras() {
        return extras;
    }
}
