package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * The server stand-in's paths for the Recommend and Mining tabs and the product page (issue 4):
 * slides, the product lists (by flag, or all of them, a page at a time), a product's details, the
 * newest app version, and the slides' pictures. All of it comes from data/products.json.
 */
public class ProductApi implements Area {
    /** The flags getKuangType lists products by. */
    private static final List<String> KUANG_TYPES = Arrays.asList("is_new", "is_hot", "is_xian", "is_tui");
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.store().seed("products.json");
        server.on("/api/banner/getSlide", this::slides);
        server.on("/api/goods/getKuangType", this::kuangType);
        server.on("/api/goods/index", this::miningList);
        server.on("/api/goods/detail", this::detail);
        server.on("/api/user/getAppVersion", this::appVersion);
        for (JsonObject image : server.store().table("images")) {
            final byte[] png = Base64.getDecoder().decode(image.get("png").getAsString());
            server.on(image.get("path").getAsString(), exchange -> png);
        }
    }

    /** The slides of one place in the app (type), in their order, with full picture addresses. */
    private Object slides(Exchange exchange) {
        List<JsonObject> slides = new ArrayList<>(server.store().findAll("slides", "type", exchange.param("type")));
        slides.sort(Comparator.comparingInt(slide -> slide.get("sort").getAsInt()));
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject slide : slides) {
            JsonObject copy = slide.deepCopy();
            copy.addProperty("img", server.baseUrl() + slide.get("img").getAsString());
            answer.add(copy);
        }
        return server.ok(answer);
    }

    /** The products whose flag (type, e.g. is_hot) is 1, a page at a time (10 a page unless asked). */
    private Object kuangType(Exchange exchange) {
        String type = exchange.param("type");
        if (!KUANG_TYPES.contains(type)) return server.fail("参数错误");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject record : sorted()) {
            if (record.get(type).getAsInt() == 1) goods.add(record);
        }
        return server.ok(page(goods, exchange.intParam("page", 1), exchange.intParam("limit", 10)));
    }

    /** Every product, a page at a time. */
    private Object miningList(Exchange exchange) {
        return server.ok(page(sorted(), exchange.intParam("page", 1), exchange.intParam("limit", 10)));
    }

    private Object detail(Exchange exchange) {
        JsonObject goods = server.store().find("goods", "goods_id", exchange.intParam("goods_id", 0));
        if (goods == null) return server.fail("商品不存在");
        return server.ok(product(goods));
    }

    private Object appVersion(Exchange exchange) {
        JsonObject version = server.store().find("app_versions", "type", exchange.param("type"));
        if (version == null) return server.fail("暂无版本信息");
        return server.ok(version);
    }

    private List<JsonObject> sorted() {
        List<JsonObject> goods = new ArrayList<>(server.store().table("goods"));
        goods.sort(Comparator.comparingInt((JsonObject record) -> record.get("sort").getAsInt())
                .thenComparingInt(record -> record.get("goods_id").getAsInt()));
        return goods;
    }

    /**
     * One page of the records with the paging counters the app reads: lastPage is total / limit
     * rounded up (at least 1), and a page past the last has an empty list.
     */
    private JsonObject page(List<JsonObject> records, int page, int limit) {
        page = Math.max(page, 1);
        limit = Math.max(limit, 1);
        int total = records.size();
        int lastPage = Math.max(1, (total + limit - 1) / limit);
        JsonObject counters = new JsonObject();
        counters.addProperty("total", total);
        counters.addProperty("listRows", limit);
        counters.addProperty("currentPage", page);
        counters.addProperty("lastPage", lastPage);
        counters.addProperty("hasPages", lastPage > 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(total, page * limit); i++) {
            list.add(product(records.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("page", counters);
        data.add("list", list);
        return data;
    }

    /**
     * A goods record as the app reads a product: id, product_name and zu_amount (the price of one
     * share) name goods_id, goods_name and price; t_num_count is the hashrate of one share
     * (jc_suan + jiang_suan) and gu_return_rmb the estimated return in yuan (gu_return at the BTC
     * price of table settings).
     */
    private JsonObject product(JsonObject goods) {
        JsonObject product = goods.deepCopy();
        product.addProperty("id", goods.get("goods_id").getAsInt());
        product.addProperty("product_name", goods.get("goods_name").getAsString());
        product.addProperty("zu_amount", goods.get("price").getAsString());
        product.addProperty("t_num_count", new BigDecimal(goods.get("jc_suan").getAsString())
                .add(new BigDecimal(goods.get("jiang_suan").getAsString())).setScale(2).toPlainString());
        BigDecimal btcPrice = new BigDecimal(server.store().table("settings").get(0).get("btc_price").getAsString());
        product.addProperty("gu_return_rmb", new BigDecimal(goods.get("gu_return").getAsString())
                .multiply(btcPrice).setScale(2, RoundingMode.HALF_UP));
        return product;
    }
}
