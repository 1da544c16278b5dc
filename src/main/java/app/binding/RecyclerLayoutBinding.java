/*
 * Binds a LinearLayout-rooted layout holding a RecyclerView and a footer row. Its only inflate
 * takes a parent argument and passes the tree to bind, which returns the binding or throws naming
 * the missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerLayoutBinding {
   private final LinearLayout rootView;

   public final RecyclerView recyclerView;

   public final LinearLayout footer;

   private RecyclerLayoutBinding(LinearLayout rootView, RecyclerView recyclerView,
         LinearLayout footer) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.footer = footer;
   }

   public LinearLayout getRoot() {
      return rootView;
   }

   public static RecyclerLayoutBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // The inflater uses parent only for layout params. The root is attached by addView when
      // asked, which needs a non-null parent.
      View root = inflater.inflate(2131558673, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static RecyclerLayoutBinding bind(View rootView) {
      // id lives outside the labeled block so the throw can report the last id tried. For example,
      // a missing footer leaves id at the footer's id.
      int id;
      // Leaves the block with the id of the first view that is missing.
      missingId: {
         id = 2131362280;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         id = 2131362470;
         LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
         if (footer == null) {
            break missingId;
         }

         return new RecyclerLayoutBinding((LinearLayout) rootView, recyclerView, footer);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
