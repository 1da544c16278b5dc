/*
 * Extends SavedTeam with no state of its own; each constructor forwards its arguments, in the same
 * order, to the SavedTeam constructor of the same shape.
 */
package model;

import app.model.SavedTeam;

/**
 * The SavedTeam under the name the team builder uses.
 */
public class TeamModel extends SavedTeam {

    public TeamModel(String playerIds, String captainName, String viceCaptainName, String totalPoints, String teamName, String teamOneName, String teamTwoName) {
        super(playerIds, captainName, viceCaptainName, totalPoints, teamName, teamOneName, teamTwoName);
    }

    /**
     * This shape takes a payment's fields, from UPI id, payee and amount to token and enabled
     * flag, and passes all seventeen through untouched.
     */
    public TeamModel(int responseCode, String requestId, String upiId, String payeeVpa, String amount, String transactionNote, String transactionDate, String customerName, String expiryDate, String bankName, String tags, String allowedMethods, double balance, String currencyCode, String referenceNumber, String token, boolean enabled) {
        super(responseCode, requestId, upiId, payeeVpa, amount, transactionNote, transactionDate, customerName, expiryDate, bankName, tags, allowedMethods, balance, currencyCode, referenceNumber, token, enabled);
    }
}
