/*
 * Callback with three hooks: a Disposable, a success result, or a failure.
 */
package app.callback;

import app.disposables.Disposable;

public interface ResultListener {
    void onResponse(Disposable disposable);
    void onSuccess(Object result);
    void onError(Throwable throwable);
}
