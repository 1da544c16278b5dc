package app.chart.viewport;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

/**
 * Contains information about the current touch-state, scale and drag operations
 * of the Chart.
 */
public class ViewPortHandler {

    /**
     * matrix used for touch events
     */
    protected final Matrix matrixTouch = new Matrix();

    /**
     * this rectangle defines the area in which graph values can be drawn
     */
    protected RectF contentRect = new RectF();

    protected float chartWidth = 0f;
    protected float chartHeight = 0f;

    /**
     * the minimum scale factor for the y-axis
     */
    private float minScaleY = 1f;

    /**
     * the maximum scale factor for the y-axis
     */
    private float maxScaleY = Float.MAX_VALUE;

    /**
     * the minimum scale factor for the x-axis
     */
    private float minScaleX = 1f;

    /**
     * the maximum scale factor for the x-axis
     */
    private float maxScaleX = Float.MAX_VALUE;

    /**
     * the scale factor on the current x-axis
     */
    private float scaleX = 1f;

    /**
     * the scale factor on the current y-axis
     */
    private float scaleY = 1f;

    /**
     * the translation distance on the x-axis
     */
    private float transX = 0f;

    /**
     * the translation distance on the y-axis
     */
    private float transY = 0f;

    /**
     * offset that allows the chart to be dragged over its bounds on the x-axis
     */
    private float dragOffsetX = 0f;

    /**
     * offset that allows the chart to be dragged over its bounds on the y-axis
     */
    private float dragOffsetY = 0f;

    public ViewPortHandler() {
    }

    public float getTop() {
        return contentRect.top;
    }

    /**
     * Copies newMatrix in, clamps it, then writes the clamped result back. The caller's matrix is
     * changed and returned.
     */
    public Matrix refreshMatrix(Matrix newMatrix, View chart, boolean invalidate) {

        matrixTouch.set(newMatrix);

        // make sure scale and translation are within their bounds
        constrainScaleAndTrans(matrixTouch, contentRect);

        if (invalidate)
            chart.invalidate();

        newMatrix.set(matrixTouch);

        return newMatrix;
    }

    /**
     * Sets the content rectangle; right and bottom are offsets from the
     * chart's right and bottom edges.
     */
    public void setContentRect(float left, float top, float right, float bottom) {
        // Example: chart 400×300 with setContentRect(20, 10, 15, 30) gives the rect (20, 10, 385,
        // 270).
        contentRect.set(left, top, chartWidth - right, chartHeight - bottom);
    }

    /**
     * Sets the width and height of the chart.
     */
    public void setChartSize(float width, float height) {

        // these variables represent the content-rectangle
        float offLeft = getOffsetLeft();
        // Margins are read before the size changes. Reading them afterwards would measure them
        // against the new size and shift the content rect.
        float offTop = getTop();
        float offRight = getOffsetRight();
        float offBottom = getOffsetBottom();

        // Size must be stored before setContentRect, which derives right and bottom from it.
        this.chartHeight = height;
        this.chartWidth = width;

        // restore the previous content rectangle dimensions
        setContentRect(offLeft, offTop, offRight, offBottom);
    }

    public void setDragOffsetX(float offset) {
        // Argument is in dp; the stored offset is in pixels.
        dragOffsetX = Utils.convertDpToPixel(offset);
    }

    public void setDragOffsetY(float offset) {
        dragOffsetY = Utils.convertDpToPixel(offset);
    }

    /**
     * No lower-bound check here. Constraints are re-applied at once to the current touch matrix.
     */
    public void setMaxScaleX(float xScale) {
        maxScaleX = xScale;
        constrainScaleAndTrans(matrixTouch, contentRect);
    }

    /**
     * Sets the minimum scale factor for the x-axis
     */
    public void setMinScaleX(float xScale) {
        // Minimum x scale never goes below 1.
        if (xScale < 1f)
            xScale = 1f;

        minScaleX = xScale;
        constrainScaleAndTrans(matrixTouch, contentRect);
    }

    /**
     * Returns a new matrix and leaves matrixTouch untouched. Pass it to refreshMatrix to apply it.
     */
    public Matrix getZoomMatrix(float scaleX, float scaleY, float xPos, float yPos) {
        Matrix save = new Matrix();
        save.set(matrixTouch);
        save.postScale(scaleX, scaleY, xPos, yPos);
        return save;
    }

