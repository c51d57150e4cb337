// Backend stand-in: the V5 option actions: the versions of the option lists (resumeitemvision), the lists
// themselves (cities, duties, trades, schools, ... as BaseOptionType entries: no, top, title, name, nameA-C, layer;
// MRT and train stations and shopping areas also with their lat and lng) from data/catalog.json, the menus of search,
// matching and resume (searchitemarray, matchitemarray, resumeitemarray) from data/menus.json, and keyword
// suggestions (recommendkey) from the jobs' titles and skills.
package stubserver.v5;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import stubserver.Catalog;
import stubserver.Data;
import stubserver.State;

final class V5Options {
    private final Catalog catalog;
    private final JsonObject menus = Data.load("menus.json");

    V5Options(V5Api api, State state) {
        this.catalog = state.catalog;
        api.on("resumeitemvision", call -> versions());
        api.on("tradelist", call -> layered("trades"));
        api.on("cityList", call -> tree("cities", call.get("code")));
        api.on("dutyList", call -> duties(call.num("dutyType", 0)));
        api.on("schoollist", call -> flat("schools"));
        api.on("benefitlist", call -> flat("benefits"));
        api.on("nationList", call -> flat("nations"));
        api.on("majorList", call -> byCode("majors"));
        api.on("certifylist", call -> layered("certifies"));
        api.on("compskilllist", call -> byCode("compSkills"));
        api.on("mrtList", call -> byCode("mrt"));
        api.on("traList", call -> byCode("trains"));
        api.on("shopList", call -> byCode("shops"));
        api.on("workabilitylist", call -> layered("workabilities"));
        api.on("searchitemarray", call -> menus.get("search"));
        api.on("matchitemarray", call -> menus.get("match"));
        api.on("resumeitemarray", call -> menus.get("resume"));
        api.on("recommendkey", call -> keywords(call.get("keyword")));
    }

    /** Each list's version follows its content, so a changed data file reads as a new version. */
    private JsonObject versions() {
        JsonObject v = new JsonObject();
        v.addProperty("arrayItemVersion", version(menus.get("resume")));
        v.addProperty("benefitVersion", version(catalog.option("benefits")));
        v.addProperty("certifyVersion", version(catalog.option("certifies")));
        v.addProperty("cityVersion", version(catalog.option("cities")));
        v.addProperty("computerSkillVersion", version(catalog.option("compSkills")));
        v.addProperty("dutyVersion", version(catalog.option("duties")));
        v.addProperty("findVision", version(menus.get("search")));
        v.addProperty("majorVersion", version(catalog.option("majors")));
        v.addProperty("matchVision", version(menus.get("match")));
        v.addProperty("mrtVision", version(catalog.option("mrt")));
        v.addProperty("nationVersion", version(catalog.option("nations")));
        v.addProperty("paramEmpVision", version(catalog.option("educations")));
        v.addProperty("paramResumeVision", version(menus.get("resume")));
        v.addProperty("schoolVersion", version(catalog.option("schools")));
        v.addProperty("searchVersion", version(menus.get("search")));
        v.addProperty("shopVision", version(catalog.option("shops")));
        v.addProperty("traVision", version(catalog.option("trains")));
        v.addProperty("tradeVersion", version(catalog.option("trades")));
        v.addProperty("workAbilityVision", version(catalog.option("workabilities")));
        return v;
    }

    private static int version(JsonElement content) {
        return 1 + Math.floorMod(content.toString().hashCode(), 99999);
    }

    /** An option as the app reads it; its parent (or null at the top) gives top, nameA and the layer. */
    private static JsonObject entry(JsonObject option, JsonObject parent) {
        JsonObject o = new JsonObject();
        String name = State.str(option, "name");
        o.addProperty("no", Catalog.num(option, "code"));
        o.addProperty("top", parent == null ? 0 : Catalog.num(parent, "code"));
        o.addProperty("title", name);
        o.addProperty("name", name);
        o.addProperty("nameA", parent == null ? name : State.str(parent, "name"));
        o.addProperty("nameB", parent == null ? "" : name);
        o.addProperty("nameC", "");
        o.addProperty("layer", parent == null ? 1 : 2);
        return o;
    }

    /** A two-level list: all of it, or the children of code when one is asked. */
    private JsonArray tree(String list, String code) {
        JsonArray out = new JsonArray();
        int asked = code == null || code.isBlank() ? 0 : parseInt(code);
        for (JsonElement e : catalog.option(list)) {
            JsonObject o = e.getAsJsonObject();
            int parentCode = Catalog.num(o, "parent");
            if (asked != 0 && parentCode != asked) continue;
            JsonObject parent = parentCode == 0 ? null : parentOf(list, parentCode);
            out.add(list.equals("cities") ? area(o, parent) : entry(o, parent));
        }
        return out;
    }

