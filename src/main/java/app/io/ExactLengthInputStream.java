/*
 * Wraps a stream, counts the bytes each read returns and compares that total with an expected
 * length when end of stream is reached. Instances are created only through wrap. skip calls go to
 * the wrapped stream through FilterInputStream and are not counted.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Throws when the stream ends before the expected number of bytes was read.
 */
public final class ExactLengthInputStream extends FilterInputStream {
	private final long expectedLength;
	private int bytesRead;

	private ExactLengthInputStream(InputStream in, long length) {
		super(in);
		this.expectedLength = length;
	}

	/**
	 * Non-negative results are added to bytesRead and returned. At end of stream (-1), it throws
	 * if fewer than expectedLength bytes were counted and otherwise passes -1 on. For example,
	 * with 10 expected and 7 read, a -1 throws.
	 */
	private int countRead(int read) throws IOException {
		if (read >= 0) {
			bytesRead += read;
			return read;
		} else if (expectedLength - bytesRead > 0) {
			throw new IOException("Failed to read all expected data"
					+ ", expected: " + expectedLength
					+ ", but read: " + bytesRead);
		} else {
			return read;
		}
	}

	public static InputStream wrap(InputStream in, long length) {
		return new ExactLengthInputStream(in, length);
	}

	@Override
	public synchronized int available() throws IOException {
		long remaining = expectedLength - bytesRead;
		return (int) Math.max(remaining, in.available());
	}

	@Override
	public synchronized int read() throws IOException {
		int read = super.read();
		// The single-byte read returns a byte value rather than a count, so it is mapped to 1, or
		// to -1 at end of stream.
		countRead(read >= 0 ? 1 : -1);
		return read;
	}

	@Override
	public int read(byte[] buffer) throws IOException {
		return this.read(buffer, 0, buffer.length);
	}

	@Override
	public synchronized int read(byte[] buffer, int offset, int length)
			throws IOException {
		return countRead(super.read(buffer, offset, length));
	}
}
