// Backend stand-in: the members' resumes as the backends keep them (table resumes): guid, talentNo, name, opened,
// created and updated times, where it came from, and its sections (basic, education, conditions, experiences,
// skills, autobiography, ...) as the app sent them. Shared by the V5 and V6 backends.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.List;

public final class Resumes {
    /** How many resumes one member may keep. */
    public static final int MAX = 5;

    private Resumes() {
    }

    public static String now() {
        return LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    public static List<JsonObject> of(State state, String talentNo) {
        return state.all(State.RESUMES, State.where("talentNo", talentNo));
    }

    /** The member's resume of this guid, or null. */
    public static JsonObject find(State state, String talentNo, String guid) {
        return state.find(State.RESUMES, r -> guid != null && guid.equals(State.str(r, "guid"))
                && talentNo.equals(State.str(r, "talentNo")));
    }

    /** A new resume, or null when the member keeps MAX already. */
    public static JsonObject create(State state, String talentNo, String name, String source) {
        synchronized (state) {
            if (of(state, talentNo).size() >= MAX) return null;
            JsonObject r = new JsonObject();
            r.addProperty("guid", java.util.UUID.randomUUID().toString());
            r.addProperty("talentNo", talentNo);
            r.addProperty("name", name);
            r.addProperty("opened", true);
            r.addProperty("source", source);
            r.addProperty("created", now());
            r.addProperty("updated", now());
            r.add("sections", new JsonObject());
            r.add("experiences", new JsonArray());
            return state.insert(State.RESUMES, r);
        }
    }

    public static JsonObject sections(JsonObject resume) {
        if (!resume.has("sections") || !resume.get("sections").isJsonObject()) resume.add("sections", new JsonObject());
        return resume.getAsJsonObject("sections");
    }

    /** The resume's work experiences (made empty when missing). */
    public static JsonArray experiences(JsonObject resume) {
        if (!resume.has("experiences") || !resume.get("experiences").isJsonArray()) resume.add("experiences", new JsonArray());
        return resume.getAsJsonArray("experiences");
    }

    public static void touch(JsonObject resume) {
        resume.addProperty("updated", now());
    }
}
