/*
 * Binds a LinearLayout-rooted list layout holding an image, a RecyclerView and a footer row.
 * inflate creates the tree, and bind collects the three views or throws naming the first missing
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ImageListBinding {
    private final LinearLayout rootView;
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final LinearLayout footer;

    private ImageListBinding(LinearLayout rootView, ImageView image, RecyclerView recyclerView, LinearLayout footer) {
        this.rootView = rootView;
        this.image = image;
        this.recyclerView = recyclerView;
        this.footer = footer;
    }

    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received.
        return this.rootView;
    }

    public static ImageListBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the root takes no layout params from a container.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ImageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflation, not by the inflater, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(2131558474, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ImageListBinding bind(View rootView) {
        // Each nested check sets id before its lookup, so a failure leaves id naming the view not
        // found. For example, a missing footer throws with the footer's resource name.
        int id = 2131362900;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = 2131363294;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = 2131363296;
                LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
                if (footer != null) {
                    return new ImageListBinding((LinearLayout)rootView, image, recyclerView, footer);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
