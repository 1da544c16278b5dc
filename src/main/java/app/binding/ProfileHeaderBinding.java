/*
 * Wraps a LinearLayout-rooted header layout, exposing a button, a list, two circular avatars, two
 * image views and several rows and texts as typed fields. inflate builds the tree from the layout
 * resource and hands it to bind. bind casts the root once up front, then checks twelve child views
 * in order. It returns a binding only if all twelve are found, and otherwise throws with the name
 * of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding {
   private final LinearLayout rootView;

   public final Button button;

   public final RecyclerView recyclerView;

   public final LinearLayout content;

   public final LinearLayout detailsPanel;

   public final ImageView avatar;

   public final CircleImageView primaryAvatar;

   public final CircleImageView secondaryAvatar;

   public final ImageView badge;

   public final LinearLayout infoRow;

   public final TextView titleText;

   public final TextView subtitleText;

   public final LinearLayout actionRow;

   public final TextView captionText;

   private ProfileHeaderBinding(LinearLayout rootView, Button button,
         RecyclerView recyclerView, LinearLayout content,
         LinearLayout detailsPanel, ImageView avatar,
         CircleImageView primaryAvatar, CircleImageView secondaryAvatar,
         ImageView badge, LinearLayout infoRow, TextView titleText,
         TextView subtitleText, LinearLayout actionRow,
         TextView captionText) {
      this.rootView = rootView;
      this.button = button;
      this.recyclerView = recyclerView;
      this.content = content;
      this.detailsPanel = detailsPanel;
      this.avatar = avatar;
      this.primaryAvatar = primaryAvatar;
      this.secondaryAvatar = secondaryAvatar;
      this.badge = badge;
      this.infoRow = infoRow;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionRow = actionRow;
      this.captionText = captionText;
   }

   public LinearLayout getRoot() {
      // Returns the root cast in bind, which is the same object as the content field.
      return rootView;
   }

   public static ProfileHeaderBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ProfileHeaderBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, and parent only supplies layout params. When
      // attachToParent is true the root is added by addView afterwards, which needs a non-null
      // parent.
      View root = inflater.inflate(2131558471, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ProfileHeaderBinding bind(View rootView) {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child is present. This one view is later passed as both
      // the root and the content field.
      LinearLayout content = (LinearLayout) rootView;
      int id;
      // Leaves the block with the id of the first view that is missing.
      missingId: {
         // The order of these checks decides which view is reported when several are missing. The
         // report follows this sequence, not the order of the ids.
         id = 2131361919;
         Button button = ViewBindings.findChildViewById(rootView, id);
         if (button == null) {
            break missingId;
         }

         id = 2131361923;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         id = 2131362135;
         LinearLayout detailsPanel = ViewBindings.findChildViewById(rootView, id);
         if (detailsPanel == null) {
            break missingId;
         }

         id = 2131362886;
         ImageView avatar = ViewBindings.findChildViewById(rootView, id);
         if (avatar == null) {
            break missingId;
         }

         id = 2131362907;
         CircleImageView primaryAvatar = ViewBindings.findChildViewById(rootView, id);
         if (primaryAvatar == null) {
            break missingId;
         }

         id = 2131362910;
         CircleImageView secondaryAvatar = ViewBindings.findChildViewById(rootView, id);
         if (secondaryAvatar == null) {
            break missingId;
         }

         id = 2131362899;
         ImageView badge = ViewBindings.findChildViewById(rootView, id);
         if (badge == null) {
            break missingId;
         }

         id = 2131363237;
         LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
         if (infoRow == null) {
            break missingId;
         }

         id = 2131363844;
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

         // content appears twice: once as the root and once as the content field.
         return new ProfileHeaderBinding(content, button, recyclerView,
             content, detailsPanel, avatar, primaryAvatar, secondaryAvatar, badge,
             infoRow, titleText, subtitleText, actionRow, captionText);
      }
      // For example, if badge is absent, id holds the badge id set just before its lookup, every
      // check from infoRow onward is skipped, and the exception message carries the badge resource
      // name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
