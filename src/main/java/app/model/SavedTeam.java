/*
 * Stores a saved fantasy team in fields named after payment data, and reads it back through team
 * getters near the end of the class. For example, getTeamName returns amount, getCaptainId returns
 * redirect and getTeamTag returns bankRef. The seven-argument constructor fills the fields behind
 * the team names, points and player ids. The seventeen-argument one also fills the comma lists the
 * list getters split, and setters supply the captain ids, tag, name and photo. getToken changes
 * state, because each call writes its formatted result back into token.
 */
package app.model;

import app.util.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so all field types must stay serializable.
 */
public class SavedTeam implements Serializable {

    public String getUpiId() {
        return upiId;
    }

    private String upiId;
    private String payerAddress;

    public String getCustomerName() {
        return customerName;
    }

    private String customerName;
    private String merchantCode;
    private String accountType;
    private String payeeAddress;
    private String transactionDate;
    private String statusMessage;

    public String getExpiryDate() {
        return expiryDate;
    }

    private String expiryDate;
    private String productType;
    private String mobileNumber;
    private String gatewayRef;
    private String referenceNumber;
    private String token;
    private String transactionStatus;
    private String transactionNote;
    /**
     * A double defaulting to 0.0 when built by the shorter constructor.
     */
    private double balance;
    private String requestId;
    private String redirect;
    private String cancelUrl;
    private String returnUrl;
    private String amount;
    private String bankName;
    private int responseCode;
    /**
     * Boxed Boolean, so it is null until setSuccessful runs, and unboxing it in that state throws.
     */
    private Boolean successful;
    private String callbackToken;
    private String securityKey;
    private String tags;
    private String allowedMethods;
    private String currencyCode;
    private String refundId;
    private String errorReason;
    private String payeeVpa;
    private String bankRef;
    private boolean enabled;

