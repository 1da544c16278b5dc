package app.chart.viewport;

import android.graphics.Matrix;

/**
 * Transformer class that contains all matrices and is responsible for
 * transforming values into pixels on the screen and backwards.
 */
public class MatrixTransformer {

    /**
     * matrix to map the values to the screen pixels
     */
    protected Matrix offsetMatrix = new Matrix();
    /**
     * matrix for handling the different offsets of the chart
     */
    protected Matrix valueMatrix = new Matrix();
    private Matrix inverseMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    protected ViewPortHandler viewPortHandler;

    public MatrixTransformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * Transforms a touch position in pixels to x- and y-values.
     *
     * @param x x touch position in pixels
     * @param y y touch position in pixels
     * @return values corresponding to the touch position
     */
    public PointD getValueForTouchPoint(float x, float y) {

            // create an array of the touch-point
        float[] pts = new float[]{x, y};
        pixelsToValue(pts);
        double xTouchVal = pts[0];
        double yTouchVal = pts[1];

        return new PointD(xTouchVal, yTouchVal);

    }
    /**
     * Converts in place by applying the inverses in the reverse order of valueToPixel: value, then
     * touch, then offset. The order matters because matrix products do not commute.
     */
    public void pixelsToValue(float[] pixels) {

        // One temporary matrix is reused; each invert overwrites it.
        Matrix tmp = new Matrix();

        // invert all matrixes to convert back to the original value
        valueMatrix.invert(tmp);
        tmp.mapPoints(pixels);

        viewPortHandler.getMatrixTouch().invert(tmp);
        tmp.mapPoints(pixels);

        offsetMatrix.invert(tmp);
        tmp.mapPoints(pixels);
    }

    /**
     * Converts in place: offset maps data to content scale, touch adds zoom and pan, and value
     * shifts the result into the content rect.
     */
    public void valueToPixel(float[] valuePts) {

        offsetMatrix.mapPoints(valuePts);
        viewPortHandler.getMatrixTouch().mapPoints(valuePts);
        valueMatrix.mapPoints(valuePts);
    }

    /**
     * Not inverted: the origin moves to the content's bottom-left, e.g. chartHeight 500 with
     * offsetBottom 40 gives a y shift of 460. Inverted: the origin goes to the content top and y
     * is flipped.
     */
    public void prepareMatrixValue(boolean inverted) {
        valueMatrix.reset();

        if (!inverted)
            valueMatrix.postTranslate(viewPortHandler.getOffsetLeft(), viewPortHandler.getChartHeight() - viewPortHandler.getOffsetBottom());
        else {
            valueMatrix.setTranslate(viewPortHandler.getOffsetLeft(), -viewPortHandler.getTop());
            valueMatrix.postScale(1.0f, -1.0f);
        }
    }

    /**
     * Parameter order is minX, rangeX, rangeY, minY. Example: content width 300 and rangeX 60 give
     * 5 pixels per unit. Y scale is negated so larger values rise. A zero range gives an infinite
     * scale.
     */
    public void prepareMatrixOffset(float minX, float rangeX, float rangeY, float minY
            ) {
        float scaleX = (viewPortHandler.getContentWidth() / rangeX);
        float scaleY = (viewPortHandler.getContentHeight() / rangeY);

        offsetMatrix.reset();
        offsetMatrix.postTranslate(-minX , -minY);
        offsetMatrix.postScale(scaleX, -scaleY);
    }
}
