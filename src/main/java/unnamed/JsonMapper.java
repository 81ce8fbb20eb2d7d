package unnamed;

import com.google.gson.Gson;

/** The Gson instance that the expression parser keeps. */
public final class JsonMapper {
    public final Gson gson;

    public JsonMapper(Gson gson) {
        this.gson = gson;
    }
}
