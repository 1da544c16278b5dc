/*
 * Binds an already inflated league row holding fifteen child views: mostly texts, plus a progress
 * bar and a join button. bind looks them up in a fixed order, from the title to the join button.
 * It throws a NullPointerException naming the first one absent. Otherwise it builds the binding
 * with the root cast to LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for R.layout.layout_upcoming_json2, the league row of the league list: fees, prizes,
     spots and the join action.
 */
public final class ContestItemBinding2 {
  /**
   * The root is kept private and this class offers no getter for it, so callers reach only the
   * fifteen children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView entryFeeText;

  @NonNull
  public final TextView prizeText;

  @NonNull
  public final TextView maxTeamsText;

  @NonNull
  public final TextView contestSizeText;

  @NonNull
  public final TextView prizeAmountText;

  @NonNull
  public final TextView spotsText;

  @NonNull
  public final TextView spotsLeftText;

  @NonNull
  public final TextView spotsTotalText;

  @NonNull
  public final TextView detailsText;

  /**
   * progressBar and joinButtonView are the two fields not typed as TextView.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView typeText;

  /**
   * badgeView is a TextView, so the layout must place a text view under badge_view.
   */
  @NonNull
  public final TextView badgeView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final Button joinButtonView;

  /**
   * Private so instances come only from bind, which passes a found view for every argument.
   */
  private ContestItemBinding2(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView entryFeeText, @NonNull TextView prizeText, @NonNull TextView maxTeamsText,
      @NonNull TextView contestSizeText, @NonNull TextView prizeAmountText,
      @NonNull TextView spotsText, @NonNull TextView spotsLeftText,
      @NonNull TextView spotsTotalText, @NonNull TextView detailsText,
      @NonNull ProgressBar progressBar, @NonNull TextView typeText, @NonNull TextView badgeView,
      @NonNull TextView actionText, @NonNull Button joinButtonView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.entryFeeText = entryFeeText;
    this.prizeText = prizeText;
    this.maxTeamsText = maxTeamsText;
    this.contestSizeText = contestSizeText;
    this.prizeAmountText = prizeAmountText;
    this.spotsText = spotsText;
    this.spotsLeftText = spotsLeftText;
    this.spotsTotalText = spotsTotalText;
    this.detailsText = detailsText;
    this.progressBar = progressBar;
    this.typeText = typeText;
    this.badgeView = badgeView;
    this.actionText = actionText;
    this.joinButtonView = joinButtonView;
  }

  @NonNull
  public static ContestItemBinding2 bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error names the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code
    // below.
    missingId: {
      // Lookup order matches the constructor's parameter order; the first null ends the block
      // before any later id is searched.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.entry_fee_text;
      TextView entryFeeText = ViewBindings.findChildViewById(rootView, id);
      if (entryFeeText == null) {
        break missingId;
      }

      id = R.id.prize_text;
      TextView prizeText = ViewBindings.findChildViewById(rootView, id);
      if (prizeText == null) {
        break missingId;
      }

      id = R.id.max_teams_text;
      TextView maxTeamsText = ViewBindings.findChildViewById(rootView, id);
      if (maxTeamsText == null) {
        break missingId;
      }

      id = R.id.contest_size_text;
      TextView contestSizeText = ViewBindings.findChildViewById(rootView, id);
      if (contestSizeText == null) {
        break missingId;
      }

      id = R.id.prize_amount_text;
      TextView prizeAmountText = ViewBindings.findChildViewById(rootView, id);
      if (prizeAmountText == null) {
        break missingId;
      }

      id = R.id.spots_text;
      TextView spotsText = ViewBindings.findChildViewById(rootView, id);
      if (spotsText == null) {
        break missingId;
      }

      id = R.id.spots_left_text;
      TextView spotsLeftText = ViewBindings.findChildViewById(rootView, id);
      if (spotsLeftText == null) {
        break missingId;
      }

      id = R.id.spots_total_text;
      TextView spotsTotalText = ViewBindings.findChildViewById(rootView, id);
      if (spotsTotalText == null) {
        break missingId;
      }

      id = R.id.details_text;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findChildViewById is generic, so the ProgressBar type is checked only at this assignment;
      // a different widget under progress_bar throws a ClassCastException here, not the
      // missing-view error.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.badge_view;
      TextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.join_button_view;
      // The join button is the last lookup, so if it alone is missing, all fourteen earlier views
      // have already been found.
      Button joinButtonView = ViewBindings.findChildViewById(rootView, id);
      if (joinButtonView == null) {
        break missingId;
      }

      // Reaching this return means all fifteen lookups succeeded; the root must be a LinearLayout
      // for the cast.
      return new ContestItemBinding2((LinearLayout) rootView, titleText, entryFeeText, prizeText,
          maxTeamsText, contestSizeText, prizeAmountText, spotsText, spotsLeftText, spotsTotalText,
          detailsText, progressBar, typeText, badgeView, actionText, joinButtonView);
    }
    // getResourceName gives the package:type/name form of the failing id; for example, when only
    // the join button is missing, the message ends with the entry name join_button_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
