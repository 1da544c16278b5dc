/*
 * Records a serializable transaction whose order, merchant, amount, currency and callback URL are
 * set once by the constructor and have only getters; status starts null and is the only field
 * changed afterwards, through setStatus.
 */
package app.model;

import java.io.Serializable;

public class TransactionInfo implements Serializable {

    private String orderId;
    private String merchantId;
    /**
     * Stored as the double passed in; no rounding or currency scaling happens here.
     */
    private double amount;
    private String currency;

    private String callbackUrl;

    public String getMerchantId() {
        return merchantId;
    }
    public String getOrderId() {
        return orderId;
    }
     private String status;

    public String getStatus() {
        return status;
    }

    public TransactionInfo(String orderId, String merchantId, double amount, String currency, String callbackUrl) {
        this.orderId = orderId;
        this.merchantId = merchantId;
        this.amount = amount;
        this.currency = currency;
        this.callbackUrl = callbackUrl;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }
    public void setStatus(String status) {
        this.status = status;
    }

}
