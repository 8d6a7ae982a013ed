package weartserver;

import weartserver.Server.Reply;
import weartserver.Server.Request;
import weartserver.Store.User;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server: the user/* calls. SMS codes, accounts, tokens, profiles and
 * third-party bindings. An SMS is printed to stdout instead of being sent.
 */
final class UserRoutes {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private static final String REGISTER = "register";
    private static final String LOGIN = "login";
    private static final String PASSWORD = "password";
    private static final String THIRD = "third";

    /** The form fields of other_update_user_msg that carry an openid, by account kind. */
    private static final String[] OPENID_FIELDS = {null, "wx_openid", "ali_openid", "tencent_openid"};

    private final Store store;

    private UserRoutes(Store store) {
        this.store = store;
    }

    static void register(Server server, Store store) {
        UserRoutes r = new UserRoutes(store);
        server.on("user/register_verify", req -> r.sendCode(req, REGISTER));
        server.on("user/login_verify", req -> r.sendCode(req, LOGIN));
        server.on("user/forget_password_verify", req -> r.sendCode(req, PASSWORD));
        server.on("user/other_update_user_msg_verify", req -> r.sendCode(req, THIRD));
        server.on("user/register", r::register);
        server.on("user/verify_login", r::verifyLogin);
        server.on("user/auto_login", r::autoLogin);
        server.on("user/modification_password", r::modifyPassword);
        server.on("user/logout", r::logout);
        server.on("user/check_escrow_is_update", r::checkEscrow);
        server.on("user/other_update_user_msg", r::thirdUpdate);
        server.on("user/wechat_login", r::wechatLogin);
        server.on("user/tencent_login", req -> r.thirdLogin(req, Store.QQ, req.get("openid")));
        server.on("user/ali_login", req -> r.thirdLogin(req, Store.ALI, req.get("user_id")));
        server.on("user/get_ali_auto_params", r::aliAuthParams);
        server.on("user/bind_other", r::bindOther);
        server.on("user/unbind_other", r::unbindOther);
        server.on("user/check_user_nickname", r::checkNickname);
        server.on("user/update_user_msg", r::updateUserMsg);
    }

    // ---- SMS codes, register, login, password

    private Reply sendCode(Request req, String purpose) {
        String mobile = req.get("mobile").trim();
        if (!MOBILE.matcher(mobile).matches()) {
            return Reply.fail("请输入正确的手机号");
        }
        User user = store.userByMobile(mobile);
        if (REGISTER.equals(purpose) && user != null) {
            return Reply.fail("该手机号已注册");
        }
        if ((LOGIN.equals(purpose) || PASSWORD.equals(purpose)) && user == null) {
            return Reply.fail("该手机号未注册");
        }
        String code = store.newSmsCode(purpose, mobile);
        System.out.println("SMS to " + mobile + ": " + code + " (" + purpose + ")");
        return Reply.answer(1, "验证码已发送", null);
    }

    private Reply register(Request req) {
        String mobile = req.get("mobile").trim();
        String password = req.get("password");
        if (!MOBILE.matcher(mobile).matches()) {
            return Reply.fail("请输入正确的手机号");
        }
        if (store.userByMobile(mobile) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (password.isEmpty()) {
            return Reply.fail("密码不能为空");
        }
        if (!store.useSmsCode(REGISTER, mobile, req.get("verify").trim())) {
            return Reply.fail("验证码错误");
        }
        User user = store.newUser(mobile);
        user.passwordHash = Store.hashPassword(password);
        return Reply.answer(1, "注册成功", userBean(user, store.issueToken(user), req.baseUrl));
    }

    private Reply verifyLogin(Request req) {
        String mobile = req.get("mobile").trim();
        User user = store.userByMobile(mobile);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!store.useSmsCode(LOGIN, mobile, req.get("verify").trim())) {
            return Reply.fail("验证码错误");
        }
        return Reply.answer(1, "登录成功", userBean(user, store.issueToken(user), req.baseUrl));
    }

    private Reply autoLogin(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        return Reply.answer(1, "登录成功", userBean(user, req.get("token"), req.baseUrl));
    }

    private Reply modifyPassword(Request req) {
        String mobile = req.get("mobile").trim();
        String password = req.get("password");
        User user = store.userByMobile(mobile);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (password.isEmpty()) {
            return Reply.fail("密码不能为空");
        }
        if (!store.useSmsCode(PASSWORD, mobile, req.get("verify").trim())) {
            return Reply.fail("验证码错误");
        }
        user.passwordHash = Store.hashPassword(password);
        return Reply.answer(1, "密码修改成功", null);
    }

