/*
 * Wraps the list_screen layout, whose root is a LinearLayout, and gives typed access to its two
 * RecyclerViews, toolbar, button, header, footer and profile views. inflate builds the view tree
 * from R.layout.list_screen, optionally adds it to a parent, and then hands the root to bind. bind
 * looks up all 16 children by ID and throws on the first one it cannot find. The private
 * constructor stores the results, and getRoot returns the root for use as a content view or list
 * item. The result is the same whether the caller starts from inflate or from an already inflated
 * root passed straight to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import app.R;

/**
 * View binding for list_screen.xml.
 */
public final class ListScreenBinding2 {

    /**
     * The root received by bind, cast to LinearLayout and returned unchanged by getRoot.
     */
    private final LinearLayout rootView;

    public final RecyclerView itemList;

    public final LinearLayout headerLayout;

    /**
     * A second RecyclerView, separate from itemList; each one is looked up under its own ID.
     */
    public final RecyclerView secondList;

    public final Button actionButton;

    public final LinearLayout footerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final LinearLayout infoLayout;

    /**
     * An appcompat Toolbar, so the cast in the lookup expects the androidx class and not the
     * platform one.
     */
    public final Toolbar toolbar;

    public final LinearLayout profileLayout;

    public final CircleImageView avatar;

    /**
     * Filled from ID avatar_small, the same ID CardItemBinding4 uses for its badge field.
     */
    public final CircleImageView avatarSmall;

    public final TextView name;

    public final TextView status;

    public final TextView phone;

    public final TextView bio;



    /**
     * Private, so instances only come from bind, where every argument has been checked for null.
     */
    private ListScreenBinding2(LinearLayout rootView, RecyclerView itemList, LinearLayout headerLayout,
            RecyclerView secondList, Button actionButton, LinearLayout footerLayout,
            TextView titleText, TextView subtitleText, LinearLayout infoLayout, Toolbar toolbar,
            LinearLayout profileLayout, CircleImageView avatar, CircleImageView avatarSmall,
            TextView name, TextView status, TextView phone, TextView bio) {
        // Straight field copies; null checks have already been done in bind.
        this.rootView = rootView;
        this.itemList = itemList;
        this.headerLayout = headerLayout;
        this.secondList = secondList;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.toolbar = toolbar;
        this.profileLayout = profileLayout;
        this.avatar = avatar;
        this.avatarSmall = avatarSmall;
        this.name = name;
        this.status = status;
        this.phone = phone;
        this.bio = bio;
    }


    /**
     * Creates a new instance from an existing root view.
     *
     * @param rootView The root view.
     * @return A new binding instance
     * @throws NullPointerException if any required view is not found
     */
    public static ListScreenBinding2 bind(View rootView) {
        // Find each child view with explicit IDs using generated R class
        RecyclerView _itemList = ViewBindings.findChildViewById(rootView, R.id.item_list);
        // Each lookup is followed by its own check, in field order, and the first absent ID stops
        // the whole bind.
        if (_itemList == null) {
            // The message uses getResourceName so that it names the XML ID, for example ending in
            // id/item_list, instead of an integer.
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_list));
        }

        LinearLayout _headerLayout = ViewBindings.findChildViewById(rootView, R.id.header_layout);
        if (_headerLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_layout));
        }

        RecyclerView _secondList = ViewBindings.findChildViewById(rootView, R.id.second_list);
        if (_secondList == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.second_list));
        }

        Button _actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
        if (_actionButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_button));
        }

        LinearLayout _footerLayout = ViewBindings.findChildViewById(rootView, R.id.footer_layout);
        if (_footerLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.footer_layout));
        }

        // Uses ID title_text, the same ID CardItemBinding4 reads for its caption field.
        TextView _titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (_titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
        }

        TextView _subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
        if (_subtitleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle_text));
        }

        LinearLayout _infoLayout = ViewBindings.findChildViewById(rootView, R.id.info_layout);
        if (_infoLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.info_layout));
        }

        // The result is typed as Toolbar by the generic findChildViewById, so a view with this ID
        // of another class fails with ClassCastException here, not with the null check.
        Toolbar _toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (_toolbar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }

        LinearLayout _profileLayout = ViewBindings.findChildViewById(rootView, R.id.profile_layout);
        if (_profileLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.profile_layout));
        }

        // Both avatar views are CircleImageView and use the IDs avatar and avatar_small.
        CircleImageView _avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (_avatar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatar));
        }

        CircleImageView _avatarSmall = ViewBindings.findChildViewById(rootView, R.id.avatar_small);
        if (_avatarSmall == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatar_small));
        }

        TextView _name = ViewBindings.findChildViewById(rootView, R.id.name);
        if (_name == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.name));
        }

        // Uses ID status, shared with the status field of CardItemBinding4.
        TextView _status = ViewBindings.findChildViewById(rootView, R.id.status);
        if (_status == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.status));
        }

        TextView _phone = ViewBindings.findChildViewById(rootView, R.id.phone);
        if (_phone == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.phone));
        }

        TextView _bio = ViewBindings.findChildViewById(rootView, R.id.bio);
        if (_bio == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bio));
        }

        // The root is cast last, after every child has been found, so a non-LinearLayout root
        // fails with ClassCastException only at this point.
        return new ListScreenBinding2((LinearLayout)rootView, _itemList, _headerLayout, _secondList,
                _actionButton, _footerLayout, _titleText, _subtitleText, _infoLayout, _toolbar,
                _profileLayout, _avatar, _avatarSmall, _name, _status, _phone, _bio);
    }


    /**
     * Inflates a new instance from layout resource.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent view group (optional).
     * @param attachToParent Whether to attach to parent.
     * @return A new binding instance
     */
    public static ListScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from the
        // parent's type without attaching it. The return value is then the inflated root itself,
        // not the parent.
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            // Attaching happens before bind, so if a required child is absent the exception is
            // thrown with the root already added to the parent.
            parent.addView(root);
        }
        // Both inflate paths end here, so inflated and externally supplied roots go through the
        // same checks.
        return bind(root);
    }

    /**
     * Inflates a new instance from layout resource without attaching to parent.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new binding instance
     */
    public static ListScreenBinding2 inflate(LayoutInflater inflater) {
        // With a null parent, the inflater creates no LayoutParams for the root, so the XML root's
        // layout_ attributes take effect only once it is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * The root view.
     */
    public LinearLayout getRoot() {
        // Returns the same LinearLayout every time; it is fixed at construction.
        return rootView;
    }
}
