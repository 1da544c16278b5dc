/*
 * Gives typed references to the profile_card layout, whose root is a CardView. Only bind exists
 * here, so the caller inflates the layout itself, for example in a list row. bind looks up avatar,
 * name and email in that order and throws NullPointerException naming the first one missing. The
 * card field is the root itself, not a looked-up child.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for R.layout.profile_card, the payment method card: name, rate and icon.
 */
public final class ProfileCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView email;

  private ProfileCardBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView avatar, @NonNull TextView name, @NonNull TextView email) {
    this.rootView = rootView;
    this.card = card;
    this.avatar = avatar;
    this.name = name;
    this.email = email;
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error names the first missing view.
    int id;
    // A missing view breaks out of this labeled block with id left on it.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The same root object is passed twice, so rootView and card are one CardView. A root of
      // another type throws ClassCastException.
      return new ProfileCardBinding((CardView) rootView, (CardView) rootView, avatar, name, email);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
