/*
 * Plain value holder for one entry row: the from and to choices, the count and start text, the
 * options both spinners list, and whether count had focus.
 */
package app.entry;

import java.util.ArrayList;

public class RangeRow {
	String from;
	String to;
	String count;
	String start;
	ArrayList options;
	boolean focused;

	public RangeRow(String from, String to, String count, String start, ArrayList options, boolean focused) {
		this.from = from;
		this.to = to;
		this.count = count;
		this.focused = focused;
		this.start = start;
		this.options = options;
	}

	public String getStartText() {
		return start;
	}

	public String getToValue() {
		return to;
	}

	public String getFromValue() {
		return from;
	}

	public ArrayList getOptions() {
		return options;
	}

	public String getCountText() {
		return count;
	}
}
