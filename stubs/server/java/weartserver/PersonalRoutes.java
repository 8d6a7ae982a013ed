package weartserver;

import weartserver.Server.Reply;
import weartserver.Server.Request;
import weartserver.Store.Address;
import weartserver.Store.Attestation;
import weartserver.Store.Card;
import weartserver.Store.Follow;
import weartserver.Store.Project;
import weartserver.Store.Show;
import weartserver.Store.User;
import weartserver.Store.Work;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server: the personal/* calls. The user's own works and projects, business
 * cards, addresses, artist certification and follow lists.
 */
final class PersonalRoutes {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    /** The text fields of a certification, as the form sends them. */
    private static final String[] ATTESTATION_FIELDS = {"truename", "identity_card", "city", "academy", "work_room",
            "style", "work_name", "work_time", "work_style", "work_detail", "award_name", "award_time", "award_detail"};

    private final Store store;

    private PersonalRoutes(Store store) {
        this.store = store;
    }

    static void register(Server server, Store store) {
        PersonalRoutes r = new PersonalRoutes(store);
        server.on("personal/user_vertu_manage", r::works);
        server.on("personal/vertu_delete", r::deleteWorks);
        server.on("personal/set_show", r::setShow);
        server.on("personal/get_item_list", r::projects);
        server.on("personal/get_item_by_id", r::projectsById);
        server.on("personal/get_item_detail", r::projectDetail);
        server.on("personal/delete_item", r::deleteProjects);
        server.on("personal/add_business_card", r::addCard);
        server.on("personal/get_card_list", r::cards);
        server.on("personal/delete_business_card", r::deleteCard);
        server.on("personal/get_user_address", r::addresses);
        server.on("personal/edit_user_address", r::editAddress);
        server.on("personal/delete_user_address", r::deleteAddress);
        server.on("personal/artist_attestation", r::attest);
        server.on("personal/artist_is_attestation", r::attestationState);
        server.on("personal/get_attestation_info", r::attestationInfo);
        server.on("personal/get_user_attention", r::attention);
        server.on("personal/add_vertu_set", r::vertuSet);
    }

    // ---- works

