package request.coordinator;

/**
 * Decides for the requests it holds whether each may show its result or report its state, and
 * hears how each one ended.
 */
public interface RequestCoordinator {

    boolean canSetImage(Request request);

    boolean canNotifyRequest(Request request);

    boolean canNotifyStatusChanged(Request request);

    boolean isAnyResourceSet();

    void onRequestSucceeded(Request request);

    void onRequestFailed(Request request);

    RequestCoordinator getRootRequester();
}
