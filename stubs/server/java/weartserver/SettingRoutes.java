package weartserver;

import weartserver.Server.Reply;
import weartserver.Server.Request;
import weartserver.Store.Notice;
import weartserver.Store.User;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: the setting/* calls. Launch image, user agreement and about page
 * come from the data file; upload tokens are issued here and checked by the upload route. Notices
 * are the data file's "notices" (to everyone) and those the server sends one user; a notice is
 * read once a notice list has shown it to that user. Feedback is kept with its user.
 */
final class SettingRoutes {

    private static final String SYSTEM = "system";
    private static final String MANAGER = "manager";

    private final Store store;

    private SettingRoutes(Store store) {
        this.store = store;
    }

    static void register(Server server, Store store) {
        SettingRoutes r = new SettingRoutes(store);
        server.on("setting/launch_img", r::launchImg);
        server.on("setting/user_agreement", r::userAgreement);
        server.on("setting/get_about_us_url", r::aboutUsUrl);
        server.on("setting/get_upload_token", r::uploadToken);
        server.onPrefix("pages/", r::page);
        server.on("setting/get_newest_notice", r::newestNotices);
        server.on("setting/system_notice", req -> r.notices(req, SYSTEM));
        server.on("setting/manager_notice", req -> r.notices(req, MANAGER));
        server.on("setting/get_unread_number", r::unreadNumber);
        server.on("setting/add_feedback", r::feedback);
    }

    /** The launch image as a URL; "" when the data file names none. */
    private Reply launchImg(Request req) {
        return Reply.ok(Store.fileUrl(req.baseUrl, store.text("launch_img")));
    }

    /** UserProtocalBean. */
    private Reply userAgreement(Request req) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("user_agreement", store.text("user_agreement"));
        return Reply.ok(bean);
    }

    /** The about page's URL; a relative one is resolved against this server. */
    private Reply aboutUsUrl(Request req) {
        String url = store.text("about_us_url");
        return Reply.ok(url.isEmpty() || url.contains("://") ? url : req.baseUrl + url);
    }

    /** An upload token for POST /upload. No login is needed: profile completion uploads before one. */
    private Reply uploadToken(Request req) {
        return Reply.ok(store.newUploadToken());
    }

    /** GET pages/<name>: an HTML page of the data file's "pages". */
    private Reply page(Request req) {
        String name = req.path.substring("pages/".length());
        if (!store.object("pages").has(name)) {
            return Reply.notFound();
        }
        return Reply.bytes("text/html; charset=utf-8",
                store.object("pages").get(name).getAsString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- notices and feedback

    /** PreviewMsgBean: the newest notice of each kind, status 0 when the user has not read it. */
    private Reply newestNotices(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        for (String kind : new String[]{SYSTEM, MANAGER}) {
            List<Notice> list = store.notices(user, kind);
            bean.put(kind + "_notice", list.isEmpty() ? noticeBean(1, "暂无通知", Store.now()) : noticeBean(user, list.get(0)));
        }
        return Reply.ok(bean);
    }

    /** SystemNoticeBean list of one kind, newest first, page from 0; the notices shown become read. */
    private Reply notices(Request req, String kind) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        int count = req.getInt("count", 10);
        List<Notice> page = Store.slice(store.notices(user, kind), req.getInt("page", 0) * count, count);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Notice n : page) {
            list.add(noticeBean(user, n));
        }
        store.markRead(user, page);
        return Reply.ok(list);
    }

    /** UnReadMsgBean: the user's unread notices of both kinds. */
    private Reply unreadNumber(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        int unread = 0;
        for (String kind : new String[]{SYSTEM, MANAGER}) {
            for (Notice n : store.notices(user, kind)) {
                unread += store.isRead(user, n) ? 0 : 1;
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("number", unread);
        return Reply.ok(bean);
    }

    /** Keeps the user's feedback: content and img[] upload keys. */
    private Reply feedback(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        String content = req.get("content").trim();
        if (content.isEmpty()) {
            return Reply.fail("请输入反馈内容");
        }
        List<String> img = new ArrayList<>();
        for (String key : req.list("img[]")) {
            if (!key.trim().isEmpty()) {
                img.add(key.trim());
            }
        }
        store.addFeedback(user.id, content, img);
        return Reply.answer(1, "意见提交成功", null);
    }

    private Map<String, Object> noticeBean(User user, Notice n) {
        return noticeBean(store.isRead(user, n) ? 1 : 0, n.content, n.addTime);
    }

    private static Map<String, Object> noticeBean(int status, String content, int addTime) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("content", content);
        m.put("add_time", addTime);
        return m;
    }
}
