/*
 * Keeps references to five child views of a card-shaped layout so callers can reach them without
 * searching the tree again. An instance can only be made by bind, which looks each view up under a
 * given root and hands the results to the private constructor, which stores them. There is no
 * inflate method here, so the caller must already own an inflated root view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

public final class CardSummaryBinding {
  /**
   * The root as passed to bind, cast to CardView. If the root is some other kind of View, bind
   * throws ClassCastException, but only after all five child lookups have succeeded.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  /**
   * Parameters come in the same order as the arguments at the return in bind. Four of the five
   * children share two types, so a swapped pair still compiles and would quietly put a view in the
   * wrong field.
   */
  private CardSummaryBinding(@NonNull CardView rootView, @NonNull ImageView leadingIcon,
      @NonNull ImageView trailingIcon, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView tertiaryText) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  /**
   * Searches under rootView in a fixed order and leaves the labelled block at the first view that
   * is absent, so only that one is reported even if later ones are missing too. For example, if
   * leadingIcon is found but trailingIcon is not, id still holds the value set just before the
   * trailingIcon lookup when the block is left.
   */
  @NonNull
  public static CardSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362884;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = 2131363069;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = 2131363070;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131363071;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131363072;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      return new CardSummaryBinding((CardView) rootView, leadingIcon, trailingIcon, primaryText,
          secondaryText, tertiaryText);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
