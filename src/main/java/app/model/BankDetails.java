/*
 * Carries bank, payment and contact details as optional strings with no constructor arguments, so
 * each field is null until its setter runs. Every field has a setter, but only five read back:
 * pincode, bank name, account number, amount and status; setters store the string as given, with
 * no trimming or format check.
 */
package app.model;

public class BankDetails {

    private String bankName;
    private String accountNumber;
    private String ifscCode;
    private String upiId;
    /**
     * Amount is text, not a number: getAmount returns exactly what setAmount stored, so any
     * parsing or rounding must happen elsewhere.
     */
    private String amount;
    private String remarks;
    private String txnId;
    private String merchantName;
    private String referenceId;
    /**
     * Status is free text too; no list of allowed values is enforced here.
     */
    private String status;
    private String mobile;
    private String email;
    private String address;
    private String city;
    private String pincode;

    public String getPincode() {
        return pincode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpiId(String upiId) {
        this.upiId = upiId;
    }


    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }



}
