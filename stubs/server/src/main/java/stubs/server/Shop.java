/*
 * Stand-in for the shop's backend, which can't be had: part of a small working replacement
 * written from the app's own callers (see StandInServer).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The state the stand-in keeps (accounts, sessions, machines, stores, company content, addresses,
 * uploads) and the handlers for login, machine, home menu, company, construction, process,
 * cases, VR, to-decorate, screen saver, addresses, version files and static files. Mall and
 * Design hold the shop and design handlers and share this state.
 */
final class Shop {

    /** Thrown when a request carries a token this server never issued (the app answers 666). */
    static final class Expired extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Expired() {
            super("token expired");
        }
    }

    final JsonObject seed;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> stores = new LinkedHashMap<>();
    final Map<String, JsonObject> machines = new LinkedHashMap<>();
    final Map<String, JsonObject> sessions = new HashMap<>();
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> customers = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private JsonObject lastUser;
    private int seq = 100;

    Shop(JsonObject seed) {
        this.seed = seed;
        for (JsonObject u : objs(seed, "users")) {
            users.put(s(u, "account"), u);
        }
        for (JsonObject st : objs(seed, "stores")) {
            stores.put(s(st, "storeId"), st);
        }
        for (JsonObject m : objs(seed, "machines")) {
            machines.put(s(m, "machineCode"), m);
        }
        addresses.addAll(objs(seed, "addresses"));
    }

    // ---------------------------------------------------------------- JSON helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double n(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) n(o, k);
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a(o, k)) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** obj("k1", v1, "k2", v2, ...) with String, Number, Boolean, JsonElement or null values. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int x = 0; x + 1 < kv.length; x += 2) {
            o.add((String) kv[x], el(kv[x + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonArray strings(Iterable<String> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static long time(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static boolean contains(String text, String part) {
        return part.isEmpty() || text.toLowerCase().contains(part.toLowerCase());
    }

    synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    /** Items pageNum (1-based) of size pageSize. */
    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int from = (Math.max(1, pageNum) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The PageHelper fields, under both names the beans use (hasNextPage and isHasNextPage, ...). */
    static JsonObject pageInfo(List<JsonObject> all, int pageNum, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int num = Math.max(1, pageNum);
        List<JsonObject> list = page(all, num, size);
        int pages = (all.size() + size - 1) / size;
        int start = list.isEmpty() ? 0 : (num - 1) * size + 1;
        JsonObject o = obj("pageNum", num, "pageSize", size, "size", list.size(), "total", all.size(), "pages", pages,
                "startRow", start, "endRow", list.isEmpty() ? 0 : start + list.size() - 1,
                "prePage", num > 1 ? num - 1 : 0, "nextPage", num < pages ? num + 1 : 0,
                "navigatePages", 8, "navigateFirstPage", pages > 0 ? 1 : 0, "navigateLastPage", pages);
        boolean first = num == 1;
        boolean last = num >= pages;
        o.addProperty("isFirstPage", first);
        o.addProperty("isIsFirstPage", first);
        o.addProperty("isLastPage", last);
        o.addProperty("isIsLastPage", last);
        o.addProperty("hasNextPage", !last);
        o.addProperty("isHasNextPage", !last);
        o.addProperty("hasPreviousPage", !first);
        o.addProperty("isHasPreviousPage", !first);
        JsonArray nums = new JsonArray();
        for (int x = 1; x <= pages; x++) {
            nums.add(x);
        }
        o.add("navigatepageNums", nums);
        o.add("list", Req.arr(list));
        return o;
    }

    static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- sessions

    /** The logged-in user: by the token the request carries, else the last login. */
    JsonObject user(Req r) {
        String token = r.header("token");
        for (String h : new String[] {"accessToken", "x-token", "x-access-token"}) {
            if (token.isEmpty()) {
                token = r.header(h);
            }
        }
        if (token.isEmpty() && r.header("authorization").startsWith("Bearer ")) {
            token = r.header("authorization").substring(7).trim();
        }
        if (token.isEmpty()) {
            token = r.query.getOrDefault("token", "");
        }
        if (!token.isEmpty()) {
            JsonObject u = sessions.get(token);
            if (u == null) {
                throw new Expired();
            }
            return u;
        }
        if (lastUser != null) {
            return lastUser;
        }
        return users.values().iterator().next();
    }

    JsonObject store(Req r) {
        return stores.get(s(user(r), "storeId"));
    }

    String storeId(Req r) {
        return s(user(r), "storeId");
    }

    // ---------------------------------------------------------------- routes

    void routes(StandInServer.Router r) {
        r.on("/api/v1/login", this::login);
        r.on("/api/v1/machine/bindMachine", this::bindMachine);
        r.on("/api/v1/characterList", q -> Reply.ok(a(seed, "characters")));
        r.on("/api/v1/saveCharacter", this::saveCharacter);
        r.on("/api/v1/signOut", this::signOut);
        r.on("/api/v1/machine/index", this::homeMenu);
        r.on("/api/v1/machine/screen", this::screen);
        r.on("/api/v1/company/companyDetail", this::company);
        r.on("/api/v1/company/companyTeamDetail", q -> Reply.ok(Req.arr(
                filter(objs(seed, "team"), t -> s(t, "companyId").equals(s(store(q), "companyId"))))));
        r.on("/api/v1/construction/construction", this::constructions);
        r.on("/api/v1/technology/list", this::technologyList);
        r.on("/api/v1/technology/detail", this::technologyDetail);
        r.on("/api/v1/case/classify", q -> Reply.ok(seed.get("caseTypes")));
        r.on("/api/v1/case/list", this::caseList);
        r.on("/api/v1/case/detail", this::caseDetail);
        r.on("/api/v1/vr/list", this::vrList);
        r.on("/api/v1/vr/detail", this::vrDetail);
        r.on("/api/v1/customerInfo/dict", q -> Reply.ok(seed.get("decorateDict")));
        r.on("/api/v1/customerInfo/addCustomer", this::addCustomer);
        r.on("/api/v1/deladdr/addrSource", q -> Reply.ok(seed.get("areas")));
        r.on("/api/v1/deladdr/addressList", this::addressList);
        r.on("/api/v1/deladdr/addAddress", q -> saveAddress(q, false));
        r.on("/api/v1/deladdr/eidt", q -> saveAddress(q, true));
        r.on("/api/v1/deladdr/edit", q -> saveAddress(q, true));
        r.on("/api/v1/deladdr/deleteAddress", this::deleteAddress);
        r.on("/api/v1/deladdr/qrcode", q -> Reply.ok("/deladdr/h5?storeId=" + storeId(q) + "&ticket=" + nextId("Q"), "操作成功"));
        for (String path : seed.getAsJsonObject("versions").keySet()) {
            r.on(path, this::version);
        }
        r.prefix("/img/", q -> Reply.bytes("image/png", image(q.path)));
        r.prefix("/uploads/", q -> uploads.containsKey(q.path)
                ? Reply.bytes(q.path.endsWith(".png") ? "image/png" : "image/jpeg", uploads.get(q.path))
                : Reply.notFound("文件不存在"));
        r.prefix("/apk/", q -> Reply.bytes("application/vnd.android.package-archive", apk(q.path)));
        r.prefix("/vr/", q -> Reply.bytes("text/html; charset=utf-8",
                ("<html><body><h1>VR " + q.path.substring(4) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
        r.prefix("/union/", q -> Reply.bytes("text/html; charset=utf-8",
                ("<html><body><h1>" + q.path.substring(7) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    // ---------------------------------------------------------------- account and machine

    private Reply login(Req r) {
        String account = r.first("userName", "account", "username");
        String psw = r.first("psw", "password");
        String code = r.first("machineCode");
        if (account.isEmpty() || psw.isEmpty()) {
            return Reply.fail(400, "请输入账号和密码");
        }
        JsonObject u = users.get(account);
        if (u == null || !s(u, "password").equalsIgnoreCase(psw)) {
            return Reply.fail(400, "账号或密码错误");
        }
        JsonObject st = stores.get(s(u, "storeId"));
        JsonObject m = machines.get(code);
        boolean showBind;
        String oldStore = "";
        if (m == null && u.get("autoBind").getAsBoolean()) {
            m = obj("machineCode", code, "storeId", s(st, "storeId"), "machineName", s(st, "storeName"), "remark", "");
            machines.put(code, m);
            showBind = false;
        } else if (m == null) {
            showBind = true;
        } else if (s(m, "storeId").equals(s(st, "storeId"))) {
            showBind = false;
        } else {
            showBind = true;
            oldStore = s(stores.get(s(m, "storeId")), "storeName");
        }
        String token = "tk-" + UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        u.addProperty("machineCode", code);
        lastUser = u;
        JsonObject dto = obj("storeId", s(st, "storeId"), "storeName", s(st, "storeName"), "storeAccount", account,
                "storePwd", s(u, "password"), "userId", s(u, "userId"), "token", token, "characterId", i(u, "characterId"),
                "contacts", s(st, "contacts"), "contactPhone", s(st, "contactPhone"), "areaAddress", s(st, "areaAddress"),
                "addDate", s(st, "addDate"), "machineCode", code, "storeState", 1, "idCard", "",
                "areaId", null, "cityId", null, "provinceId", null, "streetsId", null, "coordinate", null,
                "licensePath", null, "pollCode", null, "storeCode", null, "storeType", null);
        return Reply.ok(obj("newStoreName", s(st, "storeName"), "oldStoreName", oldStore, "showBind", showBind,
                "machineName", showBind ? "" : s(m, "machineName"), "machineRemark", showBind ? "" : s(m, "remark"),
                "username", account, "storeDto", dto), "登录成功");
    }

    private Reply bindMachine(Req r) {
        JsonObject u = user(r);
        String name = r.first("machineName");
        if (name.isEmpty()) {
            return Reply.fail(400, "请输入渠道宝名");
        }
        String code = s(u, "machineCode");
        machines.put(code, obj("machineCode", code, "storeId", s(u, "storeId"), "machineName", name, "remark", r.str("remark")));
        return Reply.ok("绑定成功", "绑定成功");
    }

    private Reply saveCharacter(Req r) {
        int id = r.integer("characterId", -1);
        for (JsonObject c : objs(seed, "characters")) {
            if (i(c, "id") == id) {
                user(r).addProperty("characterId", id);
                return Reply.ok(s(c, "name"), "角色设置成功");
            }
        }
        return Reply.fail(400, "角色不存在");
    }

    private Reply signOut(Req r) {
        JsonObject u;
        try {
            u = user(r);
        } catch (Expired gone) {
            // the session has already ended: signing out again succeeds
            return Reply.ok((JsonElement) null, "退出成功");
        }
        sessions.values().removeIf(x -> x == u);
        if (lastUser == u) {
            lastUser = null;
        }
        return Reply.ok((JsonElement) null, "退出成功");
    }

    private Reply homeMenu(Req r) {
        JsonObject st = store(r);
        String module = i(user(r), "characterId") == 3 ? "lmb" : "qdb";
        int type = r.integer("type", 2);
        JsonArray menu = new JsonArray();
        for (JsonObject m : objs(seed, "menus")) {
            if (s(m, "module").equals(module) && i(m, "type") == type) {
                menu.add(obj("param", s(m, "scene"), "name", s(m, "name"), "path", s(m, "path"), "scene", s(m, "scene")));
            }
        }
        return Reply.ok(obj("companyLogo", s(st, "logo"), "companyName", s(st, "storeName"), "menu", menu));
    }

    private Reply screen(Req r) {
        JsonObject st = store(r);
        JsonArray cases = new JsonArray();
        for (JsonObject c : objs(seed, "cases")) {
            int imgs = 0;
            for (JsonObject sp : objs(c, "space")) {
                imgs += a(sp, "datas").size();
            }
            cases.add(obj("id", s(c, "id"), "title", s(c, "title"), "communityName", s(c, "communityName"),
                    "coverPath", s(c, "coverPath"), "house", caseTypeValue("apartment", s(c, "apartmentId")),
                    "map", s(c, "map"), "area", i(c, "area"), "imgCount", imgs, "isSelect", false));
        }
        JsonArray img = new JsonArray();
        JsonArray video = new JsonArray();
        int x = 0;
        for (String kind : new String[] {"images", "videos"}) {
            for (JsonElement p : a(seed.getAsJsonObject("screen"), kind)) {
                (kind.equals("images") ? img : video).add(obj("id", "IMG" + (++x), "path", p.getAsString(), "param", "",
                        "addTime", s(st, "addDate"), "scene", "screen", "type", kind.equals("images") ? "image" : "video", "status", 1));
            }
        }
        JsonArray goods = new JsonArray();
        List<JsonObject> products = new ArrayList<>(objs(seed, "products"));
        products.sort(Comparator.comparingDouble(p -> -n(p, "sales")));
        for (JsonObject p : page(products, 1, 6)) {
            goods.add(obj("skuId", s(p, "productId"), "skuName", s(p, "name"), "skuImagePath", a(p, "pics").get(0),
                    "goodsJson", obj("properties", Mall.properties(p))));
        }
        return Reply.ok(obj("case", cases, "img", img, "video", video, "isPlayVideo", video.size() > 0, "screenGoods", goods,
                "store", obj("name", s(st, "storeName"), "address", s(st, "areaAddress"), "phone", s(st, "contactPhone"), "logo", s(st, "logo"))));
    }

    // ---------------------------------------------------------------- company content

    private Reply company(Req r) {
        JsonObject st = store(r);
        JsonArray imgs = new JsonArray();
        int sort = 0;
        for (JsonElement p : a(st, "images")) {
            sort++;
            imgs.add(obj("companyId", s(st, "companyId"), "id", s(st, "storeId") + "-" + sort, "imgPath", p.getAsString(), "sort", sort));
        }
        return Reply.ok(obj("companyName", s(st, "storeName"), "companyIntroduction", s(st, "introduction"), "companyImg", imgs));
    }

    private Reply constructions(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : objs(seed, "constructions")) {
            JsonArray imgs = new JsonArray();
            int x = 0;
            for (JsonElement p : a(c, "imgs")) {
                imgs.add(obj("id", s(c, "id") + "-" + (++x), "constructionId", s(c, "id"), "imgPath", p.getAsString(), "addTime", "2023-04-01 10:00:00"));
            }
            list.add(obj("constructionTitle", s(c, "constructionTitle"), "constructionType", s(c, "constructionType"),
                    "constructionDescribe", s(c, "constructionDescribe"), "sort", i(c, "sort"), "imgList", imgs, "isSelect", false));
        }
        list.sort(Comparator.comparingInt(c -> i(c, "sort")));
        return Reply.ok(Req.arr(list));
    }

    private JsonObject technology(JsonObject t) {
        return obj("id", s(t, "id"), "companyId", s(t, "companyId"), "technologyName", s(t, "technologyName"),
                "technologyTitle", s(t, "technologyTitle"), "technologyDescribe", s(t, "technologyDescribe"),
                "imgPath", s(t, "imgPath"), "checked", false);
    }

    private Reply technologyList(Req r) {
        String search = r.first("search", "technologyName");
        String except = r.first("technologyId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : objs(seed, "technologies")) {
            if (contains(s(t, "technologyName") + s(t, "technologyTitle"), search) && !s(t, "id").equals(except)) {
                list.add(technology(t));
            }
        }
        return Reply.ok(pageInfo(list, r.integer("pageNum", 1), r.integer("pageSize", 10)));
    }

    private Reply technologyDetail(Req r) {
        String id = r.first("technologyId", "id");
        for (JsonObject t : objs(seed, "technologies")) {
            if (s(t, "id").equals(id)) {
                JsonArray img = new JsonArray();
                int sort = 0;
                for (JsonElement p : a(t, "imgs")) {
                    sort++;
                    img.add(obj("id", id + "-" + sort, "technologyId", id, "imgPath", p.getAsString(), "sort", sort,
                            "addTime", s(t, "addTime"), "checked", false));
                }
                JsonObject tech = technology(t);
                tech.addProperty("addTime", s(t, "addTime"));
                tech.addProperty("modifyTime", s(t, "addTime"));
                tech.addProperty("status", 1);
                return Reply.ok(obj("technology", tech, "img", img));
            }
        }
        return Reply.fail(400, "工艺不存在");
    }

    String caseTypeValue(String kind, String id) {
        for (JsonObject t : objs(seed.getAsJsonObject("caseTypes"), kind)) {
            if (s(t, "id").equals(id)) {
                return kind.equals("area") ? s(t, "areaName") : s(t, "value");
            }
        }
        return "";
    }

    private Reply caseList(Req r) {
        String search = r.str("search");
        String style = r.str("styleId");
        String apartment = r.str("apartmentId");
        String areaId = r.str("areaId");
        JsonObject range = null;
        for (JsonObject t : objs(seed.getAsJsonObject("caseTypes"), "area")) {
            if (s(t, "id").equals(areaId)) {
                range = t;
            }
        }
        final JsonObject area = range;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : objs(seed, "cases")) {
            boolean match = contains(s(c, "title") + " " + s(c, "communityName"), search)
                    && (style.isEmpty() || s(c, "styleId").equals(style))
                    && (apartment.isEmpty() || s(c, "apartmentId").equals(apartment))
                    && (area == null || n(c, "area") >= n(area, "minVal") && n(c, "area") < n(area, "maxVal"));
            if (match) {
                list.add(obj("id", s(c, "id"), "title", s(c, "title"), "coverPath", s(c, "coverPath"), "area", i(c, "area"),
                        "style", caseTypeValue("style", s(c, "styleId")), "house", caseTypeValue("apartment", s(c, "apartmentId")),
                        "checked", false));
            }
        }
        return Reply.ok(pageInfo(list, r.integer("pageNum", 1), r.integer("pageSize", 10)));
    }

    private Reply caseDetail(Req r) {
        String id = r.first("caseId", "id");
        for (JsonObject c : objs(seed, "cases")) {
            if (s(c, "id").equals(id)) {
                JsonArray space = new JsonArray();
                for (JsonObject sp : objs(c, "space")) {
                    space.add(obj("spaceName", s(sp, "spaceName"), "datas", a(sp, "datas"), "checked", false));
                }
                return Reply.ok(obj("title", s(c, "title"), "communityName", s(c, "communityName"), "area", i(c, "area"),
                        "cost", i(c, "cost"), "duration", i(c, "duration"), "renovationType", s(c, "renovationType"),
                        "style", caseTypeValue("style", s(c, "styleId")), "house", caseTypeValue("apartment", s(c, "apartmentId")),
                        "space", space));
            }
        }
        return Reply.fail(400, "案例不存在");
    }

    private Reply vrList(Req r) {
        String style = r.first("style");
        String apartment = r.first("apartment");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : objs(seed, "vr")) {
            if ((style.isEmpty() || s(v, "style").equals(style)) && (apartment.isEmpty() || s(v, "apartment").equals(apartment))
                    && contains(s(v, "vrTitle"), r.str("search"))) {
                list.add(obj("id", s(v, "id"), "vrTitle", s(v, "vrTitle"), "value", s(v, "value"), "area", i(v, "area"),
                        "cover", s(v, "cover"), "cost", i(v, "cost"), "apartment", s(v, "apartment"), "style", s(v, "style"),
                        "constructionType", s(v, "constructionType"), "checked", false));
            }
        }
        return Reply.ok(pageInfo(list, r.integer("pageNum", 1), r.integer("pageSize", 10)));
    }

    private Reply vrDetail(Req r) {
        String id = r.first("vrId", "id");
        for (JsonObject v : objs(seed, "vr")) {
            if (s(v, "id").equals(id)) {
                JsonObject o = v.deepCopy();
                o.addProperty("area", n(v, "area"));
                o.addProperty("cost", n(v, "cost"));
                return Reply.ok(o);
            }
        }
        return Reply.fail(400, "VR不存在");
    }

    private Reply addCustomer(Req r) {
        String phone = r.first("phoneNum", "phone");
        if (r.str("apartment").isEmpty() || r.str("constructionType").isEmpty() || r.str("area").isEmpty()) {
            return Reply.fail(400, "请填写完整的装修信息");
        }
        if (!phone.matches("^1[0-9]{10}$")) {
            return Reply.fail(400, "请输入正确的手机号码");
        }
        JsonObject c = obj("id", nextId("CU"), "storeId", storeId(r), "apartment", r.str("apartment"),
                "constructionType", r.str("constructionType"), "area", r.str("area"), "phoneNum", phone, "addDate", now());
        customers.add(c);
        return Reply.ok(obj("status", 200, "message", "提交成功，您是本店第" + filter(customers, x -> s(x, "storeId").equals(s(c, "storeId"))).size() + "位预约客户，我们会尽快联系您"), "提交成功");
    }

    // ---------------------------------------------------------------- addresses

    /** The area named by code under the given level list; null when absent. */
    private static JsonObject area(JsonArray level, String code) {
        for (JsonElement e : level) {
            if (s(e.getAsJsonObject(), "code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject addressView(JsonObject ad) {
        JsonObject o = ad.deepCopy();
        String[] keys = {"areaProvince", "areaCity", "areaCounty", "areaTown"};
        String[] names = {"areaProvincesName", "areaCityName", "areaCountyName", "areaTownName"};
        JsonArray level = seed.getAsJsonArray("areas");
        StringBuilder full = new StringBuilder();
        for (int x = 0; x < keys.length; x++) {
            JsonObject found = level == null ? null : area(level, s(ad, keys[x]));
            o.addProperty(names[x], found == null ? "" : s(found, "name"));
            if (found != null) {
                full.append(full.length() > 0 ? " " : "").append(s(found, "name"));
            }
            level = found == null ? null : a(found, "edsAddrList");
        }
        o.addProperty("areaName", full.toString());
        for (String k : new String[] {"address", "addDate", "alias", "egoubaoId", "email", "telePhone", "remark", "storeId"}) {
            if (!o.has(k)) {
                o.addProperty(k, "");
            }
        }
        return o;
    }

    List<JsonObject> storeAddresses(String storeId) {
        List<JsonObject> list = filter(addresses, ad -> s(ad, "storeId").equals(storeId));
        list.sort(Comparator.comparingInt(ad -> -i(ad, "isDefault")));
        return list;
    }

    private Reply addressList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ad : storeAddresses(storeId(r))) {
            out.add(addressView(ad));
        }
        return Reply.ok(Req.arr(out));
    }

    private Reply saveAddress(Req r, boolean edit) {
        String sid = storeId(r);
        JsonObject ad;
        if (edit) {
            String id = r.str("deladdrId");
            ad = null;
            for (JsonObject x : addresses) {
                if (s(x, "deladdrId").equals(id) && s(x, "storeId").equals(sid)) {
                    ad = x;
                }
            }
            if (ad == null) {
                return Reply.fail(400, "地址不存在");
            }
        } else {
            ad = obj("deladdrId", nextId("A"), "storeId", sid, "addDate", now(), "isDefault", 0);
        }
        JsonObject next = ad.deepCopy();
        for (String k : new String[] {"receiver", "mobilePhone", "address", "areaProvince", "areaCity", "areaCounty", "areaTown",
                "alias", "email", "telePhone", "remark"}) {
            if (r.raw(k) != null) {
                next.addProperty(k, r.str(k));
            }
        }
        if (s(next, "receiver").isEmpty()) {
            return Reply.fail(400, "请输入收货人");
        }
        if (!s(next, "mobilePhone").matches("^1[0-9]{10}$")) {
            return Reply.fail(400, "请输入正确的手机号码");
        }
        JsonObject view = addressView(next);
        if (s(view, "areaProvincesName").isEmpty() || s(view, "areaCityName").isEmpty() || s(view, "areaCountyName").isEmpty()) {
            return Reply.fail(400, "请选择正确的省市区");
        }
        if (s(next, "address").isEmpty()) {
            return Reply.fail(400, "请输入详细地址");
        }
        List<JsonObject> mine = storeAddresses(sid);
        boolean makeDefault = r.raw("isDefault") != null ? r.integer("isDefault", 0) == 1 : mine.isEmpty() || i(ad, "isDefault") == 1;
        if (makeDefault) {
            mine.forEach(x -> x.addProperty("isDefault", 0));
        }
        next.addProperty("isDefault", makeDefault ? 1 : 0);
        for (Map.Entry<String, JsonElement> e : next.entrySet()) {
            ad.add(e.getKey(), e.getValue());
        }
        if (!edit) {
            addresses.add(ad);
        }
        return Reply.ok(s(ad, "deladdrId"), edit ? "修改成功" : "添加成功");
    }

    private Reply deleteAddress(Req r) {
        String sid = storeId(r);
        String id = r.first("deladdrId", "id");
        JsonObject gone = null;
        for (JsonObject x : addresses) {
            if (s(x, "deladdrId").equals(id) && s(x, "storeId").equals(sid)) {
                gone = x;
            }
        }
        if (gone == null) {
            return Reply.fail(400, "地址不存在");
        }
        addresses.remove(gone);
        List<JsonObject> rest = storeAddresses(sid);
        if (i(gone, "isDefault") == 1 && !rest.isEmpty()) {
            rest.get(0).addProperty("isDefault", 1);
        }
        return Reply.ok(id, "删除成功");
    }

    // ---------------------------------------------------------------- version files and static files

    private Reply version(Req r) {
        JsonObject v = published(r.path);
        String apk = s(v, "apk");
        JsonObject o = obj("version", s(v, "version"), "versionCode", i(v, "versionCode"), "force", v.get("force"),
                "canDev", v.get("canDev"), "devPsw", s(v, "devPsw"), "newVersionTip", s(v, "newVersionTip"),
                "describe", s(v, "describe"), "appUseType", s(v, "appUseType"), "url", apk,
                "apkSize", String.format("%.1fK", apk(apk).length / 1024.0));
        return Reply.raw(o);
    }

    /**
     * The version file as published: the seed's, with any field that the system property
     * server.FILE.FIELD gives (FILE is the file name without ".json", e.g.
     * -Dserver.cm_android.versionCode=26 publishes a newer build).
     */
    private JsonObject published(String path) {
        JsonObject v = seed.getAsJsonObject("versions").getAsJsonObject(path).deepCopy();
        String file = path.substring(path.lastIndexOf('/') + 1).replace(".json", "");
        for (String field : new ArrayList<>(v.keySet())) {
            String given = System.getProperty("server." + file + "." + field);
            JsonElement was = v.get(field);
            if (given != null) {
                // the value keeps the type that the seed gives the field
                v.add(field, was.isJsonPrimitive() && was.getAsJsonPrimitive().isBoolean() ? new JsonPrimitive(Boolean.parseBoolean(given))
                        : was.isJsonPrimitive() && was.getAsJsonPrimitive().isNumber() ? new JsonPrimitive(Integer.parseInt(given))
                        : new JsonPrimitive(given));
            }
        }
        return v;
    }

    static byte[] apk(String path) {
        return ("stand-in package for " + path + "\n").repeat(64).getBytes(StandardCharsets.UTF_8);
    }

    /** A small PNG whose colour follows the path, so different pictures look different. */
    byte[] image(String path) throws IOException {
        byte[] cached = images.get(path);
        if (cached != null) {
            return cached;
        }
        int size = 64;
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                boolean frame = x == 4 || y == 4 || x == size - 5 || y == size - 5;
                int c = frame ? 0xffffff : rgb;
                raw.write(c >> 16 & 0xff);
                raw.write(c >> 8 & 0xff);
                raw.write(c & 0xff);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            raw.writeTo(z);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2);
        chunk(png, "IHDR", header.array());
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        images.put(path, png.toByteArray());
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
