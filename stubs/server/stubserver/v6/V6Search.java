// Backend stand-in: V6 search endpoints: the condition-loosening suggestions (search/change-condition: how many jobs
// each loosened condition finds), the notices shown on entering results (EnterSearchResult), the results log, the
// member's saved search condition, the home banners (home/ad-other) and the company-search menus (find-item).
package stubserver.v6;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Call;
import stubserver.Catalog;
import stubserver.Data;
import stubserver.Reply;
import stubserver.Routes;
import stubserver.State;

final class V6Search extends Routes {
    static final String SEARCH_CONDITIONS = "searchConditions";

    private final State state;
    private final JsonObject menus = Data.load("menus.json");

    V6Search(State state) {
        this.state = state;
        post(V6Api.EX + "search/change-condition", this::changeCondition);
        post(V6Api.NC + "Search/EnterSearchResult", V6Api.signedIn(state, this::enterSearchResult));
        post(V6Api.EX + "search/ResultsLog", V6Api.signedIn(state, this::resultsLog));
        post(V6Api.NC + "resume/SearchCondition", V6Api.signedIn(state, this::searchCondition));
        post(V6Api.EX + "home/ad-other", this::ads);
        post(V6Api.EX + "search/find-item", call -> Reply.json(menus.get("company")));
    }

    /** The search a change-condition body describes (ks keyword, c0 cities, d0 duties, t0 trades, wk work shifts, sa0). */
    static Catalog.JobQuery query(JsonObject b) {
        Catalog.JobQuery q = new Catalog.JobQuery();
        q.keyword = State.str(b, "ks");
        q.cities = codes(State.str(b, "c0"));
        q.duties = codes(State.str(b, "d0"));
        q.trades = codes(State.str(b, "t0"));
        q.workTimes = Catalog.workTimes(codes(State.str(b, "wk")));
        String salary = State.str(b, "sa0");
        q.salaryFrom = salary.isEmpty() || salary.equals("0") ? null : Integer.valueOf(salary);
        return q;
    }

    static List<Integer> codes(String list) {
        List<Integer> out = new ArrayList<>();
        for (String s : list.split("[,;]")) {
            try {
                if (!s.isBlank()) out.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
                // not a code
            }
        }
        return out;
    }

    /** For each condition the body sets, the jobs found without it: the ways to widen a search. */
    private Reply changeCondition(Call call) {
        JsonObject body = call.obj();
        JsonArray dataList = new JsonArray();
        String[][] loosen = {{"ks", "不限關鍵字"}, {"c0", "不限地區"}, {"d0", "不限職務類別"}, {"t0", "不限產業"},
                {"wk", "不限上班時段"}, {"sa0", "不限薪資"}};
        for (String[] l : loosen) {
            String value = State.str(body, l[0]);
            if (value.isEmpty() || value.equals("0")) continue;
            JsonObject wider = body.deepCopy();
            wider.remove(l[0]);
            Catalog.JobQuery q = query(wider);
            q.pageSize = 1;
            int count = state.catalog.searchJobs(q).total;
            if (count == 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("searchKey", l[0]);
            item.addProperty("searchValue", "");
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject x = new JsonObject();
            x.add("item", items);
            x.addProperty("count", count);
            x.addProperty("topicMessage", l[1] + "可找到 " + count + " 個職缺");
            dataList.add(x);
        }
        JsonObject data = new JsonObject();
        data.add("dataList", dataList);
        JsonArray list = new JsonArray();
        list.add(data);
        JsonObject out = new JsonObject();
        out.add("data", list);
        out.addProperty("isSuccess", true);
        out.addProperty("msg", "success");
        out.addProperty("status", 1);
        return Reply.json(out);
    }

    /** A member with no resume is told to write one before applying. */
    private Reply enterSearchResult(Call call, JsonObject member) {
        JsonArray alerts = new JsonArray();
        if (state.find(State.RESUMES, State.where("talentNo", State.str(member, "talentNo"))) == null) {
            JsonObject action = new JsonObject();
            action.addProperty("actionCode", "create_resume");
            action.addProperty("actionTitle", "建立履歷");
            JsonArray actions = new JsonArray();
            actions.add(action);
            JsonObject alert = new JsonObject();
            alert.add("alertAction", actions);
            alert.addProperty("alertMessage", "還沒有履歷，建立一份履歷才能應徵喔！");
            alert.addProperty("alertTitle", "建立履歷");
            alerts.add(alert);
        }
        return V6Api.status(1, "success", alerts);
    }

    private Reply resultsLog(Call call, JsonObject member) {
        JsonObject log = call.obj().deepCopy();
        log.addProperty("kind", "search-results");
        log.addProperty("talentNo", State.str(member, "talentNo"));
        state.insert(State.LOGS, log);
        return V6Api.status(1, "success", null);
    }

    /** The member's saved search condition (table searchConditions), shown by name. */
    private Reply searchCondition(Call call, JsonObject member) {
        JsonObject saved = state.find(SEARCH_CONDITIONS, State.where("talentNo", State.str(member, "talentNo")));
        if (saved == null) return V6Api.status(1, "no condition", null);
        JsonObject data = new JsonObject();
        JsonArray cityN = names("cities", State.str(saved, "c0"));
        data.addProperty("cityName", cityN.size() > 0 ? cityN.get(0).getAsString() : "");
        data.add("cityN", cityN);
        data.add("dutyN", names("duties", State.str(saved, "d0")));
        data.add("tradeN", names("trades", State.str(saved, "t0")));
        data.addProperty("position0", State.str(saved, "ks"));
        return V6Api.ok(data);
    }

    private JsonArray names(String list, String codes) {
        JsonArray out = new JsonArray();
        for (int code : codes(codes)) out.add(stubserver.Views.optionName(state, list, code));
        return out;
    }

    /** The banners of the kind asked for (data file's ads). */
    private Reply ads(Call call) {
        String kind = State.str(call.obj(), "kind");
        JsonArray list = new JsonArray();
        for (JsonElement e : state.catalog.option("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (!kind.equals(State.str(ad, "kind"))) continue;
            JsonObject a = ad.deepCopy();
            a.remove("kind");
            list.add(a);
        }
        JsonObject data = new JsonObject();
        data.add("dataList", list);
        JsonArray datas = new JsonArray();
        datas.add(data);
        JsonObject out = new JsonObject();
        out.addProperty("isSuccess", true);
        out.addProperty("message", "success");
        out.add("data", datas);
        return Reply.json(out);
    }

    static List<String> split(String s) {
        return s.isEmpty() ? new ArrayList<>() : Arrays.asList(s.split(","));
    }
}
