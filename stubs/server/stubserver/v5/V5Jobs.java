// Backend stand-in: the old API's job and company actions over the data file: job search (Search with pageSize,
// and the SearchParam forms; hotkeyList, the part-time categories chosen, keeps the jobs that hold one of those hot
// keys' titles; workTime, the shifts picked as params.json's FIND_WK codes, keeps the jobs of those shifts), company
// search (Search without), a job's detail (GetPosition, which the member's
// viewed jobs keep), a company (GetCompany) and its jobs and filters, similar jobs and companies, jobs by number,
// job counts by area and category, the map search (its range in metres), a job's questions, the member's applied and
// collected ids (getstatuslist), the top keywords and the voice search (SpeechSearch: what was said, searched as a
// keyword).
package stubserver.v5;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Catalog;
import stubserver.Data;
import stubserver.Resumes;
import stubserver.State;
import stubserver.Views;

final class V5Jobs {
    static final String VIEWED_JOBS = "viewedJobs";
    private static final int[] ROLE_BITS = {1, 2, 4, 8, 16, 32};

    private final State state;
    private final Catalog catalog;
    /** The part-time categories the recommendation sheet offers (the I18n API's marketing hot keys). */
    private final JsonArray hotkeys = Data.load("i18n.json").getAsJsonObject("marketing").getAsJsonArray("hotkeyList");