    private Reply logout(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        store.dropToken(req.get("token"));
        return Reply.answer(1, "已退出登录", null);
    }

    // ---- third-party accounts

    /**
     * Logs in with an openid. A bound one answers the user with a new token; one not yet bound
     * answers code 2 with the openid and an empty profile (no third-party profile is known here),
     * so the app goes on to complete the profile.
     */
    private Reply thirdLogin(Request req, int type, String openid) {
        if (openid.isEmpty()) {
            return Reply.fail("授权失败");
        }
        User user = store.userByOpenid(type, openid);
        if (user == null) {
            Map<String, Object> unbound = new LinkedHashMap<>();
            unbound.put("openid", openid);
            unbound.put("head", "");
            unbound.put("nickname", "");
            unbound.put("sex", 0);
            return Reply.answer(2, "请绑定手机号", unbound);
        }
        return Reply.answer(1, "登录成功", superWxBean(user, store.issueToken(user), req.baseUrl));
    }

    /**
     * WeChat's code stands for the WeChat account here (no WeChat service to exchange it with):
     * the openid is the code. With a token the account is bound to that user instead.
     */
    private Reply wechatLogin(Request req) {
        String openid = req.get("code").trim();
        String token = req.get("token");
        if (token.isEmpty()) {
            return thirdLogin(req, Store.WX, openid);
        }
        User user = store.userByToken(token);
        if (user == null) {
            return Reply.relogin();
        }
        return bind(user, Store.WX, openid);
    }

    private Reply aliAuthParams(Request req) {
        StringBuilder info = new StringBuilder();
        for (Map.Entry<String, com.google.gson.JsonElement> e : store.object("ali_auth").entrySet()) {
            info.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('&');
        }
        info.append("target_id=").append(System.currentTimeMillis());
        return Reply.ok(info.toString());
    }

    private Reply checkEscrow(Request req) {
        for (int type = Store.WX; type <= Store.QQ; type++) {
            String openid = req.get(OPENID_FIELDS[type]);
            if (!openid.isEmpty()) {
                User user = store.userByOpenid(type, openid);
                if (user != null && user.isComplete == 1) {
                    return Reply.answer(1, "信息已完善", null);
                }
                return Reply.answer(2, "请补全信息", null);
            }
        }
        return Reply.fail("授权参数错误");
    }

    /** Binds a third-party account to a mobile (a new account when the mobile has none) and completes the profile. */
    private Reply thirdUpdate(Request req) {
        int type = 0;
        String openid = "";
        for (int t = Store.WX; t <= Store.QQ; t++) {
            if (!req.get(OPENID_FIELDS[t]).isEmpty()) {
                type = t;
                openid = req.get(OPENID_FIELDS[t]);
            }
        }
        if (type == 0) {
            return Reply.fail("授权参数错误");
        }
        String mobile = req.get("mobile").trim();
        if (!MOBILE.matcher(mobile).matches()) {
            return Reply.fail("请输入正确的手机号");
        }
        User user = store.userByMobile(mobile);
        User owner = store.userByOpenid(type, openid);
        if (owner != null && owner != user) {
            return Reply.fail("该账号已绑定其他手机号");
        }
        if (user != null && user.openid(type) != null && !openid.equals(user.openid(type))) {
            return Reply.fail("该手机号已绑定其他第三方账号");
        }
        String nickname = req.get("nickname").trim();
        if (!nickname.isEmpty() && (user == null ? store.nicknameTaken(nickname) : store.nicknameTaken(nickname, user))) {
            return Reply.fail("昵称已被使用");
        }
        if (!store.useSmsCode(THIRD, mobile, req.get("verify").trim())) {
            return Reply.fail("验证码错误");
        }
        if (user == null) {
            user = store.newUser(mobile);
        }
        applyProfile(user, nickname, req.get("head").trim(), req.getInt("sex", 0));
        store.bind(user, type, openid);
        return Reply.answer(1, "绑定成功", thirdBindBean(user, store.issueToken(user), req.baseUrl));
    }

    private Reply bindOther(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        return bind(user, req.getInt("type", 0), req.get("openid").trim());
    }

