/*
 * Gives typed references to the seven child views of the item_user_row layout, whose root is a
 * LinearLayout. Only bind exists, so the caller inflates the row itself. bind looks up container,
 * avatar, title, subtitle, name, status and detail in that order. It stops at the first missing
 * one with a NullPointerException that names it. The container found by id is a separate view from
 * the root, even though both are LinearLayouts.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for R.layout.item_user_row, the joined team row: name, points, rank and avatar.
 */
public final class UserRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView detail;

  private UserRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView avatar, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView name, @NonNull TextView status, @NonNull TextView detail) {
    this.rootView = rootView;
    this.container = container;
    this.avatar = avatar;
    this.title = title;
    this.subtitle = subtitle;
    this.name = name;
    this.status = status;
    this.detail = detail;
  }

  @NonNull
  public static UserRowBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error names the first missing view.
    int id;
    // A break from this labeled block carries out the id of the first view not found.
    missingId: {
      // container is looked up first, so a row that lacks it fails before any other lookup.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new UserRowBinding((LinearLayout) rootView, container, avatar, title, subtitle, name,
          status, detail);
    }
    // Resolves the id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
