package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * View binding for item_row.xml.
 */
public final class ItemRowBinding {

    /**
     * getRoot returns this object, and the actions field holds the same instance, since both come
     * from casting rootView.
     */
    private final LinearLayout rootView;

    public final LinearLayout contentLayout;

    public final TextView title;

    public final FrameLayout container;

    public final ImageView icon;

    public final ImageView arrow;

    public final LinearLayout actions;

    public final TextView subtitle;

    public final LinearLayout footer;

    public final TextView footerText;



    private ItemRowBinding(LinearLayout rootView, LinearLayout contentLayout, TextView title,
            FrameLayout container, ImageView icon, ImageView arrow,
            LinearLayout actions, TextView subtitle, LinearLayout footer,
            TextView footerText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.arrow = arrow;
        this.actions = actions;
        this.subtitle = subtitle;
        this.footer = footer;
        this.footerText = footerText;
    }


    /**
     * Creates a new instance from an existing root view.
     *
     * @param rootView The root view.
     * @return A new binding instance
     * @throws NullPointerException if any required view is not found
     */
    public static ItemRowBinding bind(View rootView) {
        // Find each child view with explicit IDs using generated R class
        LinearLayout _contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
        // Lookups run in order and stop at the first missing ID, which is the only one named in
        // the exception. The search covers descendants of rootView, never rootView itself.
        if (_contentLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_layout));
        }

        TextView _title = ViewBindings.findChildViewById(rootView, R.id.item_title);
        if (_title == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_title));
        }

        FrameLayout _container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (_container == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container));
        }

        ImageView _icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (_icon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
        }

        ImageView _arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
        if (_arrow == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.arrow));
        }

        // The actions layout is the root view itself
        LinearLayout _actions = (LinearLayout) rootView;

        // The cast just above throws ClassCastException for a root that is not a LinearLayout.
        // That only happens after content_layout, item_title, container, icon and arrow have all
        // been found.
        TextView _subtitle = ViewBindings.findChildViewById(rootView, R.id.item_subtitle);
        if (_subtitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_subtitle));
        }

        LinearLayout _footer = ViewBindings.findChildViewById(rootView, R.id.footer);
        if (_footer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.footer));
        }

        TextView _footerText = ViewBindings.findChildViewById(rootView, R.id.footer_text);
        if (_footerText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.footer_text));
        }

        // rootView and _actions are the same object, so changing one through either field affects
        // the other.
        return new ItemRowBinding((LinearLayout)rootView, _contentLayout, _title, _container, _icon,
                _arrow, _actions, _subtitle, _footer, _footerText);
    }


    /**
     * Inflates a new instance from layout resource.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent view group (optional).
     * @param attachToParent Whether to attach to parent.
     * @return A new binding instance
     */
    public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for that
        // parent from the root's layout attributes without adding the view. With a null parent
        // those attributes are dropped.
        View root = inflater.inflate(R.layout.item_row, parent, false);
        // parent must be non-null when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the exception is thrown with
        // the root already attached to parent.
        return bind(root);
    }

    /**
     * Inflates a new instance from layout resource without attaching to parent.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new binding instance
     */
    public static ItemRowBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's XML layout attributes are not applied, so the caller sets
        // layout params when it adds the view.
        return inflate(inflater, null, false);
    }

    /**
     * The root view.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
