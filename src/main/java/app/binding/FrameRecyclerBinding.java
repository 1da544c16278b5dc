package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * View binding for empty_recycler_view.xml.
 */
public final class FrameRecyclerBinding {

    /**
     * The root is a FrameLayout, and emptyText, errorText and recycler are all required. There is
     * no one-argument inflate, so callers always pass a parent and an attach flag.
     */
    private final FrameLayout rootView;

    public final TextView emptyText;

    public final TextView errorText;

    public final RecyclerView recycler;



    private FrameRecyclerBinding(FrameLayout rootView, TextView emptyText, TextView errorText,
            RecyclerView recycler) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.recycler = recycler;
    }


    /**
     * Creates a new instance from an existing root view.
     *
     * @param rootView The root view.
     * @return A new binding instance
     * @throws NullPointerException if any required view is not found
     */
    public static FrameRecyclerBinding bind(View rootView) {
        // Find each child view with explicit IDs using generated R class
        TextView _emptyText = ViewBindings.findChildViewById(rootView, R.id.empty_text);
        // The first missing ID throws and names only itself. Lookups search descendants and never
        // match the root FrameLayout.
        if (_emptyText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_text));
        }

        TextView _errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
        if (_errorText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.error_text));
        }

        RecyclerView _recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
        if (_recycler == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler));
        }

        // The FrameLayout cast runs after all three lookups, so a wrong root type surfaces only
        // when every child exists.
        return new FrameRecyclerBinding((FrameLayout)rootView, _emptyText, _errorText, _recycler);
    }


    /**
     * Inflates a new instance from layout resource.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent view group (optional).
     * @param attachToParent Whether to attach to parent.
     * @return A new binding instance
     */
    public static FrameRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attaching. With a null parent, attachToParent must
        // be false, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.empty_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws with the root already attached.
        return bind(root);
    }

    /**
     * The root view.
     */
    public FrameLayout getRoot() {
        return rootView;
    }
}
