/*
 * Wraps a card layout whose root is a CardView and exposes 18 of its child views (text fields,
 * their enclosing LinearLayouts and two CircleImageViews) as public final fields. The only way to
 * get an instance is the static bind, which looks up each child by resource ID under a given root,
 * throws as soon as one is absent, and then passes everything to the private constructor. An
 * instance therefore always holds a non-null reference for every field. Nothing in the class
 * changes after construction, so callers read the fields directly to fill the card.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import app.R;

/**
 * View binding for a card item layout with a {@link CardView} root.
 */
public final class CardItemBinding4 {

    /**
     * The root passed to bind, cast to CardView; every other field was found by searching beneath
     * this view.
     */
    private final CardView rootView;

    public final TextView title;

    public final LinearLayout titleLayout;

    public final TextView subtitle;

    public final LinearLayout subtitleLayout;

    /**
     * Filled from the view with ID title_text, not from an ID named after the field.
     */
    public final TextView caption;

    public final LinearLayout captionLayout;

    public final TextView label;

    /**
     * Filled from the view with ID info_layout.
     */
    public final LinearLayout labelLayout;

    public final TextView price;

    public final TextView quantity;

    public final TextView total;

    public final LinearLayout totalLayout;

    public final TextView note;

    public final TextView detail;

    public final CircleImageView avatar;

    /**
     * Filled from the view with ID avatar_small, so it is a separate view from avatar, which uses
     * ID avatar.
     */
    public final CircleImageView badge;

    public final TextView status;

    public final LinearLayout statusLayout;



    /**
     * Private so that bind is the only caller, which guarantees every argument has already passed
     * its null check.
     */
    private CardItemBinding4(CardView rootView, TextView title, LinearLayout titleLayout,
            TextView subtitle, LinearLayout subtitleLayout, TextView caption,
            LinearLayout captionLayout, TextView label, LinearLayout labelLayout,
            TextView price, TextView quantity, TextView total, LinearLayout totalLayout, TextView note,
            TextView detail, CircleImageView avatar, CircleImageView badge,
            TextView status, LinearLayout statusLayout) {
        // Plain assignments with no checks; bind has already rejected any null child before
        // reaching here.
        this.rootView = rootView;
        this.title = title;
        this.titleLayout = titleLayout;
        this.subtitle = subtitle;
        this.subtitleLayout = subtitleLayout;
        this.caption = caption;
        this.captionLayout = captionLayout;
        this.label = label;
        this.labelLayout = labelLayout;
        this.price = price;
        this.quantity = quantity;
        this.total = total;
        this.totalLayout = totalLayout;
        this.note = note;
        this.detail = detail;
        this.avatar = avatar;
        this.badge = badge;
        this.status = status;
        this.statusLayout = statusLayout;
    }


    /**
     * Creates a new instance from an existing root view.
     *
     * @param rootView The root view.
     * @return A new binding instance
     * @throws NullPointerException if any required view is not found
     */
    public static CardItemBinding4 bind(View rootView) {
        // Find each child view with explicit IDs using generated R class
        TextView _title = ViewBindings.findChildViewById(rootView, R.id.title);
        // Lookups run in the same order as the fields. The first ID that cannot be found throws at
        // once, so the IDs after it are never searched.
        if (_title == null) {
            // getResourceName turns the int ID into its full resource name, so the message ends in
            // something like id/title rather than a raw number.
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }

        // Each layout is checked separately from its text view, so a layout file that has the text
        // but not its wrapper still fails here.
        LinearLayout _titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
        if (_titleLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_layout));
        }

        TextView _subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
        if (_subtitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle));
        }

        LinearLayout _subtitleLayout = ViewBindings.findChildViewById(rootView, R.id.subtitle_layout);
        if (_subtitleLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle_layout));
        }

        // Uses ID title_text for the caption field.
        TextView _caption = ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (_caption == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
        }

        LinearLayout _captionLayout = ViewBindings.findChildViewById(rootView, R.id.caption_layout);
        if (_captionLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.caption_layout));
        }

        TextView _label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (_label == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label));
        }

        // Uses ID info_layout for the labelLayout field.
        LinearLayout _labelLayout = ViewBindings.findChildViewById(rootView, R.id.info_layout);
        if (_labelLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.info_layout));
        }

        TextView _price = ViewBindings.findChildViewById(rootView, R.id.price);
        if (_price == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.price));
        }

        TextView _quantity = ViewBindings.findChildViewById(rootView, R.id.quantity);
        if (_quantity == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.quantity));
        }

        TextView _total = ViewBindings.findChildViewById(rootView, R.id.total);
        if (_total == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.total));
        }

        LinearLayout _totalLayout = ViewBindings.findChildViewById(rootView, R.id.total_layout);
        if (_totalLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.total_layout));
        }

        TextView _note = ViewBindings.findChildViewById(rootView, R.id.note);
        if (_note == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.note));
        }

        TextView _detail = ViewBindings.findChildViewById(rootView, R.id.detail);
        if (_detail == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detail));
        }

        CircleImageView _avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (_avatar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatar));
        }

        // Uses ID avatar_small for the badge field.
        CircleImageView _badge = ViewBindings.findChildViewById(rootView, R.id.avatar_small);
        if (_badge == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatar_small));
        }

        TextView _status = ViewBindings.findChildViewById(rootView, R.id.status);
        if (_status == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.status));
        }

        LinearLayout _statusLayout = ViewBindings.findChildViewById(rootView, R.id.status_layout);
        if (_statusLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.status_layout));
        }

        // The cast to CardView happens only after all 18 children have been found. A root of any
        // other type therefore gets past every lookup and then fails here with ClassCastException
        // instead of NullPointerException.
        return new CardItemBinding4((CardView)rootView, _title, _titleLayout, _subtitle, _subtitleLayout,
                _caption, _captionLayout, _label, _labelLayout, _price, _quantity, _total, _totalLayout,
                _note, _detail, _avatar, _badge, _status, _statusLayout);
    }
}
