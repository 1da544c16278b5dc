/*
 * Wraps a layout rooted at a RelativeLayout with a single ImageView child. inflate or
 * inflateWithParent creates it from a layout resource, and bind checks that the image view exists
 * before returning the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

public final class ImageItemBinding {

    private final RelativeLayout root;

    public final ImageView imageView;

    private ImageItemBinding(RelativeLayout root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * With one lookup there is no chain: a missing image view throws at once with its resource
     * name, and the root is cast to RelativeLayout only after the child is found.
     */
    public static ImageItemBinding bind(View view) {
        int id = 2131362802;

        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        return new ImageItemBinding((RelativeLayout) view, imageView);
    }

    public static ImageItemBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static ImageItemBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558506, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
