// Backend stand-in: the old API's home and discovery actions: the workplace news page's sections of articles
// (getjobsupply), recommended searches (gettoprecommendall), companies with most jobs (FamousCompanyList), tools
// (GetUsefullyList), the versions of these lists (WantedInfoVision), the member's hot keys (from his searches) and a
// search by one (personalSearch), activities with their tasks, picture and link (the picture served at the address
// the data file gives it) and signing up (data/home.json; table activitySignups), the suggestions for schools, map
// places and hidden companies, saved cover letters (getmemolist, updatememo), the notice tabs (table notices), and
// comparing oneself with a job's other applicants (CompeteSuitable, CompeteAnalysis).
package stubserver.v5;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.Call;
import stubserver.Catalog;
import stubserver.Data;
import stubserver.Reply;
import stubserver.Resumes;
import stubserver.State;
import stubserver.Views;

final class V5Home {
    static final String SIGNUPS = "activitySignups";
    static final String NOTICES = "notices";

    private final State state;
    private final JsonObject home = Data.load("home.json");

    V5Home(V5Api api, State state) {
        this.state = state;
        api.on("getjobsupply", call -> supply());
        api.on("gettoprecommendall", call -> home.get("recommends"));
        api.on("FamousCompanyList", call -> famous());
        api.on("GetUsefullyList", call -> home.get("usefully"));
        api.on("WantedInfoVision", call -> versions());
        api.on("personalHotKeys", this::hotKeys);
        api.on("personalSearch", this::personalSearch);
        api.on("specialactivitycheckstatus", this::activities);
        api.on("specialactivitysignup", this::signUp);
        api.on("edurecommendkey", this::schools);
        api.on("maprecommendkey", this::mapKeys);
        api.on("corphidesearch", this::hiddenCompanies);
        api.on("getmemolist", this::memos);
        api.on("updatememo", this::updateMemo);
        api.on("GetNoticeTabListByPage", this::noticeTabs);
        api.on("CompeteSuitable", this::suitable);
        api.on("CompeteAnalysis", this::analysis);
        api.get("activity/*", this::picture);
    }

