// Backend stand-in: the voice-resume records of the I18n API. The recording is kept as uploaded; speech
// recognition is an engine and is not rebuilt, so an analysis holds no fields taken from the voice ("transformed"
// is empty) and the resume is built from the member data the app synced with the record.
package stubserver.i18n;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import stubserver.Call;
import stubserver.Reply;
import stubserver.Routes;
import stubserver.State;

final class VoiceRecords extends Routes {
    static final String VOICE_FILES = "voiceFiles";
    static final String VOICE_RECORDS = "voiceRecords";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final State state;
    private final I18nApi api;

    VoiceRecords(State state, I18nApi api) {
        this.state = state;
        this.api = api;
        post("record-upload", this::upload);
        post("record-create-info", call -> I18nApi.checked(call.obj(), () -> createInfo(call.obj())));
        // The app's bodies of these three (RecordDetectInfoBody, RecordCheckStatusBody, RecordFinishedBody: uuid, tNo,
        // os and their own fields) carry no security_key.
        post("record-detect-info", call -> detectInfo(call.obj()));
        post("record-check-status", call -> checkStatus(call.obj()));
        post("record-finished", call -> finished(call.obj()));
    }

    private Reply upload(Call call) throws Exception {
        JsonObject file = new JsonObject();
        JsonObject fields = new JsonObject();
        int[] bytes = {0};
        for (Call.Part p : call.parts()) {
            if (p.fileName != null) {
                bytes[0] = p.data.length;
                file.addProperty("fileName", p.fileName);
            } else if (p.name != null) {
                fields.addProperty(p.name, p.text());
            }
        }
        int size = bytes[0];
        return I18nApi.checked(fields, () -> {
            String uuid = State.str(fields, "uuid");
            if (uuid.isEmpty()) return I18nApi.status(false, "uuid is missing");
            if (file.size() == 0) return I18nApi.status(false, "voice file is missing");
            file.addProperty("uuid", uuid);
            file.addProperty("bytes", size);
            state.insert(VOICE_FILES, file);
            return I18nApi.status(true, "ok");
        });
    }

    private Reply createInfo(JsonObject body) {
        String uuid = State.str(body, "uuid");
        String talentNo = State.str(body, "talent_no");
        synchronized (state) {
            String message;
            boolean ok = false;
            if (uuid.isEmpty() || talentNo.isEmpty()) {
                message = "record_create_info_parameter_missing";
            } else if (state.find(VOICE_RECORDS, State.where("uuid", uuid)) != null) {
                message = "record_create_info_uudi_repeat";
            } else if (state.find(VOICE_FILES, State.where("uuid", uuid)) == null) {
                message = "record_create_info_voice_file_missing";
            } else if (state.find(VOICE_RECORDS, r -> talentNo.equals(State.str(r, "talentNo"))
                    && State.str(r, "finished").isEmpty()) != null) {
                message = "record_create_info_has_unfinished_record";
            } else {
                JsonObject record = new JsonObject();
                record.addProperty("uuid", uuid);
                record.addProperty("talentNo", talentNo);
                record.addProperty("platform", State.str(body, "platform"));
                record.add("syncJson", body.get("sync_json"));
                record.addProperty("createTime", LocalDateTime.now().format(TIME));
                record.addProperty("finished", "");
                state.insert(VOICE_RECORDS, record);
                message = "record_create_info_record_resume_create_success";
                ok = true;
            }
            JsonObject out = new JsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("talent_no", talentNo);
            data.addProperty("uuid", uuid);
            data.addProperty("platform", State.str(body, "platform"));
            out.add("data", ok ? data : null);
            out.addProperty("message", message);
            out.addProperty("status", ok);
            return Reply.json(out);
        }
    }

    /** Blocked once the month's records reach the function switch's limit (act 111). */
    private Reply detectInfo(JsonObject body) {
        String talentNo = State.str(body, "talent_no");
        LocalDateTime monthStart = LocalDateTime.now().withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS);
        int count = state.all(VOICE_RECORDS, r -> talentNo.equals(State.str(r, "talentNo"))
                && !LocalDateTime.parse(State.str(r, "createTime"), TIME).isBefore(monthStart)).size();
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.addProperty("message", "ok");
        out.addProperty("blocked", count >= monthlyLimit());
        JsonObject data = new JsonObject();
        data.addProperty("monthlyCount", count);
        out.add("data", data);
        return Reply.json(out);
    }

    /** The monthly limit of act 111 of the function switch (none: no record is allowed). */
    private int monthlyLimit() {
        for (com.google.gson.JsonElement e : api.acts("job")) {
            JsonObject act = e.getAsJsonObject();
            if (State.str(act, "id").equals("111") && !State.str(act, "limit").isEmpty()) return act.get("limit").getAsInt();
        }
        return 0;
    }

    private Reply checkStatus(JsonObject body) {
        JsonObject record = state.find(VOICE_RECORDS, State.where("uuid", State.str(body, "uuid")));
        JsonObject out = new JsonObject();
        if (record == null) {
            out.add("data", null);
            out.addProperty("message", "record_check_status_parameter_missing");
            out.addProperty("status", false);
            return Reply.json(out);
        }
        JsonObject analytics = new JsonObject();
        analytics.add("transformed", new JsonObject());
        JsonObject data = new JsonObject();
        data.add("analytics_json", analytics);
        data.add("sync_json", record.get("syncJson"));
        data.addProperty("create_time", State.str(record, "createTime"));
        out.add("data", data);
        out.addProperty("message", "record_check_status_transform_record_resume_success");
        out.addProperty("status", true);
        return Reply.json(out);
    }

    private Reply finished(JsonObject body) {
        JsonObject record = state.find(VOICE_RECORDS, State.where("uuid", State.str(body, "uuid")));
        if (record == null) return I18nApi.status(false, "no such record");
        record.addProperty("finished", State.str(body, "analyze_status"));
        return I18nApi.status(true, "ok");
    }
}
