/*
 * Binds a layout whose root is a ScrollView to typed fields. inflate builds the view tree from a
 * layout resource and hands its root to bind. bind finds ten required child views by id, in a
 * fixed order, and passes them with the root to the private constructor. A missing child stops
 * binding with a NullPointerException that names its id, so a returned instance always has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class DetailScrollBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view it was given to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView footerText;

  private DetailScrollBinding(@NonNull ScrollView rootView, @NonNull TextView titleText,
      @NonNull ImageView coverImage, @NonNull TextView authorText,
      @NonNull RecyclerView commentList, @NonNull TextView ratingText,
      @NonNull ImageView shareIcon, @NonNull TextView dateText, @NonNull TextView summaryText,
      @NonNull LinearLayout tagContainer, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.authorText = authorText;
    this.commentList = commentList;
    this.ratingText = ratingText;
    this.shareIcon = shareIcon;
    this.dateText = dateText;
    this.summaryText = summaryText;
    this.tagContainer = tagContainer;
    this.footerText = footerText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false even when attachToParent is true: the parent is passed only so the
    // inflater can give the root layout parameters for it, and attaching happens just below. With
    // attachToParent true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(2131558632, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScrollBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id looked up last.
    int id;
    // Each step stores the next id, looks it up under the root and leaves the block on null. The
    // lookups run in field order, so only the first missing view is reported. The generic result
    // is cast to the declared type on assignment, so a view of another class at an id fails with a
    // ClassCastException instead.
    missingId: {
      id = 2131362459;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362892;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363278;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = 2131363528;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = 2131363551;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = 2131363668;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = 2131363761;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363978;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131364141;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = 2131364363;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // This is reached only when all ten lookups found a view. The cast throws a
      // ClassCastException if the root is not a ScrollView.
      return new DetailScrollBinding((ScrollView) rootView, titleText, coverImage, authorText,
          commentList, ratingText, shareIcon, dateText, summaryText, tagContainer, footerText);
    }
    // Example: if the first two lookups succeed and the third returns null, id still holds the
    // third id here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
