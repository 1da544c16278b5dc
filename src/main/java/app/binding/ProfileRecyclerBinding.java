/*
 * Builds or attaches a layout whose root is a LinearLayout holding a RecyclerView, a Toolbar
 * inside an AppBarLayout, profile images and several text fields, and exposes each of those views
 * through a public final field. inflate expands one fixed layout resource, optionally adds the
 * result to a parent, and always finishes by calling bind on the new root. bind finds twenty views
 * by id in a fixed order. It throws on the first one that is missing and otherwise hands them all
 * to the private constructor. getRoot and getRootView both give back the root that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileRecyclerBinding {
  /**
   * Set once by the constructor to the root passed to bind, cast to LinearLayout; getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout sideLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * avatarImage is a de.hdodenhof CircleImageView, while badgeImage and coverImage are
   * com.mikhaellopez CircularImageView. The two classes are different, so a view's layout class
   * must match the field it is bound to.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final CircularImageView badgeImage;

  @NonNull
  public final TextView firstInfoText;

  @NonNull
  public final TextView secondInfoText;

  @NonNull
  public final CircularImageView coverImage;

  @NonNull
  public final TextView thirdInfoText;

  @NonNull
  public final TextView fourthInfoText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView footerTextOne;

  @NonNull
  public final TextView footerTextTwo;

  @NonNull
  public final TextView footerTextThree;

  /**
   * The constructor takes twenty-one parameters that must stay in the same order as the arguments
   * at the return in bind. Several adjacent ones share a type, for example the four info texts, so
   * a swap compiles and silently misassigns views.
   */
  private ProfileRecyclerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout sideLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout actionLayout, @NonNull CircleImageView avatarImage,
      @NonNull TextView nameText, @NonNull TextView emailText,
      @NonNull CircularImageView badgeImage, @NonNull TextView firstInfoText,
      @NonNull TextView secondInfoText, @NonNull CircularImageView coverImage,
      @NonNull TextView thirdInfoText, @NonNull TextView fourthInfoText,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout appBar, @NonNull TextView footerTextOne,
      @NonNull TextView footerTextTwo, @NonNull TextView footerTextThree) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.sideLayout = sideLayout;
    this.bottomLayout = bottomLayout;
    this.actionLayout = actionLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.emailText = emailText;
    this.badgeImage = badgeImage;
    this.firstInfoText = firstInfoText;
    this.secondInfoText = secondInfoText;
    this.coverImage = coverImage;
    this.thirdInfoText = thirdInfoText;
    this.fourthInfoText = fourthInfoText;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.footerTextOne = footerTextOne;
    this.footerTextTwo = footerTextTwo;
    this.footerTextThree = footerTextThree;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns exactly the object getRoot returns, so the two calls can be used interchangeably.
   */
  public LinearLayout getRootView() {
    return getRoot();
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent, and it is not attached
   * anywhere.
   */
  @NonNull
  public static ProfileRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent.addView throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ProfileRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only so the root's layout attributes can be turned into
    // params for that parent type. Passing false keeps the inflater from attaching the view, so
    // the attach step below stays under the caller's control.
    View root = inflater.inflate(2131558491, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached. If it throws, a root that was already added
    // stays in the parent.
    return bind(root);
  }

  /**
   * Lookups go through the descendants of rootView in a fixed order, and the first view that is
   * absent ends the labelled block. For example, if headerLayout and recyclerView are found but
   * topLayout is not, id still holds the value set just before the topLayout lookup, and the
   * exception names that resource. All twenty must be present, with matching classes, for an
   * instance to be built.
   */
  @NonNull
  public static ProfileRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362828;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131363051;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363088;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131363089;
      LinearLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      id = 2131363090;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363282;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131363412;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363413;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363414;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = 2131363415;
      CircularImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131363416;
      TextView firstInfoText = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoText == null) {
        break missingId;
      }

      id = 2131363417;
      TextView secondInfoText = ViewBindings.findChildViewById(rootView, id);
      if (secondInfoText == null) {
        break missingId;
      }

      id = 2131363418;
      CircularImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363419;
      TextView thirdInfoText = ViewBindings.findChildViewById(rootView, id);
      if (thirdInfoText == null) {
        break missingId;
      }

      id = 2131363420;
      TextView fourthInfoText = ViewBindings.findChildViewById(rootView, id);
      if (fourthInfoText == null) {
        break missingId;
      }

      id = 2131363935;
      // The target type is the androidx.appcompat Toolbar. A platform android.widget.Toolbar under
      // this id would fail the assignment with ClassCastException. The same id value is looked up
      // as toolbar in ToolbarListBinding.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363936;
      // The same id value is used for appBar in ProfileScreenBinding.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131364043;
      TextView footerTextOne = ViewBindings.findChildViewById(rootView, id);
      if (footerTextOne == null) {
        break missingId;
      }

      id = 2131364044;
      TextView footerTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerTextTwo == null) {
        break missingId;
      }

      id = 2131364045;
      TextView footerTextThree = ViewBindings.findChildViewById(rootView, id);
      if (footerTextThree == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after every lookup succeeded, so a root of the
      // wrong type fails here with ClassCastException rather than with the missing-view message.
      return new ProfileRecyclerBinding((LinearLayout) rootView, headerLayout, recyclerView,
          topLayout, sideLayout, bottomLayout, actionLayout, avatarImage, nameText, emailText,
          badgeImage, firstInfoText, secondInfoText, coverImage, thirdInfoText, fourthInfoText,
          toolbar, appBar, footerTextOne, footerTextTwo, footerTextThree);
    }
    // getResourceName gives a readable name for the message, but it throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
