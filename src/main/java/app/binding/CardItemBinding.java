/*
 * Binds a card layout's already-inflated view tree by finding its avatar and four text views by id
 * and keeping them as final fields. bind is the only way to build one: it returns a binding with
 * every child field non-null, or throws naming the first view it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mikhaellopez.circularimageview.CircularImageView;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding{
    private final CardView rootView;
    public final CircularImageView avatar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView footerText;

    private CardItemBinding(CardView rootView, CircularImageView avatar, TextView titleText, TextView subtitleText, TextView detailText, TextView footerText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
    public static CardItemBinding bind(View rootView) {
        // Each lookup runs only if the one before it succeeded, and id is updated before each
        // lookup, so on failure it holds the missing view's id. For example, if subtitleText is
        // absent, id is left at the subtitle id and footerText is never searched.
        int id = 2131363424;
        CircularImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = 2131363425;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = 2131363427;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = 2131363428;
                    TextView detailText = ViewBindings.findChildViewById(rootView, id);
                    if (detailText != null) {
                        id = 2131363615;
                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                        if (footerText != null) {
                            // rootView must be a CardView, or this cast throws ClassCastException.
                            return new CardItemBinding((CardView)rootView, avatar, titleText, subtitleText, detailText, footerText);
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
