// Stand-in for the Cashfree SDK's CFSession (not on Maven Central): the order and payment session a checkout pays.
package com.cashfree.pg.core.api;

public class CFSession {

    public enum Environment { SANDBOX, PRODUCTION }

    private final Environment environment;
    private final String paymentSessionId;
    private final String orderId;

    private CFSession(Environment environment, String paymentSessionId, String orderId) {
        this.environment = environment;
        this.paymentSessionId = paymentSessionId;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public static class CFSessionBuilder {

        private Environment environment = Environment.SANDBOX;
        private String paymentSessionId;
        private String orderId;

        public CFSessionBuilder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public CFSessionBuilder setPaymentSessionID(String paymentSessionId) {
            this.paymentSessionId = paymentSessionId;
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        /**
         * build checks nothing here, whereas Cashfree's builder throws CFException when the
         * session id or order id is missing.
         */
        public CFSession build() {
            return new CFSession(environment, paymentSessionId, orderId);
        }
    }
}
