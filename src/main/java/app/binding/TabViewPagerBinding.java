/*
 * Binds a LinearLayout root that holds a tab layout and a view pager. inflate builds the view
 * tree, and bind takes the root as contentRoot, looks up the tabs and then the pager by id, and
 * passes all three to the private constructor. A missing child aborts with a NullPointerException
 * naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabViewPagerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager pager;

  private TabViewPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentRoot,
      @NonNull TabLayout tabs, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.tabs = tabs;
    this.pager = pager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the parent only supplies layout parameters.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(2131558628, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabViewPagerBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id looked up last.
    int id;
    missingId: {
      // The cast needs no lookup and happens before id is set, so a root of another type throws a
      // ClassCastException here.
      LinearLayout contentRoot = (LinearLayout) rootView;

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

      return new TabViewPagerBinding((LinearLayout) rootView, contentRoot, tabs, pager);
    }
    // If the tab layout was found and the pager was not, id holds the pager's id here, so the
    // message names the pager's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
