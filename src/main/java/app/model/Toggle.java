/*
 * Pairs a fixed string value with an on/off flag that setEnabled can change later.
 */
package app.model;

public class Toggle {

    private String value;
    /**
     * Package-private, so same-package code can also flip it directly.
     */
    boolean  enabled;

    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }



    public Toggle(String value , boolean enabled){
        this.value = value;
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
