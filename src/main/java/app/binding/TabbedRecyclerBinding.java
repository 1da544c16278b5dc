/*
 * Binds a LinearLayout-rooted layout holding a RecyclerView, an image, a Material TabLayout and a
 * ViewPager. inflate builds the tree and passes it to bind. bind checks the four views in order
 * and throws with the first missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class TabbedRecyclerBinding {
   private final LinearLayout rootView;

   public final RecyclerView recyclerView;

   public final ImageView avatar;

   public final TabLayout tabLayout;

   public final ViewPager viewPager;

   private TabbedRecyclerBinding(LinearLayout rootView,
         RecyclerView recyclerView, ImageView avatar,
         TabLayout tabLayout, ViewPager viewPager) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.avatar = avatar;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
   }

   public LinearLayout getRoot() {
      return rootView;
   }

   public static TabbedRecyclerBinding inflate(LayoutInflater inflater) {
      // The root is returned unattached and without layout params from a parent.
      return inflate(inflater, null, false);
   }

   public static TabbedRecyclerBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false, so parent only supplies layout params. When attachToParent
      // is true the root is added by addView afterwards, which needs a non-null parent.
      View root = inflater.inflate(2131558672, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static TabbedRecyclerBinding bind(View rootView) {
      // id is shared by every step and by the throw. For example, if tabLayout is missing, id is
      // left at the tab layout id and viewPager is never searched.
      int id;
      // Leaves the block with the id of the first view that is missing.
      missingId: {
         id = 2131362280;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         id = 2131362900;
         ImageView avatar = ViewBindings.findChildViewById(rootView, id);
         if (avatar == null) {
            break missingId;
         }

         id = 2131363791;
         TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
         if (tabLayout == null) {
            break missingId;
         }

         id = 2131364201;
         ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
         if (viewPager == null) {
            break missingId;
         }

         // rootView must be a LinearLayout, or this cast throws ClassCastException.
         return new TabbedRecyclerBinding((LinearLayout) rootView, recyclerView, avatar, tabLayout,
             viewPager);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
