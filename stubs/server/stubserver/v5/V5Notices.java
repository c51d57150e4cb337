// Backend stand-in: the old API's application records and company messages: the member's applications
// (applyRecord/*: list by page, delete, mark read; recallMailToOrgan withdraws one, which leaves the list), company mails (table mails:
// corpnotification/* list by reply status and type, detail, star, read, delete, the member's reply; the files the
// letters carry: a seeded mail's fileName and data, Base64, and a reply's file), companies that
// viewed the member's resumes (table resumeViews: companyhistory/*), interviews (the mails that invite to one, an
// online one with its meeting: zoomUrl, zoomId, zoomPwd), and the member-centre counts (membercenter/index).
// Companies' mails and views come from tests (StubServer.seed).
package stubserver.v5;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import stubserver.Catalog;
import stubserver.Resumes;
import stubserver.State;

final class V5Notices {
    static final String RESUME_VIEWS = "resumeViews";
    static final int PAGE = 20;
    /** notify_type of a mail that invites to an interview (the app's CompanyNoticeType.INTERVIEW_INVITATION). */
    static final int INTERVIEW = 1;
    /** The mail list's reply statuses (fieldSortC, the app's CompanyNoticeType): all, waiting, replied, starred, company find you. */
    static final int ALL = 0, WAITING = 1, REPLIED = 2, STARRED = 3, FINDS_YOU = 4;

    private final State state;

    V5Notices(V5Api api, State state) {
        this.state = state;
        api.on("applyRecord/userApplyRecordList", this::applications);
        api.on("applyRecord/userApplyRecordDel", this::deleteApplication);
        api.on("applyRecord/userApplyRecordRead", this::readApplication);
        api.on("recallMailToOrgan", this::recall);
        api.on("corpnotification/CorpNoticeList", this::mails);
        api.on("corpnotification/CorpNoticeDetail", this::mailDetail);
        api.on("corpnotification/mailStartUpdate", call -> markMail(call, "star", "star"));
        api.on("corpnotification/updateread", call -> markMail(call, "read", "readType"));
        api.on("corpnotification/mailDel", this::deleteMails);
        api.on("corpnotification/CorpNoticeDetailUesrsend", this::reply);
        api.on("companyhistory/veiwrecordlist", this::views);
        api.on("companyhistory/VeiwrecordRead", this::readViews);
        api.on("companyhistory/veiwrecorddelall", this::deleteViews);
        api.on("interview/userInterviewList", this::interviews);
        api.on("membercenter/index", this::memberCentre);
        api.on("corpnotification/CategoryUpdate", this::filterOpen);
        api.on("newgetmail", this::mailById);
        api.on("UpdateView", call -> markById(call, "read"));
        api.on("UpdateRead", this::readApplicationByJob);
        api.on("UpdateMsgRead", this::readChat);
    }

    /** Whether the member keeps the mails of companies that found him apart from his other mails (isWithout). */
    private JsonObject filterOpen(V5Call call) {
        JsonObject member = call.member();
        if (member == null) return info(false, "請先登入");
        member.addProperty("filterOpen", call.get("open").equals("1"));
        return info(true, "success");
    }

    private JsonObject byMailId(V5Call call) {
        String id = call.get("mailID");
        return state.find(State.MAILS, r -> talentNo(call.member()).equals(State.str(r, "talentNo"))
                && (id.equals(State.str(r, "id")) || id.equals(State.str(r, "mailno"))));
    }

    /** A mail's messages (JobMailDetailData: mailID, mailList). */
    private JsonObject mailById(V5Call call) {
        JsonObject m = byMailId(call);
        JsonObject out = new JsonObject();
        out.addProperty("mailID", call.get("mailID"));
        JsonArray list = new JsonArray();
        if (m != null) {
            m.addProperty("read", true);
            JsonObject first = mailItem(m);
            first.addProperty("content", State.str(m, "content"));
            list.add(first);
            if (m.has("replies")) m.getAsJsonArray("replies").forEach(list::add);
        }
        out.add("mailList", list);
        return out;
    }

