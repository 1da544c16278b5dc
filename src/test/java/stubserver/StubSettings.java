package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Test-only: changes one of the backend's seeded settings, as an operator would; dates a user's records back. */
public final class StubSettings {
    private StubSettings() {
    }

    public static void set(StubBackend backend, String key, Object value) throws Exception {
        backend.settings.put(key, value);
    }

    /** The data the backend was seeded with, for a test to change before the app asks for it. */
    public static JSONObject seed(StubBackend backend) {
        return backend.seed;
    }

    /** Moves a user's transactions and (as affiliate) commissions so far back by whole days, as if made then. */
    public static void backdate(StubBackend backend, String userId, int days) throws Exception {
        List<JSONObject> records = new ArrayList<>(backend.txns);
        records.addAll(backend.commissions);
        for (JSONObject t : records) {
            if (userId.equals(t.optString("affiliate_id", t.getString("user_id")))) {
                t.put("txn_dt", StubBackend.at(StubBackend.parse(t.getString("txn_dt")).getTime() - days * 86_400_000L));
            }
        }
    }
}
