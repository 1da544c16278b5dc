/*
 * Draws a filled circle with centred white text, both sized from the drawable's bounds. One shared
 * Builder, reachable through two static accessors, offers three equivalent ways to make one. The
 * text and circle colour are fixed at construction, while alpha and colour filter are applied to
 * both paints together.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A round avatar: a circle in one colour with a letter in white on it, shown where a user has no
 * photo.
 */
public class AvatarDrawable extends Drawable {

    /**
     * Builder has no fields, so every caller gets the same stateless instance.
     */
    private static final Builder BUILDER = new Builder();

    private final String text;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarDrawable(String text, int color) {
        this.text = text;
        circlePaint.setColor(color);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public static Builder builder() {
        return BUILDER;
    }

    public static Builder getInstance() {
        return BUILDER;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The circle fits the shorter side: bounds of 100×60 give radius 30, centred in the rect.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);
        // Text size follows the radius, so radius 30 gives 30px text, half the circle's diameter.
        textPaint.setTextSize(radius);
        // ascent is negative and descent positive, so subtracting their average from the centre
        // puts the glyphs' vertical middle on the circle's centre.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        // invalidateSelf asks the host to redraw with the new alpha.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Makes avatars from a letter and a colour.
     */
    public static class Builder {

        public AvatarDrawable build(String text, int color) {
            return new AvatarDrawable(text, color);
        }

        public AvatarDrawable create(String text, int color) {
            return build(text, color);
        }

        public AvatarDrawable createDrawable(String text, int color) {
            return build(text, color);
        }
    }
}
