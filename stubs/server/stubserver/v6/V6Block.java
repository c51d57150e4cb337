// Backend stand-in: V6 blocking: companies hidden from the member's searches by keyword (blockade/userblockcompany*),
// industries that may not see the resume (blockade/userBlockTrade*), companies whose chat is hidden
// (chat/chatOrganHide*), and the member's quick chat phrases (chat/GetChatMessages, chat/ChatMessagesEdit).
package stubserver.v6;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import stubserver.Call;
import stubserver.Reply;
import stubserver.Routes;
import stubserver.State;

final class V6Block extends Routes {
    static final String BLOCKED_COMPANIES = "blockedCompanies";
    static final String BLOCKED_TRADES = "blockedTrades";
    static final String HIDDEN_CHATS = "hiddenChats";
    static final String CHAT_PHRASES = "chatPhrases";
    static final int BLOCK_MAX = 30;

    private final State state;

    V6Block(State state) {
        this.state = state;
        post(V6Api.EX + "blockade/userblockcompanyadd", V6Api.signedIn(state, this::companyAdd));
        post(V6Api.EX + "blockade/userblockcompanydel", V6Api.signedIn(state, this::companyDel));
        post(V6Api.EX + "blockade/userblockcompanylist", V6Api.signedIn(state, this::companyList));
        post(V6Api.EX + "blockade/userBlockTradeList", V6Api.signedIn(state, this::tradeList));
        post(V6Api.EX + "blockade/userblocktradeupdate", V6Api.signedIn(state, this::tradeUpdate));
        post(V6Api.EX + "chat/chatOrganHideList", V6Api.signedIn(state, this::hiddenChats));
        post(V6Api.EX + "chat/chatOrganHideUpd", V6Api.signedIn(state, this::hideChats));
        post(V6Api.EX + "chat/GetChatMessages", V6Api.signedIn(state, this::phrases));
        post(V6Api.EX + "chat/ChatMessagesEdit", V6Api.signedIn(state, this::editPhrases));
    }

    private static JsonObject success(boolean ok, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("isSuccess", ok);
        out.addProperty("message", message);
        return out;
    }

    private Reply companyAdd(Call call, JsonObject member) {
        String talentNo = State.str(member, "talentNo");
        String keyword = State.str(call.obj(), "block_company").trim();
        synchronized (state) {
            List<JsonObject> mine = state.all(BLOCKED_COMPANIES, State.where("talentNo", talentNo));
            if (keyword.isEmpty()) return Reply.json(success(false, "請輸入公司名稱"));
            if (mine.stream().anyMatch(r -> keyword.equals(State.str(r, "keyword")))) {
                return Reply.json(success(false, "已封鎖"));
            }
            if (mine.size() >= BLOCK_MAX) return Reply.json(success(false, "最多封鎖 " + BLOCK_MAX + " 筆"));
            JsonObject b = new JsonObject();
            b.addProperty("talentNo", talentNo);
            b.addProperty("keyword", keyword);
            state.insert(BLOCKED_COMPANIES, b);
        }
        return Reply.json(success(true, "已封鎖"));
    }

    private Reply companyDel(Call call, JsonObject member) {
        String talentNo = State.str(member, "talentNo");
        int removed = 0;
        for (JsonElement id : call.obj().has("ut_id") ? call.obj().getAsJsonArray("ut_id") : new JsonArray()) {
            String key = id.getAsString();
            removed += state.delete(BLOCKED_COMPANIES, r -> talentNo.equals(State.str(r, "talentNo"))
                    && (key.equals(State.str(r, "id")) || key.equals(State.str(r, "keyword"))));
        }
        return Reply.json(success(removed > 0, removed > 0 ? "已解除封鎖" : "沒有這筆封鎖"));
    }

    private Reply companyList(Call call, JsonObject member) {
        JsonArray items = new JsonArray();
        for (JsonObject b : state.all(BLOCKED_COMPANIES, State.where("talentNo", State.str(member, "talentNo")))) {
            JsonObject i = new JsonObject();
            i.addProperty("keyword", State.str(b, "keyword"));
            i.addProperty("ut_id", State.str(b, "id"));
            items.add(i);
        }
        JsonObject data = new JsonObject();
        data.addProperty("blockMax", (double) BLOCK_MAX);
        data.add("dataList", items);
        JsonArray list = new JsonArray();
        list.add(data);
        JsonObject out = success(true, "success");
        out.add("data", list);
        return Reply.json(out);
    }

