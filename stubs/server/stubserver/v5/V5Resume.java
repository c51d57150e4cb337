// Backend stand-in: the V5 and old-API resume actions: the member's resumes (getResumeList, as ResumeData),
// opening one to companies (resumeopened), the whole resume (rstepall) and its steps read or written (rstep1 basic
// data, rstep2 education, rstep3 job conditions, rstep4 work experience, rstep5 languages and skills, rstep6
// autobiography: an answer that sends fields stores them), the check before applying (checkispoint), file and
// link attachments (20105 file upload, attachdeleted, exhibitionshow, exhibitedit).
package stubserver.v5;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Set;

import stubserver.Call;
import stubserver.Resumes;
import stubserver.State;

/**
 * Serves the resume actions of the V5 API against the shared State, registering one handler per
 * action name on V5Api in the constructor. Each handler finds the resume from the signed-in
 * member's talentNo and the resumeGuid or rguid pair, and answers a not-found message or an empty
 * result when there is none. A step call writes its data pairs into that step's section, parsing
 * text that looks like a JSON array or object. A call with no data pairs reads the step back over
 * the DEFAULTS shape. Work experience is kept apart from the other sections, as experiences and
 * experienceYears. File attachments and links live as arrays on the resume, created on first use
 * by attachments and linksOf. Step writes and file uploads lock the State.
 */
final class V5Resume {
    /** The steps, their sections, and whether a complete resume needs them. */
    static final String[][] STEPS = {{"rstep1", "basic", "1"}, {"rstep2", "education", "0"}, {"rstep3", "conditions", "1"},
            {"rstep4", "experience", "0"}, {"rstep5", "skills", "0"}, {"rstep6", "autobiography", "0"}};
    /** Pairs that name the request, not the data of a step. */
    static final Set<String> NOT_DATA = Set.of("actionfun", "action", "jidNo", "jtalentNo", "resumeGuid", "accessToken",
            "ditto", "userID", "fileName", "fileNo");
    static final int MIN_AGE = 15;
    static final java.util.Map<String, String> DEFAULTS = java.util.Map.of(
            "education", "{\"detailEducation\":[],\"detailExtraExp\":[]}",
            "conditions", "{\"salaryType\":1,\"salaryTypeN\":\"面議\"}",
            "skills", "{\"tDetail1Lang\":[],\"tDetail1Dialect\":[]}",
            "autobiography", "{\"detail1Propose\":[]}");

    private final State state;

    V5Resume(V5Api api, State state) {
        this.state = state;
        api.on("getResumeList", this::list);
        api.on("resumeopened", this::open);
        api.on("rstepall", this::all);
        for (String[] step : STEPS) api.on(step[0], call -> step(call, step[1]));
        api.on("checkispoint", this::checkIsPoint);
        api.on("20105", this::addAttachment);
        api.on("attachdeleted", this::deleteAttachment);
        api.on("exhibitionshow", call -> links(call));
        api.on("exhibitedit", this::editLink);
    }

    private JsonObject resume(V5Call call) {
        JsonObject member = call.member();
        return member == null ? null : Resumes.find(state, State.str(member, "talentNo"), call.get("resumeGuid", "rguid"));
    }

    static int filledRequired(JsonObject resume) {
        int n = 0;
        for (String[] s : STEPS) {
            if (s[2].equals("1") && Resumes.sections(resume).has(s[1])) n++;
        }
        return n;
    }

