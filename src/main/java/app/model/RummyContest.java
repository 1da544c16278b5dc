/*
 * Describes one Rummy table with strings for ids, counts and amounts, plus two bonus percentages
 * kept as doubles. All values are fixed by the constructor, and getters return them as stored.
 */
package app.model;

/**
 * A Rummy table from rummy/get_rummy_contests.php.
 */
public class RummyContest {

    private String leagueId;
    private String subtitle;
    private String createDate;
    private String playerCount;
    private String maxWinning;
    private String displayAmount;
    private String entryAmount;
    private String status;
    private String rake;
    /**
     * Stored as a double, but the constructor takes an int that is widened. A value such as 12 is
     * kept as 12.0, and a fractional percentage cannot come in through the constructor.
     */
    private double cashBonusPercent;
    private double referralBonusPercent;

    /**
     * The arguments run id, subtitle, create date, player count, max winning, display amount,
     * entry amount, status, rake, then the two int bonus percentages.
     */
    public RummyContest(String leagueId, String subtitle, String createDate, String playerCount, String maxWinning,
                        String displayAmount, String entryAmount, String status, String rake, int cashBonusPercent,
                        int referralBonusPercent) {
        this.leagueId = leagueId;
        this.subtitle = subtitle;
        this.createDate = createDate;
        this.playerCount = playerCount;
        this.maxWinning = maxWinning;
        this.displayAmount = displayAmount;
        this.entryAmount = entryAmount;
        this.status = status;
        this.rake = rake;
        this.cashBonusPercent = cashBonusPercent;
        this.referralBonusPercent = referralBonusPercent;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPlayerCount() {
        return playerCount;
    }

    /**
     * The stake: the point value, or the buy-in.
     */
    public String getDisplayAmount() {
        return displayAmount;
    }

    /**
     * The entry fee paid to join, a number string.
     */
    public String getEntryAmount() {
        return entryAmount;
    }

    /**
     * Returns the widened constructor value, e.g. 10 gives 10.0, ready for floating-point bonus
     * arithmetic.
     */
    public double getCashBonusPercent() {
        return cashBonusPercent;
    }

    public double getReferralBonusPercent() {
        return referralBonusPercent;
    }
}
