// Backend stand-in: V6 applying: apply to several jobs with one resume (Apply/ApplyMultiple, kept in the
// applications table), the application box of jobs to apply to later (Delivefolder/..., table deliverFolder), and
// saving jobs and companies into a collection folder (collect/addPositions, collect/addCorps).
package stubserver.v6;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.List;

import stubserver.Call;
import stubserver.Catalog;
import stubserver.Reply;
import stubserver.Routes;
import stubserver.State;
import stubserver.Views;

/**
 * Serves the V6 applying, application box and collection routes, each wrapped by V6Api.signedIn so
 * that the handler gets the member of the bearer token. applyMultiple checks the resume and the
 * terms flag, and may store the cover letter. It then judges each listed job on its own: closed,
 * already applied, or recorded in the applications table and dropped from the member's box. The
 * box (deliverFolder) refuses missing jobs, duplicates and more than DELIVER_FOLDER_MAX entries.
 * It lists in reverse of its stored order, filtered by whether the job has questions, one page at
 * a time. collect deletes a member's earlier entry for the same job or company before inserting
 * the new one, so the item moves into the folder named in the request.
 */
final class V6Apply extends Routes {
    static final String DELIVER_FOLDER = "deliverFolder";
    static final int DELIVER_FOLDER_MAX = 50;

    private final State state;

