/*
 * Caches the ArrayMap hash code. Each override here that changes the map clears the cache before
 * delegating, so the next hashCode call recomputes it.
 */
package app.io;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * Map that caches its hash code until the next modification.
 */
public final class HashCachedMap extends ArrayMap {
	private int cachedHash;

	@Override
	public void clear() {
		this.cachedHash = 0;
		super.clear();
	}

	@Override
	public void putAll(SimpleArrayMap source) {
		this.cachedHash = 0;
		super.putAll(source);
	}

	@Override
	public int hashCode() {
		// Zero marks the cache as empty, so a map whose real hash is 0 is recomputed on every
		// call.
		if (this.cachedHash == 0) {
			this.cachedHash = super.hashCode();
		}

		return this.cachedHash;
	}

	@Override
	public Object removeAt(int index) {
		this.cachedHash = 0;
		return super.removeAt(index);
	}

	@Override
	public Object setValueAt(int index, Object value) {
		this.cachedHash = 0;
		return super.setValueAt(index, value);
	}

	@Override
	public Object put(Object key, Object value) {
		this.cachedHash = 0;
		return super.put(key, value);
	}
}