    /**
     * The work information page's sections (newUnitData), in the data file's order (the page reads them by position:
     * the news carousel, then experience, information, labour law, English, company videos), each with its
     * articles, newest first.
     */
    private JsonObject supply() {
        JsonArray list = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("sections")) {
            JsonObject section = e.getAsJsonObject();
            List<JsonObject> articles = new ArrayList<>();
            for (JsonElement a : home.getAsJsonArray("articles")) {
                if (State.str(a.getAsJsonObject(), "section").equals(State.str(section, "section"))) {
                    articles.add(a.getAsJsonObject());
                }
            }
            articles.sort(Comparator.comparingLong((JsonObject a) -> a.get("dateChangeLast").getAsLong()).reversed());
            JsonArray sub = new JsonArray();
            articles.forEach(sub::add);
            JsonObject unit = new JsonObject();
            unit.addProperty("name", State.str(section, "name"));
            unit.addProperty("web", State.str(section, "web"));
            unit.add("jobSupplySub", sub);
            list.add(unit);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    private JsonArray famous() {
        List<JsonObject> companies = new ArrayList<>(state.catalog.companies.values());
        companies.sort((a, b) -> state.catalog.jobsOf(State.str(b, "companyNo")).size()
                - state.catalog.jobsOf(State.str(a, "companyNo")).size());
        JsonArray out = new JsonArray();
        for (JsonObject c : companies.subList(0, Math.min(6, companies.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("companyLogo", State.str(c, "logo"));
            o.addProperty("companyName", State.str(c, "name"));
            o.addProperty("totalCount", String.valueOf(state.catalog.jobsOf(State.str(c, "companyNo")).size()));
            o.addProperty("companyID", State.str(c, "companyNo"));
            out.add(o);
        }
        return out;
    }

    private JsonObject versions() {
        JsonObject o = new JsonObject();
        o.addProperty("campaignVision", version(home.get("activities")));
        o.addProperty("famousCompanyListVision", version(famous()));
        o.addProperty("supplyVision", version(supply()));
        o.addProperty("topVision", version(home.get("recommends")));
        o.addProperty("trainingVision", "1");
        o.addProperty("usefullyVision", version(home.get("usefully")));
        return o;
    }

    private static String version(JsonElement e) {
        return String.valueOf(1 + Math.floorMod(e.toString().hashCode(), 99999));
    }

    /** The keywords the member searched, most often first (the data file's recommendations when none). */
    private JsonArray hotKeys(V5Call call) {
        JsonObject member = call.member();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject log : state.all(State.LOGS, r -> State.str(r, "kind").equals("search")
                && State.str(r, "talentNo").equals(State.str(member, "talentNo")) && member != null)) {
            counts.merge(State.str(log, "keyword"), 1, Integer::sum);
        }
        List<String> keys = new ArrayList<>(counts.keySet());
        keys.sort((a, b) -> counts.get(b) - counts.get(a));
        if (keys.isEmpty()) home.getAsJsonArray("recommends").forEach(r -> keys.add(State.str(r.getAsJsonObject(), "content")));
        JsonArray out = new JsonArray();
        for (String k : keys) {
            JsonObject o = new JsonObject();
            o.addProperty("keyName", k);
            o.addProperty("type", counts.containsKey(k) ? "2" : "1"); // 2: a keyword search by ext's parameter, 1: a personal search
            o.addProperty("KKLab", false);
            JsonObject ext = new JsonObject();
            ext.addProperty("keyID", k);
            ext.addProperty("parameter", k);
            JsonArray exts = new JsonArray();
            exts.add(ext);
            o.add("ext", exts);
            out.add(o);
        }
        return out;
    }

    private JsonObject personalSearch(V5Call call) {
        Catalog.JobQuery q = new Catalog.JobQuery();
        q.keyword = call.get("keyName");
        q.cities = V5Jobs.codes(call.get("location", "city"));
        q.duties = V5Jobs.codes(call.get("jobCategory", "duty"));
        q.sort = "relevance";
        q.pageSize = 10;
        JsonObject member = call.member();
        JsonArray list = new JsonArray();
        for (JsonObject job : state.catalog.searchJobs(q).items) list.add(Views.jobItem(state, job, member));
        JsonObject out = new JsonObject();
        out.add("recommendlist", list);
        out.addProperty("jobCategory", call.get("jobCategory"));
        out.addProperty("location", call.get("location"));
        out.addProperty("userId", State.str(member, "account"));
        return out;
    }

    /** Activities of the kind asked (0: all); state 1: running today, 2: ended, else all. */
    private JsonObject activities(V5Call call) {
        String today = Resumes.now().substring(0, 10);
        int kind = V5Account.intOf(call.get("kind"));
        int when = V5Account.intOf(call.get("state"));
        String talentNo = call.get("talentNo");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (kind != 0 && Catalog.num(a, "kind") != kind) continue;
            boolean ended = State.str(a, "edate").compareTo(today) < 0;
            boolean running = !ended && State.str(a, "sdate").compareTo(today) <= 0;
            if ((when == 1 && !running) || (when == 2 && !ended)) continue;
            JsonObject o = a.deepCopy();
            o.remove("kind");
            o.remove("action");
            o.remove("picture");
            o.remove("link");
            boolean signed = state.find(SIGNUPS, r -> talentNo.equals(State.str(r, "talentNo"))
                    && State.str(a, "sid").equals(State.str(r, "sid"))) != null;
            JsonArray missions = new JsonArray(); // type 0: a task of the activity, 1: its picture, 2: its link
            missions.add(mission(0, State.str(a, "mission"), State.str(a, "action"), "", signed));
            if (!State.str(a, "picture").isEmpty()) missions.add(mission(1, State.str(a, "title"), "", State.str(a, "picture"), signed));
            if (!State.str(a, "link").isEmpty()) missions.add(mission(2, State.str(a, "title"), "", State.str(a, "link"), signed));
            o.add("mission", missions);
            o.addProperty("has_signup", signed);
            hits.add(o);
        }
        JsonArray list = new JsonArray();
        int size = Math.max(1, V5Account.intOf(call.get("pageSize")));
        Catalog.page(hits, Math.max(1, V5Account.intOf(call.get("page"))), size).items.forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("result", list);
        return out;
    }

    private static JsonObject mission(int type, String title, String action, String url, boolean signed) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("content", title);
        m.addProperty("action", action);
        m.addProperty("url", url);
        m.addProperty("userStatus", signed ? 1 : 0);
        m.addProperty("completeStatus", 0);
        return m;
    }

