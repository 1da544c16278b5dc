package app.payment

import android.util.Log
import com.sabpaisa.gateway.android.sdk.DebugFlags
import x8.L_2
import x8.d_2

/**
 * Everything goes to Logcat, and only when DebugFlags.enabled is true; otherwise each method does
 * nothing.
 */
object AppLogger {

    fun logErrorResponse(response: L_2<*>, toJson: String) {
        if (DebugFlags.enabled) {
            response.run {
                Log.e("PAYKIT API Error URL", g().L().k().toString())
                Log.e("PAYKIT API Body", "Response: $toJson")
                // The safe call plus Any?.toString() means a null result logs the text "null"
                // instead of throwing.
                Log.e("PAYKIT Err Res", d()?.b().toString())
            }
        }
    }

    fun logErrorResponseDetails(response: L_2<*>, toJson: String) {
        if (DebugFlags.enabled) {
            response.run {
                Log.e("PAYKIT API Error URL", g().L().k().toString())
                Log.e("PAYKIT API Body", "Response: $toJson")
                Log.e("PAYKIT Err Res", d()?.b().toString())
            }
        }
    }


    /**
     * Logs only when both force and DebugFlags.enabled are true; pass force = false to silence one
     * call site.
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

    fun logRequest(call: d_2<*>?, requestObject: String) {
        if (DebugFlags.enabled) {
            Log.d("PAYKIT API CALL...", "Request : ${call?.e()?.k()}")
            Log.d("PAYKIT API CALL...", "request Object: $requestObject")
        }
    }

    fun logRequestFailure(requestUrl: d_2<*>, e: Throwable?) {
        if (DebugFlags.enabled) {
            Log.e("PAYKIT API CALL...", "Failure Response : ${requestUrl.e().k()}")
            // A null Throwable logs "null" as the message.
            Log.e("PAYKIT API CALL...", "request Object: ${e?.message}")
        }
    }

    fun logResponseBody(call: d_2<*>?, requestObject: String) {
        if (DebugFlags.enabled) {
            Log.d("PAYKIT API CALL...", "Request : ${call?.e()?.k()}")
            Log.d("PAYKIT API CALL...", "Response Object: $requestObject")
        }
    }
}
