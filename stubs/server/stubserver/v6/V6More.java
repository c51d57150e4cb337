// Backend stand-in: the rest of the V6 web API: a job's and a company's detail (Job/Vacancies, Corp/Company), the
// member centre and the member's data (membercenter/index, user/info, user/info-list, user/resume), the chat list
// and a chat (from the chats the hub keeps), a company mail's detail and the files its letters keep (by number), the
// self-improvement entries of a resume (Training/*), AI autobiographies (user/ai, resume/ai: the language model is
// not rebuilt, so a draft is written from the resume's own data by a template), gaps in a resume's dates, a resume's
// download, and the job search by JSON body (search/find-job).
package stubserver.v6;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Call;
import stubserver.Catalog;
import stubserver.Reply;
import stubserver.Resumes;
import stubserver.Routes;
import stubserver.State;
import stubserver.Views;

final class V6More extends Routes {
    static final String GPT = "gptAutobiographies";
    static final int GPT_MAX = 5;
    static final int IMPROVEMENT_MAX = 10;
    /** A field of an attachment sent with a self-improvement entry: ImprAttachmentList[index].ImprAttachment(field). */
    private static final java.util.regex.Pattern ATTACHMENT_PART =
            java.util.regex.Pattern.compile("ImprAttachmentList\\[(\\d+)\\]\\.ImprAttachment(\\w+)");

    private final State state;

    V6More(State state) {
        this.state = state;
        post(V6Api.NC + "Job/Vacancies", this::job);
        post(V6Api.NC + "Corp/Company", this::company);
        post(V6Api.EX + "membercenter/index", V6Api.signedIn(state, this::memberCentre));
        post(V6Api.EX + "user/info", V6Api.signedIn(state, this::userInfo));
        post(V6Api.EX + "user/info-list", V6Api.signedIn(state, this::userInfo));
        post(V6Api.EX + "user/resume", V6Api.signedIn(state, this::resumes));
        post(V6Api.EX + "chat/getchatlist", V6Api.signedIn(state, this::chatList));
        post(V6Api.EX + "chat/getchatdetail", V6Api.signedIn(state, this::chatDetail));
        post(V6Api.EX + "corpnotification/CorpNoticeDetail", V6Api.signedIn(state, this::mailDetail));
        post(V6Api.EX + "corpnotification/Download", V6Api.signedIn(state, this::mailFile));
        post(V6Api.NC + "Training/GetSelfImprovements", V6Api.signedIn(state, this::improvements));
        post(V6Api.NC + "Training/EditSelfImprovement", V6Api.signedIn(state, this::editImprovement));
        post(V6Api.NC + "Training/DelSelfImprovement", V6Api.signedIn(state, this::deleteImprovement));
        post(V6Api.EX + "user/ai", V6Api.signedIn(state, this::userAi));
        post(V6Api.EX + "resume/ai", V6Api.signedIn(state, this::resumeAi));
        post(V6Api.EX + "resume/ai/ai_gpt", V6Api.signedIn(state, (call, m) -> gptList(m, State.str(call.obj(), "resumeGuid"), "result")));
        post(V6Api.EX + "user/ai/gpt_upd_status", V6Api.signedIn(state, this::readGpt));
        post(V6Api.EX + "resume/ResumeGapsCheck", V6Api.signedIn(state, this::gaps));
        post(V6Api.EX + "resume/download", V6Api.signedIn(state, this::download));
        post(V6Api.EX + "search/find-job", this::findJob);
    }

    private Reply job(Call call) {
        JsonObject job = state.catalog.job(State.str(call.obj(), "employeeNo"));
        if (job == null) return V6Api.fail("職缺已關閉");
        return V6Api.ok(Views.jobDetail(state, job, state.accountByToken(call.bearer())));
    }

    private Reply company(Call call) {
        JsonObject c = state.catalog.company(State.str(call.obj(), "organNo"));
        if (c == null) return V6Api.fail("找不到公司");
        JsonObject data = c.deepCopy();
        data.addProperty("positionCount", state.catalog.jobsOf(State.str(c, "companyNo")).size());
        return V6Api.ok(data);
    }

