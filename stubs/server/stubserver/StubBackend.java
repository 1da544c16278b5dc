// Stand-in for the app's backend (/webservices/<area>/<name>.php) and the payment gateway hosts: in-memory state seeded from seed.json.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * One HTTP server for every placeholder host: it routes by path only. Start with
 * {@code new StubBackend(0).start()} (returns the port); {@link #main} starts it and the game socket.
 * Test-only: {@link #lastOtp}, {@link #markPaid}, {@link #queueDice}, {@link #setContestStart}, {@link #approvePan}, {@link #approveBank},
 * {@link #setMatchStart}, {@link #cancelContest}, and the same under GET /stub/... (README).
 */
public class StubBackend {

    /** One request: GET query and POST form (or multipart fields) merged. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        String path, base, body = "";
        byte[] file;

        String s(String k) { String v = p.get(k); return v == null || v.equals("null") ? "" : v.trim(); }
        double d(String k) { try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; } }
        int i(String k) { return (int) d(k); }
    }

    interface Handler { JSONObject handle(Req r) throws Exception; }

    /** A failed request: answered as {status, msg}. */
    static class Fail extends RuntimeException {
        final String status;
        Fail(String status, String msg) { super(msg); this.status = status; }
    }

    static final String[] FEE_FROM = {"cash_bonus", "referral_bonus", "add_cash", "cash_winning"};
    static final SimpleDateFormat DT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    final Map<String, Handler> routes = new LinkedHashMap<>();
    final SecureRandom random = new SecureRandom();
    final long startedAt = System.currentTimeMillis();
    final JSONObject seed, settings;
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, JSONObject> otps = new HashMap<>();      // verify_id -> {to, otp}
    final Map<String, String> lastOtps = new HashMap<>();      // phone/email/aadhaar -> otp
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<JSONObject> txns = new ArrayList<>();
    final List<JSONObject> notifications = new ArrayList<>();
    final List<JSONObject> commissions = new ArrayList<>();
    final Deque<Integer> dice = new ArrayDeque<>();
    final StubContests contests;
    private HttpServer server;
    private StubGameSocket socket;
    private final int requestedPort;
    private int seq = 1000;

    public StubBackend(int port) {
        requestedPort = port;
        try {
            Path file = Paths.get("stubs/server/seed.json");
            if (!Files.exists(file)) file = Paths.get(System.getProperty("stub.seed", "seed.json"));
            seed = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            settings = seed.getJSONObject("settings");
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
        contests = new StubContests(this);
        StubAccounts.register(this);
        contests.register();
        StubPay.register(this);
    }

    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newSingleThreadExecutor(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; }));
        server.start();
        return port();
    }

    public int port() { return server.getAddress().getPort(); }

    /** Starts the Ludo/H2H socket server on a free local port (0) or the given one; returns its port. */
    public int startSocket(int port) {
        socket = new StubGameSocket(this, port);
        return socket.start();
    }

    public void stop() {
        if (socket != null) socket.stop();
        if (server != null) server.stop(0);
    }

    // ---- test-only hooks ----
    public synchronized String lastOtp(String phoneOrEmail) { return lastOtps.get(phoneOrEmail); }

    /** Marks a payment order paid, as a gateway would after a real payment. */
    public synchronized boolean markPaid(String orderId) throws JSONException {
        JSONObject o = orders.get(orderId);
        if (o == null) return false;
        o.put("paid", true);
        return true;
    }

    /** Moves a game contest's start time (epoch millis), e.g. to reach a number game's draw. */
    public synchronized void setContestStart(int contestId, long startMillis) throws JSONException { contests.contest(contestId).put("start", startMillis); }

    /** Approves a user's submitted PAN, as the operator's KYC check would; false when none was submitted. */
    public synchronized boolean approvePan(String userId) throws JSONException { return approve(userId, "pan", "pan_is_verify"); }

    /** Approves a user's submitted bank details; false when none were submitted. */
    public synchronized boolean approveBank(String userId) throws JSONException { return approve(userId, "bank", "is_bank_verify"); }

    private boolean approve(String userId, String kind, String flag) throws JSONException {
        JSONObject u = users.get(userId), details = u == null ? null : u.optJSONObject(kind);
        if (details == null) return false;
        details.put(flag, "SUCCESS");
        return true;
    }

    /** Moves a fantasy match's start (epoch millis): from then it is live, three hours later over (prizes paid). */
    public synchronized void setMatchStart(String matchId, long startMillis) throws JSONException {
        JSONObject m = contests.match(matchId);
        if (m == null) throw new Fail("400", "Match not found");
        m.put("start", startMillis);
    }

    /** Cancels a game contest and refunds each entry's fee to the balances it was taken from. */
    public synchronized void cancelContest(int contestId) throws Exception {
        JSONObject c = contests.contest(contestId);
        if (c.optBoolean("cancelled")) return;
        c.put("cancelled", true);
        for (JSONObject j : contests.joinsOf(contestId, null)) {
            JSONObject u = users.get(j.getString("user_id"));
            JSONArray paid = j.optJSONArray("paid");
            if (u == null || paid == null) continue;
            double total = 0;
            for (int i = 0; i < FEE_FROM.length; i++) { u.put(FEE_FROM[i], money(u.getDouble(FEE_FROM[i]) + paid.getDouble(i))); total += paid.getDouble(i); }
            if (total > 0) txn(u, total, "CREDIT", "REFUND", "Refund: " + c.getString("league_name") + " was cancelled");
            j.put("refunded", true);
        }
    }

    /** The next dice values rolled by any game (otherwise random). */
    public synchronized void queueDice(int... values) { for (int v : values) dice.add(v); }

    synchronized int roll() { return dice.isEmpty() ? 1 + random.nextInt(6) : dice.poll(); }

    // ---- HTTP ----
    private void serve(HttpExchange ex) throws IOException {
        try { serveJson(ex); } catch (JSONException e) { throw new IOException(e); }
    }

    private void serveJson(HttpExchange ex) throws IOException, JSONException {
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/uploads/")) { sendFile(ex, uploads.get(path.substring(9)), "image/jpeg"); return; }
        if (path.startsWith("/files/")) { sendFile(ex, contests.pdf(path.substring(7)), "application/pdf"); return; }
        if (path.equals("/tds_info.php")) { sendFile(ex, tdsInfo().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"); return; }
        parseForm(r, ex.getRequestURI().getRawQuery());
        if (StubImages.serve(this, ex, path, r)) return;
        int w = path.indexOf("/webservices/");
        r.path = (w >= 0 ? path.substring(w + 13) : path).replaceAll("^/+|/+$", "");
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) parseMultipart(r, body, type);
        else {
            r.body = new String(body, StandardCharsets.UTF_8);
            if (type.contains("json")) { if (r.body.trim().startsWith("{")) { JSONObject j = new JSONObject(r.body); for (java.util.Iterator<String> it = j.keys(); it.hasNext(); ) { String k = it.next(); r.p.put(k, j.optString(k)); } } }
            else parseForm(r, r.body);
        }
        JSONObject out;
        Handler h = routes.get(r.path);
        synchronized (this) {
            try {
                out = h == null ? reply("404", "No such service: " + r.path) : h.handle(r);
            } catch (Fail f) {
                out = reply(f.status, f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                out = reply("500", String.valueOf(e));
            }
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** The TDS information page (TransferToWinning opens it). */
    private String tdsInfo() {
        return "<html><body><h3>Information on TDS</h3><p>A transfer from your affiliate earnings keeps back " + str(settings.optDouble("tds_percent"))
                + "% as TDS (tax deducted at source); the rest is credited to your wallet. TDS applies to net winnings from 1 April.</p></body></html>";
    }

    static void sendFile(HttpExchange ex, byte[] data, String type) throws IOException {
        if (data == null) { ex.sendResponseHeaders(404, -1); ex.close(); return; }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** k=v&k=v; the app sends values unencoded, so a value that is not valid %-encoding stays as it is. */
    private static void parseForm(Req r, String s) {
        if (s == null) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try { v = URLDecoder.decode(v, "UTF-8"); } catch (Exception ignored) { }
            r.p.put(k, v);
        }
    }

    private static void parseMultipart(Req r, byte[] body, String type) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep), data = part.substring(sep + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) r.file = data.getBytes(StandardCharsets.ISO_8859_1);
            else r.p.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).trim());
        }
    }

    // ---- shared helpers ----
    void route(String path, Handler h) { routes.put(path, h); }

    static JSONObject reply(String status, String msg) throws JSONException { return new JSONObject().put("status", status).put("msg", msg); }

    static JSONObject ok(String msg) throws JSONException { return reply("200", msg); }

    static String now() { synchronized (DT) { return DT.format(new Date()); } }

    static String at(long millis) { synchronized (DT) { return DT.format(new Date(millis)); } }

    static Date parse(String s) { synchronized (DT) { try { return DT.parse(s); } catch (Exception e) { return null; } } }

    synchronized String nextId() { return String.valueOf(++seq); }

    String url(Req r, String s) { return s.startsWith("/") ? r.base + s : s; }

    JSONObject user(Req r) throws JSONException {
        JSONObject u = users.get(r.s("user_id"));
        if (u == null) throw new Fail("400", "User not found");
        return u;
    }

    JSONObject findUser(String field, String value) throws JSONException {
        for (JSONObject u : users.values()) if (!value.isEmpty() && value.equalsIgnoreCase(u.optString(field))) return u;
        return null;
    }

    /** Issues a fresh 6-digit OTP for a phone, email or Aadhaar number; returns its verify_id. */
    String issueOtp(String to) throws JSONException {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        String verifyId = UUID.randomUUID().toString().substring(0, 12);
        otps.put(verifyId, new JSONObject().put("to", to).put("otp", otp));
        lastOtps.put(to, otp);
        System.out.println("[stub-backend] OTP for " + to + ": " + otp);
        return verifyId;
    }

    /** Checks an OTP against its verify_id and target; consumes it on success. */
    boolean checkOtp(String verifyId, String to, String otp) throws JSONException {
        JSONObject o = otps.get(verifyId);
        if (o == null || !o.getString("otp").equals(otp) || (to != null && !o.getString("to").equalsIgnoreCase(to))) return false;
        otps.remove(verifyId);
        return true;
    }

    static double money(double v) { return Math.round(v * 100) / 100.0; }

    /** An amount as text, without ".0" when it is whole ("19", "47.5"). */
    static String str(double v) { double m = money(v); return m == Math.rint(m) ? String.valueOf((long) m) : String.valueOf(m); }

    void putWallet(JSONObject out, JSONObject u) throws JSONException {
        for (String k : new String[]{"add_cash", "cash_bonus", "referral_bonus", "cash_winning"}) out.put(k, money(u.getDouble(k)));
    }

    void credit(JSONObject u, String balance, double amount, String type, String msg) throws JSONException {
        u.put(balance, money(u.getDouble(balance) + amount));
        txn(u, amount, "CREDIT", type, msg);
    }

    void txn(JSONObject u, double amount, String status, String type, String msg) throws JSONException {
        txns.add(new JSONObject().put("user_id", u.getString("user_id")).put("txn_id", "T" + nextId()).put("txn_dt", now())
                .put("txn_amt", money(amount)).put("txn_status", status).put("txn_type", type).put("txn_msg", msg));
    }

    void notify(JSONObject u, String title, String message, String type) throws JSONException {
        notifications.add(new JSONObject().put("id", nextId()).put("user_id", u.getString("user_id")).put("title", title)
                .put("message", message).put("image", "").put("is_read", 0).put("created_dt", now()).put("type", type).put("type_icon", ""));
    }

    /**
     * Takes an entry fee the way the join screens show it: the bonus share (percent of the fee, capped
     * at the cash bonus), the referral share likewise, then deposits, then winnings; returns what it took from each ({@link #FEE_FROM}).
     */
    double[] chargeFee(JSONObject u, double fee, double bonusPercent, double referralPercent, String what) throws JSONException {
        double bonus = Math.min(u.getDouble("cash_bonus"), fee * bonusPercent / 100);
        double referral = Math.min(u.getDouble("referral_bonus"), fee * referralPercent / 100);
        double rest = fee - bonus - referral;
        double deposit = Math.min(u.getDouble("add_cash"), rest);
        double winning = rest - deposit;
        if (winning > u.getDouble("cash_winning") + 1e-9) throw new Fail("400", "Insufficient balance, please add cash");
        u.put("cash_bonus", money(u.getDouble("cash_bonus") - bonus)).put("referral_bonus", money(u.getDouble("referral_bonus") - referral))
                .put("add_cash", money(u.getDouble("add_cash") - deposit)).put("cash_winning", money(u.getDouble("cash_winning") - winning));
        if (fee > 0) txn(u, fee, "DEBIT", "CONTEST_JOIN", "Joined " + what);
        return new double[]{bonus, referral, deposit, winning};
    }

    /** Credits a prize to winnings and the referrer's winning commission when that referrer is an affiliate. */
    void payWinning(JSONObject u, double amount, String matchId, String what) throws JSONException {
        if (amount <= 0) return;
        credit(u, "cash_winning", amount, "WINNING", "Won " + what);
        notify(u, "You won", "You won " + amount + " in " + what, "WINNING");
        affiliateCommission(u, matchId, 0, amount);
    }

    void affiliateCommission(JSONObject u, String matchId, double deposit, double winning) throws JSONException {
        JSONObject ref = findUser("r_id", u.optString("referred_by"));
        if (ref == null || !ref.optBoolean("is_affiliate_user")) return;
        double c = money(deposit * settings.getDouble("deposit_commission_percent") / 100 + winning * settings.getDouble("winning_commission_percent") / 100);
        ref.put("affiliate_balance", money(ref.getDouble("affiliate_balance") + c));
        commissions.add(new JSONObject().put("affiliate_id", ref.getString("user_id")).put("user_id", u.getString("user_id")).put("name", u.getString("name"))
                .put("match_id", matchId).put("total_deposit", deposit).put("total_winning", winning).put("my_commission", c)
                .put("deposit", deposit > 0).put("txn_id", "C" + nextId()).put("txn_dt", now()));
    }

    public static void main(String[] args) throws Exception {
        StubBackend b = new StubBackend(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.http.port", 0));
        int http = b.start();
        int io = b.startSocket(args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("stub.socket.port", 0));
        System.out.println("[stub-backend] HTTP on http://127.0.0.1:" + http + "  (-Dapp.backend.url=http://127.0.0.1:" + http + ")");
        System.out.println("[stub-backend] game socket on http://127.0.0.1:" + io + "  (-Dapp.socket.url=http://127.0.0.1:" + io + ")");
        Thread.currentThread().join();
    }
}
