/*
 * Glide Resource holding one non-null object, reporting a fixed size of 1 and the object's runtime
 * class.
 */
package app.wrapper;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public abstract class WrappedValue implements Resource {
    protected final Object value;

    public WrappedValue(Object obj) {
        // checkNotNull throws on null, so get and getResourceClass never see a null value.
        value = Preconditions.checkNotNull(obj);
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public Class getResourceClass() {
        return value.getClass();
    }

    @Override
    public void recycle() {

    }

    @Override
    public final Object get() {
        return value;
    }
}
