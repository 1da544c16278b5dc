/*
 * Holds one live scorecard row as strings, and which fields are filled depends on the constructor:
 * seven arguments give a bowler's figures, six give a batsman's. Getters for the fields a
 * constructor skipped return null, so a reader must know which kind of row it holds.
 */
package app.model;

/**
 * A live score row: a bowler (seven-argument constructor) or a batsman (six-argument one).
 * Over rows use outcome, over and description.
 */
public class ScoreEntry {

    /**
     * Every statistic is text, so a display shows it as given, while any sum or comparison needs
     * parsing.
     */
    private String name;
    private String id;
    private String overs;
    private String maidens;
    private String runsConceded;
    private String wickets;
    private String economy;
    private String runs;
    private String ballsFaced;
    private String fours;
    private String sixes;
    private String strikeRate;
    private String outcome;
    private String over;
    private String description;

    /**
     * Runs, balls faced, fours, sixes and strike rate stay null, so the batting getters return
     * null on a bowler row.
     */
    public ScoreEntry(String name, String id, String overs, String maidens, String runsConceded, String wickets, String economy) {
        this.name = name;
        this.id = id;
        this.overs = overs;
        this.maidens = maidens;
        this.runsConceded = runsConceded;
        this.wickets = wickets;
        this.economy = economy;
    }

    /**
     * id and every bowling field stay null, so getOvers, getWickets and the other bowling getters
     * return null on a batsman row.
     */
    public ScoreEntry(String name, String runs, String ballsFaced, String fours, String sixes, String strikeRate) {
        this.name = name;
        this.runs = runs;
        this.ballsFaced = ballsFaced;
        this.fours = fours;
        this.sixes = sixes;
        this.strikeRate = strikeRate;
    }

    public String getName() {
        return name;
    }

    public String getOvers() {
        return overs;
    }

    public String getMaidens() {
        return maidens;
    }

    public String getRunsConceded() {
        return runsConceded;
    }

    public String getWickets() {
        return wickets;
    }

    public String getEconomy() {
        return economy;
    }

    public String getRuns() {
        return runs;
    }

    public String getBallsFaced() {
        return ballsFaced;
    }

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public String getOutcome() {
        return outcome;
    }

    public String getOver() {
        return over;
    }

    public String getDescription() {
        return description;
    }
}
