// Backend stand-in: V6 resume endpoints: create, rename or copy (Resume/ResumeName), delete, total work experience, a
// work experience's company, copying sections to other resumes (Resume/sync, by the ResumeSyncFieldType bits),
// a resume made from a voice record, and resume import from a PDF, signed in or not (uploadResumePDF,
// ResumeImport/*, LinkResumePDF, getResumeUploadList, hideResumeUploaded). Reading a PDF into fields is an engine
// and is not rebuilt: an upload that is a PDF counts as converted (a signed-in one a moment after it arrives), and
// the resume made from it holds its file (and, for a signed-in upload, the text strings the PDF shows).
package stubserver.v6;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import stubserver.Call;
import stubserver.Reply;
import stubserver.Resumes;
import stubserver.Routes;
import stubserver.State;

final class V6Resume extends Routes {
    static final String IMPORTS = "resumeImports";
    /** Setting shared with the native-key stand-in: the key of the upload check (SHA-512 of name, time, key). */
    static final String KEY_PROPERTY = "talentjni.mobileNetCoreApiForSHA512Key";
    /** Sync bits (ResumeSyncFieldType) and the sections they copy. */
    static final String[][] SYNC = {{"1", "education"}, {"2", "school"}, {"4", "experiences"}, {"8", "skills"},
            {"16", "licenses"}, {"32", "autobiography"}, {"64", "recommenders"}, {"128", "works"},
            {"256", "selfImprovements"}};

    private final State state;

    V6Resume(State state) {
        this.state = state;
        post(V6Api.NC + "Resume/ResumeName", V6Api.signedIn(state, this::name));
        post(V6Api.NC + "Resume/ResumeDeleted", V6Api.signedIn(state, this::delete));
        post(V6Api.NC + "Resume/TotalWorkExperience", V6Api.signedIn(state, this::totalExperience));
        post(V6Api.NC + "Resume/ModifyWorkExperience", V6Api.signedIn(state, this::modifyExperience));
        post(V6Api.NC + "Resume/sync", V6Api.signedIn(state, this::sync));
        post(V6Api.EX + "resume/CreateResumeFromVoice", V6Api.signedIn(state, this::fromVoice));
        post(V6Api.NC + "resume/uploadResumePDF", V6Api.signedIn(state, this::upload));
        post(V6Api.NC + "ResumeImport/UploadResumePDF", this::uploadSignedOut);
        post(V6Api.NC + "ResumeImport/GetResumePdfStatus", this::importStatus);
        post(V6Api.EX + "resume/LinkResumePDF", V6Api.signedIn(state, this::link));
        post(V6Api.NC + "resume/getResumeUploadList", V6Api.signedIn(state, this::uploads));
        post(V6Api.NC + "resume/hideResumeUploaded", V6Api.signedIn(state, this::hideUploads));
    }

    private JsonObject own(JsonObject member, String guid) {
        return Resumes.find(state, State.str(member, "talentNo"), guid);
    }

