/*
 * Holds typed references to the views of the chat_item layout, so callers need no repeated ID
 * lookups. inflate builds R.layout.chat_item and hands its root to bind. bind looks up each
 * required child by ID in a fixed order and passes all of them to the private constructor, which
 * only stores them. If any lookup returns null, bind throws instead of returning a partly filled
 * binding.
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

import app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView senderName;

  /**
   * Filled by bind from R.id.chat_avatar.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout replyBar;

  @NonNull
  public final TextView reactionText;

  /**
   * Filled by bind from R.id.posts_row.
   */
  @NonNull
  public final LinearLayout attachmentRow;

  @NonNull
  public final TextView readReceipt;

  private ChatItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView statusIcon, @NonNull RecyclerView messageList,
      @NonNull TextView senderName, @NonNull CircleImageView avatarImage,
      @NonNull TextView messageText, @NonNull TextView timeText, @NonNull RelativeLayout replyBar,
      @NonNull TextView reactionText, @NonNull LinearLayout attachmentRow,
      @NonNull TextView readReceipt) {
    // Only stores the references; since the constructor is private, each instance comes from bind,
    // which has already rejected null views.
    this.rootView = rootView;
    this.divider = divider;
    this.statusIcon = statusIcon;
    this.messageList = messageList;
    this.senderName = senderName;
    this.avatarImage = avatarImage;
    this.messageText = messageText;
    this.timeText = timeText;
    this.replyBar = replyBar;
    this.reactionText = reactionText;
    this.attachmentRow = attachmentRow;
    this.readReceipt = readReceipt;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than parent; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the ID that was not found; the
    // first absent ID in lookup order is the one reported.
    int id;
    // Any null lookup breaks out of this labeled block to the single throw below; the return
    // inside is reached only when all eleven views were found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.sender_name;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.chat_avatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.reply_bar;
      RelativeLayout replyBar = ViewBindings.findChildViewById(rootView, id);
      if (replyBar == null) {
        break missingId;
      }

      id = R.id.reaction_text;
      TextView reactionText = ViewBindings.findChildViewById(rootView, id);
      if (reactionText == null) {
        break missingId;
      }

      id = R.id.posts_row;
      LinearLayout attachmentRow = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRow == null) {
        break missingId;
      }

      id = R.id.read_receipt;
      TextView readReceipt = ViewBindings.findChildViewById(rootView, id);
      if (readReceipt == null) {
        break missingId;
      }

      return new ChatItemBinding((LinearLayout) rootView, divider, statusIcon, messageList,
          senderName, avatarImage, messageText, timeText, replyBar, reactionText, attachmentRow,
          readReceipt);
    }
    // Converts the numeric ID to its resource name in package:type/entry form, so an absent
    // R.id.reply_bar gives a message ending in id/reply_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
