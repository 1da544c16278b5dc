/*
 * Carries one contest's data between screens: identity, title and description, pricing and prize
 * figures, timing and venue, and status flags. Two constructors fill different subsets of fields,
 * and the rest are reached through setters or, for the public ones, by direct field access.
 * Nothing is validated or derived, so every value read back is exactly what was last stored, or
 * the type's default (null, 0 or false) if nothing was stored.
 */
package app.model;

import java.io.Serializable;

/**
 * Serializable so an instance can be passed whole, for example in a Bundle. No serialVersionUID is
 * declared, so Java derives one from the class's shape, and adding, removing or retyping a field
 * makes it differ from copies serialized by the earlier shape.
 */
public class ContestInfo implements Serializable {

    private String id;
    public String title;
    public double score;
    public double price;
    private String description;
    private String category;
    private String league;
    private String startTime;
    private String venue;
    private String format;
    private String status;
    private String notes;
    public String imageUrl;

    private String tag;
    private String key;
    private boolean waitlisted = false;
    private boolean full = false;
    private String code;
    public String subtitle;
    public String matchId;
    public double rate;
    public double entryFee;
    public double prizePool;
    private String sport;
    private boolean active = false;
    /**
     * Boxed Boolean rather than boolean: these public fields start false but can be assigned null,
     * and unboxing a null in a condition throws NullPointerException.
     */
    public Boolean joined = false;
    public Boolean confirmed = false;
    public Boolean cancelled = false;

    /**
     * Public with no accessor here; it keeps its default 0 until a caller assigns it.
     */
    public int sortOrder;

    /**
     * Fills only id, price, startTime, venue and rate. Title, score and the other text fields stay
     * null or 0 until set through setters or public fields.
     */
    public ContestInfo(String id, double price, String startTime
            , String venue, double rate) {
        this.id = id;
        this.price = price;
        this.startTime = startTime;
        this.venue = venue;
        this.rate = rate;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setEntryFee(double entryFee) {
        this.entryFee = entryFee;
    }

    public void setPrizePool(double prizePool) {
        this.prizePool = prizePool;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setActive(boolean active) {
        this.active = active;
    }


    public String getLeague() {
        return league;
    }

    public String getStatus() {
        return status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getScore() {
        return score;
    }

    /**
     * Reads the public rank field declared further down, which is 0 until setRank or a direct
     * assignment changes it.
     */
    public int getRank() {
        return rank;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public double getPrice() {
        return price;
    }

    public double getRate() {
        return rate;
    }

    public double getEntryFee() {
        return entryFee;
    }

    public double getPrizePool() {
        return prizePool;
    }

    public String getVenue() {
        return venue;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isWaitlisted() {
        return waitlisted;
    }

    public boolean isFull() {
        return full;
    }

    public boolean isActive() {
        return active;
    }


    public void setWaitlisted(boolean waitlisted) {
        this.waitlisted = waitlisted;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    /**
     * Fills the catalogue fields, but not startTime, venue, rate, entryFee or prizePool, which
     * stay null or 0. The explicit waitlisted = false repeats the field's default.
     */
    public ContestInfo(String id, String title, double score, double price, String description, String category, String league,
                       String format, String status, String imageUrl, String notes) {
        this.id = id;
        this.title = title;
        this.score = score;
        this.price = price;
        this.description = description;
        this.category = category;
        this.league = league;
        this.format = format;
        this.status = status;
        this.imageUrl = imageUrl;
        this.notes = notes;
        this.waitlisted = false;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * Declared here but used by getRank above; field order does not matter to Java.
     */
    public int rank;
    private boolean enabled;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * No setter or constructor assigns key in this class, so this returns null unless something
     * within the class sets it.
     */
    public String getKey() {
        return key;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private String slug;

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
