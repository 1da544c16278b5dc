package app.wrapper;

import app.engine.ResourceHandle;
import app.io.NullChecks;

public abstract class WrappedValue implements ResourceHandle {
    protected final Object value;

    public WrappedValue(Object obj) {
        value = NullChecks.checkNotNull(obj);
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
