/*
 * Holds a position, code, label and note, and exposes each text field under two names: getImageUrl
 * reads code, getType reads label, and getUrl and setUrl share note with getNote and setNote.
 */
package app.model;

public class Tag {
    private int position;
    private String code;
    private String label;

    public String getNote() {
        return note;
    }

    private String note;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public Tag(int position, String code, String label, String note) {
        this.position = position;
        this.code = code;
        this.label = label;
        this.note = note;
    }

    public void setNote(String note){
        this.note = note;
    }

    public String getImageUrl() {
        return code;
    }

    public String getType() {
        return label;
    }

    public String getUrl() {
        return note;
    }

    public void setUrl(String url) {
        this.note = url;
    }
}
