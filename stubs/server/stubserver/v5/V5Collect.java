// Backend stand-in: the V5 and old-API collection actions: the member's folders of jobs and of companies
// (getcollectfolder, editcollectfolder with type addjob/addcorp or 1/2, renamecollectfolder, deletecollectfolder,
// movecollectfolder), saving or dropping jobs and companies (Collect, DelCollect, addcollectcorps,
// delcollectcorps), the collected jobs and companies of a folder (GetCollectListByPage, GetCollectCorpsByPage) and
// the subscription to a company's new jobs (newpositionset). Folder 0 is the default folder of each kind. Tables
// folders, collectedJobs, collectedCompanies.
package stubserver.v5;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

import stubserver.State;

final class V5Collect {
    static final String DEFAULT_FOLDER = "我的收藏";
    static final int FOLDER_MAX = 10;

    private final State state;

    V5Collect(V5Api api, State state) {
        this.state = state;
        api.on("getcollectfolder", call -> withMember(call, this::folders));
        api.on("editcollectfolder", call -> withMember(call, m -> addFolder(m, call)));
        api.on("renamecollectfolder", call -> withMember(call, m -> renameFolder(m, call)));
        api.on("deletecollectfolder", call -> withMember(call, m -> deleteFolder(m, call)));
        api.on("movecollectfolder", call -> withMember(call, m -> move(m, call)));
        api.on("Collect", call -> withMember(call, m -> collectJobs(m, call)));
        api.on("DelCollect", call -> withMember(call, m -> dropJob(m, call)));
        api.on("addcollectcorps", call -> withMember(call, m -> collectCompany(m, call)));
        api.on("delcollectcorps", call -> withMember(call, m -> dropCompany(m, call)));
        api.on("GetCollectListByPage", call -> withMember(call, m -> collectedJobs(m, call)));
        api.on("GetCollectCorpsByPage", call -> withMember(call, m -> collectedCompanies(m, call)));
        api.on("newpositionset", call -> withMember(call, m -> subscribe(m, call)));
    }

    /** type: "addcorp" or 2 for companies, else jobs. */
    private static String kind(V5Call call) {
        String t = call.get("type");
        return t.equalsIgnoreCase("addcorp") || t.equals("2") ? "corp" : "job";
    }

    interface MemberAction {
        Object answer(JsonObject member) throws Exception;
    }

    private static Object withMember(V5Call call, MemberAction action) throws Exception {
        JsonObject member = call.member();
        if (member == null) return result(false, "請先登入");
        synchronized (call.state) {
            return action.answer(member);
        }
    }

