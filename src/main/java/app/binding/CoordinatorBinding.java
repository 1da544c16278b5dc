/*
 * Gives typed access to the views of the coordinator layout, whose root is a CoordinatorLayout.
 * inflate builds R.layout.coordinator and passes the root to bind. bind casts the root, looks up
 * seven child views by ID in a fixed order, and builds the binding only when every one is found.
 * An absent view ends in a NullPointerException that names its ID, so callers never get a partly
 * filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CoordinatorBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, exposed publicly; bind fills both from casts of one view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CardView cardView;

  /**
   * Filled by bind from R.id.recycler.
   */
  @NonNull
  public final RecyclerView itemList;

  /**
   * Filled by bind from R.id.heading_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView captionText;

  /**
   * Filled by bind from R.id.bottom_text.
   */
  @NonNull
  public final TextView footerText;

  private CoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull LinearLayout contentLayout,
      @NonNull CardView cardView, @NonNull RecyclerView itemList, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView captionText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.coordinatorRoot = coordinatorRoot;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind receives the layout root itself; parent,
    // when given, still supplies its layout params.
    View root = inflater.inflate(R.layout.coordinator, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast rather than searched for; a root of any other type throws
      // ClassCastException before any child lookup runs.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      // From here id tracks the lookup in progress, so the throw below names the first of the
      // seven IDs that is absent.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new CoordinatorBinding((CoordinatorLayout) rootView, coordinatorRoot, contentLayout,
          cardView, itemList, titleText, subtitleText, valueText, captionText, footerText);
    }
    // Reached only through a break; the message carries the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
