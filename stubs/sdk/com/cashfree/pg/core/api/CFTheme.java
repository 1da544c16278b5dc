// Stand-in for the Cashfree SDK's CFTheme (not on Maven Central): the checkout screen's colours.
package com.cashfree.pg.core.api;

public class CFTheme {

    private CFTheme() {
    }

    public static class CFThemeBuilder {

        private String navigationBarBackgroundColor;
        private String navigationBarTextColor;
        private String buttonBackgroundColor;
        private String buttonTextColor;
        private String primaryTextColor;
        private String secondaryTextColor;

        public CFThemeBuilder setNavigationBarBackgroundColor(String color) {
            navigationBarBackgroundColor = color;
            return this;
        }

        public CFThemeBuilder setNavigationBarTextColor(String color) {
            navigationBarTextColor = color;
            return this;
        }

        public CFThemeBuilder setButtonBackgroundColor(String color) {
            buttonBackgroundColor = color;
            return this;
        }

        public CFThemeBuilder setButtonTextColor(String color) {
            buttonTextColor = color;
            return this;
        }

        public CFThemeBuilder setPrimaryTextColor(String color) {
            primaryTextColor = color;
            return this;
        }

        public CFThemeBuilder setSecondaryTextColor(String color) {
            secondaryTextColor = color;
            return this;
        }

        /**
         * The theme returned keeps none of the colours set above, unlike Cashfree's, which carries
         * them to the checkout screen.
         */
        public CFTheme build() {
            return new CFTheme();
        }
    }
}
