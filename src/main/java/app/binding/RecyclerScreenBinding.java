/*
 * Gives typed references to the recycler_screen layout: an icon, a title and a list inside a
 * LinearLayout root. The inflate overloads create the layout and hand its root to bind. bind finds
 * the three children by id in that order and throws NullPointerException naming the first one
 * missing. The constructor is private and fields are final, so the only way to get an instance is
 * through inflate or bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for R.layout.recycler_screen, the payment methods screen: amount title,
     back icon and the list.
 */
public final class RecyclerScreenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  private RecyclerScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.list = list;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; the parent, if given, only supplies layout params until
    // addView below attaches the root.
    View root = inflater.inflate(R.layout.recycler_screen, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error names the first missing view.
    int id;
    // Leaving this labeled block early keeps id on the view that was not found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new RecyclerScreenBinding((LinearLayout) rootView, icon, title, list);
    }
    // Names the missing id in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
