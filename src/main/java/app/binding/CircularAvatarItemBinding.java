/*
 * Binds an inflated LinearLayout root to its CircularImageView and its label TextView through the
 * static bind method. bind returns a holder only when both children are found and otherwise
 * throws, naming the missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * The layout containing the circular imagery with a label
 */
public final class CircularAvatarItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView avatarImage;

  @NonNull
  public final TextView nameText;

  private CircularAvatarItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView avatarImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  @NonNull
  public static CircularAvatarItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = 2131364163;
      // If a child is found under this id but has another view type, the cast throws
      // ClassCastException and the missing-view message is never reached.
      CircularImageView avatarImage = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131364166;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups succeed, so a root that is not a
      // LinearLayout fails last.
      return new CircularAvatarItemBinding((LinearLayout) rootView, avatarImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
