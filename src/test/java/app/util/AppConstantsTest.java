/*
 * Tests AppConstants' lookups in the static allowedCodes list, which the test fills itself, and
 * the six-digit form of generateOrderId.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class AppConstantsTest {

    @Test
    public void sportsFollowTheDashboardListAndItsOrder() {
        // allowedCodes is static and shared, so it is cleared before filling and again at the end.
        // getCodeIndex gives the list position: Basketball, third, is 2, and an absent code is -1.
        AppConstants.allowedCodes.clear();
        AppConstants.allowedCodes.addAll(Arrays.asList("Cricket", "Kabaddi", "Basketball"));

        assertTrue(AppConstants.isAllowedCode("Kabaddi"));
        assertFalse(AppConstants.isAllowedCode("Football"));
        assertEquals(2, AppConstants.getCodeIndex("Basketball"));
        assertEquals(-1, AppConstants.getCodeIndex("Hockey"));
        AppConstants.allowedCodes.clear();
    }

    @Test
    public void emailCodesHaveSixDigits() {
        // Each of fifty calls must give exactly six digit characters, with no sign and no other
        // text.
        for (int i = 0; i < 50; i++) {
            assertTrue(AppConstants.generateOrderId().matches("\\d{6}"));
        }
    }
}
