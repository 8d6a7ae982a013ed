package weartserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import weartserver.Server.Reply;
import weartserver.Server.Request;
import weartserver.Store.Project;
import weartserver.Store.Show;
import weartserver.Store.User;
import weartserver.Store.Work;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: the vertu/* calls. Artworks (list, detail, likes, wishes), the
 * art type tree of the data file's "art_types", artists (list, detail, works, honours and the
 * artist's own updates), follows and the search. Aptitudes and honours are indexes of the data
 * file's "intelligences" and "honors".
 */
final class VertuRoutes {

    /** Size units by code 1 to 4. */
    private static final String[] UNITS = {"mm", "cm", "dm", "m"};

    private final Store store;

    private VertuRoutes(Store store) {
        this.store = store;
    }

    static void register(Server server, Store store) {
        VertuRoutes r = new VertuRoutes(store);
        server.on("vertu/index", r::artworks);
        server.on("vertu/vertu_detail", r::artworkDetail);
        server.on("vertu/get_art_menu", r::artMenu);
        server.on("vertu/set_like", req -> r.like(req, true));
        server.on("vertu/cancel_like", req -> r.like(req, false));
        server.on("vertu/add_wish", r::addWish);
        server.on("vertu/artist_index", r::artists);
        server.on("vertu/artist_detail", r::artistDetail);
        server.on("vertu/artist_work", r::artistWorks);
        server.on("vertu/get_honor", r::honor);
        server.on("vertu/update_user_honor", r::updateHonor);
        server.on("vertu/update_user_domain", r::updateDomain);
        server.on("vertu/update_user_intelligence", r::updateIntelligence);
        server.on("vertu/update_user_city", r::updateCity);
        server.on("vertu/get_user_honor_info", r::honorInfo);
        server.on("vertu/set_attention", req -> r.attention(req, true));
        server.on("vertu/cancel_attention", req -> r.attention(req, false));
        server.on("vertu/search", r::search);
        server.on("vertu/copy_vertu_set", r::copyWorks);
        server.on("vertu/update_artist_master_pic", r::updateMasterPic);
    }

    // ---- artworks

    /** ArtWorkBean list: shown artworks, newest first; name searches the titles, pid[] the art types. Page from 0. */
    private Reply artworks(Request req) {
        String token = req.get("token");
        if (!token.isEmpty() && store.userByToken(token) == null) {
            return Reply.relogin();
        }
        String name = req.get("name").trim();
        List<Integer> types = ints(req.list("pid[]"));
        List<Work> matching = new ArrayList<>();
        for (Work w : store.works()) {
            if (w.status == 1 && w.title.contains(name) && (types.isEmpty() || store.artTypesMatch(listOf(w.pid), types))) {
                matching.add(w);
            }
        }
        int count = req.getInt("count", 10);
        return Reply.ok(artWorkBeans(Store.slice(matching, req.getInt("page", 0) * count, count), req.baseUrl));
    }

