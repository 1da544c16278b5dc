/*
 * Binds a LinearLayout-rooted layout with a header, a body, three image views, a CustomTabLayout,
 * a ViewPager, two texts, an action row and a caption. inflate builds the tree from the layout
 * resource and passes it to bind, or bind can take a tree inflated elsewhere. bind checks eleven
 * child views in a fixed order and returns only when all are present. Otherwise it throws with the
 * resource name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torlaro.android.utility.CustomTabLayout;

import androidx.viewbinding.ViewBindings;

public final class TabbedProfileBinding {
   private final LinearLayout rootView;

   public final LinearLayout header;

   public final ViewPager pager;

   public final LinearLayout body;

   public final ImageView iconFirst;

   public final ImageView iconSecond;

   public final ImageView iconThird;

   public final CustomTabLayout tabs;

   public final TextView titleText;

   public final TextView subtitleText;

   public final LinearLayout actionRow;

   public final TextView captionText;

   /**
    * pager comes last in the parameter list, though it is declared second among the fields, and
    * bind passes it by position.
    */
   private TabbedProfileBinding(LinearLayout rootView, LinearLayout header,
         LinearLayout body, ImageView iconFirst, ImageView iconSecond,
         ImageView iconThird, CustomTabLayout tabs, TextView titleText,
         TextView subtitleText, LinearLayout actionRow,
         TextView captionText, ViewPager pager) {
      this.rootView = rootView;
      this.header = header;
      this.body = body;
      this.iconFirst = iconFirst;
      this.iconSecond = iconSecond;
      this.iconThird = iconThird;
      this.tabs = tabs;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionRow = actionRow;
      this.captionText = captionText;
      this.pager = pager;
   }

   public LinearLayout getRoot() {
      // Returns the LinearLayout root cast in bind.
      return rootView;
   }

   public static TabbedProfileBinding inflate(LayoutInflater inflater) {
      // With no parent and no attaching, the root takes no layout params from a container.
      return inflate(inflater, null, false);
   }

   public static TabbedProfileBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false, so parent only gives layout params. When attachToParent is
      // true the root is added by hand, which needs a non-null parent.
      View root = inflater.inflate(2131558472, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static TabbedProfileBinding bind(View rootView) {
      // Declared before the labeled block so the failure path after it can read the last id set.
      int id;
      // Leaves the block with the id of the first view that is missing.
      missingId: {
         id = 2131362113;
         LinearLayout header = ViewBindings.findChildViewById(rootView, id);
         if (header == null) {
            break missingId;
         }

         id = 2131362135;
         LinearLayout body = ViewBindings.findChildViewById(rootView, id);
         if (body == null) {
            break missingId;
         }

         id = 2131362886;
         ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
         if (iconFirst == null) {
            break missingId;
         }

         id = 2131362899;
         ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
         if (iconSecond == null) {
            break missingId;
         }

         id = 2131362911;
         ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
         if (iconThird == null) {
            break missingId;
         }

         id = 2131363794;
         // A view with this id that is not a CustomTabLayout throws ClassCastException on
         // assignment instead of breaking out.
         CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
         if (tabs == null) {
            break missingId;
         }

         id = 2131363843;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = 2131363845;
         TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
         if (subtitleText == null) {
            break missingId;
         }

         id = 2131363951;
         LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
         if (actionRow == null) {
            break missingId;
         }

         id = 2131364253;
         TextView captionText = ViewBindings.findChildViewById(rootView, id);
         if (captionText == null) {
            break missingId;
         }

         // The ViewPager is checked last, so it is reported only after all ten earlier views were
         // found.
         id = 2131364291;
         ViewPager pager = ViewBindings.findChildViewById(rootView, id);
         if (pager == null) {
            break missingId;
         }

         return new TabbedProfileBinding((LinearLayout) rootView, header, body, iconFirst,
             iconSecond, iconThird, tabs, titleText, subtitleText, actionRow, captionText, pager);
      }
      // For example, if tabs is missing, id holds the tabs id, the texts, action row and pager are
      // not looked up, and the message names the tabs resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
