// Backend stand-in: the old API's job matching: each resume matches the jobs of its job conditions (getmatchsetlist,
// with the member's custom matches after them; updatematchsetnew turns it on or off), custom match conditions (getcustommatch; editcustommatch adds, renames,
// changes or deletes one: table customMatches), the matched jobs of a resume or custom match by page
// (getmatchlistbypagenew) and how many of them were posted in the last week (getmatchnewjobcount).
package stubserver.v5;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import stubserver.Catalog;
import stubserver.Resumes;
import stubserver.State;
import stubserver.Views;

final class V5Match {
    static final String CUSTOM = "customMatches";
    static final int NEW_DAYS = 7;

    private final State state;

    V5Match(V5Api api, State state) {
        this.state = state;
        api.on("getmatchsetlist", this::matchSets);
        api.on("updatematchsetnew", this::updateMatchSet);
        api.on("getcustommatch", this::customMatch);
        api.on("editcustommatch", this::editCustomMatch);
        api.on("getmatchlistbypagenew", this::matchedJobs);
        api.on("getmatchnewjobcount", this::newJobCount);
    }

    /** The search a resume's conditions or a custom match's fields describe. */
    private Catalog.JobQuery query(JsonObject conditions) {
        Catalog.JobQuery q = new Catalog.JobQuery();
        q.cities = V5Jobs.codes(State.str(conditions, "city"));
        q.duties = V5Jobs.codes(State.str(conditions, "duty"));
        q.trades = V5Jobs.codes(State.str(conditions, "trade"));
        q.keyword = State.str(conditions, "keyword").isEmpty() ? State.str(conditions, "position0") : State.str(conditions, "keyword");
        int salary = V5Account.intOf(State.str(conditions, "salary0"));
        if (salary > 0) q.salaryFrom = salary;
        return q;
    }

    private JsonObject conditionsOf(String talentNo, String guid) {
        JsonObject resume = Resumes.find(state, talentNo, guid);
        if (resume != null) {
            return Resumes.sections(resume).has("conditions") ? Resumes.sections(resume).getAsJsonObject("conditions") : new JsonObject();
        }
        JsonObject custom = state.find(CUSTOM, r -> talentNo.equals(State.str(r, "talentNo")) && guid.equals(State.str(r, "matchGuid")));
        return custom == null ? null : custom;
    }

    private List<JsonObject> matches(JsonObject conditions) {
        Catalog.JobQuery q = query(conditions);
        q.pageSize = 100000;
        return state.catalog.searchJobs(q).items;
    }

    private int newCount(List<JsonObject> jobs) {
        String since = LocalDate.now().minusDays(NEW_DAYS).toString();
        return (int) jobs.stream().filter(j -> State.str(j, "posted").compareTo(since) >= 0).count();
    }

    private JsonArray matchSets(V5Call call) {
        JsonObject member = call.member();
        JsonArray out = new JsonArray();
        if (member == null) return out;
        String talentNo = State.str(member, "talentNo");
        for (JsonObject r : Resumes.of(state, talentNo)) {
            JsonObject cond = conditionsOf(talentNo, State.str(r, "guid"));
            // a resume's match: its own role, which the app reads as a resume's by its first word (a custom match's starts with "Set")
            String role = State.str(cond, "roleN").isEmpty() ? "Resume" : "Resume（" + State.str(cond, "roleN") + "）";
            JsonObject o = matchRow(State.str(r, "name"), role, State.str(r, "guid"), cond);
            o.addProperty("resumeGuid", State.str(r, "guid"));
            o.addProperty("resumeMatch", r.has("match") && !State.flag(r, "match") ? 0 : 1);
            o.addProperty("noJobNotify", r.has("noJobNotify") ? Catalog.num(r, "noJobNotify") : 1);
            o.addProperty("resumeOpened", State.flag(r, "opened"));
            out.add(o);
        }
        for (JsonObject m : state.all(CUSTOM, State.where("talentNo", talentNo))) { // the member's own conditions
            JsonObject o = matchRow(State.str(m, "matchName"), "Set match", State.str(m, "matchGuid"), m);
            o.addProperty("resumeMatch", 1);
            out.add(o);
        }
        return out;
    }

    /** The fields a row of the match list has, whether it is a resume's match or a custom one. */
    private JsonObject matchRow(String name, String role, String matchGuid, JsonObject cond) {
        String described = described(cond);
        JsonObject o = new JsonObject();
        o.addProperty("resumeName", name);
        // the role, then the conditions: the app reads a role one character shorter than resumeMsg as conditions not written
        o.addProperty("resumeRole", role + described);
        o.addProperty("matchGuid", matchGuid);
        o.addProperty("newJobCount", newCount(matches(cond)));
        o.addProperty("isCityMatch", !State.str(cond, "city").isEmpty());
        o.addProperty("isDutyMatch", !State.str(cond, "duty").isEmpty());
        o.addProperty("resumeMsg", described);
        return o;
    }

