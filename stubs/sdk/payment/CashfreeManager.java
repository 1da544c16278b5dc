// Stand-in for the Cashfree checkout service (not on Maven Central, no payment service here): every checkout answers unpaid unless a test's own call sets paid.
package payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public class CashfreeManager {

    private static final CashfreeManager instance = new CashfreeManager();
    private static boolean paidForTests;

    private CFCheckoutResponseCallback callback;

    private CashfreeManager() {
    }

    public static CashfreeManager getInstance() {
        return instance;
    }

    /** For tests only: whether the next checkouts answer paid. */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) throws CFException {
        if (callback == null) throw new CFException("checkout callback is null");
        this.callback = callback;
    }

    public void doPayment(Activity activity, CFDropCheckoutPayment payment) {
        final CFCheckoutResponseCallback target = callback;
        if (target == null) return;
        final String orderId = payment.getCFSession() == null ? null : payment.getCFSession().getOrderId();
        final boolean paid = paidForTests;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) target.onPaymentVerify(orderId);
            else target.onPaymentFailure(new CFErrorResponse("Payment was not completed"), orderId);
        });
    }
}
