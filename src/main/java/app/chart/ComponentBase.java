package app.chart;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Base class holding the properties shared by chart components.
 */
public abstract class ComponentBase
{
    /**
     * flag that indicates if this component is enabled or not
     */
    protected boolean enabled = true;

    /**
     * the offset in pixels this component has on the x-axis
     */
    protected float xOffset = 5f;

    /**
     * the offset in pixels this component has on the y-axis
     */
    protected float yOffset = 5f;

    /**
     * the typeface used for the labels
     */
    protected Typeface typeface = null;

    /**
     * the text size of the labels
     */
    protected float textSize = 10f;

    /**
     * the text color to use
     */
    protected int textColor = Color.BLACK;

    /**
     * Returns true if this comonpent is enabled (should be drawn), false if not.
     *
     * @return
     */
    public boolean isEnabled()
    {
        // Components start enabled, and nothing in this class changes the flag; subclasses or
        // their owner must.
        return enabled;
    }

    /**
     * Returns the horizontal offset of the axis
     *
     * @return
     */
    public float getXOffset()
    {
        // Both offsets are in pixels. The default 5 is used as-is here, but AxisBase converts it
        // from dp.
        return xOffset;
    }

    /**
     * Returns the vertical offset of the axis
     *
     * @return
     */
    public float getYOffset()
    {
        return yOffset;
    }

    /**
     * Returns the typeface used for the labels.
     *
     * @return
     */
    public Typeface getTypeface()
    {
        return typeface;
    }

    /**
     * Returns the text size that is currently set for the labels.
     *
     * @return
     */
    public float getTextSize()
    {
        // 10 is raw pixels here; axes replace it with 10dp converted to pixels.
        return textSize;
    }

    /**
     * Returns the color that is set for the labels.
     *
     * @return
     */
    public int getTextColor()
    {
        return textColor;
    }
}