    private JsonObject markById(V5Call call, String field) {
        JsonObject m = byMailId(call);
        if (m == null) return V5Member.status("0", "找不到信件", false);
        m.addProperty(field, true);
        return V5Member.status("1", "success", true);
    }

    /** The member has seen what became of an application (by job number). */
    private JsonObject readApplicationByJob(V5Call call) {
        String jobNo = call.get("employeeNo");
        List<JsonObject> apps = mine(State.APPLICATIONS, call.member(), r -> jobNo.equals(State.str(r, "jobNo")));
        apps.forEach(a -> a.addProperty("read", true));
        return V5Member.status(apps.isEmpty() ? "0" : "1", apps.isEmpty() ? "找不到應徵紀錄" : "success", !apps.isEmpty());
    }

    /** The company's chat messages about a job are read by the member. */
    private JsonObject readChat(V5Call call) {
        String companyId = call.get("companyID");
        String jobId = call.get("jobID");
        List<JsonObject> msgs = mine(State.CHATS, call.member(), r -> companyId.equals(State.str(r, "companyId"))
                && jobId.equals(State.str(r, "jobNo")) && State.str(r, "from").equals("company"));
        msgs.forEach(m -> m.addProperty("read", true));
        return V5Member.status("1", "success", true);
    }

    private static String talentNo(JsonObject member) {
        return State.str(member, "talentNo");
    }

    private static JsonObject info(boolean ok, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", ok);
        r.addProperty("status", ok ? "1" : "0");
        r.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.addProperty("success", ok);
        o.addProperty("status", ok ? "1" : "0");
        o.addProperty("message", message);
        o.add("responseInfo", r);
        return o;
    }

    private List<JsonObject> mine(String table, JsonObject member, Predicate<JsonObject> also) {
        String t = talentNo(member);
        return state.all(table, r -> t.equals(State.str(r, "talentNo")) && also.test(r));
    }

