/*
 * Wraps the player details layout so callers reach its views through typed fields instead of
 * repeated lookups. The inflate overloads create the layout and pass it to bind. bind looks up
 * each required child in a fixed order. It either returns a binding holding all of them or throws
 * for the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for R.layout.activity_player_info, the player details screen: header texts, photo,
     back button and the match list.
 */
public final class ActivityPlayerInfoBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView avgPointsText;

  @NonNull
  public final TextView dreamTeamText;

  @NonNull
  public final TextView matchesPlayedText;

  @NonNull
  public final RecyclerView list;

  private ActivityPlayerInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView avatarImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView priceText, @NonNull TextView scoreText, @NonNull TextView bioText,
      @NonNull TextView avgPointsText, @NonNull TextView dreamTeamText,
      @NonNull TextView matchesPlayedText, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.scoreText = scoreText;
    this.bioText = bioText;
    this.avgPointsText = avgPointsText;
    this.dreamTeamText = dreamTeamText;
    this.matchesPlayedText = matchesPlayedText;
    this.list = list;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets its LayoutParams be generated
    // for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_player_info, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerInfoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error names the first missing view.
    int id;
    // Each lookup below leaves the block on the first null, so later views are not searched;
    // reaching the end of the block means all eleven views exist.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.bio_text;
      TextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = R.id.avg_points_text;
      TextView avgPointsText = ViewBindings.findChildViewById(rootView, id);
      if (avgPointsText == null) {
        break missingId;
      }

      id = R.id.dream_team_text;
      TextView dreamTeamText = ViewBindings.findChildViewById(rootView, id);
      if (dreamTeamText == null) {
        break missingId;
      }

      id = R.id.matches_played_text;
      TextView matchesPlayedText = ViewBindings.findChildViewById(rootView, id);
      if (matchesPlayedText == null) {
        break missingId;
      }

      id = R.id.list;
      // findChildViewById is generic, so the RecyclerView type is checked only at this assignment;
      // a view of another class under this id throws a ClassCastException here, not the
      // missing-view error.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so the layout's root element must be one.
      return new ActivityPlayerInfoBinding((LinearLayout) rootView, backButton, avatarImage,
          titleText, subtitleText, priceText, scoreText, bioText, avgPointsText, dreamTeamText,
          matchesPlayedText, list);
    }
    // getResourceName turns the int id into its package:type/name string, so the message gives the
    // missing view's resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
