/*
 * Abstract type joining ResumableFrame and Resumable, declaring no members of its own.
 */
package app.coroutines;

import runtime.Resumable;

public abstract class ResumableCoroutine extends ResumableFrame
      implements Resumable {
}
