/*
 * Binds the views of the list_screen_frame layout into one object with a typed field per view.
 * inflate builds R.layout.list_screen_frame and passes its root to bind. bind looks up each
 * required child by ID in a fixed order and stops at the first one not found, reporting it by
 * resource name. Otherwise it hands every view to the private constructor, which only stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for R.layout.list_screen_frame. The root must be a FrameLayout holding all 13 child views, or
 * bind throws.
 */
public final class ListScreenBinding3 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView emptyText;

  /**
   * Filled by bind from R.id.content_layout.
   */
  @NonNull
  public final LinearLayout filterRow;

  @NonNull
  public final RelativeLayout searchBar;

  /**
   * Filled by bind from R.id.recycler.
   */
  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Filled by bind from R.id.bottom_row.
   */
  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Filled by bind from R.id.total_text.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout emptyState;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ListScreenBinding3(@NonNull FrameLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull TextView emptyText,
      @NonNull LinearLayout filterRow, @NonNull RelativeLayout searchBar,
      @NonNull ExpandableListView expandableList, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout footerRow, @NonNull RecyclerView recyclerList,
      @NonNull TextView countText, @NonNull RelativeLayout emptyState,
      @NonNull SwipeRefreshLayout refreshLayout) {
    // Stores references only; instances come from bind, which has already checked that none of the
    // thirteen children is null.
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.emptyText = emptyText;
    this.filterRow = filterRow;
    this.searchBar = searchBar;
    this.expandableList = expandableList;
    this.contentFrame = contentFrame;
    this.footerRow = footerRow;
    this.recyclerList = recyclerList;
    this.countText = countText;
    this.emptyState = emptyState;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, if given, is used for
    // its layout params.
    View root = inflater.inflate(R.layout.list_screen_frame, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding3 bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that, after a break, the exception names exactly
    // the view that was not found.
    int id;
    // A null lookup breaks out of this labeled block to the throw below; falling through to the
    // return needs every lookup to succeed.
    missingId: {
      id = R.id.header_layout;
      // Each result is assigned to a typed local, so a view found under the ID but of another
      // class throws ClassCastException here rather than taking the break path.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout filterRow = ViewBindings.findChildViewById(rootView, id);
      if (filterRow == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // R.id.recycler is bound as a RecyclerView in CoordinatorBinding and RecyclerLayoutBinding2,
      // but here the view under it must be an ExpandableListView.
      id = R.id.recycler;
      ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.bottom_row;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.empty_state;
      RelativeLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen lookups succeed, so a wrong root type is
      // reported only once every child was found.
      return new ListScreenBinding3((FrameLayout) rootView, headerLayout, primaryButton,
          secondaryButton, emptyText, filterRow, searchBar, expandableList, contentFrame, footerRow,
          recyclerList, countText, emptyState, refreshLayout);
    }
    // Only reached by a break; id still holds the first absent ID, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
