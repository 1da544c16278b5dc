package app.chart;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import app.chart.viewport.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base-class of all axes.
 */
public abstract class AxisBase extends ComponentBase
{
    /**
     * the color of the grid lines
     */
    private int mGridColor = Color.GRAY;

    /**
     * the width of the grid lines
     */
    private float mGridLineWidth = 1f;

    /**
     * the color of the (main) axis line
     */
    private int mAxisLineColor = Color.GRAY;

    /**
     * the width of the (main) axis line
     */
    private float mAxisLineWidth = 1f;

    /**
     * the path effect of the grid lines
     */
    private DashPathEffect mGridDashPathEffect = null;

    /**
     * array of limitlines that can be set for the axis
     */
    protected List mLimitLines;

    /**
     * flag indicating that the limitlines of this axis should be drawn behind the data or not
     */
    protected boolean drawLimitLinesBehindData = true;

    /**
     * flag indicating that the grid lines of this axis should be drawn
     */
    protected boolean  drawGridLines = true;

    /**
     * flag indicating that the axis-line of this axis should be drawn
     */
    protected boolean drawAxisLine = true;

    /**
     * flag indicating that the zero line should be drawn
     */
    protected boolean drawZeroLine = false;

    /**
     * Replaces the ComponentBase defaults, which are raw pixels, with dp-converted values. On
     * screens denser than 1x these come out larger than 10 and 5.
     */
    public AxisBase() {
        super();

        textSize = Utils.convertDpToPixel(10f);
        xOffset = Utils.convertDpToPixel(5f);
        yOffset = Utils.convertDpToPixel(5f);
        // The list is created here, so getLimitLines returns null only if a subclass reassigns the
        // protected field.
        mLimitLines = new ArrayList<>();
    }

    /**
     * Returns the LimitLines of this axis.
     */
    public List getLimitLines() {
        // Returns the live list, not a copy, so changes callers make to it change this axis.
        return mLimitLines;
    }

    /**
     * Returns the DashPathEffect that is set for grid-lines.
     *
     * @return
     */
    public DashPathEffect getGridDashPathEffect() {
        // A null path effect is the default until one is set.
        return mGridDashPathEffect;
    }

    /**
     * Gets the color of the grid lines for this axis.
     *
     * @return
     */
    public int getGridColor() {
        return mGridColor;
    }

    /**
     * Gets the width of the grid lines that are drawn away from each axis label.
     *
     * @return
     */
    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    /**
     * Gets the color of the (main) axis line (the line alongside the axis).
     *
     * @return
     */
    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /**
     * Gets the width of the (main) axis-line (the line alongside the axis).
     *
     * @return
     */
    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    /**
     * Return true if drawing the grid lines of this axis is enabled.
     *
     * @return
     */
    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /**
     * Return true if drawing the axis-line of this axis is enabled.
     *
     * @return
     */
    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    /**
     * Returns true if drawing the limit-lines behind the data is enabled, false if not.
     *
     * @return
     */
    public boolean isDrawLimitLinesBehindDataEnabled() {
        // Defaults to true, so limit lines sit behind the data unless this is turned off.
        return drawLimitLinesBehindData;
    }

    /**
     * Returns true if drawing the zero line is enabled, false if not.
     *
     * @return
     */
    public boolean isDrawZeroLineEnabled() {
        // The zero line is off by default, unlike the grid and axis lines.
        return drawZeroLine;
    }

}
