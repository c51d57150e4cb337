// Backend stand-in: how the backends show the data file's jobs and companies in their answers (the field names of
// the app's JobData and JobListData items, JobDetailData and company classes), shared by the V5 and V6 backends.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Views {
    private Views() {
    }

    public static String salary(JsonObject job) {
        if (Catalog.num(job, "salaryType") == 1) return State.str(job, "salaryTypeName");
        return State.str(job, "salaryTypeName") + " " + Catalog.num(job, "salaryMin") + "~" + Catalog.num(job, "salaryMax")
                + "元";
    }

    /** A job as a list item, under the names of both JobData and JobListData's items; member may be null. */
    public static JsonObject jobItem(State state, JsonObject job, JsonObject member) {
        JsonObject company = state.catalog.companyOf(job);
        String jobNo = State.str(job, "jobNo");
        String talentNo = State.str(member, "talentNo");
        JsonObject o = new JsonObject();
        o.addProperty("positionID", jobNo);
        o.addProperty("position", State.str(job, "title"));
        o.addProperty("companyID", State.str(job, "companyNo"));
        o.addProperty("companyName", State.str(company, "name"));
        o.addProperty("companyLogo", State.str(company, "logo"));
        o.addProperty("companyTradeID", State.str(company, "trade"));
        o.addProperty("district", State.str(job, "cityName"));
        o.addProperty("salary", salary(job));
        o.addProperty("experience", Catalog.num(job, "experience") == 0 ? "經驗不拘" : Catalog.num(job, "experience") + "年以上");
        o.addProperty("matter", State.str(job, "description"));
        o.addProperty("postTime", State.str(job, "posted"));
        o.addProperty("role", Catalog.num(job, "workType"));
        o.addProperty("positionViews", Catalog.num(job, "applicants") * 7);
        o.addProperty("collected", member != null && state.find(State.COLLECTED_JOBS,
                r -> talentNo.equals(State.str(r, "talentNo")) && jobNo.equals(State.str(r, "jobNo"))) != null);
        o.addProperty("deliver", member != null && state.find(State.APPLICATIONS,
                r -> talentNo.equals(State.str(r, "talentNo")) && jobNo.equals(State.str(r, "jobNo"))) != null);
        o.addProperty("jobValid", true);
        o.addProperty("companyValid", true);
        o.addProperty("xPoint", String.valueOf(job.get("lat")));
        o.addProperty("yPoint", String.valueOf(job.get("lng")));
        // JobListData's item
        o.addProperty("job_id", jobNo);
        o.addProperty("job_name", State.str(job, "title"));
        o.addProperty("corp_id", State.str(job, "companyNo"));
        o.addProperty("corp_name", State.str(company, "name"));
        o.addProperty("image_url", State.str(company, "logo"));
        o.addProperty("intro", State.str(job, "description"));
        o.addProperty("date", State.str(job, "posted"));
        o.addProperty("workcity", State.str(job, "cityName"));
        o.addProperty("isRecruitFlag", true);
        JsonObject views = new JsonObject();
        views.addProperty("positionView", Catalog.num(job, "applicants") * 7);
        o.add("apply_number", views);
        JsonArray icons = new JsonArray();
        for (JsonElement b : job.has("benefits") ? job.getAsJsonArray("benefits") : new JsonArray()) {
            JsonObject icon = new JsonObject();
            icon.addProperty("style", "benefit");
            icon.addProperty("title", b.getAsString());
            icons.add(icon);
        }
        o.add("icon", icons);
        return o;
    }

    /** A job as a search result item (JobListData.Data, which the app turns into JobData). */
    public static JsonObject searchItem(State state, JsonObject job) {
        JsonObject company = state.catalog.companyOf(job);
        JsonObject o = new JsonObject();
        o.addProperty("job_id", State.str(job, "jobNo"));
        o.addProperty("job_name", State.str(job, "title"));
        o.addProperty("corp_id", State.str(job, "companyNo"));
        o.addProperty("corp_name", State.str(company, "name"));
        o.addProperty("image_url", State.str(company, "logo"));
        o.addProperty("companyTradeID", State.str(company, "trade"));
        o.addProperty("salary", salary(job));
        o.addProperty("intro", State.str(job, "description"));
        o.addProperty("date", State.str(job, "posted"));
        o.addProperty("workcity", State.str(job, "cityName"));
        o.addProperty("experience", Catalog.num(job, "experience") == 0 ? "經驗不拘" : Catalog.num(job, "experience") + "年以上");
        o.addProperty("role", Catalog.num(job, "workType"));
        JsonObject views = new JsonObject(); // the app reads both on every item
        views.addProperty("positionView", Catalog.num(job, "applicants") * 7);
        o.add("apply_number", views);
        o.add("icon", new JsonArray());
        return o;
    }

    /** A job's detail (JobDetailData); member may be null. */
    public static JsonObject jobDetail(State state, JsonObject job, JsonObject member) {
        JsonObject company = state.catalog.companyOf(job);
        JsonObject item = jobItem(state, job, member);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"positionID", "position", "companyID", "companyName", "district", "salary", "matter"}) {
            o.add(f, item.get(f));
        }
        o.addProperty("contactAddress", State.str(company, "address"));
        o.addProperty("workAddress", State.str(job, "address"));
        o.addProperty("tel", State.str(company, "phone"));
        o.addProperty("email", "");
        o.addProperty("shareTitle", State.str(job, "title") + "｜" + State.str(company, "name"));
        o.addProperty("shareContent", State.str(job, "description"));
        o.addProperty("shareLink", "https://www.jobbank.example/job/" + State.str(job, "jobNo"));
        o.addProperty("xpoint", String.valueOf(job.get("lat")));
        o.addProperty("ypoint", String.valueOf(job.get("lng")));
        o.addProperty("tType", State.str(company, "tradeName"));
        StringBuilder dutyNames = new StringBuilder();
        JsonArray duties = new JsonArray();
        for (JsonElement d : job.getAsJsonArray("duties")) {
            String name = optionName(state, "duties", d.getAsInt());
            if (dutyNames.length() > 0) dutyNames.append("、");
            dutyNames.append(name);
            JsonObject duty = new JsonObject();
            duty.addProperty("dutyNo", d.getAsInt());
            duty.addProperty("dutyName", name);
            duties.add(duty);
        }
        o.addProperty("dutys", dutyNames.toString());
        o.add("dutyArrayList", duties);
        o.addProperty("isCollect", item.get("collected").getAsBoolean());
        o.addProperty("isDeliverFolder", member != null && state.find("deliverFolder",
                r -> State.str(member, "talentNo").equals(State.str(r, "talentNo"))
                        && State.str(job, "jobNo").equals(State.str(r, "jobNo"))) != null);
        o.addProperty("isRecruitFlag", true);
        // 1: the job takes applications together with its similar jobs (the data file's multiApply)
        o.addProperty("isMultiApply", Catalog.num(job, "multiApply"));
        o.addProperty("companyBlock", 0);
        o.addProperty("positionBlock", false);
        for (String f : new String[]{"requirements", "workTime", "vacation", "educationName", "headcount",
                "skills", "benefits"}) {
            o.add(f, job.get(f));
        }
        return o;
    }

    public static String optionName(State state, String list, int code) {
        for (JsonElement e : state.catalog.option(list)) {
            if (Catalog.num(e.getAsJsonObject(), "code") == code) return State.str(e.getAsJsonObject(), "name");
        }
        return "";
    }
}
