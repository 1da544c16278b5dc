/*
 * Gives typed access to a FrameLayout-rooted layout and thirteen of its child views, so callers
 * can use them without looking each one up. inflate builds the view tree from the layout resource
 * and hands its root to bind. bind looks up every child in a fixed order and stops at the first
 * one it cannot find, throwing an error that names that id's resource. Only when all lookups
 * succeed does bind call the private constructor, so an instance never holds a null field and its
 * references never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class ExpandableListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout bottomBar;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * view is found.
   */
  private ExpandableListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull Button positiveButton, @NonNull Button negativeButton, @NonNull TextView messageText,
      @NonNull LinearLayout formLayout, @NonNull RelativeLayout bodyLayout,
      @NonNull LinearLayout listLayout, @NonNull ExpandableListView expandableList,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView recyclerList, @NonNull TextView titleText,
      @NonNull RelativeLayout bottomBar) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
    this.formLayout = formLayout;
    this.bodyLayout = bodyLayout;
    this.listLayout = listLayout;
    this.expandableList = expandableList;
    this.frameContainer = frameContainer;
    this.footerLayout = footerLayout;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
    this.bottomBar = bottomBar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, while a non-null parent
    // still lets it build layout params for the root; attaching is done explicitly on the next
    // lines.
    View root = inflater.inflate(2131558640, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the child lookups see the same tree whether or not the root
    // was attached.
    return bind(root);
  }

  @NonNull
  public static ExpandableListBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = 2131361893;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131361902;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = 2131361903;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = 2131361954;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131361955;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = 2131362237;
      RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131362260;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131362280;
      // Here this id is bound as an ExpandableListView, while other bindings bind it as a
      // RecyclerView; each binding types its fields by its own layout.
      ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      id = 2131362566;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131363044;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363524;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131363544;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363739;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of the wrong type.
      return new ExpandableListBinding((FrameLayout) rootView, headerLayout, positiveButton,
          negativeButton, messageText, formLayout, bodyLayout, listLayout, expandableList,
          frameContainer, footerLayout, recyclerList, titleText, bottomBar);
    }
    // For example, if headerLayout and positiveButton are found but negativeButton is not, id
    // still holds 2131361903 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means a caller can never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
