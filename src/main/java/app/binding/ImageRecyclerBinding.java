/*
 * Holds the icon image, inner linear layout and recycler view of a LinearLayout-rooted layout. An
 * instance is created either by inflating that layout or by binding an existing root. Both inflate
 * paths finish in bind, which returns a holder only once all three children are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * The container with an image and a recycler view
 */
public final class ImageRecyclerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView listRecycler;

  private ImageRecyclerBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.listRecycler = listRecycler;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Alias for getRoot that returns the same root instance.
   */
  public LinearLayout getRootView() {
    return getRoot();
  }

  @NonNull
  public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the addView below decides attachment; the parent is still
    // passed so the root's layout params are built from it.
    View root = inflater.inflate(2131558431, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in ascending id order, so if all three views are absent the message names
      // iconImage's id.
      id = 2131362900;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363280;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363524;
      RecyclerView listRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails only after every
      // child has been found.
      return new ImageRecyclerBinding((LinearLayout) rootView, iconImage, contentLayout,
          listRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