    V5Jobs(V5Api api, State state) {
        this.state = state;
        this.catalog = state.catalog;
        api.on("Search", call -> call.pairs.containsKey("pageSize") || call.pairs.containsKey("size")
                || call.pairs.containsKey("workType") ? jobSearch(call) : companySearch(call));
        api.on("GetPosition", this::detail);
        api.on("GetCompany", this::company);
        api.on("GetPositionListByCompany", this::companyJobs);
        api.on("GetItemListByCompany", this::companyFilters);
        api.on("SimilarCompany", this::similarCompanies);
        api.on("job/similar-job", this::similarJobs);
        api.on("getpositionlist", this::jobsByNumber);
        api.on("GetPositionTotalCount", this::totalCounts);
        api.on("MapSearch", this::mapSearch);
        api.on("positionquestion", this::questions);
        api.on("getstatuslist", this::statusList);
        api.on("getKeywords", this::topKeywords);
        api.on("SpeechSearch", this::speech);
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

    private static int num(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The search the pairs describe (SearchData's JSON names, and SearchParam's). */
    Catalog.JobQuery query(V5Call call, JsonObject member) {
        Catalog.JobQuery q = new Catalog.JobQuery();
        q.keyword = call.get("keyword", "combineWord");
        q.cities = codes(call.get("city", "workLoc"));
        q.duties = codes(call.get("duty", "jobCategory"));
        q.trades = codes(call.get("trade"));
        for (int id : codes(call.get("hotkeyList"))) {
            for (JsonElement key : hotkeys) {
                if (key.getAsJsonObject().get("id").getAsInt() == id) q.anyWords.add(State.str(key.getAsJsonObject(), "webtitle"));
            }
        }
        int role = num(call.get("role", "workType", "type"), 0);
        if (role != 0 && role != 23) {
            for (int bit : ROLE_BITS) {
                if ((role & bit) != 0) q.workTypes.add(bit);
            }
        }
        q.workTimes = Catalog.workTimes(codes(call.get("workTime")));
        int salary = num(call.get("salary0", "fStartMoney"), 0);
        if (salary > 0) q.salaryFrom = salary;
        q.education = num(call.get("education"), 0);
        q.experience = call.get("experience").isEmpty() ? -1 : num(call.get("experience"), -1);
        q.excludeCompanies = new ArrayList<>(List.of(call.get("excludeCompany", "nkn").split(",")));
        String talentNo = State.str(member, "talentNo");
        if (member != null && call.get("excludeSend").equals("1")) {
            state.all(State.APPLICATIONS, State.where("talentNo", talentNo)).forEach(a -> q.excludeJobs.add(State.str(a, "jobNo")));
        }
        if (member != null && (call.get("excludeSaw").equals("1") || call.get("excludeSaw").equalsIgnoreCase("true"))) {
            state.all(VIEWED_JOBS, State.where("talentNo", talentNo)).forEach(v -> q.excludeJobs.add(State.str(v, "jobNo")));
        }
        switch (num(call.get("fieldSort"), 0)) {
            case 2: q.sort = "salary"; break;
            case 3: q.sort = "relevance"; break;
            default: q.sort = q.keyword.isEmpty() ? "date" : "relevance";
        }
        q.page = Math.max(1, num(call.get("page", "currentPage", "index"), 1));
        int pageSize = num(call.get("pageSize", "size"), 0);
        q.pageSize = pageSize > 0 ? pageSize : 20; // a SearchParam's size 0: not given
        return q;
    }

    private JsonObject jobSearch(V5Call call) {
        JsonObject member = call.member();
        Catalog.JobQuery q = query(call, member);
        if (!q.keyword.isBlank() && q.page == 1) {
            JsonObject log = new JsonObject();
            log.addProperty("kind", "search");
            log.addProperty("keyword", q.keyword.trim());
            log.addProperty("talentNo", State.str(member, "talentNo"));
            state.insert(State.LOGS, log);
        }
        Catalog.Page page = catalog.searchJobs(q);
        JsonArray list = new JsonArray();
        for (JsonObject job : page.items) list.add(Views.searchItem(state, job));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("totalCount", page.total);
        return out;
    }

    /**
     * The voice search: what was said (message) is searched as a keyword. The answer is of type 1 with the said text as
     * its one key, the search API it supports (param keyword) and the jobs found; nothing said gives no message.
     */
    private JsonObject speech(V5Call call) {
        String said = call.get("message").trim();
        JsonObject out = new JsonObject();
        if (said.isEmpty()) return out;
        Catalog.JobQuery q = new Catalog.JobQuery();
        q.keyword = said;
        q.sort = "relevance";
        Catalog.Page page = catalog.searchJobs(q);
        JsonArray list = new JsonArray();
        for (JsonObject job : page.items) list.add(Views.searchItem(state, job));
        out.addProperty("type", 1);
        out.addProperty("message", page.total == 0 ? "沒有找到「" + said + "」的工作" : "找到 " + page.total + " 個「" + said + "」的工作");
        JsonArray keys = new JsonArray();
        keys.add(said);
        out.add("keys", keys);
        JsonObject keyword = new JsonObject();
        keyword.addProperty("name", "keyword");
        JsonArray params = new JsonArray();
        params.add(keyword);
        JsonObject search = new JsonObject();
        search.addProperty("name", "search");
        search.add("params", params);
        JsonArray apis = new JsonArray();
        apis.add(search);
        out.add("supportedApis", apis);
        out.add("resultList", list);
        return out;
    }

    private JsonObject companyItem(JsonObject c, JsonObject member) {
        String companyNo = State.str(c, "companyNo");
        int jobs = catalog.jobsOf(companyNo).size();
        JsonObject o = new JsonObject();
        o.addProperty("companyId", companyNo);
        o.addProperty("companyLogoURL", State.str(c, "logo"));
        o.addProperty("companyName", State.str(c, "name"));
        o.addProperty("companyTrade", State.str(c, "tradeName"));
        o.addProperty("district", State.str(c, "cityName"));
        o.addProperty("positionCount", String.valueOf(jobs));
        o.addProperty("totalCount", jobs); // the company's jobs (a similar company's count)
        o.addProperty("collected", member != null && state.find(State.COLLECTED_COMPANIES,
                r -> State.str(member, "talentNo").equals(State.str(r, "talentNo"))
                        && companyNo.equals(State.str(r, "companyNo"))) != null);
        // CompanyListData's item
        o.addProperty("corp_id", companyNo);
        o.addProperty("corp_name", State.str(c, "name"));
        o.addProperty("image_url", State.str(c, "logo"));
        o.addProperty("job_number", jobs);
        JsonArray area = new JsonArray();
        area.add(State.str(c, "city")); // codes: the app names them from its option lists
        o.add("area", area);
        JsonArray category = new JsonArray();
        category.add(State.str(c, "trade"));
        o.add("category", category);
        o.addProperty("is_read", member != null && state.find(VIEWED_JOBS, r -> State.str(member, "talentNo")
                .equals(State.str(r, "talentNo")) && companyNo.equals(State.str(r, "companyNo"))) != null);
        return o;
    }

    private JsonObject companySearch(V5Call call) {
        JsonObject member = call.member();
        Catalog.Page page = catalog.searchCompanies(call.get("keyword"), codes(call.get("city")), codes(call.get("trade")),
                codes(call.get("attribute")), Math.max(1, num(call.get("page"), 1)), 20);
        JsonArray list = new JsonArray();
        for (JsonObject c : page.items) list.add(companyItem(c, member));
        JsonObject out = new JsonObject();
        out.addProperty("count", page.total);
        out.add("list", list);
        return out;
    }

    /** A job's detail; a member's look is kept with his viewed jobs. A closed job answers its number only. */
    private JsonObject detail(V5Call call) {
        JsonObject member = call.member();
        JsonObject job = catalog.job(call.get("positionID"));
        if (job == null) {
            JsonObject gone = new JsonObject();
            gone.addProperty("positionID", call.get("positionID"));
            gone.addProperty("isRecruitFlag", false);
            return gone;
        }
        if (member != null) {
            String talentNo = State.str(member, "talentNo");
            synchronized (state) {
                state.delete(VIEWED_JOBS, r -> talentNo.equals(State.str(r, "talentNo"))
                        && State.str(job, "jobNo").equals(State.str(r, "jobNo")));
                JsonObject v = new JsonObject();
                v.addProperty("talentNo", talentNo);
                v.addProperty("jobNo", State.str(job, "jobNo"));
                v.addProperty("companyNo", State.str(job, "companyNo"));
                v.addProperty("time", Resumes.now());
                state.insert(VIEWED_JOBS, v);
            }
        }
        return Views.jobDetail(state, job, member);
    }

    private JsonObject company(V5Call call) {
        JsonObject member = call.member();
        JsonObject c = catalog.company(call.get("companyID"));
        JsonObject o = new JsonObject();
        if (c == null) return o;
        String companyNo = State.str(c, "companyNo");
        o.addProperty("CompanyName", State.str(c, "name"));
        o.addProperty("Brief", State.str(c, "intro"));
        o.addProperty("BriefHtml", "<p>" + State.str(c, "intro") + "</p>");
        o.addProperty("Address", State.str(c, "address"));
        o.addProperty("Tel", State.str(c, "phone"));
        o.addProperty("Trade", State.str(c, "tradeName"));
        o.addProperty("Capital", State.str(c, "capital"));
        o.addProperty("Staff", State.str(c, "employees") + "人");
        o.addProperty("Web", State.str(c, "website"));
        o.addProperty("CompanyLogo", State.str(c, "logo"));
        o.addProperty("PositionCount", catalog.jobsOf(companyNo).size());
        o.addProperty("IsCollect", companyItem(c, member).get("collected").getAsBoolean());
        List<JsonObject> jobs = catalog.jobsOf(companyNo);
        if (!jobs.isEmpty()) {
            o.addProperty("Xpoint", String.valueOf(jobs.get(0).get("lat")));
            o.addProperty("Ypoint", String.valueOf(jobs.get(0).get("lng")));
        }
        o.addProperty("shareTitle", State.str(c, "name"));
        o.addProperty("shareContent", State.str(c, "intro"));
        o.addProperty("shareLink", "https://www.jobbank.example/corp/" + companyNo);
        return o;
    }

    /** A company's jobs (JobData items), 1000 a page: the app reads a full page as "more may follow". */
    private JsonArray companyJobs(V5Call call) {
        Catalog.JobQuery q = new Catalog.JobQuery();
        q.companyNo = call.get("companyID");
        q.cities = menuCodes(call.get("districtMenuList", "city"));
        q.duties = menuCodes(call.get("dutyMenuList", "duty"));
        q.page = Math.max(1, num(call.get("page"), 1));
        q.pageSize = 1000;
        Catalog.Page page = catalog.searchJobs(q);
        JsonObject member = call.member();
        JsonArray list = new JsonArray();
        for (JsonObject job : page.items) list.add(Views.jobItem(state, job, member));
        return list;
    }

    /** The districts and job categories of a company's jobs, each a menu entry {no, des, key}. */
    private JsonObject companyFilters(V5Call call) {
        Map<Integer, String> districts = new LinkedHashMap<>();
        Map<Integer, String> duties = new LinkedHashMap<>();
        for (JsonObject job : catalog.jobsOf(call.get("companyID"))) {
            districts.put(Catalog.num(job, "city"), State.str(job, "cityName"));
            for (JsonElement d : job.getAsJsonArray("duties")) duties.put(d.getAsInt(), Views.optionName(state, "duties", d.getAsInt()));
        }
        JsonObject out = new JsonObject();
        out.add("districtMenuList", menu(districts));
        out.add("dutyMenuList", menu(duties));
        return out;
    }

    /** The codes of chosen menu entries: the app sends them as JSON menu entries ({no, des, key}; 0 is "no preference"), or as codes. */
    private static List<Integer> menuCodes(String chosen) {
        if (!chosen.trim().startsWith("[")) return codes(chosen);
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(chosen).getAsJsonArray()) {
            int no = Catalog.num(e.getAsJsonObject(), "no");
            if (no != 0) out.add(no);
        }
        return out;
    }

    private static JsonArray menu(Map<Integer, String> entries) {
        JsonArray out = new JsonArray();
        entries.forEach((no, name) -> {
            JsonObject o = new JsonObject();
            o.addProperty("no", no);
            o.addProperty("des", name);
            o.addProperty("key", String.valueOf(no));
            out.add(o);
        });
        return out;
    }

    /** Companies of the same industry (same top level), the given one left out. */
    private JsonArray similarCompanies(V5Call call) {
        JsonObject member = call.member();
        JsonObject c = catalog.company(call.get("companyID"));
        JsonArray out = new JsonArray();
        if (c == null) return out;
        int trade = Catalog.num(c, "trade");
        for (JsonObject other : catalog.companies.values()) {
            if (other == c) continue;
            int t = Catalog.num(other, "trade");
            if (t / 100000 == trade / 100000) out.add(companyItem(other, member));
        }
        return out;
    }

    /** Jobs sharing a category with the given one, open ones first by date; applied ones left out if asked. */
    private JsonObject similarJobs(V5Call call) {
        JsonObject member = call.member();
        JsonObject job = catalog.job(call.get("positionID"));
        JsonArray list = new JsonArray();
        if (job != null) {
            Catalog.JobQuery q = new Catalog.JobQuery();
            for (JsonElement d : job.getAsJsonArray("duties")) q.duties.add(d.getAsInt());
            q.excludeJobs.add(State.str(job, "jobNo"));
            if (member != null && call.get("isApplied").equals("true")) {
                state.all(State.APPLICATIONS, State.where("talentNo", State.str(member, "talentNo")))
                        .forEach(a -> q.excludeJobs.add(State.str(a, "jobNo")));
            }
            q.pageSize = 10;
            for (JsonObject j : catalog.searchJobs(q).items) {
                JsonObject item = Views.jobItem(state, j, member);
                item.addProperty("job_id", State.str(j, "jobNo"));
                item.addProperty("job_name", State.str(j, "title"));
                item.addProperty("corp_name", item.get("companyName").getAsString());
                item.addProperty("area", State.str(j, "cityName"));
                item.addProperty("salary", Views.salary(j));
                // the kind of likeness: the first job category the two jobs share (else the job's first)
                JsonArray duties = j.getAsJsonArray("duties");
                int shared = duties.size() > 0 ? duties.get(0).getAsInt() : 0;
                for (JsonElement d : duties) {
                    if (q.duties.contains(d.getAsInt())) {
                        shared = d.getAsInt();
                        break;
                    }
                }
                item.addProperty("type", Views.optionName(state, "duties", shared));
                list.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("similar_job_list", list);
        return out;
    }

    private JsonArray jobsByNumber(V5Call call) {
        JsonObject member = call.member();
        JsonArray out = new JsonArray();
        for (String no : call.get("positionIDs").split(",")) {
            JsonObject job = catalog.job(no.trim());
            if (job != null) out.add(Views.jobItem(state, job, member));
        }
        return out;
    }

    /** Open jobs per area and per job category (three levels: group, row, the category itself). */
    private JsonObject totalCounts(V5Call call) {
        Catalog.JobQuery base = new Catalog.JobQuery();
        base.cities = codes(call.get("city"));
        base.duties = codes(call.get("duty"));
        int role = num(call.get("role"), 0);
        for (int bit : ROLE_BITS) {
            if (role != 0 && role != 23 && (role & bit) != 0) base.workTypes.add(bit);
        }
        base.pageSize = 100000;
        List<JsonObject> jobs = catalog.searchJobs(base).items;
        JsonArray areas = new JsonArray();
        for (JsonElement e : catalog.option("cities")) {
            JsonObject city = e.getAsJsonObject();
            if (Catalog.num(city, "parent") != 0) continue;
            int code = Catalog.num(city, "code");
            List<String> children = new ArrayList<>();
            for (JsonElement x : catalog.option("cities")) {
                if (Catalog.num(x.getAsJsonObject(), "parent") == code) children.add(State.str(x.getAsJsonObject(), "code"));
            }
            JsonObject a = new JsonObject();
            a.addProperty("codeno", String.valueOf(code));
            a.addProperty("childcodes", String.join(",", children));
            a.addProperty("count", (int) jobs.stream().filter(j -> catalog.within(Catalog.num(j, "city"), List.of(code))).count());
            areas.add(a);
        }
        JsonArray level1 = new JsonArray();
        JsonArray level2 = new JsonArray();
        JsonArray level3 = new JsonArray();
        for (JsonElement e : catalog.option("duties")) {
            JsonObject duty = e.getAsJsonObject();
            int code = Catalog.num(duty, "code");
            JsonObject p = new JsonObject();
            p.addProperty("codeno", String.valueOf(code));
            p.addProperty("codename", State.str(duty, "name"));
            p.addProperty("count", (int) jobs.stream().filter(j -> {
                for (JsonElement d : j.getAsJsonArray("duties")) {
                    if (catalog.within(d.getAsInt(), List.of(code))) return true;
                }
                return false;
            }).count());
            // the quick-search wizard's three levels over the data file's two, as the category picker shows them
            // (V5Options): a group (position1) holds a row of its own (position2) that holds the categories
            // (position3); rows and categories under the codes asked (duty), all when none is
            int parent = Catalog.num(duty, "parent");
            if (parent == 0) {
                level1.add(p);
                if (base.duties.isEmpty() || base.duties.contains(code)) level2.add(p);
            } else if (base.duties.isEmpty() || base.duties.contains(parent)) {
                level3.add(p);
            }
        }
        JsonObject out = new JsonObject();
        out.add("area", areas);
        out.add("position1", level1);
        out.add("position2", level2);
        out.add("position3", level3);
        return out;
    }

    /** Jobs within range metres (default 5 km) of lat/lng, nearest first, matching the other conditions given. */
    private JsonArray mapSearch(V5Call call) {
        JsonObject member = call.member();
        double lat = Double.parseDouble(call.get("lat").isEmpty() ? "0" : call.get("lat"));
        double lng = Double.parseDouble(call.get("lng").isEmpty() ? "0" : call.get("lng"));
        double range = call.get("range").isEmpty() ? 5 : Double.parseDouble(call.get("range")) / 1000;
        Catalog.JobQuery q = new Catalog.JobQuery();
        q.keyword = call.get("keyword");
        q.duties = codes(call.get("duty"));
        q.trades = codes(call.get("trade"));
        int role = num(call.get("jobType"), 0);
        for (int bit : ROLE_BITS) {
            if (role != 0 && (role & bit) != 0) q.workTypes.add(bit);
        }
        JsonObject resume = Resumes.find(state, State.str(member, "talentNo"), call.get("resumeGuid"));
        if (resume != null && Resumes.sections(resume).has("conditions")) {
            JsonObject cond = Resumes.sections(resume).getAsJsonObject("conditions");
            q.duties = codes(State.str(cond, "duty"));
        }
        q.pageSize = 100000;
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject job : catalog.searchJobs(q).items) {
            if (km(lat, lng, job) <= range) near.add(job);
        }
        near.sort((a, b) -> Double.compare(km(lat, lng, a), km(lat, lng, b)));
        JsonArray out = new JsonArray();
        for (JsonObject job : near) out.add(Views.jobItem(state, job, member));
        return out;
    }

    static double km(double lat, double lng, JsonObject job) {
        double jl = job.get("lat").getAsDouble();
        double jg = job.get("lng").getAsDouble();
        double dLat = Math.toRadians(jl - lat);
        double dLng = Math.toRadians(jg - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(jl)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The questions an employer asks with applications (the job's "quiz" in the data file). */
    private JsonArray questions(V5Call call) {
        JsonObject job = catalog.job(call.get("positionID"));
        JsonArray out = new JsonArray();
        if (job == null || !job.has("quiz")) return out;
        for (JsonElement q : job.getAsJsonArray("quiz")) out.add(q);
        return out;
    }

    /** The numbers of the jobs the member applied to and collected, and of the companies he collected. */
    private JsonObject statusList(V5Call call) {
        JsonObject member = call.member();
        JsonObject out = new JsonObject();
        out.addProperty("status", member != null);
        out.addProperty("message", member == null ? "請先登入" : "success");
        String talentNo = State.str(member, "talentNo");
        out.add("jobDeliverList", ids(State.APPLICATIONS, talentNo, "jobNo"));
        out.add("jobCollectionList", ids(State.COLLECTED_JOBS, talentNo, "jobNo"));
        out.add("companyCollectionList", ids(State.COLLECTED_COMPANIES, talentNo, "companyNo"));
        return out;
    }

    private JsonArray ids(String table, String talentNo, String field) {
        JsonArray out = new JsonArray();
        for (JsonObject r : state.all(table, State.where("talentNo", talentNo))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(State.str(r, field), 0));
            out.add(o);
        }
        return out;
    }

    /** A top keyword: its text and the search it stands for. */
    private static JsonObject topKey(String text, String param) {
        JsonObject p = new JsonObject();
        p.addProperty("name", param);
        p.addProperty("value", text);
        JsonArray params = new JsonArray();
        params.add(p);
        JsonObject k = new JsonObject();
        k.addProperty("msg", text);
        k.addProperty("imageURL", "");
        k.add("params", params);
        return k;
    }

    /** The keywords searched most (from the searches the logs hold), else the job categories with most jobs. */
    private JsonObject topKeywords(V5Call call) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject log : state.all(State.LOGS, r -> !State.str(r, "keyword").isEmpty())) {
            counts.merge(State.str(log, "keyword"), 1, Integer::sum);
        }
        List<String> top = new ArrayList<>(counts.keySet());
        top.sort((a, b) -> counts.get(b) - counts.get(a));
        if (top.isEmpty()) {
            for (JsonObject job : catalog.jobs.values()) {
                for (JsonElement s : job.getAsJsonArray("skills")) {
                    if (!top.contains(s.getAsString())) top.add(s.getAsString());
                }
            }
        }
        JsonArray job = new JsonArray();
        top.stream().limit(10).forEach(word -> job.add(topKey(word, "keyword")));
        JsonArray parttime = new JsonArray();
        for (JsonObject j : catalog.jobs.values()) {
            if (Catalog.num(j, "workType") == 2 && parttime.size() < 10) parttime.add(topKey(State.str(j, "title"), "keyword"));
        }
        JsonArray company = new JsonArray();
        catalog.companies.values().stream().limit(10).forEach(c -> company.add(topKey(State.str(c, "name"), "keyword")));
        JsonObject result = new JsonObject();
        result.add("job", job);
        result.add("parttime", parttime);
        result.add("company", company);
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }
}
