/*
 * Holds typed references to the create team layout's views, so callers skip repeated lookups.
 * inflate builds the layout and passes its root to bind. bind finds each required child by id and
 * either returns a binding with all of them or throws, naming the first id not found. getRoot
 * gives the root for setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torlaro.android.R;

/**
 * Binding for R.layout.activity_create_team, the create team screen: header, timer,
     preview button and the player pages.
 */
public final class ActivityCreateTeamBinding {
  /**
   * The layout's root; bind casts the view it is given, so that root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ImageView pointSystemButton;

  @NonNull
  public final Button previewButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so a binding comes only from bind, after every view is found.
   */
  private ActivityCreateTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView titleText, @NonNull TextView timerText,
      @NonNull ImageView pointSystemButton, @NonNull Button previewButton,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.timerText = timerText;
    this.pointSystemButton = pointSystemButton;
    this.previewButton = previewButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form, for an activity that then calls setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout's own root; with true, inflate
    // would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_create_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTeamBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error names the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error below, with id
    // still set to the missing view.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.point_system_button;
      ImageView pointSystemButton = ViewBindings.findChildViewById(rootView, id);
      if (pointSystemButton == null) {
        break missingId;
      }

      id = R.id.preview_button;
      Button previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ActivityCreateTeamBinding((LinearLayout) rootView, backButton, titleText,
          timerText, pointSystemButton, previewButton, viewPager);
    }
    // Turns the numeric id into its resource name, for example one ending in id/preview_button, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
