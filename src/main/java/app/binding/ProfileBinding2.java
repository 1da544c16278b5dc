/*
 * Collects the views of the profile layout into one object of typed fields under a RelativeLayout
 * root. inflate builds R.layout.profile and passes the root to bind. bind looks up twenty-six
 * children by ID in a fixed order and gives them to the private constructor only when every lookup
 * succeeds. The first ID not found ends in a NullPointerException that carries its resource name,
 * so callers either get every view or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding2 {
  /**
   * Returned by getRoot; bind casts the root view to RelativeLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as AppCompatButton, so the view under R.id.action_button must be that class or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Filled from R.id.avatar_image, the same ID that ChatItemBinding binds as its statusIcon.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout statsRowOne;

  @NonNull
  public final LinearLayout statsRowTwo;

  @NonNull
  public final LinearLayout statsRowThree;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView followersText;

  @NonNull
  public final LinearLayout followingRow;

  /**
   * Filled from R.id.posts_row, the same ID that ChatItemBinding binds as its attachmentRow.
   */
  @NonNull
  public final LinearLayout postsRow;

  @NonNull
  public final TextView postsText;

  @NonNull
  public final TextView likesText;

  /**
   * CircleImageView from the de.hdodenhof library; the layout must declare that class under
   * R.id.profile_avatar.
   */
  @NonNull
  public final CircleImageView profileAvatar;

  /**
   * Also a CircleImageView, looked up under R.id.cover_avatar.
   */
  @NonNull
  public final CircleImageView coverAvatar;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView websiteText;

  @NonNull
  public final TextView joinedText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerRow;

  private ProfileBinding2(@NonNull RelativeLayout rootView, @NonNull TextView nameText,
      @NonNull AppCompatButton actionButton, @NonNull ImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull LinearLayout headerRow, @NonNull TextView titleText,
      @NonNull LinearLayout detailRow, @NonNull TextView subtitleText,
      @NonNull LinearLayout statsRowOne, @NonNull LinearLayout statsRowTwo,
      @NonNull LinearLayout statsRowThree, @NonNull TextView countText,
      @NonNull TextView followersText, @NonNull LinearLayout followingRow,
      @NonNull LinearLayout postsRow, @NonNull TextView postsText, @NonNull TextView likesText,
      @NonNull CircleImageView profileAvatar, @NonNull CircleImageView coverAvatar,
      @NonNull TextView bioText, @NonNull TextView locationText, @NonNull TextView websiteText,
      @NonNull TextView joinedText, @NonNull TextView statusText, @NonNull TextView footerText,
      @NonNull LinearLayout footerRow) {
    // Only stores references; the constructor is private, so each instance comes from bind after
    // all twenty-six lookups returned non-null views.
    this.rootView = rootView;
    this.nameText = nameText;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.headerRow = headerRow;
    this.titleText = titleText;
    this.detailRow = detailRow;
    this.subtitleText = subtitleText;
    this.statsRowOne = statsRowOne;
    this.statsRowTwo = statsRowTwo;
    this.statsRowThree = statsRowThree;
    this.countText = countText;
    this.followersText = followersText;
    this.followingRow = followingRow;
    this.postsRow = postsRow;
    this.postsText = postsText;
    this.likesText = likesText;
    this.profileAvatar = profileAvatar;
    this.coverAvatar = coverAvatar;
    this.bioText = bioText;
    this.locationText = locationText;
    this.websiteText = websiteText;
    this.joinedText = joinedText;
    this.statusText = statusText;
    this.footerText = footerText;
    this.footerRow = footerRow;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the profile root itself, not parent; parent,
    // when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding2 bind(@NonNull View rootView) {
    // Reassigned before every lookup so that after a break it names the view not found; with
    // several absent, the earliest in this order is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the single throw at the end, so a new
    // view needs its own lookup, null check and constructor argument.
    missingId: {
      id = R.id.name_text;
      // Results go into typed locals, so a view found under the ID but of the wrong class throws
      // ClassCastException instead of reaching the break.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.header_row;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_row;
      LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The three stats rows are separate required IDs; dropping any one from the layout makes
      // bind throw at that row.
      id = R.id.stats_row_one;
      LinearLayout statsRowOne = ViewBindings.findChildViewById(rootView, id);
      if (statsRowOne == null) {
        break missingId;
      }

      id = R.id.stats_row_two;
      LinearLayout statsRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (statsRowTwo == null) {
        break missingId;
      }

      id = R.id.stats_row_three;
      LinearLayout statsRowThree = ViewBindings.findChildViewById(rootView, id);
      if (statsRowThree == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.followers_text;
      TextView followersText = ViewBindings.findChildViewById(rootView, id);
      if (followersText == null) {
        break missingId;
      }

      id = R.id.following_row;
      LinearLayout followingRow = ViewBindings.findChildViewById(rootView, id);
      if (followingRow == null) {
        break missingId;
      }

      id = R.id.posts_row;
      LinearLayout postsRow = ViewBindings.findChildViewById(rootView, id);
      if (postsRow == null) {
        break missingId;
      }

      id = R.id.posts_text;
      TextView postsText = ViewBindings.findChildViewById(rootView, id);
      if (postsText == null) {
        break missingId;
      }

      id = R.id.likes_text;
      TextView likesText = ViewBindings.findChildViewById(rootView, id);
      if (likesText == null) {
        break missingId;
      }

      // Both avatar lookups must find CircleImageView instances; a plain ImageView under either ID
      // fails the typed assignment.
      id = R.id.profile_avatar;
      CircleImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.cover_avatar;
      CircleImageView coverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (coverAvatar == null) {
        break missingId;
      }

      id = R.id.bio_text;
      TextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.website_text;
      TextView websiteText = ViewBindings.findChildViewById(rootView, id);
      if (websiteText == null) {
        break missingId;
      }

      id = R.id.joined_text;
      TextView joinedText = ViewBindings.findChildViewById(rootView, id);
      if (joinedText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-six children were found.
      id = R.id.footer_row;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      // The root cast happens only here, after all children were found, so a wrong root type is
      // seen only when the layout is otherwise complete.
      return new ProfileBinding2((RelativeLayout) rootView, nameText, actionButton, avatarImage,
          badgeImage, headerRow, titleText, detailRow, subtitleText, statsRowOne, statsRowTwo,
          statsRowThree, countText, followersText, followingRow, postsRow, postsText, likesText,
          profileAvatar, coverAvatar, bioText, locationText, websiteText, joinedText, statusText,
          footerText, footerRow);
    }
    // Reached only by a break; converts the stored id into its package:type/entry resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
