/*
 * Decides whether a card expiry month and year are still current by comparing them with the device
 * clock.
 */
package app.payment

import java.util.Calendar

internal object ExpiryValidator {

    fun isValidExpiry(month: Int, year: Int): Boolean {

        if (month >= 1 && year >= 1 && month <= 12) {

            val calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, so one is added to get a value from 1 to 12.
            val currMonth = calendar[Calendar.MONTH] + 1

            var currYear = calendar[Calendar.YEAR]

            // Two-digit years are compared against the current year within the century
            if (year < 100) {
                currYear -= 2000
            }


            // A card stays valid through its expiry month: with currYear 25 and currMonth 6, an
            // expiry of 6/25 passes, 5/25 fails and 1/26 passes.
            return if (currYear == year) {
                currMonth <= month
            } else {
                currYear < year
            }
        } else {
            return false
        }
    }

}
