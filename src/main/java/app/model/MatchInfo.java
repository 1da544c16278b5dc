/*
 * Carries a match's teams, logos, status and start time as strings fixed by the constructor, plus
 * a note, a label and two counts that only setters fill. Several getters return the same field:
 * team one serves as the primary side and team two as the secondary. Being Serializable, it can be
 * written out whole, which holds only while every field stays a String or an int.
 */
package app.model;

import java.io.Serializable;

/**
 * A match as the contest screens carry it (a contest's PaymentInstrument, MainActivity.appSettings).
 */
public class MatchInfo implements Serializable {

    private String matchId;
    private String title;
    private String subtitle;
    private String status;
    private String startTime;
    private String teamOneName;
    private String teamTwoName;
    private String teamOneLogo;
    private String teamTwoLogo;
    private String name;
    private String teamName;
    private String photo;
    private String note;
    private String label;
    private int joinedCount;
    private int totalCount;

    /**
     * The constructor takes twelve values. note and label stay null, and joinedCount and
     * totalCount stay 0, until their setters run.
     */
    public MatchInfo(String matchId, String title, String subtitle, String status, String startTime, String teamOneName,
                     String teamTwoName, String teamOneLogo, String teamTwoLogo, String name, String teamName, String photo) {
        this.matchId = matchId;
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.startTime = startTime;
        this.teamOneName = teamOneName;
        this.teamTwoName = teamTwoName;
        this.teamOneLogo = teamOneLogo;
        this.teamTwoLogo = teamTwoLogo;
        this.name = name;
        this.teamName = teamName;
        this.photo = photo;
    }

    public String getMatchId() {
        return matchId;
    }

    /**
     * matchId is the one constructor field that also has a setter, so it can change after
     * construction while the other match details cannot.
     */
    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getStatus() {
        return status;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTeamOneName() {
        return teamOneName;
    }

    /**
     * Returns the same field as getTeamOneName. The primary and secondary getters map team one to
     * primary and team two to secondary, for both names and logos.
     */
    public String getPrimaryTitle() {
        return teamOneName;
    }

    public String getSecondaryTitle() {
        return teamTwoName;
    }

    public String getPrimaryImageUrl() {
        return teamOneLogo;
    }

    public String getSecondaryImageUrl() {
        return teamTwoLogo;
    }

    public String getName() {
        return name;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * The cover photo is team one's logo, the same value getPrimaryImageUrl returns, not the photo
     * field.
     */
    public String getCoverPhoto() {
        return teamOneLogo;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setJoinedCount(int joinedCount) {
        this.joinedCount = joinedCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
