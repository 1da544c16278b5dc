// Billing stand-in: payment orders stay unpaid until a test calls StubBackend.markPaid; the gateway paths answer from the request (pay modes, card BIN, VPA, AES, enquiry).
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Base64;
import java.util.Date;
import java.util.UUID;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.StubBackend.money;
import static stubserver.StubBackend.now;
import static stubserver.StubBackend.ok;
import static stubserver.StubBackend.reply;

/**
 * Registers the wallet and payment-gateway routes on a StubBackend and shares its orders map, seed
 * and settings. create_payment_order stores an order under an ORD id with paid and credited both
 * false. add_cash accepts an order only for its own user and only once paid is true. It then sets
 * credited, so a second call is refused. It credits the deposit, a promo bonus of bonus_percent
 * capped at max_bonus (500 at 10% with a cap of 30 gives 30), and the affiliate commission. The
 * gateway routes echo the request and report the order's paid state. The AES routes use a key and
 * iv drawn at random once per run, unless the request sends a 16-character pair.
 */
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
            return ok("Order created").put("order_id", id).put("gateway_name", gateway)
                    .put("response", new JSONObject().put("qr_image", r.base + "/static/qr/" + id + ".png").put("upi_id", set.getString("upi_id")).put("order_token", "TOKEN-" + id)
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
            return new JSONObject().put("clientTxnId", id).put("txnAmount", r.s("paidAmount")).put("clientCode", r.s("clientCode")).put("clientName", r.s("clientName"))
                    .put("sabpaisaTxnId", o == null ? "" : "SP" + id).put("bankUrl", o == null ? "" : r.base + "/PayGate/bankPage?clientTxnId=" + id).put("epUrl", r.base)
                    .put("errorMessage", o == null ? "No such order" : "");
        };
        for (String p : new String[]{"PayGate/REST/upi/upItransaction", "PayGate/REST/card/confirmCardTransaction", "PayGate/REST/nb/confirmNbTransaction",
                "PayGate/REST/wallet/walletRequest", "PayGate/REST/cash/confirmCashTransaction", "PayGate/rest/intent/confirmintentupi"})
            b.route(p, txn);
        // Bharat QR: the gateway's page for the order holds its UPI link as a QR image (StubImages)
        b.route("PayGate/REST/BQR/confirmBqr", r -> {
            JSONObject t = txn.handle(r);
            return t.getString("bankUrl").isEmpty() ? t : t.put("bankUrl", r.base + "/PayGate/qrPage?clientTxnId=" + r.s("clientTxnId"));
        });
        // the bank's page: the stand-in takes no payment there; it shows the order's state
        b.route("PayGate/bankPage", r -> {
            JSONObject o = b.orders.get(r.s("clientTxnId"));
            return new JSONObject().put("clientTxnId", r.s("clientTxnId")).put("status", o != null && o.getBoolean("paid") ? "SUCCESS" : "NOT_PAID")
                    .put("message", "No payment is taken here");
        });
        b.route("PayGate/getPaymodeDetails", r -> {
            JSONObject o = b.orders.get(r.s("clientTxnId")), u = o == null ? null : b.users.get(o.getString("user_id"));
            JSONArray modes = new JSONArray(), all = b.seed.getJSONArray("gateway_modes");
            for (int i = 0; o != null && i < all.length(); i++) {
                JSONArray m = all.getJSONArray(i);
                modes.put(new JSONObject().put("id", i + 1).put("clientCode", CLIENT).put("active", true).put("feeForward", "No").put("param9", CLIENT)
                        .put("paymode", new JSONObject().put("paymodeId", m.getInt(0)).put("paymodeName", m.getString(1)).put("paymodeDisplayName", m.getString(1)).put("performanceFlag", false).put("active", true))
                        .put("endpoint", new JSONObject().put("bankId", m.getInt(2)).put("bankName", m.getString(3))));
            }
            return new JSONObject().put("clientTxnid", r.s("clientTxnId")).put("clientCode", CLIENT).put("clientName", "Torlaro")
                    .put("amountType", "INR").put("requestAmount", o == null ? 0 : o.getDouble("amount")).put("donationAmount", 0).put("aes_api_key", KEY).put("aes_api_iv", IV)
                    .put("payerName", u == null ? "" : u.getString("name")).put("payerEmail", u == null ? "" : u.getString("email")).put("payerMobNumber", u == null ? "" : u.getString("phone"))
                    .put("chkoutCancelBtn", true).put("isVpaVerify", true).put("activeMapping", modes);
        });
        b.route("SPTxtnEnquiry/getTxnStatusByClientxnId", r -> {
            JSONObject o = b.orders.get(r.s("clientTxnId"));
            return new JSONObject().put("clientTxnId", r.s("clientTxnId")).put("status", o == null ? "NOT_FOUND" : o.getBoolean("paid") ? "SUCCESS" : "PENDING")
                    .put("amount", o == null ? "" : String.valueOf(o.getDouble("amount")));
        });
        // AES-CBC with the key and iv the payment details hand out (or those sent)
        b.route("encrypt", r -> crypt(r, Cipher.ENCRYPT_MODE));
        b.route("decrypt", r -> crypt(r, Cipher.DECRYPT_MODE));
        b.route("merchant", r -> new JSONObject().put("status", "FAILED").put("message", "Unknown merchant " + r.s("merchantid")));
        b.route("getCardBrands", r -> {
            JSONArray out = new JSONArray(), all = b.seed.getJSONArray("card_brands");
            for (int i = 0; i < all.length(); i++) out.put(new JSONObject(all.getJSONObject(i).toString()).put("logo_url", b.url(r, all.getJSONObject(i).getString("logo_url"))));
            return new JSONObject().put("cardBrands", out);
        });
        b.route("getByBinCode", r -> {
            String bin = r.body.replaceAll("[^0-9]", "");
            JSONArray brands = b.seed.getJSONArray("card_brands");
            for (int i = 0; i < brands.length(); i++)
                if (!bin.isEmpty() && bin.startsWith(brands.getJSONObject(i).getString("prefix")))
                    return new JSONObject().put("card_Brand", brands.getJSONObject(i).getString("card_brand_code")).put("card_Brand_Code", brands.getJSONObject(i).getString("card_brand_code"))
                            .put("card_Type_Code", brands.getJSONObject(i).getString("card_type")).put("detail", "")
                            .put("paymentMode", brands.getJSONObject(i).getString("card_type").equals("CC") ? "CREDIT_CARD" : "DEBIT_CARD").put("repeatedCard", false);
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

    private static final String CLIENT = "STUB", KEY = UUID.randomUUID().toString().substring(0, 16), IV = UUID.randomUUID().toString().substring(0, 16);

    /** Each field sent (card fields, string or encdata as value) encrypted or decrypted; a field that does not decrypt is left out. */
    private static JSONObject crypt(StubBackend.Req r, int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        String key = r.s("key").length() == 16 ? r.s("key") : KEY, iv = r.s("iv").length() == 16 ? r.s("iv") : IV;
        JSONObject out = new JSONObject();
        for (String f : new String[]{"cardNumber", "cardHolderName", "cvv", "expMonth", "expYY", "string", "encdata"}) {
            if (r.s(f).isEmpty()) continue;
            c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            String k = f.equals("string") || f.equals("encdata") ? "value" : f;
            try {
                out.put(k, mode == Cipher.ENCRYPT_MODE ? Base64.getEncoder().encodeToString(c.doFinal(r.s(f).getBytes(StandardCharsets.UTF_8)))
                        : new String(c.doFinal(Base64.getDecoder().decode(r.s(f))), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException | java.security.GeneralSecurityException e) {
                // not this gateway's ciphertext
            }
        }
        return out;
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