    /**
     * Without a guid a new resume of that name. With one, a rename (another name), or a copy of it (its own name: the
     * app sends the same name and guid to rename and to copy, and a rename to the same name would change nothing).
     */
    private Reply name(Call call, JsonObject member) {
        JsonObject body = call.obj();
        String name = State.str(body, "Name").trim();
        if (name.isEmpty()) return V6Api.fail("請輸入履歷名稱");
        synchronized (state) {
            JsonObject resume;
            if (State.str(body, "Guid").isEmpty()) {
                resume = Resumes.create(state, State.str(member, "talentNo"), name, "app");
                if (resume == null) return V6Api.fail("履歷最多 " + Resumes.MAX + " 份");
            } else {
                resume = own(member, State.str(body, "Guid"));
                if (resume == null) return V6Api.fail("找不到這份履歷");
                if (name.equals(State.str(resume, "name"))) {
                    JsonObject source = resume;
                    resume = Resumes.create(state, State.str(member, "talentNo"), name, "copy");
                    if (resume == null) return V6Api.fail("履歷最多 " + Resumes.MAX + " 份");
                    for (java.util.Map.Entry<String, JsonElement> f : source.entrySet()) {
                        // its contents (sections, experiences, links, attachments, ...), not its own keys and times
                        if (!resume.has(f.getKey()) || f.getKey().equals("sections") || f.getKey().equals("experiences")) {
                            resume.add(f.getKey(), f.getValue().deepCopy());
                        }
                    }
                } else {
                    resume.addProperty("name", name);
                    Resumes.touch(resume);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("resumeGuid", State.str(resume, "guid"));
            return V6Api.ok(data);
        }
    }

    private Reply delete(Call call, JsonObject member) {
        String guid = State.str(call.obj(), "resumeGuid");
        int removed = state.delete(State.RESUMES, r -> guid.equals(State.str(r, "guid"))
                && State.str(member, "talentNo").equals(State.str(r, "talentNo")));
        return removed == 0 ? V6Api.fail("找不到這份履歷") : V6Api.status(1, "已刪除", null);
    }

    private Reply totalExperience(Call call, JsonObject member) {
        JsonObject body = call.obj();
        JsonObject resume = own(member, State.str(body, "resumeGuid"));
        if (resume == null) return V6Api.fail("找不到這份履歷");
        int years = stubserver.Catalog.num(body, "experience");
        if (years < 0 || years > 50) return V6Api.fail("年資需在 0 到 50 年之間");
        resume.addProperty("experienceYears", years);
        Resumes.touch(resume);
        JsonObject data = new JsonObject();
        data.addProperty("codeType", "experience");
        data.addProperty("codeName", years == 0 ? "無工作經驗" : years + "年工作經驗");
        data.addProperty("codeNo", years);
        return V6Api.ok(data);
    }

    /**
     * Adds or removes one of the resume's work experiences: without corp_id the fields sent are added as a new one
     * (which gets its own corp_id), with corp_id that experience is removed.
     */
    private Reply modifyExperience(Call call, JsonObject member) {
        JsonObject body = call.obj();
        JsonObject resume = own(member, State.str(body, "resumeGuid"));
        if (resume == null) return V6Api.fail("找不到這份履歷");
        JsonObject corp = body.has("corpInfo") ? body.getAsJsonObject("corpInfo") : new JsonObject();
        String corpId = State.str(corp, "corp_id");
        synchronized (state) {
            JsonArray exps = Resumes.experiences(resume);
            if (!corpId.isEmpty()) {
                for (int i = exps.size() - 1; i >= 0; i--) {
                    if (corpId.equals(State.str(exps.get(i).getAsJsonObject(), "corp_id"))) exps.remove(i);
                }
            } else {
                corp.addProperty("corp_id", String.valueOf(state.nextId()));
                exps.add(corp);
            }
            Resumes.touch(resume);
        }
        return V6Api.status(1, corpId.isEmpty() ? "已新增" : "已刪除", null);
    }

    /**
     * Copies the sections named by fieldType's bits from the source resume to each of the others: those resumeIds
     * names, or, with none named (the app's "sync to all resumes" sends an empty list), all of the member's.
     */
    private Reply sync(Call call, JsonObject member) {
        JsonObject body = call.obj();
        JsonObject source = own(member, State.str(body, "sourceResumeId"));
        if (source == null) return V6Api.fail("找不到來源履歷");
        int bits = stubserver.Catalog.num(body, "fieldType");
        if (bits == 0) return V6Api.fail("沒有選擇要同步的項目");
        int copied = 0;
        synchronized (state) {
            java.util.List<JsonObject> targets = new java.util.ArrayList<>();
            for (JsonElement id : body.has("resumeIds") ? body.getAsJsonArray("resumeIds") : new JsonArray()) {
                targets.add(own(member, id.getAsString()));
            }
            if (targets.isEmpty()) targets = Resumes.of(state, State.str(member, "talentNo"));
            for (JsonObject target : targets) {
                if (target == null || target == source) continue;
                for (String[] s : SYNC) {
                    if ((bits & Integer.parseInt(s[0])) == 0) continue;
                    if (s[1].equals("experiences")) {
                        target.add("experiences", Resumes.experiences(source).deepCopy());
                    } else if (Resumes.sections(source).has(s[1])) {
                        Resumes.sections(target).add(s[1], Resumes.sections(source).get(s[1]).deepCopy());
                    } else {
                        Resumes.sections(target).remove(s[1]);
                    }
                }
                Resumes.touch(target);
                copied++;
            }
        }
        return copied == 0 ? V6Api.fail("沒有可同步的履歷") : V6Api.status(1, "已同步 " + copied + " 份履歷", null);
    }

    /** A resume from a voice record: what the analysis and the synced member data hold, as its sections. */
    private Reply fromVoice(Call call, JsonObject member) {
        JsonObject body = call.obj();
        JsonObject out = new JsonObject();
        synchronized (state) {
            JsonObject resume = Resumes.create(state, State.str(member, "talentNo"), "語音履歷", "voice");
            if (resume == null) {
                out.addProperty("status", 0);
                out.addProperty("message", "履歷最多 " + Resumes.MAX + " 份");
                out.addProperty("resumeGuid", "");
                out.addProperty("resumeType", 0);
                return Reply.json(out);
            }
            JsonObject sections = Resumes.sections(resume);
            for (String part : new String[]{"syncJson", "analyticsJson"}) {
                if (body.has(part) && body.get(part).isJsonObject()) {
                    body.getAsJsonObject(part).entrySet().forEach(e -> sections.add(e.getKey(), e.getValue()));
                }
            }
            resume.addProperty("voiceUuid", State.str(body, "uuid"));
            out.addProperty("status", 1);
            out.addProperty("message", "success");
            out.addProperty("resumeGuid", State.str(resume, "guid"));
            // 0: still missing required parts (a resume is complete with basic data and conditions)
            out.addProperty("resumeType", sections.has("basic") && sections.has("conditions") ? 1 : 0);
        }
        return Reply.json(out);
    }

    private static boolean isPdf(Call.Part p) {
        return p.data.length > 4 && new String(p.data, 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-");
    }

    private static Call.Part pdfPart(Call call) {
        for (Call.Part p : call.parts()) {
            if ("uploadPDF".equals(p.name)) return p;
        }
        return null;
    }

    private static String field(Call call, String name) {
        for (Call.Part p : call.parts()) {
            if (name.equals(p.name)) return p.text();
        }
        return "";
    }

    private JsonObject keepImport(Call.Part pdf, String from, String talentNo, String device) {
        JsonObject imp = new JsonObject();
        imp.addProperty("importResumeGuid", java.util.UUID.randomUUID().toString());
        imp.addProperty("fileName", pdf.fileName);
        imp.addProperty("bytes", pdf.data.length);
        imp.addProperty("from", from);
        imp.addProperty("talentNo", talentNo);
        imp.addProperty("device", device);
        imp.addProperty("status", isPdf(pdf) ? 1 : 3); // CONVERTED or PARSE_FAILED
        imp.addProperty("hidden", false);
        imp.addProperty("time", Resumes.now());
        return state.insert(IMPORTS, imp);
    }

    /**
     * Signed in: the upload is kept as UPLOADING and, a moment later (CONVERSION_MILLIS, the reading of the file),
     * becomes a draft resume of the member, named after the file, with the text the PDF shows (its uncompressed text
     * strings) as the autobiography: CREATED, or CREATE_FAILED_OVER_LIMIT when she has reached her resume limit by
     * then. A file that is no PDF is refused, as is an upload while she keeps as many resumes as she may.
     */
    private Reply upload(Call call, JsonObject member) {
        Call.Part pdf = pdfPart(call);
        if (pdf == null) return V6Api.fail("沒有檔案");
        if (!isPdf(pdf)) return V6Api.fail("檔案不是 PDF");
        String talentNo = State.str(member, "talentNo");
        synchronized (state) {
            if (Resumes.of(state, talentNo).size() >= Resumes.MAX) return V6Api.fail("履歷最多 " + Resumes.MAX + " 份");
            JsonObject imp = keepImport(pdf, field(call, "uploadFrom"), talentNo, "");
            imp.addProperty("status", 0); // UPLOADING
            CONVERSION.schedule(() -> convert(imp, pdf, talentNo), CONVERSION_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
            return V6Api.status(1, "已上傳", null);
        }
    }

    static final long CONVERSION_MILLIS = 1500;
    private static final java.util.concurrent.ScheduledExecutorService CONVERSION =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "pdf-conversion");
                t.setDaemon(true);
                return t;
            });

    private void convert(JsonObject imp, Call.Part pdf, String talentNo) {
        synchronized (state) {
            if (state.find(IMPORTS, r -> r == imp) == null) return; // the state was reset meanwhile
            String name = pdf.fileName == null ? "" : pdf.fileName.replaceAll("(?i)\\.pdf$", "");
            JsonObject resume = Resumes.create(state, talentNo, name.isEmpty() ? "PDF 履歷" : name, "pdf");
            if (resume == null) {
                imp.addProperty("status", 5); // CREATE_FAILED_OVER_LIMIT
                return;
            }
            imp.addProperty("status", 2); // CREATED
            imp.addProperty("resumeGuid", State.str(resume, "guid"));
            Resumes.sections(resume).addProperty("attachment", pdf.fileName);
            String text = pdfText(pdf.data);
            if (!text.isEmpty()) {
                JsonObject autobiography = new JsonObject();
                autobiography.addProperty("autobiography", text);
                Resumes.sections(resume).add("autobiography", autobiography);
            }
        }
    }

    /** The strings a PDF's uncompressed content shows ((text) Tj), one line each. */
    static String pdfText(byte[] data) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)\\s*Tj")
                .matcher(new String(data, StandardCharsets.ISO_8859_1));
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            if (out.length() > 0) out.append('\n');
            out.append(m.group(1).replaceAll("\\\\(.)", "$1"));
        }
        return out.toString();
    }

    /** Before sign-in: the upload must carry uploadCheck = Base64(SHA-512(file name + uploadTime + key)). */
    private Reply uploadSignedOut(Call call) throws Exception {
        Call.Part pdf = pdfPart(call);
        if (pdf == null) return V6Api.fail("沒有檔案");
        String input = pdf.fileName + field(call, "uploadTime") + System.getProperty(KEY_PROPERTY, "");
        String expected = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-512").digest(input.getBytes(StandardCharsets.UTF_8)));
        if (!expected.equals(field(call, "uploadCheck"))) return Reply.error(403, "upload check failed");
        JsonObject imp = keepImport(pdf, field(call, "uploadFrom"), "", field(call, "uploadUUID"));
        JsonObject data = new JsonObject();
        data.addProperty("uuid", State.str(imp, "importResumeGuid"));
        return V6Api.ok(data);
    }

    private Reply importStatus(Call call) {
        JsonObject imp = state.find(IMPORTS, State.where("importResumeGuid", State.str(call.obj(), "importResumeGuid")));
        if (imp == null) return V6Api.fail("找不到上傳紀錄");
        JsonObject data = new JsonObject();
        data.addProperty("pdfResumeLogStatus", stubserver.Catalog.num(imp, "status"));
        return V6Api.ok(data);
    }

    /** Makes a resume of a converted upload for the member: CREATED, or CREATE_FAILED_OVER_LIMIT. */
    private Reply link(Call call, JsonObject member) {
        synchronized (state) {
            JsonObject imp = state.find(IMPORTS, State.where("importResumeGuid",
                    State.str(call.obj(), "importResumeGuid")));
            if (imp == null) return V6Api.fail("找不到上傳紀錄");
            if (stubserver.Catalog.num(imp, "status") != 1) return V6Api.fail("履歷解析失敗");
            String talentNo = State.str(member, "talentNo");
            JsonObject resume = Resumes.create(state, talentNo, State.str(imp, "fileName").replaceAll("\\.pdf$", ""), "pdf");
            imp.addProperty("talentNo", talentNo);
            if (resume == null) {
                imp.addProperty("status", 5);
                return V6Api.fail("履歷最多 " + Resumes.MAX + " 份");
            }
            Resumes.sections(resume).addProperty("attachment", State.str(imp, "fileName"));
            imp.addProperty("status", 2);
            imp.addProperty("resumeGuid", State.str(resume, "guid"));
            JsonObject data = new JsonObject();
            data.addProperty("resumeGuid", State.str(resume, "guid"));
            return V6Api.status(1, "已建立履歷", data);
        }
    }

    private Reply uploads(Call call, JsonObject member) {
        JsonArray list = new JsonArray();
        for (JsonObject imp : state.all(IMPORTS, r -> State.str(member, "talentNo").equals(State.str(r, "talentNo"))
                && !State.flag(r, "hidden"))) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"importResumeGuid", "fileName", "time", "resumeGuid"}) o.add(f, imp.get(f));
            o.add("uploadFrom", imp.get("from"));
            o.addProperty("pdfResumeLogStatus", stubserver.Catalog.num(imp, "status"));
            list.add(o);
        }
        return V6Api.ok(list);
    }

    private Reply hideUploads(Call call, JsonObject member) {
        int hidden = 0;
        for (JsonElement g : call.obj().has("importResumeGuids") ? call.obj().getAsJsonArray("importResumeGuids")
                : new JsonArray()) {
            JsonObject imp = state.find(IMPORTS, r -> g.getAsString().equals(State.str(r, "importResumeGuid"))
                    && State.str(member, "talentNo").equals(State.str(r, "talentNo")));
            if (imp != null) {
                imp.addProperty("hidden", true);
                hidden++;
            }
        }
        return hidden == 0 ? V6Api.fail("找不到上傳紀錄") : V6Api.status(1, "已隱藏", null);
    }
}
