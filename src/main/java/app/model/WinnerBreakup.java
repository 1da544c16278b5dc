package app.model;

import java.io.Serializable;

/**
 * One prize row of a contest: the ranks it covers, its share and its amount.
 */
public class WinnerBreakup implements Serializable {

    private int id;
    private String title;
    private String rank;
    private String percent;
    private String amount;

    public WinnerBreakup(int id, String title, String rank, String percent, String amount) {
        this.id = id;
        this.title = title;
        this.rank = rank;
        this.percent = percent;
        this.amount = amount;
    }

    public String getRank() {
        return rank;
    }

    public String getAmount() {
        return amount;
    }
}
