/*
 * Endpoints of the shop server stand-in (see ShopServer), written for this project from the app's
 * models. Codes: 1 ok, 101 no mobile, 102 missing/invalid parameter, 103 mobile already registered
 * or bound, 104 unknown member/mobile, 105 wrong or expired SMS code, 106 wrong password,
 * 107 unknown goods or cart line, 108 not enough stock, 1701/1702 WeChat login, 999999 bad session.
 */
package shopserver;

import com.google.gson.*;

import java.util.*;

import shopserver.ShopServer.Member;

import static shopserver.ShopServer.reply;

final class Routes {
    private Routes() {
    }

    private static String param(Map<String, String> p, String k) {
        return p.getOrDefault(k, "");
    }

    private static JsonObject noData(int code, String msg) {
        return reply(code, null, msg);
    }

    private static int num(String v) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static void register(final ShopServer s, Map<String, ShopServer.Handler> r) {
        r.put("send_mes", p -> {
            String mobile = param(p, "memberMobile"), type = param(p, "pCodeType");
            if (mobile.isEmpty()) {
                return noData(101, "请填写手机号");
            }
            if (!mobile.matches("1\\d{10}") || !type.matches("|3|4|5")) {
                return noData(102, "手机号或短信类型有误");
            }
            Member m = s.memberBy(mobile, null);
            if (m == null && (type.equals("3") || type.equals("4"))) {
                return noData(104, "手机号未注册");
            }
            if (m != null && type.isEmpty()) {
                return noData(103, "手机号已注册");
            }
            s.sendCode(mobile, type);
            return noData(1, "发送成功");
        });
        r.put("register", p -> {
            String mobile = param(p, "memberMobile"), pwd = param(p, "memberPassword");
            if (mobile.isEmpty()) {
                return noData(101, "请填写手机号");
            }
            if (pwd.isEmpty()) {
                return noData(102, "请填写密码");
            }
            if (s.memberBy(mobile, null) != null) {
                return noData(103, "手机号已注册");
            }
            if (!s.useCode("", mobile, param(p, "mobileCode"))) {
                return noData(105, "验证码错误或已过期");
            }
            Member m = s.newMember();
            m.mobile = mobile;
            m.name = "zc" + mobile;
            m.pwdHash = s.pwdHash(pwd);
            s.newSession(m);
            return reply(1, s.memberJson(m), "注册成功");
        });
        r.put("login", p -> {
            String text = param(p, "member_text");
            if (text.isEmpty()) {
                return noData(102, "请输入账号");
            }
            Member m = s.memberBy(text, null);
            if ("1".equals(param(p, "loginType"))) {
                if (m == null || !text.equals(m.mobile)) {
                    return noData(104, "手机号未注册");
                }
                if (!s.useCode("3", text, param(p, "mobileCode"))) {
                    return noData(105, "验证码错误或已过期");
                }
            } else {
                if (m == null) {
                    return noData(104, "账号不存在");
                }
                if (m.pwdHash == null || !m.pwdHash.equals(s.pwdHash(param(p, "memberPassword")))) {
                    return noData(106, "密码错误");
                }
            }
            s.newSession(m);
            return reply(1, s.memberJson(m), "登录成功");
        });
        r.put("forgetpwd", p -> {
            String mobile = param(p, "memberMobile"), pwd = param(p, "newpwd");
            if (mobile.isEmpty()) {
                return noData(101, "请填写手机号");
            }
            if (pwd.isEmpty()) {
                return noData(102, "请填写新密码");
            }
            Member m = s.memberBy(mobile, null);
            if (m == null || !mobile.equals(m.mobile)) {
                return noData(104, "手机号未注册");
            }
            if (!s.useCode("4", mobile, param(p, "mobileCheckCode"))) {
                return noData(105, "验证码错误或已过期");
            }
            m.pwdHash = s.pwdHash(pwd);
            return noData(1, "修改成功");
        });
        r.put("wechatLogin", p -> {
            String uid = param(p, "wechatUid"), nick = param(p, "wechatNick"), head = param(p, "wechatHeadPic");
            if (uid.isEmpty() || nick.isEmpty() || head.isEmpty()) {
                return noData(1701, "缺少参数");
            }
            Member m = s.memberBy(null, uid);
            if (m == null) {
                m = s.newMember();
                m.wechatUid = uid;
                m.name = nick;
                m.avatar = head;
            }
            if (m.mobile.isEmpty()) {
                JsonObject d = new JsonObject();
                d.addProperty("memberId", m.id);
                return reply(1702, d, "请绑定手机号");
            }
            s.newSession(m);
            return reply(1, s.memberJson(m), "登录成功");
        });
        r.put("bindPhone", p -> {
            Member m = s.memberById(param(p, "uid"));
            String mobile = param(p, "memberMobile");
            if (m == null || m.wechatUid == null) {
                return noData(104, "用户不存在");
            }
            if (mobile.isEmpty()) {
                return noData(101, "请填写手机号");
            }
            Member other = s.memberBy(mobile, null);
            if (!m.mobile.isEmpty() || other != null && other != m && other.wechatUid != null) {
                return noData(103, "该手机号或微信已绑定");
            }
            if (!s.useCode("5", mobile, param(p, "mobileCheckCode"))) {
                return noData(105, "验证码错误或已过期");
            }
            if (other != null && other != m) {
                // the phone's member takes over the WeChat id; the placeholder made at WeChat login goes
                other.wechatUid = m.wechatUid;
                other.avatar = other.avatar.isEmpty() ? m.avatar : other.avatar;
                s.removeMember(m);
                m = other;
            } else {
                m.mobile = mobile;
            }
            s.newSession(m);
            return reply(1, s.memberJson(m), "绑定成功");
        });
        r.put("member_info", p -> {
            Member m = s.memberById(param(p, "memberId"));
            if (!s.sessionOk(m, param(p, "memberToken"), param(p, "memberLogindate"), param(p, "memberSign"))) {
                return noData(999999, "登录已失效，请重新登录");
            }
            return reply(1, s.memberJson(m), "获取成功");
        });
        for (final String[] e : new String[][]{{"get_category", "categories"}, {"master_discuss", "reviews"}, {"advertisement", "ads"}}) {
            r.put(e[0], p -> reply(1, s.seedList(e[1]), "获取成功"));
        }
        r.put("get_product", p -> {
            int page = num(param(p, "pageval"));
            if (page < 1) {
                return noData(102, "页码有误");
            }
            return reply(1, s.page(page, param(p, "category"), param(p, "area"), param(p, "orderBy"),
                    param(p, "orderSort")), "获取成功");
        });
        r.put("cart_info", p -> {
            Member m = s.memberById(param(p, "memberId"));
            if (m == null) {
                return noData(104, "用户不存在");
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, int[]> e : s.cart.entrySet()) {
                int[] l = e.getValue();
                if (l[0] == m.id) {
                    JsonObject o = new JsonObject();
                    o.addProperty("cartId", e.getKey());
                    o.addProperty("memberId", l[0]);
                    o.addProperty("gnormsId", l[1]);
                    o.addProperty("gnormsNum", l[2]);
                    o.add("harlan_gnorms", s.goodsJson(s.goodsByGnorms(l[1]), true));
                    list.add(o);
                }
            }
            return reply(1, ShopServer.listOf(list), "获取成功");
        });
        r.put("add_cart", p -> {
            Member m = s.memberById(param(p, "memberId"));
            int gnormsId = num(param(p, "gnormsId")), n = num(param(p, "gnormsNum"));
            if (m == null) {
                return noData(104, "用户不存在");
            }
            JsonObject goods = s.goodsByGnorms(gnormsId);
            if (goods == null) {
                return noData(107, "商品不存在");
            }
            if (n < 1) {
                return noData(102, "数量有误");
            }
            if (n > goods.get("stock").getAsInt()) {
                return noData(108, "库存不足");
            }
            for (int[] l : s.cart.values()) {
                if (l[0] == m.id && l[1] == gnormsId) {
                    l[2] = n;
                    return reply(1, new JsonPrimitive(n), "添加成功");
                }
            }
            s.cart.put(s.nextCartId++, new int[]{m.id, gnormsId, n});
            return reply(1, new JsonPrimitive(n), "添加成功");
        });
        r.put("del_cart_info", p -> {
            int id = num(param(p, "cartId"));
            int[] l = s.cart.get(id);
            if (l == null) {
                return noData(107, "购物车中无此商品");
            }
            if (--l[2] < 1) {
                s.cart.remove(id);
            }
            return reply(1, new JsonPrimitive(l[2]), "删除成功");
        });
        r.put("del_cart_multi", p -> {
            List<Integer> ids = new ArrayList<>();
            for (String id : param(p, "cartIds").split(",")) {
                if (!s.cart.containsKey(num(id.trim()))) {
                    return noData(107, "购物车中无此商品: " + id);
                }
                ids.add(num(id.trim()));
            }
            s.cart.keySet().removeAll(ids);
            return noData(1, "删除成功");
        });
        r.put("order_detail_sign", p -> {
            String id = param(p, "orderid");
            return id.isEmpty() ? noData(102, "缺少订单号") : reply(1, new JsonPrimitive(s.alipayOrder(id)), "获取成功");
        });
        r.put("order_wechat_sign", p -> {
            String id = param(p, "orderid");
            return id.isEmpty() ? noData(102, "缺少订单号") : reply(1, s.wechatPay(id), "获取成功");
        });
    }
}
