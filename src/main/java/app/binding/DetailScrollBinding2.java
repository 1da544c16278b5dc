/*
 * Holds typed references to the views of one inflated layout whose root is a ScrollView. inflate
 * builds the view tree, optionally attaches it to a parent, and passes the root to bind. bind
 * looks up eleven child views by id in a fixed order and builds the holder only when every one is
 * found; otherwise it throws with the resource name of the first id that failed. All fields are
 * final, so a holder keeps pointing at the tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class DetailScrollBinding2 {
  /**
   * Kept private and exposed through getRoot, typed as ScrollView because bind casts the root to
   * that type.
   */
  private final ScrollView rootView;

  public final TextView titleText;

  public final ImageView heroImage;

  public final TextView subtitleText;

  public final LinearLayout infoLayout;

  public final RecyclerView relatedList;

  public final TextView priceText;

  public final TextView ratingText;

  public final TextView descText;

  public final TextView dateText;

  public final TextView authorText;

  public final LinearLayout actionsLayout;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null; no null
   * checks are repeated here.
   */
  private DetailScrollBinding2(ScrollView rootView, TextView titleText, ImageView heroImage,
      TextView subtitleText, LinearLayout infoLayout, RecyclerView relatedList, TextView priceText,
      TextView ratingText, TextView descText, TextView dateText, TextView authorText,
      LinearLayout actionsLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.heroImage = heroImage;
    this.subtitleText = subtitleText;
    this.infoLayout = infoLayout;
    this.relatedList = relatedList;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.descText = descText;
    this.dateText = dateText;
    this.authorText = authorText;
    this.actionsLayout = actionsLayout;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Callers must pass a non-null parent when attachToParent is true, because addView is then
   * called on it.
   */
  public static DetailScrollBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed but with attach set to false, so the parent can supply layout params
    // while inflate still returns the inflated root itself rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(2131558657, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ScrollView cast happens only in the final constructor call, so a root of another type
   * throws ClassCastException only after all eleven lookups have succeeded.
   */
  public static DetailScrollBinding2 bind(View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the lookup that
    // failed; for example, a missing hero image leaves id at 2131362892 and the code below reports
    // that id.
    missingId: {
      id = 2131362236;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362892;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = 2131363278;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363478;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131363527;
      RecyclerView relatedList = ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      id = 2131363546;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363550;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = 2131363551;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = 2131363931;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363976;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = 2131364141;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      return new DetailScrollBinding2((ScrollView) rootView, titleText, heroImage, subtitleText,
          infoLayout, relatedList, priceText, ratingText, descText, dateText, authorText,
          actionsLayout);
    }
    // getResources().getResourceName turns the numeric id back into its package-qualified resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
