/*
 * Holds typed references to the fourteen descendant views of one inflated layout whose root is a
 * LinearLayout, so callers use fields instead of repeated id lookups. Instances come only from
 * bind, which inflate and inflateWithParent call after inflating the layout resource. bind looks
 * each child up by resource id in a fixed order and calls the private constructor only when every
 * lookup succeeds. If any child is absent, bind throws a NullPointerException naming the first
 * missing id, so a constructed binding never holds a null view. The fields are final and set once,
 * and the class keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * {@link View} binding class for the layout with id 2131558649.
 */
public final class DashboardBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerOne;

    @NonNull
    public final RecyclerView recyclerTwo;

    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    /**
     * Only bind calls this, after checking that each argument is non-null. rootLayout is the
     * inflated root itself, cast to LinearLayout, and every other argument is a descendant found
     * under it.
     */
    private DashboardBinding(@NonNull LinearLayout rootLayout, @NonNull Button button,
            @NonNull RecyclerView recyclerOne, @NonNull RecyclerView recyclerTwo,
            @NonNull CardView cardOne, @NonNull CardView cardTwo, @NonNull LinearLayout layoutOne,
            @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree,
            @NonNull ImageView imageView, @NonNull TextView textOne,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textTwo,
            @NonNull TextView textThree, @NonNull TextView textFour) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.imageView = imageView;
        this.textOne = textOne;
        this.swipeRefresh = swipeRefresh;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    /**
     * Returns the same view object that inflate produced. When inflate was not asked to attach it,
     * the caller is responsible for placing it in a container.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Forwards unchanged to inflate, so the same rules apply: a true attachToParent needs a
     * non-null parent, because inflate calls parent.addView on it.
     */
    public static DashboardBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent);
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attach makes LayoutInflater return the layout's own root rather than
        // parent. With a non-null parent the root still gets layout params generated from that
        // parent; a null parent leaves them unset.
        View root = inflater.inflate(2131558649, parent, false);
        // Attaching here, after inflation, keeps root as the value handed to bind. When
        // attachToParent is true and parent is null, addView fails with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind may throw if the inflated layout lacks a required child. When attachToParent was
        // true, root has already been added to parent by that point and stays there.
        return bind(root);
    }

    @NonNull
    public static DashboardBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the constructor call and
        // falling through to the exception below. Reaching the return means all fourteen lookups
        // found a view.
        missingId: {
            id = 2131361919;
            // findChildViewById searches rootView's descendants for the id and returns null when
            // none matches. The result is cast to the declared type at this assignment, so a view
            // of another class with this id fails with ClassCastException rather than taking the
            // missing-id path.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Lookups run in the listed order. If both the button and this RecyclerView were
            // absent, the exception would name the button's id, because it is tried first.
            id = 2131361923;
            RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOne == null) {
                break missingId;
            }

            id = 2131361924;
            RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTwo == null) {
                break missingId;
            }

            id = 2131362485;
            CardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = 2131362486;
            CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = 2131363010;
            LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = 2131363050;
            LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = 2131363237;
            LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            // This id and the one used for textOne are the same values ListBinding looks up for
            // iconImage and messageText. Each class searches only the tree it is given, so the
            // shared values do not link the two bindings.
            id = 2131363277;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363544;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131363783;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = 2131363837;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131363839;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = 2131364296;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            // The root itself is not looked up but cast directly. A root that is not a
            // LinearLayout throws ClassCastException here, after all child lookups have passed.
            return new DashboardBinding((LinearLayout) rootView, button, recyclerOne, recyclerTwo,
                    cardOne, cardTwo, layoutOne, layoutTwo, layoutThree, imageView, textOne,
                    swipeRefresh, textTwo, textThree, textFour);
        }
        // getResourceName expands the failing id into its full package:type/entry name for the
        // message. An id with no resource behind it would make this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of inflate and bind never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
