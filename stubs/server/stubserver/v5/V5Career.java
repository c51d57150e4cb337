// Backend stand-in: the old API's career test (auth, profile, subjects, submit, report, match). The questions,
// dimensions and norms are data/career.json; an answer sheet ({sn, sc} per question, sc 1-5) is scored per dimension,
// the report ranks the dimensions against their norms, and the matched jobs are those of the job category of the
// strongest dimension. Sessions go by the token auth gives (ichinokata); sheets are kept in table careerExams.
package stubserver.v5;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import stubserver.Catalog;
import stubserver.Data;
import stubserver.Resumes;
import stubserver.State;
import stubserver.Views;

final class V5Career {
    static final String EXAMS = "careerExams";

    private final State state;
    private final JsonObject test = Data.load("career.json");

    V5Career(V5Api api, State state) {
        this.state = state;
        api.on("auth", this::auth);
        api.on("profile", call -> session(call, m -> payloadText(profile(m))));
        api.on("subjects", call -> session(call, m -> payloadText(test.get("subjects"))));
        api.on("submit", call -> session(call, m -> submit(m, call)));
        api.on("report", call -> session(call, m -> report(m, call.get("examID"))));
        api.on("match", call -> session(call, m -> payloadText(match(m))));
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

    private static JsonObject payloadText(JsonElement e) {
        JsonObject o = new JsonObject();
        o.addProperty("payload", e.toString());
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

    private JsonObject profile(JsonObject member) {
        JsonObject p = new JsonObject();
        p.addProperty("name", State.str(member, "name"));
        List<JsonObject> exams = state.all(EXAMS, State.where("talentNo", State.str(member, "talentNo")));
        p.addProperty("examCount", exams.size());
        p.addProperty("lastExamID", exams.isEmpty() ? "" : State.str(exams.get(exams.size() - 1), "id"));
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

    private JsonArray match(JsonObject member) {
        JsonObject exam = exam(member, "");
        JsonArray out = new JsonArray();
        if (exam == null) return out;
        JsonArray scores = exam.getAsJsonArray("scores");
        int best = 0;
        for (int i = 1; i < scores.size(); i++) {
            if (scores.get(i).getAsInt() > scores.get(best).getAsInt()) best = i;
        }
        Catalog.JobQuery q = new Catalog.JobQuery();
        q.duties = new ArrayList<>(List.of(test.getAsJsonArray("duties").get(best).getAsInt()));
        q.pageSize = 10;
        for (JsonObject job : state.catalog.searchJobs(q).items) out.add(Views.jobItem(state, job, member));
        return out;
    }
}