    private Reply memberCentre(Call call, JsonObject member) {
        String talentNo = State.str(member, "talentNo");
        JsonObject data = new JsonObject();
        data.addProperty("name", State.str(member, "name"));
        data.addProperty("photoUrl", State.str(member, "photoUrl"));
        data.addProperty("resumes", Resumes.of(state, talentNo).size());
        data.addProperty("applications", state.all(State.APPLICATIONS, State.where("talentNo", talentNo)).size());
        data.addProperty("collections", state.all(State.COLLECTED_JOBS, State.where("talentNo", talentNo)).size());
        data.addProperty("unreadMails", state.all(State.MAILS, r -> talentNo.equals(State.str(r, "talentNo"))
                && !(State.flag(r, "read"))).size());
        data.addProperty("unreadChats", state.all(State.CHATS, r -> talentNo.equals(State.str(r, "talentNo"))
                && State.str(r, "from").equals("company") && !State.flag(r, "read")).size());
        JsonObject out = new JsonObject();
        out.addProperty("notifications", data.toString());
        out.add("data", data);
        out.addProperty("status", 1);
        return Reply.json(out);
    }

    private Reply userInfo(Call call, JsonObject member) {
        JsonObject data = new JsonObject();
        for (String f : new String[]{"talentNo", "name", "email", "phone", "gender", "birthday", "photoUrl"}) {
            data.addProperty(f, State.str(member, f));
        }
        return V6Api.ok(data);
    }

    private Reply resumes(Call call, JsonObject member) {
        JsonArray list = new JsonArray();
        for (JsonObject r : Resumes.of(state, State.str(member, "talentNo"))) {
            JsonObject o = new JsonObject();
            o.addProperty("resumeGuid", State.str(r, "guid"));
            o.addProperty("resumeName", State.str(r, "name"));
            o.addProperty("resumeOpened", State.flag(r, "opened"));
            o.addProperty("dateChange", State.str(r, "updated"));
            list.add(o);
        }
        return V6Api.ok(list);
    }

    /** One entry per company and job the member talks with: the last message and how many are unread. */
    private Reply chatList(Call call, JsonObject member) {
        Map<String, JsonObject> rooms = new LinkedHashMap<>();
        for (JsonObject m : state.all(State.CHATS, State.where("talentNo", State.str(member, "talentNo")))) {
            String key = State.str(m, "companyId") + "_" + State.str(m, "jobNo");
            JsonObject room = rooms.computeIfAbsent(key, k -> {
                JsonObject r = new JsonObject();
                r.addProperty("corp_id", State.str(m, "companyId"));
                r.addProperty("job_id", State.str(m, "jobNo"));
                r.addProperty("company_name", State.str(state.catalog.company(State.str(m, "companyId")), "name"));
                r.addProperty("job_name", State.str(state.catalog.job(State.str(m, "jobNo")), "title"));
                r.addProperty("unread", 0);
                return r;
            });
            room.addProperty("last_msg", State.str(m, "text"));
            room.addProperty("date_send", State.str(m, "time"));
            if (State.str(m, "from").equals("company") && !State.flag(m, "read")) {
                room.addProperty("unread", room.get("unread").getAsInt() + 1);
            }
        }
        JsonArray list = new JsonArray();
        rooms.values().forEach(r -> {
            r.addProperty("companyId", State.str(r, "corp_id"));
            list.add(r);
        });
        JsonObject group = new JsonObject();
        group.add("dataList", list);
        JsonArray data = new JsonArray();
        data.add(group);
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("is_success", true);
        out.addProperty("status", 1);
        return Reply.json(out);
    }

