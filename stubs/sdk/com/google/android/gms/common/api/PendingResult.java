// Stand-in for Play services' PendingResult: a Google API call's result, handed to a callback.
package com.google.android.gms.common.api;

public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
