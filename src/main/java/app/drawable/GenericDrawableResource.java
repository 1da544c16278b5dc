/*
 * Wraps any Drawable as a Glide Resource, sizing it as if it were an ARGB_8888 bitmap.
 */
package app.drawable;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.Drawable;

/**
 * A resource that wraps any Drawable.
 */
final class GenericDrawableResource extends DrawableResource {

    private GenericDrawableResource(Drawable drawable) {
        super(drawable);
    }

    static Resource wrap(Drawable drawable) {
        // A null drawable gives a null resource instead of a wrapper.
        return drawable != null ? new GenericDrawableResource(drawable) : null;
    }

    @Override
    public int getSize() {
        // 4 bytes per pixel (ARGB_8888).
        int bitmapSize = Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
        // Math.max above keeps the size at least 1, so a drawable with intrinsic width 0 reports 1
        // rather than 0.
        return bitmapSize;
    }

    @Override
    public Class getResourceClass() {
        // Reports the drawable's own runtime class, not Drawable.class.
        return drawable.getClass();
    }

    @Override
    public void recycle() {
        // Nothing to release.
    }
}