    public String getPayerAddress() {
        return payerAddress;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getToken() {
        // The token is passed through AppUtils.formatToOneDecimal and the result is stored back. A
        // second call therefore formats the already formatted value, and serializing after a read
        // writes the formatted text.
        String amountIs = token;
        String formattedAmount = AppUtils.formatToOneDecimal(amountIs);

        return token = formattedAmount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private String paymentStatus;


    private String paymentId;

    /**
     * This constructor leaves tags, bankName, allowedMethods and expiryDate null. The list getters
     * below then throw NullPointerException for such an instance.
     */
    public SavedTeam(String transactionNote, String transactionDate, String payerName, String getReferenceNumber, String payeeVpa, String redirectUrl, String cancelUrl) {
        // These assignments feed the team getters: transactionNote backs getPlayerIds,
        // transactionDate getCaptainName, customerName getViceCaptainName and referenceNumber
        // getTotalPoints.
        this.transactionNote = transactionNote;
        this.transactionDate = transactionDate;
        this.customerName = payerName;
        this.referenceNumber = getReferenceNumber;
        // The parameter named payeeVpa goes into amount, which getTeamName returns; the payeeVpa
        // field itself stays null here.
        this.amount = payeeVpa;
        // redirectUrl goes into returnUrl, read back by getTeamOneName, and cancelUrl backs
        // getTeamTwoName. responseCode is left at 0, so getTeamId returns 0 for a team built this
        // way.
        this.returnUrl = redirectUrl;
        this.cancelUrl = cancelUrl;


    }

    /**
     * redirect is the field getCaptainId returns, so this setter is how the captain id is stored.
     */
    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    public void setGatewayRef(String gatewayRef) {
        this.gatewayRef = gatewayRef;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setPayeeAddress(String payeeAddress) {
        this.payeeAddress = payeeAddress;
    }

    /**
     * productType is what getPhoto returns.
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSuccessful(Boolean successful) {
        this.successful = successful;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    /**
     * returnUrl is shared with setTeam1Short and setTeam1ShortName, so whichever of the three runs
     * last decides getTeamOneName.
     */
    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    /**
     * bankRef backs getTeamTag, which turns a null left here into an empty string.
     */
    public void setBankRef(String bankRef) {
        this.bankRef = bankRef;
    }

    /**
     * payerAddress is what getName returns.
     */
    public void setPayerAddress(String payerAddress) {
        this.payerAddress = payerAddress;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }



    /**
     * callbackToken is the field getViceCaptainId returns, so this setter is how the vice-captain
     * id is stored.
     */
    public void setCallbackToken(String callbackToken) {
        this.callbackToken = callbackToken;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getTags() {
        return tags;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Fills the fields the list getters split, so they work as long as these arguments are
     * non-null.
     */
    public SavedTeam(int responseCode, String requestId, String upiId, String payeeVpa, String amount, String transactionNote, String transactionDate, String customerName, String expiryDate, String bankName, String tags, String allowedMethods, double balance, String currencyCode, String referenceNumber, String token, boolean enabled) {
        // Besides the comma lists, this sets responseCode for getTeamId, requestId for getMatchId,
        // balance for getCreditScore and getUsedCredits, and referenceNumber for getTotalPoints.
        // Here payeeVpa keeps its own field, and amount comes from its own parameter.
        this.responseCode = responseCode;
        this.requestId = requestId;
        this.upiId = upiId;
        this.payeeVpa = payeeVpa;
        this.amount = amount;
        this.transactionNote = transactionNote;
        this.transactionDate = transactionDate;
        this.customerName = customerName;
        this.expiryDate = expiryDate;
        this.bankName = bankName;
        this.tags = tags;
        this.allowedMethods = allowedMethods;
        this.balance = balance;
        this.currencyCode = currencyCode;
        this.referenceNumber = referenceNumber;
        this.token = token;
        this.enabled = enabled;

    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public String getAllowedMethods() {
        return allowedMethods;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public double getBalance() {
        return balance;
    }

    public String getPayeeAddress() {
        return payeeAddress;
    }

    private String paymentCode;

    /**
     * String.split drops trailing empty entries. "a,,b," gives [a, "", b], and "" gives one empty
     * entry. No trimming is done, so "a, b" yields "a" and " b".
     */
    public ArrayList getTagList(){
        // The list is a raw ArrayList, so elements come back as Object and callers cast them to
        // String.
        ArrayList str = new ArrayList ();
        String arr[] = getTags().split(",");

        // The entries are copied one by one into a new list, so a caller can add or remove items
        // without affecting later calls, which split again.
        for (int i = 0; i < arr.length; i++) {
            str.add(arr[i]);
        }

        return str;
    }

    /**
     * The same split rules as getTagList, applied to bankName.
     */
    public ArrayList getBankNameList(){
        ArrayList str = new ArrayList ();
        String arr[] = getBankName().split(",");

        for (int i = 0; i < arr.length; i++) {
            str.add(arr[i]);
        }

        return str;
    }


    /**
     * The same split rules as getTagList, applied to allowedMethods.
     */
    public ArrayList getAllowedMethodList(){
        ArrayList str = new ArrayList ();
        String arr[] = getAllowedMethods().split(",");

        for (int i = 0; i < arr.length; i++) {
            str.add(arr[i]);
        }

        return str;
    }

    /**
     * The same split rules as getTagList, applied to expiryDate.
     */
    public ArrayList getExpiryDateList(){
        ArrayList str = new ArrayList ();
        // getExpiryDate returns the whole string, while this splits it by comma, so "a,b" yields
        // two entries.
        String arr[] = getExpiryDate().split(",");

        for (int i = 0; i < arr.length; i++) {
            str.add(arr[i]);
        }

        return str;
    }



    public String getRequestId() {

        return requestId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTransactionNote() {
        return transactionNote;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Boolean getSuccessful() {
        return successful;
    }

    public String getRefundId() {
        return refundId;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public String getAmount() {
        return amount;
    }

    public int getResponseCode() {
        return responseCode;
    }

    // The team names its callers use for the fields above.

    public String getPlayerIds() {
        return transactionNote;
    }

    public String getCaptainName() {
        return transactionDate;
    }

    public String getViceCaptainName() {
        return customerName;
    }

    public String getTeamName() {
        return amount;
    }

    public String getTeamOneName() {
        return returnUrl;
    }

    public String getTeamTwoName() {
        return cancelUrl;
    }

    public void setTeam1Short(String team1ShortName) {
        this.returnUrl = team1ShortName;
    }

    /**
     * setTeam1Short, setTeam1ShortName and setReturnUrl all overwrite returnUrl; getTeamOneName
     * reads whichever value was written last.
     */
    public void setTeam1ShortName(String team1ShortName) {
        this.returnUrl = team1ShortName;
    }

    /**
     * Reads the same field as getUsedCredits, so both always agree. With the seven-argument
     * constructor both return 0.0.
     */
    public double getCreditScore() {
        return balance;
    }

    public double getUsedCredits() {
        return balance;
    }

    /**
     * Returns responseCode, which is 0 unless the seventeen-argument constructor set it.
     */
    public int getTeamId() {
        return responseCode;
    }

    public String getMatchId() {
        return requestId;
    }

    public String getTotalPoints() {
        return referenceNumber;
    }

    public String getCaptainId() {
        return redirect;
    }

    public String getViceCaptainId() {
        return callbackToken;
    }

    public String getTeamTag() {
        // A null bankRef comes back as "", so callers can append or compare without a null check;
        // the other team getters return their fields as stored.
        return bankRef == null ? "" : bankRef;
    }

    public String getName() {
        return payerAddress;
    }

    public String getPhoto() {
        return productType;
    }
}
