/*
 * Binds a row whose root is a LinearLayout, keeping its avatar and label found by id. bind returns
 * the binding, or throws naming the missing view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

import androidx.viewbinding.ViewBindings;

public final class CircularItemBinding {
    private final LinearLayout rootView;
    public final CircularImageView avatar;
    public final LinearLayout row;
    public final TextView label;

    private CircularItemBinding(LinearLayout rootView, CircularImageView avatar, LinearLayout row, TextView label) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.row = row;
        this.label = label;
    }

    public static CircularItemBinding bind(View rootView) {
        int id = 2131362854;
        CircularImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            // The root is cast to LinearLayout and stored both as the root and as the row field,
            // so both refer to the same view. The cast throws ClassCastException if the root has
            // another type.
            LinearLayout row = (LinearLayout)rootView;
            id = 2131363243;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                return new CircularItemBinding(row, avatar, row, label);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
