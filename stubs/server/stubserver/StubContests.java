// Stand-in backend services: matches, players, teams, contests (fantasy, H2H, number game, Ludo, Rummy, private), leaderboards.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubBackend.Fail;
import stubserver.StubBackend.Req;

import static stubserver.StubBackend.money;
import static stubserver.StubBackend.now;
import static stubserver.StubBackend.ok;
import static stubserver.StubBackend.reply;

final class StubContests {
    static final String BOT = "0";
    static final String[] ROLES = {"WK", "BAT", "BAT", "BAT", "BAT", "AR", "AR", "AR", "BOWL", "BOWL", "BOWL"};
    final StubBackend b;
    final Map<String, JSONObject> matches = new LinkedHashMap<>();
    final Map<String, JSONObject> players = new LinkedHashMap<>();          // p_id -> player
    final Map<String, Map<String, Double>> points = new HashMap<>();         // match -> p_id -> points
    final Map<Integer, JSONObject> contests = new LinkedHashMap<>();
    final List<JSONObject> joins = new ArrayList<>();
    final List<JSONObject> rummyJoins = new ArrayList<>();
    final List<JSONObject> teams = new ArrayList<>();
    final Map<String, JSONObject> games = new HashMap<>();                   // "contest:user" -> H2H/Ludo state
    private final Map<String, byte[]> pdfs = new HashMap<>();

    StubContests(StubBackend b) {
        this.b = b;
        try {
            JSONObject rosters = b.seed.getJSONObject("teams");
            int t = 0;
            for (java.util.Iterator<String> it = rosters.keys(); it.hasNext(); ) {
                String code = it.next();
                JSONArray roster = rosters.getJSONArray(code);
                t++;
                for (int i = 1; i < roster.length(); i++) {
                    String[] f = roster.getString(i).split(":");
                    String id = String.valueOf(t * 100 + i);
                    players.put(id, new JSONObject().put("p_id", id).put("name", f[0]).put("credit", Double.parseDouble(f[1]))
                            .put("season_points", Double.parseDouble(f[2])).put("team_sname", code).put("role", ROLES[(i - 1) % ROLES.length]));
                }
            }
            JSONArray ms = b.seed.getJSONArray("matches"), tpl = b.seed.getJSONArray("fantasy_contests");
            for (int i = 0; i < ms.length(); i++) {
                JSONObject m = ms.getJSONObject(i);
                m.put("start", b.startedAt + m.getLong("start_in_min") * 60_000);
                matches.put(m.getString("id"), m);
                Map<String, Double> pts = new HashMap<>();
                for (JSONObject p : squad(m)) pts.put(p.getString("p_id"), m.getLong("start_in_min") < 0 ? p.getDouble("season_points") : 0.0);
                points.put(m.getString("id"), pts);
                for (int k = 0; k < tpl.length(); k++) {
                    JSONObject c = new JSONObject(tpl.getJSONObject(k).toString()).put("contest_id", m.getInt("id") * 10 + k + 1).put("game_id", 1).put("event_id", m.getString("id"));
                    contests.put(c.getInt("contest_id"), c);
                }
            }
            JSONArray gc = b.seed.getJSONArray("game_contests");
            for (int i = 0; i < gc.length(); i++) {
                JSONObject c = gc.getJSONObject(i);
                c.put("start", b.startedAt + c.getLong("start_in_min") * 60_000).put("cancel_contest", 0).put("event_id", "");
                contests.put(c.getInt("contest_id"), c);
            }
        } catch (Exception e) {
            throw new IllegalStateException("bad seed.json", e);
        }
    }

    // ---- lookups ----
    JSONObject match(String id) { return matches.get(id); }

