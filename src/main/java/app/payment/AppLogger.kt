/*
 * Writes Android logcat entries for the payment SDK. It covers error details of Retrofit
 * responses, request URLs and payloads, failed calls, and free-text debug, info and WebView
 * messages. Every method does nothing unless DebugFlags.enabled is true at call time, so callers
 * need not check the flag themselves.
 */
package app.payment

import android.util.Log
import com.sabpaisa.gateway.android.sdk.DebugFlags
import retrofit2.Call
import retrofit2.Response

object AppLogger {

    /**
     * Logs the raw request URL, the caller's JSON text and the error body. A missing error body is
     * logged as the text null. Reading the error body with string() consumes and closes it, so
     * callers that need it must read it before this call.
     */
    fun logErrorResponse(response: Response<*>, toJson: String) {
        if (DebugFlags.enabled) {
            response.run {
                Log.e("PAYKIT API Error URL", raw().request.url.toString())
                Log.e("PAYKIT API Body", "Response: $toJson")
                Log.e("PAYKIT Err Res", errorBody()?.string().toString())
            }
        }
    }

    fun logErrorResponseDetails(response: Response<*>, toJson: String) {
        if (DebugFlags.enabled) {
            response.run {
                Log.e("PAYKIT API Error URL", raw().request.url.toString())
                Log.e("PAYKIT API Body", "Response: $toJson")
                Log.e("PAYKIT Err Res", errorBody()?.string().toString())
            }
        }
    }


    /**
     * Logs only when both force and DebugFlags.enabled are true, so passing force = false silences
     * a single call whatever the flag is.
     */
    fun logDebug(message: String, force: Boolean = true) {
        if (force) {
            if (DebugFlags.enabled)
                Log.d("PAYKIT", ": $message")
        }
    }

    fun logWebViewMessage(message: String) {
        if (DebugFlags.enabled)
            Log.d("PAYKIT_WEBVIEW", ": $message")
    }

    fun logInfo(message: String, force: Boolean = true) {
        if (force) {
            if (DebugFlags.enabled)
                Log.d("PAYKIT : (INFO) :", "Information : $message")
        }
    }

    fun logRequest(call: Call<*>?, requestObject: String) {
        if (DebugFlags.enabled) {
            Log.d("PAYKIT API CALL...", "Request : ${call?.request()?.url}")
            Log.d("PAYKIT API CALL...", "request Object: $requestObject")
        }
    }

    fun logRequestFailure(requestUrl: Call<*>, e: Throwable?) {
        if (DebugFlags.enabled) {
            Log.e("PAYKIT API CALL...", "Failure Response : ${requestUrl.request().url}")
            Log.e("PAYKIT API CALL...", "request Object: ${e?.message}")
        }
    }

    fun logResponseBody(call: Call<*>?, requestObject: String) {
        if (DebugFlags.enabled) {
            Log.d("PAYKIT API CALL...", "Request : ${call?.request()?.url}")
            Log.d("PAYKIT API CALL...", "Response Object: $requestObject")
        }
    }
}
