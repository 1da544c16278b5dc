package app.coroutines;

/**
 * Base of the coroutine bodies that can be resumed.
 */
public abstract class ResumableFrame {
}
