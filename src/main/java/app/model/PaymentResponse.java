package app.model;

import model.TeamModel;

/**
 * The SavedTeam under the name the team lists use; a TeamModel too, so any of them can be edited.
 */
public class PaymentResponse extends TeamModel {

    public PaymentResponse(int responseCode, String requestId, String upiId, String payeeVpa, String amount, String transactionNote, String transactionDate, String customerName, String expiryDate, String bankName, String tags, String allowedMethods, double balance, String currencyCode, String referenceNumber, String token, boolean enabled) {
        super(responseCode, requestId, upiId, payeeVpa, amount, transactionNote, transactionDate, customerName, expiryDate, bankName, tags, allowedMethods, balance, currencyCode, referenceNumber, token, enabled);
    }
}