    /**
     * WMBean list of the user's works, newest first, page from 0. name searches the titles; status
     * 1 shown, 0 hidden, 2 both; item 1 in a project, 0 not, 2 both; pid[] art types; a project id
     * leaves out the works already in that project.
     */
    private Reply works(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        String name = req.get("name").trim();
        int status = req.getInt("status", 2);
        int item = req.getInt("item", 2);
        int project = req.getInt("id", 0);
        List<Integer> types = VertuRoutes.ints(req.list("pid[]"));
        List<Work> matching = new ArrayList<>();
        for (Work w : store.works()) {
            boolean inProject = !w.itemIds.isEmpty();
            List<Integer> type = new ArrayList<>();
            type.add(w.pid);
            if (w.ownerId == user.id && w.title.contains(name)
                    && (status == 2 || w.status == status)
                    && (item == 2 || (item == 1) == inProject)
                    && (types.isEmpty() || store.artTypesMatch(type, types))
                    && !w.itemIds.contains(project)) {
                matching.add(w);
            }
        }
        int count = req.getInt("count", 10);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Work w : Store.slice(matching, req.getInt("page", 0) * count, count)) {
            String itemSet = "";
            for (int id : w.itemIds) {
                Project p = store.project(id);
                if (itemSet.isEmpty() && p != null) {
                    itemSet = p.itemName;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", w.id);
            m.put("status", w.status);
            m.put("master_pic", Store.fileUrl(req.baseUrl, w.masterPic));
            m.put("title", w.title);
            m.put("item_set", itemSet);
            m.put("style", VertuRoutes.sizeText(w));
            m.put("pid", store.artTypeName(w.pid));
            m.put("create_time", w.createTime == 0 ? "" : String.valueOf(w.createTime));
            list.add(m);
        }
        return Reply.ok(list);
    }

    private Reply deleteWorks(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        List<Work> doomed = new ArrayList<>();
        for (int id : VertuRoutes.ints(req.list("id[]"))) {
            Work w = store.work(id);
            if (w == null || w.ownerId != user.id) {
                return Reply.fail("作品不存在");
            }
            doomed.add(w);
        }
        if (doomed.isEmpty()) {
            return Reply.fail("请选择要删除的作品");
        }
        for (Work w : doomed) {
            store.deleteWork(w);
        }
        return Reply.answer(1, "已删除" + doomed.size() + "件作品", String.valueOf(doomed.size()));
    }

    /** Shows (status 1) or hides (0) one of the user's works. */
    private Reply setShow(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        Work w = store.work(req.getInt("id", 0));
        if (w == null || w.ownerId != user.id) {
            return Reply.fail("作品不存在");
        }
        int status = req.getInt("status", -1);
        if (status != 0 && status != 1) {
            return Reply.fail("状态错误");
        }
        w.status = status;
        return Reply.answer(1, status == 1 ? "作品已展示" : "作品已取消展示", null);
    }

    // ---- projects

    /**
     * PMBean list of the user's projects, newest first, page from 0. status 1 published, 0 not
     * published (waiting or refused), others all; item_type[] project types, type[] demands.
     */
    private Reply projects(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        String name = req.get("name").trim();
        int status = req.getInt("status", 2);
        List<Integer> itemTypes = VertuRoutes.ints(req.list("item_type[]"));
        List<Integer> demands = VertuRoutes.ints(req.list("type[]"));
        List<Project> matching = new ArrayList<>();
        for (Project p : store.projects()) {
            if (p.ownerId == user.id && p.itemName.contains(name)
                    && (status == 1 ? p.status == 1 : status != 0 || p.status != 1)
                    && (itemTypes.isEmpty() || itemTypes.contains(p.itemType))
                    && (demands.isEmpty() || demands.contains(p.type))) {
                matching.add(p);
            }
        }
        int count = req.getInt("count", 10);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Project p : Store.slice(matching, req.getInt("page", 0) * count, count)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("status", p.status);
            m.put("poster", Store.fileUrl(req.baseUrl, p.poster));
            m.put("item_name", p.itemName);
            m.put("type", store.projectDemandName(p));
            m.put("item_type", store.projectTypeName(p));
            m.put("item_start_time", String.valueOf(p.startTime));
            m.put("item_end_time", String.valueOf(p.endTime));
            list.add(m);
        }
        return Reply.ok(list);
    }

