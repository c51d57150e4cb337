// Backend stand-in: one V5 action as its handler sees it: the decoded name=value pairs (action, the caller's
// fields, ditto) and the member they name.
package stubserver.v5;

import com.google.gson.JsonObject;

import java.util.Map;

import stubserver.Call;
import stubserver.State;

public final class V5Call {
    public final Call http;
    public final String action;
    public final Map<String, String> pairs;
    public final State state;

    V5Call(Call http, Map<String, String> pairs, State state) {
        this.http = http;
        this.pairs = pairs;
        this.action = pairs.getOrDefault("action", pairs.getOrDefault("actionfun", ""));
        this.state = state;
    }

    /** The first of these names that the request carries, else "". */
    public String get(String... names) {
        for (String n : names) {
            for (Map.Entry<String, String> e : pairs.entrySet()) {
                if (e.getKey().equalsIgnoreCase(n)) return e.getValue() == null ? "" : e.getValue();
            }
        }
        return "";
    }

    public int num(String name, int otherwise) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Whether the request carries an access token (a call made for a signed-in member). */
    public boolean hasToken() {
        return !get("accessToken").isEmpty();
    }

    /**
     * The member the request is made for: the holder of its access token when it carries one, else the account
     * its talent number or account id names; null when none.
     */
    public JsonObject member() {
        if (hasToken()) return state.accountByToken(get("accessToken"));
        JsonObject account = state.accountByTalentNo(get("talentNo", "tNo", "jtalentNo", "CheckNo"));
        if (account == null) account = state.accountByLogin(get("userID", "member", "userId", "ijidno"));
        return account;
    }
}
