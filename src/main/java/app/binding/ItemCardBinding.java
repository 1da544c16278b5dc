/*
 * Keeps references to twenty-one views of a card item: its layouts, two circular avatars, icons, a
 * selection check box and several text fields. bind searches under the given root for twenty of
 * them in a fixed order. It leaves the labelled block at the first one that is absent, then turns
 * that id into a resource name for a NullPointerException. The twenty-first field, cardView, is
 * not looked up; it is the root itself cast to CardView. The private constructor only copies the
 * arguments into the public final fields, so a bound instance never changes.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCardBinding {
  /**
   * Holds the same object as cardView, since both come from casting the one rootView passed to
   * bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Both avatar fields use the de.hdodenhof CircleImageView class. A view of another class under
   * either id makes bind fail with ClassCastException at the assignment.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CircleImageView secondaryAvatarImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * Unlike the other public fields, this is the root of the bound tree rather than a child found
   * by id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Typed as CheckBox, so the view found under this id must be a CheckBox or one of its
   * subclasses, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  /**
   * There are twenty-two parameters in the same order as the fields and as the arguments at the
   * return in bind, and long runs of them share a type. To add or remove a view, change the field,
   * this list and that call together, because a shifted TextView argument compiles without
   * complaint.
   */
  private ItemCardBinding(@NonNull CardView rootView, @NonNull RelativeLayout topLayout,
      @NonNull CircleImageView avatarImage, @NonNull CircleImageView secondaryAvatarImage,
      @NonNull ImageView iconImage, @NonNull CardView cardView,
      @NonNull RelativeLayout detailLayout, @NonNull TextView titleText,
      @NonNull LinearLayout infoLayout, @NonNull RelativeLayout actionLayout,
      @NonNull LinearLayout footerLayout, @NonNull CheckBox selectCheckBox,
      @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView dateText,
      @NonNull ImageView statusIcon, @NonNull ImageView arrowIcon, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
      @NonNull TextView fifthLabel) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.avatarImage = avatarImage;
    this.secondaryAvatarImage = secondaryAvatarImage;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.detailLayout = detailLayout;
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.footerLayout = footerLayout;
    this.selectCheckBox = selectCheckBox;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.statusIcon = statusIcon;
    this.arrowIcon = arrowIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
  }

  /**
   * Search order matters only for error reporting. The first absent view ends the search, and its
   * id is the one named. For example, if topLayout and avatarImage are found but
   * secondaryAvatarImage is not, id holds the value assigned just before that third lookup, and
   * the exception names that resource. A root whose descendants include all twenty ids, with
   * matching classes, always yields an instance.
   */
  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362222;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131362870;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362871;
      CircleImageView secondaryAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAvatarImage == null) {
        break missingId;
      }

      id = 2131362903;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root that is not a CardView
      // fails with ClassCastException before detailLayout and the later views are searched for.
      CardView cardView = (CardView) rootView;

      id = 2131363131;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = 2131363408;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363599;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131363600;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131363601;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363829;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = 2131364019;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364059;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131364127;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131364213;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = 2131364214;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = 2131364215;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131364240;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131364241;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131364242;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = 2131364257;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      // The root is passed both as the private rootView and as cardView. The cast here and the
      // earlier one yield the same object.
      return new ItemCardBinding((CardView) rootView, topLayout, avatarImage, secondaryAvatarImage,
          iconImage, cardView, detailLayout, titleText, infoLayout, actionLayout, footerLayout,
          selectCheckBox, subtitleText, timeText, dateText, statusIcon, arrowIcon, firstLabel,
          secondLabel, thirdLabel, fourthLabel, fifthLabel);
    }
    // Runs only when a break left the block. getResourceName throws Resources.NotFoundException
    // instead if the id is not known to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
