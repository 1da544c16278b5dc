/*
 * Draws a count badge into a layer-list icon. setBadgeCount builds a new BadgeDrawable on each
 * call and either appends it as a new layer tagged ic_badge or swaps it into the layer that
 * already has that tag, so repeated calls reuse one layer. The badge is a red circle in the top
 * right corner with the count in white, capped at "99+". Nothing is drawn for a count of zero or
 * below.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.torlaro.android.R;

/**
 * Puts the unread count on a menu icon as a red dot in its top right corner.
 */
public class BadgeHelper {

    /**
     * Shows count on icon (a layer-list), in a layer of its own; 0 hides the badge.
     */
    public static void setBadgeCount(Context context, LayerDrawable icon, int count) {
        BadgeDrawable badge = new BadgeDrawable(context, count);
        // mutate() gives this icon its own state, so adding a layer does not change other
        // drawables loaded from the same resource.
        icon.mutate();
        // The first call adds a layer and tags it with the id. Later calls find that id and
        // replace its drawable instead of stacking another layer.
        if (icon.findDrawableByLayerId(R.id.ic_badge) == null) {
            int index = icon.addLayer(badge);
            icon.setId(index, R.id.ic_badge);
        } else {
            icon.setDrawableByLayerId(R.id.ic_badge, badge);
        }
        icon.invalidateSelf();
    }

    static class BadgeDrawable extends Drawable {

        private final String text;
        private final boolean shown;
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BadgeDrawable(Context context, int count) {
            // Counts above 99 collapse to one label: 150 shows "99+", while 7 shows "7".
            text = count > 99 ? "99+" : String.valueOf(count);
            circlePaint.setColor(0xFFE53935);
            textPaint.setColor(0xFFFFFFFF);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setFakeBoldText(true);
            // This is 10sp in pixels; scaledDensity includes the user's font scale.
            textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
            shown = count > 0;
        }

        @Override
        public void draw(Canvas canvas) {
            if (!shown) {
                return;
            }
            Rect bounds = getBounds();
            // The radius is a quarter of the longer side, so the circle spans half of it. For a
            // 48×48 icon, radius 12 centred at (right−12, top+12) touches the top and right edges.
            float radius = Math.max(bounds.width(), bounds.height()) / 4f;
            float centerX = bounds.right - radius;
            float centerY = bounds.top + radius;
            canvas.drawCircle(centerX, centerY, radius, circlePaint);
            float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, centerX, baseline, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            circlePaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circlePaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
