/*
 * Stand-in for the shop's backend, which can't be had: part of a small working replacement
 * written from the app's own callers (see StandInServer).
 */
package stubs.server;

import static stubs.server.Shop.a;
import static stubs.server.Shop.filter;
import static stubs.server.Shop.i;
import static stubs.server.Shop.n;
import static stubs.server.Shop.obj;
import static stubs.server.Shop.objs;
import static stubs.server.Shop.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mall: categories, products with specs (one product per SKU, grouped by series), cart,
 * coupons, orders made from the cart, payment status, and the union stores of the lm module.
 * Platform 0 is the eds mall, platform 1 the self mall (union goods are self goods of a union
 * store); that number is also the cart line's type and the order's platform.
 */
final class Mall {

    private static final long ORDER_LIFETIME_MS = 24L * 60 * 60 * 1000;

    private final Shop shop;
    private final List<JsonObject> products;
    final List<JsonObject> cart = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> receipts = new ArrayList<>();
    /** Category id -> ids and names of it and its ancestors (eds and self trees). */
    private final Map<String, List<String>> lineage = new HashMap<>();

    Mall(Shop shop) {
        this.shop = shop;
        this.products = new ArrayList<>();
        objs(shop.seed, "products").forEach(p -> products.addAll(skus(p)));
        orders.addAll(objs(shop.seed, "orders"));
        walk(a(shop.seed, "classify"), new ArrayList<>());
        walk(a(shop.seed, "selfClassify"), new ArrayList<>());
    }

    private void walk(JsonArray level, List<String> parents) {
        for (JsonObject c : toObjs(level)) {
            List<String> mine = new ArrayList<>(parents);
            mine.add(s(c, "id"));
            mine.add(s(c, "name"));
            lineage.put(s(c, "id"), mine);
            walk(a(c, "sublist"), mine);
        }
    }

    /**
     * A seed product with a skuGrid stands for a whole series: one product per combination of the
     * grid's values (ids end in the value indexes, each value adds its index times step to the price).
     */
    private static List<JsonObject> skus(JsonObject seed) {
        List<JsonObject> out = new ArrayList<>(List.of(seed));
        for (JsonObject dim : objs(seed, "skuGrid")) {
            List<JsonObject> next = new ArrayList<>();
            JsonArray values = a(dim, "values");
            for (JsonObject base : out) {
                for (int v = 0; v < values.size(); v++) {
                    JsonObject sku = base.deepCopy();
                    sku.remove("skuGrid");
                    sku.addProperty("productId", s(base, "productId") + v);
                    sku.addProperty("price", n(base, "price") + v * n(dim, "step"));
                    JsonArray specs = a(sku, "specs");
                    specs.add(obj("proid", s(dim, "proid"), "name", s(dim, "name"), "value", values.get(v).getAsString(),
                            "vid", s(seed, "productId") + s(dim, "proid") + v));
                    sku.add("specs", specs);
                    next.add(sku);
                }
            }
            out = next;
        }
        return out;
    }

