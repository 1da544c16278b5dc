/*
 * Wraps a LinearLayout-rooted card in typed, final references to its ten required children. The
 * constructor is private, so the static bind method is the only way to get an instance. It looks
 * each child up by id beneath an existing root, then either hands all of them to the constructor
 * or throws at the first one that is absent. Nothing is read again later, so a binding reflects
 * the tree as it stood when it was bound.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class CardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerRow;

  private CardBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull Button actionButton, @NonNull TextView subtitleText,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout firstRow,
      @NonNull TextView valueText, @NonNull LinearLayout secondRow, @NonNull TextView captionText,
      @NonNull TextView footerText, @NonNull LinearLayout footerRow) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.firstRow = firstRow;
    this.valueText = valueText;
    this.secondRow = secondRow;
    this.captionText = captionText;
    this.footerText = footerText;
    this.footerRow = footerRow;
  }

  /**
   * Nothing is inflated here, so rootView must already contain the card's children. The written
   * order of the lookups decides which id the error names when several children are absent.
   */
  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A null lookup breaks out of this labelled block past the return, which leaves id holding the
    // value just tried for the code below the block.
    missingId: {
      id = 2131362025;
      // findChildViewById yields null when no child has the id. A child of another type instead
      // fails with ClassCastException at this assignment.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363052;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363061;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363065;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363066;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131363395;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363463;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131363625;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363630;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131364318;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new CardBinding((LinearLayout) rootView, titleText, actionButton, subtitleText,
          contentLayout, firstRow, valueText, secondRow, captionText, footerText, footerRow);
    }
    // Turns the numeric id into its resource name for the message, so the failure names the view
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
