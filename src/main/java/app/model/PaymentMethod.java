/*
 * Describes one payment option as six strings fixed by the constructor. Getters expose the gateway
 * name, display name, icon and success rate, while paymentType and paymentId are stored with them.
 */
package app.model;

/**
 * A payment gateway offered by get_pg_details.php.
 */
public class PaymentMethod {

    private String gatewayName;
    private String name;
    private String iconUrl;
    private String paymentType;
    /**
     * The success rate is text, so showing it needs no conversion but comparing two rates needs
     * parsing.
     */
    private String successRate;
    private String paymentId;

    public PaymentMethod(String gatewayName, String name, String iconUrl, String paymentType, String successRate, String paymentId) {
        this.gatewayName = gatewayName;
        this.name = name;
        this.iconUrl = iconUrl;
        this.paymentType = paymentType;
        this.successRate = successRate;
        this.paymentId = paymentId;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSuccessRate() {
        return successRate;
    }
}
