/*
 * Click listener that forwards a click only if at least intervalMillis have passed since the last
 * forwarded one, so rapid repeat taps are dropped.
 */
package app.payment

import android.os.SystemClock
import android.view.View

internal class SafeClickListener(
    private val intervalMillis: Int = 1000,
    private val listener: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < intervalMillis) {
            return
        }
        // Only forwarded clicks reset the timer, so taps inside the window do not extend it.
        lastClickTime = SystemClock.elapsedRealtime()
        listener(v)
    }
}
