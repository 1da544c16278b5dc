/*
 * Keeps references to the content layout, title, round avatar image and two info texts of a
 * list-item layout rooted at a LinearLayout. bind looks each of the five views up under the root
 * in a fixed order. On the first one that is missing, it reports that view's resource name through
 * a NullPointerException. Otherwise it passes all five to the private constructor, which only
 * stores them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;

public final class CircularItemBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The CircularImageView class comes from the com.mikhaellopez library. Assigning the generic
   * result of findChildViewById to this type means a view of any other class under that id fails
   * with ClassCastException rather than returning null.
   */
  @NonNull
  public final CircularImageView avatarImage;

  @NonNull
  public final TextView firstInfoText;

  @NonNull
  public final TextView secondInfoText;

  /**
   * The argument order at the return in bind must match this parameter list. titleText,
   * firstInfoText and secondInfoText share a type, so swapping them would not be caught at compile
   * time.
   */
  private CircularItemBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
      @NonNull CircularImageView avatarImage, @NonNull TextView firstInfoText,
      @NonNull TextView secondInfoText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.firstInfoText = firstInfoText;
    this.secondInfoText = secondInfoText;
  }

  /**
   * Each of the five lookups must succeed before any object is built, so a caller never receives a
   * partly filled instance. A missing view produces a NullPointerException whose message carries
   * that view's resource name.
   */
  @NonNull
  public static CircularItemBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131363054;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363429;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363430;
      CircularImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363434;
      TextView firstInfoText = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoText == null) {
        break missingId;
      }

      id = 2131363509;
      TextView secondInfoText = ViewBindings.findChildViewById(rootView, id);
      if (secondInfoText == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only here, after every child has been found. A root of
      // another type therefore fails with ClassCastException, not with the missing-view message.
      return new CircularItemBinding2((LinearLayout) rootView, contentLayout, titleText,
          avatarImage, firstInfoText, secondInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
