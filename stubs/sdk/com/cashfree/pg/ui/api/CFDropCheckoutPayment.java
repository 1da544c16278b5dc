// Stand-in for the Cashfree SDK's CFDropCheckoutPayment (not on Maven Central): a checkout of one session.
package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;

public class CFDropCheckoutPayment {

    private final CFSession session;

    private CFDropCheckoutPayment(CFSession session) {
        this.session = session;
    }

    public CFSession getCFSession() {
        return session;
    }

    public static class CFDropCheckoutPaymentBuilder {

        private CFSession session;
        private CFPaymentComponent paymentModes;
        private CFTheme theme;

        public CFDropCheckoutPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFDropCheckoutPaymentBuilder setCFUIPaymentModes(CFPaymentComponent paymentModes) {
            this.paymentModes = paymentModes;
            return this;
        }

        public CFDropCheckoutPaymentBuilder setCFNativeCheckoutUITheme(CFTheme theme) {
            this.theme = theme;
            return this;
        }

        /**
         * Only the session is kept; the payment modes and theme given to the builder are dropped,
         * unlike Cashfree's checkout, which uses them.
         */
        public CFDropCheckoutPayment build() {
            return new CFDropCheckoutPayment(session);
        }
    }
}
