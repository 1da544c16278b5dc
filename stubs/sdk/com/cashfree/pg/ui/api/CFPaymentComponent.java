// Stand-in for the Cashfree SDK's CFPaymentComponent (not on Maven Central): the payment modes a checkout offers.
package com.cashfree.pg.ui.api;

import java.util.EnumSet;
import java.util.Set;

public class CFPaymentComponent {

    public enum CFPaymentModes { CARD, UPI, NB, WALLET }

    private final Set<CFPaymentModes> modes;

    private CFPaymentComponent(Set<CFPaymentModes> modes) {
        this.modes = modes;
    }

    public static class CFPaymentComponentBuilder {

        private final Set<CFPaymentModes> modes = EnumSet.noneOf(CFPaymentModes.class);

        public CFPaymentComponentBuilder add(CFPaymentModes mode) {
            modes.add(mode);
            return this;
        }

        public CFPaymentComponent build() {
            return new CFPaymentComponent(modes);
        }
    }
}
