/*
 * Groups a titled, optionally enabled set of untyped items; the constructor replaces the default
 * empty list with the caller's list, which may be null.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OptionGroup implements Serializable {
    public Boolean enabled;
    public ArrayList items = new ArrayList<>();
    public String title;
    public String subtitle;

    public OptionGroup(Boolean enabled, String title, String subtitle, ArrayList items) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
    }

}
