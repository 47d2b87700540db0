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
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The design studio (cm activity/design): product categories and products for the canvas,
 * scene pictures, saved schemes (designs) with their picture upload, and the WeChat scene
 * upload. These calls answer bare JSON (no RespMsg envelope), as their return types say;
 * ResponseImageMessage-like replies carry their own "status".
 */
final class Design {

    /** Request keys that page or search rather than filter by attribute. */
    private static final Set<String> NOT_FILTERS = Set.of("begin", "size", "search", "keyword", "input", "sell", "order",
            "type", "productId", "dateType", "schemeName", "spaceName", "styleName", "pageNum", "pageSize");

    private final Shop shop;
    private final Mall mall;
    private final List<JsonObject> schemes;
    private final List<JsonObject> scenes;

    Design(Shop shop, Mall mall) {
        this.shop = shop;
        this.mall = mall;
        this.schemes = objs(shop.seed, "schemes");
        this.scenes = objs(shop.seed, "scenes");
    }

    void routes(StandInServer.Router r) {
        r.on("/api/classify/all", q -> Reply.raw(shop.seed.get("designClassify")));
        r.on("/api/v1/scheme/types", q -> Reply.raw(schemeTypes()));
        r.on("/api/v1/scheme/tabs", q -> Reply.raw(shop.seed.get("sceneTabs")));
        r.on("/api/v1/scheme/sceneList", this::sceneList);
        r.on("/api/v1/scheme/queryProductList_v3", this::productList);
        r.on("/api/v1/scheme/querySimilarProduct", this::similarProducts);
        r.prefix("/api/v1/scheme/getGoodsByID/", this::goodsById);
        r.on("/api/v1/scheme/upload", this::upload);
        r.on("/api/v1/scheme/add", this::save);
        r.on("/api/v1/scheme/getSchemeList", this::schemeList);
        r.on("/api/v1/scheme/deleteScheme", this::delete);
        r.on("/api/v1/egbScene/wxScene", q -> {
            String key = shop.nextId("WX");
            return Reply.raw(obj("key", key, "qrcode", "/h5/wxScene?key=" + key));
        });
        r.on("/api/v1/egbScene/wxSceneList", q -> Reply.raw(Req.arr(filter(scenes, x -> !s(x, "openId").isEmpty()))));
        r.prefix("/h5/wxScene", this::wxUpload);
    }

    private JsonArray schemeTypes() {
        JsonArray out = new JsonArray();
        for (JsonObject t : objs(shop.seed, "schemeTypes")) {
            JsonArray params = new JsonArray();
            for (JsonObject p : objs(t, "params")) {
                params.add(obj("dictid", s(p, "dictid"), "lgmDictContentId", s(p, "dictid"), "seqid", s(p, "dictid"),
                        "name", s(p, "name"), "sort", i(p, "sort"), "parentid", s(t, "type"), "isChoice", false, "dateType", 0,
                        "count", filter(schemes, x -> s(x, s(t, "type")).equals(s(p, "name"))).size()));
            }
            out.add(obj("name", s(t, "name"), "type", s(t, "type"), "params", params));
        }
        return out;
    }

