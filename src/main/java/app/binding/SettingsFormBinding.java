/*
 * Binds a RelativeLayout-rooted form to typed fields: buttons, text inputs, a switch, a list and a
 * scroll view. inflate turns a layout resource into a view tree, and bind looks up eleven children
 * by id in a fixed order, then passes them and the root to the private constructor. Each field
 * declared without @NonNull is an alias: the constructor copies into it the reference from the
 * field just above it, so both names reach the same view. A missing child aborts with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class SettingsFormBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button saveButton;
  public final Button createBtn;

  @NonNull
  public final Button cancelButton;
  public final Button addSlabBtn;

  @NonNull
  public final EditText nameInput;
  public final EditText titleEt;

  @NonNull
  public final EditText emailInput;
  public final EditText amountEt;

  @NonNull
  public final EditText phoneInput;
  public final EditText sizeEt;

  @NonNull
  public final EditText noteInput;
  public final EditText winnersEt;

  @NonNull
  public final LinearLayout optionsContainer;
  public final LinearLayout breakupLayout;

  @NonNull
  public final TextView hintText;
  public final TextView entryFeesTv;

  /**
   * The root view itself, so it is the same RelativeLayout that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final RecyclerView itemList;
  public final RecyclerView slabRv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Switch notifySwitch;
  public final Switch multiSwitch;

  private SettingsFormBinding(@NonNull RelativeLayout rootView, @NonNull Button saveButton,
      @NonNull Button cancelButton, @NonNull EditText nameInput, @NonNull EditText emailInput,
      @NonNull EditText phoneInput, @NonNull EditText noteInput,
      @NonNull LinearLayout optionsContainer, @NonNull TextView hintText,
      @NonNull RelativeLayout contentRoot, @NonNull RecyclerView itemList,
      @NonNull NestedScrollView scrollView, @NonNull Switch notifySwitch) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    // Each source field is assigned before its alias copies it, so the alias gets the set
    // reference. Changes made to the view through either name show through the other.
    this.createBtn = this.saveButton;
    this.cancelButton = cancelButton;
    this.addSlabBtn = this.cancelButton;
    this.nameInput = nameInput;
    this.titleEt = this.nameInput;
    this.emailInput = emailInput;
    this.amountEt = this.emailInput;
    this.phoneInput = phoneInput;
    this.sizeEt = this.phoneInput;
    this.noteInput = noteInput;
    this.winnersEt = this.noteInput;
    this.optionsContainer = optionsContainer;
    this.breakupLayout = this.optionsContainer;
    this.hintText = hintText;
    this.entryFeesTv = this.hintText;
    this.contentRoot = contentRoot;
    this.itemList = itemList;
    this.slabRv = this.itemList;
    this.scrollView = scrollView;
    this.notifySwitch = notifySwitch;
    this.multiSwitch = this.notifySwitch;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only if asked. attachToParent true needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(2131558445, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id looked up last.
    int id;
    // Each lookup sets id first and breaks out on null, so the error path always has the id that
    // failed. The order decides which missing view is reported.
    missingId: {
      id = 2131362229;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131362230;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131362231;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131362232;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362233;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131362234;
      EditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = 2131362238;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = 2131362239;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // No lookup is needed because contentRoot is the root. The cast throws a ClassCastException
      // if the root is not a RelativeLayout, and it does not change id.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = 2131363128;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131363257;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363785;
      Switch notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups found a view. Aliases are filled inside the
      // constructor, not here.
      return new SettingsFormBinding((RelativeLayout) rootView, saveButton, cancelButton, nameInput,
          emailInput, phoneInput, noteInput, optionsContainer, hintText, contentRoot, itemList,
          scrollView, notifySwitch);
    }
    // Example: if nameInput is missing, id holds the third id set above, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
