package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard opens or closes: the keyboard counts as open while the
 * visible part of the window is at least a quarter shorter than the window.
 */
public class KeyboardVisibilityDetector {

    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    public static void register(Activity activity, final VisibilityListener listener) {
        final View root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visible = new Rect();
            private boolean wasVisible;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                boolean isVisible = height - visible.height() > height / 4;
                if (isVisible != wasVisible) {
                    wasVisible = isVisible;
                    listener.onVisibilityChanged(isVisible);
                }
            }
        });
    }
}
