// Stand-in for the payment-gateway SDK's result callback (SDK not served).
package com.sabpaisa.gateway.android.sdk.interfaces;

public interface IPaymentSuccessCallBack<T> {
    void onPaymentSuccess(T result);

    void onPaymentFail(T result);
}
