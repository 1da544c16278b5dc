/*
 * Holds direct references to a card's five required child text views, found once by resource id so
 * callers can use them without repeated lookups. bind searches the given view for each child in a
 * fixed order, stops at the first null and throws a NullPointerException naming that id, and
 * otherwise builds the holder through the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 {
    public final CardView cardView;
    public final TextView dateText;
    public final TextView descriptionText;
    public final TextView priceText;
    private final CardView rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    private CardItemBinding2(CardView rootView, TextView titleText, CardView cardView, TextView subtitleText, TextView dateText, TextView priceText, TextView descriptionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
    }

    public static CardItemBinding2 bind(View view) {
        // Seeded with the first lookup's id, so a missing titleText reaches the throw with no
        // branch of its own. Each later else branch overwrites it with the id that failed; a
        // missing subtitle, for example, leaves 2131362298 for the message.
        int id = 2131361942;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131361942);
        if (titleText != null) {
            // The passed view itself is cast to CardView and later given as both rootView and
            // cardView, so the two fields hold one object. A view of another type fails this cast
            // with ClassCastException.
            CardView rootView = (CardView) view;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131362298);
            if (subtitleText != null) {
                TextView dateText = (TextView) ViewBindings.findChildViewById(view, 2131364118);
                if (dateText != null) {
                    TextView priceText = (TextView) ViewBindings.findChildViewById(view, 2131364158);
                    if (priceText != null) {
                        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, 2131364171);
                        if (descriptionText != null) {
                            return new CardItemBinding2(rootView, titleText, rootView, subtitleText, dateText, priceText, descriptionText);
                        }
                        id = 2131364171;
                    } else {
                        id = 2131364158;
                    }
                } else {
                    id = 2131364118;
                }
            } else {
                id = 2131362298;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
