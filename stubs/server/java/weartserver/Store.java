package weartserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server: its store. What the app creates (users, tokens, SMS codes,
 * upload tokens, uploaded files, works, projects, orders, follows, likes, wishes, addresses,
 * cards, feedback, certifications) lives in memory while the server runs; what only an operator
 * makes (shows and their ticket plans, the art type tree, notices, the seed artists, artworks and
 * projects) comes from the data file.
 */
public final class Store {

    /** Third-party account kinds, numbered as the app sends them in "type": WeChat 1, Alipay 2, QQ 3. */
    static final int WX = 1;
    static final int ALI = 2;
    static final int QQ = 3;

    /** One account. */
    static final class User {
        final int id;
        String mobile;
        String passwordHash = "";
        String nickname = "";
        String head = "";
        int sex;
        String masterPic = "";
        int isComplete;
        int isArtistAttestation;
        int isCompany;
        String city = "";
        /** Art type ids of the artist's fields, aptitude indexes and honor indexes with their pictures. */
        final List<Integer> domain = new ArrayList<>();
        final List<Integer> intelligence = new ArrayList<>();
        final List<Integer> honor = new ArrayList<>();
        final List<String> honorImg = new ArrayList<>();
        final List<String> vertuSet = new ArrayList<>();
        private final Map<Integer, String> openids = new HashMap<>();

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }

        String openid(int type) {
            return openids.get(type);
        }

