/*
 * Binds a LinearLayout root to thirty-two required child views, found by id, and keeps them in
 * final fields for callers to read. bind looks the children up one at a time and passes them to
 * the private constructor once all are found. The first absent child ends the search with an
 * exception. The constructor also fills six extra fields that are never looked up. Each is a
 * second name for a view already stored, so both names refer to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final LinearLayout bodyRow;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final LinearLayout leftRow;
  /**
   * Same object as leftRow; no separate lookup backs it.
   */
  public final LinearLayout colorStrip;

  @NonNull
  public final LinearLayout rightRow;

  @NonNull
  public final TextView badgeText;
  /**
   * Same TextView as badgeText.
   */
  public final TextView upToText;

  @NonNull
  public final LinearLayout badgeRow;
  /**
   * Same LinearLayout as badgeRow.
   */
  public final LinearLayout uptoRow;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout statusRow;

  @NonNull
  public final TextView detailText;
  /**
   * Declared as a TextView because it aliases detailText, as infoRow below also does, so all three
   * names point to one view.
   */
  public final TextView middleRow;
  public final TextView infoRow;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final LinearLayout contentRow;
  /**
   * Same LinearLayout as contentRow.
   */
  public final LinearLayout winnerRow;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Takes the thirty-two found views in the order bind looked them up and stores each one. It then
   * derives the six aliases from those stored fields without any further lookup.
   */
  private DetailPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull LinearLayout headerRow, @NonNull LinearLayout bodyRow,
      @NonNull TextView captionText, @NonNull TextView subtitleText, @NonNull TextView footerText,
      @NonNull FrameLayout imageFrame, @NonNull ImageView icon, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout actionRow, @NonNull Button actionButton, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull TextView noteText, @NonNull TextView extraText,
      @NonNull LinearLayout leftRow, @NonNull LinearLayout rightRow, @NonNull TextView badgeText,
      @NonNull LinearLayout badgeRow, @NonNull TextView timeText, @NonNull LinearLayout topRow,
      @NonNull LinearLayout bottomRow, @NonNull TextView statusText,
      @NonNull LinearLayout statusRow, @NonNull TextView detailText,
      @NonNull LinearLayout detailRow, @NonNull RelativeLayout overlayLayout,
      @NonNull RelativeLayout footerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleLabel, @NonNull LinearLayout contentRow,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.headerRow = headerRow;
    this.bodyRow = bodyRow;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.imageFrame = imageFrame;
    this.icon = icon;
    this.progressBar = progressBar;
    this.actionRow = actionRow;
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.extraText = extraText;
    this.leftRow = leftRow;
    // Each alias copies the reference from the field assigned just above, so it must stay after
    // that assignment. The alias and its source are then one view, and a change made through
    // either name shows in both.
    this.colorStrip = this.leftRow;
    this.rightRow = rightRow;
    this.badgeText = badgeText;
    this.upToText = this.badgeText;
    this.badgeRow = badgeRow;
    this.uptoRow = this.badgeRow;
    this.timeText = timeText;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.statusText = statusText;
    this.statusRow = statusRow;
    this.detailText = detailText;
    // Both middleRow and infoRow take detailText, giving that single TextView three field names.
    this.middleRow = this.detailText;
    this.infoRow = this.detailText;
    this.detailRow = detailRow;
    this.overlayLayout = overlayLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleLabel = subtitleLabel;
    this.contentRow = contentRow;
    this.winnerRow = this.contentRow;
    this.rootLayout = rootLayout;
  }

  /**
   * rootView must already hold every child, because nothing is inflated here. Returns only when
   * all thirty-two lookups succeed. Otherwise it throws a NullPointerException naming the first
   * id, in written order, that found no view.
   */
  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A null result breaks out of this labelled block past the return, with id still holding the
    // value just tried.
    missingId: {
      id = 2131362033;
      // findChildViewById returns null for an absent child. A child of a different type throws
      // ClassCastException at the assignment instead of being reported as missing.
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362041;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = 2131362043;
      LinearLayout bodyRow = ViewBindings.findChildViewById(rootView, id);
      if (bodyRow == null) {
        break missingId;
      }

      id = 2131362209;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362315;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362367;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362368;
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = 2131362822;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362846;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363040;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = 2131363060;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363061;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363062;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363063;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131363064;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = 2131363065;
      LinearLayout leftRow = ViewBindings.findChildViewById(rootView, id);
      if (leftRow == null) {
        break missingId;
      }

      id = 2131363066;
      LinearLayout rightRow = ViewBindings.findChildViewById(rootView, id);
      if (rightRow == null) {
        break missingId;
      }

      id = 2131363167;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131363168;
      LinearLayout badgeRow = ViewBindings.findChildViewById(rootView, id);
      if (badgeRow == null) {
        break missingId;
      }

      id = 2131363225;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363463;
      LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = 2131363488;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = 2131363944;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363945;
      LinearLayout statusRow = ViewBindings.findChildViewById(rootView, id);
      if (statusRow == null) {
        break missingId;
      }

      id = 2131364076;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // detailRow is checked before overlayLayout even though its id is the larger. If both are
      // absent, the message therefore names detailRow's id.
      id = 2131364204;
      LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = 2131364195;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = 2131364225;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131364253;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364316;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = 2131364317;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = 2131364318;
      // The last lookup returns a ConstraintLayout stored as rootLayout. It is found by id beneath
      // rootView and is a different object from the LinearLayout root passed in.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup passes, so a root of another type
      // throws ClassCastException here, not the missing-view error.
      return new DetailPanelBinding((LinearLayout) rootView, headerText, headerRow, bodyRow,
          captionText, subtitleText, footerText, imageFrame, icon, progressBar, actionRow,
          actionButton, labelText, valueText, noteText, extraText, leftRow, rightRow, badgeText,
          badgeRow, timeText, topRow, bottomRow, statusText, statusRow, detailText, detailRow,
          overlayLayout, footerLayout, titleText, subtitleLabel, contentRow, rootLayout);
    }
    // Resolves the id left by the failing check to its resource name, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
