/*
 * Pairs a key with a value at construction; only the value is readable.
 */
package app.model;

public class KeyValue {

    private String key;
    private String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
