package app.chart;

import java.util.ArrayList;
import java.util.List;

import app.chart.formatter.DefaultValueFormatter;
import app.chart.formatter.ValueFormatter;

public class YAxis extends AxisBase {

    /**
     * The raw list is returned by getEntries itself, so callers share it.
     */
    protected List entries = new ArrayList();

    public int minLabels = 1;
    public int maxLabels = 1;
    /**
     * Label counts start at 1 for both min and max, and labelCount starts at 4.
     */
    private int labelCount = 4;

    public int granularityScale = 1;

    private boolean drawBottomYLabelEntry = false;

    public int spacing = 1;

    private boolean drawTopYLabelEntry = false;

    /**
     * the position of the labels relative to the chart
     */
    private YAxis.LabelPosition labelPosition = YAxis.LabelPosition.TOP;

    /**
     * formatter used for drawing
     */
    protected ValueFormatter valueFormatter = new DefaultValueFormatter();

    /**
     * returns the position of the labels
     *
     * @return
     */
    public YAxis.LabelPosition getLabelPosition() {
        return labelPosition;
    }

    /**
     * Returns the formatter used for drawing the labels.
     *
     * @return
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /**
     * Returns the entries of this axis.
     *
     * @return
     */
    public List getEntries() {
        // Returns the live list, not a copy.
        return entries;
    }

    /**
     * Returns true if the top-most y-label entry is enabled.
     *
     * @return
     */
    public boolean isDrawTopYLabelEntryEnabled() {
        return drawTopYLabelEntry;
    }

    /**
     * Returns true if the bottom y-label entry is enabled.
     *
     * @return
     */
    public boolean isDrawBottomYLabelEntryEnabled() {
        return drawBottomYLabelEntry;
    }

    /**
     * Labels default to TOP. The _INSIDE values are separate from TOP and BOTTOM.
     */
    public enum LabelPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }
}
