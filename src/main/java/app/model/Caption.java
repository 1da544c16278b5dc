/*
 * Wraps one caption string, set at construction and read-only after.
 */
package app.model;

public class Caption {
    private String text;
    public Caption(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
