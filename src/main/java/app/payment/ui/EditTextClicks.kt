/*
 * Turns taps on an EditText into click callbacks: its touch events go to a gesture detector, and a
 * single tap up runs the action with the field itself.
 */
package app.payment.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.view.GestureDetectorCompat

fun EditText.attachClickListener(doOnClick: (View) -> Unit) {
    val mGestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            doOnClick(this@attachClickListener)
            // Returning false reports the tap as unhandled, and the touch listener passes the
            // detector's result on, so the field keeps its own touch handling.
            return false
        }
    })

    setOnTouchListener { view: View, motionEvent: MotionEvent ->
        return@setOnTouchListener mGestureDetector.onTouchEvent(
            motionEvent
        )
    }
}
