package app.model;

/**
 * A state from the dashboard reply: id, display name and slug code.
 */
public class StateItem {

    private int id;
    private String name;
    private String code;

    public StateItem(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return name;
    }

    public int getValue() {
        return id;
    }
}
