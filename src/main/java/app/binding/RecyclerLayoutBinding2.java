/*
 * Wraps the three views of the recycler_layout layout under a FrameLayout root. inflate builds
 * R.layout.recycler_layout and passes its root to bind. bind finds a RecyclerView, a label and a
 * LinearLayout container by ID, and throws with the resource name of the first one not found.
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

import app.R;

public final class RecyclerLayoutBinding2 {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled by bind from R.id.recycler.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView label;

  /**
   * Filled by bind from R.id.recycler_container.
   */
  @NonNull
  public final LinearLayout container;

  private RecyclerLayoutBinding2(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView label, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.label = label;
    this.container = container;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLayoutBinding2 bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so a break leads to an exception naming the first of the
    // three views not found.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recycler_container;
      LinearLayout recyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children exist; another root type
      // throws ClassCastException here.
      return new RecyclerLayoutBinding2((FrameLayout) rootView, recycler, label,
          recyclerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
