/*
 * Binds nine descendant views of a layout whose root is a LinearLayout. They include a
 * RecyclerView, a SwipeRefreshLayout, three Buttons, an ImageView, a TextView, a LinearLayout and
 * a RelativeLayout. inflate and inflateWithParent inflate the layout resource and pass the root to
 * bind. bind looks up each id in a fixed order and calls the private constructor only if all nine
 * are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * {@link View} binding class for the layout with id 2131558646.
 */
public final class ListBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button actionButtonOne;

    @NonNull
    public final Button actionButtonTwo;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Only bind calls this, and only after all nine lookups have returned non-null views.
     */
    private ListBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout listLayout,
            @NonNull RelativeLayout emptyLayout, @NonNull Button retryButton,
            @NonNull RecyclerView recyclerView, @NonNull Button actionButtonOne,
            @NonNull Button actionButtonTwo, @NonNull ImageView iconImage,
            @NonNull TextView messageText, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootLayout = rootLayout;
        this.listLayout = listLayout;
        this.emptyLayout = emptyLayout;
        this.retryButton = retryButton;
        this.recyclerView = recyclerView;
        this.actionButtonOne = actionButtonOne;
        this.actionButtonTwo = actionButtonTwo;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Forwards unchanged to inflate and adds no checks of its own, so a null parent with
     * attachToParent true still fails at addView.
     */
    public static ListBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false for attach returns the layout's own root for bind. A non-null parent still
        // supplies layout params for that root.
        View root = inflater.inflate(2131558646, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent. Attachment happens before bind, so
            // a failing bind leaves the root inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks to the code after this block. The return inside is reached only
        // when every lookup found a view.
        missingId: {
            id = 2131362042;
            // findChildViewById searches rootView's descendants and returns null when no view has
            // the id. The result is cast to LinearLayout at this assignment, so a different view
            // class with this id throws ClassCastException.
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = 2131362237;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = 2131362260;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = 2131362280;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362979;
            Button actionButtonOne = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonOne == null) {
                break missingId;
            }

            id = 2131363232;
            Button actionButtonTwo = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonTwo == null) {
                break missingId;
            }

            // This id and the next match the values DashboardBinding uses for imageView and
            // textOne. Each binding searches only its own inflated tree, so the match does not
            // connect the two.
            id = 2131363277;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131363544;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131364211;
            // Looked up last, so if this view and any earlier one were both missing, the message
            // would name the earlier id.
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root of another class throws ClassCastException
            // here, after all nine lookups have succeeded.
            return new ListBinding((LinearLayout) rootView, listLayout, emptyLayout, retryButton,
                    recyclerView, actionButtonOne, actionButtonTwo, iconImage, messageText,
                    swipeRefresh);
        }
        // id still holds the failing lookup's value; getResourceName turns it into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
