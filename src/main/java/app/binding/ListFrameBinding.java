/*
 * Wraps a FrameLayout root and three of its children, a RecyclerView, a LinearLayout and a
 * TextView, found by id. inflate builds the tree and passes it to bind. bind throws a
 * NullPointerException naming the first child it cannot find, so every instance it returns has all
 * three fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class ListFrameBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView captionText;

  private ListFrameBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerList,
      @NonNull LinearLayout contentLayout, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.contentLayout = contentLayout;
    this.captionText = captionText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; a non-null parent still supplies the
    // root's layout params, and attachToParent decides whether addView follows.
    View root = inflater.inflate(2131558641, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFrameBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id below.
    int id;
    // The ids are tried in ascending order and the first one not found is the one reported.
    missingId: {
      id = 2131362280;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131363077;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363278;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; the cast runs only after all three children are found.
      return new ListFrameBinding((FrameLayout) rootView, recyclerList, contentLayout, captionText);
    }
    // For example, if recyclerList is found but contentLayout is not, id is 2131363077.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
