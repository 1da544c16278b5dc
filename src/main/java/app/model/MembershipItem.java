/*
 * Holds a plan as public String fields with no constructor or checks, so every field starts null
 * and callers read and write the fields directly. Being Serializable, it keeps working only while
 * each field stays serializable.
 */
package app.model;

import java.io.Serializable;

/**
 * A membership plan from membership.php; passed between screens as the "membership" extra.
 */
public class MembershipItem implements Serializable {

    public String id;
    public String name;
    public String description;
    public String amount;
    public String discountAmount;
    public String bannerUrl;
    public String fullDescription;
    public String type;
    public String entryCount;
    public String entryAmount;
    public String createDate;
    public String expireDate;
    public String purchaseMessage;
    public String status;
    public String entryText;
    /**
     * isPurchase is a String rather than a boolean, so any test of it compares text.
     */
    public String isPurchase;
    public String defaultContent;
}
