package app.chart.viewport;

import android.content.res.Resources;

/**
 * Unit conversions for chart sizes.
 */
public final class Utils {

    private Utils() {
    }

    /** Converts density-independent pixels to pixels of the device's screen. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
