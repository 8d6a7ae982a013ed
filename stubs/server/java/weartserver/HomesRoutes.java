/*
 * Most routes first look up the token in the Store, and routes open to anonymous viewers refuse
 * only a token that is given but unknown. Ticket orders move through numeric status codes kept on
 * the Order: wechatPay and aliPay set status 1 together with pay type 1 or 2, and refund moves a
 * paid order from 2 to 6. The share and ticket-picture GET routes serve paths that shareAddress
 * and ticketDetail build from req.baseUrl.
 */
package weartserver;

import com.google.gson.JsonObject;

import weartserver.Server.Reply;
import weartserver.Server.Request;
import weartserver.Store.Address;
import weartserver.Store.Follow;
import weartserver.Store.Order;
import weartserver.Store.Plan;
import weartserver.Store.Project;
import weartserver.Store.Show;
import weartserver.Store.User;
import weartserver.Store.Wish;
import weartserver.Store.WishOrder;
import weartserver.Store.Work;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server: the homes/* calls. The home feed, shows with their ticket plans
 * and stock, ticket orders and their payment requests, tickets and refunds, share pages and the
 * wish orders. WeChat and Alipay cannot pay here: an order stays unpaid until a test calls
 * {@link Store#markPaid(int)}; an order with nothing to pay is a ticket at once.
 */
final class HomesRoutes {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /** How many items of each kind the home feed shows. */
    private static final int FEED_SIZE = 5;

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    private HomesRoutes(Store store) {
        this.store = store;
    }

    static void register(Server server, Store store) {
        HomesRoutes r = new HomesRoutes(store);
        server.on("homes/index", r::index);
        server.on("homes/exhibitions_list", r::showList);
        server.on("homes/get_exhibitions_detail", r::showDetail);
        server.on("homes/get_ticket_info", r::ticketInfo);
        server.on("homes/check_ticket_number", r::checkTicketNumber);
        server.on("homes/activity_order", r::activityOrder);
        server.on("homes/wechat_pay", r::wechatPay);
        server.on("homes/ali_pay", r::aliPay);
        server.on("homes/order_form", r::orderForm);
        server.on("homes/user_ticket", r::userTickets);
        server.on("homes/ticket_detail", r::ticketDetail);
        server.on("homes/order_detail", r::orderDetail);
        server.on("homes/refund_of_ticket", r::refund);
        server.on("homes/get_share_address", r::shareAddress);
        server.on("homes/add_wish_order", r::addWishOrder);
        server.on("homes/user_wish_order", r::userWishOrder);
        server.on("homes/delete_wish_order", r::deleteWishOrder);
        server.on("homes/delete_wish", r::deleteWish);
        server.onPrefix("share/", r::sharePage);
        server.onPrefix("tickets/", r::ticketImage);
    }

    // ---- home feed

