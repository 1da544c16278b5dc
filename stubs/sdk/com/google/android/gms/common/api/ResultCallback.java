// Stand-in for Play services' ResultCallback: receives the result of a Google API call.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
