package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Utility classes for loading Drawables, using AppCompat drawables where appropriate.
 */
public abstract class DrawableResources {

    // Set to false once AppCompat turns out to be unavailable.
    private static volatile boolean appCompatAvailable = true;


    /**
     * The package check on failure compares resourceContext with appCompatContext, while loading
     * always uses appCompatContext; with no theme, a fallback load uses that context's own theme.
     */
    public static Drawable loadDrawableFor(Context resourceContext, Context appCompatContext, int resourceId) {
        return loadDrawableInternal(resourceContext, appCompatContext, resourceId, null /*theme*/);
    }

    public static Drawable loadDrawable(Context context, int resourceId, Resources.Theme theme) {
        return loadDrawableInternal(context, context, resourceId, theme);
    }

    private static Drawable loadDrawableInternal(
            Context resourceContext,
            Context appCompatContext,
            int resourceId,
            Resources.Theme theme) {
        try {
            // Once a NoClassDefFoundError clears the flag, every later call skips AppCompat and
            // goes straight to ResourcesCompat.
            if (appCompatAvailable) {
                return loadAppCompat(appCompatContext, resourceId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // AppCompat is not available on the classpath.
            appCompatAvailable = false;
        } catch (IllegalStateException e) {
            // IllegalStateException is rethrown unless the two contexts belong to different
            // packages, in which case ContextCompat loads the drawable instead.
            if (!resourceContext.getPackageName().equals(appCompatContext.getPackageName())) {
                // Resources from another package are loaded without the AppCompat delegate.
                return androidx.core.content.ContextCompat.getDrawable(appCompatContext, resourceId);
            } else {
                throw e;
            }
        } catch (Resources.NotFoundException e) {
            // Do nothing, fall through to trying to load as a non-AppCompat drawable.
        }

        // Reached when AppCompat is unavailable or did not find the resource; a null theme is
        // replaced by the context's theme.
        return loadFromResources(
                appCompatContext, resourceId, theme != null ? theme : appCompatContext.getTheme());
    }

    private static Drawable loadFromResources(
            Context context, int resourceId, Resources.Theme theme) {
        return androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), resourceId, theme);
    }

    private static Drawable loadAppCompat(
            Context context, int resourceId, Resources.Theme theme) {
        Context contextWithThemeApplied = context;
        // Without a theme the context is used unchanged.
        if (theme != null) {
            ContextThemeWrapper themedContext =
                    new ContextThemeWrapper(context, theme);
            // Use the theme's configuration for resource lookups.
            themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
            contextWithThemeApplied = themedContext;
        }
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(
                contextWithThemeApplied, resourceId);
    }
}