    /** EditProjectBean list: the user's own projects of the ids, in that order, for editing or copying. */
    private Reply projectsById(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : VertuRoutes.ints(req.list("id[]"))) {
            Project p = store.project(id);
            if (p == null || p.ownerId != user.id) {
                return Reply.fail("项目不存在");
            }
            list.add(editProjectBean(p, req.baseUrl));
        }
        if (list.isEmpty()) {
            return Reply.fail("请选择项目");
        }
        return Reply.ok(list);
    }

    /** ProjectDetailBean (the fields of CustomerProjectBean). Others than the owner see published projects only. */
    private Reply projectDetail(Request req) {
        String token = req.get("token");
        User viewer = store.userByToken(token);
        if (!token.isEmpty() && viewer == null) {
            return Reply.relogin();
        }
        Project p = store.project(req.getInt("id", 0));
        if (p == null || (p.status != 1 && (viewer == null || viewer.id != p.ownerId))) {
            return Reply.fail("项目不存在或未发布");
        }
        return Reply.ok(customerProjectBean(store, p, viewer, req.baseUrl));
    }

    private Reply deleteProjects(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        List<Project> doomed = new ArrayList<>();
        for (int id : VertuRoutes.ints(req.list("id[]"))) {
            Project p = store.project(id);
            if (p == null || p.ownerId != user.id) {
                return Reply.fail("项目不存在");
            }
            doomed.add(p);
        }
        if (doomed.isEmpty()) {
            return Reply.fail("请选择要删除的项目");
        }
        for (Project p : doomed) {
            store.deleteProject(p);
        }
        return Reply.answer(1, "已删除" + doomed.size() + "个项目", null);
    }

    // ---- business cards

    /** Adds a card (title, front_pic, back_pic, status "1" for the default one). */
    private Reply addCard(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        String title = req.get("title").trim();
        String front = req.get("front_pic").trim();
        String back = req.get("back_pic").trim();
        if (title.isEmpty()) {
            return Reply.fail("请填写名片名称");
        }
        if (front.isEmpty() || back.isEmpty()) {
            return Reply.fail("请上传名片正反面");
        }
        Card c = store.newCard(user.id);
        c.title = title;
        c.frontPic = front;
        c.backPic = back;
        if ("1".equals(req.get("status").trim())) {
            store.makeDefault(c);
        }
        return Reply.answer(1, "名片已添加", null);
    }

    /** BusinessCardBean list: the default card first, then newest first, from the offset start. */
    private Reply cards(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Card c : Store.slice(store.cards(user.id), req.getInt("start", 0), req.getInt("count", 10))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("title", c.title);
            m.put("front_pic", Store.fileUrl(req.baseUrl, c.frontPic));
            m.put("back_pic", Store.fileUrl(req.baseUrl, c.backPic));
            m.put("status", c.status);
            m.put("add_time", c.addTime);
            list.add(m);
        }
        return Reply.ok(list);
    }

    private Reply deleteCard(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        Card c = store.card(req.getInt("id", 0));
        if (c == null || c.uid != user.id) {
            return Reply.fail("名片不存在");
        }
        store.deleteCard(c);
        return Reply.answer(1, "名片已删除", null);
    }

    // ---- addresses

    /** AddressBean list: the default address first, then newest first. */
    private Reply addresses(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Address a : store.addresses(user.id)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("receiver", a.receiver);
            m.put("mobile", a.mobile);
            m.put("city", a.city);
            m.put("address", a.address);
            m.put("default_state", a.defaultState);
            list.add(m);
        }
        return Reply.ok(list);
    }

    /**
     * Adds (id 0) or edits an address. default_state 1 makes it the only default; the user's
     * first address is the default one.
     */
    private Reply editAddress(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        String receiver = req.get("receiver").trim();
        String mobile = req.get("mobile").trim();
        String city = req.get("city").trim();
        String detail = req.get("address").trim();
        if (receiver.isEmpty()) {
            return Reply.fail("请填写收货人");
        }
        if (!MOBILE.matcher(mobile).matches()) {
            return Reply.fail("请输入正确的手机号");
        }
        if (city.isEmpty()) {
            return Reply.fail("请选择城市");
        }
        if (detail.isEmpty()) {
            return Reply.fail("请填写详细地址");
        }
        int id = req.getInt("id", 0);
        Address a;
        if (id > 0) {
            a = store.address(id);
            if (a == null || a.uid != user.id) {
                return Reply.fail("地址不存在");
            }
        } else {
            a = store.newAddress(user.id);
        }
        a.receiver = receiver;
        a.mobile = mobile;
        a.city = city;
        a.address = detail;
        if (req.getInt("default_state", 0) == 1 || store.addresses(user.id).size() == 1) {
            store.makeDefault(a);
        } else {
            a.defaultState = 0;
        }
        return Reply.answer(1, id > 0 ? "地址已修改" : "地址已添加", null);
    }

    private Reply deleteAddress(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        Address a = store.address(req.getInt("id", 0));
        if (a == null || a.uid != user.id) {
            return Reply.fail("地址不存在");
        }
        store.deleteAddress(a);
        return Reply.answer(1, "地址已删除", null);
    }

    // ---- artist certification

    /**
     * Takes a certification: the form's text fields, domain[] art types, intelligence[] aptitudes,
     * work_img[] and award_img[] upload keys. It waits for review (state 2) until a test reviews
     * it with {@link Store#reviewAttestation(int, boolean)}.
     */
    private Reply attest(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        Attestation last = store.attestation(user.id);
        if (user.isArtistAttestation == 1) {
            return Reply.fail("您已通过艺术家认证");
        }
        if (last != null && last.state == 2) {
            return Reply.fail("认证审核中，请耐心等待");
        }
        if (req.get("truename").trim().isEmpty()) {
            return Reply.fail("姓名不能为空");
        }
        if (!ID_CARD.matcher(req.get("identity_card").trim()).matches()) {
            return Reply.fail("身份证号非法");
        }
        if (req.get("city").trim().isEmpty()) {
            return Reply.fail("请选择常驻城市");
        }
        Attestation a = new Attestation(user.id, Store.now());
        for (String field : ATTESTATION_FIELDS) {
            a.fields.put(field, req.get(field).trim());
        }
        a.intelligence.addAll(VertuRoutes.ints(req.list("intelligence[]")));
        a.domain.addAll(VertuRoutes.ints(req.list("domain[]")));
        if (a.intelligence.isEmpty()) {
            return Reply.fail("请选择艺术资历");
        }
        for (int i : a.intelligence) {
            if (store.label("intelligences", i).isEmpty()) {
                return Reply.fail("艺术资历不存在");
            }
        }
        if (a.domain.isEmpty()) {
            return Reply.fail("请选择创作领域");
        }
        for (int id : a.domain) {
            if (store.artTypeName(id).isEmpty()) {
                return Reply.fail("创作领域不存在");
            }
        }
        for (String key : req.list("work_img[]")) {
            if (!key.trim().isEmpty()) {
                a.workImg.add(key.trim());
            }
        }
        for (String key : req.list("award_img[]")) {
            if (!key.trim().isEmpty()) {
                a.awardImg.add(key.trim());
            }
        }
        if (a.fields.get("work_name").isEmpty() || a.workImg.isEmpty()) {
            return Reply.fail("请补充作品展示");
        }
        store.putAttestation(a);
        return Reply.answer(1, "认证资料已提交，请等待审核", null);
    }

    /** The state as text: "0" none, "1" passed, "2" under review, "3" refused. */
    private Reply attestationState(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        Attestation a = store.attestation(user.id);
        String state = user.isArtistAttestation == 1 ? "1" : a == null ? "0" : String.valueOf(a.state);
        return Reply.ok(state);
    }

    /** CertFailBean: the user's latest certification, as the form takes it back. */
    private Reply attestationInfo(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        Attestation a = store.attestation(user.id);
        if (a == null) {
            return Reply.fail("暂无认证信息");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", user.id);
        for (String field : ATTESTATION_FIELDS) {
            String value = a.fields.get(field);
            boolean numeric = field.equals("work_time") || field.equals("award_time") || field.equals("work_style");
            bean.put(field, numeric && value.isEmpty() ? "0" : value);
        }
        List<String> intelligence = new ArrayList<>();
        List<String> intelligenceName = new ArrayList<>();
        for (int i : a.intelligence) {
            intelligence.add(String.valueOf(i));
            intelligenceName.add(store.label("intelligences", i));
        }
        List<String> domain = new ArrayList<>();
        List<String> domainName = new ArrayList<>();
        for (int id : a.domain) {
            domain.add(String.valueOf(id));
            domainName.add(store.artTypeName(id));
        }
        bean.put("intelligence", intelligence);
        bean.put("domain", domain);
        bean.put("work_img", Store.fileUrls(req.baseUrl, a.workImg));
        bean.put("award_img", Store.fileUrls(req.baseUrl, a.awardImg));
        bean.put("intelligence_name", intelligenceName);
        bean.put("domain_name", domainName);
        return Reply.ok(bean);
    }

    /** Keeps the user's platform accounts (vertu_set[]), replacing the earlier ones. */
    private Reply vertuSet(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        user.vertuSet.clear();
        for (String value : req.list("vertu_set[]")) {
            if (!value.trim().isEmpty()) {
                user.vertuSet.add(value.trim());
            }
        }
        return Reply.answer(1, "平台账号已保存", null);
    }

    // ---- follows

    /**
     * What the user follows, newest first, from the offset start. type 0 artists (AcArtistBean;
     * artist_pid[] art types), 1 projects (AcProjectBean; item_pid[] art types, item_type[] with 5
     * for "other", item_style[]), 2 artworks (AcArtworkBean; vertu_pid[] art types), 3 shows (AcActivityBean;
     * city[] logograms). name searches the names.
     */
    private Reply attention(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        int type = req.getInt("type", -1);
        if (type < 0 || type > 3) {
            return Reply.fail("关注类型错误");
        }
        String name = req.get("name").trim();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Follow f : store.follows(user.id, type)) {
            Map<String, Object> m = followed(type, f.aid, name, req);
            if (m != null) {
                all.add(m);
            }
        }
        return Reply.ok(Store.slice(all, req.getInt("start", 0), req.getInt("count", 10)));
    }

    /** The bean of one followed thing, or null when it is gone or filtered out. */
    private Map<String, Object> followed(int type, int aid, String name, Request req) {
        Map<String, Object> m = new LinkedHashMap<>();
        switch (type) {
            case 0:
                User artist = store.user(aid);
                List<Integer> artistPid = VertuRoutes.ints(req.list("artist_pid[]"));
                if (artist == null || !artist.nickname.contains(name)
                        || (!artistPid.isEmpty() && !store.artTypesMatch(artist.domain, artistPid))) {
                    return null;
                }
                m.put("aid", artist.id);
                m.put("head", Store.fileUrl(req.baseUrl, artist.head));
                m.put("nickname", artist.nickname);
                m.put("domain", store.artTypeNames(artist.domain));
                return m;
            case 1:
                Project p = store.project(aid);
                List<Integer> itemPid = VertuRoutes.ints(req.list("item_pid[]"));
                List<Integer> itemType = VertuRoutes.ints(req.list("item_type[]"));
                List<Integer> itemStyle = VertuRoutes.ints(req.list("item_style[]"));
                if (p == null || !p.itemName.contains(name)
                        || (!itemPid.isEmpty() && !store.artTypesMatch(p.vertuType, itemPid))
                        || (!itemType.isEmpty() && !itemType.contains(p.itemType == -1 ? 5 : p.itemType))
                        || (!itemStyle.isEmpty() && !itemStyle.contains(p.itemStyle))) {
                    return null;
                }
                m.put("iid", p.id);
                m.put("poster", Store.fileUrl(req.baseUrl, p.poster));
                m.put("item_name", p.itemName);
                m.put("item_address", p.address);
                m.put("type", store.projectDemandName(p));
                m.put("item_type", store.projectTypeName(p));
                m.put("item_start_time", String.valueOf(p.startTime));
                m.put("item_end_time", String.valueOf(p.endTime));
                return m;
            case 2:
                Work w = store.work(aid);
                List<Integer> vertuPid = VertuRoutes.ints(req.list("vertu_pid[]"));
                List<Integer> type2 = new ArrayList<>();
                if (w != null) {
                    type2.add(w.pid);
                }
                if (w == null || !w.title.contains(name) || (!vertuPid.isEmpty() && !store.artTypesMatch(type2, vertuPid))) {
                    return null;
                }
                m.put("vid", w.id);
                m.put("master_pic", Store.fileUrl(req.baseUrl, w.masterPic));
                m.put("title", w.title);
                m.put("nickname", store.user(w.ownerId).nickname);
                return m;
            default:
                Show s = store.show(aid);
                List<String> cities = req.list("city[]");
                boolean inCity = cities.isEmpty();
                for (String city : cities) {
                    inCity |= s != null && city.trim().equalsIgnoreCase(s.city);
                }
                if (s == null || !s.title.contains(name) || !inCity) {
                    return null;
                }
                m.put("aid", s.id);
                m.put("master_pic", Store.fileUrl(req.baseUrl, s.poster));
                m.put("title", s.title);
                m.put("english_title", s.englishTitle);
                m.put("price", HomesRoutes.lowestPrice(s));
                m.put("address", s.address);
                m.put("start_time", String.valueOf(s.startTime));
                m.put("end_time", String.valueOf(s.endTime));
                return m;
        }
    }

    // ---- answers, with the field names of the app's beans

    /** CustomerProjectBean (also ProjectDetailBean): a project as the detail screens show it. */
    static Map<String, Object> customerProjectBean(Store store, Project p, User viewer, String baseUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("item_video_thumb", p.video.isEmpty() ? "" : Store.fileUrl(baseUrl, p.poster));
        m.put("vertu_scale", p.size);
        m.put("id", String.valueOf(p.id));
        m.put("type", store.projectDemandName(p));
        m.put("poster", Store.fileUrl(baseUrl, p.poster));
        m.put("item_name", p.itemName);
        m.put("item_start_time", String.valueOf(p.startTime));
        m.put("item_end_time", String.valueOf(p.endTime));
        m.put("item_address", p.address);
        m.put("item_type", store.projectTypeName(p));
        m.put("item_style", store.label("project_sizes", p.itemStyle));
        m.put("item_owner", p.owner);
        m.put("item_designer", p.designer);
        m.put("item_manager", p.manager);
        m.put("item_video", Store.fileUrl(baseUrl, p.video));
        m.put("vertu_type", store.artTypeNames(p.vertuType));
        m.put("vertu_num", String.valueOf(p.vertuNum));
        m.put("vertu_style", p.vertuStyle);
        m.put("vertu_other", p.vertuOther);
        m.put("writing_style", p.writingStyle);
        m.put("artist_other", p.artistOther);
        m.put("artist_qualification", store.labels("intelligences", p.artistQualification));
        m.put("is_attention", viewer != null && store.isFollowing(viewer.id, 1, p.id) ? 1 : 0);
        m.put("typeCode", Store.projectCode(p));
        m.put("site_img", Store.fileUrls(baseUrl, p.siteImg));
        m.put("design_img", Store.fileUrls(baseUrl, p.designImg));
        return m;
    }

    /** EditProjectBean: a project as the publish screen takes it back. */
    private Map<String, Object> editProjectBean(Project p, String baseUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("type", p.type);
        m.put("poster", Store.fileUrl(baseUrl, p.poster));
        m.put("item_name", p.itemName);
        m.put("item_start_time", String.valueOf(p.startTime));
        m.put("item_end_time", String.valueOf(p.endTime));
        m.put("item_address", p.address);
        m.put("item_service", strings(p.itemService));
        m.put("item_type", p.itemType);
        m.put("item_style", p.itemStyle);
        m.put("item_owner", p.owner);
        m.put("item_designer", p.designer);
        m.put("item_manager", p.manager);
        m.put("item_video", Store.fileUrl(baseUrl, p.video));
        m.put("size", p.size);
        m.put("vertu_num", String.valueOf(p.vertuNum));
        m.put("vertu_style", p.vertuStyle);
        m.put("vertu_other", p.vertuOther);
        m.put("writing_style", p.writingStyle);
        m.put("artist_other", p.artistOther);
        Card card = p.businessCard.isEmpty() ? null : store.card(p.businessCard.get(0));
        m.put("business_card", card == null ? "0" : String.valueOf(card.id));
        m.put("vertu_type_name", store.artTypeNames(p.vertuType));
        m.put("item_type_other_name", p.itemTypeOther);
        m.put("business_card_name", card == null ? "" : card.title);
        m.put("item_video_name", p.video.substring(p.video.lastIndexOf('/') + 1));
        m.put("vertu_type", strings(p.vertuType));
        m.put("site_img", Store.fileUrls(baseUrl, p.siteImg));
        m.put("design_img", Store.fileUrls(baseUrl, p.designImg));
        m.put("artist_qualification", strings(p.artistQualification));
        m.put("status", p.status);
        return m;
    }

    private static List<String> strings(List<Integer> values) {
        List<String> list = new ArrayList<>();
        for (int v : values) {
            list.add(String.valueOf(v));
        }
        return list;
    }
}
