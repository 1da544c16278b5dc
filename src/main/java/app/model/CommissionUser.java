/*
 * Holds one row of commission data. Every field is set once in the constructor, and there are no
 * setters, so a row never changes after creation. All amounts are kept as Strings, so callers show
 * them as given or parse them.
 */
package app.model;

/**
 * A referred user's deposit, winnings and the commission earned on them in one match.
 */
public class CommissionUser {

    private String matchId;
    private String userId;
    private String name;
    private String totalDeposit;
    private String totalWinning;
    private String myCommission;

    /**
     * Parameters are positional and all Strings, so swapping two amounts compiles without error.
     */
    public CommissionUser(String matchId, String userId, String name, String totalDeposit, String totalWinning, String myCommission) {
        this.matchId = matchId;
        this.userId = userId;
        this.name = name;
        this.totalDeposit = totalDeposit;
        this.totalWinning = totalWinning;
        this.myCommission = myCommission;
    }

    public String getName() {
        return name;
    }

    public String getTotalDeposit() {
        return totalDeposit;
    }

    public String getTotalWinning() {
        return totalWinning;
    }

    public String getMyCommission() {
        return myCommission;
    }
}
