/*
 * Looks up one title and three text views under a card root and keeps them in final fields, so
 * callers reach them without searching again. Its only entry point is bind, which takes a view
 * that is already inflated. bind builds the holder only when all four children are found;
 * otherwise it throws with the resource name of the first id that failed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

/**
 * A card layout with four text views
 */
public final class CardItemBinding3 {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  private CardItemBinding3(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView titleText, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @NonNull
  public static CardItemBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails here with
      // ClassCastException. cardView and rootView end up as the same object.
      CardView cardView = (CardView) rootView;

      id = 2131363234;
      // Ids are tried in ascending numeric order, so if textOne and textThree are both missing,
      // the message names textOne's id.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363955;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131364057;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131364171;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      return new CardItemBinding3((CardView) rootView, cardView, titleText, textOne, textTwo,
          textThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
