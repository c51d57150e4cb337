// Backend stand-in: reads a JSON file of stubserver/data from the class path.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class Data {
    private Data() {
    }

    public static JsonObject load(String name) {
        try (InputStream in = Data.class.getResourceAsStream("data/" + name)) {
            if (in == null) throw new IllegalStateException("stubserver/data/" + name + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
