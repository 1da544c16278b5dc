/*
 * Gives typed references to the eight child views of the player_points layout: two images, two
 * name texts, two sort texts, an empty-state layout and the recycler view. The inflate overloads
 * build the layout and pass its root to bind. bind finds each child by id in a fixed order and
 * stops at the first missing one with a NullPointerException that names it. The root, which bind
 * casts to LinearLayout, is exposed through both getRoot and getRootView, and both return the same
 * object. Fields are final and set only in the private constructor.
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
 * Binding for R.layout.player_points, the player points screen: user and team names,
     sort buttons and the list.
 */
public final class PlayerPointsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView teamNameText;

  @NonNull
  public final TextView pointsSortButton;

  @NonNull
  public final TextView selectedSortButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private PlayerPointsBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage,
      @NonNull ImageView avatarImage,
      @NonNull TextView userNameText, @NonNull TextView teamNameText,
      @NonNull TextView pointsSortButton, @NonNull TextView selectedSortButton,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.userNameText = userNameText;
    this.teamNameText = teamNameText;
    this.pointsSortButton = pointsSortButton;
    this.selectedSortButton = selectedSortButton;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same root as getRoot, so the two getters are interchangeable.
   */
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static PlayerPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked. This keeps the parent's layout
    // params without letting the inflater attach the view itself.
    View root = inflater.inflate(R.layout.player_points, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerPointsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error names the first missing view.
    int id;
    // Each failed lookup leaves this labeled block with id still set to the view that was not
    // found, so the code after the block reports the first gap.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.team_name_text;
      TextView teamNameText = ViewBindings.findChildViewById(rootView, id);
      if (teamNameText == null) {
        break missingId;
      }

      id = R.id.points_sort_button;
      TextView pointsSortButton = ViewBindings.findChildViewById(rootView, id);
      if (pointsSortButton == null) {
        break missingId;
      }

      id = R.id.selected_sort_button;
      TextView selectedSortButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedSortButton == null) {
        break missingId;
      }

      // emptyLayout is looked up as a LinearLayout, so a view with this id of another type fails
      // the assignment with ClassCastException.
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a differently typed root throws ClassCastException.
      return new PlayerPointsBinding((LinearLayout) rootView, coverImage, avatarImage, userNameText,
          teamNameText, pointsSortButton, selectedSortButton, emptyLayout, recyclerView);
    }
    // Resolves the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
