/*
 * Forwards every stream call to a wrapped stream. IOExceptions thrown by read or skip are stored
 * before being rethrown, so callers can check getException afterwards. Exceptions from available,
 * mark, reset and close are not stored. Instances come from obtain and go back through release
 * into a static pool shared by all threads, with pool access guarded by locking the queue.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * Wraps a stream and remembers the last IOException thrown while reading or
 * skipping; instances are recycled through a shared pool.
 */
public final class PooledInputStream extends InputStream {
	/**
	 * The queue is not itself thread-safe here, so each poll and offer is made inside a
	 * synchronized block on it.
	 */
	private static final Queue POOL = com.bumptech.glide.util.Util.createQueue(0);
	private IOException exception;
	private InputStream stream;

	PooledInputStream() {
	}

	/**
	 * Reuses a pooled instance if one is free, otherwise makes a new one, then points it at the
	 * given stream.
	 */
	public static PooledInputStream obtain(InputStream stream) {
		PooledInputStream inputStream;
		synchronized (POOL) {
			inputStream = (PooledInputStream) POOL.poll();
		}
		if (inputStream == null) {
			inputStream = new PooledInputStream();
		}

		inputStream.setStream(stream);
		return inputStream;
	}

	@Override
	public int available() throws IOException {
		return this.stream.available();
	}

	/**
	 * Returns the most recent IOException from a read or skip since the last release, or null.
	 */
	public IOException getException() {
		return this.exception;
	}

	@Override
	public void close() throws IOException {
		this.stream.close();
	}

	void setStream(InputStream stream) {
		this.stream = stream;
	}

	@Override
	public void mark(int readlimit) {
		this.stream.mark(readlimit);
	}

	@Override
	public boolean markSupported() {
		return this.stream.markSupported();
	}

	@Override
	public int read() throws IOException {
		try {
			return this.stream.read();
		} catch (IOException e) {
			this.exception = e;
			throw e;
		}
	}

	/**
	 * Clears the stream and the stored exception before pooling, so a reused instance starts
	 * clean. The caller must not use the instance afterwards, because obtain may give it to
	 * another caller. Releasing does not close the wrapped stream.
	 */
	public void release() {
		this.exception = null;
		this.stream = null;

		synchronized (POOL) {
			POOL.offer(this);
		}
	}

	@Override
	public synchronized void reset() throws IOException {
		this.stream.reset();
	}

	@Override
	public long skip(long byteCount) throws IOException {
		try {
			return this.stream.skip(byteCount);
		} catch (IOException e) {
			this.exception = e;
			throw e;
		}
	}

	@Override
	public int read(byte[] buffer) throws IOException {
		try {
			return this.stream.read(buffer);
		} catch (IOException e) {
			this.exception = e;
			throw e;
		}
	}

	@Override
	public int read(byte[] buffer, int byteOffset, int byteCount)
			throws IOException {
		try {
			return this.stream.read(buffer, byteOffset, byteCount);
		} catch (IOException e) {
			this.exception = e;
			throw e;
		}
	}
}
