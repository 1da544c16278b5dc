/*
 * Builds or attaches a screen layout whose root is a RelativeLayout, and exposes sixteen of its
 * descendants, among them an AppBarLayout, a NestedScrollView, three CircleImageViews and several
 * texts. inflate expands one fixed layout resource, optionally adds the result to a parent, then
 * passes the root to bind. bind finds each view by id in a fixed order, throws on the first one
 * that is missing, and otherwise builds the instance through the private constructor. getRoot and
 * getRootView return the root given to bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileScreenBinding {
  /**
   * The root cast to RelativeLayout. The cast happens in bind's return, so a root of another type
   * fails only after all sixteen lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView nameText;

  /**
   * Three fields, avatarImage, secondaryAvatarImage and badgeImage, share the CircleImageView type
   * from the de.hdodenhof library. A view of another class under any of those ids makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CircleImageView secondaryAvatarImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView detailOneText;

  @NonNull
  public final TextView detailTwoText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * NestedScrollView comes from androidx.core. A plain ScrollView under this id is not a
   * NestedScrollView and would fail the assignment in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CircleImageView badgeImage;

  /**
   * The seventeen parameters mirror the field list and the argument order at the return in bind.
   * Neighbouring TextView and CircleImageView parameters can be swapped without a compile error,
   * so these three places must change together.
   */
  private ProfileScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView nameText,
      @NonNull CircleImageView avatarImage, @NonNull TextView subtitleText,
      @NonNull CircleImageView secondaryAvatarImage, @NonNull TextView captionText,
      @NonNull ImageView iconImage, @NonNull TextView summaryText, @NonNull LinearLayout bodyLayout,
      @NonNull ImageView photoImage, @NonNull TextView detailOneText,
      @NonNull TextView detailTwoText, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull CircleImageView badgeImage) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.secondaryAvatarImage = secondaryAvatarImage;
    this.captionText = captionText;
    this.iconImage = iconImage;
    this.summaryText = summaryText;
    this.bodyLayout = bodyLayout;
    this.photoImage = photoImage;
    this.detailOneText = detailOneText;
    this.detailTwoText = detailTwoText;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.badgeImage = badgeImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Gives back the same RelativeLayout as getRoot.
   */
  public RelativeLayout getRootView() {
    return getRoot();
  }

  /**
   * With a null parent, the inflated root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException
   * after inflation.
   */
  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The false flag leaves attaching to the explicit
    // addView below, which runs before bind.
    View root = inflater.inflate(2131558492, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view, and id then holds the value set just before that lookup. For
   * example, if headerLayout, nameText and avatarImage are found but subtitleText is not, the
   * exception names the resource searched for in the fourth lookup. All sixteen must be present
   * for a result.
   */
  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131361865;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131361925;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131361926;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362247;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362249;
      CircleImageView secondaryAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAvatarImage == null) {
        break missingId;
      }

      id = 2131362340;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362885;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363201;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131363543;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131363544;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = 2131363549;
      TextView detailOneText = ViewBindings.findChildViewById(rootView, id);
      if (detailOneText == null) {
        break missingId;
      }

      id = 2131363850;
      TextView detailTwoText = ViewBindings.findChildViewById(rootView, id);
      if (detailTwoText == null) {
        break missingId;
      }

      // The same id value is looked up as appBar in ProfileRecyclerBinding.
      id = 2131363936;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131363952;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363953;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131364310;
      CircleImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      return new ProfileScreenBinding((RelativeLayout) rootView, headerLayout, nameText,
          avatarImage, subtitleText, secondaryAvatarImage, captionText, iconImage, summaryText,
          bodyLayout, photoImage, detailOneText, detailTwoText, appBar, contentLayout, scrollView,
          badgeImage);
    }
    // Resources.getResourceName throws Resources.NotFoundException rather than returning a name if
    // the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
