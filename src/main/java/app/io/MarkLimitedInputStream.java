package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Limits reads and skips to the read limit passed to the last
 * {@link InputStream#mark(int)} call, until {@link InputStream#reset()}.
 */
public class MarkLimitedInputStream extends FilterInputStream {
	/**
	 * Integer.MIN_VALUE means no mark is active; otherwise it is the bytes still allowed before
	 * reset.
	 */
	private int markLimit = Integer.MIN_VALUE;

	public MarkLimitedInputStream(InputStream in) {
		super(in);
	}

	/**
	 * After mark(5), a request for 8 becomes 5, and once 5 are used this returns -1.
	 */
	private long clampToLimit(long n) {
		// restrict read to markLimit characters for mark
		// if marking is not used, return std value
		if (markLimit == 0) {
			// mark limit used up
			return -1;
		} else if (markLimit != Integer.MIN_VALUE && n > markLimit) {
			return markLimit;
		}

		return n;
	}

	private void consumeLimit(long n) {
		// An end-of-stream -1 must not change the remaining limit.
		if (markLimit != Integer.MIN_VALUE && n != -1) {
			markLimit -= n;
		}
	}

	@Override
	public int available() throws IOException {
		if (markLimit == Integer.MIN_VALUE) {
			return super.available();
		}

		// during using of mark, clamp size available to markLimit size need read
		// after use of reset(), return std value
		return Math.min(markLimit, super.available());
	}

	@Override
	public synchronized void mark(int readlimit) {
		super.mark(readlimit);
		markLimit = readlimit;
	}

	@Override
	public int read() throws IOException {
		// An exhausted limit looks like end of stream to the caller.
		if (clampToLimit(1) == -1) {
			return -1;
		}

		int res = super.read();
		consumeLimit(1);
		return res;
	}

	@Override
	public synchronized void reset() throws IOException {
		super.reset();
		// Reads are unlimited again until the next mark.
		markLimit = Integer.MIN_VALUE;
	}

	@Override
	public long skip(long n) throws IOException {
		// An exhausted limit makes skip return 0, since skip does not use -1.
		if ((n = clampToLimit(n)) == -1) {
			return 0;
		}

		long res = super.skip(n);
		consumeLimit(res);
		return res;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		int clamped = (int) clampToLimit(len);
		if (clamped == -1) {
			return -1;
		}

		int res = super.read(b, off, clamped);
		consumeLimit(res);
		return res;
	}
}
