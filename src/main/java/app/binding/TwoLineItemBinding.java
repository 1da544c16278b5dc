/*
 * Keeps references to the two TextViews of a list-item layout rooted at a LinearLayout. bind finds
 * both under the given root and throws a NullPointerException naming the first one that is
 * missing. When both are found, it passes them to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class TwoLineItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private TwoLineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * With two lookups, the message names the title view's resource if it is absent, otherwise the
   * subtitle's. The second lookup never runs when the first fails.
   */
  @NonNull
  public static TwoLineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362945;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362946;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only when both views exist, so a root of another type
      // fails with ClassCastException here.
      return new TwoLineItemBinding((LinearLayout) rootView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