        int isBound(int type) {
            return openids.containsKey(type) ? 1 : 0;
        }
    }

    /** One stored file. */
    static final class StoredFile {
        final String contentType;
        final byte[] content;

        StoredFile(String contentType, byte[] content) {
            this.contentType = contentType;
            this.content = content;
        }
    }

    /** One artwork. Sizes use the unit codes 1 to 4 (mm, cm, dm, m). */
    static final class Work {
        final int id;
        final int ownerId;
        String title = "";
        /** 1 box (length, width, height in unit), 2 round (radius, heights in units). */
        int style = 1;
        double length;
        double width;
        double height;
        double radius;
        double heights;
        int unit = 2;
        int units = 2;
        String workStyle = "";
        String masterPic = "";
        List<String> img = new ArrayList<>();
        String video = "";
        String detail = "";
        /** Art type id. */
        int pid;
        /** Date of creation in seconds, 0 when not given. */
        int createTime;
        int addTime;
        /** 1 shown, 0 hidden. */
        int status = 1;
        /** Height to width ratio of the main picture, as text. */
        String rate = "1";
        int readNumber;
        /** Projects the work has joined, in order. */
        final Set<Integer> itemIds = new LinkedHashSet<>();
        /** Users who like the work, in order. */
        final Set<Integer> likes = new LinkedHashSet<>();

        Work(int id, int ownerId) {
            this.id = id;
            this.ownerId = ownerId;
        }
    }

    /** One project. Codes index the data file's lists: type (demand, from 1), item_type, item_style. */
    static final class Project {
        final int id;
        final int ownerId;
        int type = 1;
        String poster = "";
        String itemName = "";
        int startTime;
        int endTime;
        String address = "";
        /** Index of project_types, -1 for "other" with its own name. */
        int itemType = -1;
        String itemTypeOther = "";
        int itemStyle = -1;
        List<Integer> itemService = new ArrayList<>();
        String owner = "";
        String designer = "";
        String manager = "";
        String video = "";
        int vertuNum;
        String vertuStyle = "";
        String vertuOther = "";
        String writingStyle = "";
        String artistOther = "";
        String size = "";
        List<Integer> businessCard = new ArrayList<>();
        List<Integer> vertuType = new ArrayList<>();
        List<Integer> artistQualification = new ArrayList<>();
        List<String> siteImg = new ArrayList<>();
        List<String> designImg = new ArrayList<>();
        /** 0 waiting for review, 1 published, 2 rejected. */
        int status;
        int addTime;

        Project(int id, int ownerId) {
            this.id = id;
            this.ownerId = ownerId;
        }
    }

    /** One show with its ticket plans (data file). ticketType: 0 none, 1 paper only, 2 electronic only, 3 both. */
    static final class Show {
        int id;
        String title = "";
        String englishTitle = "";
        String city = "";
        String poster = "";
        String address = "";
        String artists = "";
        String detail = "";
        String video = "";
        String videoThumb = "";
        int startTime;
        int endTime;
        int ticketType;
        List<String> img = new ArrayList<>();
        final List<Plan> plans = new ArrayList<>();
    }

    /** One ticket plan of a show: a session with its price and the number of tickets on sale. */
    static final class Plan {
        int id;
        int showId;
        String name = "";
        double price;
        int stock;
    }

    /**
     * One ticket order. Status: 0 unpaid, 1 unpaid with a payment started, 2 paid, 3 in delivery,
     * 4 done, 5 refund asked, 6 refunded, 7 closed (not paid in time). A paid order is a ticket.
     */
    static final class Order {
        final int id;
        final int uid;
        final int showId;
        final int planId;
        final int count;
        final double price;
        final int addTime;
        final String orderNumber;
        int status;
        boolean paid;
        /** 1 WeChat, 2 Alipay, 0 not chosen yet. */
        int payType;
        /** 1 electronic, 2 paper. */
        int takeTicketWay;
        int invoiceType;
        String invoiceName = "";
        String duty = "";
        String mobile = "";
        String receiver = "";
        String receiverMobile = "";
        String receiverAddress = "";

        Order(int id, int uid, int showId, int planId, int count, double price, int addTime) {
            this.id = id;
            this.uid = uid;
            this.showId = showId;
            this.planId = planId;
            this.count = count;
            this.price = price;
            this.addTime = addTime;
            this.orderNumber = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date(addTime * 1000L))
                    + String.format("%06d", id);
        }

        double total() {
            return price * count;
        }

        /** The end of the time to pay: 01:00 (UTC+8) of the second day after the order was made. */
        int payDeadline() {
            return addTime + (49 * 3600 - ((addTime + 8 * 3600) % (24 * 3600)));
        }
    }

    static final class Address {
        final int id;
        final int uid;
        String receiver = "";
        String mobile = "";
        String city = "";
        String address = "";
        /** 1 the default address. */
        int defaultState;

        Address(int id, int uid) {
            this.id = id;
            this.uid = uid;
        }
    }

    static final class Card {
        final int id;
        final int uid;
        String title = "";
        String frontPic = "";
        String backPic = "";
        /** 1 the default card. */
        int status;
        int addTime;

        Card(int id, int uid) {
            this.id = id;
            this.uid = uid;
        }
    }

    /** A follow: type 0 user, 1 project, 2 artwork, 3 show. */
    static final class Follow {
        final int uid;
        final int type;
        final int aid;
        final int time;

        Follow(int uid, int type, int aid, int time) {
            this.uid = uid;
            this.type = type;
            this.aid = aid;
            this.time = time;
        }
    }

    /** A wished artwork. */
    static final class Wish {
        final int id;
        final int uid;
        final int workId;
        final int addTime;

        Wish(int id, int uid, int workId, int addTime) {
            this.id = id;
            this.uid = uid;
            this.workId = workId;
            this.addTime = addTime;
        }
    }

    /** A wish order: wished artworks committed together. */
    static final class WishOrder {
        final int id;
        final int uid;
        final int addTime;
        final String orderNum;
        final List<Integer> workIds = new ArrayList<>();

        WishOrder(int id, int uid, int addTime) {
            this.id = id;
            this.uid = uid;
            this.addTime = addTime;
            this.orderNum = "WO" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(addTime * 1000L))
                    + String.format("%06d", id);
        }
    }

    /** An artist certification. State: 2 under review, 1 passed, 3 refused. */
    static final class Attestation {
        final int uid;
        final int addTime;
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<Integer> domain = new ArrayList<>();
        final List<Integer> intelligence = new ArrayList<>();
        final List<String> workImg = new ArrayList<>();
        final List<String> awardImg = new ArrayList<>();
        int state = 2;

        Attestation(int uid, int addTime) {
            this.uid = uid;
            this.addTime = addTime;
        }
    }

    /** A notice of kind "system" or "manager", to every user (uid 0) or to one. */
    static final class Notice {
        final int id;
        final String kind;
        final int uid;
        final String content;
        final int addTime;

        Notice(int id, String kind, int uid, String content, int addTime) {
            this.id = id;
            this.kind = kind;
            this.uid = uid;
            this.content = content;
            this.addTime = addTime;
        }
    }

    static final class Feedback {
        final int id;
        final int uid;
        final String content;
        final List<String> img;
        final int addTime;

        Feedback(int id, int uid, String content, List<String> img, int addTime) {
            this.id = id;
            this.uid = uid;
            this.content = content;
            this.img = img;
            this.addTime = addTime;
        }
    }

    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<Integer, Work> works = new LinkedHashMap<>();
    private final Map<Integer, Project> projects = new LinkedHashMap<>();
    private final Map<Integer, Show> shows = new LinkedHashMap<>();
    private final Map<Integer, Plan> plans = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Address> addresses = new LinkedHashMap<>();
    private final Map<Integer, Card> cards = new LinkedHashMap<>();
    private final List<Follow> follows = new ArrayList<>();
    private final Map<Integer, Wish> wishes = new LinkedHashMap<>();
    private final Map<Integer, WishOrder> wishOrders = new LinkedHashMap<>();
    private final Map<Integer, Attestation> attestations = new HashMap<>();
    private final Map<Integer, Notice> notices = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> readNotices = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private int nextUserId = 1;
    private int nextWorkId = 1;
    private int nextProjectId = 1;
    private int nextOrderId = 1;
    private int nextAddressId = 1;
    private int nextCardId = 1;
    private int nextWishId = 1;
    private int nextWishOrderId = 1;
    private int nextNoticeId = 1;
    private int nextFeedbackId = 1;

    private Store(JsonObject data) {
        this.data = data;
        JsonObject seeded = data.has("files") ? data.getAsJsonObject("files") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seeded.entrySet()) {
            files.put(e.getKey(), new StoredFile(null, Base64.getDecoder().decode(e.getValue().getAsString())));
        }
        seed();
    }

    static Store load(String dataFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        return new Store(new JsonParser().parse(text).getAsJsonObject());
    }

    // ---- operator data (data file)

    /** A string of the data file, or "" when absent. */
    String text(String key) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    JsonObject object(String key) {
        JsonElement e = data.get(key);
        return e == null || !e.isJsonObject() ? new JsonObject() : e.getAsJsonObject();
    }

    /** The objects of an array of the data file, in file order. */
    List<JsonObject> list(String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement e = data.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) {
                list.add(item.getAsJsonObject());
            }
        }
        return list;
    }

    // ---- users and tokens

    synchronized User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /** The user of a token, or null for an empty or unknown one. */
    synchronized User userByToken(String token) {
        return token == null || token.isEmpty() ? null : byToken.get(token);
    }

    synchronized User userByOpenid(int type, String openid) {
        for (User u : users.values()) {
            if (openid.equals(u.openid(type))) {
                return u;
            }
        }
        return null;
    }

    synchronized User newUser(String mobile) {
        User u = new User(nextUserId++, mobile);
        users.put(u.id, u);
        return u;
    }

    /** A new token for the user; earlier ones keep working until logout. */
    synchronized String issueToken(User u) {
        String token = randomHex(16);
        byToken.put(token, u);
        return token;
    }

    synchronized void dropToken(String token) {
        byToken.remove(token);
    }

    synchronized void bind(User u, int type, String openid) {
        u.openids.put(type, openid);
    }

    synchronized boolean unbind(User u, int type) {
        return u.openids.remove(type) != null;
    }

    /** True when another user than the given ones has this nickname. */
    synchronized boolean nicknameTaken(String nickname, User... except) {
        for (User u : users.values()) {
            boolean excepted = false;
            for (User e : except) {
                excepted |= e == u;
            }
            if (!excepted && u.nickname.equals(nickname)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the mobile's account has this password; only tests call it. */
    public synchronized boolean isPassword(String mobile, String password) {
        User u = userByMobile(mobile);
        return u != null && u.passwordHash.equals(hashPassword(password));
    }

    static String hashPassword(String password) {
        return hex(sha1(("weart:" + password).getBytes(StandardCharsets.UTF_8)));
    }

    // ---- SMS codes

    /** Makes a new 4-digit code for this purpose and mobile; it replaces any earlier one. */
    synchronized String newSmsCode(String purpose, String mobile) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(purpose + ":" + mobile, code);
        return code;
    }

    /** The code last sent for this purpose and mobile, as the SMS would show it; only tests call it. */
    public synchronized String smsCode(String purpose, String mobile) {
        return smsCodes.get(purpose + ":" + mobile);
    }

    /** Checks a code; a right one is used up. */
    synchronized boolean useSmsCode(String purpose, String mobile, String code) {
        String key = purpose + ":" + mobile;
        if (!code.isEmpty() && code.equals(smsCodes.get(key))) {
            smsCodes.remove(key);
            return true;
        }
        return false;
    }

    // ---- seed data: the artists and other users, artworks, projects, shows and notices of the data file

    private void seed() {
        List<User> seeded = new ArrayList<>();
        for (JsonObject o : list("users")) {
            User u = newUser("");
            u.nickname = str(o, "nickname");
            u.head = str(o, "head");
            u.masterPic = str(o, "master_pic");
            u.sex = integer(o, "sex");
            u.city = str(o, "city");
            u.isComplete = 1;
            u.isArtistAttestation = integer(o, "artist");
            u.domain.addAll(ints(o, "domain"));
            u.intelligence.addAll(ints(o, "intelligence"));
            u.honor.addAll(ints(o, "honor"));
            u.honorImg.addAll(strs(o, "honor_img"));
            seeded.add(u);
        }
        for (JsonObject o : list("artworks")) {
            Work w = newWork(seeded.get(integer(o, "owner")));
            w.title = str(o, "title");
            w.pid = integer(o, "pid");
            w.style = integer(o, "style");
            w.length = dbl(o, "length");
            w.width = dbl(o, "width");
            w.height = dbl(o, "height");
            w.unit = integer(o, "unit");
            w.radius = dbl(o, "radius");
            w.heights = dbl(o, "heights");
            w.units = integer(o, "units");
            w.workStyle = str(o, "work_style");
            w.masterPic = str(o, "master_pic");
            w.img = strs(o, "img");
            w.detail = str(o, "detail");
            w.createTime = integer(o, "create_time");
            w.addTime = integer(o, "add_time");
            w.rate = imageRate(w.masterPic);
        }
        for (JsonObject o : list("projects")) {
            Project p = newProject(seeded.get(integer(o, "owner")));
            p.type = integer(o, "type");
            p.poster = str(o, "poster");
            p.itemName = str(o, "item_name");
            p.startTime = integer(o, "item_start_time");
            p.endTime = integer(o, "item_end_time");
            p.address = str(o, "item_address");
            p.itemType = integer(o, "item_type");
            p.itemStyle = integer(o, "item_style");
            p.itemService = ints(o, "item_service");
            p.owner = str(o, "item_owner");
            p.designer = str(o, "item_designer");
            p.manager = str(o, "item_manager");
            p.vertuNum = integer(o, "vertu_num");
            p.vertuStyle = str(o, "vertu_style");
            p.vertuOther = str(o, "vertu_other");
            p.writingStyle = str(o, "writing_style");
            p.artistOther = str(o, "artist_other");
            p.size = str(o, "size");
            p.vertuType = ints(o, "vertu_type");
            p.artistQualification = ints(o, "artist_qualification");
            p.siteImg = strs(o, "site_img");
            p.designImg = strs(o, "design_img");
            p.addTime = integer(o, "add_time");
            p.status = 1;
        }
        for (JsonObject o : list("shows")) {
            Show s = new Show();
            s.id = integer(o, "id");
            s.title = str(o, "title");
            s.englishTitle = str(o, "english_title");
            s.city = str(o, "city");
            s.poster = str(o, "poster");
            s.address = str(o, "address");
            s.artists = str(o, "artists");
            s.detail = str(o, "detail");
            s.video = str(o, "video");
            s.videoThumb = str(o, "video_thumb");
            s.startTime = integer(o, "start_time");
            s.endTime = integer(o, "end_time");
            s.ticketType = integer(o, "ticket_type");
            s.img = strs(o, "img");
            if (o.has("plans")) {
                for (JsonElement e : o.getAsJsonArray("plans")) {
                    JsonObject po = e.getAsJsonObject();
                    Plan p = new Plan();
                    p.id = integer(po, "id");
                    p.showId = s.id;
                    p.name = str(po, "name");
                    p.price = dbl(po, "price");
                    p.stock = integer(po, "stock");
                    s.plans.add(p);
                    plans.put(p.id, p);
                }
            }
            shows.put(s.id, s);
        }
        for (JsonObject o : list("notices")) {
            addNotice(str(o, "kind"), 0, str(o, "content"), integer(o, "add_time"));
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static List<Integer> ints(JsonObject o, String key) {
        List<Integer> list = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                list.add(e.getAsInt());
            }
        }
        return list;
    }

    private static List<String> strs(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    // ---- operator lists: labels by index, the art type tree

    /** The strings of an array of the data file, in file order. */
    List<String> labels(String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = data.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) {
                list.add(item.getAsString());
            }
        }
        return list;
    }

    /** The label at the index of an array of the data file, or "" out of range. */
    String label(String key, int index) {
        List<String> labels = labels(key);
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }

    /** The labels at the indexes, joined by "/". */
    String labels(String key, List<Integer> indexes) {
        StringBuilder sb = new StringBuilder();
        for (int i : indexes) {
            String label = label(key, i);
            if (!label.isEmpty()) {
                sb.append(sb.length() == 0 ? "" : "/").append(label);
            }
        }
        return sb.toString();
    }

    /** The title of an art type of either level, or "" for an unknown id. */
    String artTypeName(int id) {
        for (JsonObject type : list("art_types")) {
            if (integer(type, "id") == id) {
                return str(type, "title");
            }
            for (JsonElement e : sonsOf(type)) {
                if (integer(e.getAsJsonObject(), "id") == id) {
                    return str(e.getAsJsonObject(), "title");
                }
            }
        }
        return "";
    }

    /** The first-level type of an art type id: itself for a first-level one, 0 for an unknown id. */
    int artTypeRoot(int id) {
        for (JsonObject type : list("art_types")) {
            if (integer(type, "id") == id) {
                return id;
            }
            for (JsonElement e : sonsOf(type)) {
                if (integer(e.getAsJsonObject(), "id") == id) {
                    return integer(type, "id");
                }
            }
        }
        return 0;
    }

    /** True when the ids are the same type, or one is the first-level type of the other. */
    boolean artTypesMatch(int a, int b) {
        return a == b || (artTypeRoot(a) == b && b != 0) || (artTypeRoot(b) == a && a != 0);
    }

    /** True when some id of the one list matches some id of the other. */
    boolean artTypesMatch(List<Integer> ids, List<Integer> filter) {
        for (int id : ids) {
            for (int f : filter) {
                if (artTypesMatch(id, f)) {
                    return true;
                }
            }
        }
        return false;
    }

    String artTypeNames(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            String name = artTypeName(id);
            if (!name.isEmpty()) {
                sb.append(sb.length() == 0 ? "" : "/").append(name);
            }
        }
        return sb.toString();
    }

    private static JsonArray sonsOf(JsonObject type) {
        return type.has("son") && type.get("son").isJsonArray() ? type.getAsJsonArray("son") : new JsonArray();
    }

    // ---- artworks

    synchronized Work newWork(User owner) {
        Work w = new Work(nextWorkId++, owner.id);
        w.addTime = now();
        works.put(w.id, w);
        return w;
    }

    synchronized Work work(int id) {
        return works.get(id);
    }

    /** Every artwork, newest first. */
    synchronized List<Work> works() {
        List<Work> list = new ArrayList<>(works.values());
        list.sort((a, b) -> a.addTime != b.addTime ? Integer.compare(b.addTime, a.addTime) : Integer.compare(b.id, a.id));
        return list;
    }

    /** Removes the artwork, and the wishes and follows of it. */
    synchronized void deleteWork(Work w) {
        works.remove(w.id);
        wishes.values().removeIf(x -> x.workId == w.id);
        follows.removeIf(f -> f.type == 2 && f.aid == w.id);
    }

    /** Height to width ratio of a stored picture, e.g. "1.50"; "1" when it is no readable picture. */
    String imageRate(String key) {
        StoredFile f = file(key);
        if (f != null) {
            try {
                java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(f.content));
                if (image != null && image.getWidth() > 0) {
                    return String.format(java.util.Locale.ROOT, "%.2f", (double) image.getHeight() / image.getWidth());
                }
            } catch (IOException e) {
                // not a picture: the default ratio below
            }
        }
        return "1";
    }

    // ---- projects

    synchronized Project newProject(User owner) {
        Project p = new Project(nextProjectId++, owner.id);
        p.addTime = now();
        projects.put(p.id, p);
        return p;
    }

    synchronized Project project(int id) {
        return projects.get(id);
    }

    /** Every project, newest first. */
    synchronized List<Project> projects() {
        List<Project> list = new ArrayList<>(projects.values());
        list.sort((a, b) -> a.addTime != b.addTime ? Integer.compare(b.addTime, a.addTime) : Integer.compare(b.id, a.id));
        return list;
    }

    /** Removes the project, its follows and the works' links to it. */
    synchronized void deleteProject(Project p) {
        projects.remove(p.id);
        follows.removeIf(f -> f.type == 1 && f.aid == p.id);
        for (Work w : works.values()) {
            w.itemIds.remove(p.id);
        }
    }

    /** The project's type name: one of project_types, or its own name for "other" (-1). */
    String projectTypeName(Project p) {
        if (p.itemType == -1) {
            return p.itemTypeOther.isEmpty() ? "其他" : p.itemTypeOther;
        }
        return label("project_types", p.itemType);
    }

    /** The project's demand name, from project_demands (the demand codes start at 1). */
    String projectDemandName(Project p) {
        return label("project_demands", p.type - 1);
    }

    /** The project's number as shown to users, e.g. "XM000012". */
    static String projectCode(Project p) {
        return String.format("XM%06d", p.id);
    }

    /**
     * Test-only (no HTTP route: a stand-in has no reviewer): passes or refuses a project waiting
     * for review, and tells its owner. False for an unknown project.
     */
    public synchronized boolean reviewProject(int projectId, boolean pass) {
        Project p = projects.get(projectId);
        if (p == null) {
            return false;
        }
        p.status = pass ? 1 : 2;
        addNotice("system", p.ownerId, "您的项目“" + p.itemName + "”" + (pass ? "已通过审核并发布" : "未通过审核"), now());
        return true;
    }

    // ---- shows, ticket plans and orders

    synchronized List<Show> shows() {
        return new ArrayList<>(shows.values());
    }

    synchronized Show show(int id) {
        return shows.get(id);
    }

    synchronized Plan plan(int id) {
        return plans.get(id);
    }

    /** Tickets of the plan still on sale: its stock less those of orders not refunded or closed. */
    synchronized int ticketsLeft(Plan plan) {
        expireOrders();
        int taken = 0;
        for (Order o : orders.values()) {
            if (o.planId == plan.id && o.status != 6 && o.status != 7) {
                taken += o.count;
            }
        }
        return plan.stock - taken;
    }

    synchronized Order newOrder(User u, Plan plan, int count) {
        Order o = new Order(nextOrderId++, u.id, plan.showId, plan.id, count, plan.price, now());
        orders.put(o.id, o);
        return o;
    }

    synchronized Order order(int id) {
        expireOrders();
        return orders.get(id);
    }

    /** The user's orders, newest first. */
    synchronized List<Order> orders(int uid) {
        expireOrders();
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.uid == uid) {
                list.add(0, o);
            }
        }
        return list;
    }

    /** The paid order of that number, or null. */
    synchronized Order paidOrder(String orderNumber) {
        for (Order o : orders.values()) {
            if (o.paid && o.orderNumber.equals(orderNumber)) {
                return o;
            }
        }
        return null;
    }

    /** Closes the orders not paid by their deadline; their tickets go back on sale. */
    private void expireOrders() {
        int now = now();
        for (Order o : orders.values()) {
            if ((o.status == 0 || o.status == 1) && now > o.payDeadline()) {
                o.status = 7;
            }
        }
    }

    /** Makes a paid order a ticket. */
    synchronized void pay(Order o) {
        o.status = 2;
        o.paid = true;
        Show s = shows.get(o.showId);
        addNotice("system", o.uid, "您的订单" + o.orderNumber + (o.total() > 0 ? "已支付成功，" : "无需支付，")
                + (s == null ? "" : "“" + s.title + "”") + "门票" + o.count + "张已出票", now());
    }

    /**
     * Test-only (no HTTP route: WeChat and Alipay cannot pay here): marks an unpaid order paid, as
     * the payment notice would. False for an unknown order or one that cannot be paid any more.
     */
    public synchronized boolean markPaid(int orderId) {
        Order o = order(orderId);
        if (o == null || (o.status != 0 && o.status != 1)) {
            return false;
        }
        pay(o);
        return true;
    }

    // ---- addresses and business cards

    synchronized Address newAddress(int uid) {
        Address a = new Address(nextAddressId++, uid);
        addresses.put(a.id, a);
        return a;
    }

    synchronized Address address(int id) {
        return addresses.get(id);
    }

    /** The user's addresses, the default first, then newest first. */
    synchronized List<Address> addresses(int uid) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses.values()) {
            if (a.uid == uid) {
                list.add(0, a);
            }
        }
        list.sort((a, b) -> Integer.compare(b.defaultState == 1 ? 1 : 0, a.defaultState == 1 ? 1 : 0));
        return list;
    }

    /** Makes the address the user's only default one. */
    synchronized void makeDefault(Address a) {
        for (Address other : addresses.values()) {
            if (other.uid == a.uid) {
                other.defaultState = 0;
            }
        }
        a.defaultState = 1;
    }

    /** Removes the address; when it was the default, the newest one left becomes the default. */
    synchronized void deleteAddress(Address a) {
        addresses.remove(a.id);
        List<Address> left = addresses(a.uid);
        if (a.defaultState == 1 && !left.isEmpty()) {
            makeDefault(left.get(0));
        }
    }

    synchronized Card newCard(int uid) {
        Card c = new Card(nextCardId++, uid);
        c.addTime = now();
        cards.put(c.id, c);
        return c;
    }

    synchronized Card card(int id) {
        return cards.get(id);
    }

    /** The user's cards, the default first, then newest first. */
    synchronized List<Card> cards(int uid) {
        List<Card> list = new ArrayList<>();
        for (Card c : cards.values()) {
            if (c.uid == uid) {
                list.add(0, c);
            }
        }
        list.sort((a, b) -> Integer.compare(b.status == 1 ? 1 : 0, a.status == 1 ? 1 : 0));
        return list;
    }

    /** Makes the card the user's only default one. */
    synchronized void makeDefault(Card c) {
        for (Card other : cards.values()) {
            if (other.uid == c.uid) {
                other.status = 0;
            }
        }
        c.status = 1;
    }

    synchronized void deleteCard(Card c) {
        cards.remove(c.id);
    }

    // ---- follows, likes and wishes

    /** Follows; false when the user already follows it. */
    synchronized boolean follow(int uid, int type, int aid) {
        if (isFollowing(uid, type, aid)) {
            return false;
        }
        follows.add(new Follow(uid, type, aid, now()));
        return true;
    }

    /** Unfollows; false when the user did not follow it. */
    synchronized boolean unfollow(int uid, int type, int aid) {
        return follows.removeIf(f -> f.uid == uid && f.type == type && f.aid == aid);
    }

    synchronized boolean isFollowing(int uid, int type, int aid) {
        for (Follow f : follows) {
            if (f.uid == uid && f.type == type && f.aid == aid) {
                return true;
            }
        }
        return false;
    }

    /** What the user follows of the type, newest first. */
    synchronized List<Follow> follows(int uid, int type) {
        List<Follow> list = new ArrayList<>();
        for (Follow f : follows) {
            if (f.uid == uid && f.type == type) {
                list.add(0, f);
            }
        }
        return list;
    }

    /** The users who follow it, newest first. */
    synchronized List<Integer> followers(int type, int aid) {
        List<Integer> list = new ArrayList<>();
        for (Follow f : follows) {
            if (f.type == type && f.aid == aid) {
                list.add(0, f.uid);
            }
        }
        return list;
    }

    /** Wishes the artwork; null when the user already wishes it. */
    synchronized Wish addWish(int uid, int workId) {
        for (Wish w : wishes.values()) {
            if (w.uid == uid && w.workId == workId) {
                return null;
            }
        }
        Wish w = new Wish(nextWishId++, uid, workId, now());
        wishes.put(w.id, w);
        return w;
    }

    synchronized Wish wish(int id) {
        return wishes.get(id);
    }

    /** The user's wishes, newest first. */
    synchronized List<Wish> wishes(int uid) {
        List<Wish> list = new ArrayList<>();
        for (Wish w : wishes.values()) {
            if (w.uid == uid) {
                list.add(0, w);
            }
        }
        return list;
    }

    /** Removes the user's wishes of these artworks; answers how many went. */
    synchronized int removeWishes(int uid, List<Integer> workIds) {
        int before = wishes.size();
        wishes.values().removeIf(w -> w.uid == uid && workIds.contains(w.workId));
        return before - wishes.size();
    }

    /** Commits the wishes into one wish order; they leave the wish list. */
    synchronized WishOrder newWishOrder(int uid, List<Wish> committed) {
        WishOrder o = new WishOrder(nextWishOrderId++, uid, now());
        for (Wish w : committed) {
            o.workIds.add(w.workId);
            wishes.remove(w.id);
        }
        wishOrders.put(o.id, o);
        return o;
    }

    /** The user's wish orders, newest first. */
    synchronized List<WishOrder> wishOrders(int uid) {
        List<WishOrder> list = new ArrayList<>();
        for (WishOrder o : wishOrders.values()) {
            if (o.uid == uid) {
                list.add(0, o);
            }
        }
        return list;
    }

    /** Removes the user's wish order; false when the user has none of that id. */
    synchronized boolean deleteWishOrder(int uid, int id) {
        WishOrder o = wishOrders.get(id);
        if (o == null || o.uid != uid) {
            return false;
        }
        wishOrders.remove(id);
        return true;
    }

    // ---- artist certification

    synchronized Attestation attestation(int uid) {
        return attestations.get(uid);
    }

    /** Keeps the submission as the user's latest one. */
    synchronized void putAttestation(Attestation a) {
        attestations.put(a.uid, a);
    }

    /**
     * Test-only (no HTTP route: a stand-in has no reviewer): passes or refuses the user's
     * certification under review. Passing makes the user a certified artist with the city, fields
     * and aptitudes of the submission. False when the user has none under review.
     */
    public synchronized boolean reviewAttestation(int uid, boolean pass) {
        Attestation a = attestations.get(uid);
        User u = users.get(uid);
        if (a == null || u == null || a.state != 2) {
            return false;
        }
        a.state = pass ? 1 : 3;
        if (pass) {
            u.isArtistAttestation = 1;
            u.city = a.fields.getOrDefault("city", "");
            u.domain.clear();
            u.domain.addAll(a.domain);
            u.intelligence.clear();
            u.intelligence.addAll(a.intelligence);
        }
        addNotice("system", uid, pass ? "您的艺术家认证已通过" : "您的艺术家认证未通过，请修改后重新提交", now());
        return true;
    }

    // ---- notices and feedback

    synchronized Notice addNotice(String kind, int uid, String content, int addTime) {
        Notice n = new Notice(nextNoticeId++, kind, uid, content, addTime);
        notices.put(n.id, n);
        return n;
    }

    /** The notices of the kind that the user gets, newest first. */
    synchronized List<Notice> notices(User u, String kind) {
        List<Notice> list = new ArrayList<>();
        for (Notice n : notices.values()) {
            if (n.kind.equals(kind) && (n.uid == 0 || n.uid == u.id)) {
                list.add(n);
            }
        }
        list.sort((a, b) -> a.addTime != b.addTime ? Integer.compare(b.addTime, a.addTime) : Integer.compare(b.id, a.id));
        return list;
    }

    synchronized boolean isRead(User u, Notice n) {
        Set<Integer> read = readNotices.get(u.id);
        return read != null && read.contains(n.id);
    }

    synchronized void markRead(User u, List<Notice> list) {
        Set<Integer> read = readNotices.computeIfAbsent(u.id, k -> new HashSet<>());
        for (Notice n : list) {
            read.add(n.id);
        }
    }

    synchronized Feedback addFeedback(int uid, String content, List<String> img) {
        Feedback f = new Feedback(nextFeedbackId++, uid, content, img, now());
        feedback.add(f);
        return f;
    }

    /** The user's feedback, oldest first, each as its content followed by its picture keys; only tests call it. */
    public synchronized List<List<String>> feedbackOf(int uid) {
        List<List<String>> list = new ArrayList<>();
        for (Feedback f : feedback) {
            if (f.uid == uid) {
                List<String> one = new ArrayList<>();
                one.add(f.content);
                one.addAll(f.img);
                list.add(one);
            }
        }
        return list;
    }

    synchronized User user(int id) {
        return users.get(id);
    }

    /** Every user, in the order they came. */
    synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    // ---- small helpers

    /** The time now in Unix seconds. */
    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** count items from the offset on; an empty list past the end. A count below 1 means 10. */
    static <T> List<T> slice(List<T> list, int offset, int count) {
        int size = count < 1 ? 10 : count;
        int from = Math.max(0, offset);
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** Money as text with two decimals, e.g. "80.00". */
    static String money(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }

    /** A number as plain text: 30.0 gives "30", 12.5 gives "12.5". */
    static String num(double value) {
        return java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** Stored keys as URLs under the server's base. */
    static List<String> fileUrls(String baseUrl, List<String> keys) {
        List<String> urls = new ArrayList<>();
        for (String key : keys) {
            urls.add(fileUrl(baseUrl, key));
        }
        return urls;
    }

    // ---- uploads

    synchronized String newUploadToken() {
        String token = "up-" + randomHex(16);
        uploadTokens.add(token);
        return token;
    }

    synchronized boolean isUploadToken(String token) {
        return uploadTokens.contains(token);
    }

    synchronized void putFile(String key, StoredFile file) {
        files.put(key, file);
    }

    synchronized StoredFile file(String key) {
        return files.get(key);
    }

    /** The keys of the stored files; only tests call it. */
    public synchronized List<String> fileKeys() {
        return new ArrayList<>(files.keySet());
    }

    /** A stored key as a URL under the server's base; full URLs and "" stay as they are. */
    static String fileUrl(String baseUrl, String keyOrUrl) {
        if (keyOrUrl == null || keyOrUrl.isEmpty() || keyOrUrl.contains("://")) {
            return keyOrUrl == null ? "" : keyOrUrl;
        }
        return baseUrl + "files/" + keyOrUrl;
    }

    static byte[] sha1(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }
}
