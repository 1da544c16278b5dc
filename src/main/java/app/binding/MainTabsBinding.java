/*
 * Gives typed access to a LinearLayout-rooted screen layout and twenty-five of its child views,
 * among them a RecyclerView, a TabLayout and a ViewPager. Both inflate overloads end in bind, and
 * the one-argument form supplies no parent and no attaching. bind resolves each child once in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Only after all
 * twenty-five lookups succeed does it pass them to the private constructor, so every public field
 * of a returned instance is set and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView tabTitleText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tabCaptionText;

  @NonNull
  public final LinearLayout pagerFooterLayout;

  @NonNull
  public final TextView pagerText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters follow bind's lookup order; since many share a type such as LinearLayout or
   * TextView, swapping two arguments would still compile and silently bind the wrong view to a
   * field.
   */
  private MainTabsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout filterLayout,
      @NonNull LinearLayout bottomLayout, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerList, @NonNull TextView subtitleText,
      @NonNull LinearLayout actionLayout, @NonNull TextView counterText,
      @NonNull LinearLayout footerLayout, @NonNull ImageView iconImage, @NonNull TextView labelText,
      @NonNull LinearLayout badgeLayout, @NonNull FrameLayout overlayFrame,
      @NonNull LinearLayout toolbarLayout, @NonNull ImageView avatarImage,
      @NonNull LinearLayout menuLayout, @NonNull ImageButton menuButton,
      @NonNull LinearLayout tabContainer, @NonNull TextView tabTitleText,
      @NonNull TabLayout tabLayout, @NonNull TextView tabCaptionText,
      @NonNull LinearLayout pagerFooterLayout, @NonNull TextView pagerText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.searchLayout = searchLayout;
    this.filterLayout = filterLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.recyclerList = recyclerList;
    this.subtitleText = subtitleText;
    this.actionLayout = actionLayout;
    this.counterText = counterText;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.badgeLayout = badgeLayout;
    this.overlayFrame = overlayFrame;
    this.toolbarLayout = toolbarLayout;
    this.avatarImage = avatarImage;
    this.menuLayout = menuLayout;
    this.menuButton = menuButton;
    this.tabContainer = tabContainer;
    this.tabTitleText = tabTitleText;
    this.tabLayout = tabLayout;
    this.tabCaptionText = tabCaptionText;
    this.pagerFooterLayout = pagerFooterLayout;
    this.pagerText = pagerText;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps attaching under this method's control; the parent is used only for the root's
    // layout params.
    View root = inflater.inflate(2131558446, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups see the same tree either way.
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id below.
    int id;
    // Each step sets id before its lookup, so a break always leaves id equal to the id that was
    // not found.
    missingId: {
      id = 2131361920;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362042;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = 2131362135;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = 2131362224;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362261;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362280;
      // Other bindings use this id for a RecyclerView or an ExpandableListView; the field type
      // always comes from the binding's own layout.
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131362539;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362540;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131362541;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // In this layout this id is a LinearLayout, while ExpandableListBinding binds it as a
      // FrameLayout; a view of a different type would throw ClassCastException at this assignment
      // instead of reaching the null check.
      id = 2131362566;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362886;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362921;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363041;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = 2131363124;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = 2131363126;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = 2131363433;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363480;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = 2131363581;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = 2131363691;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = 2131363698;
      TextView tabTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleText == null) {
        break missingId;
      }

      id = 2131363794;
      // TabLayout comes from the Material Components library, so the view at this id must be that
      // class or a subclass.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363922;
      TextView tabCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (tabCaptionText == null) {
        break missingId;
      }

      id = 2131363951;
      LinearLayout pagerFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerFooterLayout == null) {
        break missingId;
      }

      // pagerText is looked up before viewPager even though its id is larger, so if both are
      // absent the error names 2131364253.
      id = 2131364253;
      TextView pagerText = ViewBindings.findChildViewById(rootView, id);
      if (pagerText == null) {
        break missingId;
      }

      id = 2131364201;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found.
      return new MainTabsBinding((LinearLayout) rootView, headerLayout, searchLayout, filterLayout,
          bottomLayout, titleText, recyclerList, subtitleText, actionLayout, counterText,
          footerLayout, iconImage, labelText, badgeLayout, overlayFrame, toolbarLayout, avatarImage,
          menuLayout, menuButton, tabContainer, tabTitleText, tabLayout, tabCaptionText,
          pagerFooterLayout, pagerText, viewPager);
    }
    // For example, if every view up to tabTitleText is found but tabLayout is not, id is
    // 2131363794 and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no caller can hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
