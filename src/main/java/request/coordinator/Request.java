package request.coordinator;

/**
 * A load that can be started, paused and cleared, and asked how far it got.
 */
public interface Request {

    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();

    boolean isAnyResourceSet();

    boolean isEquivalentTo(Request other);
}