    private Reply bind(User user, int type, String openid) {
        if (type < Store.WX || type > Store.QQ) {
            return Reply.fail("账号类型错误");
        }
        if (openid.isEmpty()) {
            return Reply.fail("授权失败");
        }
        User owner = store.userByOpenid(type, openid);
        if (owner != null && owner != user) {
            return Reply.fail("该账号已绑定其他用户");
        }
        store.bind(user, type, openid);
        return Reply.answer(1, "绑定成功", null);
    }

    private Reply unbindOther(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        int type = req.getInt("type", 0);
        if (type < Store.WX || type > Store.QQ) {
            return Reply.fail("账号类型错误");
        }
        if (!store.unbind(user, type)) {
            return Reply.fail("未绑定该账号");
        }
        return Reply.answer(1, "解绑成功", null);
    }

    // ---- profile

    /** The nickname must be free: the caller's own account (by token, or by mobile) does not count. */
    private Reply checkNickname(Request req) {
        String token = req.get("token");
        User self = store.userByToken(token);
        if (!token.isEmpty() && self == null) {
            return Reply.relogin();
        }
        String nickname = req.get("nickname").trim();
        if (nickname.isEmpty()) {
            return Reply.fail("昵称不能为空");
        }
        User byMobile = req.get("mobile").isEmpty() ? null : store.userByMobile(req.get("mobile").trim());
        if (store.nicknameTaken(nickname, self, byMobile)) {
            return Reply.fail("昵称已被使用");
        }
        return Reply.answer(1, "昵称可用", null);
    }

    /** Sets nickname, head and sex; the empty ones keep their values. A nickname and a sex complete the profile. */
    private Reply updateUserMsg(Request req) {
        User user = store.userByToken(req.get("token"));
        if (user == null) {
            return Reply.relogin();
        }
        String nickname = req.get("nickname").trim();
        if (!nickname.isEmpty() && store.nicknameTaken(nickname, user)) {
            return Reply.fail("昵称已被使用");
        }
        applyProfile(user, nickname, req.get("head").trim(), req.getInt("sex", 0));
        return Reply.answer(1, "修改成功", updateUserInfoBean(user, req.get("token"), req.baseUrl));
    }

    private static void applyProfile(User user, String nickname, String head, int sex) {
        if (!nickname.isEmpty()) {
            user.nickname = nickname;
        }
        if (!head.isEmpty()) {
            user.head = head;
        }
        if (sex > 0) {
            user.sex = sex;
        }
        if (!user.nickname.isEmpty() && user.sex > 0) {
            user.isComplete = 1;
        }
    }

    // ---- answers, with the field names of the app's beans

    /** UserBean: what register, verify_login and auto_login answer. */
    static Map<String, Object> userBean(User u, String token, String baseUrl) {
        Map<String, Object> m = account(u, token, baseUrl);
        m.put("sex", u.sex);
        m.put("is_artist_attestation", u.isArtistAttestation);
        m.put("is_complete", u.isComplete);
        return m;
    }

    /** SuperWxBean: what a third-party login answers. */
    static Map<String, Object> superWxBean(User u, String token, String baseUrl) {
        Map<String, Object> m = account(u, token, baseUrl);
        m.put("sex", u.sex);
        m.put("is_artist_attestation", u.isArtistAttestation);
        m.put("is_company", u.isCompany);
        return m;
    }

    /** ThirdBindBean: what other_update_user_msg answers. */
    static Map<String, Object> thirdBindBean(User u, String token, String baseUrl) {
        return account(u, token, baseUrl);
    }

    /** UpdateUserInfoBean: what update_user_msg answers. */
    static Map<String, Object> updateUserInfoBean(User u, String token, String baseUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("head", Store.fileUrl(baseUrl, u.head));
        m.put("mobile", u.mobile);
        m.put("token", token);
        m.put("sex", u.sex);
        m.put("nickname", u.nickname);
        return m;
    }

    private static Map<String, Object> account(User u, String token, String baseUrl) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("head", Store.fileUrl(baseUrl, u.head));
        m.put("mobile", u.mobile);
        m.put("token", token);
        m.put("nickname", u.nickname);
        m.put("is_bind_wx", u.isBound(Store.WX));
        m.put("is_bind_ali", u.isBound(Store.ALI));
        m.put("is_bind_qq", u.isBound(Store.QQ));
        m.put("master_pic", Store.fileUrl(baseUrl, u.masterPic));
        return m;
    }
}
