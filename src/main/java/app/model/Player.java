package app.model;

/**
 * A player of a match, in the team builder's own names for the ContestInfo fields: name is title,
 * credit is score, points is price, photo is description, role is category, team is imageUrl,
 * selected is waitlisted, captain is full, vice-captain is active, and the selected-by, captain
 * and vice-captain percentages are rate, entryFee and prizePool.
 */
public class Player extends ContestInfo {

    private int playingStatus;
    private String lastMatchPlay;

    public Player(String id, String name, double credit, double points, String photo, String role, String batStyle,
                  String bowlStyle, String born, String teamName, String status) {
        super(id, name, credit, points, photo, role, batStyle, bowlStyle, born, teamName, status);
    }

    public String getPlayerId() {
        return getId();
    }

    public String getName() {
        return getTitle();
    }

    public double getCredit() {
        return getScore();
    }

    public double getCredits() {
        return getScore();
    }

    public double getCreditLabel() {
        return getScore();
    }

    public double getPoints() {
        return getPrice();
    }

    @Override
    public String getImageUrl() {
        return getDescription();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        setDescription(imageUrl);
    }

    public String getRole() {
        return getCategory();
    }

    public void setRole(String role) {
        setCategory(role);
    }

    public String getTeamName() {
        return imageUrl;
    }

    public boolean isSelected() {
        return isWaitlisted();
    }

    public void setSelected(boolean selected) {
        setWaitlisted(selected);
    }

    public boolean isCaptain() {
        return isFull();
    }

    public void setCaptain(boolean captain) {
        setFull(captain);
    }

    public boolean isViceCaptain() {
        return isActive();
    }

    public void setViceCaptain(boolean viceCaptain) {
        setActive(viceCaptain);
    }

    /**
     * 0 for the captain, 1 for the vice-captain, -1 for any other player.
     */
    public int getCaptainType() {
        return isCaptain() ? 0 : isViceCaptain() ? 1 : -1;
    }

    public double getSelectedPercent() {
        return getRate();
    }

    public double getSelectedBy() {
        return getRate();
    }

    public void setSelectPercent(double percent) {
        setRate(percent);
    }

    public void setSelectedBy(double percent) {
        setRate(percent);
    }

    public double getCaptainPercent() {
        return getEntryFee();
    }

    public void setSelectedByCaptain(double percent) {
        setEntryFee(percent);
    }

    public double getViceCaptainPercent() {
        return getPrizePool();
    }

    public void setSelectedByViceCaptain(double percent) {
        setPrizePool(percent);
    }

    /**
     * is_playing: 1 in the expected line-up, 0 not.
     */
    public int getPlayingStatus() {
        return playingStatus;
    }

    public void setPlaying(int playingStatus) {
        this.playingStatus = playingStatus;
    }

    public void setIsPlaying(int playingStatus) {
        this.playingStatus = playingStatus;
    }

    /**
     * last_match_play; "0" hides the played-last-match badge.
     */
    public String getBadgeLabel() {
        return lastMatchPlay;
    }

    public void setLastMatchPlay(String lastMatchPlay) {
        this.lastMatchPlay = lastMatchPlay;
    }
}
