// Stand-in backend services: users, profile, verification, dashboard, referrals, affiliate, wallet, support, offers, memberships.
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.UUID;

import stubserver.StubBackend.Fail;
import stubserver.StubBackend.Req;

import static stubserver.StubBackend.money;
import static stubserver.StubBackend.now;
import static stubserver.StubBackend.ok;
import static stubserver.StubBackend.reply;

final class StubAccounts {
    private StubAccounts() { }

    static void register(StubBackend b) {
        JSONObject set = b.settings;
        // ---- users ----
        b.route("stub/last_otp", r -> new JSONObject().put("otp", String.valueOf(b.lastOtps.get(r.s("phone").isEmpty() ? r.s("to") : r.s("phone")))));
        b.route("stub/dice", r -> { for (String v : r.s("values").split(",")) if (!v.isEmpty()) b.queueDice(Integer.parseInt(v.trim())); return ok("queued"); });
        b.route("stub/contest_start", r -> { b.setContestStart(r.i("contest_id"), System.currentTimeMillis() + 1000L * r.i("in_sec")); return ok("moved"); });
        b.route("stub/mark_paid", r -> b.markPaid(r.s("order_id")) ? ok("paid") : reply("400", "No such order"));
        b.route("stub/approve_pan", r -> b.approvePan(r.s("user_id")) ? ok("approved") : reply("400", "No PAN submitted"));
        b.route("stub/approve_bank", r -> b.approveBank(r.s("user_id")) ? ok("approved") : reply("400", "No bank details submitted"));
        b.route("stub/match_start", r -> { b.setMatchStart(r.s("match_id"), System.currentTimeMillis() + 1000L * r.i("in_sec")); return ok("moved"); });
        b.route("stub/cancel_contest", r -> { b.cancelContest(r.i("contest_id")); return ok("cancelled"); });
        b.route("users/login.php", r -> {
            String name = r.s("username");
            if (r.s("login_by").equalsIgnoreCase("GOOGLE")) {
                JSONObject u = b.findUser("email", name);
                if (u == null) return reply("300", "Please complete your registration");
                u.put("fcm_id", r.s("fcm_id"));
                return ok("Login successful").put("details", details(u)).put("wallet_amount", balance(u));
            }
            JSONObject u = name.contains("@") ? b.findUser("email", name) : b.findUser("phone", name);
            if (u == null) return reply("400", "Account not found, please register");
            u.put("fcm_id", r.s("fcm_id"));
            return ok("OTP sent to " + u.getString("phone")).put("verify_id", b.issueOtp(u.getString("phone")));
        });
        b.route("users/resend_otp.php", r -> {
            String to = r.s("username");
            if (to.isEmpty()) throw new Fail("400", "Phone or email required");
            return ok("OTP sent again").put("verify_id", b.issueOtp(to));
        });
        b.route("users/validate_user.php", r -> {
            if (r.s("phone").length() < 10) return reply("400", "Enter a valid mobile number").put("verify_id", "");
            if (b.findUser("phone", r.s("phone")) != null) return reply("400", "Mobile number already registered").put("verify_id", "");
            if (b.findUser("email", r.s("email")) != null) return reply("400", "Email already registered").put("verify_id", "");
            return ok("OTP sent to " + r.s("phone")).put("verify_id", b.issueOtp(r.s("phone")));
        });
        b.route("users/verify_otp.php", r -> {
            JSONObject pending = b.otps.get(r.s("verify_id"));
            String to = pending == null ? "" : pending.getString("to");
            if (!b.checkOtp(r.s("verify_id"), null, r.s("otp"))) return reply("300", "Invalid OTP");
            JSONObject u = r.s("user_id").isEmpty() ? b.findUser("phone", to) : b.users.get(r.s("user_id"));
            if (u == null) u = b.findUser("email", to);
            if (u == null) return reply("400", "Account not found");
            if (to.contains("@")) u.put("email", to).put("is_verify_email", "SUCCESS");
            else u.put("is_verify_mobile", "SUCCESS");
            return ok("OTP verified").put("details", details(u));
        });
        b.route("users/register.php", r -> {
            String phone = r.s("phone"), email = r.s("email");
            if (!b.checkOtp(r.s("verify_id"), phone, r.s("otp"))) return reply("300", "Invalid OTP");
            if (b.findUser("phone", phone) != null || b.findUser("email", email) != null) return reply("400", "Account already exists");
            String code = first(r, "referral_code", "refer_code", "invite_code", "referral_id", "r_id");
            JSONObject referrer = code.isEmpty() ? null : b.findUser("r_id", code);
            if (!code.isEmpty() && referrer == null) return reply("400", "Invalid referral code");
            String id = b.nextId(), name = first(r, "name", "full_name");
            JSONObject u = new JSONObject().put("user_id", id).put("name", name).put("team_name", r.s("team_name"))
                    .put("is_edit_team_name", "1").put("phone", phone).put("email", email).put("gender", r.s("gender"))
                    .put("dob", r.s("dob")).put("address", "").put("city", "").put("state_id", r.s("state_id"))
                    .put("state", stateName(b, r.s("state_id"))).put("country", "India").put("photo", b.url(r, set.getString("default_avatar"))).put("pincode", "")
                    .put("r_id", name.replaceAll("[^A-Za-z]", "").toUpperCase().concat("XXXX").substring(0, 4) + id)
                    .put("referred_by", referrer == null ? "" : code).put("register_by", r.s("register_by"))
                    .put("add_cash", 0.0).put("referral_bonus", 0.0).put("cash_bonus", 0.0).put("cash_winning", 0.0)
                    .put("affiliate_balance", 0.0).put("is_affiliate_user", false).put("session_key", UUID.randomUUID().toString())
                    .put("is_verify_mobile", "SUCCESS").put("is_verify_email", "0").put("created_dt", now());
            b.users.put(id, u);
            b.credit(u, "cash_bonus", set.getDouble("signup_cash_bonus"), "BONUS", "Signup bonus");
            if (referrer != null) {
                b.credit(referrer, "referral_bonus", set.getDouble("referral_bonus"), "REFERRAL", "Referral bonus for " + name);
                b.notify(referrer, "Referral bonus", name + " joined with your code", "REFERRAL");
            }
            return ok("Registration successful").put("details", details(u));
        });
        // ---- profile ----
        b.route("profile/update_profile.php", r -> {
            JSONObject u = b.user(r);
            JSONObject other = b.findUser("email", r.s("email"));
            if (other != null && other != u) return reply("400", "Email already in use");
            for (String k : new String[]{"name", "gender", "dob", "address", "pincode", "email", "team_name", "city"})
                if (r.p.containsKey(k)) u.put(k, r.s(k));
            if (r.p.containsKey("state")) u.put("state_id", r.s("state")).put("state", stateName(b, r.s("state")));
            return ok("Profile updated");
        });
        b.route("profile/update_team_name.php", r -> {
            JSONObject u = b.user(r);
            String team = r.s("team_name");
            if (team.length() < 3) return reply("400", "Team name needs at least 3 characters");
            JSONObject other = b.findUser("team_name", team);
            if (other != null && other != u) return reply("400", "Team name already taken");
            u.put("team_name", team).put("is_edit_team_name", "0").put("dob", r.s("dob")).put("state_id", r.s("state_id")).put("state", stateName(b, r.s("state_id")));
            return ok("Team name saved");
        });
        b.route("profile/get_dummy_photo.php", r -> {
            JSONArray out = new JSONArray();
            JSONArray av = b.seed.getJSONArray("avatars");
            for (int i = 0; i < av.length(); i++) out.put(new JSONObject(av.getJSONObject(i).toString()).put("dummy_url", b.url(r, av.getJSONObject(i).getString("dummy_url"))));
            return ok("").put("result", out);
        });
        b.route("profile/upload_profile_picture.php", r -> {
            JSONObject u = b.user(r);
            String image;
            if (r.file != null) {
                String name = u.getString("user_id") + "_" + b.nextId() + ".jpg";
                b.uploads.put(name, r.file);
                image = r.base + "/uploads/" + name;
            } else if (!r.s("image_path").isEmpty()) image = r.s("image_path");
            else return reply("400", "No image").put("message", "No image");
            u.put("photo", image);
            return ok("Photo updated").put("message", "Photo updated").put("image_name", image);
        });
        b.route("profile/get_all_notification.php", r -> {
            JSONObject u = b.user(r);
            JSONArray out = new JSONArray();
            for (JSONObject n : b.notifications) if (n.getString("user_id").equals(u.getString("user_id"))) { out.put(new JSONObject(n.toString())); n.put("is_read", 1); }
            return ok("").put("message", out.length() == 0 ? "No notifications" : "").put("notification", out);
        });
        // ---- verification ----
        b.route("verification/get_verification_details.php", r -> {
            JSONObject u = b.user(r);
            JSONObject pan = u.optJSONObject("pan") == null ? new JSONObject() : u.getJSONObject("pan");
            JSONObject bank = u.optJSONObject("bank") == null ? new JSONObject() : u.getJSONObject("bank");
            JSONObject panOut = new JSONObject(), bankOut = new JSONObject();
            for (String k : new String[]{"pan_no", "pan_name", "pan_dob", "pan_state", "pan_photo"}) panOut.put(k, pan.optString(k));
            panOut.put("pan_is_verify", pan.optString("pan_is_verify", "NOT_SUBMITTED"));
            for (String k : new String[]{"bank_name", "branch_address", "account_no", "ifcs", "account_type", "bank_proof"}) bankOut.put(k, bank.optString(k));
            bankOut.put("is_bank_verify", bank.optString("is_bank_verify", "NOT_SUBMITTED"));
            JSONObject v = new JSONObject().put("is_verify_mobile", u.getString("is_verify_mobile")).put("is_verify_email", u.getString("is_verify_email"))
                    .put("is_verify_paytm", "0").put("phone_number", u.getString("phone")).put("email_id", u.getString("email")).put("paytm_number", "")
                    .put("pan_details", panOut).put("bank_details", bankOut).put("pan_is_verify", panOut.getString("pan_is_verify"));
            return ok("").put("verification_type", set.getString("verification_type")).put("support_email", set.getString("support_email")).put("verification_details", v);
        });
        b.route("verification/pan_verification.php", r -> {
            JSONObject pan = new JSONObject().put("pan_is_verify", "PENDING");
            for (String k : new String[]{"pan_no", "pan_name", "pan_dob", "pan_state"}) pan.put(k, r.s(k));
            b.user(r).put("pan", pan);
            return ok("PAN details submitted");
        });
        b.route("verification/bank_verification.php", r -> {
            JSONObject bank = new JSONObject().put("is_bank_verify", "PENDING");
            for (String k : new String[]{"bank_name", "branch_address", "account_no", "ifcs", "account_type"}) bank.put(k, r.s(k));
            b.user(r).put("bank", bank);
            return ok("Bank details submitted");
        });
        b.route("verification/aadhar_generate_otp.php", r -> {
            b.user(r);
            String no = r.s("aadhaar_no");
            if (!no.matches("\\d{12}")) return reply("400", "Enter a valid 12-digit Aadhaar number").put("result", new JSONObject().put("client_id", "").put("message", "Invalid Aadhaar number"));
            return ok("OTP sent").put("result", new JSONObject().put("client_id", b.issueOtp(no)).put("message", "OTP sent to the mobile linked with Aadhaar"));
        });
        b.route("verification/aadhar_submit_otp.php", r -> {
            JSONObject u = b.user(r);
            if (!b.checkOtp(r.s("client_id"), r.s("aadhar_number"), r.s("aadhar_otp")))
                return reply("400", "Invalid OTP").put("result", new JSONObject().put("message", "Invalid OTP"));
            u.put("aadhaar_verified", true).put("aadhaar_no", r.s("aadhar_number"));
            return ok("Aadhaar verified").put("result", new JSONObject().put("message", "Aadhaar verified"));
        });
        // ---- dashboard ----
        b.route("dashboard/dashboard.php", r -> ok("").put("sports", b.seed.getJSONArray("sports")).put("state", b.seed.getJSONArray("states")));
        // ---- referrals / affiliate ----
        b.route("referrals/get_referral_details.php", r -> {
            JSONObject u = b.user(r), ref = set.getJSONObject("referral");
            return ok("").put("page_msg", ref.getString("page_msg")).put("msg_how_it_works", ref.getString("msg_how_it_works"))
                    .put("share_msg", ref.getString("share_msg").replace("REFERRAL_CODE", u.getString("r_id"))).put("referral_code", u.getString("r_id"))
                    .put("ios_app_id", ref.getString("ios_app_id")).put("referral_count", String.valueOf(referred(b, u).length()))
                    .put("android_min_version", ref.getInt("android_min_version"));
        });
        b.route("referrals/get_referral_history.php", r -> {
            JSONObject u = b.user(r);
            JSONArray inv = referred(b, u);
            double earned = 0;
            for (JSONObject t : b.txns) if (t.getString("user_id").equals(u.getString("user_id")) && t.getString("txn_type").equals("REFERRAL")) earned += t.getDouble("txn_amt");
            return ok(inv.length() == 0 ? "No referrals yet" : "").put("total_earn", StubBackend.str(earned)).put("referral_count", String.valueOf(inv.length())).put("invite_details", inv);
        });
        b.route("affiliate_reports/get_affiliate_status.php", r -> ok("").put("is_affiliate_user", b.user(r).getBoolean("is_affiliate_user")));
        b.route("affiliate_reports/become_partner.php", r -> {
            JSONObject u = b.user(r);
            if (u.getBoolean("is_affiliate_user")) return reply("400", "You are already a partner");
            if (r.s("name").isEmpty() || r.s("phone").isEmpty()) return reply("400", "Name and phone are required");
            u.put("is_affiliate_user", true).put("affiliate_type", r.s("affiliate_type"));
            return ok("You are now an affiliate partner");
        });
        b.route("profile/my_network.php", r -> {
            JSONObject u = b.user(r);
            double win = 0, dep = 0;
            for (JSONObject c : mine(b, u)) { if (c.getBoolean("deposit")) dep += c.getDouble("my_commission"); else win += c.getDouble("my_commission"); }
            return ok("").put("total_commission", StubBackend.str(win + dep)).put("total_referrals", String.valueOf(referred(b, u).length()))
                    .put("affiliate_balance", StubBackend.str(u.getDouble("affiliate_balance")))
                    .put("winning_commission", new JSONObject().put("winning_percentage", set.getString("winning_commission_percent")).put("winning_commission", StubBackend.str(win)))
                    .put("deposit_commission", new JSONObject().put("deposit_percentage", set.getString("deposit_commission_percent")).put("deposit_commission", StubBackend.str(dep)));
        });
        b.route("profile/get_tds_summary.php", r -> {
            JSONObject u = b.user(r);
            // the financial year starts on 1 April; the opening balance is the affiliate balance then: commission earned less taken out
            java.time.LocalDate today = java.time.LocalDate.now();
            String yearStart = java.time.LocalDate.of(today.getMonthValue() >= 4 ? today.getYear() : today.getYear() - 1, 4, 1) + " 00:00:00";
            double dep = 0, wd = 0, tds = 0, opening = 0;
            for (JSONObject c : mine(b, u)) if (c.getString("txn_dt").compareTo(yearStart) < 0) opening += c.getDouble("my_commission");
            for (JSONObject t : b.txns) {
                if (!t.getString("user_id").equals(u.getString("user_id"))) continue;
                String type = t.getString("txn_type");
                boolean out = type.equals("WITHDRAW_REQUEST") || type.equals("AFFILIATE_TRANSFER");
                if (t.getString("txn_dt").compareTo(yearStart) < 0) { if (out) opening -= t.getDouble("txn_amt"); continue; }
                if (type.equals("DEPOSIT")) dep += t.getDouble("txn_amt");
                if (out) wd += t.getDouble("txn_amt");
                if (type.equals("TDS")) tds += t.getDouble("txn_amt");
            }
            return ok("").put("result", new JSONObject().put("opening_balance", StubBackend.str(opening)).put("total_deposit", StubBackend.str(dep))
                    .put("total_withdraw", StubBackend.str(wd)).put("net_winning", StubBackend.str(wd - dep - opening)).put("total_tds_paid", StubBackend.str(tds))
                    .put("msg_effective_date", "TDS applies to net winnings from 1 April").put("msg_openning_balance", "Opening balance as of 1 April"));
        });
        b.route("affiliate_reports/affiliate_winning_commission_users.php", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : mine(b, b.user(r))) if (c.getString("match_id").equals(r.s("match_id"))) out.put(c);
            return (out.length() == 0 ? reply("400", "No commission for this match") : ok("")).put("commission", out);
        });
        StubBackend.Handler report = r -> {
            JSONObject u = b.user(r);
            long day = 86_400_000L, today = new Date().getTime() / day * day;
            long from, to = today + day;
            switch (r.s("filter_by")) {
                case "YESTERDAY": from = today - day; to = today; break;
                case "LAST_7_DAYS": from = today - 7 * day; break;
                case "THIS_MONTH": from = today - 30 * day; break;
                case "LAST_MONTH": from = today - 60 * day; to = today - 30 * day; break;
                case "CUSTOM":
                    Date f = StubBackend.parse(r.s("start_dt") + " 00:00:00"), t = StubBackend.parse(r.s("end_dt") + " 23:59:59");
                    from = f == null ? 0 : f.getTime(); to = t == null ? Long.MAX_VALUE : t.getTime(); break;
                default: from = today;
            }
            JSONArray out = new JSONArray();
            double income = 0, winning = 0;
            boolean deposits = r.path.contains("deposit");
            for (JSONObject c : mine(b, u)) {
                if (c.getBoolean("deposit") != deposits) continue;
                long at = StubBackend.parse(c.getString("txn_dt")).getTime();
                if (at < from || at >= to) continue;
                JSONObject m = b.contests.match(c.getString("match_id"));
                JSONObject row = new JSONObject();
                for (String k : new String[]{"sports_type", "series_name", "match_name", "start_dt", "status", "match_type", "team1_logo", "team2_logo",
                        "team1_short_name", "team2_short_name", "team1_full_name", "team2_full_name"}) row.put(k, "");
                row.put("user_name", c.getString("name")).put("txn_id", c.getString("txn_id")).put("txn_dt", c.getString("txn_dt"))
                        .put("display_date", c.getString("txn_dt")).put("winning_comm", StubBackend.str(c.getDouble("my_commission"))).put("deposit_comm", StubBackend.str(c.getDouble("my_commission"))).put("match_id", c.getString("match_id"));
                if (m != null) b.contests.matchFields(row, m, r);
                out.put(row);
                income += c.getDouble("my_commission");
                winning += c.getDouble(deposits ? "total_deposit" : "total_winning");
            }
            return ok("").put("date_wise_report", new JSONObject().put("contest_joined_count", String.valueOf(out.length()))
                    .put("referral_total_winning", StubBackend.str(winning)).put("your_total_income", StubBackend.str(income))).put("commission", out);
        };
        b.route("affiliate_reports/affiliate_winning_commission.php", report);
        b.route("affiliate_reports/affiliate_deposit_commission.php", report);
        // ---- wallet ----
        b.route("wallet/get_wallet.php", r -> {
            JSONObject u = b.user(r), w = set.getJSONObject("wallet");
            String pending = "";
            for (JSONObject t : b.txns) if (t.getString("user_id").equals(u.getString("user_id")) && t.getString("txn_type").equals("WITHDRAW_REQUEST")) pending = t.getString("txn_status");
            JSONObject out = ok("");
            b.putWallet(out, u);
            for (java.util.Iterator<String> it = w.keys(); it.hasNext(); ) { String k = it.next(); out.put(k, w.get(k)); }
            return out.put("min_amount", set.getDouble("min_withdraw")).put("is_withdraw_request", pending.equals("PENDING"))
                    .put("is_affiliate_user", u.getBoolean("is_affiliate_user")).put("affiliate_balance", StubBackend.str(u.getDouble("affiliate_balance")))
                    .put("withdraw_request_status", pending.equals("PENDING") ? "PENDING" : "");
        });
        b.route("wallet/get_transactions.php", r -> {
            JSONObject u = b.user(r);
            String type = r.s("txn_type");
            JSONArray out = new JSONArray();
            for (int i = b.txns.size() - 1; i >= 0; i--) {
                JSONObject t = b.txns.get(i);
                if (t.getString("user_id").equals(u.getString("user_id")) && (type.isEmpty() || type.equalsIgnoreCase("ALL") || type.equalsIgnoreCase(t.getString("txn_type")))) out.put(t);
            }
            return ok("").put("trans", out);
        });
        b.route("wallet/withdraw_request.php", r -> {
            JSONObject u = b.user(r);
            double amount = r.d("amount");
            boolean affiliate = r.s("withdraw_request_type").equalsIgnoreCase("AFFILIATE");
            String balance = affiliate ? "affiliate_balance" : "cash_winning";
            if (amount < set.getDouble("min_withdraw")) return reply("400", "Minimum withdrawal is " + set.getDouble("min_withdraw"));
            if (amount > u.getDouble(balance) + 1e-9) return reply("400", "Amount is more than your balance");
            u.put(balance, money(u.getDouble(balance) - amount));
            b.txn(u, amount, "PENDING", "WITHDRAW_REQUEST", "Withdrawal to " + (r.s("withdraw_type").isEmpty() ? "BANK" : r.s("withdraw_type")));
            return ok("Withdrawal request received").put("cash_winning", String.valueOf(u.getDouble("cash_winning")));
        });
        b.route("wallet/transfer_affiliate_amount.php", r -> {
            JSONObject u = b.user(r);
            double amount = r.d("transfer_amount");
            if (amount <= 0 || amount > u.getDouble("affiliate_balance") + 1e-9) return reply("400", "Amount is more than your affiliate balance");
            double tds = money(amount * set.getDouble("tds_percent") / 100);
            u.put("affiliate_balance", money(u.getDouble("affiliate_balance") - amount));
            b.txn(u, amount, "DEBIT", "AFFILIATE_TRANSFER", "Affiliate transfer");
            b.txn(u, tds, "DEBIT", "TDS", "TDS on affiliate transfer");
            b.credit(u, r.s("type").equalsIgnoreCase("DEPOSIT") ? "add_cash" : "cash_winning", amount - tds, "TRANSFER", "Affiliate transfer after TDS");
            return ok("Transferred " + money(amount - tds) + " after TDS of " + tds);
        });
        // ---- support, offers, memberships ----
        b.route("others/get_support_details.php", r -> ok("").put("msg", b.seed.getJSONObject("support")));
        b.route("promocode/get_offers.php", r -> {
            b.user(r);
            JSONArray out = new JSONArray(), offers = b.seed.getJSONArray("offers");
            for (int i = 0; i < offers.length(); i++) out.put(new JSONObject(offers.getJSONObject(i).toString()).put("url", b.url(r, offers.getJSONObject(i).getString("url"))));
            return ok("").put("offers_list", out);
        });
        b.route("membership.php", r -> {
            JSONObject u = b.user(r);
            JSONArray out = new JSONArray(), ms = b.seed.getJSONArray("memberships");
            JSONObject bought = u.optJSONObject("membership");
            for (int i = 0; i < ms.length(); i++) {
                JSONObject m = new JSONObject(ms.getJSONObject(i).toString());
                boolean mineM = bought != null && bought.getString("mid").equals(m.getString("mid"));
                m.put("banner_url", b.url(r, m.getString("banner_url"))).put("create_dt", mineM ? bought.getString("create_dt") : "")
                        .put("expire_dt", mineM ? bought.getString("expire_dt") : "").put("status", mineM ? "ACTIVE" : "")
                        .put("purchase_msg", mineM ? "Active membership" : "Buy for " + m.getString("m_discount_amt"))
                        .put("no_of_entry_text", m.getString("no_of_entry") + " entries up to " + m.getString("entry_amt"));
                out.put(m);
            }
            return ok("").put("default_content", set.getString("membership_default")).put("is_purchase", bought == null ? "0" : "1").put("membership", out);
        });
    }

    static JSONObject details(JSONObject u) throws JSONException {
        JSONObject d = new JSONObject(u.toString()).put("id", u.getString("user_id"));
        d.remove("pan");
        d.remove("bank");
        return d;
    }

    static double balance(JSONObject u) throws JSONException {
        return money(u.getDouble("add_cash") + u.getDouble("cash_bonus") + u.getDouble("referral_bonus") + u.getDouble("cash_winning"));
    }

    static String stateName(StubBackend b, String id) throws JSONException {
        JSONArray st = b.seed.getJSONArray("states");
        for (int i = 0; i < st.length(); i++) if (String.valueOf(st.getJSONObject(i).getInt("id")).equals(id)) return st.getJSONObject(i).getString("state");
        return "";
    }

    static String first(Req r, String... keys) {
        for (String k : keys) if (!r.s(k).isEmpty()) return r.s(k);
        return "";
    }

    static JSONArray referred(StubBackend b, JSONObject u) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject f : b.users.values())
            if (f.getString("referred_by").equalsIgnoreCase(u.getString("r_id")))
                out.put(new JSONObject().put("user_id", f.getString("user_id")).put("name", f.getString("name")).put("team_name", f.getString("team_name")).put("photo_url", f.getString("photo")));
        return out;
    }

    static java.util.List<JSONObject> mine(StubBackend b, JSONObject u) throws JSONException {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        for (JSONObject c : b.commissions) if (c.getString("affiliate_id").equals(u.getString("user_id"))) out.add(c);
        return out;
    }
}
