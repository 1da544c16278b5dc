package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import app.R;

/**
 * View binding for webview.xml.
 */
public final class WebViewBinding {

    /**
     * contentLayout and getRoot return the same object, since both come from casting the root.
     */
    private final LinearLayout rootView;

    public final LinearLayout contentLayout;

    public final Toolbar toolbar;

    public final AppBarLayout appBar;

    public final WebView webView;



    private WebViewBinding(LinearLayout rootView, LinearLayout contentLayout, Toolbar toolbar,
            AppBarLayout appBar, WebView webView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.appBar = appBar;
        this.webView = webView;
    }


    /**
     * Creates a new instance from an existing root view.
     *
     * @param rootView The root view.
     * @return A new binding instance
     * @throws NullPointerException if any required view is not found
     */
    public static WebViewBinding bind(View rootView) {
        // The content layout is the root view itself
        LinearLayout _contentLayout = (LinearLayout) rootView;

        // Find each child view with explicit IDs using generated R class
        Toolbar _toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any missing child is reported. Lookups stop at the first
        // missing ID.
        if (_toolbar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }

        AppBarLayout _appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
        if (_appBar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.app_bar));
        }

        WebView _webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
        if (_webView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.web_view));
        }

        // _contentLayout is this same rootView cast again, so both fields reference one instance.
        return new WebViewBinding((LinearLayout)rootView, _contentLayout, _toolbar, _appBar,
                _webView);
    }


    /**
     * Inflates a new instance from layout resource.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent view group (optional).
     * @param attachToParent Whether to attach to parent.
     * @return A new binding instance
     */
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving parent without attaching applies the root's layout attributes for that parent. A
        // null parent drops them.
        View root = inflater.inflate(R.layout.webview, parent, false);
        // parent must be non-null when attachToParent is true. bind runs after addView, so a
        // missing child throws with the root already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates a new instance from layout resource without attaching to parent.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new binding instance
     */
    public static WebViewBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller sets layout params when it adds the root.
        return inflate(inflater, null, false);
    }

    /**
     * The root view.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
