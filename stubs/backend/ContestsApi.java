// Stand-in for the app's backend game server (https://api.server.example/prime11development/Api/),
// which can't be had. This class serves the contest, team, invite and leaderboard paths, including
// the two Volley paths contest_player_details and live_points_new.
package backend;

import static backend.BackendServer.arg;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.BackendServer.rows;
import static backend.Store.fmt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class ContestsApi {

    static final String SLOTS_FULL = "Maximum No. of slots filled!";
    static final String MAX_TEAMS = "You Already Have maximum no of teams";
    static final String ALREADY_JOINED = "You Already participated in this contest";
    static final String LOW_BALANCE = "Update Your Wallet to Continue";
    static final String MATCH_LIVE = "You can't edit team once match went live";
    static final String INVITER_NOT_JOINED = "Contest Inviter Must Join to Share this Contest";

    private final Store s;

    ContestsApi(Store store) {
        this.s = store;
    }

    void register(Map<String, BackendServer.Route> r) {
        r.put("active_contest_list", this::activeContests);
        r.put("contest_by_code", this::contestByCode);
        r.put("contest_by_id", this::contestById);
        r.put("check_participation", this::checkParticipation);
        r.put("free_contest_join_count", this::freeJoinCount);
        r.put("check_inviter_eligibility", this::inviterEligibility);
        r.put("check_contest_inviter", this::contestInviter);
        r.put("generateurl", this::generateUrl);
        r.put("contest_inviters_list", this::invitersList);
        r.put("contest_players", this::contestPlayers);
        r.put("participate_contest", this::participate);
        r.put("update_team", this::updateTeam);
        r.put("team_single_view", this::teamSingleView);
        r.put("user_joined_contest", this::userJoinedContests);
        r.put("user_contest_teams", f -> userTeams(f, true));
        r.put("user_fixture_teams", f -> userTeams(f, false));
        r.put("leader_board", f -> leaderBoard(f, true));
        r.put("leader_board_live", f -> leaderBoard(f, false));
        r.put("contest_player_details_new", this::teamSheet);
        r.put("contest_player_details", this::teamSheet);
        r.put("live_points_new", this::livePoints);
    }

    // ---- contests ----

    private Store.Contest contest(Map<String, String> f) {
        Store.Contest c = s.contests.get(arg(f, "contest_id"));
        String fixtureId = arg(f, "fixture_id");
        if (c != null && !fixtureId.isEmpty() && !fixtureId.equals(c.fixtureId)) return null;
        return c;
    }

    private List<Object> prizeRows(Store.Contest c, boolean withActual) {
        List<Object> out = new ArrayList<>();
        double ratio = s.payoutRatio(c);
        for (Store.Prize p : c.prizes) {
            int n = p.toRank - p.fromRank + 1;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("from_rank", String.valueOf(p.fromRank));
            m.put("to_rank", String.valueOf(p.toRank));
            m.put("price_amount", fmt(p.eachPrice * n));
            m.put("price_amount_inr", fmt(s.inr(p.eachPrice * n)));
            if (withActual) {
                m.put("each_price", fmt(p.eachPrice));
                m.put("each_price_inr", fmt(s.inr(p.eachPrice)));
                m.put("actual_from_rank", String.valueOf(p.fromRank));
                m.put("actual_to_rank", String.valueOf(p.toRank));
                m.put("actual_price_amount", fmt(p.eachPrice * n * ratio));
                m.put("actual_price_amount_inr", fmt(s.inr(p.eachPrice * n * ratio)));
                m.put("actual_each_price", fmt(p.eachPrice * ratio));
                m.put("actual_each_price_inr", fmt(s.inr(p.eachPrice * ratio)));
            }
            out.add(m);
        }
        return out;
    }

    /** "Rank 1: ₹360\nRank 2-3: ₹135 each" with a literal backslash-n between lines, as the app expects. */
    private String prizeText(Store.Contest c, boolean inr) {
        List<String> lines = new ArrayList<>();
        for (Store.Prize p : c.prizes) {
            String amount = inr ? "₹" + fmt(s.inr(p.eachPrice)) : "$" + fmt(p.eachPrice);
            lines.add(p.fromRank == p.toRank ? "Rank " + p.fromRank + ": " + amount
                    : "Rank " + p.fromRank + "-" + p.toRank + ": " + amount + " each");
        }
        return String.join("\\n", lines);
    }

    /** A contest row with the keys of RepoActiveContest, RepoDeepLinkContest and RepoMyContest. */
    private Map<String, Object> contestRow(Store.Contest c) {
        Store.Fixture x = s.fixtureOf(c);
        double pool = 0;
        double first = 0;
        for (Store.Prize p : c.prizes) {
            pool += p.eachPrice * (p.toRank - p.fromRank + 1);
            if (p.fromRank == 1) first = p.eachPrice;
        }
        String status = s.status(x);
        long diff = "upcoming".equals(status)
                ? Math.max(0, Duration.between(s.now(), x.start).getSeconds()) : 0;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("contest_id", c.contestId);
        m.put("contest_code", c.contestCode);
        m.put("fixture_id", c.fixtureId);
        m.put("tournament", x.tournamentName);
        m.put("participation_type", c.participationType);
        m.put("contest_type", c.contestType);
        m.put("entry_fee", fmt(c.entryFee));
        m.put("entry_fee_inr", fmt(s.inr(c.entryFee)));
        m.put("no_of_slots", String.valueOf(c.noOfSlots));
        m.put("slots_filled", String.valueOf(s.teamsOf(c).size()));
        m.put("min_slots", String.valueOf(c.minSlots));
        m.put("per_user_teams", String.valueOf(c.perUserTeams));
        m.put("winning_amount", fmt(pool));
        m.put("winning_amount_inr", fmt(s.inr(pool)));
        m.put("first_prize_amount", fmt(first));
        m.put("first_prize_amount_inr", fmt(s.inr(first)));
        m.put("strike_out_value", fmt(c.strikeOutValue));
        m.put("strike_out_value_inr", fmt(s.inr(c.strikeOutValue)));
        m.put("winning_user_percentage", c.winningUserPercentage);
        m.put("contest_inviter_commission", fmt(c.contestInviterCommission));
        m.put("contest_inviter_commission_inr", fmt(s.inr(c.contestInviterCommission)));
        m.put("ci_receive_commision", c.ciReceiveCommision);
        m.put("players_count_refundable", c.playersCountRefundable);
        m.put("prize_mini_contest", c.prizeMiniContest);
        m.put("is_cancelled", c.isCancelled);
        m.put("price_details", prizeRows(c, false));
        m.put("price_details_text", prizeText(c, false));
        m.put("price_details_text_inr", prizeText(c, true));
        m.put("participation_details", new ArrayList<>());
        m.put("team1_name", x.team1Name);
        m.put("team1_short_name", x.team1ShortName);
        m.put("team1_pictire", x.team1Picture);
        m.put("team1_picture", x.team1Picture);
        m.put("team2_name", x.team2Name);
        m.put("team2_short_name", x.team2ShortName);
        m.put("team2_picture", x.team2Picture);
        m.put("match_date", s.dateTime(x.start));
        m.put("server_date", s.dateTime(s.now()));
        m.put("prediction_date", s.dateTime(x.start));
        m.put("difference_prediction_seconds", String.valueOf(diff));
        return m;
    }

    private Map<String, Object> activeContests(Map<String, String> f) {
        Store.Fixture x = s.fixtures.get(arg(f, "fixture_id"));
        if (x == null) return fail(404, "Match not found");
        List<Object> out = s.contestsOf(x).stream().map(this::contestRow).collect(Collectors.toList());
        return rows(out, "No contests found");
    }

    private Map<String, Object> contestByCode(Map<String, String> f) {
        String code = arg(f, "contest_code");
        for (Store.Contest c : s.contests.values()) {
            if (c.contestCode.equalsIgnoreCase(code)) {
                List<Object> data = new ArrayList<>();
                data.add(contestRow(c));
                return ok("Success", data);
            }
        }
        return fail(404, "Invalid contest code");
    }

    private Map<String, Object> contestById(Map<String, String> f) {
        Store.Contest c = contest(f);
        if (c == null) return fail(404, "Contest not found");
        List<Object> data = new ArrayList<>();
        data.add(obj("price_details", prizeRows(c, true)));
        return ok("Success", data);
    }

    // ---- joining ----

    /** Contests of the fixture in which the user has a team. */
    private Set<String> joinedContests(Store.Fixture x, String userId) {
        return s.teamsOf(x, userId).stream().map(t -> t.contestId).collect(Collectors.toSet());
    }

    private boolean overFixtureLimit(Store.Contest c, String userId) {
        Store.Fixture x = s.fixtureOf(c);
        Set<String> joined = joinedContests(x, userId);
        return x.maxContestsPerUser > 0 && !joined.contains(c.contestId) && joined.size() >= x.maxContestsPerUser;
    }

    /** Non-200 messages always hold " But ": the app splits them there and reads both halves. */
    private Map<String, Object> checkParticipation(Map<String, String> f) {
        Store.User u = s.user(arg(f, "user_id"));
        if (u == null) return fail(404, "User not found But you can sign in again to continue");
        Store.Contest c = contest(f);
        if (c == null) return fail(404, "Contest not found But you can join other contests");
        Store.Fixture x = s.fixtureOf(c);
        if (!s.isUpcoming(x)) return fail(400, "This match has already started But you can join upcoming matches");
        if ("1".equals(c.isCancelled)) return fail(400, "This contest is cancelled But you can join other contests");
        if (overFixtureLimit(c, u.userId)) {
            return fail(400, "You have reached the limit of " + x.maxContestsPerUser
                    + " contests for this match But you can join contests in other matches");
        }
        return ok("You can participate in this contest");
    }

    private Map<String, Object> freeJoinCount(Map<String, String> f) {
        Store.User u = s.user(arg(f, "user_id"));
        if (u == null) return obj("status", 404, "message", "User not found", "joined_count", "0", "limit", "0");
        String today = s.now().format(Store.DAY);
        long joined = s.teams.values().stream()
                .filter(t -> t.userId.equals(u.userId) && s.contests.get(t.contestId).entryFee == 0
                        && t.joined.withZoneSameInstant(s.zone).format(Store.DAY).equals(today))
                .count();
        return obj("status", 200, "message", "Success", "joined_count", String.valueOf(joined),
                "limit", String.valueOf(s.settings.freeJoinsPerDay));
    }

    /** Eligible to share: the inviter has a team in the contest and the match has not started. */
    private Map<String, Object> inviterEligibility(Map<String, String> f) {
        Store.User u = s.user(arg(f, "inviter_id"));
        Store.Contest c = contest(f);
        if (u == null || c == null) return obj("status", 404, "message", "Contest or user not found", "eligible", 0);
        boolean ok = !s.teamsOf(c, u.userId).isEmpty() && s.isUpcoming(s.fixtureOf(c));
        return obj("status", 200, "message", ok ? "Eligible" : "Not eligible", "eligible", ok ? 1 : 0);
    }

    private long invitesIn(Store.Contest c, String inviterId) {
        return s.teamsOf(c).stream().filter(t -> inviterId.equals(t.inviterId)).count();
    }

    /** Always exactly one row: joins made with this user's code in this contest, and the share limit. */
    private Map<String, Object> contestInviter(Map<String, String> f) {
        Store.User u = s.user(arg(f, "inviter_user_id"));
        Store.Contest c = contest(f);
        if (u == null || c == null) return fail(404, "Contest or user not found");
        long invited = invitesIn(c, u.userId);
        double earned = invited * c.contestInviterCommission;
        List<Object> data = new ArrayList<>();
        data.add(obj("invited_count", String.valueOf(invited), "inviter_share_limit", String.valueOf(c.inviterShareLimit),
                "invite_commision", fmt(earned), "invite_commision_inr", fmt(s.inr(earned))));
        return ok("Success", data);
    }

    private Map<String, Object> generateUrl(Map<String, String> f) {
        String code = arg(f, "code");
        if (code.isEmpty()) return fail(400, "code is required");
        String url = s.settings.shareUrlPrefix + code.replace("/", "_").replace("+", "@");
        return obj("status", 200, "message", "Success", "url", url);
    }

    private static int page(Map<String, String> f) {
        try {
            return Math.max(0, Integer.parseInt(arg(f, "page")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Map<String, Object> invitersList(Map<String, String> f) {
        Store.Contest c = contest(f);
        if (c == null) return obj("status", 404, "message", "Contest not found", "total_pages", 0);
        Map<String, Long> counts = new LinkedHashMap<>();
        for (Store.Team t : s.teamsOf(c)) if (!t.inviterId.isEmpty()) counts.merge(t.inviterId, 1L, Long::sum);
        List<Map<String, Object>> all = new ArrayList<>();
        counts.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
            Store.User u = s.user(e.getKey());
            double earned = e.getValue() * c.contestInviterCommission;
            all.add(obj("user_id", u.userId, "user_name", u.userName, "team_name", u.teamName,
                    "invite_count", String.valueOf(e.getValue()), "invite_commision", fmt(earned),
                    "invite_commision_inr", fmt(s.inr(earned)), "ci_commision", fmt(c.contestInviterCommission)));
        });
        return paged(all, page(f), s.settings.invitersPageSize, "No inviters yet", false);
    }

    /** A page of rows with total_pages (and total_count when asked); an empty page is status 404. */
    private static Map<String, Object> paged(List<Map<String, Object>> all, int page, int size, String empty,
                                             boolean withCount) {
        int pages = (all.size() + size - 1) / size;
        int from = Math.min(all.size(), page * size);
        List<Map<String, Object>> slice = all.subList(from, Math.min(all.size(), from + size));
        Map<String, Object> m = slice.isEmpty() ? fail(404, empty) : ok("Success");
        m.put("total_pages", pages);
        if (withCount) m.put("total_count", String.valueOf(all.size()));
        if (!slice.isEmpty()) m.put("data", new ArrayList<>(slice));
        return m;
    }

    // ---- teams ----

    private Map<String, Object> playerRow(Store.Fixture x, Store.Player p, String multiplier, double won) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("player_id", p.playerId);
        m.put("player_name", p.playerName);
        m.put("player_type", p.playerType);
        m.put("nationality", p.nationality);
        m.put("team_name", p.teamShortName);
        m.put("player_picture", s.playerPicture(p));
        m.put("points", fmt(p.points));
        double got = s.isUpcoming(x) ? 0 : p.pointsObtained;
        m.put("points_obtained", fmt(got));
        m.put("multiplier", multiplier);
        m.put("total_points", multiplier.isEmpty() ? "" : fmt(got * Double.parseDouble(multiplier)));
        m.put("contest_winning_amount", fmt(won));
        m.put("contest_winning_amount_inr", fmt(s.inr(won)));
        return m;
    }

    private Map<String, Object> contestPlayers(Map<String, String> f) {
        Store.Contest c = s.contests.get(arg(f, "contest_id"));
        Store.Fixture x = s.fixtures.get(arg(f, "fixture_id"));
        if (x == null && c != null) x = s.fixtureOf(c);
        if (x == null || (c != null && !c.fixtureId.equals(x.fixtureId))) return fail(404, "Match not found");
        List<Object> out = new ArrayList<>();
        for (Store.Player p : x.players) {
            if (out.size() == 11) break;
            out.add(playerRow(x, p, "", 0));
        }
        // A known match whose players are not announced yet answers an empty list.
        return ok(out.isEmpty() ? "Players are not announced yet" : "Success", out);
    }

    /** Rows of one team's players in the team's order. */
    private List<Object> teamPlayers(Store.Team t) {
        Store.Fixture x = s.fixtureOf(s.contests.get(t.contestId));
        List<String> ids = Store.split(t.contestPlayers);
        List<Double> mult = s.multipliers(t);
        double won = s.standing(t).won;
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            Store.Player p = s.player(x, ids.get(i));
            if (p != null) out.add(playerRow(x, p, String.valueOf(mult.get(i)), won));
        }
        return out;
    }

    /** Checks a comma-separated player list against the fixture; returns an error text or null. */
    private String badPlayers(Store.Fixture x, String csv) {
        List<String> ids = Store.split(csv);
        if (ids.isEmpty() || ids.size() > 11) return "Select 1 to 11 players";
        Set<String> seen = new HashSet<>();
        for (String id : ids) {
            if (s.player(x, id) == null) return "Player " + id + " is not in this match";
            if (!seen.add(id)) return "Player " + id + " is selected twice";
        }
        return null;
    }

    private static String normalizeMultipliers(String csv) {
        for (String m : Store.split(csv)) {
            try {
                Double.parseDouble(m);
            } catch (NumberFormatException e) {
                return "";
            }
        }
        return String.join(",", Store.split(csv));
    }

    private Map<String, Object> participate(Map<String, String> f) {
        Store.User u = s.user(arg(f, "user_id"));
        if (u == null) return fail(404, "User not found");
        Store.Contest c = contest(f);
        if (c == null) return fail(404, "Contest not found");
        Store.Fixture x = s.fixtureOf(c);
        if (!s.isUpcoming(x)) return fail(400, MATCH_LIVE);
        if ("1".equals(c.isCancelled)) return fail(400, "Contest cancelled");
        if (s.teamsOf(c).size() >= c.noOfSlots) return fail(400, SLOTS_FULL);
        int mine = s.teamsOf(c, u.userId).size();
        if (mine >= Math.max(1, c.perUserTeams)) return fail(400, c.perUserTeams <= 1 ? ALREADY_JOINED : MAX_TEAMS);
        if (overFixtureLimit(c, u.userId)) return fail(400, "You have reached the limit of "
                + x.maxContestsPerUser + " contests for this match But you can join contests in other matches");
        String bad = badPlayers(x, arg(f, "contest_players"));
        if (bad != null) return fail(400, bad);
        // An invite code other than the app's fallback must belong to a user who has a team here.
        Store.User codeOwner = s.userByCode(arg(f, "contest_inviter"));
        if (codeOwner != null && !codeOwner.userId.equals(u.userId) && s.teamsOf(c, codeOwner.userId).isEmpty()
                && !codeOwner.invitationCode.equalsIgnoreCase(s.settings.fallbackInviterCode)) {
            return fail(400, INVITER_NOT_JOINED);
        }
        double fee = s.inr(c.entryFee);
        if (fee > 0 && u.primeCoinsInr + 1e-9 < fee) return fail(400, LOW_BALANCE);

        Store.Team t = new Store.Team();
        t.contestPlayId = s.nextId(s.teams, 5000);
        t.contestId = c.contestId;
        t.userId = u.userId;
        t.contestPlayers = String.join(",", Store.split(arg(f, "contest_players")));
        t.multipliers = normalizeMultipliers(arg(f, "multipliers"));
        t.contestInviter = arg(f, "contest_inviter");
        t.inviterId = s.creditedInviter(c, u.userId, t.contestInviter);
        t.joined = s.now();
        s.teams.put(t.contestPlayId, t);

        String what = c.contestCode + " (" + x.team1ShortName + " vs " + x.team2ShortName + ")";
        if (fee > 0) {
            u.primeCoinsInr -= fee;
            s.addTxn(u.userId, "Entry fee", "debit", fee, "Joined " + what);
        }
        if (!t.inviterId.isEmpty() && c.contestInviterCommission > 0) {
            Store.User inviter = s.user(t.inviterId);
            double commission = s.inr(c.contestInviterCommission);
            inviter.primeCoinsInr += commission;
            s.addTxn(inviter.userId, "Earned commissions", "credit", commission,
                    u.teamName + " joined " + what + " with your code");
        }
        Map<String, Object> m = ok("Team Created", teamPlayers(t));
        m.put("contest_play_id", t.contestPlayId);
        return m;
    }

    private Map<String, Object> updateTeam(Map<String, String> f) {
        Store.Team t = s.teams.get(arg(f, "contest_play_id"));
        if (t == null) return fail(404, "Team not found");
        String userId = arg(f, "user_id");
        if (!userId.isEmpty() && !userId.equals(t.userId)) return fail(403, "You can only edit your own team");
        String contestId = arg(f, "contest_id");
        Store.Contest c = s.contests.get(t.contestId);
        String fixtureId = arg(f, "fixture_id");
        if ((!contestId.isEmpty() && !contestId.equals(c.contestId))
                || (!fixtureId.isEmpty() && !fixtureId.equals(c.fixtureId))) {
            return fail(400, "Team does not belong to this contest");
        }
        Store.Fixture x = s.fixtureOf(c);
        if (!s.isUpcoming(x)) return fail(400, MATCH_LIVE);
        String bad = badPlayers(x, arg(f, "contest_players"));
        if (bad != null) return fail(400, bad);
        t.contestPlayers = String.join(",", Store.split(arg(f, "contest_players")));
        t.multipliers = normalizeMultipliers(arg(f, "multipliers"));
        return ok("Team Updated", teamPlayers(t));
    }

    private Map<String, Object> teamSingleView(Map<String, String> f) {
        Store.Team t = s.teams.get(arg(f, "contest_play_id"));
        if (t == null) return fail(404, "Team not found");
        return rows(teamPlayers(t), "Team has no players");
    }

    private Map<String, Object> userJoinedContests(Map<String, String> f) {
        Store.User u = s.user(arg(f, "user_id"));
        Store.Fixture x = s.fixtures.get(arg(f, "fixture_id"));
        if (u == null || x == null) return fail(404, "No contests found");
        List<Object> out = new ArrayList<>();
        for (Store.Contest c : s.contestsOf(x)) {
            List<Object> teams = new ArrayList<>();
            double won = 0;
            for (Store.Standing st : s.standings(c)) {
                if (!st.team.userId.equals(u.userId)) continue;
                won += st.won;
                teams.add(obj("contest_play_id", st.team.contestPlayId, "team_name", u.teamName,
                        "team_value", st.teamValue, "contest_points", fmt(st.points),
                        "user_rank", st.rank > 0 ? String.valueOf(st.rank) : "",
                        "won_amount", fmt(st.won), "won_amount_inr", fmt(s.inr(st.won))));
            }
            if (teams.isEmpty()) continue;
            Map<String, Object> row = contestRow(c);
            row.put("contest_winning_amount", fmt(won));
            row.put("contest_winning_amount_inr", fmt(s.inr(won)));
            row.put("teams", teams);
            out.add(row);
        }
        return rows(out, "No contests found");
    }

    /** RepoPlayerFixture rows of one user's teams, in one contest or in the whole fixture. */
    private Map<String, Object> userTeams(Map<String, String> f, boolean oneContest) {
        Store.User u = s.user(arg(f, "user_id"));
        Store.Fixture x = s.fixtures.get(arg(f, "fixture_id"));
        Store.Contest only = oneContest ? s.contests.get(arg(f, "contest_id")) : null;
        if (x == null && only != null) x = s.fixtureOf(only);
        if (u == null || x == null || (oneContest && only == null)) return fail(404, "No teams found");
        boolean upcoming = s.isUpcoming(x);
        List<Object> out = new ArrayList<>();
        for (Store.Contest c : s.contestsOf(x)) {
            if (only != null && only != c) continue;
            for (Store.Standing st : s.standings(c)) {
                if (!st.team.userId.equals(u.userId)) continue;
                List<Object> players = new ArrayList<>();
                for (Object o : teamPlayers(st.team)) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> p = (Map<String, Object>) o;
                    players.add(obj("player_id", p.get("player_id"), "player_name", p.get("player_name"),
                            "player_type", p.get("player_type"), "player_picture", p.get("player_picture"),
                            "multiplier", p.get("multiplier"), "points_obtained", p.get("points_obtained")));
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("contest_play_id", st.team.contestPlayId);
                m.put("contest_id", c.contestId);
                m.put("contest_code", c.contestCode);
                m.put("team_name", u.teamName);
                m.put("team_value", st.teamValue);
                m.put("contest_points", upcoming ? "" : fmt(st.points));
                m.put("user_rank", upcoming ? "" : String.valueOf(st.rank));
                m.put("points_updatedon", x.pointsUpdatedText == null ? "" : x.pointsUpdatedText);
                m.put("contest_winning_amount", fmt(st.won));
                m.put("contest_winning_amount_inr", fmt(s.inr(st.won)));
                m.put("players", players);
                out.add(m);
            }
        }
        return rows(out, "No teams found");
    }

    // ---- leaderboards ----

    /** One row with the keys of both RepoLeaderBoard and RepoLeaderBoardOwn (user_rank as int). */
    private Map<String, Object> boardRow(Store.Contest c, Store.Standing st) {
        Store.User u = s.user(st.team.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("contest_play_id", st.team.contestPlayId);
        m.put("contest_id", c.contestId);
        m.put("user_id", u.userId);
        m.put("user_name", u.userName);
        m.put("team_name", u.teamName);
        m.put("team_value", st.teamValue);
        m.put("user_rank", st.rank);
        m.put("contest_points", fmt(st.points));
        m.put("contest_players", st.team.contestPlayers);
        m.put("contest_winning_amount", fmt(st.won));
        m.put("contest_winning_amount_inr", fmt(s.inr(st.won)));
        m.put("won_amount", fmt(st.won));
        m.put("joined_on", s.dateTime(st.team.joined));
        m.put("is_dummy", "0");
        return m;
    }

    /**
     * leader_board: without user_id all teams, paged; with user_id only that user's teams.
     * leader_board_live: the app sends the same fields for "all teams" and "my teams", so it always
     * answers all teams, paged.
     */
    private Map<String, Object> leaderBoard(Map<String, String> f, boolean userFilter) {
        Store.Contest c = contest(f);
        if (c == null) return obj("status", 404, "message", "Contest not found", "total_pages", 0, "total_count", "0");
        String userId = userFilter ? arg(f, "user_id") : "";
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.Standing st : s.standings(c)) {
            if (userId.isEmpty() || st.team.userId.equals(userId)) all.add(boardRow(c, st));
        }
        if (!userId.isEmpty()) {
            Map<String, Object> m = all.isEmpty() ? fail(404, "No teams found") : ok("Success", all);
            m.put("total_pages", all.isEmpty() ? 0 : 1);
            m.put("total_count", String.valueOf(all.size()));
            return m;
        }
        return paged(all, page(f), s.settings.leaderboardPageSize, "No teams found", true);
    }

    /** Every team of the contest with its eleven player slots (RepoGeneratePdf / Volley rows). */
    private Map<String, Object> teamSheet(Map<String, String> f) {
        Store.Contest c = contest(f);
        if (c == null) return fail(404, "Contest not found");
        Store.Fixture x = s.fixtureOf(c);
        List<Object> out = new ArrayList<>();
        for (Store.Team t : s.teamsOf(c)) {
            Store.User u = s.user(t.userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("contest_play_id", t.contestPlayId);
            m.put("user_id", u.userId);
            m.put("team_name", u.teamName);
            m.put("contest_players", t.contestPlayers);
            List<String> ids = Store.split(t.contestPlayers);
            for (int i = 0; i < 11; i++) {
                Store.Player p = i < ids.size() ? s.player(x, ids.get(i)) : null;
                m.put("player" + (i + 1), p == null ? "" : p.playerName);
            }
            for (int i = 0; i < 11; i++) m.put("player" + (i + 1) + "_id", i < ids.size() ? ids.get(i) : "");
            out.add(m);
        }
        return rows(out, "No teams found");
    }

    private Map<String, Object> livePoints(Map<String, String> f) {
        Store.Fixture x = s.fixtures.get(arg(f, "fixture_id"));
        if (x == null) return fail(404, "Match not found");
        boolean started = !s.isUpcoming(x);
        List<Object> out = new ArrayList<>();
        for (Store.Player p : x.players) {
            out.add(obj("player_id", p.playerId, "player_name", p.playerName,
                    "points", fmt(started ? p.pointsObtained : 0)));
        }
        return rows(out, "No players found");
    }
}
