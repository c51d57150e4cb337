// Backend stand-in: the old API's career test (auth, profile, subjects, submit, report, match). The questions,
// dimensions and norms are data/career.json; an answer sheet ({sn, sc} per question, sc 1-5) is scored per dimension,
// the report ranks the dimensions against their norms; match keeps whether the member lets his result be used for
// matching. Sessions go by the token auth gives (ichinokata); sheets are kept in table careerExams. A new sheet may
// be taken RETAKE_DAYS after the last one.
package stubserver.v5;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import stubserver.Catalog;
import stubserver.Data;
import stubserver.Resumes;
import stubserver.State;

final class V5Career {
    static final String EXAMS = "careerExams";
    static final int RETAKE_DAYS = 30;

    private final State state;
    private final JsonObject test = Data.load("career.json");

    V5Career(V5Api api, State state) {
        this.state = state;
        api.on("auth", this::auth);
        api.on("profile", call -> session(call, m -> payload(profile(m))));
        api.on("subjects", call -> session(call, m -> payload(subjects())));
        api.on("submit", call -> session(call, m -> submit(m, call)));
        api.on("report", call -> session(call, m -> report(m, call.get("examID"))));
        api.on("match", call -> session(call, m -> payload(setMatch(m, call.get("isMatch").equals("1")))));
    }

    interface Answer {
        JsonObject get(JsonObject member);
    }

    private JsonObject session(V5Call call, Answer answer) {
        JsonObject member = state.accountByToken(call.get("ichinokata"));
        if (member == null || !State.str(member, "talentNo").equals(call.get("talentNo"))) {
            JsonObject o = new JsonObject();
            o.addProperty("payload", "");
            o.addProperty("message", "請重新登入測驗");
            return o;
        }
        return answer.get(member);
    }

    private static JsonObject payload(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("payload", e);
        return o;
    }

    private JsonObject subjects() {
        JsonArray list = new JsonArray();
        for (JsonElement e : test.getAsJsonArray("subjects")) {
            JsonObject q = new JsonObject();
            q.addProperty("sn", Catalog.num(e.getAsJsonObject(), "sn"));
            q.addProperty("subject", State.str(e.getAsJsonObject(), "subject"));
            list.add(q);
        }
        JsonObject o = new JsonObject();
        o.add("subjects", list);
        return o;
    }

    private JsonObject setMatch(JsonObject member, boolean on) {
        member.addProperty("careerMatch", on);
        JsonObject o = new JsonObject();
        o.addProperty("isMatch", on);
        return o;
    }

    private JsonObject auth(V5Call call) {
        JsonObject member = state.accountByTalentNo(call.get("talentNo"));
        JsonObject payload = new JsonObject();
        payload.addProperty("ichinokata", member == null ? "" : state.issueToken(member));
        JsonObject o = new JsonObject();
        o.add("payload", payload);
        return o;
    }

    /** Whether a sheet may be taken now (else in how many days), the match setting, and the sheets taken. */
    private JsonObject profile(JsonObject member) {
        JsonObject p = new JsonObject();
        List<JsonObject> exams = state.all(EXAMS, State.where("talentNo", State.str(member, "talentNo")));
        long days = 0;
        if (!exams.isEmpty()) {
            java.time.LocalDate last = java.time.LocalDate.parse(State.str(exams.get(exams.size() - 1), "time").substring(0, 10));
            days = Math.max(0, RETAKE_DAYS - java.time.temporal.ChronoUnit.DAYS.between(last, java.time.LocalDate.now()));
        }
        p.addProperty("isAvailable", days == 0);
        p.addProperty("days", days);
        p.addProperty("match", State.flag(member, "careerMatch") ? 1 : 0);
        JsonArray list = new JsonArray();
        for (JsonObject e : exams) {
            JsonObject x = new JsonObject();
            x.addProperty("examID", State.str(e, "id"));
            list.add(x);
        }
        p.add("exams", list);
        return p;
    }

    private JsonObject submit(JsonObject member, V5Call call) {
        int dims = test.getAsJsonArray("dimes").size();
        int[] scores = new int[dims];
        int answered = 0;
        for (JsonElement a : JsonParser.parseString(call.get("answers").isEmpty() ? "[]" : call.get("answers")).getAsJsonArray()) {
            int sn = Catalog.num(a.getAsJsonObject(), "sn");
            int sc = Math.max(1, Math.min(5, Catalog.num(a.getAsJsonObject(), "sc")));
            for (JsonElement s : test.getAsJsonArray("subjects")) {
                if (Catalog.num(s.getAsJsonObject(), "sn") == sn) {
                    scores[Catalog.num(s.getAsJsonObject(), "dime")] += sc;
                    answered++;
                }
            }
        }
        JsonObject o = new JsonObject();
        if (answered < test.getAsJsonArray("subjects").size()) {
            o.addProperty("payload", "");
            o.addProperty("message", "還有題目沒有作答");
            return o;
        }
        JsonObject exam = new JsonObject();
        exam.addProperty("talentNo", State.str(member, "talentNo"));
        JsonArray s = new JsonArray();
        for (int x : scores) s.add(x);
        exam.add("scores", s);
        exam.addProperty("seconds", call.get("second"));
        exam.addProperty("time", Resumes.now());
        state.insert(EXAMS, exam);
        JsonObject payload = new JsonObject();
        payload.addProperty("examID", State.str(exam, "id"));
        o.add("payload", payload);
        return o;
    }

    /** The member's exam of this id, or his last one when no id is given. */
    private JsonObject exam(JsonObject member, String examId) {
        List<JsonObject> exams = state.all(EXAMS, State.where("talentNo", State.str(member, "talentNo")));
        if (examId.isEmpty()) return exams.isEmpty() ? null : exams.get(exams.size() - 1);
        for (JsonObject e : exams) {
            if (examId.equals(State.str(e, "id"))) return e;
        }
        return null;
    }

    /** Scores against the norms: strengths are the dimensions above their norm, weaknesses those below. */
    private JsonObject report(JsonObject member, String examId) {
        JsonObject exam = exam(member, examId);
        JsonObject o = new JsonObject();
        if (exam == null) {
            o.add("payload", null);
            return o;
        }
        JsonArray scores = exam.getAsJsonArray("scores");
        JsonArray norms = test.getAsJsonArray("norms");
        JsonArray dimes = test.getAsJsonArray("dimes");
        JsonArray advs = new JsonArray();
        JsonArray weaks = new JsonArray();
        for (int i = 0; i < dimes.size(); i++) {
            int score = scores.get(i).getAsInt();
            int norm = norms.get(i).getAsInt();
            JsonObject d = new JsonObject();
            d.addProperty("name", dimes.get(i).getAsString());
            d.addProperty("score", score);
            d.addProperty("pr", Math.max(1, Math.min(99, 50 + (score - norm) * 10)));
            d.addProperty("analysis", test.getAsJsonArray("analysis").get(i).getAsString());
            (score >= norm ? advs : weaks).add(d);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("trusty", 1);
        payload.addProperty("reliable", 1);
        payload.add("dimes", dimes);
        payload.add("scores", scores);
        payload.add("norms", norms);
        payload.add("advs", advs);
        payload.add("weaks", weaks);
        payload.add("planets", new JsonArray());
        o.add("payload", payload);
        return o;
    }
}
