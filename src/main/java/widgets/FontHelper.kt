package widgets

import android.content.Context
import android.graphics.Typeface

/** Typefaces of the payment screens' selected (bold) and plain labels. */
object FontHelper {
    @JvmStatic
    fun boldTypeface(context: Context?): Typeface? = Typeface.DEFAULT_BOLD

    @JvmStatic
    fun regularTypeface(context: Context?): Typeface? = Typeface.DEFAULT
}
