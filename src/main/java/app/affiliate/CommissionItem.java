/*
 * Holds one commission report row: strings passed to the constructor, plus team names and a
 * display date set afterwards. The getters format these for the row view and fall back when a
 * setter has not run. The label then shows only " vs " with empty names, and the note shows
 * txnDate. An empty logo string comes back as null.
 */
package app.affiliate;

/**
 * One row of the affiliate commission report: a match a referred user played and the commission
 * it paid.
 */
public class CommissionItem {
    private final String sportsType;
    private final String seriesName;
    private final String matchId;
    private final String matchName;
    private final String startDate;
    private final String status;
    private final String matchType;
    private final String team1Logo;
    private final String team2Logo;
    private final String userName;
    private final String txnDate;
    private final String txnId;
    private final String commission;
    private int team1Code;
    private int team2Code;
    /**
     * The names start as empty strings rather than null, so getLabel can concatenate them before
     * the setters run.
     */
    private String team1ShortName = "";
    private String team2ShortName = "";
    private String team1FullName = "";
    private String team2FullName = "";
    /**
     * Empty means no formatted date was set, and getNote then returns txnDate; setting "" again
     * restores that fallback.
     */
    private String displayDate = "";

    public CommissionItem(String sportsType, String seriesName, String matchId, String matchName, String startDate,
                          String status, String matchType, String team1Logo, String team2Logo, String userName,
                          String txnDate, String txnId, String commission) {
        this.sportsType = sportsType;
        this.seriesName = seriesName;
        this.matchId = matchId;
        this.matchName = matchName;
        this.startDate = startDate;
        this.status = status;
        this.matchType = matchType;
        this.team1Logo = team1Logo;
        this.team2Logo = team2Logo;
        this.userName = userName;
        this.txnDate = txnDate;
        this.txnId = txnId;
        this.commission = commission;
    }

    public String getTitle() {
        return matchName;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getSubtitle() {
        return seriesName;
    }

    public String getStatus() {
        return status;
    }

    /** The commission earned, in rupees. */
    public String getPrice() {
        // Prefixes the rupee sign and a space to the raw string, with no number formatting: "250"
        // gives "₹ 250" and "" gives "₹ ".
        return "\u20b9 " + commission;
    }

    /** The referred user who played. */
    public String getQuantity() {
        return userName;
    }

    public String getLabel() {
        // With short names "AAA" and "BBB" this yields "AAA vs BBB"; before either setter runs it
        // yields " vs ".
        return team1ShortName + " vs " + team2ShortName;
    }

    public String getDetail() {
        return txnId;
    }

    public String getNote() {
        // displayDate must stay non-null, because isEmpty is called on it.
        return displayDate.isEmpty() ? txnDate : displayDate;
    }

    /** Team 1's logo, or null when the row has no match (a deposit). */
    public String getAvatar() {
        // team1Logo must be non-null; mapping "" to null lets callers test for a missing logo with
        // a single null check.
        return team1Logo.isEmpty() ? null : team1Logo;
    }

    public String getBadge() {
        return team2Logo.isEmpty() ? null : team2Logo;
    }

    public void setTeam1Code(int team1Code) {
        this.team1Code = team1Code;
    }

    public void setTeam2Code(int team2Code) {
        this.team2Code = team2Code;
    }

    public void setTeam1ShortName(String team1ShortName) {
        this.team1ShortName = team1ShortName;
    }

    public void setTeam2ShortName(String team2ShortName) {
        this.team2ShortName = team2ShortName;
    }

    public void setTeam1FullName(String team1FullName) {
        this.team1FullName = team1FullName;
    }

    public void setTeam2FullName(String team2FullName) {
        this.team2FullName = team2FullName;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }
}
