package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * View binding for refresh_list.xml.
 */
public final class RefreshListBinding {

    /**
     * The root is a LinearLayout, and the SwipeRefreshLayout is one of its descendants, not the
     * root. After bind, every field is non-null.
     */
    private final LinearLayout rootView;

    public final RelativeLayout emptyLayout;

    public final RecyclerView recycler;

    public final ImageView emptyIcon;

    public final TextView emptyText;

    public final SwipeRefreshLayout refreshLayout;



    /**
     * Arguments are positional and the order must match the call in bind. Each view here has its
     * own type, so a swap fails to compile.
     */
    private RefreshListBinding(LinearLayout rootView, RelativeLayout emptyLayout,
            RecyclerView recycler, ImageView emptyIcon, TextView emptyText,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.recycler = recycler;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
    }


    /**
     * Creates a new instance from an existing root view.
     *
     * @param rootView The root view.
     * @return A new binding instance
     * @throws NullPointerException if any required view is not found
     */
    public static RefreshListBinding bind(View rootView) {
        // Find each child view with explicit IDs using generated R class
        RelativeLayout _emptyLayout = ViewBindings.findChildViewById(rootView, R.id.empty_layout);
        // Lookups stop at the first missing ID and name only that one. The root itself is never
        // matched, so refresh_layout has to sit below the root LinearLayout.
        if (_emptyLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_layout));
        }

        RecyclerView _recycler = ViewBindings.findChildViewById(rootView, R.id.refresh_recycler);
        if (_recycler == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refresh_recycler));
        }

        ImageView _emptyIcon = ViewBindings.findChildViewById(rootView, R.id.empty_icon);
        if (_emptyIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_icon));
        }

        TextView _emptyText = ViewBindings.findChildViewById(rootView, R.id.refresh_empty_text);
        if (_emptyText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refresh_empty_text));
        }

        SwipeRefreshLayout _refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        if (_refreshLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refresh_layout));
        }

        // The LinearLayout cast runs after all five children are found, so a wrong root type
        // surfaces only when every child is present.
        return new RefreshListBinding((LinearLayout)rootView, _emptyLayout, _recycler, _emptyIcon,
                _emptyText, _refreshLayout);
    }


    /**
     * Inflates a new instance from layout resource.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent view group (optional).
     * @param attachToParent Whether to attach to parent.
     * @return A new binding instance
     */
    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the view is attached separately below. A null parent
        // drops the root's layout attributes.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        // parent must be non-null when attachToParent is true, and bind runs after addView, so a
        // missing child throws with the root already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root view.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
