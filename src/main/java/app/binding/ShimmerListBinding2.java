/*
 * Binds the children of one inflated layout, whose root is a FrameLayout, to typed fields. inflate
 * creates the layout, optionally attaches it, and hands the root to bind. bind resolves each
 * required child by id, throws naming the first missing one, and casts the root last. Four views
 * carry two public names each: the constructor assigns the descriptive alias from the short field,
 * so both refer to one view.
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

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding2 {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerView1;
  /**
   * Same RecyclerView as recyclerView1; recyclerView2 is a separate view.
   */
  public final RecyclerView recyclerView;

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout panel1;

  @NonNull
  public final TextView text;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final ShimmerFrameLayout shimmer1;
  /**
   * Same ShimmerFrameLayout as shimmer1; shimmer2 has no alias.
   */
  public final ShimmerFrameLayout shimmerTop;

  @NonNull
  public final ShimmerFrameLayout shimmer2;

  @NonNull
  public final LinearLayout panel2;
  public final LinearLayout loadingPanel;

  @NonNull
  public final SwipeRefreshLayout swipe;
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Called only from bind with every child already checked, so the aliases copied below are
   * non-null as well.
   */
  private ShimmerListBinding2(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView1,
      @NonNull ExpandableListView expandableList, @NonNull FrameLayout frame,
      @NonNull LinearLayout panel1, @NonNull TextView text, @NonNull RecyclerView recyclerView2,
      @NonNull ShimmerFrameLayout shimmer1, @NonNull ShimmerFrameLayout shimmer2,
      @NonNull LinearLayout panel2, @NonNull SwipeRefreshLayout swipe) {
    this.root = root;
    this.recyclerView1 = recyclerView1;
    this.recyclerView = this.recyclerView1;
    this.expandableList = expandableList;
    this.frame = frame;
    this.panel1 = panel1;
    this.text = text;
    this.recyclerView2 = recyclerView2;
    this.shimmer1 = shimmer1;
    this.shimmerTop = this.shimmer1;
    this.shimmer2 = shimmer2;
    this.panel2 = panel2;
    this.loadingPanel = this.panel2;
    this.swipe = swipe;
    this.refreshLayout = this.swipe;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShimmerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind. Attaching is done
    // below when requested.
    View root = inflater.inflate(2131558670, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListBinding2 bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Any null lookup breaks out here with id holding the missing view's id. The normal exit is
    // the return at the end of the block.
    missingId: {
      id = 2131362280;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = 2131362281;
      ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      id = 2131362567;
      // A FrameLayout child separate from the root, which is taken from rootView and not looked
      // up.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131363036;
      LinearLayout panel1 = ViewBindings.findChildViewById(rootView, id);
      if (panel1 == null) {
        break missingId;
      }

      id = 2131363278;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = 2131363524;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = 2131363714;
      // shimmer1 and shimmer2 must both be ShimmerFrameLayout instances; a plain view with either
      // id fails the cast with ClassCastException.
      ShimmerFrameLayout shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = 2131363715;
      ShimmerFrameLayout shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }

      id = 2131364141;
      LinearLayout panel2 = ViewBindings.findChildViewById(rootView, id);
      if (panel2 == null) {
        break missingId;
      }

      id = 2131364142;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // rootView is cast only after all ten lookups, so a root that is not a FrameLayout throws
      // ClassCastException only when every child exists.
      return new ShimmerListBinding2((FrameLayout) rootView, recyclerView1, expandableList, frame,
          panel1, text, recyclerView2, shimmer1, shimmer2, panel2, swipe);
    }
    // Reached only by a break, and the resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
