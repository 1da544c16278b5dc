package app.chart.viewport;

/**
 * A double based point class.
 */
public class PointD {

    /**
     * x-coordinate of the point
     */
    public double x;

    /**
     * y-coordinate of the point
     */
    public double y;

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Example output: "PointD, x: 1.5, y: 2.0".
     */
    @Override
    public String toString() {
        return "PointD, x: " + x + ", y: " + y;
    }
}
