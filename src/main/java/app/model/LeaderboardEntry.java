/*
 * Holds one leaderboard row as strings that the constructor sets once and the getters read back.
 * With no setters, a changed rank or score means building a new instance.
 */
package app.model;

/**
 * One ranked user of a leaderboard.
 */
public class LeaderboardEntry {

    private String userId;
    /**
     * Points and rank are text, so a numeric sort must parse them first; compared as text, "10"
     * sorts before "9".
     */
    private String points;
    private String rank;
    private String prize;
    private String gift;
    private String name;
    private String photo;

    public LeaderboardEntry(String userId, String points, String rank, String prize, String gift, String name, String photo) {
        this.userId = userId;
        this.points = points;
        this.rank = rank;
        this.prize = prize;
        this.gift = gift;
        this.name = name;
        this.photo = photo;
    }

    public String getUserId() {
        return userId;
    }

    public String getPoints() {
        return points;
    }

    public String getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