    /** HomeBean: the newest shown artworks, certified artists, the home projects, the shows and the videos. */
    private Reply index(Request req) {
        String token = req.get("token");
        if (!token.isEmpty() && store.userByToken(token) == null) {
            return Reply.relogin();
        }
        List<Map<String, Object>> vertu = new ArrayList<>();
        for (Work w : store.works()) {
            if (w.status == 1 && vertu.size() < FEED_SIZE) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", w.id);
                m.put("title", w.title);
                m.put("pid", store.artTypeName(w.pid));
                m.put("master_pic", Store.fileUrl(req.baseUrl, w.masterPic));
                vertu.add(m);
            }
        }
        List<Map<String, Object>> artist = new ArrayList<>();
        for (User u : store.users()) {
            if (u.isArtistAttestation == 1 && artist.size() < FEED_SIZE) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", u.id);
                m.put("title", u.nickname);
                m.put("pid", store.artTypeNames(u.domain));
                m.put("master_pic", Store.fileUrl(req.baseUrl, u.masterPic.isEmpty() ? u.head : u.masterPic));
                artist.add(m);
            }
        }
        List<Map<String, Object>> project = new ArrayList<>();
        for (JsonObject o : store.list("home_projects")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", text(o, "title"));
            m.put("pid", text(o, "type"));
            m.put("master_pic", Store.fileUrl(req.baseUrl, text(o, "poster")));
            project.add(m);
        }
        List<Map<String, Object>> plan = new ArrayList<>();
        for (Show s : store.shows()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", s.title);
            m.put("start_time", String.valueOf(s.startTime));
            m.put("end_time", String.valueOf(s.endTime));
            m.put("master_pic", Store.fileUrl(req.baseUrl, s.poster));
            plan.add(m);
        }
        List<Map<String, Object>> video = new ArrayList<>();
        for (JsonObject o : store.list("videos")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", text(o, "title"));
            m.put("video", Store.fileUrl(req.baseUrl, text(o, "video")));
            m.put("duration", text(o, "duration"));
            m.put("master_pic", Store.fileUrl(req.baseUrl, text(o, "master_pic")));
            video.add(m);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("vertu", vertu);
        bean.put("artist", artist);
        bean.put("project", project);
        bean.put("plan", plan);
        bean.put("video", video);
        return Reply.ok(bean);
    }

    // ---- shows and tickets

    /** HomeShowBean list: the shows in the chosen cities (all when none is chosen), page from 0. */
    private Reply showList(Request req) {
        String token = req.get("token");
        User viewer = store.userByToken(token);
        if (!token.isEmpty() && viewer == null) {
            return Reply.relogin();
        }
        List<String> cities = req.list("city[]");
        List<Show> matching = new ArrayList<>();
        for (Show s : store.shows()) {
            boolean inCity = cities.isEmpty();
            for (String city : cities) {
                inCity |= city.trim().equalsIgnoreCase(s.city);
            }
            if (inCity) {
                matching.add(s);
            }
        }
        int count = req.getInt("count", 10);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Show s : Store.slice(matching, req.getInt("page", 0) * count, count)) {
            list.add(showBean(s, viewer, req.baseUrl));
        }
        return Reply.answer(1, list.isEmpty() ? "没有更多展览了" : "成功", list);
    }

    private Reply showDetail(Request req) {
        String token = req.get("token");
        User viewer = store.userByToken(token);
        if (!token.isEmpty() && viewer == null) {
            return Reply.relogin();
        }
        Show s = store.show(req.getInt("id", 0));
        if (s == null) {
            return Reply.fail("展览不存在");
        }
        return Reply.ok(showBean(s, viewer, req.baseUrl));
    }

    /** ExhibitionTicketPlanBean: the ticket type and the plans of a show that is still on. */
    private Reply ticketInfo(Request req) {
        String token = req.get("token");
        if (!token.isEmpty() && store.userByToken(token) == null) {
            return Reply.relogin();
        }
        Show s = store.show(req.getInt("id", 0));
        if (s == null) {
            return Reply.fail("展览不存在");
        }
        if (Store.now() > s.endTime) {
            return Reply.fail("展览已结束");
        }
        if (s.plans.isEmpty()) {
            return Reply.fail("该展览暂无门票");
        }
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Plan p : s.plans) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("name", p.name);
            m.put("price", Store.num(p.price));
            plans.add(m);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("type", s.ticketType);
        bean.put("plan", plans);
        return Reply.ok(bean);
    }

    /** Refuses a count above the tickets of the plan still on sale. */
    private Reply checkTicketNumber(Request req) {
        if (store.userByToken(req.get("token")) == null) {
            return Reply.relogin();
        }
        Plan plan = store.plan(req.getInt("id", 0));
        if (plan == null) {
            return Reply.fail("场次不存在");
        }
        int count = req.getInt("count", 0);
        if (count < 1) {
            return Reply.fail("请选择购票数量");
        }
        if (Store.now() > store.show(plan.showId).endTime) {
            return Reply.fail("展览已结束");
        }
        String refusal = stockRefusal(plan, count);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        return Reply.answer(1, "余票充足", null);
    }

    private String stockRefusal(Plan plan, int count) {
        int left = store.ticketsLeft(plan);
        if (left <= 0) {
            return "该场次门票已售罄";
        }
        return count > left ? "余票不足，该场次仅剩" + left + "张" : null;
    }

    /**
     * Makes a ticket order (fields aid, cid, count, take_ticket_way, delivery_id, invoice_type,
     * invoice_name, duty, mobile). Code 1 with the order id to pay; code 2 with the order id when
     * there is nothing to pay, the order then being a ticket already. An id of an unpaid order of
     * the user answers that order again.
     */
    private Reply activityOrder(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        int existing = req.getInt("id", 0);
        if (existing > 0) {
            Order o = store.order(existing);
            if (o == null || o.uid != user.id) {
                return Reply.fail("订单不存在");
            }
            if (o.status != 0 && o.status != 1) {
                return Reply.fail(o.status == 7 ? "订单已关闭" : "订单已支付");
            }
            return Reply.answer(1, "请支付订单", String.valueOf(o.id));
        }
        Show show = store.show(req.getInt("aid", 0));
        Plan plan = store.plan(req.getInt("cid", 0));
        if (show == null) {
            return Reply.fail("展览不存在");
        }
        if (plan == null || plan.showId != show.id) {
            return Reply.fail("场次不存在");
        }
        if (Store.now() > show.endTime) {
            return Reply.fail("展览已结束");
        }
        int count = req.getInt("count", 0);
        if (count < 1) {
            return Reply.fail("请选择购票数量");
        }
        String mobile = req.get("mobile").trim();
        if (!MOBILE.matcher(mobile).matches()) {
            return Reply.fail("请输入完整手机号码");
        }
        int take = req.getInt("take_ticket_way", 0);
        boolean electronic = show.ticketType == 2 || show.ticketType == 3;
        boolean paper = show.ticketType == 1 || show.ticketType == 3;
        if (!electronic && !paper) {
            return Reply.fail("无可用取票方式,请联系客服");
        }
        if (!(take == 1 && electronic) && !(take == 2 && paper)) {
            return Reply.fail(paper && !electronic ? "该订单只支持纸质票" : electronic && !paper ? "该订单只支持电子票" : "请选择取票方式");
        }
        int invoiceType = req.getInt("invoice_type", 0);
        if (invoiceType < 0 || invoiceType > 2) {
            return Reply.fail("发票类型错误");
        }
        String invoiceName = req.get("invoice_name").trim();
        String duty = req.get("duty").trim();
        if (invoiceType != 0 && invoiceName.isEmpty()) {
            return Reply.fail("请填写发票抬头");
        }
        if (invoiceType == 2 && duty.isEmpty()) {
            return Reply.fail("请填写纳税人识别号");
        }
        Address address = null;
        int deliveryId = req.getInt("delivery_id", 0);
        if (deliveryId > 0) {
            address = store.address(deliveryId);
            if (address == null || address.uid != user.id) {
                return Reply.fail("收货地址不存在");
            }
        }
        if (address == null && (take == 2 || invoiceType != 0)) {
            return Reply.fail("请选择收货地址");
        }
        String refusal = stockRefusal(plan, count);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        Order o = store.newOrder(user, plan, count);
        o.takeTicketWay = take;
        o.invoiceType = invoiceType;
        o.invoiceName = invoiceType == 0 ? "" : invoiceName;
        o.duty = invoiceType == 2 ? duty : "";
        o.mobile = mobile;
        if (address != null) {
            o.receiver = address.receiver;
            o.receiverMobile = address.mobile;
            o.receiverAddress = address.city + address.address;
        }
        if (o.total() <= 0) {
            store.pay(o);
            return Reply.answer(2, "该门票无需支付，已出票", String.valueOf(o.id));
        }
        return Reply.answer(1, "订单已生成，请在规定时间内支付", String.valueOf(o.id));
    }

    /** An unpaid order of the user, or the reason why there is none to pay. */
    private Object payable(User user, int orderId) {
        Order o = store.order(orderId);
        if (o == null || o.uid != user.id) {
            return "订单不存在";
        }
        if (o.status == 7) {
            return "订单已超时关闭";
        }
        if (o.status != 0 && o.status != 1) {
            return "订单已支付";
        }
        return o;
    }

    /**
     * WechatPayBean: the parameters the WeChat SDK takes (appid and partnerid of the data file's
     * "wechat_pay", a new prepay id, and the sign: MD5 of the sorted parameters and the key, upper
     * case). The order waits for WeChat's payment notice, which no service sends here.
     */
    private Reply wechatPay(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        Object found = payable(user, req.getInt("id", 0));
        if (found instanceof String) {
            return Reply.fail((String) found);
        }
        Order o = (Order) found;
        o.payType = 1;
        o.status = 1;
        JsonObject config = store.object("wechat_pay");
        TreeMap<String, String> params = new TreeMap<>();
        params.put("appid", text(config, "appid"));
        params.put("partnerid", text(config, "partnerid"));
        // The prepay id is made up here from the current time and random hex, whereas a real one
        // is issued by WeChat's order API, so WeChat would not recognise it.
        params.put("prepayid", "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + hex(8));
        params.put("package", "Sign=WXPay");
        params.put("noncestr", hex(16));
        params.put("timestamp", String.valueOf(Store.now()));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        signed.append("key=").append(text(config, "key"));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("appid", params.get("appid"));
        bean.put("partnerid", params.get("partnerid"));
        bean.put("prepayid", params.get("prepayid"));
        bean.put("packageX", params.get("package"));
        bean.put("noncestr", params.get("noncestr"));
        bean.put("timestamp", Store.now());
        bean.put("sign", Store.hex(digest("MD5", signed.toString())).toUpperCase());
        return Reply.answer(1, "请在微信中完成支付", bean);
    }

    /**
     * The order string the Alipay SDK takes (app pay: app_id of the data file's "ali_pay",
     * biz_content with the order number and amount). It carries a SHA-256 digest in place of an
     * RSA2 signature: there is no merchant key here, and the Alipay stand-in pays nothing.
     */
    private Reply aliPay(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        Object found = payable(user, req.getInt("id", 0));
        if (found instanceof String) {
            return Reply.fail((String) found);
        }
        Order o = (Order) found;
        o.payType = 2;
        o.status = 1;
        Show show = store.show(o.showId);
        JsonObject config = store.object("ali_pay");
        String biz = "{\"out_trade_no\":\"" + o.orderNumber + "\",\"total_amount\":\"" + Store.money(o.total())
                + "\",\"subject\":\"" + show.title.replace("\"", "") + "门票\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        TreeMap<String, String> params = new TreeMap<>();
        params.put("app_id", text(config, "app_id"));
        params.put("biz_content", biz);
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        params.put("version", "1.0");
        StringBuilder content = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        String sign = Base64.getEncoder().encodeToString(digest("SHA-256", content.toString()));
        return Reply.answer(1, "请在支付宝中完成支付", encoded + "&sign=" + encode(sign));
    }

    // ---- orders and tickets

    /** MyOrderListBean list: the user's orders, newest first, page from 0. */
    private Reply orderForm(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        int count = req.getInt("count", 10);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : Store.slice(store.orders(user.id), req.getInt("page", 0) * count, count)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.id);
            m.put("title", store.show(o.showId).title);
            m.put("pay_money", Store.money(o.total()));
            m.put("order_number", o.orderNumber);
            m.put("add_time", o.addTime);
            m.put("status", o.status);
            list.add(m);
        }
        return Reply.ok(list);
    }

    /** MyTradeTicketBean list: the user's paid orders, newest first, page from 0. */
    private Reply userTickets(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        List<Order> tickets = new ArrayList<>();
        for (Order o : store.orders(user.id)) {
            if (o.paid) {
                tickets.add(o);
            }
        }
        int count = req.getInt("count", 10);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : Store.slice(tickets, req.getInt("page", 0) * count, count)) {
            Show s = store.show(o.showId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.id);
            m.put("poster", Store.fileUrl(req.baseUrl, s.poster));
            m.put("title", s.title);
            m.put("english_title", s.englishTitle);
            m.put("address", s.address);
            m.put("start_time", String.valueOf(s.startTime));
            m.put("end_time", String.valueOf(s.endTime));
            m.put("pay_money", Store.money(o.total()));
            m.put("past_due", pastDue(s));
            m.put("status", o.status);
            list.add(m);
        }
        return Reply.ok(list);
    }

    /** The user's paid order of that id, or null. */
    private Order ticket(User user, int id) {
        Order o = store.order(id);
        return o == null || o.uid != user.id || !o.paid ? null : o;
    }

    /** TicketBean; an electronic ticket's url is its code picture. */
    private Reply ticketDetail(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        Order o = ticket(user, req.getInt("id", 0));
        if (o == null) {
            return Reply.fail("门票不存在");
        }
        Show s = store.show(o.showId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", o.id);
        bean.put("title", s.title);
        bean.put("take_ticket_way", o.takeTicketWay);
        bean.put("status", o.status);
        bean.put("url", o.takeTicketWay == 2 ? "" : req.baseUrl + "tickets/" + o.orderNumber + ".png");
        bean.put("pay_money", Store.money(o.total()));
        bean.put("past_due", pastDue(s));
        return Reply.ok(bean);
    }

    /** OrderDetailBean. */
    private Reply orderDetail(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        Order o = store.order(req.getInt("id", 0));
        if (o == null || o.uid != user.id) {
            return Reply.fail("订单不存在");
        }
        Show s = store.show(o.showId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("title", s.title);
        bean.put("start_time", String.valueOf(s.startTime));
        bean.put("end_time", String.valueOf(s.endTime));
        bean.put("address", s.address);
        bean.put("name", store.plan(o.planId).name);
        bean.put("count", o.count);
        bean.put("price", Store.money(o.total()));
        bean.put("take_ticket_way", o.takeTicketWay);
        bean.put("type", o.payType);
        bean.put("mobile", o.mobile);
        bean.put("receiver", o.receiver);
        bean.put("user_add_mobile", o.receiverMobile);
        bean.put("user_address", o.receiverAddress);
        bean.put("invoice_type", o.invoiceType);
        bean.put("invoice_name", o.invoiceName);
        bean.put("duty", o.duty);
        return Reply.ok(bean);
    }

    /**
     * Refunds a paid ticket (status 2) of a show not yet over: it becomes refunded (6), its
     * tickets go back on sale and the user gets a notice. Free tickets have nothing to refund.
     */
    private Reply refund(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        Order o = ticket(user, req.getInt("id", 0));
        if (o == null) {
            return Reply.fail("门票不存在");
        }
        switch (o.status) {
            case 2:
                break;
            case 3:
            case 4:
                return Reply.fail("门票已寄出，不能退票");
            case 5:
                return Reply.fail("退票申请处理中");
            case 6:
                return Reply.fail("该门票已退票");
            default:
                return Reply.fail("该订单不能退票");
        }
        Show s = store.show(o.showId);
        if (pastDue(s) == 1) {
            return Reply.fail("展览已结束，不能退票");
        }
        if (o.total() <= 0) {
            return Reply.fail("免费门票无需退票");
        }
        o.status = 6;
        store.addNotice("system", user.id, "您的订单" + o.orderNumber + "已退票，退款RMB " + Store.money(o.total()) + "将原路退回", Store.now());
        return Reply.answer(1, "退票成功，退款将原路退回", null);
    }

    private static int pastDue(Show s) {
        return Store.now() > s.endTime ? 1 : 0;
    }

    /** GET tickets/<order number>.png: the ticket's code as a picture (a grid of its bits). */
    private Reply ticketImage(Request req) throws IOException {
        String number = req.path.substring("tickets/".length()).replaceFirst("\\.png$", "");
        if (store.paidOrder(number) == null) {
            return Reply.notFound();
        }
        byte[] bits = digest("SHA-256", "ticket:" + number);
        int modules = 16;
        int scale = 12;
        int quiet = 2;
        int side = (modules + 2 * quiet) * scale;
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int mx = x / scale - quiet;
                int my = y / scale - quiet;
                boolean dark = false;
                if (mx >= 0 && my >= 0 && mx < modules && my < modules) {
                    int bit = my * modules + mx;
                    dark = (bits[bit / 8 % bits.length] >> (bit % 8) & 1) == 1;
                }
                image.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }

    // ---- sharing

    /** The URL of a share page: type 0 artist, 1 project, 2 artwork, 3 show. */
    private Reply shareAddress(Request req) {
        String token = req.get("token");
        if (!token.isEmpty() && store.userByToken(token) == null) {
            return Reply.relogin();
        }
        int type = req.getInt("type", -1);
        int id = req.getInt("id", 0);
        if (shareContent(type, id) == null) {
            return Reply.fail("分享的内容不存在");
        }
        return Reply.ok(req.baseUrl + "share/" + type + "/" + id);
    }

    /** Title, text and picture key of what is shared, or null when there is none. */
    private String[] shareContent(int type, int id) {
        switch (type) {
            case 0:
                User u = store.user(id);
                return u == null ? null : new String[]{u.nickname, store.artTypeNames(u.domain), u.masterPic.isEmpty() ? u.head : u.masterPic};
            case 1:
                Project p = store.project(id);
                return p == null || p.status != 1 ? null : new String[]{p.itemName, store.projectDemandName(p) + " " + p.address, p.poster};
            case 2:
                Work w = store.work(id);
                return w == null || w.status != 1 ? null : new String[]{w.title, w.detail, w.masterPic};
            case 3:
                Show s = store.show(id);
                return s == null ? null : new String[]{s.title, s.detail, s.poster};
            default:
                return null;
        }
    }

    /** GET share/<type>/<id>: a small HTML page of what is shared. */
    private Reply sharePage(Request req) {
        String[] parts = req.path.substring("share/".length()).split("/");
        String[] content = null;
        try {
            content = parts.length == 2 ? shareContent(Integer.parseInt(parts[0]), Integer.parseInt(parts[1])) : null;
        } catch (NumberFormatException e) {
            // not a share address: not found below
        }
        if (content == null) {
            return Reply.notFound();
        }
        String picture = Store.fileUrl(req.baseUrl, content[2]);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(content[0]) + "</title></head><body><h2>" + escape(content[0]) + "</h2>"
                + (picture.isEmpty() ? "" : "<img src=\"" + escape(picture) + "\" style=\"max-width:100%\">")
                + "<p>" + escape(content[1]) + "</p></body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- wish orders

    /** Commits wishes (id[] are wish ids, the beans' wid) into one wish order. */
    private Reply addWishOrder(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        List<Wish> committed = new ArrayList<>();
        for (String id : req.list("id[]")) {
            Wish w = store.wish(parse(id));
            if (w == null || w.uid != user.id) {
                return Reply.fail("想要的作品不存在");
            }
            committed.add(w);
        }
        if (committed.isEmpty()) {
            return Reply.fail("请选择要提交的内容");
        }
        WishOrder o = store.newWishOrder(user.id, committed);
        return Reply.answer(1, "提交成功", String.valueOf(o.id));
    }

    /**
     * The user's wish list by type, from the offset start: 2 wished artworks (ArtWishWorkBean, name
     * searches the titles), 1 followed projects (ArtWishProBean), 3 wish orders (ArtWishListBean).
     */
    private Reply userWishOrder(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        String name = req.get("name").trim();
        int start = req.getInt("start", 0);
        int count = req.getInt("count", 10);
        List<Map<String, Object>> list = new ArrayList<>();
        switch (req.getInt("type", 0)) {
            case 2:
                List<Wish> wishes = new ArrayList<>();
                for (Wish w : store.wishes(user.id)) {
                    Work work = store.work(w.workId);
                    if (work != null && work.title.contains(name)) {
                        wishes.add(w);
                    }
                }
                for (Wish w : Store.slice(wishes, start, count)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", w.workId);
                    m.put("wid", w.id);
                    m.put("master_pic", Store.fileUrl(req.baseUrl, store.work(w.workId).masterPic));
                    list.add(m);
                }
                break;
            case 1:
                List<Project> projects = new ArrayList<>();
                for (Follow f : store.follows(user.id, 1)) {
                    Project p = store.project(f.aid);
                    if (p != null && p.itemName.contains(name)) {
                        projects.add(p);
                    }
                }
                for (Project p : Store.slice(projects, start, count)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", p.id);
                    m.put("master_pic", Store.fileUrl(req.baseUrl, p.poster));
                    m.put("item_name", p.itemName);
                    m.put("type_code", Store.projectCode(p));
                    m.put("item_type", store.projectTypeName(p));
                    m.put("item_start_time", String.valueOf(p.startTime));
                    m.put("item_end_time", String.valueOf(p.endTime));
                    list.add(m);
                }
                break;
            case 3:
                for (WishOrder o : Store.slice(store.wishOrders(user.id), start, count)) {
                    List<Map<String, Object>> set = new ArrayList<>();
                    for (int workId : o.workIds) {
                        Work work = store.work(workId);
                        if (work != null) {
                            Map<String, Object> item = new LinkedHashMap<>();
                            item.put("id", work.id);
                            item.put("master_pic", Store.fileUrl(req.baseUrl, work.masterPic));
                            set.add(item);
                        }
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", o.id);
                    m.put("number", "共" + set.size() + "件作品");
                    m.put("order_num", o.orderNum);
                    m.put("add_time", o.addTime);
                    m.put("set", set);
                    list.add(m);
                }
                break;
            default:
                return Reply.fail("类型错误");
        }
        return Reply.ok(list);
    }

    private Reply deleteWishOrder(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        if (!store.deleteWishOrder(user.id, req.getInt("id", 0))) {
            return Reply.fail("订单不存在");
        }
        return Reply.answer(1, "删除成功", null);
    }

    /** Removes wished artworks; id[] are artwork ids. */
    private Reply deleteWish(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        List<Integer> ids = new ArrayList<>();
        for (String id : req.list("id[]")) {
            ids.add(parse(id));
        }
        if (ids.isEmpty()) {
            return Reply.fail("请选择要删除的内容");
        }
        if (store.removeWishes(user.id, ids) == 0) {
            return Reply.fail("所选作品不在想要列表中");
        }
        return Reply.answer(1, "删除成功", null);
    }

    // ---- answers and helpers

    /** HomeShowBean; price is the lowest ticket price. */
    private Map<String, Object> showBean(Show s, User viewer, String baseUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("poster", Store.fileUrl(baseUrl, s.poster));
        m.put("title", s.title);
        m.put("english_title", s.englishTitle);
        m.put("start_time", String.valueOf(s.startTime));
        m.put("end_time", String.valueOf(s.endTime));
        m.put("address", s.address);
        m.put("price", lowestPrice(s));
        m.put("artists", s.artists);
        m.put("detail", s.detail);
        m.put("img", Store.fileUrls(baseUrl, s.img));
        m.put("video", Store.fileUrl(baseUrl, s.video));
        m.put("video_thumb", Store.fileUrl(baseUrl, s.videoThumb));
        m.put("is_attention", viewer != null && store.isFollowing(viewer.id, 3, s.id) ? 1 : 0);
        return m;
    }

    /** The lowest ticket price of a show, rounded; 0 without plans. */
    static int lowestPrice(Show s) {
        double lowest = 0;
        for (int i = 0; i < s.plans.size(); i++) {
            lowest = i == 0 ? s.plans.get(i).price : Math.min(lowest, s.plans.get(i).price);
        }
        return (int) Math.round(lowest);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Store.hex(b);
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
