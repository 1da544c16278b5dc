package guard

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps a failing part from failing again: once a part has thrown, it is switched off for the rest
 * of the process.
 */
object ErrorGuard {
    private val disabled: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()))

    @JvmStatic
    fun isDisabled(owner: Any): Boolean = disabled.contains(owner)

    @JvmStatic
    fun handleThrowable(error: Throwable, owner: Any) {
        disabled.add(owner)
        Log.w("ErrorGuard", "switched off $owner", error)
    }
}