    /** Every other key the request sends must equal the item's attribute of that name, if it has one. */
    private static boolean attributesMatch(JsonObject item, Req r) {
        for (Map.Entry<String, String> e : r.allParams().entrySet()) {
            if (!NOT_FILTERS.contains(e.getKey()) && !e.getValue().isEmpty() && item.has(e.getKey())
                    && !s(item, e.getKey()).equals(e.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static int begin(Req r) {
        return r.integer("begin", 1);
    }

    private static int size(Req r, int def) {
        return r.integer("size", def);
    }

    private Reply sceneList(Req r) {
        String words = r.first("search", "keyword", "input");
        List<JsonObject> found = filter(scenes, x -> attributesMatch(x, r)
                && Shop.contains(s(x, "name") + " " + s(x, "remark") + " " + s(x, "space") + " " + s(x, "style"), words));
        return Reply.raw(Req.arr(Shop.page(found, begin(r), size(r, 48))));
    }

    // ---------------------------------------------------------------- products for the canvas

    /** The design type names under the category node named (or typed) name; just name if none. */
    private List<String> typeNames(String name) {
        List<String> out = new ArrayList<>();
        collect(a(shop.seed, "designClassify"), name, false, out);
        if (out.isEmpty()) {
            out.add(name);
        }
        return out;
    }

    private static void collect(JsonArray level, String name, boolean inside, List<String> out) {
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            boolean in = inside || s(c, "name").equals(name) || s(c, "type").equals(name);
            if (a(c, "subset").size() == 0 && in) {
                out.add(s(c, "name"));
            }
            collect(a(c, "subset"), name, in, out);
        }
    }

    JsonObject beanV4(JsonObject p, Req r) {
        String id = s(p, "productId");
        JsonObject line = null;
        for (JsonObject c : mall.myCart(r)) {
            if (s(c, "productId").equals(id)) {
                line = c;
            }
        }
        JsonArray spec = new JsonArray();
        JsonArray skuJsons = new JsonArray();
        for (JsonObject sp : objs(p, "specs")) {
            JsonArray data = new JsonArray();
            data.add(obj("value", s(sp, "value"), "vid", s(sp, "vid"), "isChecked", true));
            spec.add(obj("name", s(sp, "name"), "proid", s(sp, "proid"), "data", data));
            skuJsons.add(obj("key", s(sp, "proid"), "name", s(sp, "name"), "value", s(sp, "value"), "status", 1));
        }
        JsonArray skus = new JsonArray();
        for (JsonObject x : filter(mall.products(), x -> s(x, "series").equals(s(p, "series")))) {
            JsonArray xs = new JsonArray();
            objs(x, "specs").forEach(sp -> xs.add(obj("name", s(sp, "name"), "proid", s(sp, "proid"), "value", s(sp, "value"), "vid", s(sp, "vid"))));
            skus.add(obj("goodsId", s(x, "productId"), "skuGoodsId", s(x, "productId"), "skuImagePath", Mall.pic(x),
                    "skuPrice", n(x, "price"), "skuShowName", Mall.fullName(x), "skuStock", i(x, "stock"),
                    "skuVisualStock", i(x, "stock"), "goodsStatus", 1, "icon", Mall.pic(x), "specJsonArray", xs));
        }
        JsonArray mimg = new JsonArray();
        int sort = 0;
        for (JsonElement e : a(p, "pics")) {
            sort++;
            mimg.add(obj("path", e.getAsString(), "sort", String.valueOf(sort), "isBaseImage", sort == 1 ? 1 : 0, "isShow", 1));
        }
        JsonArray dimg = new JsonArray();
        sort = 0;
        for (JsonElement e : a(p, "details")) {
            dimg.add(obj("path", e.getAsString(), "sort", ++sort));
        }
        return obj("goodsId", id, "skuGoodsId", id, "productName", Mall.fullName(p), "goodsName", s(p, "name"),
                "picUrl", Mall.pic(p), "skuImagePath", Mall.pic(p), "icon", Mall.pic(p), "brandImgPath", "",
                "productPrice", n(p, "price"), "skuCustPrice", n(p, "price"), "skuSupplyPrice", n(p, "price"),
                "brandId", s(p, "brandId"), "brandName", s(p, "brandName"), "goodsSeries", s(p, "series"),
                "goodsType", s(p, "designType"), "skuShowName", Mall.rule(p), "productSpec", Mall.rule(p),
                "selectedSpec", Mall.rule(p), "skuStock", i(p, "stock"), "skuMinOrder", 1, "skuDeliveryDate", s(p, "deliveryDate"),
                "skuStatus", 1, "goodsStatus", 1, "productStatus", 1, "brandStatus", 1, "skuType", i(p, "platform"),
                "existCart", line == null ? "0" : "1", "cartId", line == null ? null : s(line, "cartId"),
                "productQty", line == null ? 0 : i(line, "productQty"), "modify", true,
                "specJsonArray", spec, "skuJsons", skuJsons, "productSkuList", skus, "mimgPath", mimg, "dimagePaths", dimg,
                "goodsJsonObject", obj("properties", Mall.properties(p)), "sales", i(p, "sales"),
                "watermark", "", "actStatus", "0", "actIconImg", "", "switchType", 0, "issk", 0);
    }

    private List<JsonObject> sorted(List<JsonObject> found, Req r) {
        String sell = r.str("sell");
        String order = r.str("order");
        if (!order.isEmpty()) {
            found.sort(Comparator.comparingDouble(p -> order.equals("2") ? -n(p, "price") : n(p, "price")));
        } else if (!sell.isEmpty()) {
            found.sort(Comparator.comparingDouble(p -> sell.equals("2") ? -n(p, "sales") : n(p, "sales")));
        }
        return found;
    }

    private Reply productList(Req r) {
        String type = r.str("type");
        List<String> types = type.isEmpty() ? null : typeNames(type);
        String words = r.first("input", "search", "keyword");
        List<JsonObject> found = filter(mall.products(), p -> !s(p, "designType").isEmpty()
                && (types == null || types.contains(s(p, "designType")))
                && Shop.contains(Mall.fullName(p) + " " + s(p, "brandName"), words)
                && (r.str("brandId").isEmpty() || s(p, "brandId").equals(r.str("brandId"))) && sizeMatches(p, r));
        JsonArray out = new JsonArray();
        Shop.page(sizeSorted(sorted(found, r), r), begin(r), size(r, 20)).forEach(p -> out.add(beanV4(p, r)));
        return Reply.raw(out);
    }

    private static final String[] DIMENSIONS = {"Width", "Height", "Depth"};

    /** A product's size in mm (width, height, depth) from the seed's designSizes, or 0. */
    private double dimension(JsonObject p, int d) {
        JsonArray sizes = shop.seed.getAsJsonObject("designSizes").getAsJsonArray(s(p, "productId"));
        return sizes == null ? 0 : sizes.get(d).getAsDouble();
    }

    /** productWidthMin / productWidthMax and the same for Height and Depth bound the product's size. */
    private boolean sizeMatches(JsonObject p, Req r) {
        for (int d = 0; d < DIMENSIONS.length; d++) {
            String min = r.str("product" + DIMENSIONS[d] + "Min");
            String max = r.str("product" + DIMENSIONS[d] + "Max");
            if (!min.isEmpty() && dimension(p, d) < Double.parseDouble(min)
                    || !max.isEmpty() && dimension(p, d) > Double.parseDouble(max)) {
                return false;
            }
        }
        return true;
    }

    /** productWidthOrder (and Height, Depth) = ASC or DESC sorts by that size. */
    private List<JsonObject> sizeSorted(List<JsonObject> found, Req r) {
        for (int d = 0; d < DIMENSIONS.length; d++) {
            String order = r.str("product" + DIMENSIONS[d] + "Order");
            int dim = d;
            if (!order.isEmpty()) {
                found.sort(Comparator.comparingDouble(p -> order.equals("DESC") ? -dimension(p, dim) : dimension(p, dim)));
            }
        }
        return found;
    }

    /** Same series when productSeries is sent, else same brand, else same design type. */
    private Reply similarProducts(Req r) {
        JsonObject base = mall.product(r.str("productId"));
        String series = r.str("productSeries");
        String brand = r.str("brandId");
        List<JsonObject> found = filter(mall.products(), p -> p != base && !s(p, "designType").isEmpty()
                && (!series.isEmpty() ? s(p, "series").equals(series)
                : !brand.isEmpty() ? s(p, "brandId").equals(brand)
                : base != null && s(p, "designType").equals(s(base, "designType"))));
        JsonArray out = new JsonArray();
        Shop.page(sorted(found, r), begin(r), size(r, 20)).forEach(p -> out.add(beanV4(p, r)));
        return Reply.raw(out);
    }

    private Reply goodsById(Req r) {
        String id = java.net.URLDecoder.decode(r.path.substring("/api/v1/scheme/getGoodsByID/".length()), StandardCharsets.UTF_8);
        JsonObject p = mall.product(id);
        return p == null ? Reply.notFound("商品不存在: " + id) : Reply.raw(beanV4(p, r));
    }

    // ---------------------------------------------------------------- schemes

    private static JsonObject imageMessage(int status, String message, String imgPath, String savePath) {
        return obj("status", status, "code", status, "message", message, "msg", message, "imgPath", imgPath, "savePath", savePath);
    }

    private Reply upload(Req r) {
        Req.Part part = r.filePart();
        if (part == null || part.bytes.length == 0) {
            return Reply.raw(imageMessage(400, "没有收到图片", null, null));
        }
        String name = part.filename == null || part.filename.isEmpty() ? "picture.png" : part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/uploads/" + shop.nextId("F") + "-" + name;
        shop.uploads.put(path, part.bytes);
        return Reply.raw(imageMessage(200, "上传成功", path, path));
    }

    private JsonObject scheme(Req r, String id) {
        String sid = shop.storeId(r);
        for (JsonObject x : schemes) {
            if (s(x, "schemeId").equals(id) && s(x, "storeId").equals(sid)) {
                return x;
            }
        }
        return null;
    }

    private Reply save(Req r) {
        if (r.str("title").isEmpty()) {
            return Reply.raw(imageMessage(400, "请输入方案名称", null, null));
        }
        JsonObject x;
        if (r.has("schemeId")) {
            x = scheme(r, r.str("schemeId"));
            if (x == null) {
                return Reply.raw(imageMessage(400, "方案不存在", null, null));
            }
        } else {
            x = obj("schemeId", shop.nextId("SCH"), "storeId", shop.storeId(r), "userId", s(shop.user(r), "userId"),
                    "addDate", Shop.now());
            schemes.add(x);
        }
        for (String k : new String[] {"title", "remark", "imgPath", "style", "space", "settingId", "productId", "dataDetail"}) {
            if (r.raw(k) != null) {
                x.addProperty(k, r.str(k));
            }
        }
        return Reply.raw(imageMessage(200, "保存成功", s(x, "imgPath"), s(x, "schemeId")));
    }

    private JsonObject projectView(JsonObject x, Req r) {
        JsonArray products = new JsonArray();
        for (String id : StandInServer.split(s(x, "productId"))) {
            JsonObject p = mall.product(id);
            if (p != null) {
                products.add(beanV4(p, r));
            }
        }
        JsonObject scene = obj("sceneId", s(x, "settingId"), "name", "", "path", "", "imageUrl", "");
        for (JsonObject sc : scenes) {
            if (s(sc, "sceneId").equals(s(x, "settingId"))) {
                scene = sc;
            }
        }
        return obj("schemeId", s(x, "schemeId"), "title", s(x, "title"), "remark", s(x, "remark"), "imgPath", s(x, "imgPath"),
                "lookPath", s(x, "imgPath"), "style", s(x, "style"), "space", s(x, "space"), "settingId", s(x, "settingId"),
                "productId", s(x, "productId"), "dataDetail", s(x, "dataDetail").isEmpty() ? "[]" : s(x, "dataDetail"),
                "addDate", s(x, "addDate"), "machineCode", s(shop.user(r), "machineCode"), "status", 1, "userId", s(x, "userId"),
                "storeId", s(x, "storeId"), "productV3Details", products, "scene", scene, "author", s(shop.store(r), "storeName"),
                "company", "", "currentInvitationId", "", "dateRange", "", "egoubaoId", "", "headImage", "", "isAleadyLike", 0,
                "isShareToGround", 0, "lampDealers", "", "likeTimes", 0, "productDetails", "", "remarkTimes", 0,
                "shareTimes", 0, "sortFlag", 0, "topicList", "");
    }

    private Reply schemeList(Req r) {
        String sid = shop.storeId(r);
        int dateType = r.integer("dateType", 0);
        long day = 24L * 60 * 60 * 1000;
        long[] within = {0, 7 * day, 30 * day, 90 * day};
        long now = System.currentTimeMillis();
        List<JsonObject> found = filter(schemes, x -> {
            long age = now - Shop.time(s(x, "addDate"));
            boolean date = dateType <= 0 || dateType > 4 || (dateType == 4 ? age > 90 * day : age <= within[dateType]);
            return s(x, "storeId").equals(sid) && date && Shop.contains(s(x, "title"), r.str("schemeName"))
                    && (r.str("spaceName").isEmpty() || s(x, "space").equals(r.str("spaceName")))
                    && (r.str("styleName").isEmpty() || s(x, "style").equals(r.str("styleName")));
        });
        found.sort(Comparator.comparing(x -> s((JsonObject) x, "addDate")).reversed());
        JsonArray out = new JsonArray();
        Shop.page(found, begin(r), size(r, 10)).forEach(x -> out.add(projectView(x, r)));
        return Reply.raw(out);
    }

    private Reply delete(Req r) {
        JsonObject x = scheme(r, r.str("schemeId"));
        if (x == null) {
            return Reply.raw(obj("status", 400, "message", "方案不存在"));
        }
        schemes.remove(x);
        return Reply.raw(obj("status", 200, "message", "删除成功"));
    }

    /** The page behind the WeChat QR code: a picture posted here joins the WeChat scene list. */
    private Reply wxUpload(Req r) {
        String key = r.str("key");
        Req.Part part = r.filePart();
        String text;
        if (part != null && part.bytes.length > 0 && !key.isEmpty()) {
            String path = "/uploads/" + shop.nextId("F") + "-wx.png";
            shop.uploads.put(path, part.bytes);
            scenes.add(obj("sceneId", shop.nextId("SC"), "imageId", path, "name", "微信上传", "space", "", "style", "",
                    "imageUrl", path, "path", path, "remark", "微信上传", "openId", key, "addDate", Shop.now()));
            text = "已上传";
        } else {
            text = "请用表单 (multipart) 上传图片, key=" + key;
        }
        return Reply.bytes("text/html; charset=utf-8", ("<html><body>" + text + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
