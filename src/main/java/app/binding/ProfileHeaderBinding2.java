/*
 * Holds typed references to the views of a profile-style header layout whose root is a
 * LinearLayout, including Material app bar and tab widgets, a ViewPager and CircleImageView images
 * from a third-party library. inflate builds the tree and passes the root to bind. bind first
 * takes the root as headerLayout, then looks up eleven child ids in order and throws on the first
 * one that is absent. headerLayout and getRoot therefore return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileHeaderBinding2 {
  private final LinearLayout rootView;

  public final LinearLayout headerLayout;

  public final TextView nameText;

  public final TextView bioText;

  public final TextView followersText;

  public final TabLayout tabs;

  public final CircleImageView avatarImage;

  public final CircleImageView coverImage;

  public final TextView postsText;

  public final TextView likesText;

  public final AppBarLayout appBar;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  /**
   * Private, so only bind creates instances, after every required view has been found.
   */
  private ProfileHeaderBinding2(LinearLayout rootView, LinearLayout headerLayout,
      TextView nameText, TextView bioText, TextView followersText, TabLayout tabs,
      CircleImageView avatarImage, CircleImageView coverImage, TextView postsText,
      TextView likesText, AppBarLayout appBar, Toolbar toolbar, ViewPager viewPager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.bioText = bioText;
    this.followersText = followersText;
    this.tabs = tabs;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.postsText = postsText;
    this.likesText = likesText;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes are not applied as
   * layout params until the view is added somewhere.
   */
  public static ProfileHeaderBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  public static ProfileHeaderBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach false so it can supply layout params while the inflated
    // root, not the parent, is returned.
    View root = inflater.inflate(2131558457, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. Here the cast comes before any lookup, so a wrong root type
   * fails at once with ClassCastException and never reaches the id-based message.
   */
  public static ProfileHeaderBinding2 bind(View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      // The root doubles as headerLayout rather than being looked up by id, so this step never
      // sets id.
      LinearLayout headerLayout = (LinearLayout) rootView;

      // From here each lookup sets id before searching; for example, if the tabs are missing, id
      // stays at 2131363794 when the block is left.
      id = 2131363586;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363647;
      TextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = 2131363648;
      TextView followersText = ViewBindings.findChildViewById(rootView, id);
      if (followersText == null) {
        break missingId;
      }

      id = 2131363794;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = 2131363821;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363826;
      CircleImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363843;
      TextView postsText = ViewBindings.findChildViewById(rootView, id);
      if (postsText == null) {
        break missingId;
      }

      id = 2131363845;
      TextView likesText = ViewBindings.findChildViewById(rootView, id);
      if (likesText == null) {
        break missingId;
      }

      id = 2131363934;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131363935;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364291;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; it is the same object already held
      // as headerLayout.
      return new ProfileHeaderBinding2((LinearLayout) rootView, headerLayout, nameText, bioText,
          followersText, tabs, avatarImage, coverImage, postsText, likesText, appBar, toolbar,
          viewPager);
    }
    // The numeric id is turned back into its package-qualified resource name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
