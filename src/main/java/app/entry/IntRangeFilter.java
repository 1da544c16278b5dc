/*
 * Accepts an edit to a text field only when the full resulting text parses as an integer within
 * two bounds that are given as strings.
 */
package app.entry;

import android.text.InputFilter;
import android.text.Spanned;

public class IntRangeFilter implements InputFilter {
	private int minValue;
	private int maxValue;

	public IntRangeFilter(String min, String max) {
		minValue = Integer.parseInt(min);
		maxValue = Integer.parseInt(max);
	}

	private boolean isInRange(int a, int b, int c) {
		// Bounds may come in either order and are inclusive, so bounds (10, 1) accept 1 through
		// 10.
		return b > a ? c >= a && c <= b : c >= b && c <= a;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		try {
			// Splices the edit into the current text. An empty or non-numeric result is rejected:
			// null keeps the edit, "" drops it.
			int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
			if (isInRange(minValue, maxValue, input)) {
				return null;
			}
		}
		catch (NumberFormatException nfe) { }
		return "";
	}
}