    /** The first three steps (basic data, education, job conditions): setpRequired "100" once filled. */
    static JsonArray steps(JsonObject resume) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject step = new JsonObject();
            step.addProperty("setpRequired", Resumes.sections(resume).has(STEPS[i][1]) ? "100" : "0");
            out.add(step);
        }
        return out;
    }

    private JsonArray list(V5Call call) {
        JsonObject member = call.member();
        JsonArray out = new JsonArray();
        if (member == null) return out;
        for (JsonObject r : Resumes.of(state, State.str(member, "talentNo"))) {
            int required = 0, optional = 0, requiredAll = 0, optionalAll = 0;
            for (String[] s : STEPS) {
                boolean has = s[1].equals("experience") ? Resumes.experiences(r).size() > 0
                        : Resumes.sections(r).has(s[1]);
                if (s[2].equals("1")) {
                    requiredAll++;
                    if (has) required++;
                } else {
                    optionalAll++;
                    if (has) optional++;
                }
            }
            boolean complete = required == requiredAll;
            JsonObject o = new JsonObject();
            o.addProperty("resumeGuid", State.str(r, "guid"));
            o.addProperty("resumeName", State.str(r, "name"));
            o.addProperty("resumeOpened", State.flag(r, "opened"));
            o.addProperty("dateChange", State.str(r, "updated"));
            o.addProperty("attachCount", String.valueOf(attachments(r).size()));
            o.addProperty("sumRequired", required + "/" + requiredAll);
            o.addProperty("sumOptional", optional + "/" + optionalAll);
            o.addProperty("resume_type", complete ? 1 : 0);
            o.addProperty("isResumeNotCompleted", !complete);
            o.addProperty("resumeMsg", complete ? "" : "履歷尚未完成");
            o.addProperty("resumeErrMsg", complete ? "" : "履歷尚未完成，無法開放");
            o.add("resumeStep", steps(r));
            out.add(o);
        }
        return out;
    }

    private JsonObject open(V5Call call) {
        JsonObject r = resume(call);
        JsonObject o = new JsonObject();
        if (r == null) {
            o.addProperty("status", false);
            o.addProperty("message", "找不到這份履歷");
            return o;
        }
        boolean open = call.get("open", "openToAll").equals("1");
        r.addProperty("opened", open);
        Resumes.touch(r);
        o.addProperty("status", true);
        o.addProperty("message", open ? "履歷已開放" : "履歷已關閉");
        return o;
    }

    private static JsonElement value(String text) {
        String t = text.trim();
        if ((t.startsWith("[") && t.endsWith("]")) || (t.startsWith("{") && t.endsWith("}"))) {
            try {
                return JsonParser.parseString(t);
            } catch (RuntimeException ignored) {
                // plain text after all
            }
        }
        return new com.google.gson.JsonPrimitive(text);
    }

    /** A step read (no data pairs) or written (the data pairs replace the step's fields). */
    private Object step(V5Call call, String section) {
        JsonObject r = resume(call);
        JsonObject data = new JsonObject();
        call.pairs.forEach((k, v) -> {
            if (!NOT_DATA.contains(k)) data.add(k, value(v));
        });
        if (r == null) {
            JsonObject o = new JsonObject();
            o.addProperty("status", false);
            o.addProperty("message", "找不到這份履歷");
            return o;
        }
        if (data.size() > 0) {
            synchronized (state) {
                if (section.equals("experience")) {
                    if (data.has("detailCorpList")) r.add("experiences", data.get("detailCorpList"));
                    if (data.has("experience")) r.add("experienceYears", data.get("experience"));
                } else {
                    Resumes.sections(r).add(section, data);
                }
                Resumes.touch(r);
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            o.addProperty("message", "已儲存");
            o.add("resumeStep", steps(r));
            return o;
        }
        JsonObject saved = read(r, section);
        if (section.equals("basic")) {
            // read both as BasicInfoData and as the old API's {resultStr, data}
            JsonObject o = saved.deepCopy();
            o.addProperty("resultStr", saved.toString());
            o.add("data", saved);
            return o;
        }
        return saved;
    }

    /** A step's fields; basic data starts from the member's own. */
    private JsonObject read(JsonObject r, String section) {
        if (section.equals("experience")) {
            JsonObject o = new JsonObject();
            o.add("detailCorpList", Resumes.experiences(r));
            int years = r.has("experienceYears") ? r.get("experienceYears").getAsInt() : 0;
            o.addProperty("experience", years);
            o.addProperty("experienceN", years == 0 ? "無工作經驗" : years + "年工作經驗");
            return o;
        }
        JsonObject sections = Resumes.sections(r);
        // what the backend gives for a step's fields not yet filled
        JsonObject o = JsonParser.parseString(DEFAULTS.getOrDefault(section, "{}")).getAsJsonObject();
        if (sections.has(section)) {
            sections.getAsJsonObject(section).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return o;
        }
        if (section.equals("basic")) {
            JsonObject a = state.accountByTalentNo(State.str(r, "talentNo"));
            o.addProperty("name", State.str(a, "name"));
            o.addProperty("email", State.str(a, "email"));
            o.addProperty("mobile", State.str(a, "phone"));
            o.addProperty("birth", State.str(a, "birthday"));
            o.addProperty("sex", V5Account.intOf(State.str(a, "gender")));
        }
        return o;
    }

    private JsonObject all(V5Call call) {
        JsonObject r = resume(call);
        JsonObject o = new JsonObject();
        if (r == null) return o;
        for (int i = 0; i < STEPS.length; i++) o.add("restep" + (i + 1), read(r, STEPS[i][1]));
        o.add("attachmentshow", attachments(r));
        o.add("linkAttachmentItem", linksOf(r));
        JsonObject improvement = new JsonObject();
        improvement.addProperty("max", 10);
        improvement.add("improvementList", Resumes.sections(r).has("selfImprovements")
                ? Resumes.sections(r).get("selfImprovements") : new JsonArray());
        o.add("selfImprovement", improvement);
        return o;
    }

    static JsonArray attachments(JsonObject r) {
        if (!r.has("attachments")) r.add("attachments", new JsonArray());
        return r.getAsJsonArray("attachments");
    }

    static JsonArray linksOf(JsonObject r) {
        if (!r.has("links")) r.add("links", new JsonArray());
        return r.getAsJsonArray("links");
    }

    /** An empty message lets the member apply: one under MIN_AGE or without the resume's required steps may not. */
    private JsonObject checkIsPoint(V5Call call) {
        JsonObject member = call.member();
        String message = "";
        if (member == null) {
            message = "請先登入";
        } else if (!State.str(member, "birthday").isEmpty() && V5Account.age(State.str(member, "birthday")) < MIN_AGE) {
            message = "未滿 " + MIN_AGE + " 歲不得應徵工作";
        } else if (!call.get("resumeGuid").isEmpty()) {
            JsonObject r = resume(call);
            if (r == null) message = "找不到這份履歷";
            else if (filledRequired(r) < 2) message = "履歷的基本資料與求職條件尚未填寫";
        }
        JsonObject result = new JsonObject();
        result.addProperty("resumeErrorMessage", message);
        result.addProperty("profileTopicMessage", "");
        result.add("data", new JsonArray());
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    /**
     * A work file of the resume (multipart part "file", its name in email): the member (userID) signs it with token,
     * the password (or the Google or LINE id signed in with). Answers the resume's files.
     */
    private Object addAttachment(V5Call call) {
        JsonObject member = call.member();
        String token = call.get("token");
        boolean signed = V5Account.passwordMatches(member, token) || (member != null && !token.isEmpty()
                && (token.equals(State.str(member, "googleid")) || token.equals(State.str(member, "lineid"))));
        JsonObject r = signed ? resume(call) : null;
        Call.Part file = null;
        for (Call.Part p : call.http.parts()) {
            if ("file".equals(p.name)) file = p;
        }
        if (r == null || file == null || file.data.length == 0 || call.get("email").isBlank()) {
            return V5Member.ok(false, "無法上傳附件");
        }
        synchronized (state) {
            JsonObject a = new JsonObject();
            a.addProperty("attachName", call.get("email").trim());
            a.addProperty("fileName", State.newToken(6) + "." + call.get("extension"));
            a.addProperty("fileOriginalName", file.fileName);
            a.addProperty("fileUrl", "https://www.jobbank.example/works/" + State.str(a, "fileName"));
            a.addProperty("bytes", file.data.length);
            attachments(r).add(a);
            Resumes.touch(r);
            return attachments(r);
        }
    }

    private JsonObject deleteAttachment(V5Call call) {
        JsonObject r = resume(call);
        JsonObject o = new JsonObject();
        boolean removed = false;
        if (r != null) {
            JsonArray list = attachments(r);
            for (int i = list.size() - 1; i >= 0; i--) {
                if (call.get("fileName").equals(State.str(list.get(i).getAsJsonObject(), "fileName"))) {
                    list.remove(i);
                    removed = true;
                }
            }
        }
        o.addProperty("status", removed ? "1" : "0");
        o.addProperty("message", removed ? "已刪除" : "找不到附件");
        return o;
    }

    private JsonObject links(V5Call call) {
        JsonObject r = resume(call);
        JsonObject o = new JsonObject();
        o.add("linkAttachmentItem", r == null ? new JsonArray() : linksOf(r));
        return o;
    }

    /** Adds a link (no fileNo), changes one (fileNo and fields) or drops one (fileNo alone). */
    private JsonObject editLink(V5Call call) {
        JsonObject r = resume(call);
        JsonObject result = new JsonObject();
        JsonObject o = new JsonObject();
        o.add("result", result);
        if (r == null) {
            result.addProperty("status", false);
            result.addProperty("message", "找不到這份履歷");
            return o;
        }
        JsonArray links = linksOf(r);
        String fileNo = call.get("fileNo");
        JsonObject target = null;
        int index = -1;
        for (int i = 0; i < links.size(); i++) {
            if (fileNo.equals(State.str(links.get(i).getAsJsonObject(), "fileNo"))) {
                target = links.get(i).getAsJsonObject();
                index = i;
            }
        }
        boolean hasFields = !call.get("exhibitName").isEmpty() || !call.get("fileUrl").isEmpty();
        if (fileNo.isEmpty() || target == null) {
            if (!call.get("fileUrl").startsWith("http")) {
                result.addProperty("status", false);
                result.addProperty("message", "請輸入正確的網址");
                return o;
            }
            JsonObject link = new JsonObject();
            link.addProperty("fileNo", String.valueOf(state.nextId()));
            link.addProperty("exhibitName", call.get("exhibitName"));
            link.addProperty("fileUrl", call.get("fileUrl"));
            link.addProperty("serial", String.valueOf(links.size() + 1));
            links.add(link);
        } else if (hasFields) {
            target.addProperty("exhibitName", call.get("exhibitName"));
            target.addProperty("fileUrl", call.get("fileUrl"));
        } else {
            links.remove(index);
        }
        Resumes.touch(r);
        result.addProperty("status", true);
        result.addProperty("message", "已儲存");
        return o;
    }
}