    V6Apply(State state) {
        this.state = state;
        post(V6Api.NC + "Apply/ApplyMultiple", V6Api.signedIn(state, this::applyMultiple));
        post(V6Api.NC + "Delivefolder/Userdelivejobadd", V6Api.signedIn(state, this::boxAdd));
        post(V6Api.NC + "Delivefolder/UserdelivejobList", V6Api.signedIn(state, this::boxList));
        post(V6Api.NC + "Delivefolder/Userdelivejobdelete", V6Api.signedIn(state, this::boxDelete));
        post(V6Api.NC + "collect/addPositions", V6Api.signedIn(state, (call, m) -> collect(call, m, true)));
        post(V6Api.NC + "collect/addCorps", V6Api.signedIn(state, (call, m) -> collect(call, m, false)));
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    /** Each job is applied to once with one of the member's resumes; the answer tells each job's result. */
    private Reply applyMultiple(Call call, JsonObject member) {
        JsonObject body = call.obj();
        String talentNo = State.str(member, "talentNo");
        String resumeGuid = State.str(body, "resumeGuid");
        JsonArray statuses = new JsonArray();
        synchronized (state) {
            JsonObject resume = stubserver.Resumes.find(state, talentNo, resumeGuid);
            if (resume == null) return V6Api.fail("找不到這份履歷");
            if (body.has("isAgreeTerms") && !body.get("isAgreeTerms").getAsBoolean()) return V6Api.fail("請同意應徵條款");
            JsonObject letter = body.has("coverLetter") && body.get("coverLetter").isJsonObject()
                    ? body.getAsJsonObject("coverLetter") : new JsonObject();
            if (State.flag(body, "isSaveCoverLetter")
                    && !State.str(letter, "content").isEmpty()) {
                JsonObject saved = letter.deepCopy();
                saved.addProperty("talentNo", talentNo);
                state.insert("coverLetters", saved);
            }
            for (JsonElement e : body.has("jobs") ? body.getAsJsonArray("jobs") : new JsonArray()) {
                JsonObject j = e.getAsJsonObject();
                String jobNo = State.str(j, "jobNo");
                JsonObject job = state.catalog.job(jobNo);
                JsonObject s = new JsonObject();
                s.addProperty("jobNo", Catalog.num(j, "jobNo"));
                if (job == null) {
                    s.addProperty("sendResult", false);
                    s.addProperty("message", "職缺已關閉");
                } else if (state.find(State.APPLICATIONS, r -> talentNo.equals(State.str(r, "talentNo"))
                        && jobNo.equals(State.str(r, "jobNo"))) != null) {
                    s.addProperty("sendResult", false);
                    s.addProperty("message", "已應徵過這個職缺");
                } else {
                    JsonObject application = new JsonObject();
                    application.addProperty("talentNo", talentNo);
                    application.addProperty("jobNo", jobNo);
                    application.addProperty("companyNo", State.str(job, "companyNo"));
                    application.addProperty("resumeGuid", resumeGuid);
                    application.addProperty("coverLetter", State.str(letter, "content"));
                    application.add("quiz", j.has("quiz") ? j.get("quiz") : new JsonArray());
                    application.addProperty("fromChat", State.str(body, "fromChat"));
                    application.addProperty("time", now());
                    application.addProperty("status", "sent");
                    state.insert(State.APPLICATIONS, application);
                    state.delete(DELIVER_FOLDER, r -> talentNo.equals(State.str(r, "talentNo"))
                            && jobNo.equals(State.str(r, "jobNo")));
                    s.addProperty("sendResult", true);
                    s.addProperty("message", "應徵成功");
                }
                statuses.add(s);
            }
        }
        JsonObject data = new JsonObject();
        data.add("jobsStatus", statuses);
        return V6Api.ok(data);
    }

    private Reply boxAdd(Call call, JsonObject member) {
        String talentNo = State.str(member, "talentNo");
        String jobNo = State.str(call.obj(), "jobNo");
        synchronized (state) {
            if (state.catalog.job(jobNo) == null) return V6Api.fail("職缺已關閉");
            if (state.find(DELIVER_FOLDER, r -> talentNo.equals(State.str(r, "talentNo"))
                    && jobNo.equals(State.str(r, "jobNo"))) != null) {
                return V6Api.fail("已在應徵匣");
            }
            if (state.all(DELIVER_FOLDER, State.where("talentNo", talentNo)).size() >= DELIVER_FOLDER_MAX) {
                return V6Api.fail("應徵匣已滿");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("talentNo", talentNo);
            entry.addProperty("jobNo", jobNo);
            entry.addProperty("date", now());
            state.insert(DELIVER_FOLDER, entry);
        }
        return V6Api.status(1, "已加入應徵匣", null);
    }

    /** The member's box, newest first, one page (page, pageShow), the jobs with or without questions (listPage). */
    private Reply boxList(Call call, JsonObject member) {
        JsonObject body = call.obj();
        List<JsonObject> entries = state.all(DELIVER_FOLDER, State.where("talentNo", State.str(member, "talentNo")));
        java.util.Collections.reverse(entries);
        // listPage 1 lists the jobs without questions, 2 those with questions
        int listPage = Catalog.num(body, "listPage");
        entries.removeIf(e -> {
            JsonObject job = state.catalog.job(State.str(e, "jobNo"));
            boolean quiz = job != null && job.has("quiz") && job.getAsJsonArray("quiz").size() > 0;
            return listPage == 2 ? !quiz : listPage == 1 && quiz;
        });
        int pageShow = Catalog.num(body, "pageShow") > 0 ? Catalog.num(body, "pageShow") : 20;
        JsonArray items = new JsonArray();
        for (JsonObject e : Catalog.page(entries, Math.max(1, Catalog.num(body, "page")), pageShow).items) {
            JsonObject job = state.catalog.job(State.str(e, "jobNo"));
            JsonObject item = new JsonObject();
            item.addProperty("jobId", Integer.parseInt(State.str(e, "jobNo")));
            item.addProperty("jobName", State.str(job, "title"));
            item.addProperty("corpName", State.str(state.catalog.companyOf(job), "name"));
            item.addProperty("area", State.str(job, "cityName"));
            item.addProperty("salary", job == null ? "" : Views.salary(job));
            item.addProperty("date", State.str(e, "date"));
            item.addProperty("jobStatus", job != null);
            item.addProperty("deliveType", 1);
            item.add("quizzes", job != null && job.has("quiz") ? job.get("quiz") : new JsonArray());
            items.add(item);
        }
        return V6Api.ok(items);
    }

    private Reply boxDelete(Call call, JsonObject member) {
        String talentNo = State.str(member, "talentNo");
        JsonArray nos = call.obj().has("jobNos") ? call.obj().getAsJsonArray("jobNos") : new JsonArray();
        int removed = 0;
        for (JsonElement n : nos) {
            String jobNo = n.getAsString();
            removed += state.delete(DELIVER_FOLDER, r -> talentNo.equals(State.str(r, "talentNo"))
                    && jobNo.equals(State.str(r, "jobNo")));
        }
        return removed == 0 ? V6Api.fail("應徵匣沒有這些職缺") : V6Api.status(1, "已刪除 " + removed + " 筆", null);
    }

    /** Saves jobs (or companies) into one of the member's folders (folderID "0" or empty: the default one). */
    private Reply collect(Call call, JsonObject member, boolean jobs) {
        JsonObject body = call.obj();
        String talentNo = State.str(member, "talentNo");
        String folder = State.str(body, "folderID").isEmpty() ? "0" : State.str(body, "folderID");
        String table = jobs ? State.COLLECTED_JOBS : State.COLLECTED_COMPANIES;
        String key = jobs ? "jobNo" : "companyNo";
        int added = 0;
        synchronized (state) {
            if (!folder.equals("0") && state.find(State.FOLDERS, r -> folder.equals(State.str(r, "id"))
                    && talentNo.equals(State.str(r, "talentNo"))) == null) {
                return V6Api.fail("找不到收藏夾");
            }
            for (JsonElement e : body.has(jobs ? "positionIDs" : "corpIDs")
                    ? body.getAsJsonArray(jobs ? "positionIDs" : "corpIDs") : new JsonArray()) {
                String id = e.getAsString();
                boolean exists = jobs ? state.catalog.job(id) != null : state.catalog.company(id) != null;
                if (!exists) continue;
                state.delete(table, r -> talentNo.equals(State.str(r, "talentNo")) && id.equals(State.str(r, key)));
                JsonObject c = new JsonObject();
                c.addProperty("talentNo", talentNo);
                c.addProperty(key, id);
                c.addProperty("folderId", folder);
                c.addProperty("time", now());
                state.insert(table, c);
                added++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", added > 0 ? 1 : 0);
        out.addProperty("message", added > 0 ? "已收藏 " + added + " 筆" : "沒有可收藏的項目");
        out.add("data", null);
        return Reply.json(out);
    }
}