    /** ArtWorkDetailBean. Each look counts as one read; a hidden artwork is seen by its owner only. */
    private Reply artworkDetail(Request req) {
        String token = req.get("token");
        User viewer = store.userByToken(token);
        if (!token.isEmpty() && viewer == null) {
            return Reply.relogin();
        }
        Work w = store.work(req.getInt("id", 0));
        if (w == null || (w.status != 1 && (viewer == null || viewer.id != w.ownerId))) {
            return Reply.fail("作品不存在或未展示");
        }
        w.readNumber++;
        User owner = store.user(w.ownerId);
        List<Map<String, Object>> likers = new ArrayList<>();
        for (int uid : w.likes) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("url", Store.fileUrl(req.baseUrl, store.user(uid).head));
            likers.add(m);
        }
        int ownerWorks = 0;
        for (Work other : store.works()) {
            ownerWorks += other.ownerId == w.ownerId && other.status == 1 ? 1 : 0;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", w.id);
        bean.put("title", w.title);
        bean.put("master_pic", Store.fileUrl(req.baseUrl, w.masterPic));
        bean.put("img", Store.fileUrls(req.baseUrl, w.img));
        bean.put("work_style", w.workStyle);
        bean.put("pid", w.pid);
        bean.put("pid_name", store.artTypeName(w.pid));
        bean.put("size", sizeText(w));
        bean.put("create_time", String.valueOf(w.createTime));
        bean.put("detail", w.detail);
        bean.put("video", Store.fileUrl(req.baseUrl, w.video));
        bean.put("video_thumb", w.video.isEmpty() ? "" : Store.fileUrl(req.baseUrl, w.masterPic));
        bean.put("is_like", viewer != null && w.likes.contains(viewer.id) ? 1 : 0);
        bean.put("like_number", w.likes.size());
        bean.put("like", likers);
        bean.put("uid", w.ownerId);
        bean.put("head", Store.fileUrl(req.baseUrl, owner.head));
        bean.put("nickname", owner.nickname);
        bean.put("vertu_number", ownerWorks);
        bean.put("read_number", w.readNumber);
        bean.put("is_attention", viewer != null && store.isFollowing(viewer.id, 2, w.id) ? 1 : 0);
        return Reply.ok(bean);
    }

    /** ArtTypeBean list: the data file's art type tree; a type without sub-types has an empty son list. */
    private Reply artMenu(Request req) {
        String token = req.get("token");
        if (!token.isEmpty() && store.userByToken(token) == null) {
            return Reply.relogin();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject type : store.list("art_types")) {
            List<Map<String, Object>> sons = new ArrayList<>();
            JsonArray son = type.has("son") ? type.getAsJsonArray("son") : new JsonArray();
            for (JsonElement e : son) {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("id", e.getAsJsonObject().get("id").getAsInt());
                s.put("title", e.getAsJsonObject().get("title").getAsString());
                sons.add(s);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", type.get("id").getAsInt());
            m.put("title", type.get("title").getAsString());
            m.put("son", sons);
            list.add(m);
        }
        return Reply.ok(list);
    }

    /** WorkZanBean: the like count after the like or its cancelling. */
    private Reply like(Request req, boolean like) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        Work w = store.work(req.getInt("id", 0));
        if (w == null || (w.status != 1 && w.ownerId != user.id)) {
            return Reply.fail("作品不存在或未展示");
        }
        boolean changed = like ? w.likes.add(user.id) : w.likes.remove(user.id);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("like_number", w.likes.size());
        String msg = like ? (changed ? "点赞成功" : "已点过赞") : (changed ? "已取消点赞" : "尚未点赞");
        return Reply.answer(1, msg, bean);
    }

    /** Adds a shown artwork to the user's wished artworks. */
    private Reply addWish(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        Work w = store.work(req.getInt("aid", 0));
        if (w == null || w.status != 1) {
            return Reply.fail("作品不存在或未展示");
        }
        if (store.addWish(user.id, w.id) == null) {
            return Reply.fail("该作品已在想要列表中");
        }
        return Reply.answer(1, "已加入想要", null);
    }

