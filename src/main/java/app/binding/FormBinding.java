/*
 * Binds a layout rooted at a RelativeLayout to typed fields: an AppBarLayout with a Toolbar, a
 * NestedScrollView, a RecyclerView, two RadioButtons, an EditText, a Button and several TextViews
 * and LinearLayouts. inflate and inflateWithParent build the tree from a layout resource and hand
 * its root to bind, which runs sixteen id lookups in a fixed order. The instance is created only
 * when all sixteen succeed; otherwise bind throws a NullPointerException naming the first missing
 * id's resource. Callers then read the public fields directly and reach the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class FormBinding {

    /**
     * The view passed to bind, cast to RelativeLayout at construction; getRoot is the only way to
     * reach it.
     */
    private final RelativeLayout root;

    public final LinearLayout headerLayout;

    public final RadioButton primaryRadio;

    public final RecyclerView itemList;

    public final LinearLayout contentLayout;

    public final TextView summaryText;

    public final NestedScrollView scrollView;

    public final TextView captionText;

    public final RadioButton secondaryRadio;

    public final Button submitButton;

    public final AppBarLayout appBar;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView hintText;

    public final EditText inputField;

    public final TextView errorText;

    /**
     * Private and called only from bind once every lookup returned non-null, so none of the
     * sixteen public fields is ever null. Parameters are positional and several share a type, so
     * their order in bind decides which view lands in which field.
     */
    private FormBinding(
            RelativeLayout   root,
            LinearLayout     headerLayout,
            RadioButton      primaryRadio,
            RecyclerView     itemList,
            LinearLayout     contentLayout,
            TextView         summaryText,
            NestedScrollView scrollView,
            TextView         captionText,
            RadioButton      secondaryRadio,
            Button           submitButton,
            AppBarLayout     appBar,
            Toolbar          toolbar,
            TextView         titleText,
            TextView         subtitleText,
            TextView         hintText,
            EditText         inputField,
            TextView         errorText) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.primaryRadio = primaryRadio;
        this.itemList = itemList;
        this.contentLayout = contentLayout;
        this.summaryText = summaryText;
        this.scrollView = scrollView;
        this.captionText = captionText;
        this.secondaryRadio = secondaryRadio;
        this.submitButton = submitButton;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.inputField = inputField;
        this.errorText = errorText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Lookups nest inside each other's null checks, so the chain stops at the first missing child
     * and later ids are never tried. findChildViewById searches the children of view, so view's
     * own id does not count as a match.
     */
    public static FormBinding bind(View view) {
        // id is overwritten before each lookup and left alone after a failure. Example: if
        // headerLayout and primaryRadio are found but itemList is absent, id stays 2131362163,
        // nothing else is looked up, and the message names that resource.
        int id = 2131361922;

        LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = 2131361999;

            RadioButton primaryRadio = ViewBindings.findChildViewById(view, id);
            if (primaryRadio != null) {
                id = 2131362163;

                RecyclerView itemList = ViewBindings.findChildViewById(view, id);
                if (itemList != null) {
                    id = 2131363033;

                    LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        id = 2131363195;

                        TextView summaryText = ViewBindings.findChildViewById(view, id);
                        if (summaryText != null) {
                            id = 2131363257;

                            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
                            if (scrollView != null) {
                                id = 2131363293;

                                TextView captionText = ViewBindings.findChildViewById(view, id);
                                if (captionText != null) {
                                    id = 2131363384;

                                    RadioButton secondaryRadio = ViewBindings.findChildViewById(view, id);
                                    if (secondaryRadio != null) {
                                        id = 2131363776;

                                        Button submitButton = ViewBindings.findChildViewById(view, id);
                                        if (submitButton != null) {
                                            id = 2131363934;

                                            AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
                                            if (appBar != null) {
                                                id = 2131363935;

                                                // The Toolbar and the AppBarLayout are looked up
                                                // separately; bind records each by id and does not
                                                // check how they are nested.
                                                Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                                                if (toolbar != null) {
                                                    id = 2131363937;

                                                    TextView titleText = ViewBindings.findChildViewById(view, id);
                                                    if (titleText != null) {
                                                        id = 2131364101;

                                                        TextView subtitleText = ViewBindings.findChildViewById(view, id);
                                                        if (subtitleText != null) {
                                                            id = 2131364112;

                                                            TextView hintText = ViewBindings.findChildViewById(view, id);
                                                            if (hintText != null) {
                                                                id = 2131364301;

                                                                EditText inputField = ViewBindings.findChildViewById(view, id);
                                                                if (inputField != null) {
                                                                    id = 2131364305;

                                                                    TextView errorText = ViewBindings.findChildViewById(view, id);
                                                                    if (errorText != null) {
                                                                        // The cast to RelativeLayout happens only here,
                                                                        // after all sixteen lookups, so a root of another
                                                                        // type passes every lookup and then fails with
                                                                        // ClassCastException.
                                                                        return new FormBinding((RelativeLayout) view,
                                                                                headerLayout, primaryRadio, itemList, contentLayout, summaryText, scrollView, captionText, secondaryRadio, submitButton, appBar, toolbar,
                                                                                titleText, subtitleText, hintText, inputField, errorText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only by falling out of the nested checks; the numeric id is turned into its
        // resource name so the message is readable.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Passes no parent, so the inflater has no container from which to create the root's layout
     * params and attaches nothing.
     */
    public static FormBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Always inflates without attaching so the returned view is the layout's own root, which bind
     * needs; parent, when non-null, still supplies layout params. attachToParent true with a null
     * parent makes addView throw.
     */
    public static FormBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558511, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
