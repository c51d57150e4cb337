// Backend stand-in: everything the backends keep between requests, in memory. The jobs and companies come from the
// data file (Catalog); the rest are tables of JSON records that the requests fill: accounts (with passwords),
// tokens, resumes, folders, collections, applications, messages, settings. Tests add records with
// StubServer.seed(table, json) and read them with StubServer.state(table).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class State {
    /** Table names used by the backends (a test may seed any of them). */
    public static final String ACCOUNTS = "accounts";
    public static final String RESUMES = "resumes";
    public static final String FOLDERS = "folders";
    public static final String COLLECTED_JOBS = "collectedJobs";
    public static final String COLLECTED_COMPANIES = "collectedCompanies";
    public static final String APPLICATIONS = "applications";
    public static final String MAILS = "mails";
    public static final String CHATS = "chats";
    public static final String SETTINGS = "settings";
    public static final String LOGS = "logs";

    private static final SecureRandom RANDOM = new SecureRandom();

    public final Catalog catalog = Catalog.load();
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Token to [talent number, expiry in ms]. */
    private final Map<String, String[]> tokens = new HashMap<>();
    /** How long an access token lives, and a refresh token. */
    public static final long ACCESS_SECONDS = 3600;
    public static final long REFRESH_SECONDS = 30L * 24 * 3600;
    private long nextId;

    public State() {
        reset();
    }

    public synchronized void reset() {
        tables.clear();
        tokens.clear();
        nextId = 1000;
    }

    public synchronized long nextId() {
        return ++nextId;
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a record; one without "id" gets the next number. */
    public synchronized JsonObject insert(String table, JsonObject record) {
        if (!record.has("id")) record.addProperty("id", nextId());
        table(table).add(record);
        return record;
    }

    /** Adds one record or each record of an array (the admin seed; accounts get their talentNo and guid). */
    public synchronized List<JsonObject> insertAll(String table, JsonElement records) {
        List<JsonObject> out = new ArrayList<>();
        if (records.isJsonArray()) {
            for (JsonElement e : records.getAsJsonArray()) out.add(ACCOUNTS.equals(table) ? addAccount(e.getAsJsonObject()) : insert(table, e.getAsJsonObject()));
        } else if (records.isJsonObject()) {
            out.add(ACCOUNTS.equals(table) ? addAccount(records.getAsJsonObject()) : insert(table, records.getAsJsonObject()));
        }
        return out;
    }

    public synchronized JsonObject find(String table, Predicate<JsonObject> match) {
        for (JsonObject r : table(table)) {
            if (match.test(r)) return r;
        }
        return null;
    }

    public synchronized List<JsonObject> all(String table, Predicate<JsonObject> match) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) {
            if (match.test(r)) out.add(r);
        }
        return out;
    }

    public synchronized int delete(String table, Predicate<JsonObject> match) {
        List<JsonObject> t = table(table);
        int before = t.size();
        t.removeIf(match);
        return before - t.size();
    }

    /** A record's field as text ("" when absent or null). */
    public static String str(JsonObject r, String field) {
        if (r == null) return "";
        JsonElement e = r.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A record's field as a boolean (false when absent). */
    public static boolean flag(JsonObject r, String field) {
        JsonElement e = r == null ? null : r.get(field);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean()
                : e.getAsString().equals("1") || e.getAsString().equalsIgnoreCase("true"));
    }

    public static Predicate<JsonObject> where(String field, String value) {
        return r -> value != null && value.equals(str(r, field));
    }

    // ---- accounts and sign-in

    /** The account whose e-mail, phone or account name is this login, or null. */
    public synchronized JsonObject accountByLogin(String login) {
        if (login == null || login.isEmpty()) return null;
        return find(ACCOUNTS, r -> login.equalsIgnoreCase(str(r, "account")) || login.equalsIgnoreCase(str(r, "email"))
                || login.equals(str(r, "phone")));
    }

    public synchronized JsonObject accountByTalentNo(String talentNo) {
        return find(ACCOUNTS, where("talentNo", talentNo));
    }

    /** Adds an account; talentNo and guid are given when missing. */
    public synchronized JsonObject addAccount(JsonObject account) {
        if (!account.has("talentNo")) account.addProperty("talentNo", String.valueOf(nextId()));
        if (!account.has("guid")) account.addProperty("guid", newToken(16));
        return insert(ACCOUNTS, account);
    }

    /** A new access token for the account, good for ACCESS_SECONDS. */
    public synchronized String issueToken(JsonObject account) {
        return issueToken(account, ACCESS_SECONDS);
    }

    public synchronized String issueToken(JsonObject account, long seconds) {
        String token = newToken(24);
        tokens.put(token, new String[]{str(account, "talentNo"), String.valueOf(System.currentTimeMillis() + seconds * 1000)});
        return token;
    }

    /** The account a live token was issued to, or null (unknown or expired). */
    public synchronized JsonObject accountByToken(String token) {
        String[] t = token == null ? null : tokens.get(token);
        if (t == null || Long.parseLong(t[1]) < System.currentTimeMillis()) return null;
        return accountByTalentNo(t[0]);
    }

    public synchronized void revokeTokens(String talentNo) {
        tokens.values().removeIf(t -> talentNo.equals(t[0]));
    }

    public static String newToken(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
