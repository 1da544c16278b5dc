/*
 * Binds a LinearLayout-rooted layout with a header, a tab strip and a view pager to typed fields.
 * inflate turns a layout resource into a view tree and passes the root to bind. bind takes the
 * root as contentRoot, then looks up five children by id in order before calling the private
 * constructor. The first child not found ends binding with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, so contentRoot and getRoot() give the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager pager;

  private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentRoot,
      @NonNull RelativeLayout header, @NonNull ImageView logo, @NonNull TextView subtitle,
      @NonNull TabLayout tabs, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.header = header;
    this.logo = logo;
    this.subtitle = subtitle;
    this.tabs = tabs;
    this.pager = pager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout parameters; attaching
    // happens below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558443, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id looked up last.
    int id;
    missingId: {
      // The cast runs before any id is set, so a root that is not a LinearLayout fails here with a
      // ClassCastException and never reaches the missing-id message below.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = 2131362237;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131363277;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = 2131363544;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363794;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = 2131364291;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new TabPagerBinding((LinearLayout) rootView, contentRoot, header, logo, subtitle, tabs,
          pager);
    }
    // Example: if header and logo are found but subtitle is not, id holds subtitle's id here, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
