package app.chart.viewport;

/**
 * Not meant to be instantiated.
 */
public abstract class AxisBase {

    /**
     * Public and unset by this class, so it is 0f until assigned.
     */
    public float scale;
}
