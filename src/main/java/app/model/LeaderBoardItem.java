/*
 * Holds one leaderboard entry. Every field is set once by the constructor, and there are no
 * setters. All values, including the winner count and minimum amount, are Strings, so callers that
 * need numbers must parse them and handle text that is not a number.
 */
package app.model;

/**
 * A leaderboard of a series, from leaderboard/get_leaderboards.php.
 */
public class LeaderBoardItem {

    private String leaderboardId;
    private String type;
    private String seriesId;
    private String winnerCount;
    private String startDate;
    private String endDate;
    private String description;
    private String minAmount;
    private String seriesName;

    /**
     * All nine parameters are Strings passed by position, so swapping two of them, such as
     * startDate and endDate, compiles silently.
     */
    public LeaderBoardItem(String leaderboardId, String type, String seriesId, String winnerCount, String startDate,
                           String endDate, String description, String minAmount, String seriesName) {
        this.leaderboardId = leaderboardId;
        this.type = type;
        this.seriesId = seriesId;
        this.winnerCount = winnerCount;
        this.startDate = startDate;
        this.endDate = endDate;
        this.description = description;
        this.minAmount = minAmount;
        this.seriesName = seriesName;
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }

    /**
     * Returned as text; Integer.parseInt on it throws NumberFormatException for an empty or
     * non-numeric value.
     */
    public String getWinnerCount() {
        return winnerCount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getSeriesName() {
        return seriesName;
    }
}
