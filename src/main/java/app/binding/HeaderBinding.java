/*
 * Binds the three TextViews of a layout whose root is a CoordinatorLayout and exposes them as
 * final fields. Both inflate overloads inflate the layout resource and delegate to bind. bind
 * looks up the three ids in order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

/**
 * {@link View} binding class for the layout with id 2131558454.
 */
public final class HeaderBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView actionText;

    private HeaderBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView titleText,
            @NonNull TextView messageText, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558454, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly. The view is attached before bind runs, so a failing bind leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131361900;
            // The found view is cast to TextView at this assignment; a view of an unrelated class
            // with this id throws ClassCastException instead of breaking out.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131361901;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131362247;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a CoordinatorLayout. Any other root class
            // throws ClassCastException here, after the three lookups have succeeded.
            return new HeaderBinding((CoordinatorLayout) rootView, titleText, messageText,
                    actionText);
        }
        // id still holds the value of the lookup that returned null, so the message names the
        // missing TextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
