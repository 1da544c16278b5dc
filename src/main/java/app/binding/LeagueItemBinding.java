/*
 * Binds an already inflated contest-history league row holding twenty-one child views: sixteen
 * texts, four nested LinearLayout groups and one progress bar. bind searches them in the order the
 * fields are declared. It leaves its labeled block on the first absent view and throws a
 * NullPointerException with that view's resource name. Otherwise it constructs the binding with
 * the root cast to LinearLayout. There is no inflate helper, so callers inflate the row themselves
 * and pass its root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for R.layout.league_item, the league row of the contest history: prizes, spots,
     result and teams.
 */
public final class LeagueItemBinding {
  /**
   * Private with no getter in this class; callers keep the view they passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in the same order as the lookups in bind and the constructor's parameters.
   */
  @NonNull
  public final TextView textWinningAmount;

  @NonNull
  public final TextView textLeagueId;

  @NonNull
  public final TextView textPrizeAmount;

  @NonNull
  public final TextView textMaxTeam;

  /**
   * extraLayout, layoutResult, layoutProfitLoss and layoutTeams are LinearLayout containers,
   * letting callers treat a whole section as one view.
   */
  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView textPrizePool;

  @NonNull
  public final TextView textEntryFee;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textSpotsLeft;

  @NonNull
  public final TextView textTotalSpots;

  @NonNull
  public final TextView textSummary;

  /**
   * progressSpots is the only ProgressBar and the only field that is neither a TextView nor a
   * LinearLayout.
   */
  @NonNull
  public final ProgressBar progressSpots;

  @NonNull
  public final TextView textJoinedDate;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final TextView textProfitLoss;

  @NonNull
  public final LinearLayout layoutProfitLoss;

  @NonNull
  public final TextView textStatusLabel;

  @NonNull
  public final TextView textContestType;

  @NonNull
  public final TextView textTeamBadge;

  @NonNull
  public final TextView textJoinInfo;

  @NonNull
  public final LinearLayout layoutTeams;

