/*
 * Binds a row layout whose LinearLayout root is kept twice, once for getRoot and once as
 * innerLayout, together with a RelativeLayout, a RecyclerView, an ImageView and a TextView found
 * by id. inflate parses the layout and passes the root to bind. bind looks up the four children in
 * order and throws with the resource name of the first one it cannot find, so a returned instance
 * always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * bind passes the same object as both rootView and innerLayout.
   */
  private ItemRowBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout,
      @NonNull RelativeLayout cardLayout, @NonNull RecyclerView recyclerList,
      @NonNull ImageView iconImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.cardLayout = cardLayout;
    this.recyclerList = recyclerList;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the next lines; a non-null parent still supplies layout params for
    // the root.
    View root = inflater.inflate(2131558450, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowBinding2 bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      // The root view itself doubles as the inner layout.
      LinearLayout innerLayout = (LinearLayout) rootView;
      id = 2131362237;
      RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = 2131362280;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131363277;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363544;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The second cast is of the same object as innerLayout.
      return new ItemRowBinding2((LinearLayout) rootView, innerLayout, cardLayout, recyclerList,
          iconImage, titleText);
    }
    // For example, if cardLayout is found but recyclerList is not, id is 2131362280 and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