    private static List<JsonObject> toObjs(JsonArray arr) {
        List<JsonObject> out = new ArrayList<>();
        arr.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    void routes(StandInServer.Router r) {
        r.on("/api/v1/goods/allClassify", q -> Reply.ok(classify(a(shop.seed, "classify"))));
        r.on("/api/v1/selfGoods/dict", q -> Reply.ok(classify(a(shop.seed, "selfClassify"))));
        r.on("/api/v1/goods/classify", q -> search(q, p -> i(p, "platform") == 0));
        r.on("/api/v1/selfGoods/list", q -> search(q, p -> i(p, "platform") == 1 && s(p, "unionStoreId").isEmpty()));
        r.on("/api/v1/unionUser/unionGoodsList", q -> search(q, p -> !s(p, "unionStoreId").isEmpty()));
        r.on("/api/v1/goods/detail", this::goodsDetail);
        r.on("/api/v1/selfGoods/detail", this::selfDetail);
        r.on("/api/v1/goods/sameBrand", q -> related(q, "brandId"));
        r.on("/api/v1/goods/sameSeries", q -> related(q, "series"));
        r.on("/api/v1/goods/imgsimilar", this::similar);
        r.on("/api/v1/cart/list", this::cartList);
        r.on("/api/v1/cart/count", q -> Reply.ok(Shop.el(myCart(q).size())));
        r.on("/api/v1/cart/add", this::cartAdd);
        r.on("/api/v1/cart/updateQty", this::cartQty);
        r.on("/api/v1/cart/delete/ids", this::cartDelete);
        r.on("/api/v1/discount/list", this::discountList);
        r.on("/api/v1/discount/getDiscount", this::receive);
        r.on("/api/v1/discount/selectDiscount", this::selectDiscount);
        r.on("/api/v1/pay/addOrder", this::addOrder);
        r.on("/api/v1/pay/payStatus", this::payStatus);
        r.on("/api/v1/H5Pay/paying", this::pay);
        r.on("/api/v1/order/queryOrderList", this::orderList);
        r.on("/api/v1/order/queryOrderInfo", this::orderInfo);
        r.on("/api/v1/order/cancel", this::cancel);
        r.on("/api/v1/unionUser/unionStoreList", q -> Reply.ok(a(shop.seed, "unionStores")));
        r.on("/api/v1/unionUser/storeInfo", this::unionStore);
        r.on("/api/v1/unionUser/unionStoreGoodsList", this::unionStoreGoods);
    }

    // ---------------------------------------------------------------- products

    JsonObject product(String id) {
        for (JsonObject p : products) {
            if (s(p, "productId").equals(id)) {
                return p;
            }
        }
        return null;
    }

    List<JsonObject> products() {
        return products;
    }

    static String fullName(JsonObject p) {
        StringBuilder b = new StringBuilder(s(p, "name"));
        for (JsonObject sp : objs(p, "specs")) {
            if (!s(p, "name").contains(s(sp, "value"))) {
                b.append(' ').append(s(sp, "value"));
            }
        }
        return b.toString();
    }

    static String rule(JsonObject p) {
        List<String> parts = new ArrayList<>();
        for (JsonObject sp : objs(p, "specs")) {
            parts.add(s(sp, "name") + ":" + s(sp, "value"));
        }
        return String.join(" ", parts);
    }

    static String pic(JsonObject p) {
        JsonArray pics = a(p, "pics");
        return pics.size() == 0 ? "" : pics.get(0).getAsString();
    }

    static JsonArray properties(JsonObject p) {
        JsonArray out = new JsonArray();
        int sort = 0;
        out.add(obj("key", "brand", "name", "品牌", "value", s(p, "brandName"), "sort", ++sort, "status", 1));
        for (JsonObject pr : objs(p, "props")) {
            out.add(obj("key", "p" + (++sort), "name", s(pr, "name"), "value", s(pr, "value"), "sort", sort, "status", 1));
        }
        for (JsonObject sp : objs(p, "specs")) {
            out.add(obj("key", s(sp, "proid"), "name", s(sp, "name"), "value", s(sp, "value"), "sort", ++sort, "status", 1));
        }
        return out;
    }

    private static JsonArray imageItems(JsonArray paths) {
        JsonArray out = new JsonArray();
        int sort = 0;
        for (JsonElement e : paths) {
            out.add(obj("path", e.getAsString(), "sort", ++sort, "isBaseImage", sort == 1 ? 1 : 0, "isShow", 1));
        }
        return out;
    }

    /** The list item bean (Product) shared by all product lists. */
    static JsonObject item(JsonObject p) {
        return obj("productId", s(p, "productId"), "id", s(p, "productId"), "productName", fullName(p),
                "goodsSpecifications", rule(p), "productPrice", n(p, "price"), "productPicUrls", pic(p),
                "watermark", "", "actStatus", "0", "actIconImg", "", "type", i(p, "platform"));
    }

    private boolean inCategory(JsonObject p, String cat) {
        if (cat.isEmpty()) {
            return true;
        }
        List<String> l = lineage.get(s(p, "classifyId"));
        return l != null && l.contains(cat);
    }

    private static JsonArray classify(JsonArray level) {
        JsonArray out = new JsonArray();
        for (JsonObject c : toObjs(level)) {
            out.add(obj("id", s(c, "id"), "name", s(c, "name"), "value", s(c, "name"), "isSelect", false,
                    "sublist", classify(a(c, "sublist"))));
        }
        return out;
    }

    /** goods/classify, selfGoods/list, unionGoodsList: search, category, price order, paging. */
    private Reply search(Req r, java.util.function.Predicate<JsonObject> mall) {
        String words = r.str("search");
        String cat = r.first("cat", "classificationId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products) {
            if (mall.test(p) && inCategory(p, cat) && Shop.contains(fullName(p) + " " + s(p, "brandName"), words)) {
                found.add(p);
            }
        }
        String order = r.str("productPriceOrder");
        if (order.equalsIgnoreCase("ASC")) {
            found.sort(Comparator.comparingDouble(p -> n(p, "price")));
        } else if (order.equalsIgnoreCase("DESC")) {
            found.sort(Comparator.comparingDouble(p -> -n(p, "price")));
        }
        int pageNum = Math.max(r.integer("pageNumber", 1), r.integer("pageNum", 1));
        int size = r.has("rowsPerPage") ? r.integer("rowsPerPage", 40) : r.integer("pageSize", 40);
        JsonArray list = new JsonArray();
        Shop.page(found, pageNum, size).forEach(p -> list.add(item(p)));
        return Reply.ok(obj("productList", list, "list", list, "total", found.size()));
    }

    private Reply goodsDetail(Req r) {
        JsonObject p = product(r.first("goodsId", "productId"));
        if (p == null) {
            return Reply.fail(400, "商品不存在或已下架");
        }
        List<JsonObject> series = filter(products, x -> s(x, "series").equals(s(p, "series")));
        Map<String, JsonObject> spu = new LinkedHashMap<>();
        for (JsonObject sp : objs(p, "specs")) {
            spu.put(s(sp, "proid"), obj("proid", s(sp, "proid"), "name", s(sp, "name"), "data", new JsonArray()));
        }
        JsonArray same = new JsonArray();
        for (JsonObject x : series) {
            JsonArray sku = new JsonArray();
            for (JsonObject sp : objs(x, "specs")) {
                JsonObject item = obj("proid", s(sp, "proid"), "value", s(sp, "value"), "vid", s(sp, "vid"), "isSelect", false);
                sku.add(item);
                JsonObject dim = spu.get(s(sp, "proid"));
                if (dim != null && !dim.getAsJsonArray("data").toString().contains("\"" + s(sp, "vid") + "\"")) {
                    dim.getAsJsonArray("data").add(item.deepCopy());
                }
            }
            same.add(obj("goodsSeries", s(x, "series"), "productId", s(x, "productId"), "productPicUrls", pic(x),
                    "seriesShowName", s(x, "seriesName"), "productName", fullName(x), "mallSalePrice", n(x, "price"),
                    "skuSpecJson", sku, "actStatus", "0", "actIconImg", ""));
        }
        JsonArray own = new JsonArray();
        for (JsonObject sp : objs(p, "specs")) {
            own.add(obj("proid", s(sp, "proid"), "value", s(sp, "value"), "vid", s(sp, "vid"), "isSelect", true));
        }
        JsonArray spuJson = new JsonArray();
        spu.values().forEach(spuJson::add);
        return Reply.ok(obj("productId", s(p, "productId"), "productName", fullName(p), "productNum", s(p, "productId"),
                "seriesShowName", s(p, "seriesName"), "productStock", i(p, "stock"), "deliveryDate", s(p, "deliveryDate"),
                "productPrice", n(p, "price"), "video", imageItems(a(p, "videos")), "spuSpecJson", spuJson, "skuSpecJson", own,
                "goodsJson", obj("properties", properties(p)), "sameSeriesGoods", same, "type", i(p, "platform"),
                "productPicUrls", pic(p), "watermark", "", "actStatus", "0", "actIconImg", "", "goodsStatus", 1,
                "goodsImage", obj("mimgPath", imageItems(a(p, "pics")), "dimagePath", imageItems(a(p, "details")))));
    }

    private Reply selfDetail(Req r) {
        JsonObject p = product(r.first("goodsId", "productId"));
        if (p == null) {
            return Reply.fail(400, "商品不存在或已下架");
        }
        return Reply.ok(obj("mainImg", imageItems(a(p, "pics")), "detailImg", imageItems(a(p, "details")), "goodsStatus", 1,
                "video", imageItems(a(p, "videos")), "subject", obj("productId", s(p, "productId"), "productName", fullName(p),
                        "goodsSpecifications", rule(p), "productPicUrls", pic(p), "productPrice", n(p, "price"),
                        "parameter", properties(p))));
    }

    /** sameBrand / sameSeries: the other products sharing that field, paged. */
    private Reply related(Req r, String field) {
        JsonObject p = product(r.first("productId", "goodsId"));
        if (p == null) {
            return Reply.fail(400, "商品不存在");
        }
        List<JsonObject> found = filter(products, x -> s(x, field).equals(s(p, field)) && x != p);
        JsonArray list = new JsonArray();
        for (JsonObject x : Shop.page(found, r.integer("pageNum", 1), r.integer("pageSize", 20))) {
            list.add(obj("productId", s(x, "productId"), "productName", fullName(x), "skuName", fullName(x),
                    "productPicUrls", pic(x), "skuImagePath", pic(x), "mallSalePrice", n(x, "price"),
                    "waterMark", "", "actStatus", "0", "actIconImg", ""));
        }
        return Reply.ok(obj("total", found.size(), "list", list));
    }

    /** Products like the one whose picture is imgUrl: same top category, nearest price first. */
    private Reply similar(Req r) {
        String url = r.str("imgUrl");
        JsonObject p = null;
        for (JsonObject x : products) {
            for (JsonElement pic : a(x, "pics")) {
                if (!url.isEmpty() && url.contains(pic.getAsString())) {
                    p = x;
                }
            }
        }
        if (p == null) {
            return Reply.ok(new JsonArray(), "未找到相似商品");
        }
        final JsonObject base = p;
        List<String> l = lineage.getOrDefault(s(p, "classifyId"), List.of(""));
        String top = l.get(0);
        List<JsonObject> found = filter(products, x -> x != base && lineage.getOrDefault(s(x, "classifyId"), List.of("")).get(0).equals(top));
        found.sort(Comparator.comparingDouble(x -> Math.abs(n(x, "price") - n(base, "price"))));
        JsonArray out = new JsonArray();
        for (JsonObject x : found) {
            out.add(obj("productId", s(x, "productId"), "productName", fullName(x), "productNum", s(x, "productId"),
                    "productPicUrls", pic(x), "productPrice", n(x, "price"), "waterMark", "", "actStatus", "0", "actIconImg", "",
                    "deliveryDate", s(x, "deliveryDate"), "goodsStatus", 1, "productStock", i(x, "stock"),
                    "seriesShowName", s(x, "seriesName"), "type", i(x, "platform"), "goodsImage", "", "goodsJson", "",
                    "sameSeriesGoods", new JsonArray(), "skuSpecJson", new JsonArray(), "spuSpecJson", new JsonArray()));
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- cart

    List<JsonObject> myCart(Req r) {
        String sid = shop.storeId(r);
        return filter(cart, c -> s(c, "storeId").equals(sid));
    }

    JsonObject cartView(JsonObject line) {
        JsonObject p = product(s(line, "productId"));
        return obj("cartId", s(line, "cartId"), "productId", s(p, "productId"), "productName", fullName(p),
                "productQty", i(line, "productQty"), "productRule", rule(p), "productImg", pic(p), "price", n(p, "price"),
                "type", i(p, "platform"), "goodsType", i(p, "platform"), "egoodsStatus", 1, "actStatus", "0", "actIconImg", "",
                "companyId", s(p, "unionStoreId").isEmpty() ? s(line, "storeId") : s(p, "unionStoreId"),
                "hasDiscount", hasCoupon(i(p, "platform")), "isSelect", false, "watermark", "", "cartAddList", new JsonArray());
    }

    private Reply cartList(Req r) {
        JsonArray out = new JsonArray();
        List<JsonObject> mine = myCart(r);
        for (int x = mine.size() - 1; x >= 0; x--) {
            out.add(cartView(mine.get(x)));
        }
        return Reply.ok(out);
    }

    private Reply cartAdd(Req r) {
        JsonArray items = a(r.body(), "cartAddList");
        if (items.size() == 0 && r.has("productId")) {
            items.add(obj("productId", r.str("productId"), "productQty", r.integer("productQty", 1)));
        }
        if (items.size() == 0) {
            return Reply.fail(400, "请选择要加入购物车的商品");
        }
        String sid = shop.storeId(r);
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = product(s(it, "productId"));
            int qty = it.has("productQty") ? i(it, "productQty") : 1;
            if (p == null) {
                return Reply.fail(400, "商品不存在或已下架");
            }
            if (qty < 1) {
                return Reply.fail(400, "数量不能小于1");
            }
            JsonObject line = null;
            for (JsonObject c : myCart(r)) {
                if (s(c, "productId").equals(s(p, "productId"))) {
                    line = c;
                }
            }
            int total = qty + (line == null ? 0 : i(line, "productQty"));
            if (total > i(p, "stock")) {
                return Reply.fail(400, "库存不足，剩余" + i(p, "stock") + "件");
            }
            if (line == null) {
                cart.add(obj("cartId", shop.nextId("CT"), "storeId", sid, "productId", s(p, "productId"), "productQty", qty,
                        "addDate", Shop.now()));
            } else {
                line.addProperty("productQty", total);
            }
        }
        return Reply.ok(String.valueOf(myCart(r).size()), "加入购物车成功");
    }

    private JsonObject line(Req r, String id) {
        for (JsonObject c : myCart(r)) {
            if (s(c, "cartId").equals(id)) {
                return c;
            }
        }
        return null;
    }

    private Reply cartQty(Req r) {
        JsonObject c = line(r, r.first("id", "cartId"));
        if (c == null) {
            for (JsonObject x : myCart(r)) {
                if (s(x, "productId").equals(r.str("productId"))) {
                    c = x;
                }
            }
        }
        if (c == null) {
            return Reply.fail(400, "购物车中没有该商品");
        }
        int qty = r.integer("productQty", -1);
        if (qty < 1) {
            return Reply.fail(400, "数量不能小于1");
        }
        if (qty > i(product(s(c, "productId")), "stock")) {
            return Reply.fail(400, "库存不足");
        }
        c.addProperty("productQty", qty);
        return Reply.ok(String.valueOf(qty), "修改成功");
    }

    private Reply cartDelete(Req r) {
        int removed = 0;
        for (String id : r.allBodyStrings()) {
            JsonObject c = line(r, id);
            if (c != null) {
                cart.remove(c);
                removed++;
            }
        }
        return removed == 0 ? Reply.fail(400, "请选择要删除的商品") : Reply.ok(String.valueOf(removed), "删除成功");
    }

    /** The cart lines a request names (under whatever list key it uses); all lines when none. */
    private List<JsonObject> chosen(Req r, boolean allWhenNone) {
        List<String> ids = new ArrayList<>();
        for (String k : new String[] {"cartIds", "cartIdList", "ids", "cartId", "cartList", "carts", "idList"}) {
            if (ids.isEmpty()) {
                ids = r.list(k);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject c = line(r, id);
            for (JsonObject x : myCart(r)) {
                if (c == null && s(x, "productId").equals(id)) {
                    c = x;
                }
            }
            if (c != null && !out.contains(c)) {
                out.add(c);
            }
        }
        return out.isEmpty() && allWhenNone && ids.isEmpty() ? myCart(r) : out;
    }

    private double total(List<JsonObject> lines, int platform) {
        double sum = 0;
        for (JsonObject c : lines) {
            JsonObject p = product(s(c, "productId"));
            if (platform < 0 || i(p, "platform") == platform) {
                sum += n(p, "price") * i(c, "productQty");
            }
        }
        return Math.round(sum * 100) / 100.0;
    }

    // ---------------------------------------------------------------- coupons

    private JsonObject discount(String id) {
        for (JsonObject d : objs(shop.seed, "discounts")) {
            if (s(d, "discountId").equals(id)) {
                return d;
            }
        }
        return null;
    }

    private static boolean active(JsonObject d) {
        long now = System.currentTimeMillis();
        return Shop.time(s(d, "beginTime")) <= now && now <= Shop.time(s(d, "endTime"));
    }

    /** The platform whose goods a coupon's total counts: 1 for a self-mall-only coupon, else -1 (all goods). */
    private static int scope(JsonObject d) {
        return d.has("selfOnly") && d.get("selfOnly").getAsBoolean() ? 1 : -1;
    }

    private boolean hasCoupon(int platform) {
        for (JsonObject d : objs(shop.seed, "discounts")) {
            if (active(d) && (scope(d) < 0 || scope(d) == platform)) {
                return true;
            }
        }
        return false;
    }

    /**
     * How much a coupon takes off a total (0 when it does not apply). The app's types:
     * 0 money off (reductionPrice), 1 a rate (discount) or, with no rate, a gift.
     */
    private static double reduction(JsonObject d, double total) {
        if (total < n(d, "fullPrice") || !active(d)) {
            return 0;
        }
        if (i(d, "dicountType") == 0) {
            return n(d, "reductionPrice");
        }
        if (n(d, "discount") > 0) {
            double rate = n(d, "discount") > 1 ? n(d, "discount") / 10 : n(d, "discount");
            return Math.round(total * (1 - rate) * 100) / 100.0;
        }
        return 0;
    }

    private String holder(Req r) {
        String phone = r.first("phone", "mobilePhone", "phoneNum");
        return phone.isEmpty() ? shop.storeId(r) : phone;
    }

    private JsonObject receipt(String holder, String discountId) {
        for (JsonObject x : receipts) {
            if (s(x, "holder").equals(holder) && s(x, "discountId").equals(discountId)) {
                return x;
            }
        }
        return null;
    }

    private Reply discountList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject d : objs(shop.seed, "discounts")) {
            if (active(d)) {
                out.add(obj("discountId", s(d, "discountId"), "companyName", s(d, "companyName"), "companyLogo", s(d, "companyLogo"),
                        "content", s(d, "content"), "dicountType", i(d, "dicountType"), "discount", n(d, "discount"),
                        "fullPrice", i(d, "fullPrice"), "reductionPrice", i(d, "reductionPrice"), "beginTime", s(d, "beginTime"),
                        "endTime", s(d, "endTime"), "limitedTime", i(d, "limitedTime"), "timeType", i(d, "timeType"),
                        "mainCommodities", s(d, "mainCommodities"), "remark", s(d, "remark")));
            }
        }
        return Reply.ok(out);
    }

    private Reply receive(Req r) {
        JsonObject d = discount(r.first("discountId", "receiveId", "id"));
        String phone = r.first("phone", "mobilePhone", "phoneNum");
        if (d == null || !active(d)) {
            return Reply.fail(400, "优惠券不存在或已过期");
        }
        if (!phone.isEmpty() && !phone.matches("^1[0-9]{10}$")) {
            return Reply.fail(400, "请输入正确的手机号码");
        }
        if (receipt(holder(r), s(d, "discountId")) != null) {
            return Reply.fail(400, "您已领取过该优惠券");
        }
        receipts.add(obj("receiveId", shop.nextId("R"), "holder", holder(r), "discountId", s(d, "discountId"), "used", false));
        return Reply.ok(s(d, "discountId"), "领取成功");
    }

    private Reply selectDiscount(Req r) {
        List<JsonObject> lines = chosen(r, true);
        double self = total(lines, 1);
        if (total(lines, -1) <= 0) {
            return Reply.fail(400, "没有可用优惠券的商品");
        }
        JsonArray out = new JsonArray();
        for (JsonObject d : objs(shop.seed, "discounts")) {
            double base = total(lines, scope(d));
            if (active(d)) {
                // the carts take status 1 (usable for these lines) or 0 (不满足使用条件); a coupon this phone used is spent
                JsonObject got = receipt(holder(r), s(d, "discountId"));
                out.add(obj("discountId", s(d, "discountId"), "receiveId", got == null ? s(d, "discountId") : s(got, "receiveId"),
                        "status", base > 0 && base >= n(d, "fullPrice") && (got == null || !got.get("used").getAsBoolean()) ? 1 : 0, "dicountType", i(d, "dicountType"), "companyLogo", s(d, "companyLogo"),
                        "companyName", s(d, "companyName"), "mainCommodities", s(d, "mainCommodities"), "discount", n(d, "discount"),
                        "timeType", i(d, "timeType"), "limitedTime", i(d, "limitedTime"), "discountAmount", reduction(d, base),
                        "remark", s(d, "remark"), "fullPrice", n(d, "fullPrice"), "content", s(d, "content"),
                        "beginTime", s(d, "beginTime"), "endTime", s(d, "endTime"), "reductionPrice", n(d, "reductionPrice"),
                        "selfTotalPrice", self, "checked", false));
            }
        }
        return out.size() == 0 ? Reply.ok((JsonElement) null, "未查询到相关优惠券") : Reply.ok(out);
    }

    // ---------------------------------------------------------------- orders

    private static String statusStr(int status) {
        return status == 1 ? "待付款" : status == 2 ? "已完成" : "已关闭";
    }

    private void setStatus(JsonObject o, int status) {
        o.addProperty("status", status);
        o.addProperty("statusStr", statusStr(status));
        o.addProperty("settleStatus", status == 1 ? 0 : 1);
    }

    /** Unpaid orders close when their 24 hours run out; restocks what they held. */
    private void expire(JsonObject o) {
        if (i(o, "status") == 1 && System.currentTimeMillis() > Shop.time(s(o, "addDate")) + ORDER_LIFETIME_MS) {
            close(o);
        }
    }

    private void close(JsonObject o) {
        setStatus(o, 3);
        for (JsonObject it : objs(o, "items")) {
            JsonObject p = product(s(it, "productId"));
            p.addProperty("stock", i(p, "stock") + i(it, "count"));
        }
    }

    private static String remaining(JsonObject o) {
        if (i(o, "status") != 1) {
            return "";
        }
        long left = Math.max(0, Shop.time(s(o, "addDate")) + ORDER_LIFETIME_MS - System.currentTimeMillis()) / 1000;
        return String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60);
    }

