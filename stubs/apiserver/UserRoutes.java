/**
 * Part of the API server's stand-in: the user paths. Sign-in with a code produced for the phone
 * (or e-mail) and checked, or with a password; profile and its edit; phone binding; account
 * removal; follows and fans; notices and messages; certification; feedback; uploads; VIP plans and
 * orders. WeChat sign-in is an outside sign-in service and is refused; a payment is never made, so
 * orders stay unpaid, and the withdrawal contract is refused.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.needLogin;
import static apiserver.ApiServer.ok;

/**
 * Registers each user path as a lambda in the server's route map, sharing one Store and one Shapes
 * built from it; each handler reads the call's parameters and signed-in user, changes the Store's
 * JSON records in place and answers with ok, fail or needLogin. Code sign-in runs through
 * sendCode, which keeps a random six-digit code per phone or e-mail and prints it, then checkCode,
 * which removes a matching code so it works once; xxlogin and emailLoginCode create a user when
 * none holds that account, and signIn then issues a fresh token. A new follow leaves a type 1
 * message through message, which msglist later lists and marks read. New records take their ids
 * from store.newId.
 */
final class UserRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private UserRoutes() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        Shapes shapes = new Shapes(store);
        Map<String, ApiServer.Route> routes = server.routes;

        // Sign-in codes: one for the phone (or e-mail), printed where a real server would send it.
        routes.put("/api/user/public/getlcode", call -> sendCode(store, call.param("phone"), "手机号"));
        routes.put("/api/user/public/getecode", call -> sendCode(store, call.param("email"), "邮箱"));
        routes.put("/api/user/public/xxlogin", call -> {
            String phone = call.param("phone");
            if (!checkCode(store, phone, call.param("verification_code"))) {
                return fail("验证码错误");
            }
            JsonObject user = Store.find(store.users, "mobile", phone);
            return signIn(store, shapes, user != null ? user : newUser(store, phone, ""));
        });
        routes.put("/api/user/public/emailLoginCode", call -> {
            String email = call.param("email");
            if (!checkCode(store, email, call.param("code"))) {
                return fail("验证码错误");
            }
            JsonObject user = Store.find(store.users, "user_email", email);
            return signIn(store, shapes, user != null ? user : newUser(store, "", email));
        });
        routes.put("/api/user/public/mobileLogin", call -> {
            JsonObject user = Store.find(store.users, "mobile", call.param("mobile"));
            if (user == null || call.param("password").isEmpty() || !call.param("password").equals(Store.text(user.get("user_pass")))) {
                return fail("账号或密码错误");
            }
            return signIn(store, shapes, user);
        });
        // WeChat sign-in goes through WeChat's own service, which isn't here.
        ApiServer.Route wechat = call -> fail("微信登录不可用");
        routes.put("/api/user/public/wechatlogin", wechat);
        routes.put("/api/user/public/WechatLogin", wechat);
        routes.put("/api/user/public/wechatSign", wechat);

        // The profile: read it, or change the fields that are sent.
        routes.put("/api/user/Profile/userInfo", call -> {
            if (call.user == null) {
                return needLogin();
            }
            boolean changed = false;
            for (String field : new String[]{"user_nickname", "sex", "avatar", "signature", "remark"}) {
                if (call.params.containsKey(field)) {
                    call.user.addProperty(field, call.param(field));
                    changed = true;
                }
            }
            return ok(changed ? "保存成功" : "success", shapes.userBean(call.user, call.userId()));
        });
        routes.put("/api/user/Profile/bindingMobile", call -> {
            if (call.user == null) {
                return needLogin();
            }
            String mobile = call.param("mobile");
            if (!checkCode(store, mobile, call.param("verification_code"))) {
                return fail("验证码错误");
            }
            JsonObject owner = Store.find(store.users, "mobile", mobile);
            if (owner != null && owner != call.user) {
                return fail("该手机号已绑定其他账号");
            }
            call.user.addProperty("mobile", mobile);
            return ok("绑定成功", shapes.userBean(call.user, call.userId()));
        });
        routes.put("/api/user/Profile/changePhone", call -> {
            if (call.user == null) {
                return needLogin();
            }
            String phone = call.param("phone");
            String newPhone = call.param("newphone");
            if (!phone.equals(Store.text(call.user.get("mobile")))) {
                return fail("原手机号不正确");
            }
            // The code may have gone to either number.
            String code = call.param("verification_code");
            if (!checkCode(store, newPhone, code) && !checkCode(store, phone, code)) {
                return fail("验证码错误");
            }
            if (Store.find(store.users, "mobile", newPhone) != null) {
                return fail("该手机号已绑定其他账号");
            }
            call.user.addProperty("mobile", newPhone);
            return ok("更换成功", shapes.userBean(call.user, call.userId()));
        });
        // Closing the account: a code, when sent, is the one for the user's own phone; the user and
        // the user's tokens are gone after it.
        routes.put("/api/user/Profile/removeAccount", call -> {
            if (call.user == null) {
                return needLogin();
            }
            if (!call.param("code").isEmpty() && !checkCode(store, Store.text(call.user.get("mobile")), call.param("code"))) {
                return fail("验证码错误");
            }
            long id = call.userId();
            store.users.remove(call.user);
            store.tokens.values().removeIf(owner -> owner == id);
            return ok("注销成功", null);
        });
        // A scanned profile QR code (…/qrcode?uid=N), or the signed-in user's own.
        routes.put("/api/user/Profile/qrcode", call -> {
            long uid = call.intParam("uid", (int) call.userId());
            JsonObject user = shapes.user(uid);
            if (user == null) {
                return uid == 0 ? needLogin() : fail("用户不存在");
            }
            JsonObject data = shapes.userBean(user, call.userId());
            data.addProperty("qrcode", call.base + "/api/user/Profile/qrcode?uid=" + uid);
            return ok(data);
        });

        // Follows and fans.
        routes.put("/api/user/Profile/follow", call -> {
            if (call.user == null) {
                return needLogin();
            }
            long toId = call.intParam("to_id", call.intParam("id", 0));
            if (shapes.user(toId) == null || toId == call.userId()) {
                return fail("不能关注该用户");
            }
            if (!shapes.follows(call.userId(), toId)) {
                JsonObject follow = new JsonObject();
                follow.addProperty("id", store.newId());
                follow.addProperty("from_id", call.userId());
                follow.addProperty("to_id", toId);
                follow.addProperty("create_time", Store.now());
                store.follows.add(follow);
                message(store, toId, call.userId(), 1, "关注了你", "", 0);
            }
            return ok("关注成功", null);
        });
        routes.put("/api/user/Profile/deletefollow", call -> {
            if (call.user == null) {
                return needLogin();
            }
            long toId = call.intParam("to_id", call.intParam("id", 0));
            for (int i = store.follows.size() - 1; i >= 0; i--) {
                JsonObject follow = store.follows.get(i).getAsJsonObject();
                if (follow.get("from_id").getAsLong() == call.userId() && follow.get("to_id").getAsLong() == toId) {
                    store.follows.remove(i);
                }
            }
            return ok("已取消关注", null);
        });
        // type 0: the user's fans; 1: whom the user follows. uid defaults to the signed-in user.
        routes.put("/api/user/Profile/myfollowman", call -> {
            long uid = call.intParam("uid", (int) call.userId());
            if (uid == 0) {
                return needLogin();
            }
            boolean fans = "0".equals(call.param("type"));
            JsonArray items = new JsonArray();
            for (JsonElement element : store.follows) {
                JsonObject follow = element.getAsJsonObject();
                long mine = follow.get(fans ? "to_id" : "from_id").getAsLong();
                if (mine == uid) {
                    items.add(shapes.attention(follow, follow.get(fans ? "from_id" : "to_id").getAsLong(), call.userId()));
                }
            }
            return ok(Shapes.page(items, call));
        });

        // Messages to the user by msg_type (1 follows, 2 comments, 3 likes, 5 favourites); type may
        // name several, as "3,5". The system notices are portalMsglist's.
        routes.put("/api/user/Profile/msglist", call -> {
            if (call.user == null) {
                return needLogin();
            }
            List<String> types = Arrays.asList(call.param("type").split(","));
            JsonArray items = new JsonArray();
            for (int i = store.messages.size() - 1; i >= 0; i--) {
                JsonObject message = store.messages.get(i).getAsJsonObject();
                if (message.get("user_id").getAsLong() == call.userId() && types.contains(message.get("msg_type").getAsString())) {
                    items.add(shapes.notice(message));
                    message.addProperty("status", 1);
                }
            }
            return ok(Shapes.page(items, call));
        });
        // Marks the user's messages read: the one with this id, or with no id those of the type.
        routes.put("/api/user/Profile/msgStatus", call -> {
            if (call.user == null) {
                return needLogin();
            }
            for (JsonElement element : store.messages) {
                JsonObject message = element.getAsJsonObject();
                if (message.get("user_id").getAsLong() == call.userId() && (call.param("id").isEmpty()
                        ? message.get("msg_type").getAsString().equals(call.param("type")) : Store.text(message.get("id")).equals(call.param("id")))) {
                    message.addProperty("status", 1);
                }
            }
            return ok(null);
        });
        routes.put("/api/user/Profile/portalMsglist", call -> {
            JsonArray items = new JsonArray();
            for (JsonElement notice : store.notices) {
                items.add(shapes.notice(notice.getAsJsonObject()));
            }
            return ok(Shapes.page(items, call));
        });

        // Certification: stored and under review (-1), as no reviewer works here.
        routes.put("/api/user/Profile/smrz", call -> certify(store, call, "is_sm", "realname", "IdCard"));
        routes.put("/api/user/Profile/qyrz", call -> certify(store, call, "is_qy", "company", "license"));
        routes.put("/api/user/profile/idCheck", call -> {
            if (call.param("name").isEmpty() || !call.param("identity").matches("\\d{17}[\\dXx]")) {
                return fail("姓名或身份证号不正确");
            }
            return ok("认证成功", null);
        });

        // Feedback and its list.
        routes.put("/api/user/feedback/submit", call -> {
            if (call.param("content").isEmpty()) {
                return fail("请输入反馈内容");
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", store.newId());
            item.addProperty("user_id", call.userId());
            item.addProperty("mobile", call.param("mobile"));
            item.addProperty("content", call.param("content"));
            item.addProperty("type", call.intParam("type", 0));
            item.addProperty("images", call.param("images"));
            item.addProperty("client_info", call.param("client_info"));
            item.addProperty("status", 0);
            item.addProperty("reply", "");
            item.addProperty("create_time", Store.now());
            item.addProperty("handle_time", 0);
            store.feedback.add(item);
            return ok("提交成功", null);
        });
        routes.put("/api/user/feedback/mylist", call -> {
            if (call.user == null) {
                return needLogin();
            }
            JsonArray items = new JsonArray();
            for (int i = store.feedback.size() - 1; i >= 0; i--) {
                if (store.feedback.get(i).getAsJsonObject().get("user_id").getAsLong() == call.userId()) {
                    items.add(store.feedback.get(i));
                }
            }
            return ok(items);
        });

        // One uploaded file, kept in memory and served back under /upload/.
        routes.put("/api/user/upload/one", call -> {
            if (call.user == null) {
                return needLogin();
            }
            if (call.files.isEmpty()) {
                return fail("请选择文件");
            }
            Call.Part part = call.files.get(0);
            String name = store.newId() + "_" + part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            store.uploads.put(name, part.bytes);
            JsonObject data = new JsonObject();
            // filepath is relative to /upload/, as the feedback list joins it; url is the full address.
            data.addProperty("filepath", name);
            data.addProperty("url", "/upload/" + name);
            data.addProperty("name", part.fileName);
            return ok("上传成功", data);
        });

        // VIP: plans, the user's membership, orders (never paid).
        routes.put("/api/user/public/plans", call -> ok(store.plans));
        routes.put("/api/user/membership/status", call -> {
            if (call.user == null) {
                return needLogin();
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_vip", 0);
            data.addProperty("status", "none");
            data.addProperty("tier", "");
            data.addProperty("expire_time", 0);
            return ok(data);
        });
        routes.put("/api/user/pay/createOrder", call -> {
            if (call.user == null) {
                return needLogin();
            }
            JsonObject plan = Store.find(store.plans, "slug", call.param("plan_slug"));
            if (plan == null) {
                return fail("套餐不存在");
            }
            JsonObject order = new JsonObject();
            order.addProperty("order_no", "NO" + store.newId());
            order.addProperty("user_id", call.userId());
            order.addProperty("plan_slug", call.param("plan_slug"));
            order.addProperty("amount_cent", plan.get("price_cent").getAsInt());
            order.addProperty("channel", call.param("channel"));
            order.addProperty("status", "unpaid");
            order.addProperty("hint", "支付不可用，订单未支付");
            JsonObject payParams = new JsonObject();
            payParams.addProperty("provider", call.param("channel"));
            order.add("pay_params", payParams);
            store.orders.add(order);
            return ok(order);
        });
        // Signing the withdrawal contract belongs to the payment service: refused.
        routes.put("/pay/withdrawal/signContract", call -> fail("提现签约不可用"));
        routes.put("/api/user/pay/orderStatus", call -> {
            JsonObject order = Store.find(store.orders, "order_no", call.param("order_no"));
            if (order == null || order.get("user_id").getAsLong() != call.userId()) {
                return fail("订单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("status", order.get("status"));
            return ok(data);
        });
    }

    private static JsonObject sendCode(Store store, String account, String what) {
        if (account.isEmpty()) {
            return fail("请输入" + what);
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        store.codes.put(account, code);
        store.lastCode = code;
        System.out.println("[apiserver] sign-in code for " + account + ": " + code);
        return ok("验证码已发送", null);
    }

    /** True when code is the one last produced for account; it is used up then. */
    private static boolean checkCode(Store store, String account, String code) {
        if (account.isEmpty() || code.isEmpty() || !code.equals(store.codes.get(account))) {
            return false;
        }
        store.codes.remove(account);
        return true;
    }

    private static JsonObject newUser(Store store, String phone, String email) {
        long id = store.newId();
        String account = phone.isEmpty() ? email : phone;
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("user_login", account);
        user.addProperty("user_nickname", "用户" + account.substring(Math.max(0, account.length() - 4)));
        user.addProperty("mobile", phone);
        user.addProperty("user_email", email);
        user.addProperty("user_pass", "");
        user.addProperty("avatar", "");
        user.addProperty("signature", "");
        user.addProperty("sex", "0");
        user.addProperty("user_type", "2");
        user.addProperty("user_status", 1);
        user.addProperty("is_sm", 0);
        user.addProperty("is_qy", 0);
        user.addProperty("create_time", String.valueOf(Store.now()));
        user.addProperty("remark", "");
        store.users.add(user);
        return user;
    }

    /** The sign-in answer: a new token and the user's profile. */
    private static JsonObject signIn(Store store, Shapes shapes, JsonObject user) {
        long id = user.get("id").getAsLong();
        user.addProperty("last_login_time", String.valueOf(Store.now()));
        JsonObject data = new JsonObject();
        data.addProperty("token", store.issueToken(id));
        data.add("user", shapes.userBean(user, id));
        return ok("登录成功", data);
    }

    private static JsonObject certify(Store store, Call call, String flag, String nameField, String numberField) {
        if (call.user == null) {
            return needLogin();
        }
        if (call.param(nameField).isEmpty() || call.param(numberField).isEmpty()) {
            return fail("请填写完整的认证信息");
        }
        JsonObject application = new JsonObject();
        application.addProperty("user_id", call.userId());
        application.addProperty("kind", flag);
        for (Map.Entry<String, String> param : call.params.entrySet()) {
            application.addProperty(param.getKey(), param.getValue());
        }
        store.certifications.add(application);
        call.user.addProperty(flag, -1);
        return ok("已提交审核", null);
    }

    /** Leaves a message for a user from another (not for oneself). */
    static void message(Store store, long toId, long fromId, int type, String content, String level, long videoId) {
        if (toId == fromId || toId == 0) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", store.newId());
        message.addProperty("user_id", toId);
        message.addProperty("from_id", fromId);
        message.addProperty("msg_type", type);
        message.addProperty("content", content);
        message.addProperty("level", level);
        message.addProperty("video_id", videoId);
        message.addProperty("status", 0);
        message.addProperty("create_time", Store.now());
        store.messages.add(message);
    }
}
