package app.chart;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class ChartView extends RelativeLayout {

    // created with the Context it is shown in
    protected ChartView(Context context) {
        // RelativeLayout reads its resources and view configuration from the Context, so a
        // subclass passes the one it is shown in.
        super(context);
    }
}
