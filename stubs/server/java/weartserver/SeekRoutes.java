package weartserver;

import weartserver.Server.Reply;
import weartserver.Server.Request;
import weartserver.Store.Card;
import weartserver.Store.Project;
import weartserver.Store.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's server: the seek/* call. A user publishes or edits a project; it waits
 * for review until a test reviews it with {@link Store#reviewProject(int, boolean)}.
 */
final class SeekRoutes {

    private final Store store;

    private SeekRoutes(Store store) {
        this.store = store;
    }

    static void register(Server server, Store store) {
        SeekRoutes r = new SeekRoutes(store);
        server.on("seek/add_item", r::addProject);
    }

    /**
     * Publishes (id 0) or edits one of the user's projects, which then waits for review. type is
     * the demand (1 to 3 of "project_demands"); item_type and item_style index "project_types" and
     * "project_sizes" (item_type -1 with item_type_other_name for another type); the lists are
     * business_card[] card ids, item_service[] indexes of "project_services", site_img[] and
     * design_img[] upload keys, vertu_type[] art types, artist_qualification[] aptitude indexes.
     */
    private Reply addProject(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        int type = req.getInt("type", 0);
        String name = req.get("item_name").trim();
        String poster = req.get("poster").trim();
        int start = req.getInt("item_start_time", 0);
        int end = req.getInt("item_end_time", 0);
        if (store.label("project_demands", type - 1).isEmpty()) {
            return Reply.fail("请选择项目需求");
        }
        if (name.isEmpty()) {
            return Reply.fail("请填写项目名称");
        }
        if (poster.isEmpty()) {
            return Reply.fail("请上传项目海报");
        }
        if (start <= 0 || end < start) {
            return Reply.fail("请填写正确的项目时间");
        }
        List<Integer> cards = VertuRoutes.ints(req.list("business_card[]"));
        // Card id 0 is the app's "no card" (a copied project without one).
        cards.removeIf(id -> id == 0);
        for (int id : cards) {
            Card c = store.card(id);
            if (c == null || c.uid != user.id) {
                return Reply.fail("名片不存在");
            }
        }
        List<Integer> vertuType = VertuRoutes.ints(req.list("vertu_type[]"));
        for (int id : vertuType) {
            if (store.artTypeName(id).isEmpty()) {
                return Reply.fail("作品类型不存在");
            }
        }
        List<Integer> services = VertuRoutes.ints(req.list("item_service[]"));
        for (int i : services) {
            if (store.label("project_services", i).isEmpty()) {
                return Reply.fail("服务范围不存在");
            }
        }
        List<Integer> qualification = VertuRoutes.ints(req.list("artist_qualification[]"));
        for (int i : qualification) {
            if (store.label("intelligences", i).isEmpty()) {
                return Reply.fail("艺术家资质不存在");
            }
        }
        int id = req.getInt("id", 0);
        Project p;
        if (id > 0) {
            p = store.project(id);
            if (p == null || p.ownerId != user.id) {
                return Reply.fail("项目不存在");
            }
        } else {
            p = store.newProject(user);
        }
        p.type = type;
        p.poster = poster;
        p.itemName = name;
        p.startTime = start;
        p.endTime = end;
        p.address = req.get("item_address").trim();
        p.itemType = req.getInt("item_type", -2);
        p.itemTypeOther = p.itemType == -1 ? req.get("item_type_other_name").trim() : "";
        p.itemStyle = req.getInt("item_style", -2);
        p.itemService = services;
        p.owner = req.get("item_owner").trim();
        p.designer = req.get("item_designer").trim();
        p.manager = req.get("item_manager").trim();
        p.video = req.get("item_video").trim();
        p.vertuNum = Math.max(0, req.getInt("vertu_num", 0));
        p.vertuStyle = req.get("vertu_style").trim();
        p.vertuOther = req.get("vertu_other").trim();
        p.writingStyle = req.get("writing_style").trim();
        p.artistOther = req.get("artist_other").trim();
        p.size = req.get("size").trim();
        p.businessCard = cards;
        p.vertuType = vertuType;
        p.artistQualification = qualification;
        p.siteImg = keys(req.list("site_img[]"));
        p.designImg = keys(req.list("design_img[]"));
        p.status = 0;
        return Reply.answer(1, "项目发布成功,等待审核中...", String.valueOf(p.id));
    }

    private static List<String> keys(List<String> values) {
        List<String> list = new ArrayList<>();
        for (String v : values) {
            if (!v.trim().isEmpty()) {
                list.add(v.trim());
            }
        }
        return list;
    }
}
