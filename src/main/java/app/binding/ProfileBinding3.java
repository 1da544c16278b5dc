/*
 * Binds the children of one inflated layout to typed fields so callers can use them without
 * further lookups. inflate inflates the layout, optionally adds it to a parent, and passes the new
 * root to bind. bind finds each required child by id, throws if any is absent, and only then
 * builds the object through the private constructor. The root must be a LinearLayout and is cast
 * only after every child has been found. Each view has exactly one field, with no second names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;

public final class ProfileBinding3 {
  /**
   * Holds rootView after the cast in bind and is returned by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final LinearLayout panel1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout panel2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final Button button1;

  /**
   * Only the view reference is stored here, and nothing in this code gives it an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  /**
   * A NestedScrollView found by id, not the root, which stays the outer LinearLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout panel3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final LinearLayout panel4;

  @NonNull
  public final TextView text6;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final LinearLayout panel5;

  @NonNull
  public final CardView card1;

  /**
   * Typed as the CircularImageView library class, so the view with this id must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CircularImageView avatarImage;

  @NonNull
  public final CardView card2;

  @NonNull
  public final TextView text7;

  @NonNull
  public final LinearLayout panel6;

  @NonNull
  public final Button button2;

  @NonNull
  public final CardView card3;

  /**
   * Reached only from bind after all 26 child lookups have succeeded, so no field is null.
   */
  private ProfileBinding3(@NonNull LinearLayout root, @NonNull ImageView image1,
      @NonNull LinearLayout panel1, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull ImageView image2, @NonNull LinearLayout panel2, @NonNull TextView text3,
      @NonNull ImageView image3, @NonNull Button button1, @NonNull RecyclerView recyclerView,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout panel3, @NonNull ImageView image4, @NonNull LinearLayout panel4,
      @NonNull TextView text6, @NonNull ImageView image5, @NonNull LinearLayout panel5,
      @NonNull CardView card1, @NonNull CircularImageView avatarImage, @NonNull CardView card2,
      @NonNull TextView text7, @NonNull LinearLayout panel6, @NonNull Button button2,
      @NonNull CardView card3) {
    this.root = root;
    this.image1 = image1;
    this.panel1 = panel1;
    this.text1 = text1;
    this.text2 = text2;
    this.image2 = image2;
    this.panel2 = panel2;
    this.text3 = text3;
    this.image3 = image3;
    this.button1 = button1;
    this.recyclerView = recyclerView;
    this.text4 = text4;
    this.text5 = text5;
    this.scrollView = scrollView;
    this.panel3 = panel3;
    this.image4 = image4;
    this.panel4 = panel4;
    this.text6 = text6;
    this.image5 = image5;
    this.panel5 = panel5;
    this.card1 = card1;
    this.avatarImage = avatarImage;
    this.card2 = card2;
    this.text7 = text7;
    this.panel6 = panel6;
    this.button2 = button2;
    this.card3 = card3;
  }

  /**
   * Returns the same object bind received as rootView.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The only inflate entry point here. Callers without a parent pass null with attachToParent
   * false.
   */
  @NonNull
  public static ProfileBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root, which bind needs. At this step
    // the parent, if given, only supplies layout parameters.
    View root = inflater.inflate(2131558470, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    // A missing child makes bind throw, so the caller never gets a partly bound object.
    return bind(root);
  }

  @NonNull
  public static ProfileBinding3 bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming that view. The block ends in a
    // return, so the code after it runs only after a break.
    missingId: {
      id = 2131362005;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // Lookups follow this sequence, not numeric id order: panel1 is checked after image1 though
      // its id is lower, and the first missing view in this order is the one reported.
      id = 2131362001;
      LinearLayout panel1 = ViewBindings.findChildViewById(rootView, id);
      if (panel1 == null) {
        break missingId;
      }

      id = 2131362435;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131362436;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131362441;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131362437;
      LinearLayout panel2 = ViewBindings.findChildViewById(rootView, id);
      if (panel2 == null) {
        break missingId;
      }

      id = 2131362789;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131362893;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = 2131362941;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = 2131363128;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363144;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131363243;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131363257;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363280;
      LinearLayout panel3 = ViewBindings.findChildViewById(rootView, id);
      if (panel3 == null) {
        break missingId;
      }

      id = 2131363361;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = 2131363359;
      LinearLayout panel4 = ViewBindings.findChildViewById(rootView, id);
      if (panel4 == null) {
        break missingId;
      }

      id = 2131363396;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131363401;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = 2131363397;
      LinearLayout panel5 = ViewBindings.findChildViewById(rootView, id);
      if (panel5 == null) {
        break missingId;
      }

      id = 2131363411;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = 2131363476;
      // An ordinary ImageView with this id would make the implicit cast throw ClassCastException
      // instead of the missing-view error.
      CircularImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363543;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = 2131363708;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = 2131363952;
      LinearLayout panel6 = ViewBindings.findChildViewById(rootView, id);
      if (panel6 == null) {
        break missingId;
      }

      id = 2131364180;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = 2131364299;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so missing children are reported before a root
      // that is not a LinearLayout would throw ClassCastException.
      return new ProfileBinding3((LinearLayout) rootView, image1, panel1, text1, text2, image2,
          panel2, text3, image3, button1, recyclerView, text4, text5, scrollView, panel3, image4,
          panel4, text6, image5, panel5, card1, avatarImage, card2, text7, panel6, button2, card3);
    }
    // getResourceName gives the id in package:type/name form for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
