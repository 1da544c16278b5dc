/*
 * Extends Player with the team builder's per-player marks and identifiers; the constructor passes
 * its eleven values to Player unchanged.
 */
package model;

import app.model.Player;

/**
 * The Player under the name the team builder uses, with the builder's own marks.
 */
public class PlayerModel extends Player {

    /**
     * Boxed flags start as false rather than null.
     */
    public Boolean teamLimitReached = false;
    public Boolean teamMarked = false;
    /**
     * A plain int, so it starts at 0 until the builder sets it.
     */
    public int selectionState;
    /**
     * The four strings start as null and are filled only through their setters.
     */
    private String uniqueId;
    private String gameType;
    private String eventId;
    private String date;

    public PlayerModel(String id, String name, double credit, double points, String photo, String role, String batStyle,
                       String bowlStyle, String born, String teamName, String status) {
        super(id, name, credit, points, photo, role, batStyle, bowlStyle, born, teamName, status);
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
