/*
 * Gives typed, non-null references to the views of one layout whose root is a LinearLayout: two
 * CardViews, a Toolbar and three inner LinearLayouts. inflate and inflateWithParent build the view
 * tree from a layout resource and pass its root to bind. bind looks up each child by id and
 * creates the instance only when all six are found. Otherwise it throws a NullPointerException
 * naming the missing id's resource, so no partly filled binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class CardToolbarBinding {

    private final LinearLayout root;

    public final CardView cardView;

    public final LinearLayout headerLayout;

    public final LinearLayout bodyLayout;

    public final CardView secondCardView;

    public final Toolbar toolbar;

    public final LinearLayout footerLayout;

    /**
     * Private and called only from bind after every lookup returned non-null, so each public field
     * is set once and is never null.
     */
    private CardToolbarBinding(
            LinearLayout  root,
            CardView      cardView,
            LinearLayout  headerLayout,
            LinearLayout  bodyLayout,
            CardView      secondCardView,
            Toolbar       toolbar,
            LinearLayout  footerLayout) {
        this.root = root;
        this.cardView = cardView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.secondCardView = secondCardView;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Each lookup is nested in the previous null check, so the first missing child stops the
     * chain. id holds the id last tried, which is what the error below reports.
     */
    public static CardToolbarBinding bind(View view) {
        int id = 2131362438;

        CardView cardView = ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = 2131362932;

            LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout != null) {
                id = 2131363075;

                LinearLayout bodyLayout = ViewBindings.findChildViewById(view, id);
                if (bodyLayout != null) {
                    id = 2131363846;

                    CardView secondCardView = ViewBindings.findChildViewById(view, id);
                    if (secondCardView != null) {
                        id = 2131363935;

                        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            id = 2131364312;

                            LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
                            if (footerLayout != null) {
                                return new CardToolbarBinding((LinearLayout) view, cardView,
                                        headerLayout, bodyLayout, secondCardView, toolbar, footerLayout);
                            }
                        }
                    }
                }
            }
        }

        // Reached only by falling out of the nested checks; getResourceName turns the numeric id
        // into its package:type/entry name for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static CardToolbarBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout's own root, which bind
     * needs; a non-null parent still supplies its layout params. With attachToParent true, parent
     * must be non-null or addView throws.
     */
    public static CardToolbarBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558509, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