    /** The messages with one company about one job, oldest first; reading marks the company's read. */
    private Reply chatDetail(Call call, JsonObject member) {
        JsonObject body = call.obj();
        String corp = State.str(body, "corp_id");
        String jobNo = State.str(body, "job_id");
        List<JsonObject> messages = state.all(State.CHATS, r -> State.str(member, "talentNo").equals(State.str(r, "talentNo"))
                && corp.equals(State.str(r, "companyId")) && jobNo.equals(State.str(r, "jobNo")));
        JsonArray msgs = new JsonArray();
        for (JsonObject m : messages) {
            if (State.str(m, "from").equals("company")) m.addProperty("read", true);
            JsonObject o = new JsonObject();
            o.addProperty("msg", State.str(m, "text"));
            o.addProperty("time", State.str(m, "time").replace('-', '/').replace('T', ' ')); // the chat page reads yyyy/MM/dd HH:mm:ss
            o.addProperty("sender", State.str(m, "from").equals("talent") ? 1 : 0); // 0 the company, as the chat page reads it
            o.addProperty("msg_type", Catalog.num(m, "type"));
            msgs.add(o);
        }
        JsonObject job = state.catalog.job(jobNo);
        JsonObject company = state.catalog.company(corp);
        JsonObject d = new JsonObject();
        d.addProperty("job_id", Catalog.num(body, "job_id"));
        d.addProperty("recruit_flag", job != null);
        d.addProperty("job_block", false);
        d.addProperty("eChatHide", state.find("hiddenChats", r -> State.str(member, "talentNo").equals(State.str(r, "talentNo"))
                && corp.equals(State.str(r, "organNo"))) != null);
        d.addProperty("company_name", State.str(company, "name"));
        d.addProperty("company_logo", State.str(company, "logo"));
        d.add("chat_msg", msgs);
        d.addProperty("job_name", State.str(job, "title"));
        d.addProperty("job_status", job != null);
        d.addProperty("job_tel", State.str(company, "phone"));
        d.addProperty("job_mobile", "");
        d.addProperty("job_email", "");
        d.addProperty("company_id", Catalog.num(company, "companyNo"));
        d.addProperty("company_tel", State.str(company, "phone"));
        d.addProperty("company_status", company != null);
        // the user of the company who last wrote; before any has, the company's own account (its number)
        d.addProperty("company_userid", messages.stream().map(m -> State.str(m, "companyUserId"))
                .filter(u -> !u.isEmpty()).reduce((a, b) -> b).orElse(corp));
        d.addProperty("mail_time", "");
        d.addProperty("blockMessage", "");
        d.addProperty("company_block", 0);
        d.addProperty("totalpage", 1);
        d.addProperty("totalrecord", msgs.size());
        // the send time of the member's application to this job not taken back; none, empty
        JsonObject applied = state.find(State.APPLICATIONS, r -> State.str(member, "talentNo").equals(State.str(r, "talentNo"))
                && jobNo.equals(State.str(r, "jobNo")) && !State.str(r, "status").equals("recalled"));
        d.addProperty("date_send", State.str(applied, "time"));
        JsonArray data = new JsonArray();
        data.add(d);
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("is_success", true);
        out.addProperty("message", "success");
        out.addProperty("status", 1);
        return Reply.json(out);
    }