    static JsonObject result(boolean ok, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty("message", message);
        return o;
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    private JsonArray folderList(String talentNo, String kind) {
        String table = kind.equals("job") ? State.COLLECTED_JOBS : State.COLLECTED_COMPANIES;
        JsonArray out = new JsonArray();
        out.add(folder(0, DEFAULT_FOLDER, count(table, talentNo, "0")));
        for (JsonObject f : state.all(State.FOLDERS, r -> talentNo.equals(State.str(r, "talentNo"))
                && kind.equals(State.str(r, "kind")))) {
            out.add(folder(f.get("id").getAsInt(), State.str(f, "name"), count(table, talentNo, State.str(f, "id"))));
        }
        return out;
    }

    private int count(String table, String talentNo, String folderId) {
        return state.all(table, r -> talentNo.equals(State.str(r, "talentNo")) && folderId.equals(State.str(r, "folderId")))
                .size();
    }

    private static JsonObject folder(int id, String name, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("folderID", id);
        o.addProperty("folderName", name);
        o.addProperty("totalCount", count);
        return o;
    }

    private JsonObject folders(JsonObject member) {
        String talentNo = State.str(member, "talentNo");
        JsonObject out = result(true, "success");
        out.add("jobList", folderList(talentNo, "job"));
        out.add("corpList", folderList(talentNo, "corp"));
        return out;
    }

    private JsonObject addFolder(JsonObject member, V5Call call) {
        String talentNo = State.str(member, "talentNo");
        String kind = kind(call);
        String name = call.get("folderName").trim();
        JsonObject out = new JsonObject();
        String problem = null;
        if (name.isEmpty()) problem = "請輸入資料夾名稱";
        else if (name.equals(DEFAULT_FOLDER) || state.find(State.FOLDERS, r -> talentNo.equals(State.str(r, "talentNo"))
                && kind.equals(State.str(r, "kind")) && name.equals(State.str(r, "name"))) != null) {
            problem = "資料夾名稱重複";
        } else if (state.all(State.FOLDERS, r -> talentNo.equals(State.str(r, "talentNo"))
                && kind.equals(State.str(r, "kind"))).size() >= FOLDER_MAX) {
            problem = "資料夾最多 " + FOLDER_MAX + " 個";
        }
        if (problem != null) {
            out.addProperty("status", false);
            out.addProperty("message", problem);
            return out;
        }
        JsonObject f = new JsonObject();
        f.addProperty("talentNo", talentNo);
        f.addProperty("kind", kind);
        f.addProperty("name", name);
        state.insert(State.FOLDERS, f);
        out.addProperty("folderID", f.get("id").getAsInt());
        out.addProperty("folderName", name);
        out.addProperty("message", "已新增資料夾");
        out.addProperty("status", true);
        return out;
    }

    private JsonObject ownFolder(String talentNo, String id) {
        return state.find(State.FOLDERS, r -> talentNo.equals(State.str(r, "talentNo")) && id.equals(State.str(r, "id")));
    }

    private JsonObject renameFolder(JsonObject member, V5Call call) {
        JsonObject f = ownFolder(State.str(member, "talentNo"), call.get("folderID", "folderId"));
        String name = call.get("folderName").trim();
        if (f == null) return result(false, "找不到資料夾");
        if (name.isEmpty()) return result(false, "請輸入資料夾名稱");
        f.addProperty("name", name);
        return result(true, "已重新命名");
    }

    /** Drops a folder; what it held goes back to the default folder. */
    private JsonObject deleteFolder(JsonObject member, V5Call call) {
        String talentNo = State.str(member, "talentNo");
        JsonObject f = ownFolder(talentNo, call.get("folderID", "folderId"));
        if (f == null) return result(false, "找不到資料夾");
        String id = State.str(f, "id");
        String table = State.str(f, "kind").equals("job") ? State.COLLECTED_JOBS : State.COLLECTED_COMPANIES;
        for (JsonObject c : state.all(table, r -> talentNo.equals(State.str(r, "talentNo"))
                && id.equals(State.str(r, "folderId")))) {
            c.addProperty("folderId", "0");
        }
        state.delete(State.FOLDERS, State.where("id", id));
        return result(true, "已刪除資料夾");
    }

    private JsonObject move(JsonObject member, V5Call call) {
        String talentNo = State.str(member, "talentNo");
        String folderId = call.get("newFolderId");
        boolean job = !call.get("jobGuid").isEmpty() || (call.get("company").isEmpty() && kind(call).equals("job"));
        String ids = call.get("jobGuid", "company", "ids");
        if (!folderId.equals("0") && ownFolder(talentNo, folderId) == null) return result(false, "找不到資料夾");
        int moved = 0;
        for (String id : ids.split(",")) {
            JsonObject c = state.find(job ? State.COLLECTED_JOBS : State.COLLECTED_COMPANIES,
                    r -> talentNo.equals(State.str(r, "talentNo")) && id.trim().equals(State.str(r, job ? "jobNo" : "companyNo")));
            if (c == null) continue;
            c.addProperty("folderId", folderId);
            moved++;
        }
        return moved == 0 ? result(false, "尚未收藏") : result(true, "已移動");
    }

    private JsonObject collectJobs(JsonObject member, V5Call call) {
        String talentNo = State.str(member, "talentNo");
        int added = 0;
        for (String jobNo : call.get("positionIDs", "jobDataGuid").split(",")) {
            String no = jobNo.trim();
            if (state.catalog.job(no) == null || state.find(State.COLLECTED_JOBS, r -> talentNo.equals(State.str(r, "talentNo"))
                    && no.equals(State.str(r, "jobNo"))) != null) {
                continue;
            }
            JsonObject c = new JsonObject();
            c.addProperty("talentNo", talentNo);
            c.addProperty("jobNo", no);
            c.addProperty("folderId", call.get("folderID", "folderId").isEmpty() ? "0" : call.get("folderID", "folderId"));
            c.addProperty("time", now());
            state.insert(State.COLLECTED_JOBS, c);
            added++;
        }
        JsonObject out = result(added > 0, added > 0 ? "已收藏" : "已經收藏過或職缺已關閉");
        out.addProperty("renameStatus", 0);
        out.addProperty("renameMessage", "");
        return out;
    }

    private JsonObject dropJob(JsonObject member, V5Call call) {
        String talentNo = State.str(member, "talentNo");
        int removed = 0;
        for (String jobNo : call.get("jobDataGuid", "positionIDs").split(",")) {
            String no = jobNo.trim();
            removed += state.delete(State.COLLECTED_JOBS, r -> talentNo.equals(State.str(r, "talentNo"))
                    && no.equals(State.str(r, "jobNo")));
        }
        JsonObject out = result(removed > 0, removed > 0 ? "已取消收藏" : "尚未收藏");
        out.addProperty("renameStatus", 0);
        out.addProperty("renameMessage", "");
        out.addProperty("delCollect", removed > 0);
        return out;
    }

    private JsonObject collectCompany(JsonObject member, V5Call call) {
        String talentNo = State.str(member, "talentNo");
        String no = call.get("company");
        if (state.catalog.company(no) == null) return result(false, "找不到公司");
        if (state.find(State.COLLECTED_COMPANIES, r -> talentNo.equals(State.str(r, "talentNo"))
                && no.equals(State.str(r, "companyNo"))) != null) {
            return result(false, "已經收藏過");
        }
        JsonObject c = new JsonObject();
        c.addProperty("talentNo", talentNo);
        c.addProperty("companyNo", no);
        c.addProperty("folderId", "0");
        c.addProperty("time", now());
        state.insert(State.COLLECTED_COMPANIES, c);
        return result(true, "已收藏");
    }

    private JsonObject dropCompany(JsonObject member, V5Call call) {
        String talentNo = State.str(member, "talentNo");
        int removed = 0;
        for (String no : call.get("company").split(",")) {
            removed += state.delete(State.COLLECTED_COMPANIES, r -> talentNo.equals(State.str(r, "talentNo"))
                    && no.trim().equals(State.str(r, "companyNo")));
        }
        return result(removed > 0, removed > 0 ? "已取消收藏" : "尚未收藏");
    }

    private static String folderOf(V5Call call) {
        String f = call.get("folderID", "folderId");
        return f.isEmpty() ? "0" : f;
    }

    /** The collected jobs of a folder, newest first (a closed job stays, marked not valid). */
    private JsonArray collectedJobs(JsonObject member, V5Call call) {
        String talentNo = State.str(member, "talentNo");
        String folder = folderOf(call);
        java.util.List<JsonObject> kept = state.all(State.COLLECTED_JOBS, r -> talentNo.equals(State.str(r, "talentNo"))
                && folder.equals(State.str(r, "folderId")));
        java.util.Collections.reverse(kept);
        JsonArray out = new JsonArray();
        for (JsonObject c : kept) {
            String jobNo = State.str(c, "jobNo");
            JsonObject job = state.catalog.job(jobNo);
            JsonObject o = new JsonObject();
            o.addProperty("positionID", jobNo);
            o.addProperty("position", State.str(job, "title"));
            o.addProperty("companyName", State.str(state.catalog.companyOf(job), "name"));
            o.addProperty("companyLogo", State.str(state.catalog.companyOf(job), "logo"));
            o.addProperty("district", State.str(job, "cityName"));
            o.addProperty("salary", job == null ? "" : stubserver.Views.salary(job));
            o.addProperty("collectTime", State.str(c, "time"));
            o.addProperty("xpoint", job == null ? "" : String.valueOf(job.get("lat")));
            o.addProperty("ypoint", job == null ? "" : String.valueOf(job.get("lng")));
            o.addProperty("isValid", job != null);
            o.addProperty("isCompanyStatus", job != null);
            o.addProperty("isJobDeliver", state.find(State.APPLICATIONS, r -> talentNo.equals(State.str(r, "talentNo"))
                    && jobNo.equals(State.str(r, "jobNo"))) != null);
            o.addProperty("isDeliverFolder", state.find("deliverFolder", r -> talentNo.equals(State.str(r, "talentNo"))
                    && jobNo.equals(State.str(r, "jobNo"))) != null);
            out.add(o);
        }
        return out;
    }

    private JsonArray collectedCompanies(JsonObject member, V5Call call) {
        String talentNo = State.str(member, "talentNo");
        String folder = folderOf(call);
        JsonArray out = new JsonArray();
        for (JsonObject c : state.all(State.COLLECTED_COMPANIES, r -> talentNo.equals(State.str(r, "talentNo"))
                && folder.equals(State.str(r, "folderId")))) {
            JsonObject company = state.catalog.company(State.str(c, "companyNo"));
            JsonObject o = new JsonObject();
            o.addProperty("companyID", State.str(c, "companyNo"));
            o.addProperty("companyName", State.str(company, "name"));
            o.addProperty("district", State.str(company, "cityName"));
            o.addProperty("trade", State.str(company, "tradeName"));
            o.addProperty("valid", company != null);
            o.addProperty("totalCount", company == null ? 0 : state.catalog.jobsOf(State.str(c, "companyNo")).size());
            o.addProperty("newPosition", company != null && state.find("subscriptions", r -> talentNo.equals(
                    State.str(r, "talentNo")) && State.str(c, "companyNo").equals(State.str(r, "companyNo"))) != null);
            out.add(o);
        }
        return out;
    }

    /** subscribe 1: tell the member of the company's new jobs; 0: stop. */
    private JsonObject subscribe(JsonObject member, V5Call call) {
        String talentNo = State.str(member, "talentNo");
        String companyNo = call.get("companyID");
        if (state.catalog.company(companyNo) == null) return result(false, "找不到公司");
        state.delete("subscriptions", r -> talentNo.equals(State.str(r, "talentNo")) && companyNo.equals(State.str(r, "companyNo")));
        if (call.get("subscribe").equals("1")) {
            JsonObject s = new JsonObject();
            s.addProperty("talentNo", talentNo);
            s.addProperty("companyNo", companyNo);
            state.insert("subscriptions", s);
        }
        return result(true, call.get("subscribe").equals("1") ? "已訂閱新職缺通知" : "已取消訂閱");
    }
}
