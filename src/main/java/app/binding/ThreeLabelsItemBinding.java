/*
 * Holds three TextView children of a LinearLayout row, found by resource id in bind, which returns
 * a holder when all three exist and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ThreeLabelsItemBinding {
    public final TextView firstText;
    private final LinearLayout rootView;
    public final TextView secondText;
    public final TextView thirdText;

    private ThreeLabelsItemBinding(LinearLayout rootView, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public static ThreeLabelsItemBinding bind(View view) {
        // Seeded with the first id. If firstText and secondText are found but thirdText is not,
        // the branch below sets 2131363434 for the message.
        int resourceId = 2131361927;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131361927);
        if (firstText != null) {
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131362475);
            if (secondText != null) {
                TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131363434);
                if (thirdText != null) {
                    // The root is cast only after all three lookups succeed.
                    return new ThreeLabelsItemBinding((LinearLayout) view, firstText, secondText, thirdText);
                }
                resourceId = 2131363434;
            } else {
                resourceId = 2131362475;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resourceId)));
    }
}
