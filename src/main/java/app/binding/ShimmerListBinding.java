/*
 * Binds a FrameLayout-rooted list screen to typed fields: two recycler views, an expandable list,
 * shimmer placeholders, tabs, two pagers and a swipe-refresh layout. inflate turns a layout
 * resource into a view tree and passes the root to bind. bind looks up thirteen children by id, in
 * a fixed order, and hands them with the root to the private constructor. The first child not
 * found ends binding with a NullPointerException naming its id. A child or root of another type
 * fails with a ClassCastException, so a returned instance has every field set with its declared
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

public final class ShimmerListBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view it was given to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final LinearLayout progressContainer;

  /**
   * Typed as the library's auto-scrolling pager, so a view of any other class at this id fails the
   * bind with a ClassCastException.
   */
  @NonNull
  public final AutoScrollViewPager autoPager;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView secondaryList;

  /**
   * shimmerTop and shimmerBottom are looked up under separate ids. Both must be present for bind
   * to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerTop;

  @NonNull
  public final ShimmerFrameLayout shimmerBottom;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager pager;

  private ShimmerListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull ExpandableListView expandableList, @NonNull FrameLayout emptyContainer,
      @NonNull LinearLayout progressContainer, @NonNull AutoScrollViewPager autoPager,
      @NonNull TextView emptyText, @NonNull RecyclerView secondaryList,
      @NonNull ShimmerFrameLayout shimmerTop, @NonNull ShimmerFrameLayout shimmerBottom,
      @NonNull TabLayout tabs, @NonNull LinearLayout footer,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.list = list;
    this.expandableList = expandableList;
    this.emptyContainer = emptyContainer;
    this.progressContainer = progressContainer;
    this.autoPager = autoPager;
    this.emptyText = emptyText;
    this.secondaryList = secondaryList;
    this.shimmerTop = shimmerTop;
    this.shimmerBottom = shimmerBottom;
    this.tabs = tabs;
    this.footer = footer;
    this.refreshLayout = refreshLayout;
    this.pager = pager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout parameters, then it is
    // added below if requested. attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(2131558631, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id looked up last.
    int id;
    // Each step sets id, looks up the view and breaks out on null, so id names the failing lookup
    // when the block exits early.
    missingId: {
      id = 2131362280;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131362281;
      // Assigned as ExpandableListView, so a plain ListView at this id fails with a
      // ClassCastException rather than the missing-view message.
      ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      id = 2131362567;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = 2131363036;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = 2131363129;
      AutoScrollViewPager autoPager = ViewBindings.findChildViewById(rootView, id);
      if (autoPager == null) {
        break missingId;
      }

      id = 2131363278;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131363524;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = 2131363714;
      ShimmerFrameLayout shimmerTop = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTop == null) {
        break missingId;
      }

      id = 2131363715;
      ShimmerFrameLayout shimmerBottom = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottom == null) {
        break missingId;
      }

      id = 2131363794;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = 2131364141;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131364142;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364291;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeeded. The cast requires the root to be
      // a FrameLayout.
      return new ShimmerListBinding((FrameLayout) rootView, list, expandableList, emptyContainer,
          progressContainer, autoPager, emptyText, secondaryList, shimmerTop, shimmerBottom, tabs,
          footer, refreshLayout, pager);
    }
    // Example: if the tab layout is found but the next lookup returns null, id holds that next id
    // here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