    private Reply addOrder(Req r) {
        List<JsonObject> lines = chosen(r, false);
        if (lines.isEmpty()) {
            return Reply.fail(400, "请选择要结算的商品");
        }
        String sid = shop.storeId(r);
        String addrId = r.first("deladdrId", "addressId", "addrId", "deladdr");
        JsonObject address = null;
        for (JsonObject ad : shop.storeAddresses(sid)) {
            if (addrId.isEmpty() ? address == null : s(ad, "deladdrId").equals(addrId)) {
                address = ad;
            }
        }
        if (address == null) {
            return Reply.fail(400, addrId.isEmpty() ? "请添加收货地址" : "收货地址不存在");
        }
        for (JsonObject c : lines) {
            JsonObject p = product(s(c, "productId"));
            if (i(c, "productQty") > i(p, "stock")) {
                return Reply.fail(400, fullName(p) + " 库存不足");
            }
        }
        JsonObject coupon = discount(r.first("discountId", "receiveId", "couponId", "couponNo"));
        if (coupon == null) {
            for (JsonObject x : receipts) {
                if (s(x, "receiveId").equals(r.first("receiveId", "couponId", "couponNo"))) {
                    coupon = discount(s(x, "discountId"));
                }
            }
        }
        JsonObject view = shop.addressView(address);
        List<String> ids = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        for (int platform = 0; platform <= 1; platform++) {
            final int pf = platform;
            List<JsonObject> mine = filter(lines, c -> i(product(s(c, "productId")), "platform") == pf);
            if (mine.isEmpty()) {
                continue;
            }
            String orderId = shop.nextId("O");
            String code = "DD" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + orderId.substring(1);
            JsonArray items = new JsonArray();
            int count = 0;
            for (JsonObject c : mine) {
                JsonObject p = product(s(c, "productId"));
                items.add(obj("orderId", orderId, "productId", s(p, "productId"), "productName", fullName(p), "productImg", pic(p),
                        "productRule", rule(p), "price", n(p, "price"), "count", i(c, "productQty"), "actStatus", 0, "actIconImg", ""));
                count += i(c, "productQty");
                p.addProperty("stock", i(p, "stock") - i(c, "productQty"));
                cart.remove(c);
            }
            double fee = total(mine, pf);
            String discountContent = "";
            if (coupon != null && (scope(coupon) < 0 || scope(coupon) == pf) && (reduction(coupon, fee) > 0 || n(coupon, "discount") == 0 && fee >= n(coupon, "fullPrice"))) {
                fee = Math.round((fee - reduction(coupon, fee)) * 100) / 100.0;
                discountContent = s(coupon, "content");
                JsonObject got = receipt(holder(r), s(coupon, "discountId"));
                if (got != null) {
                    got.addProperty("used", true);
                }
                coupon = null;
            }
            JsonObject o = obj("orderId", orderId, "orderCode", code, "storeId", sid, "platform", pf, "addDate", Shop.now(),
                    "receiver", s(view, "receiver"), "phone", s(view, "mobilePhone"),
                    "address", s(view, "areaName") + " " + s(view, "address"), "items", items, "totalCount", count,
                    "totalFee", fee, "discountContent", discountContent, "remark", r.str("remark"));
            setStatus(o, 1);
            orders.add(o);
            ids.add(orderId);
            codes.add(code);
        }
        return Reply.ok(obj("orderId", String.join(",", ids), "orderCode", String.join(",", codes)), "下单成功");
    }

