/*
 * Wraps a layout whose FrameLayout root holds a title, a subtitle and a RecyclerView. inflate
 * builds the tree and passes it to bind, which looks up the three ids in order and throws, naming
 * the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPanelBinding {
  private final FrameLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final RecyclerView itemList;

  private RecyclerPanelBinding(FrameLayout rootView, TextView titleText, TextView subtitleText,
      RecyclerView itemList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it; the parent is
   * passed with attach false so it supplies layout params while the inflated root is returned.
   */
  public static RecyclerPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558653, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The FrameLayout cast happens only after all three lookups succeed, so a root of another type
   * fails with ClassCastException at that point.
   */
  public static RecyclerPanelBinding bind(View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id left at that view's value; for example, a
    // missing list leaves id at 2131363524.
    missingId: {
      id = 2131361958;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363509;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363524;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      return new RecyclerPanelBinding((FrameLayout) rootView, titleText, subtitleText, itemList);
    }
    // Turns the numeric id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
