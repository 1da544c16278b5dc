/*
 * Binds a FrameLayout-rooted layout containing a SwipeRefreshLayout, a RecyclerView, a button, a
 * text view and a container row. inflate creates the tree under an optional parent, and bind
 * collects the five views. If any lookup fails, bind throws with the first missing view's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class SwipeRefreshBinding {
   private final FrameLayout rootView;

   public final Button button;

   public final TextView emptyText;

   public final RecyclerView recyclerView;

   public final LinearLayout container;

   public final SwipeRefreshLayout refreshLayout;

   private SwipeRefreshBinding(FrameLayout rootView, Button button,
         TextView emptyText, RecyclerView recyclerView,
         LinearLayout container, SwipeRefreshLayout refreshLayout) {
      this.rootView = rootView;
      this.button = button;
      this.emptyText = emptyText;
      this.recyclerView = recyclerView;
      this.container = container;
      this.refreshLayout = refreshLayout;
   }

   public FrameLayout getRoot() {
      return rootView;
   }

   public static SwipeRefreshBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false, so parent only lends layout params. A non-null parent is needed
      // when attachToParent is true, because the root is then added with addView.
      View root = inflater.inflate(2131558675, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // bind runs after addView, so if it throws, the root stays attached to parent.
      return bind(root);
   }

   public static SwipeRefreshBinding bind(View rootView) {
      int id;
      // Leaves the block with the id of the first view that is missing.
      missingId: {
         // Lookups go in this fixed order, and the SwipeRefreshLayout is checked last, so it is
         // reported as missing only when all the other views exist.
         id = 2131362280;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         id = 2131362981;
         Button button = ViewBindings.findChildViewById(rootView, id);
         if (button == null) {
            break missingId;
         }

         id = 2131363278;
         TextView emptyText = ViewBindings.findChildViewById(rootView, id);
         if (emptyText == null) {
            break missingId;
         }

         id = 2131364141;
         LinearLayout container = ViewBindings.findChildViewById(rootView, id);
         if (container == null) {
            break missingId;
         }

         id = 2131364142;
         // Assigning to SwipeRefreshLayout casts the result, so a view with this id but another
         // class throws ClassCastException.
         SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
         if (refreshLayout == null) {
            break missingId;
         }

         // rootView must be a FrameLayout for this cast to succeed.
         return new SwipeRefreshBinding((FrameLayout) rootView, button, emptyText, recyclerView,
             container, refreshLayout);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
