/*
 * Coordinates a primary request and a fallback request as one Request, and is also the coordinator
 * that both children report to. setRequests must install the pair before begin, clear, pause or
 * isAnyResourceSet, since these call the children without null checks. requestState tracks the
 * primary and fallbackState the fallback, and all of this state is read and written under the
 * shared lock. Each permission check also asks the parent, and a null parent grants every
 * permission.
 */
package request.coordinator;

public class PairedRequest implements RequestCoordinator,Request{

    private final Object lock;
    private final RequestCoordinator parent;
    private volatile Request primaryRequest;
    private volatile Request fallbackRequest;
    /**
     * Describes the primary only; isRunning, isCleared and isComplete all read it, so the pair
     * counts as complete only when the primary succeeds.
     */
    private RequestState requestState;
    private RequestState fallbackState;
    private boolean isBeginning;//是否正在Begin方法执行时

    public PairedRequest(Object lock,RequestCoordinator parent){
        requestState = RequestState.CLEARED;
        fallbackState = RequestState.CLEARED;
        this.lock = lock;
        this.parent = parent;
    }

    //在设置request前判断，如果parent！=null，则parent需要可以允许设置request
    private boolean parentCanSetRequest(){
        RequestCoordinator requestCoordinator = parent;
        return requestCoordinator == null || requestCoordinator.canSetImage(this);
    }

    //在通知request前判断，如果parent！= null，则parent需要可以允许通知request
    private boolean parentCanNotifyRequest(){
        RequestCoordinator requestCoordinator = parent;
        return requestCoordinator == null || requestCoordinator.canNotifyRequest(this);
    }

    //能否通知状态更新，请求可以是自己或别人
    private boolean parentCanNotifyStatus(){
        RequestCoordinator requestCoordinator = parent;
        return requestCoordinator == null || requestCoordinator.canNotifyStatusChanged(this);
    }


    @Override
    public boolean isRunning(){
        synchronized (lock){
            return requestState == RequestState.RUNNING;}
    }

    /**
     * 是否已经有资源
     * @return Returns true if either request has a resource set.
     */
    @Override
    public boolean isAnyResourceSet() {
        synchronized (lock) {
            return fallbackRequest.isAnyResourceSet() || primaryRequest.isAnyResourceSet();//当备用请求获取到资源或主请求有资源，则获取到
        }
    }

    /**
     * 将请求完成且加载资源成功的信息通知为主请求
     * @param request
     */
    @Override
    public void onRequestSucceeded(Request request) {
        // Any request other than the fallback is treated as the primary: its success goes to the
        // parent and stops an unfinished fallback, while a fallback success is only recorded.
        synchronized (lock) {
            if (!request.equals(fallbackRequest)) {

                requestState = RequestState.SUCCESS;
                if (parent != null) {
                    parent.onRequestSucceeded(this);
                }
                if (!fallbackState.isComplete()) {
                    fallbackRequest.clear();
                }
            } else {
                fallbackState = RequestState.SUCCESS;
            }
        }
    }

    /**
     * 当前请求是失败的 所以请求状态改为FAILED，通知父类
     * @param request
     */
    @Override
    public void onRequestFailed(Request request) {
        synchronized (lock) {
            // Only the primary's failure reaches the parent; a fallback failure just records
            // FAILED, so the primary can still finish.
            if (request.equals(primaryRequest)) {

                requestState = RequestState.FAILED;
                if (parent != null) {
                    parent.onRequestFailed(this);
                }
            } else {
                fallbackState = RequestState.FAILED;
            }
        }
    }

    /**
     * 清除时，双请求也要停止执行
     */
    @Override
    public void clear() {
        synchronized (lock) {
            isBeginning = false;//标记是在beginning中途请求clear， 则在begin方法内，clear后则不会再继续加载
            requestState = RequestState.CLEARED;
            fallbackState = RequestState.CLEARED;

            fallbackRequest.clear();
            primaryRequest.clear();
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (lock) {
            return requestState == RequestState.CLEARED;
        }
    }

    @Override
    public boolean isEquivalentTo(Request o) {
        // Two pairs match when their primaries and their fallbacks match pairwise; a null child
        // matches only a null child, and an object that is not a PairedRequest never matches.
        if (o instanceof PairedRequest) {
            PairedRequest other = (PairedRequest) o;
            return (primaryRequest == null ? other.primaryRequest == null : primaryRequest.isEquivalentTo(other.primaryRequest))
                    && (fallbackRequest == null ? other.fallbackRequest == null : fallbackRequest.isEquivalentTo(other.fallbackRequest));
        }
        return false;
    }

    /**
     * 暂停两个请求中尚未完成的请求
     */
    @Override
    public void pause() {
        synchronized (lock) {
            // Only a child whose state is not complete is paused, so a finished result is left
            // alone.
            if (!fallbackState.isComplete()) {
                fallbackState = RequestState.PAUSED;
                fallbackRequest.pause();
            }
            if (!requestState.isComplete()) {
                requestState = RequestState.PAUSED;
                primaryRequest.pause();
            }
        }
    }

    /**
     * 开始请求双图片，主请求和复用请求
     */
    @Override
    public void begin() {
        synchronized (lock) {
            isBeginning = true;
            try {//双请求，主请求和复用请求都需要执行begin
                // Starts the fallback first unless the primary has already succeeded or the
                // fallback is running; because the monitor is reentrant, a clear() called during
                // fallbackRequest.begin() on this thread runs inside this block.
                if (requestState != RequestState.SUCCESS && fallbackState != RequestState.RUNNING) {
                    fallbackState = RequestState.RUNNING;
                    fallbackRequest.begin();
                }
                if (isBeginning && requestState != RequestState.RUNNING) {// 若备用请求begin期间调用了clear，则不再开始主请求
                    requestState = RequestState.RUNNING;
                    primaryRequest.begin();
                }
            } finally {
                // Reset in finally so that a begin which throws cannot leave the flag set for the
                // next call.
                isBeginning = false;
            }
        }
    }


    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return requestState == RequestState.SUCCESS;
        }
    }

    @Override
    public RequestCoordinator getRootRequester() {
        synchronized (lock) {
            // Walks up the parent chain; the topmost coordinator returns itself.
            return parent != null ? parent.getRootRequester() : this;
        }
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (lock) {
            // The primary may set its image unless paused; the fallback may do so only while the
            // primary has not succeeded, so a late fallback cannot replace the primary's result.
            return parentCanSetRequest()
                    && (request.equals(primaryRequest)
                    ? requestState != RequestState.PAUSED
                    : requestState != RequestState.SUCCESS);
        }
    }

    @Override
    public boolean canNotifyRequest(Request request) {
        synchronized (lock) {
            // Only the primary may notify, and only while neither child has a resource;
            // isAnyResourceSet takes the same lock again, which the reentrant monitor allows.
            return parentCanNotifyRequest()
                    && request.equals(primaryRequest)
                    && !isAnyResourceSet();
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (lock) {
            return parentCanNotifyStatus()
                    && (request.equals(primaryRequest) || requestState != RequestState.SUCCESS);
        }

    }

    //决定哪个请求是主请求
    public void setRequests(Request primary, Request fallback) {
        // Not synchronized; the volatile fields make the new pair visible to other threads.
        this.primaryRequest = primary;
        this.fallbackRequest = fallback;
    }
}
