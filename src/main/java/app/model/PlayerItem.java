/*
 * Holds one player's scoreboard figures as strings set once by the constructor. Getters expose the
 * id, points, credit, name, photo and the overall selected-by share; the captain and vice-captain
 * shares, past points and round number are stored alongside them.
 */
package app.model;

/**
 * A scoreboard row for one player.
 */
public class PlayerItem {

    private String playerId;
    private String points;
    private String credit;
    private String name;
    private String photo;
    private String selectCapPercent;
    private String selectPercent;
    private String pastPoints;
    private String roundNo;
    private String selectVcPercent;

    /**
     * All ten parameters are Strings in a fixed order: the captain share comes before the overall
     * share, and the vice-captain share comes last, after roundNo, so swapped arguments compile
     * without error.
     */
    public PlayerItem(String playerId, String points, String credit, String name, String photo, String selectCapPercent,
                      String selectPercent, String pastPoints, String roundNo, String selectVcPercent) {
        this.playerId = playerId;
        this.points = points;
        this.credit = credit;
        this.name = name;
        this.photo = photo;
        this.selectCapPercent = selectCapPercent;
        this.selectPercent = selectPercent;
        this.pastPoints = pastPoints;
        this.roundNo = roundNo;
        this.selectVcPercent = selectVcPercent;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPoints() {
        return points;
    }

    public String getCredit() {
        return credit;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Returns the overall selected-by share, not the captain or vice-captain share.
     */
    public String getSelectedBy() {
        return selectPercent;
    }
}
