/*
 * Wraps a LinearLayout root holding an AppBarLayout, a Toolbar, a RecyclerView, a nested
 * LinearLayout and a title TextView. inflate builds the tree from a layout resource and calls
 * bind. bind looks up the five children in order and returns a holder only if all exist, or else
 * throws a NullPointerException naming the first absent id; getRoot hands back the bound root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class ListWithToolbarBinding {
    public final AppBarLayout appBar;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;
    public final TextView titleText;
    public final Toolbar toolbar;

    private ListWithToolbarBinding(LinearLayout rootView, AppBarLayout appBar, RecyclerView recyclerView, LinearLayout contentLayout, TextView titleText, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Inflates detached so the parent only supplies layout parameters for the root, then adds the
     * view by hand when attachToParent is true. A null parent with true fails at addView.
     */
    public static ListWithToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558476, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller must add the returned root itself.
     */
    public static ListWithToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListWithToolbarBinding bind(View view) {
        // Starts at the AppBarLayout's id so that its failure needs no branch. Each later failure
        // overwrites it, for example with 2131363935 when only the toolbar is missing.
        int resourceId = 2131361970;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, 2131361970);
        if (appBar != null) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363051);
            if (recyclerView != null) {
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363282);
                if (contentLayout != null) {
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131363920);
                    if (titleText != null) {
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131363935);
                        if (toolbar != null) {
                            // All five children were found; casting the root to LinearLayout only
                            // now means a root of another type fails after the lookups.
                            return new ListWithToolbarBinding((LinearLayout) view, appBar, recyclerView, contentLayout, titleText, toolbar);
                        }
                        resourceId = 2131363935;
                    } else {
                        resourceId = 2131363920;
                    }
                } else {
                    resourceId = 2131363282;
                }
            } else {
                resourceId = 2131363051;
            }
        }
        // Reports only the first missing child in lookup order, using the resource name of its id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resourceId)));
    }
}
