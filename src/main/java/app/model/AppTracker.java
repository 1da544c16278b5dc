/*
 * Data holder for one match or event. The constructor sets the event, date, status, winning and
 * count fields. The team names and logos are set afterwards through setters, so they stay null
 * until a caller sets them. Many getters are aliases that return the same field under other names,
 * so callers using different names read the same value.
 */
package app.model;

/**
 * A match (event) card from get_homepage_details.php or get_my_events.php; MainActivity.appTracker
 * holds the one the user opened.
 */
public class AppTracker {

    private String eventId;
    private String eventName;
    private String startDate;
    private String displayStartDate;
    private String endDate;
    private String displayEndDate;
    private String status;
    private String contestTotalWinning;
    private String userTotalWinning;
    private String indexType;
    private String totalContest;
    /**
     * The only numeric field; the other counts and amounts are Strings, so callers must parse
     * them.
     */
    private int totalJoinedContest;
    private String totalTeamsCount;
    /**
     * The team fields are not constructor parameters; they stay null until their setters run.
     */
    private String team1FullName;
    private String team2FullName;
    private String team1ShortName;
    private String team2ShortName;
    private String team1Logo;
    private String team2Logo;

    public AppTracker(String eventId, String eventName, String startDate, String displayStartDate, String endDate,
                      String displayEndDate, String status, String contestTotalWinning, String userTotalWinning,
                      String indexType, String totalContest, int totalJoinedContest, String totalTeamsCount) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.startDate = startDate;
        this.displayStartDate = displayStartDate;
        this.endDate = endDate;
        this.displayEndDate = displayEndDate;
        this.status = status;
        this.contestTotalWinning = contestTotalWinning;
        this.userTotalWinning = userTotalWinning;
        this.indexType = indexType;
        this.totalContest = totalContest;
        this.totalJoinedContest = totalJoinedContest;
        this.totalTeamsCount = totalTeamsCount;
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * An alias of getEventId; both return eventId.
     */
    public String getMatchId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * An alias of getEventName; both return eventName.
     */
    public String getName() {
        return eventName;
    }

    /**
     * The match start, "yyyy-MM-dd HH:mm:ss".
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * getStartTime, getMatchTime and getCountdownTime all return the same startDate as
     * getStartDate, so each one carries the same format.
     */
    public String getStartTime() {
        return startDate;
    }

    public String getMatchTime() {
        return startDate;
    }

    public String getCountdownTime() {
        return startDate;
    }

    public String getDisplayStartDate() {
        return displayStartDate;
    }

    /**
     * An alias of getDisplayStartDate.
     */
    public String getDate() {
        return displayStartDate;
    }

    public String getContestTotalWinning() {
        return contestTotalWinning;
    }

    public String getTotalContest() {
        return totalContest;
    }

    /**
     * Returns the int count directly, unlike getTotalContest, which returns text.
     */
    public int getTotalContestJoined() {
        return totalJoinedContest;
    }

    public String getTotalTeamsCount() {
        return totalTeamsCount;
    }

    public String getTeam1FullName() {
        return team1FullName;
    }

    /**
     * getTeam1Name and getTeamOneName both return team1FullName, so they are null until
     * setTeam1FullName is called.
     */
    public String getTeam1Name() {
        return team1FullName;
    }

    public String getTeamOneName() {
        return team1FullName;
    }

    public void setTeam1FullName(String team1FullName) {
        this.team1FullName = team1FullName;
    }

    public String getTeam2FullName() {
        return team2FullName;
    }

    /**
     * getTeam2Name and getTeamTwoName both return team2FullName.
     */
    public String getTeam2Name() {
        return team2FullName;
    }

    public String getTeamTwoName() {
        return team2FullName;
    }

    public void setTeam2FullName(String team2FullName) {
        this.team2FullName = team2FullName;
    }

    public String getTeam1ShortName() {
        return team1ShortName;
    }

    public void setTeam1ShortName(String team1ShortName) {
        this.team1ShortName = team1ShortName;
    }

    public String getTeam2ShortName() {
        return team2ShortName;
    }

    public void setTeam2ShortName(String team2ShortName) {
        this.team2ShortName = team2ShortName;
    }

    public String getTeam1Logo() {
        return team1Logo;
    }

    /**
     * Returns the same team1Logo as getTeam1Logo.
     */
    public String getTeam1LogoUrl() {
        return team1Logo;
    }

    public void setTeam1Logo(String team1Logo) {
        this.team1Logo = team1Logo;
    }

    public String getTeam2Logo() {
        return team2Logo;
    }

    /**
     * Returns the same team2Logo as getTeam2Logo.
     */
    public String getTeam2LogoUrl() {
        return team2Logo;
    }

    public void setTeam2Logo(String team2Logo) {
        this.team2Logo = team2Logo;
    }
}
