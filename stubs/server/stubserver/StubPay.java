// Billing stand-in: payment orders stay unpaid until a test calls StubBackend.markPaid; gateway paths answer "not paid".
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Base64;
import java.util.Date;
import java.nio.charset.StandardCharsets;

import static stubserver.StubBackend.money;
import static stubserver.StubBackend.now;
import static stubserver.StubBackend.ok;
import static stubserver.StubBackend.reply;

final class StubPay {
    private StubPay() { }

    static void register(StubBackend b) {
        JSONObject set = b.settings;
        b.route("get_pg_details.php", r -> {
            b.user(r);
            JSONArray out = new JSONArray(), all = b.seed.getJSONArray("pg_list");
            for (int i = 0; i < all.length(); i++) out.put(new JSONObject(all.getJSONObject(i).toString()).put("payment_icon", b.url(r, all.getJSONObject(i).getString("payment_icon"))));
            return ok("").put("pg_list", out);
        });
        b.route("promocode/get_promocodes.php", r -> {
            JSONObject u = b.user(r);
            JSONArray out = new JSONArray(), all = b.seed.getJSONArray("promocodes");
            for (int i = 0; i < all.length(); i++) if (active(all.getJSONObject(i))) out.put(all.getJSONObject(i));
            return ok("").put("payment_option", set.getString("payment_option")).put("terms", set.getString("terms"))
                    .put("is_aadhar_verify", u.optBoolean("aadhaar_verified")).put("state_list", b.seed.getJSONArray("states")).put("promocodes", out);
        });
        b.route("wallet/create_payment_order.php", r -> {
            JSONObject u = b.user(r);
            double amount = r.d("amount");
            if (amount < 1) return reply("400", "Enter an amount of at least 1");
            String promo = r.s("promocode");
            if (!promo.isEmpty() && promo(b, promo, amount) == null) return reply("400", "Promo code is not valid for this amount");
            String id = "ORD" + b.nextId(), gateway = r.s("gateway_name").isEmpty() ? "MANUAL" : r.s("gateway_name").toUpperCase();
            b.orders.put(id, new JSONObject().put("order_id", id).put("user_id", u.getString("user_id")).put("amount", amount)
                    .put("promocode", promo).put("gateway", gateway).put("paid", false).put("credited", false).put("created_dt", now()));
            String upi = "upi://pay?pa=" + set.getString("upi_id") + "&tr=" + id + "&am=" + amount;
            return ok("Order created").put("order_id", id).put("gateway_name", gateway)
                    .put("response", new JSONObject().put("qr_image", upi).put("upi_id", set.getString("upi_id")).put("order_token", "TOKEN-" + id)
                            .put("support_number", set.getString("support_number")).put("support_message", "Pay " + amount + " and keep the reference " + id));
        });
        b.route("wallet/add_cash.php", r -> {
            JSONObject u = b.user(r);
            JSONObject o = b.orders.get(r.s("order_id"));
            if (o == null) o = b.orders.get(r.s("txn_id"));
            if (o == null || !o.getString("user_id").equals(u.getString("user_id"))) return reply("400", "No such payment order");
            if (!o.getBoolean("paid")) return reply("400", "Payment not received yet");
            if (o.getBoolean("credited")) return reply("400", "This payment was already added");
            o.put("credited", true);
            double amount = o.getDouble("amount");
            b.credit(u, "add_cash", amount, "DEPOSIT", "Cash added, order " + o.getString("order_id"));
            JSONObject promo = o.getString("promocode").isEmpty() ? null : promo(b, o.getString("promocode"), amount);
            if (promo != null)
                b.credit(u, "cash_bonus", Math.min(promo.getDouble("max_bonus"), money(amount * promo.getDouble("bonus_percent") / 100)), "BONUS", "Promo " + promo.getString("code"));
            b.affiliateCommission(u, "", amount, 0);
            return ok("Added " + amount + " to your wallet");
        });
        // ---- gateway hosts (JSON bodies) ----
        StubBackend.Handler txn = r -> {
            String id = r.s("clientTxnId");
            JSONObject o = b.orders.get(id);
            boolean paid = o != null && o.getBoolean("paid");
            return new JSONObject().put("clientTxnId", id).put("txnAmount", r.s("paidAmount")).put("clientCode", r.s("clientCode")).put("clientName", r.s("clientName"))
                    .put("sabpaisaTxnId", paid ? "SP" + id : "").put("bankUrl", "").put("epUrl", "")
                    .put("errorMessage", paid ? "" : "Payment not completed");
        };
        for (String p : new String[]{"PayGate/REST/upi/upItransaction", "PayGate/REST/card/confirmCardTransaction", "PayGate/REST/nb/confirmNbTransaction",
                "PayGate/REST/wallet/walletRequest", "PayGate/REST/cash/confirmCashTransaction", "PayGate/REST/BQR/confirmBqr", "PayGate/rest/intent/confirmintentupi"})
            b.route(p, txn);
        b.route("SPTxtnEnquiry/getTxnStatusByClientxnId", r -> {
            JSONObject o = b.orders.get(r.s("clientTxnId"));
            return new JSONObject().put("clientTxnId", r.s("clientTxnId")).put("status", o == null ? "NOT_FOUND" : o.getBoolean("paid") ? "SUCCESS" : "PENDING")
                    .put("amount", o == null ? "" : String.valueOf(o.getDouble("amount")));
        });
        b.route("encrypt", r -> new JSONObject().put("value", Base64.getEncoder().encodeToString(plain(r).getBytes(StandardCharsets.UTF_8))));
        b.route("decrypt", r -> new JSONObject().put("value", new String(Base64.getDecoder().decode(plain(r)), StandardCharsets.UTF_8)));
        b.route("merchant", r -> new JSONObject().put("status", "FAILED").put("message", "Unknown merchant " + r.s("merchantid")));
        b.route("getCardBrands", r -> new JSONObject().put("cardBrands", b.seed.getJSONArray("card_brands")));
        b.route("getByBinCode", r -> {
            String bin = r.body.replaceAll("[^0-9]", "");
            JSONArray brands = b.seed.getJSONArray("card_brands");
            for (int i = 0; i < brands.length(); i++)
                if (!bin.isEmpty() && bin.startsWith(brands.getJSONObject(i).getString("prefix")))
                    return new JSONObject().put("card_Brand", brands.getJSONObject(i).getString("card_brand_code")).put("card_Brand_Code", brands.getJSONObject(i).getString("card_brand_code"))
                            .put("card_Type_Code", "DC").put("detail", "").put("paymentMode", "DEBIT_CARD").put("repeatedCard", false);
            return new JSONObject().put("detail", "Not found.");
        });
        b.route("VPA_VALIDATION/vpa/validate", r -> new JSONObject().put("valid", r.s("vpa").matches("[\\w.\\-]{2,}@[A-Za-z]{2,}")));
        b.route("", r -> {
            String q = "pa=" + set.getString("upi_id") + "&tr=" + r.s("clientTxnId") + "&am=" + r.s("txnAmount");
            return new JSONObject().put("bhim", "upi://pay?" + q).put("paytm", "paytmmp://pay?" + q).put("gpay", "tez://upi/pay?" + q).put("phonepe", "phonepe://pay?" + q);
        });
        b.route("paytm/generate_checksum.php", r -> {
            StringBuilder all = new StringBuilder();
            for (String k : new java.util.TreeSet<>(r.p.keySet())) all.append(k).append('=').append(r.p.get(k)).append('|');
            byte[] hash = java.security.MessageDigest.getInstance("SHA-256").digest(all.toString().getBytes(StandardCharsets.UTF_8));
            return new JSONObject().put("CHECKSUMHASH", Base64.getEncoder().encodeToString(hash)).put("ORDER_ID", r.s("ORDER_ID")).put("payt_STATUS", "1");
        });
        b.route("PayGate/pgActionTrack", r -> new JSONObject().put("status", "OK"));
    }

    private static String plain(StubBackend.Req r) {
        String s = r.s("string");
        return s.isEmpty() ? r.s("encdata") : s;
    }

    static boolean active(JSONObject p) throws Exception {
        Date end = StubBackend.parse(p.getString("end_dt"));
        return end != null && end.after(new Date());
    }

    static JSONObject promo(StubBackend b, String code, double amount) throws Exception {
        JSONArray all = b.seed.getJSONArray("promocodes");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            if (p.getString("code").equalsIgnoreCase(code) && active(p) && amount >= p.getDouble("min_amount")) return p;
        }
        return null;
    }
}
