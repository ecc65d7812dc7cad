// Stand-in for the app's backend game server (https://api.server.example/prime11development/Api/),
// which can't be had. This class holds the server's state in memory: it is loaded from seed.json
// and then changed by what the app sends.
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

/** In-memory state of the stand-in server. All access is serialized by BackendServer. */
final class Store {

    static final String SEED_PROPERTY = "backend.seed";
    static final String DEFAULT_SEED = "stubs/backend/seed.json";

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    static final DateTimeFormatter TX_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    // ---- seed / state records (field names map to snake_case keys in seed.json) ----

    static class Settings {
        String timezone = "Asia/Kolkata";
        double inrPerCoin = 90;
        int leaderboardPageSize = 10;
        int invitersPageSize = 10;
        int freeJoinsPerDay = 5;
        int buyLockMinutes = 5;
        String shareUrlPrefix = "https://share-host.example/share/index.html?code=";
        String playerPictureUrl = "https://cdn.example/players/{player_id}.png";
        String defaultMultipliers = "2.0,1.9,1.8,1.7,1.6,1.5,1.4,1.3,1.2,1.1,1.01";
        double newUserCoinsInr;
        int completedAfterMinutes = 240;
        String fallbackInviterCode = "IOSJI3C";   // the code the app sends when a join has no inviter
    }

    static class User {
        String userId, userName, teamName, emailId, mobileNo, country, state, invitationCode, invitedBy,
                deviceId, upiId, kycStatus, userStatus, profilePhoto, latitude, longitude;
        double primeCoinsInr, winningAmount, depositAmount, shareCoins;
        int clickCount;
        long createdOffsetMinutes;
        transient ZonedDateTime created, updated;
    }

    static class Player {
        String playerId, playerName, playerType, nationality, teamShortName;
        double points, pointsObtained;
    }

    static class Fixture {
        String fixtureId, status, tournamentName, team1Name, team1ShortName, team1Picture, team2Name,
                team2ShortName, team2Picture, iconImage, fixtureImage, lineupOut, announcement, description,
                team1Score, team1Overs, team2Score, team2Overs, pointsUpdatedText, perUserTeams,
                winningUserPercentage;
        long startOffsetMinutes;
        int maxContestsPerUser;
        List<Player> players = new ArrayList<>();
        transient ZonedDateTime start;
    }

    static class Prize {
        int fromRank, toRank;
        double eachPrice;
    }

    static class Contest {
        String contestId, fixtureId, contestCode, participationType, contestType, winningUserPercentage,
                playersCountRefundable, prizeMiniContest, ciReceiveCommision, isCancelled;
        double entryFee, contestInviterCommission, strikeOutValue;
        int noOfSlots, minSlots, perUserTeams, inviterShareLimit;
        List<Prize> prizes = new ArrayList<>();
    }

    static class Team {
        String contestPlayId, contestId, userId, contestPlayers, multipliers, contestInviter;
        long joinedOffsetMinutes;
        transient String inviterId = "";   // user credited for this join, "" when none
        transient ZonedDateTime joined;
    }

    static class Txn {
        String userId, transactionType, creditDebit, transactionComment;
        double amountInr;
        long offsetMinutes;
        transient ZonedDateTime at;
        transient long seq;
    }

    static class Listing {
        String listId, sellerId, upiId;
        int sellingCoins;
        long listedOffsetMinutes;
        transient ZonedDateTime listed;
        transient String lockBuyer = "";
        transient ZonedDateTime lockUntil;
        transient Txn request;
    }

    static class Sold {
        String listId, sellerId, buyerId;
        int sellingCoins;
        long offsetMinutes;
        transient ZonedDateTime at;
    }

    static class Banner {
        String bannerId, bannerText, bannerImage, bannerLink, bannerType;
    }

    static class Fee {
        String withdrawlFeeId, withdrawlFeeName, withdrawlFeeValue;
    }

    static class Seed {
        Settings settings = new Settings();
        List<User> users = new ArrayList<>();
        List<Fixture> fixtures = new ArrayList<>();
        List<Contest> contests = new ArrayList<>();
        List<Team> teams = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Fee> withdrawFees = new ArrayList<>();
        List<Listing> listings = new ArrayList<>();
        List<Sold> sold = new ArrayList<>();
        List<Txn> transactions = new ArrayList<>();
        List<String> paymentIds = new ArrayList<>();
    }

    /** One team's place in its contest, computed from the players' points. */
    static final class Standing {
        final Team team;
        final double points;
        int rank;           // 0 while the match is upcoming
        double won;         // coins won (completed matches only)
        String teamValue;   // "T1", "T2"... per user within the contest

        Standing(Team team, double points) {
            this.team = team;
            this.points = points;
        }
    }

    // ---- state ----

