/*
 * Binds a LinearLayout-rooted panel to typed fields. inflate builds the view tree, and bind looks
 * up five required children by id, in field order, before handing them with the root to the
 * private constructor. A missing child ends binding with a NullPointerException naming its
 * resource. A root or child of another type fails a cast with a ClassCastException.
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

public final class PlaylistPanelBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so callers reach it only through RelativeLayout methods.
   */
  @NonNull
  public final RelativeLayout firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private PlaylistPanelBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout firstList,
      @NonNull RecyclerView secondList, @NonNull RecyclerView thirdList, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout parameters; attaching is
    // done below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558627, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistPanelBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id looked up last.
    int id;
    // The lookups run in field order, and the block is left at the first null result, with id
    // still set to that lookup's id.
    missingId: {
      id = 2131362237;
      RelativeLayout firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131362280;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131363076;
      RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      id = 2131363277;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363544;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PlaylistPanelBinding((LinearLayout) rootView, firstList, secondList, thirdList,
          icon, title);
    }
    // Example: if the first four views exist but the fifth does not, id holds the fifth id here,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