    /**
     * The industries the member blocks: the fixed ones (ParamResume.json's INDUSTRY_HIDE, whose keys the app sends
     * summed in searchAble) in dataList, and the chosen trades in tradeBlock with their names from the data file.
     */
    private Reply tradeList(Call call, JsonObject member) {
        JsonObject saved = state.find(BLOCKED_TRADES, State.where("talentNo", State.str(member, "talentNo")));
        int fixed = stubserver.Catalog.num(saved, "searchAble");
        JsonArray blocked = new JsonArray();
        for (JsonElement e : stubserver.Data.load("params.json").getAsJsonArray("ParamResume.json")) {
            JsonObject p = e.getAsJsonObject();
            if (!"INDUSTRY_HIDE".equals(State.str(p, "t")) || (fixed & stubserver.Catalog.num(p, "k")) == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("title", State.str(p, "v"));
            o.addProperty("status", true);
            blocked.add(o);
        }
        List<String> names = new java.util.ArrayList<>();
        for (int code : V6Search.codes(State.str(saved, "tradeBlock"))) names.add(stubserver.Views.optionName(state, "trades", code));
        JsonObject data = new JsonObject();
        data.addProperty("blockMax", BLOCK_MAX);
        data.addProperty("searchAble", fixed);
        data.addProperty("tradeBlock", State.str(saved, "tradeBlock"));
        data.addProperty("tradeBlockName", String.join(",", names));
        data.add("dataList", blocked);
        JsonArray list = new JsonArray();
        list.add(data);
        JsonObject out = success(true, "success");
        out.add("data", list);
        return Reply.json(out);
    }

    private Reply tradeUpdate(Call call, JsonObject member) {
        String talentNo = State.str(member, "talentNo");
        synchronized (state) {
            state.delete(BLOCKED_TRADES, State.where("talentNo", talentNo));
            JsonObject saved = new JsonObject();
            saved.addProperty("talentNo", talentNo);
            saved.addProperty("searchAble", stubserver.Catalog.num(call.obj(), "searchAble"));
            saved.addProperty("tradeBlock", State.str(call.obj(), "tradeBlock"));
            state.insert(BLOCKED_TRADES, saved);
        }
        return V6Api.status(1, "已更新", null);
    }

    private JsonArray hidden(String talentNo) {
        JsonArray out = new JsonArray();
        for (JsonObject h : state.all(HIDDEN_CHATS, State.where("talentNo", talentNo))) {
            JsonObject o = new JsonObject();
            o.addProperty("key", State.str(h, "organNo"));
            o.addProperty("value", State.str(h, "organName"));
            out.add(o);
        }
        return out;
    }

    private Reply hiddenChats(Call call, JsonObject member) {
        JsonObject out = new JsonObject();
        out.add("data", hidden(State.str(member, "talentNo")));
        out.addProperty("is_success", true);
        out.addProperty("message", "success");
        out.addProperty("msg", "success");
        out.addProperty("status", 1);
        return Reply.json(out);
    }

    private Reply hideChats(Call call, JsonObject member) {
        JsonObject body = call.obj();
        String talentNo = State.str(member, "talentNo");
        boolean hide = State.flag(body, "is_hide");
        synchronized (state) {
            for (JsonElement n : body.has("organ_no") ? body.getAsJsonArray("organ_no") : new JsonArray()) {
                String organNo = n.getAsString();
                state.delete(HIDDEN_CHATS, r -> talentNo.equals(State.str(r, "talentNo"))
                        && organNo.equals(State.str(r, "organNo")));
                if (hide) {
                    JsonObject h = new JsonObject();
                    h.addProperty("talentNo", talentNo);
                    h.addProperty("organNo", organNo);
                    h.addProperty("organName", State.str(body, "organ_name"));
                    state.insert(HIDDEN_CHATS, h);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("is_success", true);
        out.addProperty("message", hide ? "已隱藏" : "已取消隱藏");
        out.add("data", hidden(talentNo));
        return Reply.json(out);
    }

    private Reply phrases(Call call, JsonObject member) {
        JsonArray list = new JsonArray();
        for (JsonObject p : state.all(CHAT_PHRASES, State.where("talentNo", State.str(member, "talentNo")))) {
            JsonObject o = new JsonObject();
            o.addProperty("common_message", State.str(p, "text"));
            o.addProperty("usageid", stubserver.Catalog.num(p, "usageId"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("is_success", true);
        out.add("list", list);
        out.addProperty("message", "success");
        out.addProperty("msg", "success");
        out.addProperty("status", 1);
        return Reply.json(out);
    }

    /** Replaces the member's phrases by the list sent. */
    private Reply editPhrases(Call call, JsonObject member) {
        String talentNo = State.str(member, "talentNo");
        synchronized (state) {
            state.delete(CHAT_PHRASES, State.where("talentNo", talentNo));
            for (JsonElement e : call.obj().has("list") ? call.obj().getAsJsonArray("list") : new JsonArray()) {
                JsonObject p = new JsonObject();
                p.addProperty("talentNo", talentNo);
                p.addProperty("text", State.str(e.getAsJsonObject(), "common_message"));
                p.addProperty("usageId", stubserver.Catalog.num(e.getAsJsonObject(), "usageid"));
                state.insert(CHAT_PHRASES, p);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("is_success", true);
        out.addProperty("message", "已儲存");
        return Reply.json(out);
    }
}
