/*
 * Binds a card-shaped contest row that is already inflated; bind only searches an existing view,
 * and there is no inflate helper. It checks the row's child views in a fixed order and throws for
 * the first one absent. Otherwise it keeps them all, with the root card held twice, as rootView
 * and as card.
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
 * Binding for the contest row layout (2131558957), the match card of the contest lists: contest,
     teams, logos and status.
 */
public final class ContestItemBinding {
  /**
   * Private, and unlike the other fields it has no public accessor in this class.
   */
  @NonNull
  private final CardView rootView;

  /**
   * card is not looked up; bind passes the root view for it, so card and rootView are the same
   * object.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView contestName;

  @NonNull
  public final TextView joinedCount;

  @NonNull
  public final TextView teamsCount;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final TextView team2Name;

  @NonNull
  public final TextView team1Short;

  @NonNull
  public final TextView team2Short;

  @NonNull
  public final ImageView team1Logo;

  @NonNull
  public final ImageView team2Logo;

  @NonNull
  public final TextView statusText;

  private ContestItemBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TextView contestName, @NonNull TextView joinedCount, @NonNull TextView teamsCount,
      @NonNull TextView dateText, @NonNull TextView team1Name, @NonNull TextView team2Name,
      @NonNull TextView team1Short, @NonNull TextView team2Short, @NonNull ImageView team1Logo,
      @NonNull ImageView team2Logo, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.card = card;
    this.contestName = contestName;
    this.joinedCount = joinedCount;
    this.teamsCount = teamsCount;
    this.dateText = dateText;
    this.team1Name = team1Name;
    this.team2Name = team2Name;
    this.team1Short = team1Short;
    this.team2Short = team2Short;
    this.team1Logo = team1Logo;
    this.team2Logo = team2Logo;
    this.statusText = statusText;
  }

  @NonNull
  public static ContestItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error names the first missing view.
    int id;
    // Eleven child lookups follow, from the contest name to the status text; the card is not among
    // them because it is the root.
    missingId: {
      id = R.id.contest_name;
      TextView contestName = ViewBindings.findChildViewById(rootView, id);
      if (contestName == null) {
        break missingId;
      }

      id = R.id.joined_count;
      TextView joinedCount = ViewBindings.findChildViewById(rootView, id);
      if (joinedCount == null) {
        break missingId;
      }

      id = R.id.teams_count;
      TextView teamsCount = ViewBindings.findChildViewById(rootView, id);
      if (teamsCount == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.team1_name;
      TextView team1Name = ViewBindings.findChildViewById(rootView, id);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.team2_name;
      TextView team2Name = ViewBindings.findChildViewById(rootView, id);
      if (team2Name == null) {
        break missingId;
      }

      id = R.id.team1_short;
      TextView team1Short = ViewBindings.findChildViewById(rootView, id);
      if (team1Short == null) {
        break missingId;
      }

      id = R.id.team2_short;
      TextView team2Short = ViewBindings.findChildViewById(rootView, id);
      if (team2Short == null) {
        break missingId;
      }

      id = R.id.team1_logo;
      // The two logo slots are ImageViews while the names and short names are TextViews; a view of
      // the wrong class under one of these ids fails with a ClassCastException at this assignment.
      ImageView team1Logo = ViewBindings.findChildViewById(rootView, id);
      if (team1Logo == null) {
        break missingId;
      }

      id = R.id.team2_logo;
      ImageView team2Logo = ViewBindings.findChildViewById(rootView, id);
      if (team2Logo == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The same root is cast to CardView twice, so the row layout's root must be a CardView or
      // this throws a ClassCastException.
      return new ContestItemBinding((CardView) rootView, (CardView) rootView, contestName,
          joinedCount, teamsCount, dateText, team1Name, team2Name, team1Short, team2Short,
          team1Logo, team2Logo, statusText);
    }
    // Reached only by a break; a complete row returns inside the block, so this code never runs
    // for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