    /**
     * Uses the scale from the last constrainScaleAndTrans call.
     */
    public boolean canZoomInX() {
        return scaleX < maxScaleX;
    }

    public boolean canZoomOutX() {
        return scaleX > minScaleX;
    }

    public float getContentBottom() {
        return contentRect.bottom;
    }

    public float getContentHeight() {
        return contentRect.height();
    }

    public float getContentLeft() {
        return contentRect.left;
    }

    public float getContentRight() {
        return contentRect.right;
    }

    public float getContentTop() {
        return contentRect.top;
    }

    public float getContentWidth() {
        return contentRect.width();
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public float getChartWidth() {
        return chartWidth;
    }


    public PointF getContentCenter() {
        return new PointF(contentRect.centerX(), contentRect.centerY());
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    /**
     * Returns true if no drag offset is set on either axis.
     */
    public boolean hasNoDragOffset() {
        // Offsets are stored in pixels, so zero or negative on both axes counts as none.
        return dragOffsetX <= 0 && dragOffsetY <= 0;
    }

    public boolean isScaleInBounds() {
        return isScaleXInBounds() && isScaleYInBounds();
    }

    public boolean isScaleXInBounds() {
        // True only when scaleX is at most minScaleX and minScaleX is at most 1.
        return !(scaleX > minScaleX) && !(minScaleX > 1f);
    }


    public boolean isScaleYInBounds() {
        return !(scaleY > minScaleY) && !(minScaleY > 1f);
    }

    public boolean isInBoundsLeft(float x) {
        return contentRect.left <= x;
    }

    public boolean isInBoundsRight(float x) {
        // Truncates x toward zero to two decimals before comparing. Example: 385.009 becomes
        // 385.0, which is in bounds for a right edge of 385.
        x = (int) (x * 100) / 100f;
        return contentRect.right >= x;
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    /**
     * Constrains the current scale values
     */
    public void constrainScaleAndTrans(Matrix matrix, RectF content) {
        // Reads the touch matrix, clamps scale to [min, max] per axis, then clamps translation and
        // writes all four values back into the same matrix.
        float[] values = new float[9];
        matrix.getValues(values);
        float currentTransX = values[Matrix.MTRANS_X];
        float currentScaleX = values[Matrix.MSCALE_X];
        float currentTransY = values[Matrix.MTRANS_Y];
        float currentScaleY = values[Matrix.MSCALE_Y];

        scaleX = Math.min(Math.max(minScaleX, currentScaleX), maxScaleX);
        scaleY = Math.min(Math.max(minScaleY, currentScaleY), maxScaleY);

        float maxTransX = 0f;
        float maxTransY = 0f;
        // With null content both limits stay 0, so translation is bounded only by the drag
        // offsets.
        if (content != null) {
            // Example: content width 300 and scaleX 2 give maxTransX -300. With no drag offset,
            // transX is held in [-300, 0].
            maxTransX = (-content.width() * (scaleX - 1f));
            // Example: content height 200 and scaleY 2 give maxTransY 200. With no drag offset,
            // transY is held in [0, 200].
            maxTransY = (content.height() * (scaleY - 1f));

        }
        transX = Math.min(Math.max(currentTransX, maxTransX - dragOffsetX), dragOffsetX);
        transY = Math.max(Math.min(currentTransY, maxTransY + dragOffsetY), -dragOffsetY);
        values[Matrix.MTRANS_X] = transX;
        values[Matrix.MSCALE_X] = scaleX;

        values[Matrix.MTRANS_Y] = transY;
        values[Matrix.MSCALE_Y] = scaleY;

        matrix.setValues(values);
    }

    /**
     * Margins are derived from chart size and contentRect, so they are only valid after
     * setChartSize and setContentRect.
     */
    public float getOffsetBottom() {
        return chartHeight - contentRect.bottom;
    }

    public float getOffsetLeft() {
        return contentRect.left;
    }

    public float getOffsetRight() {
        return chartWidth - contentRect.right;
    }

}