    private JsonObject applications(V5Call call) {
        JsonObject member = call.member();
        List<JsonObject> all = mine(State.APPLICATIONS, member, r -> !r.has("deleted"));
        Collections.reverse(all);
        int page = Math.max(1, V5Account.intOf(call.get("page")));
        List<JsonObject> listed = all.stream().filter(r -> !State.str(r, "status").equals("recalled")).toList(); // a recalled one is gone
        JsonArray list = new JsonArray();
        for (JsonObject a : Catalog.page(listed, page, PAGE).items) {
            JsonObject o = new JsonObject();
            o.addProperty("sid", State.str(a, "id"));
            o.addProperty("eno", State.str(a, "jobNo"));
            o.addProperty("employeeno", State.str(a, "jobNo"));
            o.addProperty("organno", State.str(a, "companyNo"));
            o.addProperty("datesend", State.str(a, "time"));
            o.addProperty("group", State.str(a, "status").equals("recalled") ? 1 : 0);
            o.addProperty("isReaded", State.flag(a, "read"));
            JsonObject job = state.catalog.job(State.str(a, "jobNo"));
            o.addProperty("position0", State.str(job, "title"));
            o.addProperty("organ", State.str(state.catalog.companyOf(job), "name"));
            JsonObject sent = new JsonObject();
            sent.addProperty("title", "履歷已送出");
            sent.addProperty("time", State.str(a, "time"));
            JsonArray track = a.has("track") ? a.getAsJsonArray("track").deepCopy() : new JsonArray();
            track.add(sent);
            o.add("track_detail", track);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalrecord", listed.size());
        data.add("data_list", list);
        JsonArray datas = new JsonArray();
        datas.add(data);
        JsonObject out = new JsonObject();
        out.addProperty("isSuccess", member != null);
        out.add("data", datas);
        out.add("jobDataList", appliedJobs(all));
        return out;
    }

    /** The applied jobs by day (unix seconds of the application): each day's host, its positions, still applied. */
    private JsonArray appliedJobs(List<JsonObject> applications) {
        JsonArray items = new JsonArray();
        for (JsonObject a : applications) {
            long unix = java.time.LocalDateTime.parse(State.str(a, "time").replace(' ', 'T'))
                    .atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
            JsonObject curr = new JsonObject();
            curr.addProperty("deliver", !State.str(a, "status").equals("recalled"));
            JsonObject local = new JsonObject();
            local.addProperty("id", State.str(a, "jobNo"));
            JsonObject position = new JsonObject();
            position.add("curr", curr);
            position.add("local", local);
            JsonArray positions = new JsonArray();
            positions.add(position);
            JsonObject host = new JsonObject();
            host.addProperty("unixApplyTime", String.valueOf(unix));
            host.addProperty("name", State.str(state.catalog.companyOf(state.catalog.job(State.str(a, "jobNo"))), "name"));
            host.add("posList", positions);
            JsonArray hosts = new JsonArray();
            hosts.add(host);
            JsonObject item = new JsonObject();
            item.addProperty("unixApplyTime", String.valueOf(unix));
            item.add("applyhost", hosts);
            items.add(item);
        }
        return items;
    }

    private JsonObject application(JsonObject member, V5Call call) {
        String eno = call.get("eno", "jobID");
        String sid = call.get("sid");
        return state.find(State.APPLICATIONS, r -> talentNo(member).equals(State.str(r, "talentNo"))
                && (eno.isEmpty() || eno.equals(State.str(r, "jobNo"))) && (sid.isEmpty() || sid.equals(State.str(r, "id"))));
    }

    /** Hides the record from the member's list (the company keeps the application). */
    private JsonObject deleteApplication(V5Call call) {
        JsonObject a = application(call.member(), call);
        if (a == null) return info(false, "找不到應徵紀錄");
        a.addProperty("deleted", true);
        return info(true, "已刪除");
    }

    private JsonObject readApplication(V5Call call) {
        JsonObject a = application(call.member(), call);
        if (a == null) return info(false, "找不到應徵紀錄");
        a.addProperty("read", true);
        return info(true, "success");
    }

    /** Withdraws an application the company has not read yet. */
    private JsonObject recall(V5Call call) {
        JsonObject a = application(call.member(), call);
        JsonObject result = new JsonObject();
        JsonObject out = new JsonObject();
        out.add("result", result);
        if (a == null || State.str(a, "status").equals("recalled")) {
            result.addProperty("status", false);
            result.addProperty("message", "找不到可撤回的應徵");
        } else if (State.flag(a, "companyRead")) {
            result.addProperty("status", false);
            result.addProperty("message", "企業已讀取，無法撤回");
        } else {
            a.addProperty("status", "recalled");
            result.addProperty("status", true);
            result.addProperty("message", "已撤回");
        }
        return out;
    }

    private JsonObject mailItem(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("mailno", State.str(m, "mailno"));
        o.addProperty("sid", State.str(m, "id"));
        o.addProperty("date", State.str(m, "date"));
        o.addProperty("star", State.flag(m, "star"));
        o.addProperty("reply_status", replyStatus(m));
        o.addProperty("job_no", State.str(m, "jobNo"));
        o.addProperty("notify_type", Catalog.num(m, "notifyType"));
        o.addProperty("organ_no", State.str(m, "organNo"));
        JsonObject company = state.catalog.company(State.str(m, "organNo"));
        o.addProperty("organ_name", company == null ? State.str(m, "organName") : State.str(company, "name"));
        JsonObject job = state.catalog.job(State.str(m, "jobNo"));
        o.addProperty("job_name", job == null ? State.str(m, "jobName") : State.str(job, "title"));
        o.addProperty("tviewed", State.flag(m, "read"));
        o.addProperty("corpvalid", company != null);
        o.addProperty("empvalid", job != null);
        return o;
    }

    private static void ensureMailNo(JsonObject m) {
        if (State.str(m, "mailno").isEmpty()) m.addProperty("mailno", State.str(m, "id"));
    }

    /** The app's reply status of a mail: replied once the member has answered it, else waiting for a reply. */
    private static int replyStatus(JsonObject m) {
        return m.has("replies") ? REPLIED : WAITING;
    }

    /** A mail of a company that found the member: about no job he has applied to. */
    private boolean findsYou(JsonObject member, JsonObject m) {
        String jobNo = State.str(m, "jobNo");
        return mine(State.APPLICATIONS, member, r -> jobNo.equals(State.str(r, "jobNo"))).isEmpty();
    }

    /**
     * Whether a mail is in the list asked for: fieldSortC its reply status (all, waiting, replied, starred; the mails
     * of companies that found the member, which his filter keeps out of the others), fieldSortM its notify type (-1 all).
     */
    private boolean listed(JsonObject member, JsonObject m, int status, int type) {
        if (type != -1 && Catalog.num(m, "notifyType") != type) return false;
        if (status == FINDS_YOU) return findsYou(member, m);
        if (State.flag(member, "filterOpen") && findsYou(member, m)) return false;
        if (status == STARRED) return State.flag(m, "star");
        return status == ALL || status == replyStatus(m);
    }

    private JsonObject mails(V5Call call) {
        JsonObject member = call.member();
        int status = call.num("fieldSortC", ALL);
        int type = call.num("fieldSortM", -1);
        List<JsonObject> all = mine(State.MAILS, member, r -> !r.has("deleted") && listed(member, r, status, type));
        all.forEach(V5Notices::ensureMailNo);
        all.sort((a, b) -> State.str(b, "date").compareTo(State.str(a, "date")));
        JsonArray list = new JsonArray();
        int page = Math.max(1, V5Account.intOf(call.get("page")));
        Catalog.Page p = Catalog.page(all, page, PAGE);
        for (JsonObject m : p.items) {
            JsonObject item = mailItem(m);
            item.addProperty("row_num", list.size() + 1 + (page - 1) * PAGE);
            list.add(item);
        }
        JsonObject first = new JsonObject();
        first.addProperty("totalrecord", p.total);
        first.add("dataList", list);
        first.addProperty("isWithout", member != null && State.flag(member, "filterOpen"));
        JsonArray pages = new JsonArray();
        pages.add(first);
        JsonObject out = new JsonObject();
        out.addProperty("success", member != null);
        out.add("data", pages);
        return out;
    }

    private JsonObject mail(JsonObject member, V5Call call) {
        String no = call.get("mailno");
        return state.find(State.MAILS, r -> talentNo(member).equals(State.str(r, "talentNo"))
                && (no.equals(State.str(r, "mailno")) || no.equals(State.str(r, "id"))));
    }

    /** A mail with its exchange (the company's message, then the member's replies); reading marks it read. */
    private JsonObject mailDetail(V5Call call) {
        JsonObject m = mail(call.member(), call);
        JsonObject out = new JsonObject();
        JsonArray data = new JsonArray();
        out.add("data", data);
        if (m == null) return out;
        m.addProperty("read", true);
        JsonObject d = new JsonObject();
        JsonObject item = mailItem(m);
        d.addProperty("mailno", State.str(item, "mailno"));
        d.addProperty("organNo", State.str(item, "organ_no"));
        d.addProperty("organName", State.str(item, "organ_name"));
        d.addProperty("jobNo", State.str(item, "job_no"));
        d.addProperty("jobName", State.str(item, "job_name"));
        d.addProperty("corpvalid", item.get("corpvalid").getAsBoolean());
        d.addProperty("empvalid", item.get("empvalid").getAsBoolean());
        d.addProperty("isapplyavailable", item.get("empvalid").getAsBoolean());
        JsonArray messages = new JsonArray();
        JsonObject first = new JsonObject();
        first.addProperty("maildetailno", State.str(m, "mailno") + "-0");
        first.addProperty("datesend", State.str(m, "date"));
        first.addProperty("mailcontent", State.str(m, "content"));
        first.addProperty("notify_type", Catalog.num(m, "notifyType"));
        first.addProperty("sendkind", 0); // the company's letter (the app draws 1 as the member's)
        first.add("downloadFile", files(m, State.str(m, "mailno") + "-0"));
        messages.add(first);
        if (m.has("replies")) {
            int i = 1;
            for (JsonElement r : m.getAsJsonArray("replies")) {
                JsonObject reply = new JsonObject();
                reply.addProperty("maildetailno", State.str(m, "mailno") + "-" + i);
                reply.addProperty("datesend", State.str(r.getAsJsonObject(), "date"));
                reply.addProperty("mailcontent", State.str(r.getAsJsonObject(), "content"));
                reply.addProperty("sendkind", 1);
                reply.add("downloadFile", files(r.getAsJsonObject(), State.str(m, "mailno") + "-" + i));
                i++;
                messages.add(reply);
            }
        }
        d.add("dataList", messages);
        JsonObject bar = new JsonObject();
        bar.addProperty("mailDetailNo", State.str(m, "mailno") + "-0");
        d.add("bottonModel", bar);
        data.add(d);
        return out;
    }

    /** The file a letter carries (its fileName), as the app lists it: its name and its number (mailno-i, the i-th letter). */
    private static JsonArray files(JsonObject letter, String fileNo) {
        JsonArray files = new JsonArray();
        if (letter.has("fileName")) {
            JsonObject file = new JsonObject();
            file.addProperty("showfilename", State.str(letter, "fileName"));
            file.addProperty("mailfileno", fileNo);
            files.add(file);
        }
        return files;
    }

    private JsonObject markMail(V5Call call, String field, String pair) {
        JsonObject member = call.member();
        if (member == null) return info(false, "請先登入");
        boolean on = !call.get(pair).equals("0");
        int changed = 0;
        String mails = call.get("mails");
        if (!mails.isEmpty()) {
            for (JsonElement e : JsonParser.parseString(mails).getAsJsonArray()) {
                String no = State.str(e.getAsJsonObject(), "mailno");
                for (JsonObject m : mine(State.MAILS, member, r -> no.equals(State.str(r, "mailno")) || no.equals(State.str(r, "id")))) {
                    m.addProperty(field, on);
                    changed++;
                }
            }
        } else {
            JsonObject m = mail(member, call);
            if (m != null) {
                m.addProperty(field, on);
                changed++;
            }
        }
        return info(changed > 0, changed > 0 ? "success" : "找不到信件");
    }

    private JsonObject deleteMails(V5Call call) {
        JsonObject member = call.member();
        int deleted = 0;
        for (JsonElement e : JsonParser.parseString(call.get("mails").isEmpty() ? "[]" : call.get("mails")).getAsJsonArray()) {
            String no = State.str(e.getAsJsonObject(), "mailno");
            for (JsonObject m : mine(State.MAILS, member, r -> no.equals(State.str(r, "mailno")) || no.equals(State.str(r, "id")))) {
                m.addProperty("deleted", true);
                deleted++;
            }
        }
        return info(deleted > 0, deleted > 0 ? "已刪除" : "找不到信件");
    }

    /** The member's answer to a mail (MailReplyPost fields; the mail is named by mailno), with its file's name and size. */
    private JsonObject reply(V5Call call) {
        JsonObject m = mail(call.member(), call);
        if (m == null) return info(false, "找不到信件");
        String text = call.get("content", "mailcontent", "replyContent", "message");
        if (text.isBlank()) return info(false, "請輸入內容");
        if (!m.has("replies")) m.add("replies", new JsonArray());
        JsonObject r = new JsonObject();
        r.addProperty("content", text);
        r.addProperty("date", Resumes.now());
        for (stubserver.Call.Part p : call.http.parts()) {
            if ("file".equals(p.name)) {
                r.addProperty("fileName", p.fileName);
                r.addProperty("bytes", p.data.length);
                r.addProperty("data", java.util.Base64.getEncoder().encodeToString(p.data));
            }
        }
        m.getAsJsonArray("replies").add(r);
        return info(true, "已回覆");
    }

    private JsonObject views(V5Call call) {
        JsonObject member = call.member();
        List<JsonObject> all = mine(RESUME_VIEWS, member, r -> !r.has("deleted"));
        JsonArray list = new JsonArray();
        for (JsonObject v : Catalog.page(all, Math.max(1, V5Account.intOf(call.get("page"))), PAGE).items) {
            String organNo = State.str(v, "organNo");
            JsonObject o = new JsonObject();
            o.addProperty("organ_no", organNo);
            o.addProperty("organ_name", State.str(state.catalog.company(organNo), "name"));
            o.addProperty("job_count", state.catalog.jobsOf(organNo).size());
            o.addProperty("read", State.flag(v, "read"));
            o.addProperty("date", State.str(v, "date"));
            o.addProperty("collected", state.find(State.COLLECTED_COMPANIES, r -> talentNo(member).equals(State.str(r, "talentNo"))
                    && organNo.equals(State.str(r, "companyNo"))) != null);
            list.add(o);
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalrecord", all.size());
        page.add("data_list", list);
        JsonArray pages = new JsonArray();
        pages.add(page);
        JsonObject out = new JsonObject();
        out.add("data", pages);
        return out;
    }

    private List<JsonObject> viewsNamed(JsonObject member, String organNos) {
        List<String> nos = organNos.isEmpty() ? null : List.of(organNos.split(","));
        return mine(RESUME_VIEWS, member, r -> nos == null || nos.contains(State.str(r, "organNo")));
    }

    private JsonObject readViews(V5Call call) {
        List<JsonObject> views = viewsNamed(call.member(), call.get("organ_no"));
        views.forEach(v -> v.addProperty("read", true));
        return info(true, "success");
    }

    private JsonObject deleteViews(V5Call call) {
        List<JsonObject> views = viewsNamed(call.member(), call.get("organ_no"));
        views.forEach(v -> v.addProperty("deleted", true));
        return info(!views.isEmpty(), views.isEmpty() ? "沒有紀錄" : "已刪除");
    }

    /** Interview invitations: kind 0 upcoming, else past (by the mail's interview date, answered as yyyy/MM/dd HH:mm). */
    private JsonObject interviews(V5Call call) {
        String today = Resumes.now();
        boolean upcoming = call.get("kind").equals("0");
        JsonArray list = new JsonArray();
        for (JsonObject m : mine(State.MAILS, call.member(), r -> Catalog.num(r, "notifyType") == INTERVIEW)) {
            String when = State.str(m, "interviewDate").isEmpty() ? State.str(m, "date") : State.str(m, "interviewDate");
            if (upcoming != (when.compareTo(today) >= 0)) continue;
            ensureMailNo(m);
            JsonObject o = mailItem(m);
            o.addProperty("interviewDate", when);
            o.addProperty("date", when.replace('-', '/'));
            o.addProperty("address", State.str(m, "address"));
            o.addProperty("zoom_url", State.str(m, "zoomUrl"));
            o.addProperty("zoom_id", State.str(m, "zoomId"));
            o.addProperty("zoom_pwd", State.str(m, "zoomPwd"));
            list.add(o);
        }
        JsonObject page = new JsonObject();
        page.add("data_list", list);
        JsonArray pages = new JsonArray();
        pages.add(page);
        JsonObject out = new JsonObject();
        out.add("data", pages);
        return out;
    }

    /**
     * The member centre's unread counts (MemberInfoData.notifications): interview invitations, the mails of companies
     * that found the member (the "company find you" list), company chat messages, new resume views.
     */
    private JsonObject memberCentre(V5Call call) {
        JsonObject member = call.member();
        Predicate<JsonObject> unread = r -> !r.has("deleted") && !State.flag(r, "read");
        String talentNo = talentNo(member);
        JsonObject counts = new JsonObject();
        counts.addProperty("invite", mine(State.MAILS, member, r -> unread.test(r) && Catalog.num(r, "notifyType") == INTERVIEW).size());
        counts.addProperty("mailfiltercount", mine(State.MAILS, member, r -> unread.test(r) && findsYou(member, r)).size());
        counts.addProperty("chatcount", state.all(State.CHATS, r -> talentNo.equals(State.str(r, "talentNo"))
                && "company".equals(State.str(r, "from")) && !State.flag(r, "read")).size());
        counts.addProperty("viewedcount", mine(RESUME_VIEWS, member, unread).size());
        JsonObject out = new JsonObject();
        out.add("notifications", counts);
        out.addProperty("kind", call.get("kind"));
        return out;
    }
}
