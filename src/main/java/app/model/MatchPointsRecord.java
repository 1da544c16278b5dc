/*
 * Holds a user's points for one match as three strings fixed at construction. Points and date stay
 * text, so any arithmetic or date handling falls to the reader.
 */
package app.model;

/**
 * A user's points in one match of a leaderboard.
 */
public class MatchPointsRecord {

    private String matchName;
    private String totalPoints;
    private String matchDate;

    public MatchPointsRecord(String matchName, String totalPoints, String matchDate) {
        this.matchName = matchName;
        this.totalPoints = totalPoints;
        this.matchDate = matchDate;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public String getMatchDate() {
        return matchDate;
    }
}
