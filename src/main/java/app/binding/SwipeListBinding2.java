/*
 * Holds typed references to a list screen layout whose FrameLayout root contains a
 * SwipeRefreshLayout, a RecyclerView, an ExpandableListView, separate empty and loading
 * RelativeLayouts, buttons and text. inflate builds the tree and hands the root to bind, which
 * checks thirteen child ids in a fixed order and builds the holder only if all are present.
 * Otherwise it throws with the resource name of the first id that failed. The root FrameLayout is
 * kept apart from containerFrame, which is a different FrameLayout found by id.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

/**
 * The final fields are set once in the constructor, so the holder keeps pointing at the tree it
 * was bound to.
 */
public final class SwipeListBinding2 {
  private final FrameLayout rootView;

  public final LinearLayout topBar;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView titleText;

  public final LinearLayout contentLayout;

  public final RelativeLayout emptyState;

  public final ExpandableListView expandableList;

  public final FrameLayout containerFrame;

  public final LinearLayout footerLayout;

  public final RecyclerView recyclerList;

  public final TextView statusText;

  public final RelativeLayout loadingState;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind, after every one of the thirteen lookups has
   * returned non-null.
   */
  private SwipeListBinding2(FrameLayout rootView, LinearLayout topBar, Button primaryButton,
      Button secondaryButton, TextView titleText, LinearLayout contentLayout,
      RelativeLayout emptyState, ExpandableListView expandableList, FrameLayout containerFrame,
      LinearLayout footerLayout, RecyclerView recyclerList, TextView statusText,
      RelativeLayout loadingState, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.emptyState = emptyState;
    this.expandableList = expandableList;
    this.containerFrame = containerFrame;
    this.footerLayout = footerLayout;
    this.recyclerList = recyclerList;
    this.statusText = statusText;
    this.loadingState = loadingState;
    this.swipeRefresh = swipeRefresh;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent because addView is called on it.
   */
  public static SwipeListBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach false so it can provide layout params, while inflate still
    // returns the inflated root rather than the parent.
    View root = inflater.inflate(2131558652, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The FrameLayout cast on the root happens only in the final constructor call, so a root of
   * another type throws ClassCastException only after all thirteen lookups have succeeded.
   */
  public static SwipeListBinding2 bind(View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Any null lookup breaks out of this block past the return, leaving id at the value that
    // failed; for example, a missing swipe refresh view leaves id at 2131364142, which the code
    // below reports.
    missingId: {
      id = 2131361893;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = 2131361902;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131361903;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131361954;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361955;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362237;
      RelativeLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = 2131362280;
      ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      id = 2131362566;
      FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = 2131363044;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // This lookup uses the same id value as the list in RecyclerPanelBinding, so both holders
      // expect that id on their RecyclerView.
      id = 2131363524;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131363544;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363739;
      RelativeLayout loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }

      id = 2131364142;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, because several neighbours
      // share a type and a swapped pair would still compile.
      return new SwipeListBinding2((FrameLayout) rootView, topBar, primaryButton, secondaryButton,
          titleText, contentLayout, emptyState, expandableList, containerFrame, footerLayout,
          recyclerList, statusText, loadingState, swipeRefresh);
    }
    // getResourceName maps the numeric id back to its package-qualified name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
