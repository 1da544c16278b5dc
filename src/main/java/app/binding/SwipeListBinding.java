/*
 * Gives typed access to a LinearLayout-rooted layout and thirteen of its children, among them a
 * SwipeRefreshLayout, a RecyclerView and several text views. Only the three-argument inflate is
 * offered, and it passes the inflated root to bind. bind looks up each child in ascending id order
 * and throws a NullPointerException naming the first one it cannot find. Otherwise it passes all
 * of them to the private constructor, so a returned instance has every field set and never
 * changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

public final class SwipeListBinding {
  /**
   * Reached through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView noteText;

  /**
   * Several parameters share the TextView or LinearLayout type, so the argument order in bind must
   * match this list exactly; a swap would compile but bind the wrong views.
   */
  private SwipeListBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout cardLayout, @NonNull LinearLayout rowLayout,
      @NonNull LinearLayout panelLayout, @NonNull TextView captionText,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView dateText,
      @NonNull TextView timeText, @NonNull TextView valueText, @NonNull TextView statusText,
      @NonNull TextView noteText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cardLayout = cardLayout;
    this.rowLayout = rowLayout;
    this.panelLayout = panelLayout;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.recyclerList = recyclerList;
    this.swipeRefresh = swipeRefresh;
    this.dateText = dateText;
    this.timeText = timeText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.noteText = noteText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(2131558637, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups see the same tree either way.
    return bind(root);
  }

  @NonNull
  public static SwipeListBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id below.
    int id;
    // Each lookup sets id first, so after a break id names exactly the view that was not found.
    missingId: {
      id = 2131362556;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362830;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = 2131363056;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = 2131363287;
      LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = 2131363440;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363480;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363526;
      // This binding's RecyclerView id differs from the one used by ListFrameBinding and
      // MainTabsBinding; each binding uses the ids of its own layout.
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131363782;
      // SwipeRefreshLayout is from androidx, so the view at this id must be that class or a
      // subclass, or this assignment throws ClassCastException.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = 2131363814;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363851;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363852;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131364049;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131364052;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast runs only after all thirteen children are found.
      return new SwipeListBinding((LinearLayout) rootView, titleText, cardLayout, rowLayout,
          panelLayout, captionText, contentLayout, recyclerList, swipeRefresh, dateText, timeText,
          valueText, statusText, noteText);
    }
    // For example, if every view through recyclerList is found but swipeRefresh is not, id is
    // 2131363782 and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
