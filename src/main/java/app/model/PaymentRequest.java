/*
 * Holds one payment request's values as fields with plain accessors, filled by a ten-argument
 * constructor and by setters; no accessor validates or converts anything. Many fields are read
 * under more than one getter name: payerMobile, orderId, transactionType, beneficiaryName,
 * tokenType, retryLimit, maxRetries and paymentInstrument each back two or more getters, so
 * writing one changes every alias. Some values have only a setter or only a getter, and a few
 * fields are public or package-private, so they can also change without any setter.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable: each non-transient field, including the MatchInfo, must be serializable,
 * or writing an instance fails.
 */
public class PaymentRequest implements Serializable {

    /**
     * version, reference, environment and tokenType are written only by the constructor and have
     * getters but no setters, so they stay fixed for the object's life.
     */
    private int version;
    private String reference, environment, tokenType;
    /**
     * Set by the constructor and setDebugMode and read by isDebugMode; getDebugMode returns
     * retryLimit instead, not this flag.
     */
    private boolean debugMode;
    /**
     * Filled from the constructor's mobileNumber argument, not the mobileNumber field below;
     * getDisplayAmount, getPrizeAmount and getPrizePool return this same value.
     */
    public String payerMobile;

    /**
     * Returns the int mode from the constructor; setMode(boolean) writes sandbox and leaves this
     * value unchanged.
     */
    public int getMode() {
        return mode;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    private int mode;
    private String paymentMode;

    private String deviceId;
    private String transactionId;
    /**
     * Public and without a setter; getOrderId, getNote, getMaxEntries, getTotalWinners,
     * getWinnerCount and getDescription all return it, so a direct write shows under every name.
     */
    public String orderId;

    public String getOrderId() {
        return orderId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * Public as well as settable, so either path changes what getBankCode returns.
     */
    public String bankCode;

    /**
     * Same field as getSpotsCount; maxRetries is public and has no setter, so after construction
     * only a direct field write changes it.
     */
    public int getMaxRetries() {
        return maxRetries;
    }

    private int attempts;

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public int maxRetries;

    public int getVersion() {
        return version;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getReference() {
        return reference;
    }

    public String getPayerMobile() {
        return payerMobile;
    }

    public void setPayerMobile(String payerMobile) {
        this.payerMobile = payerMobile;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String productCode;

    /**
     * Assigns ten fields; none depends on another, so their order does not matter. The
     * mobileNumber argument goes to payerMobile and the mobileNumber field stays null. Every other
     * field keeps its Java default (null, 0, false) except clientId, which starts empty, and
     * extraParams, an empty list. For example, new PaymentRequest(1, "ref", "prod", "MEGA", "500",
     * "3", "p1", 0, 100, false) makes getPrizePool return "500", getWinnerCount "3",
     * getContestType "MEGA" and getSpotsCount 100.
     */
    public PaymentRequest(int version,String reference,String environment,String tokenType,String mobileNumber,String orderId,String productCode,int mode,int maxRetries,boolean debugMode){
        this.version = version;
        this.environment = environment;
        this.tokenType = tokenType;
        this.payerMobile = mobileNumber;
        this.orderId = orderId;
        this.productCode = productCode;
        this.mode = mode;
        this.maxRetries = maxRetries;
        this.debugMode = debugMode;
        this.reference = reference;
    }


    /**
     * Same reference as getMatchInfo; null until setPaymentInstrument runs, because the
     * constructor never sets it.
     */
    public MatchInfo getPaymentInstrument() {
        return paymentInstrument;
    }

    public void setPaymentInstrument(MatchInfo paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
    }

    private MatchInfo paymentInstrument;
    private String currency;

    public String getSuccessUrl() {
        return successUrl;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    private String successUrl;

    public String getFailureUrl() {
        return failureUrl;
    }

    public void setFailureUrl(String failureUrl) {
        this.failureUrl = failureUrl;
    }

    private String failureUrl;

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    private String returnUrl;


    /**
     * Read by getRetryLimit, getOfferPercent and getDebugMode alike; setRetryLimit is its only
     * writer, and all three return 0, the default, before it runs.
     */
    private int retryLimit;

    private boolean verified;

    public int getExpiryMinutes() {
        return expiryMinutes;
    }

    public void setExpiryMinutes(int expiryMinutes) {
        this.expiryMinutes = expiryMinutes;
    }

    private int expiryMinutes;

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    private boolean cancellable;


    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    private String callbackUrl;

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    private String payeeName;

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Also returned by getTopPrize, so setTransactionType decides what both getters return; null
     * until set.
     */
    private String transactionType;

    public String getPayerVpa() {
        return payerVpa;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public void setPayerVpa(String payerVpa) {
        this.payerVpa = payerVpa;
    }

    private String payerVpa;

    public String getPayeeVpa() {
        return payeeVpa;
    }

    public void setPayeeVpa(String payeeVpa) {
        this.payeeVpa = payeeVpa;
    }

    private String payeeVpa;

    /**
     * Written by setBeneficiaryName or setMaxTeams and read by getBeneficiaryName or getMaxTeams;
     * the two setters and two getters are interchangeable.
     */
    private String beneficiaryName;

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    /**
     * Separate from payerMobile: only setMobileNumber writes it, so getMobileNumber is null after
     * construction even when a mobile number was passed in.
     */
    private String mobileNumber;

    private String sessionToken;

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Package-private, so same-package code can assign it without setTotalAmount; starts at 0.0.
     */
    double totalAmount;

    private String redirectUrl;
    private String merchantKey;
    private String userAgent;
    private String locale;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    private String ipAddress;

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    private int statusCode;
    private int errorCode;


    public String getErrorMessage() {
        return errorMessage;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    private String payerName;

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    /**
     * Boxed Double, so getDiscount returns null, not 0, until setDiscount runs, and unboxing that
     * null into a double throws NullPointerException.
     */
    private Double discount;
    /**
     * Package-private like totalAmount, and it also starts at 0.0.
     */
    double taxAmount;
    private String merchantOrderId;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public boolean isSandbox() {
        return sandbox;
    }

    public void setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
    }

    /**
     * Written by both setSandbox and setMode(boolean) and read by isSandbox; whichever call runs
     * later wins.
     */
    private boolean sandbox;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    private String channel;


    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * The current user's id when they are among the joined users.
     */
    private String signature;

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    private String appVersion;

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    private String merchantName;

    public String getMerchantOrderId() {
        return this.merchantOrderId;
    }

    /**
     * Writes merchantOrderId despite its parameter name; the public orderId field and its six
     * getters are unaffected.
     */
    public void setMerchantOrderId(String orderId) {
        this.merchantOrderId = orderId;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    private String customerEmail;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    private String productName;
    private String merchantCallbackUrl;
    private String customerMobile;

    public void setMerchantCallbackUrl(String merchantCallbackUrl) {
        this.merchantCallbackUrl = merchantCallbackUrl;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    private String requestId;

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    private String extraData;

    private ArrayList extraParams = new ArrayList<>();

    // The other names the contest screens use for the fields above, and the few values only
    // they keep.

    public MatchInfo getMatchInfo() {
        // Returns the same paymentInstrument reference as getPaymentInstrument.
        return paymentInstrument;
    }

    /**
     * winning_amount, the prize pool, as the constructor stored it in payerMobile.
     */
    public String getDisplayAmount() {
        return payerMobile;
    }

    /**
     * getPrizeAmount and getPrizePool read payerMobile too, so setPayerMobile changes what all
     * four getters return.
     */
    public String getPrizeAmount() {
        return payerMobile;
    }

    public String getPrizePool() {
        return payerMobile;
    }

    /**
     * top_prize.
     */
    public String getTopPrize() {
        return transactionType;
    }

    /**
     * The winners count, as the constructor stored it in orderId; a number string.
     */
    public String getNote() {
        return orderId;
    }

    public String getMaxEntries() {
        return orderId;
    }

    public String getTotalWinners() {
        return orderId;
    }

    public String getWinnerCount() {
        return orderId;
    }

    public String getDescription() {
        return orderId;
    }

    /**
     * max_teams, kept in beneficiaryName.
     */
    public String getMaxTeams() {
        return beneficiaryName;
    }

    public void setMaxTeams(String maxTeams) {
        this.beneficiaryName = maxTeams;
    }

    /**
     * The contest size, kept in maxRetries.
     */
    public int getSpotsCount() {
        return maxRetries;
    }

    /**
     * The contest type (MEGA, PRACTICE, GADGET...), kept in tokenType.
     */
    public String getContestType() {
        // tokenType has no setter, so the contest type is fixed once the constructor runs.
        return tokenType;
    }

    /**
     * The discount count shown by the badge row; 0 hides it.
     */
    public int getOfferPercent() {
        // Returns retryLimit; for example, after setRetryLimit(20), getOfferPercent, getRetryLimit
        // and getDebugMode all return 20.
        return retryLimit;
    }

    public int getDebugMode() {
        return retryLimit;
    }

    /**
     * multi_joined, kept in sandbox as the other lists keep it.
     */
    public void setMode(boolean multiJoined) {
        // Leaves the int mode untouched, so getMode still returns the constructor's value, while
        // isSandbox reflects this call.
        this.sandbox = multiJoined;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * contest_start_at, "yyyy-MM-dd HH:mm:ss": the countdowns read it.
     */
    public String getPaymentMethod() {
        // Null until setPaymentMethod runs; the string is stored without any format check.
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    private String paymentMethod;

    /**
     * The user's own pick in the number game; empty when none.
     */
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Starts as an empty string rather than null, so getClientId returns "" before any pick is
     * set; setClientId(null) still makes it null.
     */
    private String clientId = "";

    public String getDetailText() {
        return openNumStatus;
    }

    public void setOpenNumStatus(String openNumStatus) {
        this.openNumStatus = openNumStatus;
    }

    /**
     * Written by setOpenNumStatus and read back only through getDetailText.
     */
    private String openNumStatus;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private String imageUrl;

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    private int displayType;

    public void setAutoTerminate(String autoTerminate) {
        this.autoTerminate = autoTerminate;
    }

    private String autoTerminate;

    public void setStatusFlag(int statusFlag) {
        this.statusFlag = statusFlag;
    }

    private int statusFlag;
}