    /** What a match asks for, as the list's subtitle: the app shows what stands between the first three characters and the last. */
    private static String described(JsonObject cond) {
        List<String> parts = new java.util.ArrayList<>();
        for (String f : new String[] {"dutyN", "cityN", "keyword"}) if (!State.str(cond, f).isEmpty()) parts.add(State.str(cond, f));
        return "條件（" + String.join("、", parts) + "）";
    }

    private static JsonObject feedback(boolean ok, String message, String matchGuid) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok); // the app reads a boolean
        o.addProperty("message", message);
        o.addProperty("matchGuid", matchGuid);
        return o;
    }

    private JsonObject updateMatchSet(V5Call call) {
        JsonObject member = call.member();
        JsonObject r = member == null ? null : Resumes.find(state, State.str(member, "talentNo"), call.get("resumeGuid"));
        if (r == null) return feedback(false, "找不到這份履歷", "");
        if (!call.get("resumeMatch").isEmpty()) r.addProperty("match", call.get("resumeMatch").equals("1"));
        if (!call.get("noJobNotify").isEmpty()) r.addProperty("noJobNotify", V5Account.intOf(call.get("noJobNotify")));
        return feedback(true, "已更新", State.str(r, "guid"));
    }

    private JsonObject customMatch(V5Call call) {
        JsonObject member = call.member();
        JsonObject m = member == null ? null : state.find(CUSTOM, r -> State.str(member, "talentNo").equals(State.str(r, "talentNo"))
                && call.get("matchGuid").equals(State.str(r, "matchGuid")));
        JsonObject o = m == null ? new JsonObject() : m.deepCopy();
        o.addProperty("status", m != null);
        o.addProperty("message", m == null ? "找不到配對條件" : "success");
        return o;
    }

    /** No matchGuid: a new match; matchGuid alone: delete it; with matchName alone: rename; with fields: change. */
    private JsonObject editCustomMatch(V5Call call) {
        JsonObject member = call.member();
        if (member == null) return feedback(false, "請先登入", "");
        String talentNo = State.str(member, "talentNo");
        String guid = call.get("matchGuid");
        JsonObject fields = new JsonObject();
        call.pairs.forEach((k, v) -> {
            if (!V5Resume.NOT_DATA.contains(k) && !k.equals("matchGuid") && !k.equals("matchName")) fields.addProperty(k, v);
        });
        synchronized (state) {
            if (guid.isEmpty()) {
                JsonObject m = fields.deepCopy();
                m.addProperty("talentNo", talentNo);
                m.addProperty("matchGuid", java.util.UUID.randomUUID().toString());
                m.addProperty("matchName", call.get("matchName").isEmpty() ? "自訂配對" : call.get("matchName"));
                state.insert(CUSTOM, m);
                return feedback(true, "已新增", State.str(m, "matchGuid"));
            }
            JsonObject m = state.find(CUSTOM, r -> talentNo.equals(State.str(r, "talentNo")) && guid.equals(State.str(r, "matchGuid")));
            if (m == null) return feedback(false, "找不到配對條件", guid);
            if (fields.size() == 0 && call.get("matchName").isEmpty()) {
                state.delete(CUSTOM, State.where("matchGuid", guid));
                return feedback(true, "已刪除", guid);
            }
            if (!call.get("matchName").isEmpty()) m.addProperty("matchName", call.get("matchName"));
            fields.entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
            return feedback(true, "已更新", guid);
        }
    }

    private JsonArray matchedJobs(V5Call call) {
        JsonObject member = call.member();
        JsonArray out = new JsonArray();
        if (member == null) return out;
        JsonObject cond = conditionsOf(State.str(member, "talentNo"), call.get("resumeGuid"));
        if (cond == null) return out;
        Catalog.JobQuery q = query(cond);
        q.page = Math.max(1, V5Account.intOf(call.get("page")));
        Catalog.Page page = state.catalog.searchJobs(q);
        for (JsonObject job : page.items) {
            JsonObject o = Views.jobItem(state, job, member);
            o.addProperty("totalCount", page.total); // every matched job, as the list's header reads it
            out.add(o);
        }
        return out;
    }

    private JsonObject newJobCount(V5Call call) {
        JsonObject member = call.member();
        JsonArray counts = new JsonArray();
        JsonObject cond = member == null ? null : conditionsOf(State.str(member, "talentNo"), call.get("matchGuid"));
        if (cond != null) {
            JsonObject c = new JsonObject();
            c.addProperty("matchGuid", call.get("matchGuid"));
            c.addProperty("newJobCount", newCount(matches(cond)));
            counts.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("arrCount", counts);
        return o;
    }
}