    /** The picture of an activity at the address the data file gives it: a plain placeholder (a PNG of one colour). */
    private Reply picture(Call call) throws IOException {
        for (JsonElement e : home.getAsJsonArray("activities")) {
            if (!State.str(e.getAsJsonObject(), "picture").endsWith("/" + call.path)) continue;
            BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, 0x64B5F6);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Reply.bytes("image/png", png.toByteArray());
        }
        return Reply.notFound(call);
    }

    private JsonObject signUp(V5Call call) {
        String sid = call.get("sid");
        String talentNo = call.get("talentNo");
        boolean known = false;
        for (JsonElement e : home.getAsJsonArray("activities")) known |= sid.equals(State.str(e.getAsJsonObject(), "sid"));
        boolean ok = known && !talentNo.isEmpty() && state.find(SIGNUPS, r -> talentNo.equals(State.str(r, "talentNo"))
                && sid.equals(State.str(r, "sid"))) == null;
        if (ok) {
            JsonObject s = new JsonObject();
            s.addProperty("sid", sid);
            s.addProperty("talentNo", talentNo);
            state.insert(SIGNUPS, s);
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", ok);
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    private JsonArray matching(String list, String keyword, String field) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        if (k.isEmpty()) return out;
        for (JsonElement e : state.catalog.option(list)) {
            String name = State.str(e.getAsJsonObject(), "name");
            if (!name.toLowerCase(Locale.ROOT).contains(k)) continue;
            JsonObject o = new JsonObject();
            o.addProperty(field, name);
            o.addProperty("no", Catalog.num(e.getAsJsonObject(), "code"));
            out.add(o);
        }
        return out;
    }

    private JsonArray schools(V5Call call) {
        return matching("schools", call.get("keyword"), "keyword");
    }

    /** Districts whose name holds the keyword, with their place. */
    private JsonArray mapKeys(V5Call call) {
        String k = call.get("keyword").trim();
        JsonArray out = new JsonArray();
        if (k.isEmpty()) return out;
        for (JsonElement e : state.catalog.option("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("lat") || !State.str(c, "name").contains(k)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("keyword", State.str(c, "name"));
            o.addProperty("lat", State.str(c, "lat"));
            o.addProperty("lng", State.str(c, "lng"));
            out.add(o);
        }
        return out;
    }

    /** Companies whose name holds the keyword (to hide the resume from). */
    private JsonObject hiddenCompanies(V5Call call) {
        String k = call.get("keyword").trim();
        JsonArray list = new JsonArray();
        for (JsonObject c : state.catalog.companies.values()) {
            if (k.isEmpty() || !State.str(c, "name").contains(k)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("companyId", State.str(c, "companyNo"));
            o.addProperty("companyName", State.str(c, "name"));
            o.addProperty("district", State.str(c, "cityName"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("dataArrayList", list);
        return out;
    }

    /** The member's saved cover letters (coverLetters table), for a job when its name is given. */
    private JsonArray memos(V5Call call) {
        JsonObject member = call.member();
        JsonArray out = new JsonArray();
        for (JsonObject l : state.all("coverLetters", State.where("talentNo", State.str(member, "talentNo")))) {
            JsonObject o = new JsonObject();
            o.addProperty("memoTitle", State.str(l, "title").isEmpty() ? "自薦信" : State.str(l, "title"));
            String content = State.str(l, "content");
            if (call.get("forJob").equals("true") && !call.get("jobName").isEmpty()) {
                content = content.replace("{job}", call.get("jobName"));
            }
            o.addProperty("memoContent", content);
            o.addProperty("memoNo", State.str(l, "id"));
            // whether the member asks to hear when a company reads an application (a member setting, on unless turned off)
            o.addProperty("isReceiveDeliveNotify", !member.has("receiveDeliverNotify") || member.get("receiveDeliverNotify").getAsBoolean());
            out.add(o);
        }
        return out;
    }

    /** A saved cover letter of the member (memoNo) takes the title and content sent. */
    private JsonObject updateMemo(V5Call call) {
        JsonObject member = call.member();
        JsonObject letter = member == null ? null : state.find("coverLetters",
                r -> call.get("memoNo").equals(State.str(r, "id")) && State.str(member, "talentNo").equals(State.str(r, "talentNo")));
        if (letter == null) return V5Member.status("0", "找不到這封自薦信", false);
        if (call.get("memoContent").isBlank()) return V5Member.status("0", "請輸入內容", false);
        letter.addProperty("title", call.get("memoTitle").trim());
        letter.addProperty("content", call.get("memoContent"));
        return V5Member.status("1", "已儲存", true);
    }

    /**
     * The notice tabs: company mails, the notices (notices table: type Act and Sys, activity and system notices, in
     * declareList with their seeded actions, an empty list where none are; other types, job-subscription notices, in
     * subscribeList; a notice without talentNo is everyone's), and whether the application list is filtered.
     */
    private JsonObject noticeTabs(V5Call call) {
        JsonObject member = call.member();
        JsonArray mails = new JsonArray();
        for (JsonObject m : state.all(State.MAILS, r -> State.str(member, "talentNo").equals(State.str(r, "talentNo"))
                && !r.has("deleted"))) {
            JsonObject o = new JsonObject();
            o.addProperty("mailno", State.str(m, "mailno").isEmpty() ? State.str(m, "id") : State.str(m, "mailno"));
            o.addProperty("organ_no", State.str(m, "organNo"));
            o.addProperty("job_no", State.str(m, "jobNo"));
            o.addProperty("date", State.str(m, "date"));
            o.addProperty("tviewed", State.flag(m, "read"));
            mails.add(o);
        }
        JsonArray declared = new JsonArray();
        JsonArray subscribed = new JsonArray();
        for (JsonObject n : state.all(NOTICES, r -> State.str(r, "talentNo").isEmpty()
                || State.str(r, "talentNo").equals(State.str(member, "talentNo")))) {
            JsonObject o = new JsonObject();
            o.addProperty("title", State.str(n, "title"));
            o.addProperty("type", State.str(n, "type"));
            if ("Act".equals(State.str(n, "type")) || "Sys".equals(State.str(n, "type"))) {
                o.addProperty("uniqeID", State.str(n, "id"));
                o.addProperty("content", State.str(n, "content"));
                o.addProperty("time", State.str(n, "time"));
                o.add("actions", n.has("actions") ? n.get("actions").deepCopy() : new JsonArray());
                declared.add(o);
            } else {
                o.addProperty("positionIDs", State.str(n, "positionIDs"));
                o.addProperty("updateTime", State.str(n, "time"));
                o.addProperty("read", State.flag(n, "read"));
                subscribed.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("declareList", declared);
        out.add("subscribeList", subscribed);
        out.add("mailList", mails);
        out.addProperty("deliverListFilterStatus", State.flag(member, "filterOpen"));
        return out;
    }

    private List<JsonObject> applicantsOf(String jobNo) {
        return state.all(State.APPLICATIONS, State.where("jobNo", jobNo));
    }

    /** How the member stands among the job's applicants (by count; the member counts when he applied). */
    private JsonObject suitable(V5Call call) {
        JsonObject member = call.member();
        JsonObject job = state.catalog.job(call.get("positionID"));
        int applicants = applicantsOf(call.get("positionID")).size() + (job == null ? 0 : Catalog.num(job, "applicants"));
        List<JsonObject> resumes = Resumes.of(state, State.str(member, "talentNo"));
        JsonObject result = new JsonObject();
        result.addProperty("statusSuccess", job != null && !resumes.isEmpty());
        result.addProperty("message", job == null ? "職缺已關閉" : resumes.isEmpty() ? "請先建立履歷，才能與其他應徵者比較" : "");
        JsonObject o = new JsonObject();
        o.addProperty("resumeName", resumes.isEmpty() ? "" : State.str(resumes.get(0), "name"));
        o.addProperty("others", String.valueOf(applicants));
        o.addProperty("mySelf", resumes.isEmpty() ? "" : String.valueOf(experienceBucket(resumes.get(0))));
        o.add("result", result);
        o.addProperty("imbolden", applicants < 5 ? "競爭者少，快去應徵" : "競爭者眾，履歷要寫得更完整");
        o.addProperty("style", applicants < 5 ? "low" : "high");
        return o;
    }

    /** The applicants' resumes compared section by section; only work experience is counted (by number of jobs). */
    private JsonObject analysis(V5Call call) {
        JsonObject member = call.member();
        String jobNo = call.get("positionID");
        JsonObject job = state.catalog.job(jobNo);
        Map<Integer, Integer> buckets = new LinkedHashMap<>();
        for (int b = 0; b <= 2; b++) buckets.put(b, 0);
        List<JsonObject> applicants = applicantsOf(jobNo);
        for (JsonObject a : applicants) {
            JsonObject resume = Resumes.find(state, State.str(a, "talentNo"), State.str(a, "resumeGuid"));
            if (resume != null) buckets.merge(experienceBucket(resume), 1, Integer::sum);
        }
        List<JsonObject> mine = Resumes.of(state, State.str(member, "talentNo"));
        int myBucket = mine.isEmpty() ? -1 : experienceBucket(mine.get(0));
        String[] bucketNames = {"無工作經驗", "1 份工作經驗", "2 份以上工作經驗"};
        JsonArray experience = new JsonArray();
        if (!applicants.isEmpty()) {
            for (Map.Entry<Integer, Integer> e : buckets.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("item", bucketNames[e.getKey()]);
                item.addProperty("score", Math.round(100f * e.getValue() / applicants.size()) + "%");
                item.addProperty("position", e.getKey() == myBucket);
                experience.add(item);
            }
        }
        String[] titles = {"工作經驗", "產業", "職務", "學歷", "科系", "薪資", "語文", "證照", "電腦專長"};
        JsonArray sections = new JsonArray();
        for (int k = 0; k < titles.length; k++) {
            JsonObject section = new JsonObject();
            section.addProperty("title", titles[k]);
            section.addProperty("claim", k == 0 ? State.str(job, "requirements") : k == 3 ? State.str(job, "educationName") : "");
            section.add("data", k == 0 ? experience : new JsonArray());
            section.add("language", new JsonArray());
            sections.add(section);
        }
        JsonObject result = new JsonObject();
        result.add("data", sections);
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    /** 0: no job yet, 1: one job, 2: two or more. */
    private static int experienceBucket(JsonObject resume) {
        int n = resume.has("experiences") && resume.get("experiences").isJsonArray() ? resume.getAsJsonArray("experiences").size() : 0;
        return Math.min(n, 2);
    }
}