    private Reply mailDetail(Call call, JsonObject member) {
        String mailNo = State.str(call.obj(), "mailNo");
        JsonObject m = state.find(State.MAILS, r -> State.str(member, "talentNo").equals(State.str(r, "talentNo"))
                && (mailNo.equals(State.str(r, "mailno")) || mailNo.equals(State.str(r, "id"))));
        JsonArray data = new JsonArray();
        if (m != null) {
            m.addProperty("read", true);
            JsonObject d = new JsonObject();
            d.addProperty("mailno", mailNo);
            d.addProperty("organNo", State.str(m, "organNo"));
            d.addProperty("organName", State.str(state.catalog.company(State.str(m, "organNo")), "name"));
            d.addProperty("jobNo", State.str(m, "jobNo"));
            d.addProperty("jobName", State.str(state.catalog.job(State.str(m, "jobNo")), "title"));
            d.addProperty("dataList", m.has("replies") ? m.get("replies").toString() : "[]");
            d.addProperty("content", State.str(m, "content"));
            data.add(d);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return Reply.json(out);
    }

    /**
     * A file a company mail of the member keeps (form ono, the company, and fileno, mailno-i: the i-th letter's file,
     * 0 the company's, then the member's replies), as its bytes.
     */
    private Reply mailFile(Call call, JsonObject member) {
        Map<String, String> form = call.form();
        String fileNo = form.getOrDefault("fileno", "");
        JsonObject m = state.find(State.MAILS, r -> State.str(member, "talentNo").equals(State.str(r, "talentNo"))
                && State.str(r, "organNo").equals(form.get("ono")) && fileNo.startsWith(State.str(r, "mailno") + "-"));
        JsonObject letter = m != null && fileNo.equals(State.str(m, "mailno") + "-0") ? m : null;
        JsonArray replies = m != null && m.has("replies") ? m.getAsJsonArray("replies") : new JsonArray();
        for (int i = 1; i <= replies.size(); i++) {
            if (fileNo.equals(State.str(m, "mailno") + "-" + i)) letter = replies.get(i - 1).getAsJsonObject();
        }
        if (letter == null || !letter.has("data")) return Reply.error(404, "找不到檔案");
        String type = java.net.URLConnection.guessContentTypeFromName(State.str(letter, "fileName"));
        return Reply.bytes(type == null ? "application/octet-stream" : type, java.util.Base64.getDecoder().decode(State.str(letter, "data")));
    }

    private static JsonArray list(JsonObject resume, String name) {
        JsonObject sections = Resumes.sections(resume);
        if (!sections.has(name)) sections.add(name, new JsonArray());
        return sections.getAsJsonArray(name);
    }

    private Reply improvements(Call call, JsonObject member) {
        JsonObject r = Resumes.find(state, State.str(member, "talentNo"), State.str(call.obj(), "ResumeGuid"));
        if (r == null) return V6Api.fail("找不到這份履歷");
        JsonObject data = new JsonObject();
        data.addProperty("max", IMPROVEMENT_MAX);
        data.add("improvementList", list(r, "selfImprovements"));
        data.addProperty("attachmentMax", 5); // the attachments (files and links) one entry may hold
        int attached = 0; // the attachments the resume's entries hold
        for (JsonElement e : list(r, "selfImprovements")) {
            JsonObject entry = e.getAsJsonObject();
            attached += entry.has("attachmentList") ? entry.getAsJsonArray("attachmentList").size() : 0;
        }
        data.addProperty("attachmentSize", attached);
        return V6Api.ok(data);
    }

    private static String part(Call call, String name) {
        for (Call.Part p : call.parts()) {
            if (name.equalsIgnoreCase(p.name)) return p.text();
        }
        return "";
    }

    /**
     * Adds an entry (no ImprNo) or replaces one; the attachments sent (ImprAttachmentList[i]: title, type, a file
     * or a link) are added as the app reads them (no, title, type, data: the file's URL or the link, fileExtension),
     * those named in DelAttachmentNoList / DelLinkNoList removed.
     */
    private Reply editImprovement(Call call, JsonObject member) {
        JsonObject r = Resumes.find(state, State.str(member, "talentNo"), part(call, "resumeGUID"));
        if (r == null) return V6Api.fail("找不到這份履歷");
        if (part(call, "ImprName").isBlank()) return V6Api.fail("請輸入名稱");
        synchronized (state) {
            JsonArray entries = list(r, "selfImprovements");
            String no = part(call, "ImprNo");
            JsonObject entry = null;
            for (JsonElement e : entries) {
                if (!no.isEmpty() && no.equals(State.str(e.getAsJsonObject(), "no"))) entry = e.getAsJsonObject();
            }
            if (entry == null) {
                if (entries.size() >= IMPROVEMENT_MAX) return V6Api.fail("最多 " + IMPROVEMENT_MAX + " 筆");
                entry = new JsonObject();
                entry.addProperty("no", String.valueOf(state.nextId()));
                entry.add("attachmentList", new JsonArray());
                entries.add(entry);
            }
            entry.addProperty("isShow", part(call, "ImprIsShow"));
            entry.addProperty("organ", part(call, "ImprOrgan"));
            entry.addProperty("name", part(call, "ImprName"));
            entry.addProperty("startDate", part(call, "ImprSDate"));
            entry.addProperty("endDate", part(call, "ImprEDate"));
            entry.addProperty("result", part(call, "ImprResult"));
            JsonArray attached = entry.getAsJsonArray("attachmentList");
            Map<String, JsonObject> added = new LinkedHashMap<>();
            for (Call.Part p : call.parts()) {
                java.util.regex.Matcher m = ATTACHMENT_PART.matcher(p.name);
                if (p.name.startsWith("DelAttachmentNoList[") || p.name.startsWith("DelLinkNoList[")) {
                    for (int i = attached.size() - 1; i >= 0; i--) {
                        if (p.text().equals(State.str(attached.get(i).getAsJsonObject(), "no"))) attached.remove(i);
                    }
                } else if (m.matches()) {
                    JsonObject a = added.computeIfAbsent(m.group(1), k -> new JsonObject());
                    if (m.group(2).equals("Title")) a.addProperty("title", p.text());
                    if (m.group(2).equals("Type")) a.addProperty("type", Integer.parseInt(p.text().trim()));
                    if (m.group(2).equals("Link")) a.addProperty("data", p.text());
                    if (m.group(2).equals("File")) {
                        a.addProperty("data", "https://www.jobbank.example/training/" + state.nextId() + "/" + p.fileName);
                        a.addProperty("fileExtension", p.fileName.substring(p.fileName.lastIndexOf('.') + 1));
                    }
                }
            }
            for (JsonObject a : added.values()) {
                a.addProperty("no", String.valueOf(state.nextId()));
                attached.add(a);
            }
            Resumes.touch(r);
        }
        return V6Api.status(1, "已儲存", null);
    }

    private Reply deleteImprovement(Call call, JsonObject member) {
        JsonObject body = call.obj();
        JsonObject r = Resumes.find(state, State.str(member, "talentNo"), State.str(body, "resumeGUID"));
        JsonObject out = new JsonObject();
        boolean removed = false;
        if (r != null) {
            JsonArray entries = list(r, "selfImprovements");
            for (int i = entries.size() - 1; i >= 0; i--) {
                if (State.str(body, "imprNo").equals(State.str(entries.get(i).getAsJsonObject(), "no"))) {
                    entries.remove(i);
                    removed = true;
                }
            }
        }
        out.addProperty("data", removed);
        out.addProperty("message", removed ? "已刪除" : "找不到這筆資料");
        out.addProperty("status", removed ? 1 : 0);
        return Reply.json(out);
    }

    /** Autobiography templates, and drafts written from the member's resume (a template, not a language model). */
    private Reply userAi(Call call, JsonObject member) {
        JsonObject body = call.obj();
        String item = State.str(body, "item");
        List<JsonObject> resumes = Resumes.of(state, State.str(member, "talentNo"));
        JsonObject resume = resumes.isEmpty() ? null : resumes.get(0);
        switch (item) {
            case "AUTOBIOGRAPHY": return templates(member, resume);
            case "AUTOBIOGRAPHY_GPT": return draft(member, resume);
            default: return gptList(member, resume == null ? "" : State.str(resume, "guid"), "list");
        }
    }

    private Reply resumeAi(Call call, JsonObject member) {
        JsonObject body = call.obj();
        JsonObject resume = Resumes.find(state, State.str(member, "talentNo"), State.str(body, "resumeGuid"));
        if (resume == null) return V6Api.fail("找不到這份履歷");
        return State.str(body, "item").equals("AUTOBIOGRAPHY_GPT") ? draft(member, resume) : templates(member, resume);
    }

    private String wanted(JsonObject resume) {
        if (resume == null) return "";
        JsonObject cond = Resumes.sections(resume).has("conditions")
                ? Resumes.sections(resume).getAsJsonObject("conditions") : new JsonObject();
        StringBuilder names = new StringBuilder();
        for (int code : V6Search.codes(State.str(cond, "duty"))) {
            if (names.length() > 0) names.append("、");
            names.append(Views.optionName(state, "duties", code));
        }
        return names.toString();
    }

    private Reply templates(JsonObject member, JsonObject resume) {
        String name = State.str(member, "name");
        String wanted = wanted(resume).isEmpty() ? "這份工作" : wanted(resume);
        JsonArray result = new JsonArray();
        result.add("我是" + name + "，對" + wanted + "充滿熱忱，希望能在貴公司發揮所長。");
        result.add("您好，我是" + name + "。過去的學習與經驗讓我具備" + wanted + "所需的能力，期待與您面談。");
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        out.addProperty("message", "success");
        out.add("result", result);
        return Reply.json(out);
    }

    private Reply draft(JsonObject member, JsonObject resume) {
        String talentNo = State.str(member, "talentNo");
        String guid = resume == null ? "" : State.str(resume, "guid");
        if (state.all(GPT, State.where("talentNo", talentNo)).size() >= GPT_MAX) return V6Api.fail("本月產生次數已用完");
        StringBuilder memoir = new StringBuilder("我是" + State.str(member, "name") + "。");
        if (resume != null) {
            for (JsonElement e : Resumes.experiences(resume)) {
                JsonObject x = e.getAsJsonObject();
                memoir.append("曾在").append(State.str(x, "corp_organ")).append("擔任").append(State.str(x, "corp_position")).append("。");
            }
            if (!wanted(resume).isEmpty()) memoir.append("希望從事").append(wanted(resume)).append("的工作。");
        }
        JsonObject g = new JsonObject();
        g.addProperty("talentNo", talentNo);
        g.addProperty("resumeGuid", guid);
        g.addProperty("memoir", memoir.toString());
        g.addProperty("status", 1);
        g.addProperty("opt", 0);
        g.addProperty("dateChange", Resumes.now());
        state.insert(GPT, g);
        return V6Api.status(1, "已產生", null);
    }

    private Reply gptList(JsonObject member, String resumeGuid, String listName) {
        String talentNo = State.str(member, "talentNo");
        List<JsonObject> all = state.all(GPT, State.where("talentNo", talentNo));
        JsonArray list = new JsonArray();
        for (JsonObject g : all) {
            if (!resumeGuid.isEmpty() && !resumeGuid.equals(State.str(g, "resumeGuid"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", State.str(g, "id"));
            o.addProperty("memoir", State.str(g, "memoir"));
            o.addProperty("status", Catalog.num(g, "status"));
            o.addProperty("opt", Catalog.num(g, "opt"));
            o.addProperty("dateChange", State.str(g, "dateChange"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        out.addProperty("message", "success");
        out.addProperty("dataStep", list.size() == 0 ? 0 : 2);
        out.addProperty("gptCount", all.size());
        out.addProperty("gptCurrentCount", all.size());
        out.addProperty("gptMaxCount", GPT_MAX);
        out.add(listName, list);
        return Reply.json(out);
    }

    private Reply readGpt(Call call, JsonObject member) {
        int read = 0;
        for (JsonElement id : call.obj().has("idList") ? call.obj().getAsJsonArray("idList") : new JsonArray()) {
            JsonObject g = state.find(GPT, r -> id.getAsString().equals(State.str(r, "id"))
                    && State.str(member, "talentNo").equals(State.str(r, "talentNo")));
            if (g != null) {
                g.addProperty("opt", 1);
                read++;
            }
        }
        return read == 0 ? V6Api.fail("找不到") : V6Api.status(1, "success", null);
    }

    /** Months between the resume's work experiences (start and end dates yyyy/MM) left unexplained. */
    private Reply gaps(Call call, JsonObject member) {
        JsonObject r = Resumes.find(state, State.str(member, "talentNo"), State.str(call.obj(), "resumeGuid"));
        if (r == null) return V6Api.fail("找不到這份履歷");
        JsonArray gaps = new JsonArray();
        String lastEnd = null;
        for (JsonElement e : Resumes.experiences(r)) {
            JsonObject x = e.getAsJsonObject();
            String start = State.str(x, "corp_sdate"), end = State.str(x, "corp_edate");
            if (lastEnd != null && !start.isEmpty() && months(lastEnd, start) > 6) {
                JsonObject g = new JsonObject();
                g.addProperty("from", lastEnd);
                g.addProperty("to", start);
                gaps.add(g);
            }
            if (!end.isEmpty()) lastEnd = end;
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        out.add("data", gaps);
        return Reply.json(out);
    }

    private static int months(String from, String to) {
        try {
            String[] a = from.split("[/-]"), b = to.split("[/-]");
            return (Integer.parseInt(b[0]) - Integer.parseInt(a[0])) * 12 + Integer.parseInt(b[1]) - Integer.parseInt(a[1]);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The resume as a small PDF holding its name and sections. */
    private Reply download(Call call, JsonObject member) {
        JsonObject r = Resumes.find(state, State.str(member, "talentNo"), State.str(call.obj(), "resumeGuid"));
        if (r == null) return V6Api.fail("找不到這份履歷");
        String text = (State.str(r, "name") + " " + Resumes.sections(r)).replaceAll("[()\\\\]", " ");
        String content = "BT /F1 10 Tf 40 800 Td (" + text.replaceAll("[^\\x20-\\x7e]", "?") + ") Tj ET";
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R>>endobj\n"
                + "4 0 obj<</Length " + content.length() + ">>stream\n" + content + "\nendstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        return Reply.status(200, "application/pdf", pdf).header("Content-Disposition",
                "attachment; filename=\"" + State.str(r, "guid") + ".pdf\"");
    }

    /** The job search of a JSON body (SearchData's names, page, pageSize) as JobListData. */
    private Reply findJob(Call call) {
        JsonObject b = call.obj();
        Catalog.JobQuery q = new Catalog.JobQuery();
        q.keyword = State.str(b, "keyword");
        q.cities = V6Search.codes(State.str(b, "city"));
        q.duties = V6Search.codes(State.str(b, "duty"));
        q.trades = V6Search.codes(State.str(b, "trade"));
        q.page = Math.max(1, Catalog.num(b, "page"));
        q.pageSize = Catalog.num(b, "pageSize") > 0 ? Catalog.num(b, "pageSize") : 20;
        if (!q.keyword.isEmpty()) q.sort = "relevance";
        JsonObject member = state.accountByToken(call.bearer());
        Catalog.Page page = state.catalog.searchJobs(q);
        JsonArray list = new JsonArray();
        for (JsonObject job : page.items) list.add(Views.jobItem(state, job, member));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("totalCount", page.total);
        return Reply.json(out);
    }
}