  /**
   * Private so a binding exists only after bind has found all twenty-one views; the parameter
   * order matches the lookup order in bind.
   */
  private LeagueItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textWinningAmount,
      @NonNull TextView textLeagueId, @NonNull TextView textPrizeAmount,
      @NonNull TextView textMaxTeam, @NonNull LinearLayout extraLayout,
      @NonNull TextView textPrizePool, @NonNull TextView textEntryFee,
      @NonNull TextView textDetail, @NonNull TextView textSpotsLeft,
      @NonNull TextView textTotalSpots, @NonNull TextView textSummary,
      @NonNull ProgressBar progressSpots, @NonNull TextView textJoinedDate,
      @NonNull LinearLayout layoutResult, @NonNull TextView textProfitLoss,
      @NonNull LinearLayout layoutProfitLoss, @NonNull TextView textStatusLabel,
      @NonNull TextView textContestType, @NonNull TextView textTeamBadge,
      @NonNull TextView textJoinInfo, @NonNull LinearLayout layoutTeams) {
    this.rootView = rootView;
    this.textWinningAmount = textWinningAmount;
    this.textLeagueId = textLeagueId;
    this.textPrizeAmount = textPrizeAmount;
    this.textMaxTeam = textMaxTeam;
    this.extraLayout = extraLayout;
    this.textPrizePool = textPrizePool;
    this.textEntryFee = textEntryFee;
    this.textDetail = textDetail;
    this.textSpotsLeft = textSpotsLeft;
    this.textTotalSpots = textTotalSpots;
    this.textSummary = textSummary;
    this.progressSpots = progressSpots;
    this.textJoinedDate = textJoinedDate;
    this.layoutResult = layoutResult;
    this.textProfitLoss = textProfitLoss;
    this.layoutProfitLoss = layoutProfitLoss;
    this.textStatusLabel = textStatusLabel;
    this.textContestType = textContestType;
    this.textTeamBadge = textTeamBadge;
    this.textJoinInfo = textJoinInfo;
    this.layoutTeams = layoutTeams;
  }

  @NonNull
  public static LeagueItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error names the first missing view.
    int id;
    // Twenty-one lookups follow in field order; with textEntryFee and layoutTeams both absent, the
    // search stops at textEntryFee and the later id is never checked.
    missingId: {
      id = R.id.text_winning_amount;
      TextView textWinningAmount = ViewBindings.findChildViewById(rootView, id);
      if (textWinningAmount == null) {
        break missingId;
      }

      id = R.id.text_league_id;
      TextView textLeagueId = ViewBindings.findChildViewById(rootView, id);
      if (textLeagueId == null) {
        break missingId;
      }

      id = R.id.text_prize_amount;
      TextView textPrizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (textPrizeAmount == null) {
        break missingId;
      }

      id = R.id.text_max_team;
      TextView textMaxTeam = ViewBindings.findChildViewById(rootView, id);
      if (textMaxTeam == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      // This is the first LinearLayout lookup. findChildViewById casts to the assigned type, so a
      // view of another class under extra_layout throws a ClassCastException here rather than the
      // missing-view error.
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.text_prize_pool;
      TextView textPrizePool = ViewBindings.findChildViewById(rootView, id);
      if (textPrizePool == null) {
        break missingId;
      }

      id = R.id.text_entry_fee;
      TextView textEntryFee = ViewBindings.findChildViewById(rootView, id);
      if (textEntryFee == null) {
        break missingId;
      }

      id = R.id.text_detail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.text_spots_left;
      TextView textSpotsLeft = ViewBindings.findChildViewById(rootView, id);
      if (textSpotsLeft == null) {
        break missingId;
      }

      id = R.id.text_total_spots;
      TextView textTotalSpots = ViewBindings.findChildViewById(rootView, id);
      if (textTotalSpots == null) {
        break missingId;
      }

      id = R.id.text_summary;
      TextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.progress_spots;
      // Same typed lookup for the ProgressBar; only an absent view leads to the
      // NullPointerException below, not a wrong widget type.
      ProgressBar progressSpots = ViewBindings.findChildViewById(rootView, id);
      if (progressSpots == null) {
        break missingId;
      }

      id = R.id.text_joined_date;
      TextView textJoinedDate = ViewBindings.findChildViewById(rootView, id);
      if (textJoinedDate == null) {
        break missingId;
      }

      id = R.id.layout_result;
      // findChildViewById searches the root's whole subtree, so textProfitLoss is found whether or
      // not it sits inside layoutProfitLoss.
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.text_profit_loss;
      TextView textProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (textProfitLoss == null) {
        break missingId;
      }

      id = R.id.layout_profit_loss;
      LinearLayout layoutProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfitLoss == null) {
        break missingId;
      }

      id = R.id.text_status_label;
      TextView textStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (textStatusLabel == null) {
        break missingId;
      }

      id = R.id.text_contest_type;
      TextView textContestType = ViewBindings.findChildViewById(rootView, id);
      if (textContestType == null) {
        break missingId;
      }

      id = R.id.text_team_badge;
      TextView textTeamBadge = ViewBindings.findChildViewById(rootView, id);
      if (textTeamBadge == null) {
        break missingId;
      }

      id = R.id.text_join_info;
      TextView textJoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (textJoinInfo == null) {
        break missingId;
      }

      id = R.id.layout_teams;
      // layoutTeams is the last lookup; a null here means all twenty earlier views were found.
      LinearLayout layoutTeams = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeams == null) {
        break missingId;
      }

      // The root cast requires the row layout's root element to be a LinearLayout, or this throws
      // a ClassCastException after every lookup has passed.
      return new LeagueItemBinding((LinearLayout) rootView, textWinningAmount, textLeagueId,
          textPrizeAmount, textMaxTeam, extraLayout, textPrizePool, textEntryFee, textDetail,
          textSpotsLeft, textTotalSpots, textSummary, progressSpots, textJoinedDate, layoutResult,
          textProfitLoss, layoutProfitLoss, textStatusLabel, textContestType, textTeamBadge,
          textJoinInfo, layoutTeams);
    }
    // Reached only by a break out of the block; getResourceName turns the int id into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
