package weartserver;

import com.google.gson.JsonObject;

import weartserver.Server.Reply;
import weartserver.Server.Request;
import weartserver.Store.Project;
import weartserver.Store.User;
import weartserver.Store.Work;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: the artists/* calls. Cities come from the data file's "cities",
 * each {"id", "logogram", "hot"}; hot is a rank (1 first), 0 or absent for a city that is not hot.
 * Artists publish and edit works here, list the published projects and bring works into them.
 */
final class ArtistsRoutes {

    private final Store store;

    private ArtistsRoutes(Store store) {
        this.store = store;
    }

    static void register(Server server, Store store) {
        ArtistsRoutes r = new ArtistsRoutes(store);
        server.on("artists/city_list", r::cityList);
        server.on("artists/get_hot_city", r::hotCities);
        server.on("artists/add_vertu", r::addWork);
        server.on("artists/item_list", r::projects);
        server.on("artists/to_lead", r::toProject);
    }

    /** CityListBean: one list per letter A to Z (empty when no city has it), cities sorted by logogram. */
    private Reply cityList(Request req) {
        List<JsonObject> cities = store.list("cities");
        cities.sort(Comparator.comparing(c -> c.get("logogram").getAsString().toLowerCase()));
        Map<String, List<Map<String, Object>>> bean = new LinkedHashMap<>();
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            bean.put(String.valueOf(letter), new ArrayList<>());
        }
        for (JsonObject c : cities) {
            String logogram = c.get("logogram").getAsString();
            List<Map<String, Object>> group = logogram.isEmpty() ? null
                    : bean.get(String.valueOf(Character.toUpperCase(logogram.charAt(0))));
            if (group != null) {
                Map<String, Object> city = new LinkedHashMap<>();
                city.put("id", c.get("id").getAsInt());
                city.put("logogram", logogram);
                group.add(city);
            }
        }
        return Reply.ok(bean);
    }

    /** The hot cities' logograms, by rank. */
    private Reply hotCities(Request req) {
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject c : store.list("cities")) {
            if (c.has("hot") && c.get("hot").getAsInt() > 0) {
                hot.add(c);
            }
        }
        hot.sort(Comparator.comparingInt(c -> c.get("hot").getAsInt()));
        List<String> names = new ArrayList<>();
        for (JsonObject c : hot) {
            names.add(c.get("logogram").getAsString());
        }
        return Reply.ok(names);
    }

    // ---- works and projects

    /**
     * Publishes (id 0) or edits one of the user's works. Sizes: style 1 length, width, height in
     * unit; style 2 radius, heights in units (codes 1 to 4). item_id puts the work in a published
     * project. Answers the work's id.
     */
    private Reply addWork(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        String title = req.get("title").trim();
        List<String> img = new ArrayList<>();
        for (String key : req.list("img[]")) {
            if (!key.trim().isEmpty()) {
                img.add(key.trim());
            }
        }
        String masterPic = req.get("master_pic").trim().isEmpty() && !img.isEmpty() ? img.get(0) : req.get("master_pic").trim();
        int style = req.getInt("style", 0);
        double length = number(req, "length");
        double width = number(req, "width");
        double height = number(req, "height");
        double radius = number(req, "radius");
        double heights = number(req, "heights");
        int unit = req.getInt("unit", 0);
        int units = req.getInt("units", 0);
        int pid = req.getInt("pid", 0);
        if (title.isEmpty()) {
            return Reply.fail("请填写作品名称");
        }
        if (masterPic.isEmpty()) {
            return Reply.fail("请上传作品图片");
        }
        if (store.artTypeName(pid).isEmpty()) {
            return Reply.fail("请选择作品类型");
        }
        if (style == 1 ? length <= 0 || width <= 0 || height <= 0 || unit < 1 || unit > 4
                : style != 2 || radius <= 0 || heights <= 0 || units < 1 || units > 4) {
            return Reply.fail("请填写完整的作品尺寸");
        }
        Project project = null;
        int itemId = req.getInt("item_id", 0);
        if (itemId > 0) {
            project = store.project(itemId);
            if (project == null || project.status != 1) {
                return Reply.fail("项目不存在或未发布");
            }
        }
        int id = req.getInt("id", 0);
        Work w;
        if (id > 0) {
            w = store.work(id);
            if (w == null || w.ownerId != user.id) {
                return Reply.fail("作品不存在");
            }
        } else {
            w = store.newWork(user);
        }
        w.title = title;
        w.style = style;
        w.length = style == 1 ? length : 0;
        w.width = style == 1 ? width : 0;
        w.height = style == 1 ? height : 0;
        w.unit = style == 1 ? unit : units;
        w.radius = style == 2 ? radius : 0;
        w.heights = style == 2 ? heights : 0;
        w.units = style == 2 ? units : unit;
        w.workStyle = req.get("work_style").trim();
        w.masterPic = masterPic;
        w.img = img.isEmpty() ? new ArrayList<>(java.util.Collections.singletonList(masterPic)) : img;
        w.video = req.get("video").trim();
        w.detail = req.get("detail").trim();
        w.pid = pid;
        w.createTime = Math.max(0, req.getInt("create_time", 0));
        w.rate = store.imageRate(masterPic);
        if (project != null) {
            w.itemIds.add(project.id);
        }
        return Reply.answer(1, id > 0 ? "作品已更新" : "作品发布成功", String.valueOf(w.id));
    }

    /**
     * CustomerProjectBean list of the published projects, newest first, page from 0. pid[] art
     * types; item_type and item_style are indexes of the preview's lists, where -2 (the preview's
     * "none chosen") means any and item_type 5 means "other".
     */
    private Reply projects(Request req) {
        String token = req.get("token");
        User viewer = store.userByToken(token);
        if (!token.isEmpty() && viewer == null) {
            return Reply.relogin();
        }
        List<Integer> pid = VertuRoutes.ints(req.list("pid[]"));
        int itemType = req.getInt("item_type", -2);
        int itemStyle = req.getInt("item_style", -2);
        List<Project> matching = new ArrayList<>();
        for (Project p : store.projects()) {
            if (p.status == 1
                    && (pid.isEmpty() || store.artTypesMatch(p.vertuType, pid))
                    && (itemType == -2 || p.itemType == (itemType == 5 ? -1 : itemType))
                    && (itemStyle == -2 || p.itemStyle == itemStyle)) {
                matching.add(p);
            }
        }
        int count = req.getInt("count", 10);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Project p : Store.slice(matching, req.getInt("page", 0) * count, count)) {
            list.add(PersonalRoutes.customerProjectBean(store, p, viewer, req.baseUrl));
        }
        return Reply.ok(list);
    }

    /** Brings the user's works (vid[]) into a published project (id). */
    private Reply toProject(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        Project project = store.project(req.getInt("id", 0));
        if (project == null || project.status != 1) {
            return Reply.fail("项目不存在或未发布");
        }
        List<Work> chosen = new ArrayList<>();
        for (int id : VertuRoutes.ints(req.list("vid[]"))) {
            Work w = store.work(id);
            if (w == null || w.ownerId != user.id) {
                return Reply.fail("作品不存在");
            }
            chosen.add(w);
        }
        if (chosen.isEmpty()) {
            return Reply.fail("请选择要导入的作品");
        }
        for (Work w : chosen) {
            w.itemIds.add(project.id);
        }
        return Reply.answer(1, "导入项目成功", null);
    }

    private static double number(Request req, String name) {
        try {
            return Double.parseDouble(req.get(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
