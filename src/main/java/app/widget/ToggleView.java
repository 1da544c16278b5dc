/*
 * Abstract Android view that keeps enabled, on and two integer values in protected fields for
 * subclasses, overriding the enabled accessors to use its own field.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.toggle.OnToggledListener;

public abstract class ToggleView extends View {
    protected boolean enabled;
    protected boolean on;
    protected int primaryValue;
    protected int secondaryValue;

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super.setEnabled is not called, so View's own enabled state is left unchanged.
        this.enabled = enabled;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public void setOnToggledListener(OnToggledListener listener) {
    }
}