    /** An area as the app's area pickers read it: a city at layer 2, its districts at layer 3 (layer 1 is a country),
     *  each named by itself (nameA) and by its city (nameB). */
    private static JsonObject area(JsonObject option, JsonObject city) {
        JsonObject o = entry(option, city);
        o.addProperty("nameA", State.str(option, "name"));
        o.addProperty("nameB", State.str(city == null ? option : city, "name"));
        o.addProperty("layer", city == null ? 2 : 3);
        return o;
    }

    private JsonObject parentOf(String list, int code) {
        for (JsonElement e : catalog.option(list)) {
            if (Catalog.num(e.getAsJsonObject(), "code") == code) return e.getAsJsonObject();
        }
        return null;
    }

    /** The job categories in which the data file has jobs of this work type (all of them for 0). */
    private JsonArray duties(int workType) {
        Set<Integer> used = new LinkedHashSet<>();
        for (JsonObject job : catalog.jobs.values()) {
            if (workType != 0 && Catalog.num(job, "workType") != workType) continue;
            for (JsonElement d : job.getAsJsonArray("duties")) used.add(d.getAsInt());
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.option("duties")) {
            JsonObject o = e.getAsJsonObject();
            int code = Catalog.num(o, "code");
            int parentCode = Catalog.num(o, "parent");
            boolean hasJobs = parentCode == 0 ? used.stream().anyMatch(u -> catalog.within(u, java.util.List.of(code)))
                    : used.contains(code);
            if (hasJobs) for (JsonObject p : pickerEntries(o, parentCode == 0 ? null : parentOf("duties", parentCode))) out.add(p);
        }
        return out;
    }

    /**
     * A category in the three layers of the app's category picker (JobPositionAdapter): a group (layer 1,
     * named by nameC) holds rows (layer 2, nameB) that hold the categories to pick (layer 3, nameA; the
     * keyword search looks there). The data file's top category is its group and the group's one row; a
     * category under it is a category to pick in that row.
     */
    private static java.util.List<JsonObject> pickerEntries(JsonObject option, JsonObject parent) {
        JsonObject o = entry(option, parent);
        String name = State.str(option, "name");
        if (parent != null) {
            o.addProperty("nameA", name);
            o.addProperty("nameB", State.str(parent, "name"));
            o.addProperty("nameC", State.str(parent, "name"));
            o.addProperty("layer", 3);
            return java.util.List.of(o);
        }
        o.addProperty("nameC", name);
        JsonObject row = o.deepCopy();
        row.addProperty("nameB", name);
        row.addProperty("layer", 2);
        return java.util.List.of(o, row);
    }

    /** A list picked in the app's three-layer picker (certificates, work skills, industries): each entry as pickerEntries gives it. */
    private JsonArray layered(String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.option(list)) {
            JsonObject o = e.getAsJsonObject();
            int parentCode = Catalog.num(o, "parent");
            for (JsonObject p : pickerEntries(o, parentCode == 0 ? null : parentOf(list, parentCode))) out.add(p);
        }
        return out;
    }

    /**
     * A list the app picks in two levels by code (xx00 a group, the rest its items): an item's nameA is its own
     * name and nameB its group's, the group's nameA its own name. A place (an MRT or train station, a shopping
     * area) carries its lat and lng, where the map's keyword page moves the search.
     */
    private JsonArray byCode(String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.option(list)) {
            JsonObject o = e.getAsJsonObject();
            JsonObject group = parentOf(list, Catalog.num(o, "parent"));
            JsonObject row = entry(o, group);
            row.addProperty("nameA", State.str(o, "name"));
            row.addProperty("nameB", group == null ? "" : State.str(group, "name"));
            if (o.has("lat")) {
                row.addProperty("lat", State.str(o, "lat"));
                row.addProperty("lng", State.str(o, "lng"));
            }
            out.add(row);
        }
        return out;
    }

    private JsonArray flat(String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.option(list)) out.add(entry(e.getAsJsonObject(), null));
        return out;
    }

    /** Job titles, skills and category names that hold the keyword. */
    private JsonArray keywords(String keyword) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        Set<String> found = new LinkedHashSet<>();
        if (!k.isEmpty()) {
            for (JsonObject job : catalog.jobs.values()) {
                if (State.str(job, "title").toLowerCase(Locale.ROOT).contains(k)) found.add(State.str(job, "title"));
                for (JsonElement s : job.getAsJsonArray("skills")) {
                    if (s.getAsString().toLowerCase(Locale.ROOT).contains(k)) found.add(s.getAsString());
                }
            }
            for (JsonElement e : catalog.option("duties")) {
                String name = State.str(e.getAsJsonObject(), "name");
                if (name.toLowerCase(Locale.ROOT).contains(k)) found.add(name);
            }
        }
        JsonArray out = new JsonArray();
        for (String f : found) {
            JsonObject o = new JsonObject();
            o.addProperty("keyword", f);
            out.add(o);
        }
        return out;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
