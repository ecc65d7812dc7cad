// Stand-in for the app's backend game server (https://api.server.example/prime11development/Api/),
// which can't be had. This class serves the account, profile, referral, banner and fixture-list
// paths.
package backend;

import static backend.BackendServer.arg;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.BackendServer.rows;
import static backend.Store.fmt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class AccountsApi {

    private final Store s;

    AccountsApi(Store store) {
        this.s = store;
    }

    void register(Map<String, BackendServer.Route> r) {
        r.put("registration", this::registration);
        r.put("check_user_email", this::checkUserEmail);
        r.put("myprofile", this::myProfile);
        r.put("update_profile", this::updateProfile);
        r.put("banner_list", f -> rows(banners(), "No banners found"));
        r.put("upcoming_fixtures", f -> rows(fixtureRows(x -> s.isUpcoming(x), null), "No matches found"));
        r.put("upcoming_fixtures_single", this::upcomingFixtureSingle);
        r.put("all_user_fixtures", f -> userFixtures(f, x -> true));
        r.put("upcoming_user_fixtures", f -> userFixtures(f, x -> s.isUpcoming(x)));
        r.put("live_user_fixtures", f -> userFixtures(f, x -> "live".equals(s.status(x))));
        r.put("completed_user_fixtures", f -> userFixtures(f, x -> s.isFinished(x)));
        r.put("completed_fixtures", f -> rows(fixtureRows(x -> s.isFinished(x), null), "No matches found"));
        r.put("invited_list", this::invitedList);
        r.put("user_share_details", this::shareDetails);
    }

    // ---- users ----

    /** The profile object (RepoMyProfile / RepoCheckUser keys); registration wants int ids. */
    private Map<String, Object> profile(Store.User u, boolean intTyped) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", intTyped ? (Object) Integer.parseInt(u.userId) : u.userId);
        m.put("user_name", u.userName);
        m.put("team_name", u.teamName);
        m.put("email_id", u.emailId);
        m.put("mobile_no", nz(u.mobileNo));
        m.put("country", u.country);
        m.put("state", nz(u.state));
        m.put("invitation_code", u.invitationCode);
        m.put("invited_by", nz(u.invitedBy));
        m.put("device_id", nz(u.deviceId));
        m.put("latitude", nz(u.latitude));
        m.put("longitude", nz(u.longitude));
        m.put("profile_photo", nz(u.profilePhoto));
        m.put("kyc_status", nz(u.kycStatus));
        m.put("user_status", nz(u.userStatus));
        double coins = s.coins(u.primeCoinsInr);
        m.put("prime_coins", intTyped ? (Object) (int) Math.floor(coins + 1e-9) : fmt(coins));
        m.put("prime_coins_inr", fmt(u.primeCoinsInr));
        m.put("winning_amount", fmt(u.winningAmount));
        m.put("deposit_amount", fmt(u.depositAmount));
        m.put("upi_id", nz(u.upiId));
        m.put("is_dummy", "0");
        m.put("is_dummy_inviter", "0");
        m.put("dummy_char", "");
        m.put("transfer_percentage", "0");
        m.put("test_value", "");
        m.put("created_date", s.dateTime(u.created));
        m.put("updated_date", s.dateTime(u.updated));
        return m;
    }

    private static String nz(String v) {
        return v == null ? "" : v;
    }

    private Store.User byEmail(String email) {
        for (Store.User u : s.users.values()) if (u.emailId.equalsIgnoreCase(email)) return u;
        return null;
    }

    private Store.User byTeamName(String teamName) {
        for (Store.User u : s.users.values()) if (u.teamName.equalsIgnoreCase(teamName)) return u;
        return null;
    }

    private Map<String, Object> registration(Map<String, String> f) {
        String email = arg(f, "email_id");
        String userName = arg(f, "user_name");
        String teamName = arg(f, "team_name");
        String device = arg(f, "device_id");
        if (email.isEmpty() || !email.contains("@")) return fail(400, "Valid email_id is required");
        if (userName.isEmpty() || teamName.isEmpty()) return fail(400, "user_name and team_name are required");
        if (!device.isEmpty()) {
            for (Store.User u : s.users.values()) {
                if (device.equals(u.deviceId) && !u.emailId.equalsIgnoreCase(email)) {
                    return fail(409, "User Already Logged in using this device");
                }
            }
        }
        if (byEmail(email) != null) return fail(409, "Email Already Registered");
        if (byTeamName(teamName) != null) return fail(409, "Team Name Already Taken");

        Store.User u = new Store.User();
        u.userId = s.nextId(s.users, 0);
        u.userName = userName;
        u.teamName = teamName;
        u.emailId = email;
        u.mobileNo = arg(f, "mobile_no");
        u.deviceId = device;
        u.state = arg(f, "state");
        u.country = arg(f, "country").isEmpty() ? "India" : arg(f, "country");
        u.latitude = arg(f, "latitude");
        u.longitude = arg(f, "longitude");
        Store.User inviter = s.userByCode(arg(f, "invited_by"));
        u.invitedBy = inviter == null ? "" : inviter.invitationCode;
        u.invitationCode = s.newInvitationCode(userName);
        u.upiId = "";
        u.kycStatus = "0";
        u.userStatus = "1";
        u.profilePhoto = "";
        u.primeCoinsInr = s.settings.newUserCoinsInr;
        u.created = s.now();
        u.updated = u.created;
        s.users.put(u.userId, u);
        return ok("Registered Successfully", profile(u, true));
    }

    private Map<String, Object> checkUserEmail(Map<String, String> f) {
        Store.User u = byEmail(arg(f, "email_id"));
        return u == null ? fail(404, "User not found") : ok("User found", profile(u, false));
    }

    private Map<String, Object> myProfile(Map<String, String> f) {
        Store.User u = s.user(arg(f, "user_id"));
        return u == null ? fail(404, "User not found") : ok("Success", profile(u, false));
    }

    private Map<String, Object> updateProfile(Map<String, String> f) {
        Store.User u = s.user(arg(f, "user_id"));
        if (u == null) return fail(404, "User not found");
        String teamName = arg(f, "team_name");
        String userName = arg(f, "user_name");
        if (teamName.isEmpty()) return fail(400, "team_name is required");
        Store.User other = byTeamName(teamName);
        if (other != null && other != u) return fail(409, "Team Name Already Taken");
        u.teamName = teamName;
        if (!userName.isEmpty()) u.userName = userName;
        u.updated = s.now();
        List<Object> data = new ArrayList<>();
        data.add(obj("team_name", u.teamName));
        return ok("Profile Updated Successfully", data);
    }

    private List<Object> banners() {
        List<Object> out = new ArrayList<>();
        for (Store.Banner b : s.banners) {
            out.add(obj("banner_id", b.bannerId, "banner_text", nz(b.bannerText), "banner_image", b.bannerImage,
                    "banner_link", nz(b.bannerLink), "banner_type", b.bannerType));
        }
        return out;
    }

    // ---- fixtures ----

    /**
     * One fixture row holding the keys of RepoUpcomingMatch, RepoUpcomingMatchSingle, RepoMyMatch,
     * RepoMyUpcoming, RepoMyLiveMatch and RepoMyCompleted. With a user, counts and winnings are that
     * user's; without, they are the fixture's totals.
     */
    private Map<String, Object> fixtureRow(Store.Fixture x, String userId) {
        String status = s.status(x);
        long diff = Duration.between(s.now(), x.start).getSeconds();
        List<Store.Team> teams = s.teamsOf(x, userId);
        long contestCount = userId == null ? s.contestsOf(x).size()
                : teams.stream().map(t -> t.contestId).distinct().count();
        double won = 0;
        for (Store.Team t : teams) won += s.standing(t).won;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fixture_id", x.fixtureId);
        m.put("tournament_name", x.tournamentName);
        m.put("team1_name", x.team1Name);
        m.put("team1_short_name", x.team1ShortName);
        m.put("team1_picture", x.team1Picture);
        m.put("team2_name", x.team2Name);
        m.put("team2_short_name", x.team2ShortName);
        m.put("team2_picture", x.team2Picture);
        m.put("icon_image", x.iconImage);
        m.put("fixture_image", x.fixtureImage);
        m.put("match_status", status);
        m.put("match_date", s.dateTime(x.start));
        m.put("server_date", s.dateTime(s.now()));
        m.put("difference_seconds", String.valueOf("upcoming".equals(status) ? Math.max(0, diff) : 0));
        m.put("completed_date", s.isFinished(x)
                ? x.start.plusMinutes(s.settings.completedAfterMinutes).format(Store.DAY) : "");
        m.put("lineup_out", x.lineupOut == null ? "no" : x.lineupOut);
        m.put("announcement", nz(x.announcement));
        m.put("description", nz(x.description));
        m.put("team1_score", nz(x.team1Score));
        m.put("team1_overs", nz(x.team1Overs));
        m.put("team2_score", nz(x.team2Score));
        m.put("team2_overs", nz(x.team2Overs));
        m.put("points_updated_text", nz(x.pointsUpdatedText));
        m.put("team_count", String.valueOf(teams.size()));
        m.put("contest_count", String.valueOf(contestCount));
        m.put("per_user_teams", nz(x.perUserTeams));
        m.put("winning_user_percentage", nz(x.winningUserPercentage));
        m.put("fixture_winning_amount", fmt(won));
        m.put("fixture_winning_amount_inr", fmt(s.inr(won)));
        return m;
    }

    /** Upcoming soonest first, then live, then finished most recent first. */
    private static final Comparator<Object[]> ORDER = Comparator
            .comparingInt((Object[] a) -> (Integer) a[0])
            .thenComparingLong(a -> (Long) a[1]);

    private List<Object> fixtureRows(Predicate<Store.Fixture> which, String userId) {
        List<Object[]> keyed = new ArrayList<>();
        for (Store.Fixture x : s.fixtures.values()) {
            if (!which.test(x)) continue;
            if (userId != null && s.teamsOf(x, userId).isEmpty()) continue;
            String st = s.status(x);
            int group = "live".equals(st) ? 0 : "upcoming".equals(st) ? 1 : 2;
            long when = x.start.toEpochSecond();
            keyed.add(new Object[]{group, group == 2 ? -when : when, fixtureRow(x, userId)});
        }
        keyed.sort(ORDER);
        return keyed.stream().map(a -> a[2]).collect(Collectors.toList());
    }

    private Map<String, Object> upcomingFixtureSingle(Map<String, String> f) {
        Store.Fixture x = s.fixtures.get(arg(f, "fixture_id"));
        if (x == null) return fail(404, "Match not found");
        List<Object> data = new ArrayList<>();
        data.add(fixtureRow(x, null));
        return ok("Success", data);
    }

    private Map<String, Object> userFixtures(Map<String, String> f, Predicate<Store.Fixture> which) {
        Store.User u = s.user(arg(f, "user_id"));
        if (u == null) return fail(404, "User not found");
        return rows(fixtureRows(which, u.userId), "No matches found");
    }

    // ---- referrals ----

    private List<Store.User> invitedBy(Store.User u) {
        return s.users.values().stream()
                .filter(o -> o != u && u.invitationCode.equalsIgnoreCase(nz(o.invitedBy)))
                .collect(Collectors.toList());
    }

    private Map<String, Object> invitedList(Map<String, String> f) {
        Store.User u = s.user(arg(f, "user_id"));
        if (u == null) return fail(404, "User not found");
        List<Object> out = new ArrayList<>();
        for (Store.User o : invitedBy(u)) {
            out.add(obj("user_id", o.userId, "user_name", o.userName, "mobile_no", nz(o.mobileNo),
                    "email_id", o.emailId, "profile_photo", nz(o.profilePhoto)));
        }
        return rows(out, "No invite found");
    }

    /** Flat share-link stats; referal_count counts sign-ups with the code, actual_referal those who joined a contest. */
    private Map<String, Object> shareDetails(Map<String, String> f) {
        Store.User u = s.user(arg(f, "user_id"));
        if (u == null) {
            return obj("status", 404, "message", "User not found", "share_coins", "0", "click_count", "0",
                    "referal_count", "0", "actual_referal", "0");
        }
        List<Store.User> invited = invitedBy(u);
        long actual = invited.stream()
                .filter(o -> s.teams.values().stream().anyMatch(t -> t.userId.equals(o.userId))).count();
        return obj("status", 200, "message", "Success", "share_coins", fmt(u.shareCoins),
                "click_count", String.valueOf(u.clickCount), "referal_count", String.valueOf(invited.size()),
                "actual_referal", String.valueOf(actual));
    }
}
