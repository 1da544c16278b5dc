/*
 * Holds one notification as values the constructor sets once. Readers get the title, message,
 * creation time, image and type icon through getters; id, isRead and type are stored alongside
 * them.
 */
package app.model;

/**
 * One notification from profile/get_all_notification.php.
 */
public class NotificationItem {

    private String id;
    private String title;
    private String message;
    private String createdDt;
    /**
     * isRead is the only numeric field; the rest are kept as text.
     */
    private int isRead;
    private String image;
    private String type;
    private String typeIcon;

    public NotificationItem(String id, String title, String message, String createdDt, int isRead, String image,
                            String type, String typeIcon) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.createdDt = createdDt;
        this.isRead = isRead;
        this.image = image;
        this.type = type;
        this.typeIcon = typeIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedDt() {
        return createdDt;
    }

    public String getImage() {
        return image;
    }

    public String getTypeIcon() {
        return typeIcon;
    }
}
