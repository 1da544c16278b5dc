package app.drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A base class for resources that wrap {@link Drawable}s.
 */
public abstract class DrawableResource implements Resource, Initializable {
    protected final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    @Override
    public void initialize() {
        Bitmap toPrepare;
        // Only a BitmapDrawable's bitmap or a GifDrawable's first frame is prepared; any other
        // drawable type makes this a no-op.
        if (drawable instanceof BitmapDrawable) {
            toPrepare = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof GifDrawable) {
            toPrepare = ((GifDrawable) drawable).getFirstFrame();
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
