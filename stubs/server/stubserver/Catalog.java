// Backend stand-in: the jobs and companies of the data file (data/catalog.json), and the search over them that each
// backend's job and company lists use: filter by the conditions a request gives, sort, and cut one page.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public final class Catalog {
    public final Map<String, JsonObject> companies = new LinkedHashMap<>();
    public final Map<String, JsonObject> jobs = new LinkedHashMap<>();
    /** The option lists of the data file (cities, duties, trades, ...), by name. */
    public final JsonObject options;
    /** Each code of the two-level lists (cities, duties, trades) to its parent (0 at the top). */
    private final Map<Integer, Integer> parents = new java.util.HashMap<>();

    private Catalog(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            companies.put(State.str(c, "companyNo"), c);
        }
        for (JsonElement e : data.getAsJsonArray("jobs")) {
            JsonObject j = e.getAsJsonObject();
            jobs.put(State.str(j, "jobNo"), j);
        }
        options = data.getAsJsonObject("options");
        for (String list : new String[]{"cities", "duties", "trades"}) {
            for (JsonElement e : options.getAsJsonArray(list)) {
                parents.put(num(e.getAsJsonObject(), "code"), num(e.getAsJsonObject(), "parent"));
            }
        }
    }

    /** The option list of this name (empty when the data file has none). */
    public JsonArray option(String name) {
        return options.has(name) ? options.getAsJsonArray(name) : new JsonArray();
    }

    /** The names of the work shifts of these codes, as the app offers them (data/params.json's FIND_WK). */
    public static List<String> workTimes(List<Integer> codes) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : Data.load("params.json").getAsJsonArray("ParamEmp.json")) {
            JsonObject p = e.getAsJsonObject();
            if (State.str(p, "t").equals("FIND_WK") && codes.contains(num(p, "k"))) out.add(State.str(p, "v"));
        }
        return out;
    }

    /** True when code is one of the asked codes or lies under one of them. */
    public boolean within(int code, List<Integer> asked) {
        for (int a : asked) {
            if (code == a || parents.getOrDefault(code, 0) == a) return true;
        }
        return false;
    }

    static Catalog load() {
        return new Catalog(Data.load("catalog.json"));
    }

    public JsonObject job(String jobNo) {
        return jobNo == null ? null : jobs.get(jobNo);
    }

    public JsonObject company(String companyNo) {
        return companyNo == null ? null : companies.get(companyNo);
    }

    /** The company that posts a job. */
    public JsonObject companyOf(JsonObject job) {
        return company(State.str(job, "companyNo"));
    }

    public List<JsonObject> jobsOf(String companyNo) {
        return filter(jobs.values(), State.where("companyNo", companyNo));
    }

    /** What a job search asks: each condition left null or empty is not applied. */
    public static final class JobQuery {
        public String keyword;
        /** City or district codes; a job matches when its district is one of them or lies in one. */
        public List<Integer> cities = new ArrayList<>();
        /** Job category codes (either level), matched against the job's duties. */
        public List<Integer> duties = new ArrayList<>();
        /** Industry codes (either level), matched against the company's trade. */
        public List<Integer> trades = new ArrayList<>();
        /** Words of which a job holds at least one, as a keyword (the part-time categories chosen: their hot keys' titles). */
        public List<String> anyWords = new ArrayList<>();
        /** Work types (1 full time, 2 part time, ...), any of. */
        public List<Integer> workTypes = new ArrayList<>();
        /** Work shifts by name (日班, 晚班, ...), any of. */
        public List<String> workTimes = new ArrayList<>();
        /** Lowest acceptable salary: a job matches when its highest salary reaches it. */
        public Integer salaryFrom;
        public String companyNo;
        /** Jobs left out (applied to, already seen, ...). */
        public java.util.Set<String> excludeJobs = new java.util.HashSet<>();
        /** Companies left out (by number or a word of their name). */
        public List<String> excludeCompanies = new ArrayList<>();
        /** The seeker's education (option code; 0: not asked) and years of experience (-1: not asked): jobs that ask
         *  no more. */
        public int education;
        public int experience = -1;
        /** "date" (newest first, the default), "salary" (highest first) or "relevance". */
        public String sort = "date";
        public int page = 1;
        public int pageSize = 20;
    }

    public static final class Page {
        public final int total;
        public final List<JsonObject> items;

        Page(int total, List<JsonObject> items) {
            this.total = total;
            this.items = items;
        }
    }

    public Page searchJobs(JobQuery q) {
        List<JsonObject> hits = filter(jobs.values(), job -> matches(job, q));
        Comparator<JsonObject> order;
        if ("salary".equals(q.sort)) {
            order = Comparator.comparingInt((JsonObject j) -> num(j, "salaryMax")).reversed();
        } else if ("relevance".equals(q.sort) && q.keyword != null && !q.keyword.isEmpty()) {
            order = Comparator.comparingInt((JsonObject j) -> relevance(j, q.keyword)).reversed();
        } else {
            order = Comparator.comparing((JsonObject j) -> State.str(j, "posted")).reversed();
        }
        hits.sort(order.thenComparing(j -> State.str(j, "jobNo")));
        return page(hits, q.page, q.pageSize);
    }

    private boolean matches(JsonObject job, JobQuery q) {
        JsonObject company = companyOf(job);
        if (q.keyword != null && !q.keyword.isBlank() && relevance(job, q.keyword) == 0) return false;
        if (!q.anyWords.isEmpty() && q.anyWords.stream().noneMatch(word -> relevance(job, word) > 0)) return false;
        if (!q.cities.isEmpty() && !within(num(job, "city"), q.cities)) return false;
        if (!q.duties.isEmpty() && !anyWithin(job.getAsJsonArray("duties"), q.duties)) return false;
        if (!q.trades.isEmpty() && !within(num(company, "trade"), q.trades)) return false;
        if (!q.workTypes.isEmpty() && !q.workTypes.contains(num(job, "workType"))) return false;
        if (!q.workTimes.isEmpty() && !q.workTimes.contains(State.str(job, "workTime"))) return false;
        if (q.salaryFrom != null && num(job, "salaryMax") < q.salaryFrom) return false;
        if (q.excludeJobs.contains(State.str(job, "jobNo"))) return false;
        for (String c : q.excludeCompanies) {
            if (!c.isBlank() && (c.equals(State.str(job, "companyNo")) || State.str(company, "name").contains(c))) return false;
        }
        if (q.education > 0 && num(job, "education") > q.education) return false;
        if (q.experience >= 0 && num(job, "experience") > q.experience) return false;
        return q.companyNo == null || q.companyNo.isEmpty() || q.companyNo.equals(State.str(job, "companyNo"));
    }

    /** How many of the keyword's words the job's title, company, skills and description hold (title counts 3). */
    public int relevance(JsonObject job, String keyword) {
        String title = State.str(job, "title").toLowerCase(Locale.ROOT);
        String rest = (State.str(companyOf(job), "name") + " " + State.str(job, "description") + " "
                + job.getAsJsonArray("skills")).toLowerCase(Locale.ROOT);
        int score = 0;
        for (String word : keyword.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (word.isEmpty()) continue;
            if (title.contains(word)) score += 3;
            else if (rest.contains(word)) score += 1;
        }
        return score;
    }

    /** Companies whose name, trade or introduction holds the keyword, in a city, industry and nature (attribute) if given. */
    public Page searchCompanies(String keyword, List<Integer> cities, List<Integer> trades, List<Integer> natures, int page,
                                int pageSize) {
        String k = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT).trim();
        List<JsonObject> hits = filter(companies.values(), c ->
                (k.isEmpty() || (State.str(c, "name") + " " + State.str(c, "tradeName") + " " + State.str(c, "intro"))
                        .toLowerCase(Locale.ROOT).contains(k))
                        && (cities.isEmpty() || within(num(c, "city"), cities))
                        && (trades.isEmpty() || within(num(c, "trade"), trades))
                        && (natures.isEmpty() || natures.contains(num(c, "attribute"))));
        return page(hits, page, pageSize);
    }

    public static Page page(List<JsonObject> all, int page, int pageSize) {
        int size = Math.max(1, pageSize);
        int from = Math.max(0, (Math.max(1, page) - 1) * size);
        List<JsonObject> items = from >= all.size() ? new ArrayList<>()
                : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        return new Page(all.size(), items);
    }

    public static List<JsonObject> filter(Collection<JsonObject> from, Predicate<JsonObject> match) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : from) {
            if (match.test(o)) out.add(o);
        }
        return out;
    }

    private boolean anyWithin(JsonArray codes, List<Integer> asked) {
        if (codes == null) return false;
        for (JsonElement c : codes) {
            if (within(c.getAsInt(), asked)) return true;
        }
        return false;
    }

    public static int num(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
