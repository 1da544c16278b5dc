package app.chart;

import android.widget.RelativeLayout;

public abstract class ChartView extends RelativeLayout {

    // created without a Context
    protected ChartView() {
        // A null Context is passed to RelativeLayout, so this constructor ties no instance to an
        // Activity.
        super(null);
    }
}
