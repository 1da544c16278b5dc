package app.drawable;

import app.engine.Preparable;
import app.engine.Resource;
import app.frames.FrameDrawable;
import app.io.Checks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A base class for resources that wrap {@link Drawable}s.
 */
public abstract class DrawableResource implements Resource, Preparable {
    protected final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        this.drawable = Checks.checkNotNull(drawable);
    }

    @Override
    public void prepare() {
        Bitmap toPrepare;
        // Only a BitmapDrawable's bitmap or a FrameDrawable's first frame is prepared; any other
        // drawable type makes this a no-op.
        if (drawable instanceof BitmapDrawable) {
            toPrepare = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof FrameDrawable) {
            toPrepare = ((FrameDrawable) drawable).getFirstFrame();
        } else {
            return;
        }

        toPrepare.prepareToDraw();
    }

    @Override
    public final Drawable get() {
        // Each call returns a new drawable from the constant state so callers can change bounds or
        // alpha independently; a drawable without constant state is shared.
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
