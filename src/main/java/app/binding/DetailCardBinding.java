/*
 * Binds an already inflated detail card with twelve children: nine texts, two images and a nested
 * row. bind walks them in declared order and stops at the first missing one to throw a
 * NullPointerException with its resource name. Otherwise it returns a binding whose root is the
 * card cast to LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for R.layout.detail_card, the upcoming match card: values,
     captions and the two team images.
 */
public final class DetailCardBinding {
  /**
   * Private with no getter here, so only the twelve children are reachable from a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView caption1;

  @NonNull
  public final TextView caption2;

  @NonNull
  public final TextView caption3;

  @NonNull
  public final TextView caption4;

  @NonNull
  public final TextView caption5;

  @NonNull
  public final TextView caption6;

  @NonNull
  public final TextView label3;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badge;

  /**
   * row2 is a LinearLayout container, so callers can change the row as a whole through this one
   * field.
   */
  @NonNull
  public final LinearLayout row2;

  /**
   * Only bind calls this constructor, after all twelve lookups have succeeded.
   */
  private DetailCardBinding(@NonNull LinearLayout rootView, @NonNull TextView value1,
      @NonNull TextView value2, @NonNull TextView caption1, @NonNull TextView caption2,
      @NonNull TextView caption3, @NonNull TextView caption4, @NonNull TextView caption5,
      @NonNull TextView caption6, @NonNull TextView label3, @NonNull ImageView thumbnail,
      @NonNull ImageView badge, @NonNull LinearLayout row2) {
    this.rootView = rootView;
    this.value1 = value1;
    this.value2 = value2;
    this.caption1 = caption1;
    this.caption2 = caption2;
    this.caption3 = caption3;
    this.caption4 = caption4;
    this.caption5 = caption5;
    this.caption6 = caption6;
    this.label3 = label3;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.row2 = row2;
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error names the first missing view.
    int id;
    // Texts are checked first, value1 through label3, then the two images and finally row2. That
    // order decides which id the error names when several are missing: with caption2 and badge
    // both absent, the message names caption2.
    missingId: {
      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.caption1;
      TextView caption1 = ViewBindings.findChildViewById(rootView, id);
      if (caption1 == null) {
        break missingId;
      }

      id = R.id.caption2;
      TextView caption2 = ViewBindings.findChildViewById(rootView, id);
      if (caption2 == null) {
        break missingId;
      }

      id = R.id.caption3;
      TextView caption3 = ViewBindings.findChildViewById(rootView, id);
      if (caption3 == null) {
        break missingId;
      }

      id = R.id.caption4;
      TextView caption4 = ViewBindings.findChildViewById(rootView, id);
      if (caption4 == null) {
        break missingId;
      }

      id = R.id.caption5;
      TextView caption5 = ViewBindings.findChildViewById(rootView, id);
      if (caption5 == null) {
        break missingId;
      }

      id = R.id.caption6;
      TextView caption6 = ViewBindings.findChildViewById(rootView, id);
      if (caption6 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.row2;
      // A view under row2 that is not a LinearLayout fails with a ClassCastException at this
      // assignment, because findChildViewById casts to the requested type.
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout as well, so the card layout's root element must be one.
      return new DetailCardBinding((LinearLayout) rootView, value1, value2, caption1, caption2,
          caption3, caption4, caption5, caption6, label3, thumbnail, badge, row2);
    }
    // Runs only after a break; getResourceName itself throws Resources.NotFoundException for an id
    // the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
