package app.chart.formatter;

/**
 * The formatter an axis uses until another is set.
 */
public class DefaultValueFormatter extends ValueFormatter {
}
