package android.support.v4.media.session;

/**
 * Shared helper of the UPI payment SDK's lookups: takes the looked-up part, which the callers then
 * leave unused.
 */
public final class b_2 {
    private b_2() {
    }

    public static void a(Object value) {
    }
}