    /** The user's own artworks of the ids, in that order, for editing or for a local draft. */
    private Reply copyWorks(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : req.list("id[]")) {
            Work w = store.work(HomesRoutes.parse(id));
            if (w == null || w.ownerId != user.id) {
                return Reply.fail("作品不存在");
            }
            list.add(editArtworkBean(store, w, req.baseUrl));
        }
        if (list.isEmpty()) {
            return Reply.fail("请选择作品");
        }
        return Reply.ok(list);
    }

    // ---- artists

    /** ArtistBean list: certified artists; name searches the nicknames, domain[] the art types. Page from 0. */
    private Reply artists(Request req) {
        String token = req.get("token");
        if (!token.isEmpty() && store.userByToken(token) == null) {
            return Reply.relogin();
        }
        String name = req.get("name").trim();
        List<Integer> domains = ints(req.list("domain[]"));
        List<User> matching = new ArrayList<>();
        for (User u : store.users()) {
            if (u.isArtistAttestation == 1 && u.nickname.contains(name)
                    && (domains.isEmpty() || store.artTypesMatch(u.domain, domains))) {
                matching.add(u);
            }
        }
        int count = req.getInt("count", 10);
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : Store.slice(matching, req.getInt("page", 0) * count, count)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.id);
            m.put("head", Store.fileUrl(req.baseUrl, u.head));
            m.put("nickname", u.nickname);
            m.put("domain", store.artTypeNames(u.domain));
            list.add(m);
        }
        return Reply.ok(list);
    }

    /** ArtistDetailBean of any user; attention lists the followers. */
    private Reply artistDetail(Request req) {
        String token = req.get("token");
        User viewer = store.userByToken(token);
        if (!token.isEmpty() && viewer == null) {
            return Reply.relogin();
        }
        User artist = store.user(req.getInt("id", 0));
        if (artist == null) {
            return Reply.fail("艺术家不存在");
        }
        boolean self = viewer != null && viewer.id == artist.id;
        int works = 0;
        for (Work w : store.works()) {
            works += w.ownerId == artist.id && (self || w.status == 1) ? 1 : 0;
        }
        List<Integer> followers = store.followers(0, artist.id);
        List<Map<String, Object>> attention = new ArrayList<>();
        for (int uid : followers) {
            User f = store.user(uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nickname", f.nickname);
            m.put("head", Store.fileUrl(req.baseUrl, f.head));
            attention.add(m);
        }
        List<String> domain = new ArrayList<>();
        for (int id : artist.domain) {
            domain.add(store.artTypeName(id));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", artist.id);
        bean.put("nickname", artist.nickname);
        bean.put("head", Store.fileUrl(req.baseUrl, artist.head));
        bean.put("master_pic", Store.fileUrl(req.baseUrl, artist.masterPic));
        bean.put("count", works);
        bean.put("fans", followers.size());
        bean.put("intelligence", store.labels("intelligences", artist.intelligence));
        bean.put("is_attention", viewer != null && store.isFollowing(viewer.id, 0, artist.id) ? 1 : 0);
        bean.put("city", artist.city);
        bean.put("honor", store.labels("honors", artist.honor));
        bean.put("domain", domain);
        bean.put("attention", attention);
        return Reply.ok(bean);
    }

    /** ArtWorkBean list of an artist's shown artworks (all of them for the artist), page from 0. */
    private Reply artistWorks(Request req) {
        String token = req.get("token");
        User viewer = store.userByToken(token);
        if (!token.isEmpty() && viewer == null) {
            return Reply.relogin();
        }
        int artistId = req.getInt("id", 0);
        if (store.user(artistId) == null) {
            return Reply.fail("艺术家不存在");
        }
        boolean self = viewer != null && viewer.id == artistId;
        List<Work> matching = new ArrayList<>();
        for (Work w : store.works()) {
            if (w.ownerId == artistId && (self || w.status == 1)) {
                matching.add(w);
            }
        }
        int count = req.getInt("count", 10);
        return Reply.ok(artWorkBeans(Store.slice(matching, req.getInt("page", 0) * count, count), req.baseUrl));
    }

    /** ArtistAptitudeBean: the honour names and their pictures. */
    private Reply honor(Request req) {
        String token = req.get("token");
        if (!token.isEmpty() && store.userByToken(token) == null) {
            return Reply.relogin();
        }
        User artist = store.user(req.getInt("id", 0));
        if (artist == null) {
            return Reply.fail("艺术家不存在");
        }
        List<String> names = new ArrayList<>();
        for (int i : artist.honor) {
            names.add(store.label("honors", i));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("honor", names);
        bean.put("honor_img", Store.fileUrls(req.baseUrl, artist.honorImg));
        return Reply.ok(bean);
    }

    /** HonorbBean of the user: the honours as {name}. */
    private Reply honorInfo(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        List<Map<String, Object>> honor = new ArrayList<>();
        for (int i : user.honor) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", store.label("honors", i));
            honor.add(m);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("honor", honor);
        return Reply.ok(bean);
    }

    /** Sets the user's honours (indexes of "honors") and their pictures. */
    private Reply updateHonor(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        List<Integer> honor = ints(req.list("honor[]"));
        if (honor.isEmpty()) {
            return Reply.fail("请选择资质");
        }
        for (int i : honor) {
            if (store.label("honors", i).isEmpty()) {
                return Reply.fail("资质不存在");
            }
        }
        user.honor.clear();
        user.honor.addAll(honor);
        user.honorImg.clear();
        for (String img : req.list("honor_img[]")) {
            if (!img.trim().isEmpty()) {
                user.honorImg.add(img.trim());
            }
        }
        return Reply.answer(1, "资质已更新", null);
    }

    /** Sets the user's fields (art type ids). */
    private Reply updateDomain(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        List<Integer> domain = ints(req.list("domain[]"));
        if (domain.isEmpty()) {
            return Reply.fail("请选择创作领域");
        }
        for (int id : domain) {
            if (store.artTypeName(id).isEmpty()) {
                return Reply.fail("创作领域不存在");
            }
        }
        user.domain.clear();
        user.domain.addAll(domain);
        return Reply.answer(1, "创作领域已更新", null);
    }

    /** Sets the user's aptitudes (indexes of "intelligences"). */
    private Reply updateIntelligence(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        List<Integer> intelligence = ints(req.list("intelligence[]"));
        if (intelligence.isEmpty()) {
            return Reply.fail("请选择艺术资质");
        }
        for (int i : intelligence) {
            if (store.label("intelligences", i).isEmpty()) {
                return Reply.fail("艺术资质不存在");
            }
        }
        user.intelligence.clear();
        user.intelligence.addAll(intelligence);
        return Reply.answer(1, "艺术资质已更新", null);
    }

    private Reply updateCity(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        String city = req.get("city").trim();
        if (city.isEmpty()) {
            return Reply.fail("请选择城市");
        }
        user.city = city;
        return Reply.answer(1, "常驻城市已更新", null);
    }

    /** Sets the header background (an upload key); data is the prefix that makes the key a URL. */
    private Reply updateMasterPic(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        String pic = req.get("master_pic").trim();
        if (pic.isEmpty()) {
            return Reply.fail("请选择背景图片");
        }
        user.masterPic = pic;
        return Reply.answer(1, "背景已更新", req.baseUrl + "files/");
    }

    // ---- follows

    /** Follows or unfollows: type 0 user, 1 project, 2 artwork, 3 show; aid is its id. */
    private Reply attention(Request req, boolean follow) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        int type = req.getInt("type", -1);
        int aid = req.getInt("aid", 0);
        if (follow) {
            String missing = followRefusal(user, type, aid);
            if (missing != null) {
                return Reply.fail(missing);
            }
            return Reply.answer(1, store.follow(user.id, type, aid) ? "关注成功" : "已关注", null);
        }
        if (type < 0 || type > 3) {
            return Reply.fail("关注类型错误");
        }
        return Reply.answer(1, store.unfollow(user.id, type, aid) ? "已取消关注" : "尚未关注", null);
    }

    private String followRefusal(User user, int type, int aid) {
        switch (type) {
            case 0:
                if (store.user(aid) == null) {
                    return "用户不存在";
                }
                return aid == user.id ? "不能关注自己" : null;
            case 1:
                Project p = store.project(aid);
                return p == null || (p.status != 1 && p.ownerId != user.id) ? "项目不存在" : null;
            case 2:
                Work w = store.work(aid);
                return w == null || (w.status != 1 && w.ownerId != user.id) ? "作品不存在" : null;
            case 3:
                return store.show(aid) == null ? "活动不存在" : null;
            default:
                return "关注类型错误";
        }
    }

    // ---- search

    /** HomeSearchBean list: type 1 artworks, 2 artists, 3 shows, 0 all of them; nickname is the name found. */
    private Reply search(Request req) {
        String token = req.get("token");
        if (!token.isEmpty() && store.userByToken(token) == null) {
            return Reply.relogin();
        }
        String name = req.get("name").trim();
        int type = req.getInt("type", 0);
        if (type < 0 || type > 3) {
            return Reply.fail("搜索类型错误");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        if (name.isEmpty()) {
            return Reply.answer(1, "请输入关键字", list);
        }
        if (type == 0 || type == 1) {
            for (Work w : store.works()) {
                if (w.status == 1 && w.title.contains(name)) {
                    list.add(found(1, w.id, w.title));
                }
            }
        }
        if (type == 0 || type == 2) {
            for (User u : store.users()) {
                if (u.isArtistAttestation == 1 && u.nickname.contains(name)) {
                    list.add(found(2, u.id, u.nickname));
                }
            }
        }
        if (type == 0 || type == 3) {
            for (Show s : store.shows()) {
                if (s.title.contains(name) || s.englishTitle.toLowerCase().contains(name.toLowerCase())) {
                    list.add(found(3, s.id, s.title));
                }
            }
        }
        return Reply.answer(1, list.isEmpty() ? "没有找到相关内容" : "成功", list);
    }

    private static Map<String, Object> found(int type, int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("id", id);
        m.put("nickname", name);
        return m;
    }

    // ---- answers, with the field names of the app's beans

    /** ArtWorkBean list. */
    static List<Map<String, Object>> artWorkBeans(List<Work> works, String baseUrl) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Work w : works) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", w.id);
            m.put("master_pic", Store.fileUrl(baseUrl, w.masterPic));
            m.put("rate", w.rate);
            list.add(m);
        }
        return list;
    }

    /** EditArtworkBean: the artwork as the publish screen takes it back. */
    static Map<String, Object> editArtworkBean(Store store, Work w, String baseUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", w.id);
        m.put("title", w.title);
        m.put("style", w.style);
        m.put("length", Store.num(w.length));
        m.put("width", Store.num(w.width));
        m.put("height", Store.num(w.height));
        m.put("radius", Store.num(w.radius));
        m.put("heights", Store.num(w.heights));
        m.put("unit", w.unit);
        m.put("units", w.units);
        m.put("pid", w.pid);
        m.put("pid_name", store.artTypeName(w.pid));
        m.put("work_style", w.workStyle);
        m.put("detail", w.detail);
        m.put("create_time", String.valueOf(w.createTime));
        m.put("img", Store.fileUrls(baseUrl, w.img));
        m.put("video", Store.fileUrl(baseUrl, w.video));
        return m;
    }

    /** The size as text, e.g. "长30×宽20×高10cm" or "半径12×高30cm". */
    static String sizeText(Work w) {
        if (w.style == 2) {
            return "半径" + Store.num(w.radius) + "×高" + Store.num(w.heights) + unit(w.units);
        }
        return "长" + Store.num(w.length) + "×宽" + Store.num(w.width) + "×高" + Store.num(w.height) + unit(w.unit);
    }

    private static String unit(int code) {
        return code >= 1 && code <= UNITS.length ? UNITS[code - 1] : "";
    }

    static List<Integer> ints(List<String> values) {
        List<Integer> list = new ArrayList<>();
        for (String v : values) {
            if (!v.trim().isEmpty()) {
                list.add(HomesRoutes.parse(v));
            }
        }
        return list;
    }

    private static List<Integer> listOf(int value) {
        List<Integer> list = new ArrayList<>();
        list.add(value);
        return list;
    }
}
