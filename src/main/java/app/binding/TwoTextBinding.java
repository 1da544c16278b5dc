/*
 * Binds an existing LinearLayout tree to two text views and two containers found by id. There is
 * no inflate method, so the tree must come from elsewhere. bind returns a binding only if all four
 * children are present, and otherwise throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  private TwoTextBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull LinearLayout firstContainer,
      @NonNull LinearLayout secondContainer) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A null lookup breaks out of this block past the return, leaving id at the failing value for
    // the message below.
    missingId: {
      id = 2131363067;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363068;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131364212;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = 2131364263;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the four lookups, so a wrong root type
      // gives ClassCastException.
      return new TwoTextBinding((LinearLayout) rootView, firstText, secondText, firstContainer,
          secondContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
