package app.chart.formatter;

/**
 * Formats the values an axis draws as labels.
 */
public abstract class ValueFormatter {
}