    private JsonObject order(Req r, String id) {
        String sid = shop.storeId(r);
        for (JsonObject o : orders) {
            if (s(o, "orderId").equals(id) && s(o, "storeId").equals(sid)) {
                expire(o);
                return o;
            }
        }
        return null;
    }

    private Reply orderList(Req r) {
        String sid = shop.storeId(r);
        int type = r.integer("type", 999);
        int platform = r.integer("platform", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : orders) {
            expire(o);
            if (s(o, "storeId").equals(sid) && (platform < 0 || i(o, "platform") == platform)
                    && (type == 999 || type == 0 || i(o, "status") == type)) {
                found.add(0, o);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : Shop.page(found, r.integer("pageNum", 1), r.integer("pageSize", 20))) {
            JsonArray pics = new JsonArray();
            objs(o, "items").forEach(it -> pics.add(s(it, "productImg")));
            out.add(obj("orderId", s(o, "orderId"), "orderCode", s(o, "orderCode"), "status", i(o, "status"),
                    "statusStr", s(o, "statusStr"), "settlestatus", i(o, "settleStatus"), "receiver", s(o, "receiver"),
                    "phone", s(o, "phone"), "productPicUrls", pics, "remainingTime", remaining(o), "addDate", s(o, "addDate"),
                    "totalFee", n(o, "totalFee"), "totalCount", i(o, "totalCount"), "platform", i(o, "platform")));
        }
        return Reply.ok(out);
    }

    private Reply orderInfo(Req r) {
        JsonObject o = order(r, r.str("orderId"));
        if (o == null) {
            return Reply.fail(400, "订单不存在");
        }
        return Reply.ok(obj("orderId", s(o, "orderId"), "orderCode", s(o, "orderCode"), "statusStr", s(o, "statusStr"),
                "status", i(o, "status"), "settleStatus", i(o, "settleStatus"), "receiver", s(o, "receiver"),
                "address", s(o, "address"), "phone", s(o, "phone"), "addDate", s(o, "addDate"), "totalFee", n(o, "totalFee"),
                "totalCount", i(o, "totalCount"), "orderDetailList", a(o, "items"), "remainingTime", remaining(o),
                "waterMark", "", "discountContent", s(o, "discountContent"), "platform", i(o, "platform")));
    }

    private Reply cancel(Req r) {
        JsonObject o = order(r, r.str("orderId"));
        if (o == null) {
            return Reply.fail(400, "订单不存在");
        }
        if (i(o, "status") != 1) {
            return Reply.fail(400, "订单" + s(o, "statusStr") + "，不能取消");
        }
        close(o);
        o.addProperty("statusStr", "已取消");
        return Reply.ok(s(o, "orderId"), "订单已取消");
    }

    private Reply payStatus(Req r) {
        List<String> ids = StandInServer.split(r.first("orderIds", "orderId"));
        boolean paid = !ids.isEmpty();
        for (String id : ids) {
            JsonObject o = order(r, id);
            paid &= o != null && i(o, "status") == 2;
        }
        return Reply.ok(Shop.el(paid), paid ? "已支付" : "未支付");
    }

    /** The page the payment QR code opens (pay.../api/v1/H5Pay/paying?orderId=): paying it here marks it paid. */
    private Reply pay(Req r) {
        StringBuilder html = new StringBuilder("<html><body>");
        for (String id : StandInServer.split(r.str("orderId"))) {
            JsonObject found = null;
            for (JsonObject o : orders) {
                if (s(o, "orderId").equals(id)) {
                    expire(o);
                    found = o;
                }
            }
            if (found != null && i(found, "status") == 1) {
                setStatus(found, 2);
                for (JsonObject it : objs(found, "items")) {
                    JsonObject p = product(s(it, "productId"));
                    p.addProperty("sales", i(p, "sales") + i(it, "count"));
                }
            }
            html.append("<p>").append(id).append(": ").append(found == null ? "订单不存在" : s(found, "statusStr")).append("</p>");
        }
        return Reply.bytes("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- union stores

    private Reply unionStore(Req r) {
        for (JsonObject u : objs(shop.seed, "unionStores")) {
            if (s(u, "storeId").equals(r.str("storeId"))) {
                return Reply.ok(u);
            }
        }
        return Reply.fail(400, "商家不存在");
    }

    private Reply unionStoreGoods(Req r) {
        String store = r.str("storeId");
        String cat = r.first("cat", "classificationId");
        List<JsonObject> found = filter(products, p -> s(p, "unionStoreId").equals(store) && !store.isEmpty()
                && inCategory(p, cat) && Shop.contains(fullName(p), r.str("search")));
        int order = r.integer("orderType", 0);
        if (order == 1) {
            found.sort(Comparator.comparingDouble(p -> -n(p, "sales")));
        } else if (order == 2) {
            found.sort(Comparator.comparingDouble(p -> -n(p, "stock")));
        } else if (order == 3) {
            found.sort(Comparator.comparingDouble(p -> n(p, "price")));
        }
        JsonArray list = new JsonArray();
        Shop.page(found, r.integer("pageNum", 1), r.integer("pageSize", 20)).forEach(p -> list.add(item(p)));
        return Reply.ok(obj("total", found.size(), "list", list));
    }
}
