// Stand-in for the Ludo/H2H game socket server (Socket.IO v4 through netty-socketio): joins the player, plays the opponent, rolls dice, tracks turns, lives and the winner.
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import org.json.JSONObject;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Ludo: startGame, turnChanged, playerMoved, rollAgain, lifeCutTurnChanged, winner, winnerLifeEnd, contestWinner. H2H: diceRolled. */
final class StubGameSocket {
    private static final int LIVES = 3;
    private final StubBackend b;
    private final int requestedPort;
    private final Map<String, SocketIOClient> clients = new HashMap<>();   // game key -> the player's connection
    private final ScheduledExecutorService bot = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "stub-bot"); t.setDaemon(true); return t; });
    private final long botDelay = Long.getLong("stub.bot.delay.ms", 1500);
    private SocketIOServer server;

    StubGameSocket(StubBackend b, int port) {
        this.b = b;
        this.requestedPort = port;
    }

    int start() {
        int port = requestedPort;
        if (port == 0) try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); } catch (Exception e) { throw new IllegalStateException(e); }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        for (String event : new String[]{"joinContest", "rollDice", "lifeCutv", "exitOnLifeEnd", "exit_user", "rollDiceh2h"})
            server.addEventListener(event, Object.class, (client, data, ack) -> on(event, client, data));
        server.start();
        return port;
    }

    void stop() {
        bot.shutdownNow();
        if (server != null) server.stop();
    }

    private void on(String event, SocketIOClient client, Object data) {
        synchronized (b) {
            try {
                JSONObject d = data instanceof Map ? new JSONObject((Map<?, ?>) data) : new JSONObject(String.valueOf(data));
                int contestId = Integer.parseInt(d.get("contestId").toString());
                String userId = d.get("userId").toString(), key = contestId + ":" + userId;
                JSONObject c = b.contests.contests.get(contestId);
                if (c == null || c.optBoolean("cancelled") || b.contests.joinsOf(contestId, userId).isEmpty()) { client.sendEvent("waitingForPlayer", userId); return; }
                JSONObject g = b.contests.games.get(key);
                if (g == null) {
                    g = new JSONObject().put("contest", contestId).put("user", userId).put("open_me", 0).put("open_bot", 0).put("lives_me", LIVES)
                            .put("lives_bot", LIVES).put("turn", userId).put("sixes", 0).put("over", false);
                    b.contests.games.put(key, g);
                }
                clients.put(key, client);
                if (event.equals("joinContest")) {
                    if (c.getInt("game_id") == 4 && !g.getBoolean("over")) {
                        client.sendEvent("startGame", map(g));
                        client.sendEvent("turnChanged", g.getString("turn"));
                        if (g.getString("turn").equals(StubContests.BOT)) botTurn(key);
                    }
                    return;
                }
                if (g.getBoolean("over")) return;
                switch (event) {
                    case "rollDiceh2h":
                        if (g.has("my")) return;
                        g.put("my", b.roll()).put("opp", b.roll());
                        client.sendEvent("diceRolled", map(new JSONObject().put("userId", userId).put("diceValue", g.getInt("my"))));
                        client.sendEvent("diceRolled", map(new JSONObject().put("userId", StubContests.BOT).put("diceValue", g.getInt("opp"))));
                        break;
                    case "rollDice":
                        if (g.getString("turn").equals(userId)) roll(key, g, userId);
                        break;
                    case "lifeCutv":
                        if (!g.getString("turn").equals(userId)) return;
                        g.put("lives_me", g.getInt("lives_me") - 1).put("sixes", 0).put("turn", StubContests.BOT);
                        List<Object> cuts = new ArrayList<>();
                        cuts.add(map(new JSONObject().put("userId", userId).put("lifeCount", g.getInt("lives_me"))));
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("lifeCuts", cuts);
                        m.put("turnedToUser", StubContests.BOT);
                        client.sendEvent("lifeCutTurnChanged", m);
                        if (g.getInt("lives_me") > 0) { client.sendEvent("turnChanged", StubContests.BOT); botTurn(key); }
                        break;
                    case "exitOnLifeEnd":
                        if (g.getInt("lives_me") > 0) return;
                        client.sendEvent("winnerLifeEnd", StubContests.BOT);
                        finish(key, g, StubContests.BOT);
                        break;
                    case "exit_user":
                        finish(key, g, StubContests.BOT);
                        break;
                    default:
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** One Ludo roll: a six opens a token and rolls again (three sixes in a row pass the turn); four open tokens win. */
    private void roll(String key, JSONObject g, String who) throws Exception {
        SocketIOClient client = clients.get(key);
        boolean me = !who.equals(StubContests.BOT);
        String open = me ? "open_me" : "open_bot", other = me ? StubContests.BOT : g.getString("user");
        int dice = b.roll();
        if (dice == 6 && g.getInt("sixes") < 2) {
            g.put("sixes", g.getInt("sixes") + 1).put(open, g.getInt(open) + 1);
            JSONObject ev = new JSONObject().put("userId", who).put("status", "OPEN").put("diceValue", dice).put("openedCount", g.getInt(open));
            if (g.getInt(open) >= 4) {
                client.sendEvent("winner", map(ev.put("status", "WIN")));
                finish(key, g, who);
                return;
            }
            client.sendEvent("rollAgain", map(ev));
            if (!me) botTurn(key);
            return;
        }
        client.sendEvent("playerMoved", map(new JSONObject().put("userId", who).put("status", "MOVED").put("diceValue", dice).put("allThreeAreSix", dice == 6)));
        g.put("sixes", 0).put("turn", other);
        client.sendEvent("turnChanged", other);
        if (me) botTurn(key);
    }

    private void botTurn(String key) {
        bot.schedule(() -> {
            synchronized (b) {
                try {
                    JSONObject g = b.contests.games.get(key);
                    if (g != null && !g.getBoolean("over") && g.getString("turn").equals(StubContests.BOT)) roll(key, g, StubContests.BOT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, botDelay, TimeUnit.MILLISECONDS);
    }

    private void finish(String key, JSONObject g, String winner) throws Exception {
        g.put("over", true).put("winner", winner);
        clients.get(key).sendEvent("contestWinner", winner);
        b.contests.settleLudo(g.getInt("contest"), g.getString("user"), !winner.equals(StubContests.BOT));
    }

    private static Map<String, Object> map(JSONObject o) throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) { String k = it.next(); m.put(k, o.get(k)); }
        return m;
    }
}