    List<JSONObject> squad(JSONObject m) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : players.values())
            if (p.getString("team_sname").equals(m.getString("team1")) || p.getString("team_sname").equals(m.getString("team2"))) out.add(p);
        return out;
    }

    String status(JSONObject m) throws Exception {
        long now = System.currentTimeMillis(), start = m.getLong("start");
        return now < start ? "UPCOMING" : now < start + 3 * 3_600_000L ? "LIVE" : "FINISH";
    }

    JSONObject contest(int id) {
        JSONObject c = contests.get(id);
        if (c == null) throw new Fail("400", "Contest not found");
        return c;
    }

    long start(JSONObject c) throws Exception {
        return c.has("start") ? c.getLong("start") : match(c.getString("event_id")).getLong("start");
    }

    List<JSONObject> joinsOf(int contestId, String userId) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject j : joins) if (j.getInt("contest_id") == contestId && (userId == null || j.getString("user_id").equals(userId))) out.add(j);
        return out;
    }

    JSONObject team(String id) throws Exception {
        for (JSONObject t : teams) if (t.getString("id").equals(id)) return t;
        return null;
    }

    double teamPoints(JSONObject t) throws Exception {
        Map<String, Double> pts = points.get(t.getString("event_id"));
        double sum = 0;
        for (String p : t.getString("player_id").split(",")) {
            double v = pts.getOrDefault(p.trim(), 0.0);
            sum += p.trim().equals(t.getString("cap_id")) ? v * 2 : p.trim().equals(t.getString("vice_cap_id")) ? v * 1.5 : v;
        }
        return money(sum);
    }

    /** Ranks every join of a contest by its team's points; sets "points", "rank" and "winning"; pays the prizes once the match is over. */
    List<JSONObject> ranked(JSONObject c) throws Exception {
        List<JSONObject> js = joinsOf(c.getInt("contest_id"), null);
        if (c.getInt("game_id") != 1) return js;
        for (JSONObject j : js) j.put("points", team(j.getString("team_id")) == null ? 0 : teamPoints(team(j.getString("team_id"))));
        boolean finished = status(match(c.getString("event_id"))).equals("FINISH");
        for (JSONObject j : js) {
            int rank = 1;
            for (JSONObject o : js) if (o.getDouble("points") > j.getDouble("points")) rank++;
            j.put("rank", rank).put("winning", finished ? prize(c, rank) : 0);
        }
        js.sort((x, y) -> Double.compare(y.optDouble("points"), x.optDouble("points")));
        if (finished && !c.optBoolean("settled")) {
            c.put("settled", true);
            for (JSONObject j : js) if (b.users.containsKey(j.getString("user_id"))) b.payWinning(b.users.get(j.getString("user_id")), j.getDouble("winning"), c.getString("event_id"), c.getString("league_name"));
        }
        return js;
    }

    double prize(JSONObject c, int rank) throws Exception {
        JSONArray br = c.getJSONArray("breakup");
        for (int i = 0; i < br.length(); i++)
            if (rank >= br.getJSONArray(i).getInt(0) && rank <= br.getJSONArray(i).getInt(1)) return money(c.getDouble("winning_amount") * br.getJSONArray(i).getDouble(2) / 100);
        return 0;
    }

    int winners(JSONObject c) throws Exception {
        JSONArray br = c.getJSONArray("breakup");
        return br.length() == 0 ? 0 : br.getJSONArray(br.length() - 1).getInt(1);
    }

    // ---- JSON views ----
    void matchFields(JSONObject o, JSONObject m, Req r) throws Exception {
        JSONObject rosters = b.seed.getJSONObject("teams");
        String t1 = m.getString("team1"), t2 = m.getString("team2");
        String n1 = rosters.getJSONArray(t1).getString(0), n2 = rosters.getJSONArray(t2).getString(0);
        o.put("team1_short_name", t1).put("team2_short_name", t2).put("team1_s_name", t1).put("team2_s_name", t2)
                .put("team1_full_name", n1).put("team2_full_name", n2).put("team1_f_name", n1).put("team2_f_name", n2)
                .put("team1_logo", r.base + "/static/" + t1 + ".png").put("team2_logo", r.base + "/static/" + t2 + ".png")
                .put("series_name", m.getString("series")).put("match_name", t1 + " vs " + t2).put("start_dt", StubBackend.at(m.getLong("start")))
                .put("sports_type", sportName(m.getInt("sport"))).put("match_type", sportName(m.getInt("sport"))).put("status", status(m));
    }

    String sportName(int id) throws Exception {
        JSONArray s = b.seed.getJSONArray("sports");
        for (int i = 0; i < s.length(); i++) if (s.getJSONObject(i).getInt("id") == id) return s.getJSONObject(i).getString("sports_type");
        return "";
    }

    JSONObject event(JSONObject m, String userId, Req r) throws Exception {
        JSONObject e = new JSONObject();
        matchFields(e, m, r);
        int total = 0, joined = 0;
        double prizes = 0, won = 0;
        for (JSONObject c : contests.values()) {
            if (!c.getString("event_id").equals(m.getString("id")) || c.optBoolean("private")) continue;
            total++;
            prizes += c.getDouble("winning_amount");
            List<JSONObject> mine = joinsOf(c.getInt("contest_id"), userId);
            if (!mine.isEmpty()) joined++;
            for (JSONObject j : ranked(c)) if (j.getString("user_id").equals(userId)) won += j.optDouble("winning", 0);
        }
        int teamCount = 0;
        for (JSONObject t : teams) if (t.getString("event_id").equals(m.getString("id")) && t.getString("user_id").equals(userId)) teamCount++;
        String start = StubBackend.at(m.getLong("start")), end = StubBackend.at(m.getLong("start") + 3 * 3_600_000L);
        return e.put("events_id", m.getString("id")).put("events_name", e.getString("match_name")).put("sport", m.getInt("sport"))
                .put("start_date", start).put("display_start_date", start).put("end_date", end).put("display_end_date", end)
                .put("contest_total_winning", StubBackend.str(prizes)).put("total_winning", StubBackend.str(prizes))
                .put("user_total_winning", StubBackend.str(won)).put("index_type", "MATCH").put("total_contest", String.valueOf(total))
                .put("total_joined_contest", joined).put("total_contest_joined", joined).put("total_teams_count", String.valueOf(teamCount));
    }

    JSONObject contestRow(JSONObject c, String userId, Req r) throws Exception {
        int id = c.getInt("contest_id"), size = c.getInt("contest_size");
        List<JSONObject> all = joinsOf(id, null), mine = joinsOf(id, userId);
        JSONArray history = new JSONArray();
        for (JSONObject j : all) {
            JSONObject u = b.users.get(j.getString("user_id"));
            history.put(new JSONObject().put("user_id", j.getString("user_id")).put("name", u == null ? "" : u.getString("name"))
                    .put("photo", u == null || u.getString("photo").isEmpty() ? "Array" : u.getString("photo")));
        }
        String type = c.getString("type");
        String amount = StubBackend.str(c.getDouble("winning_amount"));
        return new JSONObject().put("contest_id", id).put("id", id).put("event_id", c.getString("event_id")).put("match_id", c.getString("event_id"))
                .put("type", type).put("type_name", c.optBoolean("private") ? "Private" : c.getString("league_name")).put("league_name", c.getString("league_name")).put("slug", type.toLowerCase())
                .put("image", r.base + "/static/" + type.toLowerCase() + ".png").put("top_prize", StubBackend.str(c.getInt("game_id") == 1 ? prize(c, 1) : c.getDouble("winning_amount")))
                .put("max_teams", String.valueOf(c.getInt("max_teams"))).put("winners", String.valueOf(winners(c))).put("winner", String.valueOf(winners(c)))
                .put("winning_amount", amount).put("winning_amount_str", amount).put("contest_size", size)
                .put("entry_fees", c.getInt("entry_fees")).put("entry_fees_discount", 0).put("multi_joined", c.getInt("max_teams") > 1 ? 1 : 0)
                .put("auto_adjust", 0).put("cancel_contest", c.optInt("cancel_contest")).put("is_joined", !mine.isEmpty())
                .put("spot_left", Math.max(0, size - all.size())).put("joined_id", mine.isEmpty() ? 0 : mine.get(0).getInt("joined_id"))
                .put("max_cash_bonus_used", c.getDouble("max_cash_bonus_used")).put("max_referral_bonus_used", c.getDouble("max_referral_bonus_used"))
                .put("no_of_child", 0).put("teams_discount", 0).put("contest_start_at", StubBackend.at(start(c))).put("joined_count", all.size())
                .put("joined_history", history).put("user_number_type", mine.isEmpty() ? "" : mine.get(0).optString("number_type"))
                .put("private", c.optBoolean("private"));
    }

    JSONObject teamJson(JSONObject t, Req r) throws Exception {
        JSONObject m = match(t.getString("event_id"));
        JSONObject cap = players.get(t.getString("cap_id")), vc = players.get(t.getString("vice_cap_id"));
        JSONObject u = b.users.get(t.getString("user_id"));
        JSONObject o = new JSONObject().put("id", t.getInt("id")).put("team_id", t.getInt("id")).put("event_id", t.getString("event_id")).put("match_id", t.getString("event_id"))
                .put("user_id", t.getString("user_id")).put("joined_user_id", t.getString("user_id")).put("team_name", t.getString("team_name"))
                .put("user_team_name", u == null ? "" : u.getString("team_name")).put("name", u == null ? "" : u.getString("name"))
                .put("photo", u == null ? "" : u.getString("photo")).put("player_id", t.getString("player_id"))
                .put("cap_id", t.getString("cap_id")).put("captain_id", t.getString("cap_id")).put("captain", cap == null ? "" : cap.getString("name"))
                .put("vice_cap_id", t.getString("vice_cap_id")).put("vice_captain_id", t.getString("vice_cap_id")).put("vice_captain", vc == null ? "" : vc.getString("name"))
                .put("captain_photo", "").put("vice_captain_photo", "").put("captain_playing_role", cap == null ? "" : cap.getString("role"))
                .put("credit", t.getDouble("credit")).put("points", String.valueOf(teamPoints(t))).put("status", "ACTIVE").put("modified", t.getString("modified"))
                .put("team1_short_name", m.getString("team1")).put("team2_short_name", m.getString("team2")).put("is_exists", true)
                .put("rank", "").put("winning_amount", "0");
        for (String role : new String[]{"wk", "bat", "ar", "bowl"}) {
            int n = 0;
            for (String p : t.getString("player_id").split(",")) if (players.containsKey(p) && players.get(p).getString("role").equalsIgnoreCase(role)) n++;
            o.put(role, String.valueOf(n));
        }
        return o;
    }

    JSONObject playerJson(JSONObject p, JSONObject m) throws Exception {
        int picked = 0, cap = 0, vc = 0, all = 0;
        for (JSONObject t : teams) {
            if (!t.getString("event_id").equals(m.getString("id"))) continue;
            all++;
            if (Arrays.asList(t.getString("player_id").split(",")).contains(p.getString("p_id"))) picked++;
            if (t.getString("cap_id").equals(p.getString("p_id"))) cap++;
            if (t.getString("vice_cap_id").equals(p.getString("p_id"))) vc++;
        }
        double pts = points.get(m.getString("id")).getOrDefault(p.getString("p_id"), 0.0);
        return new JSONObject(p.toString()).put("points", String.valueOf(status(m).equals("UPCOMING") ? p.getDouble("season_points") : pts))
                .put("photo", "").put("born", "").put("status", status(m).equals("UPCOMING") ? "" : "PLAYING").put("is_playing", 1)
                .put("select_percent", pct(picked, all)).put("select_cap_percent", pct(cap, all)).put("select_vc_percent", pct(vc, all))
                .put("last_match_play", "1");
    }

    static String pct(int n, int all) { return String.valueOf(all == 0 ? 0 : money(100.0 * n / all)); }

    void register() {
        // ---- home, matches ----
        b.route("dashboard/get_homepage_details.php", r -> {
            JSONArray events = new JSONArray(), banners = new JSONArray(), seedBanners = b.seed.getJSONArray("banners");
            for (JSONObject m : matches.values()) if (status(m).equals("UPCOMING")) events.put(event(m, r.s("user_id"), r));
            for (int i = 0; i < seedBanners.length(); i++) banners.put(new JSONObject(seedBanners.getJSONObject(i).toString()).put("name", b.url(r, seedBanners.getJSONObject(i).getString("name"))));
            return ok("").put("banner", banners).put("update_details", b.settings.getJSONObject("update_details")).put("event_list", events);
        });
        b.route("contests/get_my_events.php", r -> {
            JSONObject u = b.user(r);
            JSONArray out = new JSONArray();
            for (JSONObject m : matches.values()) {
                JSONObject e = event(m, u.getString("user_id"), r);
                if (e.getInt("total_joined_contest") > 0 && status(m).equalsIgnoreCase(r.s("event_status"))) out.put(e);
            }
            return ok("").put("event_list", out);
        });
        b.route("match_stats/get_match_stats.php", r -> {
            JSONObject m = match(r.s("match_id"));
            if (m == null) return reply("400", "Match not found");
            JSONObject msg = new JSONObject().put("temperature", m.getString("temperature")).put("match_date", StubBackend.at(m.getLong("start")));
            matchFields(msg, m, r);
            msg.put("team1", msg.getString("team1_full_name")).put("team2", msg.getString("team2_full_name"));
            return ok("").put("weather_img", r.base + "/static/weather.png").put("msg", msg);
        });
        Handler score = r -> {
            JSONObject m = match(r.s("match_id"));
            if (m == null) return reply("400", "Match not found");
            JSONObject live = m.optJSONObject("live") == null ? new JSONObject() : m.getJSONObject("live");
            JSONArray bat = new JSONArray(), bowl = new JSONArray();
            Map<String, Double> pts = points.get(m.getString("id"));
            for (JSONObject p : squad(m)) {
                int runs = (int) Math.round(pts.getOrDefault(p.getString("p_id"), 0.0));
                if (p.getString("team_sname").equals(m.getString("team1")) && !p.getString("role").equals("BOWL"))
                    bat.put(new JSONObject().put("name", p.getString("name")).put("runs", String.valueOf(runs)).put("balls_faced", String.valueOf(runs + 5))
                            .put("fours", String.valueOf(runs / 12)).put("sixes", String.valueOf(runs / 30)).put("strike_rate", StubBackend.str(100.0 * runs / (runs + 5))));
                else if (p.getString("team_sname").equals(m.getString("team2")) && p.getString("role").equals("BOWL"))
                    bowl.put(new JSONObject().put("name", p.getString("name")).put("bowler_id", p.getString("p_id")).put("overs", "4").put("maidens", "0")
                            .put("runs_conceded", String.valueOf(runs)).put("wickets", String.valueOf(runs / 25)).put("econ", StubBackend.str(runs / 4.0)));
            }
            return ok("").put("response", new JSONObject().put("live_score", live.optJSONObject("live_score") == null ? new JSONObject().put("target", "").put("runrate", "").put("required_runrate", "") : live.getJSONObject("live_score"))
                    .put("live_inning", live.optJSONObject("live_inning") == null ? new JSONObject() : live.getJSONObject("live_inning")).put("batsmen", bat).put("bowlers", bowl));
        };
        b.route("get_live_score.php", score);
        b.route("match_stats/get_match_score.php", score);
        // ---- players ----
        b.route("players/get_players.php", r -> {
            JSONObject m = match(r.s("event_id"));
            if (m == null) return reply("400", "Match not found").put("players", new JSONArray());
            JSONArray out = new JSONArray();
            for (JSONObject p : squad(m)) out.put(playerJson(p, m));
            return ok("").put("players", out);
        });
        b.route("players/get_player_points.php", r -> {
            JSONObject u = b.user(r), m = match(r.s("match_id"));
            if (m == null) return reply("400", "Match not found");
            List<String> dream = dreamTeam(m), mine = new ArrayList<>();
            for (JSONObject t : teams) if (t.getString("event_id").equals(m.getString("id")) && t.getString("user_id").equals(u.getString("user_id"))) mine.addAll(Arrays.asList(t.getString("player_id").split(",")));
            JSONArray out = new JSONArray();
            for (JSONObject p : squad(m)) {
                JSONObject pj = playerJson(p, m);
                out.put(new JSONObject().put("player_id", p.getString("p_id")).put("name", p.getString("name")).put("points", pj.getString("points"))
                        .put("selected_by", pj.getString("select_percent")).put("photo_url", "").put("is_selected", mine.contains(p.getString("p_id")) ? 1 : 0)
                        .put("top_player", dream.contains(p.getString("p_id")) ? 1 : 0).put("country", p.getString("team_sname")).put("role", p.getString("role")));
            }
            return ok("").put("player_points", out);
        });
        b.route("players/get_scoreboard.php", r -> {
            JSONObject m = match(r.s("event_id"));
            if (m == null) return reply("400", "Match not found");
            JSONArray out = new JSONArray();
            JSONObject rounds = m.optJSONObject("rounds");
            for (JSONObject p : squad(m)) {
                JSONObject pj = playerJson(p, m), last = rounds == null ? null : rounds.optJSONObject(p.getString("p_id"));
                out.put(pj.put("past_points", last == null ? pj.getString("points") : last.getString("past_points")).put("round_no", last == null ? "0" : last.getString("round_no")));
            }
            return ok("").put("players_list", out);
        });
        b.route("players/get_round_value.php", r -> {
            JSONObject m = match(r.s("event_id"));
            if (m == null) return reply("400", "Match not found");
            if (status(m).equals("UPCOMING")) return reply("201", "The match has not started");
            List<JSONObject> squad = squad(m);
            int round = m.optInt("round_no") + 1;
            if (status(m).equals("FINISH") || round > squad.size()) return reply("203", "All rounds are over");
            JSONObject p = squad.get(round - 1);
            Map<String, Double> pts = points.get(m.getString("id"));
            double before = pts.getOrDefault(p.getString("p_id"), 0.0);
            int dice = b.roll();
            pts.put(p.getString("p_id"), before + dice);
            if (!m.has("rounds")) m.put("rounds", new JSONObject());
            m.put("round_no", round).getJSONObject("rounds").put(p.getString("p_id"), new JSONObject().put("past_points", String.valueOf(before)).put("round_no", String.valueOf(round)));
            return ok("Round " + round).put("player_data", new JSONObject().put("name", p.getString("name")).put("round_no", String.valueOf(round)).put("photo", "").put("dice_value", String.valueOf(dice)));
        });
        b.route("players/playerStats.php", r -> {
            JSONObject p = players.get(r.s("player_id"));
            if (p == null) return reply("400", "Player not found");
            JSONArray stats = new JSONArray(), data = new JSONArray();
            double total = 0;
            int played = 0, dreams = 0;
            for (JSONObject m : matches.values()) {
                if (!squad(m).contains(p) || status(m).equals("UPCOMING")) continue;
                JSONObject pj = playerJson(p, m);
                played++;
                total += Double.parseDouble(pj.getString("points"));
                if (dreamTeam(m).contains(p.getString("p_id"))) dreams++;
                stats.put(new JSONObject().put("player_id", p.getString("p_id")).put("points", pj.getString("points")).put("team_name", m.getString("team1") + " vs " + m.getString("team2"))
                        .put("start_dt", StubBackend.at(m.getLong("start"))).put("selection_percent", pj.getString("select_percent")).put("credit", p.getDouble("credit"))
                        .put("selection_percent_cap", Double.parseDouble(pj.getString("select_cap_percent"))).put("selection_percent_vc_cap", Double.parseDouble(pj.getString("select_vc_percent"))));
                if (r.s("event_id").isEmpty() || r.s("event_id").equals(m.getString("id")))
                    data.put(new JSONObject().put("title", m.getString("team1") + " vs " + m.getString("team2")).put("dice_value", pj.getString("points")).put("extra_points", "0"));
            }
            return ok("").put("stats", stats).put("data", data).put("total_points", StubBackend.str(total))
                    .put("player_info", new JSONObject().put("player_avg_points", String.valueOf(played == 0 ? 0 : money(total / played)))
                            .put("player_dream_team", String.valueOf(dreams)).put("player_match_played", String.valueOf(played)));
        });
        // ---- teams ----
        b.route("teams/get_teams.php", r -> {
            JSONObject u = b.user(r), m = match(r.s("event_id"));
            if (m == null) return reply("400", "Match not found");
            JSONArray ps = new JSONArray(), ts = new JSONArray();
            for (JSONObject p : squad(m)) ps.put(playerJson(p, m));
            for (JSONObject t : teams) if (t.getString("event_id").equals(m.getString("id")) && t.getString("user_id").equals(u.getString("user_id"))) ts.put(teamJson(t, r));
            return ok("").put("players", ps).put("teams", ts);
        });
        b.route("teams/create_team.php", r -> {
            JSONObject u = b.user(r);
            String eventId = r.s("event_id").isEmpty() ? r.s("match_id") : r.s("event_id");
            JSONObject m = match(eventId);
            if (m == null) return reply("400", "Match not found");
            if (!status(m).equals("UPCOMING")) return reply("400", "The match has started, teams are locked");
            List<String> ids = new ArrayList<>();
            for (String p : r.s("player_id").split(",")) if (!p.trim().isEmpty()) ids.add(p.trim());
            List<JSONObject> squad = squad(m);
            for (String p : ids) if (!players.containsKey(p) || !squad.contains(players.get(p))) return reply("400", "Player " + p + " is not in this match");
            if (ids.size() != new java.util.HashSet<>(ids).size() || ids.isEmpty()) return reply("400", "Pick each player once");
            String cap = r.s("caption_id"), vc = r.s("vice_caption_id");
            if (!ids.contains(cap) || !ids.contains(vc) || cap.equals(vc)) return reply("400", "Choose a captain and a different vice captain from your team");
            boolean update = r.s("isUpdate").equals("1");
            JSONObject old = update ? team(r.s("team_id")) : null;
            if (update && (old == null || !old.getString("user_id").equals(u.getString("user_id")))) return reply("400", "Team not found");
            int count = 0;
            List<String> sorted = new ArrayList<>(ids);
            java.util.Collections.sort(sorted);
            for (JSONObject t : teams) {
                if (!t.getString("event_id").equals(eventId) || !t.getString("user_id").equals(u.getString("user_id")) || t == old) continue;
                count++;
                List<String> other = new ArrayList<>(Arrays.asList(t.getString("player_id").split(",")));
                java.util.Collections.sort(other);
                if (other.equals(sorted) && t.getString("cap_id").equals(cap) && t.getString("vice_cap_id").equals(vc)) return reply("400", "You already have this team");
            }
            if (!update && count >= 25) return reply("400", "You can create at most 25 teams");
            JSONObject t = old != null ? old : new JSONObject().put("id", b.nextId()).put("event_id", eventId).put("user_id", u.getString("user_id")).put("team_name", r.s("team_name"));
            t.put("player_id", String.join(",", ids)).put("cap_id", cap).put("vice_cap_id", vc).put("credit", r.d("credit")).put("modified", now());
            if (old == null) teams.add(t);
            return ok(update ? "Team updated" : "Team created").put("team_id", t.getInt("id"));
        });
        b.route("teams/switch_team.php", r -> {
            JSONObject j = null;
            for (JSONObject x : joins) if (x.getString("joined_id").equals(r.s("joined_id"))) j = x;
            JSONObject t = team(r.s("team_id"));
            if (j == null || t == null || !t.getString("user_id").equals(j.getString("user_id"))) return reply("400", "Team not found");
            JSONObject c = contest(j.getInt("contest_id"));
            if (!t.getString("event_id").equals(c.getString("event_id")) || !status(match(c.getString("event_id"))).equals("UPCOMING")) return reply("400", "The team cannot be switched now");
            for (JSONObject x : joinsOf(c.getInt("contest_id"), j.getString("user_id"))) if (x.getString("team_id").equals(t.getString("id"))) return reply("400", "This team has already joined");
            j.put("team_id", t.getString("id"));
            return ok("Team switched");
        });
        b.route("teams/get_dream_team.php", r -> {
            JSONObject m = match(r.s("match_id"));
            if (m == null) return reply("400", "Match not found");
            List<String> d = dreamTeam(m);
            JSONObject t = new JSONObject().put("id", 0).put("event_id", m.getString("id")).put("user_id", "").put("team_name", "Dream Team")
                    .put("player_id", String.join(",", d)).put("cap_id", d.get(0)).put("vice_cap_id", d.get(1)).put("credit", 0.0).put("modified", now());
            return ok("").put("teams", new JSONArray().put(teamJson(t, r)));
        });
        b.route("teams/download_teams_pdf.php", r -> {
            b.user(r);
            JSONObject c = contest(Integer.parseInt(r.s("league_id")));
            StringBuilder text = new StringBuilder("Teams of " + c.getString("league_name"));
            for (JSONObject j : ranked(c)) {
                JSONObject t = team(j.getString("team_id")), u = b.users.get(j.getString("user_id"));
                text.append("\n").append(u == null ? "" : u.getString("team_name")).append(" ").append(t == null ? "" : t.getString("team_name") + ": " + playerNames(t));
            }
            String name = "teams_" + c.getInt("contest_id") + "_" + b.nextId() + ".pdf";
            pdfs.put(name, pdfOf(text.toString()));
            return ok("").put("pdf_path", r.base + "/files/" + name).put("pdf_path_name", name);
        });
        // ---- contests ----
        b.route("contests/get_contests.php", r -> {
            JSONObject u = b.user(r);
            String uid = u.getString("user_id"), event = r.s("event_id").isEmpty() ? r.s("match_id") : r.s("event_id");
            int game = r.s("game_id").isEmpty() ? 1 : r.i("game_id");
            JSONArray league = new JSONArray(), recent = new JSONArray();
            int joined = 0;
            for (JSONObject c : contests.values()) {
                if (c.getInt("game_id") != game || (game == 1 && !c.getString("event_id").equals(event))) continue;
                if (c.has("open_number")) recent.put(new JSONObject().put("opened_number", c.getString("open_number")));
                boolean mine = !joinsOf(c.getInt("contest_id"), uid).isEmpty();
                if (c.optBoolean("private") && !mine) continue;
                if (mine) joined++;
                league.put(contestRow(c, uid, r));
            }
            List<JSONObject> my = new ArrayList<>();
            for (JSONObject t : teams) if (t.getString("event_id").equals(event) && t.getString("user_id").equals(uid)) my.add(t);
            JSONObject out = ok("");
            b.putWallet(out, u);
            return out.put("is_team_name_update", u.getString("team_name").isEmpty() ? "0" : "1").put("league", league).put("contest_joined", joined)
                    .put("team_count", my.size()).put("default_team_id", my.isEmpty() ? 0 : my.get(0).getInt("id")).put("recent_dice_details", recent)
                    .put("private_contest", game == 1);
        });
        b.route("contests/get_winner_breakup.php", r -> {
            JSONObject c = contest(r.s("contest_id").isEmpty() ? r.i("league_id") : r.i("contest_id"));
            JSONArray out = new JSONArray(), br = c.getJSONArray("breakup");
            for (int i = 0; i < br.length(); i++) {
                JSONArray s = br.getJSONArray(i);
                String ranks = s.getInt(0) == s.getInt(1) ? String.valueOf(s.getInt(0)) : s.getInt(0) + "-" + s.getInt(1);
                out.put(new JSONObject().put("id", i + 1).put("breakup_id", i + 1).put("ranks", ranks).put("percent", String.valueOf(s.getDouble(2)))
                        .put("amount", StubBackend.str(prize(c, s.getInt(0)))));
            }
            return ok("").put("winner_breakup", out);
        });
        b.route("contests/contest_joined.php", r -> {
            JSONObject u = b.user(r), c = contest(r.i("league_id"));
            String uid = u.getString("user_id");
            List<String> teamIds = new ArrayList<>();
            if (c.getInt("game_id") == 1) {
                if (!status(match(c.getString("event_id"))).equals("UPCOMING")) return reply("400", "The contest is closed");
                for (String t : r.s("team_id").split(",")) {
                    JSONObject team = team(t.trim());
                    if (team == null || !team.getString("user_id").equals(uid) || !team.getString("event_id").equals(c.getString("event_id"))) return reply("400", "Create a team first");
                    for (JSONObject j : joinsOf(c.getInt("contest_id"), uid)) if (j.getString("team_id").equals(t.trim())) return reply("400", "This team has already joined");
                    teamIds.add(t.trim());
                }
            } else {
                if (System.currentTimeMillis() >= start(c) || c.has("open_number")) return reply("400", "The contest is closed");
                if (c.getInt("game_id") == 3 && !r.s("number_type").matches("[12]")) return reply("400", "Choose Small or Big");
                teamIds.add("0");
            }
            if (joinsOf(c.getInt("contest_id"), uid).size() + teamIds.size() > c.getInt("max_teams")) return reply("400", "You have joined with the most teams allowed");
            if (joinsOf(c.getInt("contest_id"), null).size() + teamIds.size() > c.getInt("contest_size")) return reply("400", "The contest is full");
            double[] paid = b.chargeFee(u, c.getDouble("entry_fees") * teamIds.size(), c.getDouble("max_cash_bonus_used"), c.getDouble("max_referral_bonus_used"), c.getString("league_name"));
            JSONArray each = new JSONArray();
            for (double p : paid) each.put(p / teamIds.size());
            for (String t : teamIds)
                joins.add(new JSONObject().put("joined_id", b.nextId()).put("contest_id", c.getInt("contest_id")).put("user_id", uid).put("team_id", t)
                        .put("joined_dt", now()).put("number_type", r.s("number_type")).put("txn_id", r.s("txn_id")).put("paid", each));
            JSONObject out = ok("Contest joined");
            b.putWallet(out, u);
            return out;
        });
        b.route("contests/get_contest_joined_history.php", r -> {
            JSONObject u = b.user(r);
            JSONArray out = new JSONArray();
            for (JSONObject c : contests.values()) {
                if (c.getInt("game_id") != 1 || !c.getString("event_id").equals(r.s("event_id"))) continue;
                for (JSONObject j : ranked(c)) {
                    if (!j.getString("user_id").equals(u.getString("user_id"))) continue;
                    JSONObject row = contestRow(c, u.getString("user_id"), r), t = team(j.getString("team_id"));
                    row.put("joined_id", j.getInt("joined_id")).put("joined_dt", j.getString("joined_dt")).put("league_id", c.getInt("contest_id"))
                            .put("team_id", j.getInt("team_id")).put("team_name", t == null ? "" : t.getString("team_name")).put("user_rank", String.valueOf(j.getInt("rank")))
                            .put("user_points", String.valueOf(j.getDouble("points"))).put("name", c.getString("league_name")).put("user_winning_amount", j.getDouble("winning"))
                            .put("league_joined_count", String.valueOf(joinsOf(c.getInt("contest_id"), null).size())).put("status", "ACTIVE").put("msg", "")
                            .put("entry_fees", String.valueOf(c.getInt("entry_fees")));
                    out.put(row);
                }
            }
            return ok("").put("contest_joined", out);
        });
        b.route("contests/get_join_teams.php", r -> {
            JSONObject c = contest(r.i("league_id"));
            JSONArray out = new JSONArray();
            for (JSONObject j : ranked(c)) {
                JSONObject t = team(j.getString("team_id")), u = b.users.get(j.getString("user_id"));
                JSONObject row = t != null ? teamJson(t, r) : new JSONObject().put("team_id", 0).put("match_id", "").put("user_id", j.getString("user_id"))
                        .put("joined_user_id", j.getString("user_id")).put("name", u.getString("name")).put("photo", u.getString("photo"))
                        .put("user_team_name", u.getString("team_name")).put("team_name", u.getString("team_name"));
                out.put(row.put("id", j.getString("joined_id")).put("rank", String.valueOf(j.optInt("rank", 1))).put("winning_amount", String.valueOf(j.optDouble("winning", 0))));
            }
            if (c.getInt("game_id") != 1 && c.getInt("contest_size") == 2 && out.length() == 1)
                out.put(new JSONObject().put("team_id", 0).put("id", BOT).put("match_id", "").put("user_id", BOT).put("joined_user_id", BOT)
                        .put("name", botName()).put("photo", "").put("user_team_name", botName()).put("team_name", botName()).put("rank", "").put("winning_amount", "0"));
            return ok("").put("teams", out);
        });
        b.route("contests/is_contest_joined.php", r -> {
            JSONObject c = contest(r.i("contest_id"));
            boolean joined = !joinsOf(c.getInt("contest_id"), r.s("user_id")).isEmpty();
            return ok("").put("is_contest_joined", joined ? "YES" : "NO").put("is_contest_cancel", joined && !c.optBoolean("cancelled") ? "NO" : "YES");
        });
        b.route("contests/get_contest_history.php", r -> {
            JSONObject u = b.user(r);
            JSONArray out = new JSONArray();
            for (JSONObject c : contests.values()) {
                if (c.getInt("game_id") != r.i("game_id")) continue;
                for (JSONObject j : joinsOf(c.getInt("contest_id"), u.getString("user_id"))) {
                    JSONObject row = contestRow(c, u.getString("user_id"), r);
                    JSONObject res = j.optJSONObject("result");
                    row.put("joined_dt", j.getString("joined_dt")).put("refund", j.optBoolean("refunded") ? 1 : 0)
                            .put("total_winning_amount", res == null || c.optBoolean("cancelled") ? "" : "WIN".equals(res.optString("my_win_status")) ? row.getString("winning_amount") : "0")
                            .put("entry_fees", String.valueOf(c.getInt("entry_fees")))
                            .put("result_details", res != null ? res : new JSONObject().put("msg", "Result awaited").put("my_prediction", side(j.optString("number_type")))
                                    .put("open_num_status", "").put("open_number", "").put("my_user_name", u.getString("name")).put("my_dice_value", "").put("my_win_status", "")
                                    .put("opp_user_name", "").put("opp_dice_value", "").put("opp_win_status", ""));
                    out.put(row);
                }
            }
            return ok("").put("contest_joined", out);
        });
        // ---- private contests ----
        b.route("get_pvt_contest_entry_fees.php", r -> {
            JSONObject u = b.user(r), pvt = b.seed.getJSONObject("pvt_contest");
            int size = r.i("contest_size");
            double win = r.d("winning_amount");
            if (size < 2 || size > 100) return reply("400", "Contest size must be 2 to 100");
            if (win < 0) return reply("400", "Enter a valid prize pool");
            double fee = Math.ceil(win * (100 + pvt.getDouble("commission_percent")) / 100 / size);
            return ok("").put("entry_fees", String.valueOf((int) fee))
                    .put("usable_cash_bonus", StubBackend.str(pvt.getDouble("max_cash_bonus_percent")))
                    .put("usable_referral_bonus", StubBackend.str(pvt.getDouble("max_referral_bonus_percent")));
        });
        b.route("contest_private/create_private_contest.php", r -> {
            JSONObject u = b.user(r), pvt = b.seed.getJSONObject("pvt_contest"), m = match(r.s("match_id"));
            if (m == null || !status(m).equals("UPCOMING")) return reply("400", "The match is not open for contests");
            JSONObject t = team(r.s("team_id"));
            if (t == null || !t.getString("user_id").equals(u.getString("user_id")) || !t.getString("event_id").equals(m.getString("id"))) return reply("400", "Create a team first");
            int size = r.i("contest_size");
            double win = r.d("winning_amount");
            double fee = Math.ceil(win * (100 + pvt.getDouble("commission_percent")) / 100 / Math.max(size, 1));
            if (size < 2 || (int) fee != r.i("entry_fees")) return reply("400", "The entry fee does not match the prize pool");
            JSONArray breakup = new JSONArray(), given = new JSONArray(r.s("winner_breakup").isEmpty() ? "[]" : r.s("winner_breakup"));
            double total = 0;
            for (int i = 0; i < given.length(); i++) {
                JSONObject s = given.getJSONObject(i);
                int min = s.getInt("min"), max = s.getInt("max");
                double p = s.has("user_percent") ? s.getDouble("user_percent") : s.getDouble("percentage");
                breakup.put(new JSONArray().put(min).put(max).put(p));
                total += p * (max - min + 1);
            }
            if (given.length() == 0 || Math.abs(total - 100) > 0.5) return reply("400", "The winner breakup must add up to 100%");
            int id = 9000 + contests.size();
            JSONObject c = new JSONObject().put("contest_id", id).put("game_id", 1).put("event_id", m.getString("id")).put("type", "PRIVATE")
                    .put("league_name", r.s("contest_name").isEmpty() ? "Private contest" : r.s("contest_name")).put("entry_fees", (int) fee).put("contest_size", size)
                    .put("winning_amount", win).put("max_teams", r.s("join_multiple").equals("1") ? 6 : 1).put("max_cash_bonus_used", pvt.getDouble("max_cash_bonus_percent"))
                    .put("max_referral_bonus_used", pvt.getDouble("max_referral_bonus_percent")).put("cancel_contest", 1).put("private", true).put("breakup", breakup)
                    .put("creator", u.getString("user_id"));
            b.chargeFee(u, fee, pvt.getDouble("max_cash_bonus_percent"), pvt.getDouble("max_referral_bonus_percent"), c.getString("league_name"));
            contests.put(id, c);
            joins.add(new JSONObject().put("joined_id", b.nextId()).put("contest_id", id).put("user_id", u.getString("user_id")).put("team_id", t.getString("id")).put("joined_dt", now()).put("number_type", ""));
            return ok("Private contest created").put("contest_id", id);
        });
        // ---- leaderboards ----
        b.route("leaderboard/get_leaderboards.php", r -> {
            JSONArray out = new JSONArray(), lbs = b.seed.getJSONArray("leaderboards");
            for (int i = 0; i < lbs.length(); i++) {
                JSONObject lb = lbs.getJSONObject(i);
                if (!r.s("type").isEmpty() && !r.s("type").equalsIgnoreCase("ALL") && !r.s("type").equalsIgnoreCase(lb.getString("type"))) continue;
                long first = Long.MAX_VALUE, last = 0;
                for (JSONObject m : matches.values()) if (m.getString("series").equals(lb.getString("seriesId"))) { first = Math.min(first, m.getLong("start")); last = Math.max(last, m.getLong("start")); }
                out.put(new JSONObject().put("lbId", lb.getString("lbId")).put("type", lb.getString("type")).put("seriesId", lb.getString("seriesId"))
                        .put("seriesName", lb.getString("seriesId")).put("win_count", String.valueOf(lb.getJSONArray("prizes").length()))
                        .put("start_dt", StubBackend.at(first)).put("end_dt", StubBackend.at(last + 3 * 3_600_000L)).put("description", lb.getString("description"))
                        .put("min_amount", lb.getString("min_amount")));
            }
            return ok("").put("result", out);
        });
        b.route("leaderboard/get_winner_breakup.php", r -> {
            JSONArray out = new JSONArray(), prizes = leaderboard(r.s("lb_id")).getJSONArray("prizes");
            for (int i = 0; i < prizes.length(); i++) out.put(new JSONObject().put("rank", prizes.getJSONArray(i).getString(0)).put("prize", prizes.getJSONArray(i).getString(1)));
            return ok("").put("result", out);
        });
        b.route("leaderboard/get_leaderboard_winners.php", r -> {
            JSONObject lb = leaderboard(r.s("lb_id"));
            Map<String, Double> totals = seriesPoints(lb.getString("seriesId"), null);
            List<String> ids = new ArrayList<>(totals.keySet());
            ids.sort((x, y) -> Double.compare(totals.get(y), totals.get(x)));
            JSONArray out = new JSONArray(), prizes = lb.getJSONArray("prizes");
            int page = r.i("page_id");
            for (int i = page * 20; i < Math.min(ids.size(), page * 20 + 20); i++) {
                JSONObject u = b.users.get(ids.get(i));
                int rank = 1;
                for (String o : ids) if (totals.get(o) > totals.get(ids.get(i))) rank++;
                out.put(new JSONObject().put("id", u.getString("user_id")).put("points", StubBackend.str((totals.get(ids.get(i))))).put("rank", String.valueOf(rank))
                        .put("prize", rank <= prizes.length() ? prizes.getJSONArray(rank - 1).getString(1) : "0").put("gift", "")
                        .put("name", u.getString("team_name").isEmpty() ? u.getString("name") : u.getString("team_name")).put("player_photo", u.getString("photo")));
            }
            return ok("").put("info_url", r.base + "/static/leaderboard_info.html").put("result", out);
        });
        b.route("admin_reports/leaderboard_report_by_match.php", r -> {
            JSONObject u = b.user(r), lb = leaderboard(r.s("lb_id"));
            JSONArray out = new JSONArray();
            for (JSONObject m : matches.values()) {
                if (!m.getString("series").equals(lb.getString("seriesId"))) continue;
                Double best = seriesPoints(lb.getString("seriesId"), m.getString("id")).get(u.getString("user_id"));
                if (best != null) out.put(new JSONObject().put("match_date", StubBackend.at(m.getLong("start"))).put("total_points", String.valueOf(best))
                        .put("match_name", m.getString("team1") + " vs " + m.getString("team2")));
            }
            return ok("").put("result", out);
        });
        // ---- games ----
        b.route("players/get_round_value_number.php", r -> {
            JSONObject u = b.user(r), c = contest(r.i("contest_id"));
            List<JSONObject> mine = joinsOf(c.getInt("contest_id"), u.getString("user_id"));
            if (mine.isEmpty()) return reply("300", "You have not joined this contest");
            if (c.optBoolean("cancelled")) return reply("201", "The contest was cancelled and the fee refunded");
            if (System.currentTimeMillis() < start(c) - 60_000) return reply("202", "Waiting for the dice roll");
            if (!c.has("open_number")) drawNumber(c);
            JSONObject res = mine.get(0).getJSONObject("result");
            return ok(res.getString("msg")).put("win_status", res.getString("my_win_status")).put("open_num_status", res.getString("open_num_status"))
                    .put("winning_amount", res.getString("winning_amount")).put("open_number", res.getString("open_number")).put("my_prediction", res.getString("my_prediction"));
        });
        b.route("players/get_round_value_h2h.php", r -> {
            JSONObject u = b.user(r), c = contest(r.i("contest_id"));
            List<JSONObject> mine = joinsOf(c.getInt("contest_id"), u.getString("user_id"));
            if (mine.isEmpty()) return reply("300", "You have not joined this contest");
            JSONObject g = games.get(c.getInt("contest_id") + ":" + u.getString("user_id"));
            if (mine.get(0).has("result")) return h2hResult(mine.get(0).getJSONObject("result"));
            if (c.optBoolean("cancelled")) return reply("201", "The contest was cancelled and the fee refunded");
            if (g == null || !g.has("my") || !g.has("opp")) return reply("301", "Waiting for the opponent");
            if (g.getInt("my") == g.getInt("opp")) { g.remove("my"); g.remove("opp"); return reply("302", "It's a tie, roll again"); }
            boolean won = g.getInt("my") > g.getInt("opp");
            double prize = won ? c.getDouble("winning_amount") : 0;
            JSONObject res = new JSONObject().put("msg", won ? "You won" : "You lost").put("my_user_name", u.getString("name")).put("my_dice_value", String.valueOf(g.getInt("my")))
                    .put("my_win_status", won ? "WIN" : "LOSS").put("my_winning", StubBackend.str(prize)).put("opp_user_name", botName())
                    .put("opp_dice_value", String.valueOf(g.getInt("opp"))).put("opp_win_status", won ? "LOSS" : "WIN")
                    .put("opp_winning", StubBackend.str(won ? 0 : c.getDouble("winning_amount"))).put("my_prediction", "").put("open_num_status", "").put("open_number", "");
            mine.get(0).put("result", res);
            b.payWinning(u, prize, "", c.getString("league_name"));
            return h2hResult(res);
        });
        b.route("contests/ludo_players_details.php", r -> {
            JSONObject u = b.user(r), c = contest(r.i("contest_id"));
            JSONObject g = games.get(c.getInt("contest_id") + ":" + u.getString("user_id"));
            JSONObject ps = new JSONObject()
                    .put("player1", new JSONObject().put("id", u.getString("user_id")).put("name", u.getString("name")).put("openCount", g == null ? 0 : g.getInt("open_me")).put("photo", u.getString("photo")))
                    .put("player2", new JSONObject().put("id", BOT).put("name", botName()).put("openCount", g == null ? 0 : g.getInt("open_bot")).put("photo", ""));
            return new JSONObject().put("status", 200).put("msg", "").put("players", ps);
        });
        b.route("rummy/get_rummy_contests.php", r -> {
            b.user(r);
            JSONArray out = new JSONArray(), all = b.seed.getJSONArray("rummy_contests");
            boolean points = r.s("game_type").equalsIgnoreCase("POINTS");
            for (int i = 0; i < all.length(); i++) {
                JSONObject c = all.getJSONObject(i);
                if (c.getString("game_type").equalsIgnoreCase("POINTS") != points) continue;
                int online = 0;
                for (JSONObject j : rummyJoins) if (j.getString("contest_id").equals(c.getString("rleague_id"))) online++;
                out.put(new JSONObject(c.toString()).put("create_dt", StubBackend.at(b.startedAt)).put("online", String.valueOf(online)));
            }
            return ok("").put("league", out);
        });
        b.route("rummy/contest_joined.php", r -> {
            JSONObject u = b.user(r), c = null;
            JSONArray all = b.seed.getJSONArray("rummy_contests");
            for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).getString("rleague_id").equals(r.s("league_id"))) c = all.getJSONObject(i);
            if (c == null) return reply("400", "Table not found");
            b.chargeFee(u, c.getDouble("entryFee"), c.getDouble("max_cash_bonus_used"), c.getDouble("max_referral_bonus_used"), "Rummy table " + c.getString("rleague_id"));
            rummyJoins.add(new JSONObject().put("joined_id", b.nextId()).put("contest_id", c.getString("rleague_id")).put("user_id", u.getString("user_id")).put("team_id", "0").put("joined_dt", now()));
            JSONObject out = ok("Seat booked");
            b.putWallet(out, u);
            return out;
        });
    }

    interface Handler extends StubBackend.Handler { }

    String botName() { return b.settings.optString("bot_name", "Dice Bot"); }

    static String side(String numberType) { return numberType.equals("1") ? "SMALL" : numberType.equals("2") ? "BIG" : ""; }

    JSONObject h2hResult(JSONObject res) throws Exception {
        return ok(res.getString("msg")).put("my_details", new JSONObject().put("user_name", res.getString("my_user_name")).put("dice_value", res.getString("my_dice_value"))
                        .put("winning_amount", res.getString("my_winning")).put("win_status", res.getString("my_win_status")))
                .put("opp_details", new JSONObject().put("user_name", res.getString("opp_user_name")).put("dice_value", res.getString("opp_dice_value"))
                        .put("winning_amount", res.getString("opp_winning")).put("win_status", res.getString("opp_win_status")));
    }

    /** Rolls the number game's die once for a contest and settles every entry: Small is 1-3, Big 4-6. */
    void drawNumber(JSONObject c) throws Exception {
        int n = b.roll();
        String open = n <= 3 ? "SMALL" : "BIG";
        c.put("open_number", String.valueOf(n));
        for (JSONObject j : joinsOf(c.getInt("contest_id"), null)) {
            JSONObject u = b.users.get(j.getString("user_id"));
            boolean won = side(j.getString("number_type")).equals(open);
            double prize = won ? c.getDouble("winning_amount") : 0;
            j.put("result", new JSONObject().put("msg", won ? "You guessed right" : "Better luck next time").put("my_prediction", side(j.getString("number_type")))
                    .put("open_num_status", open).put("open_number", String.valueOf(n)).put("my_win_status", won ? "WIN" : "LOSS").put("winning_amount", StubBackend.str(prize))
                    .put("my_user_name", u.getString("name")).put("my_dice_value", "").put("opp_user_name", "").put("opp_dice_value", "").put("opp_win_status", ""));
            b.payWinning(u, prize, "", c.getString("league_name"));
        }
    }

    /** Records a finished Ludo game for the user's entry and pays the prize when the user won; a cancelled contest records and pays nothing. */
    void settleLudo(int contestId, String userId, boolean won) throws Exception {
        JSONObject c = contest(contestId), u = b.users.get(userId);
        List<JSONObject> mine = joinsOf(contestId, userId);
        if (u == null || c.optBoolean("cancelled") || mine.isEmpty() || mine.get(0).has("result")) return;
        double prize = won ? c.getDouble("winning_amount") : 0;
        mine.get(0).put("result", new JSONObject().put("msg", won ? "You won" : "You lost").put("my_user_name", u.getString("name")).put("my_win_status", won ? "WIN" : "LOSS")
                .put("my_dice_value", "").put("opp_user_name", botName()).put("opp_dice_value", "").put("opp_win_status", won ? "LOSS" : "WIN")
                .put("my_prediction", "").put("open_num_status", "").put("open_number", ""));
        b.payWinning(u, prize, "", c.getString("league_name"));
    }

    List<String> dreamTeam(JSONObject m) throws Exception {
        Map<String, Double> pts = points.get(m.getString("id"));
        List<JSONObject> sq = squad(m);
        sq.sort((x, y) -> {
            try {
                return Double.compare(pts.getOrDefault(y.getString("p_id"), 0.0) + (status(m).equals("UPCOMING") ? y.getDouble("season_points") : 0),
                        pts.getOrDefault(x.getString("p_id"), 0.0) + (status(m).equals("UPCOMING") ? x.getDouble("season_points") : 0));
            } catch (Exception e) { return 0; }
        });
        List<String> out = new ArrayList<>();
        for (int i = 0; i < Math.min(11, sq.size()); i++) out.add(sq.get(i).getString("p_id"));
        return out;
    }

    JSONObject leaderboard(String id) throws Exception {
        JSONArray lbs = b.seed.getJSONArray("leaderboards");
        for (int i = 0; i < lbs.length(); i++) if (lbs.getJSONObject(i).getString("lbId").equals(id)) return lbs.getJSONObject(i);
        throw new Fail("400", "Leaderboard not found");
    }

    /** Each user's best team per started match of a series, summed (or for one match). */
    Map<String, Double> seriesPoints(String series, String onlyMatch) throws Exception {
        Map<String, Double> total = new HashMap<>();
        for (JSONObject m : matches.values()) {
            if (!m.getString("series").equals(series) || status(m).equals("UPCOMING") || (onlyMatch != null && !onlyMatch.equals(m.getString("id")))) continue;
            Map<String, Double> best = new HashMap<>();
            for (JSONObject t : teams) if (t.getString("event_id").equals(m.getString("id"))) best.merge(t.getString("user_id"), teamPoints(t), Math::max);
            best.forEach((u, p) -> total.merge(u, p, Double::sum));
        }
        return total;
    }

    String playerNames(JSONObject t) throws Exception {
        List<String> names = new ArrayList<>();
        for (String p : t.getString("player_id").split(",")) if (players.containsKey(p)) names.add(players.get(p).getString("name") + (p.equals(t.getString("cap_id")) ? " (C)" : p.equals(t.getString("vice_cap_id")) ? " (VC)" : ""));
        return String.join(", ", names);
    }

    byte[] pdf(String name) { return pdfs.get(name); }

    /** A one-page PDF with the given lines of text. */
    static byte[] pdfOf(String text) {
        StringBuilder content = new StringBuilder("BT /F1 9 Tf 36 800 Td 12 TL\n");
        for (String line : text.split("\n")) content.append("(").append(line.replaceAll("[()\\\\]", "").replaceAll("[^\\x20-\\x7e]", "?")).append(") Tj T*\n");
        content.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) { offsets[i] = pdf.length(); pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer << /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
