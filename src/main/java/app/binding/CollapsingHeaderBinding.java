/*
 * Turns an inflated header layout into a holder of eighteen typed child views plus its
 * RelativeLayout root. inflate builds the tree from the layout resource and passes it to bind, and
 * bind can also be used alone on a tree inflated elsewhere. bind checks each view in a fixed order
 * and returns only when all eighteen are present. Otherwise it throws with the resource name of
 * the first one missing, so each child field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class CollapsingHeaderBinding {
   private final RelativeLayout rootView;

   public final AppBarLayout appBar;

   public final RelativeLayout toolbarContainer;

   public final Toolbar toolbar;

   public final TextView titleText;

   public final RecyclerView recyclerView;

   public final LinearLayout content;

   public final CardView cardView;

   public final CircleImageView avatarPrimary;

   public final CircleImageView avatarSecondary;

   public final TextView nameText;

   public final TextView emailText;

   public final TextView phoneText;

   public final TextView addressText;

   public final TextView dobText;

   public final LinearLayout secondRow;

   public final LinearLayout firstRow;

   public final LinearLayout sectionLayout;

   public final LinearLayout buttonRow;

   /**
    * Private, so instances come only from bind, which supplies every child already checked.
    */
   private CollapsingHeaderBinding(RelativeLayout rootView, AppBarLayout appBar,
         RelativeLayout toolbarContainer, Toolbar toolbar,
         TextView titleText, RecyclerView recyclerView,
         LinearLayout content, CardView cardView,
         CircleImageView avatarPrimary, CircleImageView avatarSecondary,
         TextView nameText, TextView emailText, TextView phoneText,
         TextView addressText, TextView dobText, LinearLayout secondRow,
         LinearLayout firstRow, LinearLayout sectionLayout,
         LinearLayout buttonRow) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.toolbarContainer = toolbarContainer;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.recyclerView = recyclerView;
      this.content = content;
      this.cardView = cardView;
      this.avatarPrimary = avatarPrimary;
      this.avatarSecondary = avatarSecondary;
      this.nameText = nameText;
      this.emailText = emailText;
      this.phoneText = phoneText;
      this.addressText = addressText;
      this.dobText = dobText;
      this.secondRow = secondRow;
      this.firstRow = firstRow;
      this.sectionLayout = sectionLayout;
      this.buttonRow = buttonRow;
   }

   public static CollapsingHeaderBinding inflate(LayoutInflater inflater) {
      // With no parent and no attaching, the inflated root takes no layout params from a
      // container.
      return inflate(inflater, null, false);
   }

   public static CollapsingHeaderBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, and when attachToParent is set the root is added by
      // hand afterwards, so parent must then be non-null. Passing parent anyway lets the inflater
      // give the root layout params from it.
      View root = inflater.inflate(2131558473, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // bind runs after any addView, so if a view is missing the exception is thrown with the root
      // already attached to parent.
      return bind(root);
   }

   public static CollapsingHeaderBinding bind(View rootView) {
      // id is declared outside the labeled block so the throw after it can still read the last id
      // tried.
      int id;
      // Leaves the block with the id of the first view that is missing.
      missingId: {
         // Views are checked in this sequence, so when several are missing only the first one here
         // is reported.
         id = 2131362041;
         // The generic result is cast to the declared type on assignment, so a view with this id
         // but another class throws ClassCastException instead of breaking out.
         LinearLayout content = ViewBindings.findChildViewById(rootView, id);
         if (content == null) {
            break missingId;
         }

         id = 2131362108;
         CardView cardView = ViewBindings.findChildViewById(rootView, id);
         if (cardView == null) {
            break missingId;
         }

         id = 2131362280;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         id = 2131362828;
         LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
         if (firstRow == null) {
            break missingId;
         }

         id = 2131362834;
         LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
         if (secondRow == null) {
            break missingId;
         }

         id = 2131362907;
         CircleImageView avatarPrimary = ViewBindings.findChildViewById(rootView, id);
         if (avatarPrimary == null) {
            break missingId;
         }

         id = 2131362910;
         CircleImageView avatarSecondary = ViewBindings.findChildViewById(rootView, id);
         if (avatarSecondary == null) {
            break missingId;
         }

         id = 2131363284;
         LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
         if (sectionLayout == null) {
            break missingId;
         }

         id = 2131363439;
         TextView nameText = ViewBindings.findChildViewById(rootView, id);
         if (nameText == null) {
            break missingId;
         }

         id = 2131363700;
         TextView emailText = ViewBindings.findChildViewById(rootView, id);
         if (emailText == null) {
            break missingId;
         }

         id = 2131363702;
         TextView phoneText = ViewBindings.findChildViewById(rootView, id);
         if (phoneText == null) {
            break missingId;
         }

         id = 2131363815;
         TextView addressText = ViewBindings.findChildViewById(rootView, id);
         if (addressText == null) {
            break missingId;
         }

         id = 2131363823;
         TextView dobText = ViewBindings.findChildViewById(rootView, id);
         if (dobText == null) {
            break missingId;
         }

         id = 2131363832;
         LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
         if (buttonRow == null) {
            break missingId;
         }

         id = 2131363934;
         AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
         if (appBar == null) {
            break missingId;
         }

         id = 2131363935;
         Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }

         id = 2131363952;
         RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
         if (toolbarContainer == null) {
            break missingId;
         }

         id = 2131364253;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         // rootView must be a RelativeLayout for this cast to succeed.
         return new CollapsingHeaderBinding((RelativeLayout) rootView, appBar, toolbarContainer,
             toolbar, titleText, recyclerView, content, cardView, avatarPrimary, avatarSecondary,
             nameText, emailText, phoneText, addressText, dobText, secondRow, firstRow,
             sectionLayout, buttonRow);
      }
      // Reached only through break. For example, if dobText is absent, id still holds its id,
      // every lookup from buttonRow on is skipped, and the message names that resource.
      // getResourceName throws Resources.NotFoundException instead if the id has no name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