    final Settings settings;
    final ZoneId zone;
    final ZonedDateTime anchor;   // seed offsets are counted from the moment the state was loaded
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Fixture> fixtures = new LinkedHashMap<>();
    final Map<String, Contest> contests = new LinkedHashMap<>();
    final Map<String, Team> teams = new LinkedHashMap<>();
    final List<Banner> banners;
    final List<Fee> fees;
    final Map<String, Listing> listings = new LinkedHashMap<>();
    final List<Sold> sold = new ArrayList<>();
    final List<Txn> txns = new ArrayList<>();
    final Set<String> paymentIds = new HashSet<>();
    private final Random random = new Random();
    private long txnSeq;

    static Path seedPath() {
        return Paths.get(System.getProperty(SEED_PROPERTY, DEFAULT_SEED));
    }

    static Store load() {
        Path path = seedPath();
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            Seed seed = gson.fromJson(reader, Seed.class);
            return new Store(seed);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read backend seed " + path.toAbsolutePath()
                    + " (set -D" + SEED_PROPERTY + "=<file>)", e);
        }
    }

    private Store(Seed seed) {
        settings = seed.settings != null ? seed.settings : new Settings();
        zone = ZoneId.of(settings.timezone);
        anchor = ZonedDateTime.now(zone).truncatedTo(ChronoUnit.MINUTES);
        for (User u : seed.users) {
            u.created = at(u.createdOffsetMinutes);
            u.updated = u.created;
            users.put(u.userId, u);
        }
        for (Fixture f : seed.fixtures) {
            f.start = at(f.startOffsetMinutes);
            fixtures.put(f.fixtureId, f);
        }
        for (Contest c : seed.contests) contests.put(c.contestId, c);
        for (Team t : seed.teams) {
            t.joined = at(t.joinedOffsetMinutes);
            if (t.multipliers == null || t.multipliers.isEmpty()) t.multipliers = settings.defaultMultipliers;
            t.inviterId = creditedInviter(contests.get(t.contestId), t.userId, t.contestInviter);
            teams.put(t.contestPlayId, t);
        }
        banners = seed.banners;
        fees = seed.withdrawFees;
        for (Txn t : seed.transactions) {
            t.at = at(t.offsetMinutes);
            t.seq = ++txnSeq;
            txns.add(t);
        }
        for (Listing l : seed.listings) {
            l.listed = at(l.listedOffsetMinutes);
            l.request = addTxn(l.sellerId, "Withdrawal", "request", l.sellingCoins,
                    "Listed " + l.sellingCoins + " coins for sale to " + l.upiId, l.listed);
            listings.put(l.listId, l);
        }
        for (Sold s : seed.sold) {
            s.at = at(s.offsetMinutes);
            sold.add(s);
        }
        paymentIds.addAll(seed.paymentIds);
    }

    // ---- time ----

    ZonedDateTime now() {
        return ZonedDateTime.now(zone);
    }

    ZonedDateTime at(long offsetMinutes) {
        return anchor.plusMinutes(offsetMinutes);
    }

    String dateTime(ZonedDateTime t) {
        return t.withZoneSameInstant(zone).format(DATE_TIME);
    }

    /** "upcoming", "live", "completed" or "abonded"; an upcoming fixture goes live at its start time. */
    String status(Fixture f) {
        if ("upcoming".equals(f.status) && !now().isBefore(f.start)) return "live";
        return f.status;
    }

    boolean isUpcoming(Fixture f) {
        return "upcoming".equals(status(f));
    }

    boolean isFinished(Fixture f) {
        String s = status(f);
        return "completed".equals(s) || "abonded".equals(s);
    }

    // ---- money ----

    /** Plain decimal text with at most two decimals and no grouping: 12.5, 1125, 0. */
    static String fmt(double v) {
        BigDecimal d = BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        if (d.signum() == 0) return "0";
        return d.toPlainString();
    }

    double inr(double coins) {
        return coins * settings.inrPerCoin;
    }

    double coins(double inr) {
        return inr / settings.inrPerCoin;
    }

    Txn addTxn(String userId, String type, String creditDebit, double amountInr, String comment) {
        return addTxn(userId, type, creditDebit, amountInr, comment, now());
    }

    private Txn addTxn(String userId, String type, String creditDebit, double amountInr, String comment,
                       ZonedDateTime at) {
        Txn t = new Txn();
        t.userId = userId;
        t.transactionType = type;
        t.creditDebit = creditDebit;
        t.amountInr = amountInr;
        t.transactionComment = comment;
        t.at = at;
        t.seq = ++txnSeq;
        txns.add(t);
        return t;
    }

    // ---- look-ups ----

    User user(String id) {
        return id == null ? null : users.get(id);
    }

    User userByCode(String code) {
        if (code == null || code.isEmpty()) return null;
        for (User u : users.values()) if (code.equalsIgnoreCase(u.invitationCode)) return u;
        return null;
    }

    Fixture fixtureOf(Contest c) {
        return fixtures.get(c.fixtureId);
    }

    List<Contest> contestsOf(Fixture f) {
        return contests.values().stream().filter(c -> c.fixtureId.equals(f.fixtureId)).collect(Collectors.toList());
    }

    List<Team> teamsOf(Contest c) {
        return teams.values().stream().filter(t -> t.contestId.equals(c.contestId)).collect(Collectors.toList());
    }

    List<Team> teamsOf(Contest c, String userId) {
        return teamsOf(c).stream().filter(t -> t.userId.equals(userId)).collect(Collectors.toList());
    }

    List<Team> teamsOf(Fixture f, String userId) {
        return teams.values().stream()
                .filter(t -> (userId == null || t.userId.equals(userId))
                        && contests.get(t.contestId).fixtureId.equals(f.fixtureId))
                .collect(Collectors.toList());
    }

    Player player(Fixture f, String playerId) {
        for (Player p : f.players) if (p.playerId.equals(playerId)) return p;
        return null;
    }

    String playerPicture(Player p) {
        return settings.playerPictureUrl.replace("{player_id}", p.playerId);
    }

    /**
     * The user credited for a join made with an invite code: the code's owner, when that is not the
     * joiner and the owner already has a team in the contest.
     */
    String creditedInviter(Contest c, String joinerId, String code) {
        User inviter = userByCode(code);
        if (c == null || inviter == null || inviter.userId.equals(joinerId)) return "";
        boolean joined = teams.values().stream()
                .anyMatch(t -> t.contestId.equals(c.contestId) && t.userId.equals(inviter.userId));
        return joined ? inviter.userId : "";
    }

    // ---- teams and standings ----

    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        if (csv == null) return out;
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** Multipliers of a team, one per player (missing entries take the default ladder). */
    List<Double> multipliers(Team t) {
        List<String> given = split(t.multipliers);
        List<String> ladder = split(settings.defaultMultipliers);
        int n = split(t.contestPlayers).size();
        List<Double> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            String m = i < given.size() ? given.get(i) : (i < ladder.size() ? ladder.get(i) : "1");
            out.add(Double.parseDouble(m));
        }
        return out;
    }

    /** Points of a team: each player's points times the player's multiplier; 0 before the match. */
    double points(Team t) {
        Fixture f = fixtureOf(contests.get(t.contestId));
        if (isUpcoming(f)) return 0;
        List<String> ids = split(t.contestPlayers);
        List<Double> mult = multipliers(t);
        double sum = 0;
        for (int i = 0; i < ids.size(); i++) {
            Player p = player(f, ids.get(i));
            if (p != null) sum += p.pointsObtained * mult.get(i);
        }
        return Math.round(sum * 100) / 100.0;
    }

    /** Fraction of the prize table paid out: flexible contests pay in proportion to slots filled. */
    double payoutRatio(Contest c) {
        if (!"Flexible".equals(c.contestType) || c.noOfSlots <= 0) return 1;
        return Math.min(1.0, teamsOf(c).size() / (double) c.noOfSlots);
    }

    double prizeForRank(Contest c, int rank) {
        for (Prize p : c.prizes) if (rank >= p.fromRank && rank <= p.toRank) return p.eachPrice * payoutRatio(c);
        return 0;
    }

    /** All teams of a contest, best first, with ranks (ties share a rank) and winnings. */
    List<Standing> standings(Contest c) {
        Fixture f = fixtureOf(c);
        boolean upcoming = isUpcoming(f);
        boolean paid = "completed".equals(status(f)) && !"1".equals(c.isCancelled);
        List<Standing> list = new ArrayList<>();
        Map<String, Integer> perUser = new LinkedHashMap<>();
        for (Team t : teamsOf(c)) {
            Standing s = new Standing(t, points(t));
            int n = perUser.merge(t.userId, 1, Integer::sum);
            s.teamValue = "T" + n;
            list.add(s);
        }
        list.sort(Comparator.comparingDouble((Standing s) -> -s.points)
                .thenComparingLong(s -> Long.parseLong(s.team.contestPlayId)));
        for (Standing s : list) {
            if (upcoming) continue;
            s.rank = 1 + (int) list.stream().filter(o -> o.points > s.points).count();
            if (paid) s.won = prizeForRank(c, s.rank);
        }
        return list;
    }

    Standing standing(Team t) {
        for (Standing s : standings(contests.get(t.contestId))) if (s.team == t) return s;
        throw new IllegalStateException("team " + t.contestPlayId);
    }

    String nextId(Map<String, ?> map, long floor) {
        long max = floor;
        for (String k : map.keySet()) {
            try {
                max = Math.max(max, Long.parseLong(k));
            } catch (NumberFormatException ignored) {
                // non-numeric ids are left alone
            }
        }
        return String.valueOf(max + 1);
    }

    /** A fresh 7-character invitation code, e.g. "ARJ7K2Q". */
    String newInvitationCode(String name) {
        String letters = name == null ? "" : name.toUpperCase().replaceAll("[^A-Z]", "");
        String prefix = (letters + "XXX").substring(0, 3);
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder(prefix);
            for (int i = 0; i < 4; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
            if (userByCode(sb.toString()) == null) return sb.toString();
        }
    }
}
