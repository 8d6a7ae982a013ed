package weartserver;

import com.google.gson.JsonObject;

import weartserver.Server.Reply;
import weartserver.Server.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: the project/* call. The home projects are the data file's
 * "home_projects", each {"poster", "title", "english_title", "type", "address", "start_time",
 * "end_time", "detail", "img", "video", "video_thumb"}; pictures are stored keys or URLs.
 */
final class ProjectRoutes {

    private final Store store;

    private ProjectRoutes(Store store) {
        this.store = store;
    }

    static void register(Server server, Store store) {
        ProjectRoutes r = new ProjectRoutes(store);
        server.on("project/project_manage_list", r::homeProjects);
    }

    /** HomeProjectBean list. */
    private Reply homeProjects(Request req) {
        String token = req.get("token");
        if (!token.isEmpty() && store.userByToken(token) == null) {
            return Reply.relogin();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject o : store.list("home_projects")) {
            List<String> img = new ArrayList<>();
            if (o.has("img")) {
                for (com.google.gson.JsonElement e : o.getAsJsonArray("img")) {
                    img.add(Store.fileUrl(req.baseUrl, e.getAsString()));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("poster", Store.fileUrl(req.baseUrl, text(o, "poster")));
            m.put("title", text(o, "title"));
            m.put("english_title", text(o, "english_title"));
            m.put("type", text(o, "type"));
            m.put("address", text(o, "address"));
            m.put("start_time", text(o, "start_time"));
            m.put("end_time", text(o, "end_time"));
            m.put("detail", text(o, "detail"));
            m.put("img", img);
            m.put("video", Store.fileUrl(req.baseUrl, text(o, "video")));
            m.put("video_thumb", Store.fileUrl(req.baseUrl, text(o, "video_thumb")));
            list.add(m);
        }
        return Reply.ok(list);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
