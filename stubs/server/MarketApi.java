package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The server stand-in's paths for market list and quotes (issue 9). Seeded from
 * data/symbols.json: table symbols (id, symbol, fullname, logo_png, close, close_cny, amount (24h
 * volume), zfcate (today's change, %), high, low, vol) and table klines (symbol in lower case,
 * period, end (the time of the last point), points: the volume of each period, oldest first).
 */
public class MarketApi implements Area {
    private static final String[] LIST_FIELDS = {"id", "symbol", "fullname", "logo_png", "close", "close_cny", "amount", "zfcate"};
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.store().seed("symbols.json");
        server.on("/api/symbol/index", this::index);
        server.on("/api/quotation/index", this::quotations);
        server.on("/api/symbol/getKline", this::kline);
        server.on("/api/symbol/detail", this::detail);
    }

    private static BigDecimal number(JsonObject record, String field) {
        return new BigDecimal(record.get(field).getAsString());
    }

    /** Rising (1) or falling (2) by the field; 0 or anything else leaves the order alone. */
    private static Comparator<JsonObject> order(String field, int direction) {
        Comparator<JsonObject> rising = Comparator.comparing((JsonObject symbol) -> number(symbol, field));
        if (direction == 1) return rising;
        if (direction == 2) return rising.reversed();
        return (a, b) -> 0;
    }

    private Object listAnswer(List<JsonObject> all, int page, int limit) {
        int from = Math.max(page - 1, 0) * limit;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + limit, all.size()); i++) {
            JsonObject row = new JsonObject();
            for (String field : LIST_FIELDS) row.add(field, all.get(i).get(field));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        if (list.size() == 0 && page > 1) {
            // Past the end: a refusal that still carries the empty list, read as "no more data".
            JsonObject refusal = server.fail("没有更多数据了");
            refusal.add("data", data);
            return refusal;
        }
        return server.ok("获取成功", data);
    }

    /**
     * The symbols whose symbol or full name holds the keyword, sorted by high (the 24h high) and
     * then by amount (the 24h volume), each 1 rising, 2 falling, 0 not at all; limit to a page.
     */
    private Object index(Exchange exchange) {
        String keyword = exchange.param("keyword") == null ? "" : exchange.param("keyword").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject symbol : server.store().table("symbols")) {
            if (symbol.get("symbol").getAsString().toLowerCase(Locale.ROOT).contains(keyword)
                    || symbol.get("fullname").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                all.add(symbol);
            }
        }
        all.sort(order("high", exchange.intParam("high", 0)).thenComparing(order("amount", exchange.intParam("amount", 0))));
        return listAnswer(all, exchange.intParam("page", 1), exchange.intParam("limit", 10));
    }

    /** Every symbol's quote in the seeded order, limit to a page. */
    private Object quotations(Exchange exchange) {
        return listAnswer(server.store().table("symbols"), exchange.intParam("page", 1), exchange.intParam("limit", 10));
    }

    /**
     * The K-line of a symbol for a period: the last size points (all when size is not asked), each
     * with the date of its period.
     */
    private Object kline(Exchange exchange) {
        String symbol = exchange.param("symbol") == null ? "" : exchange.param("symbol").toLowerCase(Locale.ROOT);
        String period = exchange.param("period");
        JsonObject series = null;
        for (JsonObject candidate : server.store().findAll("klines", "symbol", symbol)) {
            if (candidate.get("period").getAsString().equals(period)) series = candidate;
        }
        if (series == null) return server.fail("没有该币种的K线数据");
        JsonArray points = series.getAsJsonArray("points");
        int size = Math.min(exchange.intParam("size", points.size()), points.size());
        Calendar time = Calendar.getInstance();
        try {
            time.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(series.get("end").getAsString()));
        } catch (Exception e) {
            return server.fail("K线数据有误");
        }
        SimpleDateFormat label = new SimpleDateFormat(labelPattern(period));
        List<JsonObject> data = new ArrayList<>();
        // From the last point backwards, one period at a time; sent oldest first.
        for (int i = points.size() - 1; i >= points.size() - size; i--) {
            JsonObject point = new JsonObject();
            point.addProperty("date", label.format(time.getTime()));
            point.add("amount", points.get(i));
            data.add(0, point);
            step(time, period);
        }
        return server.ok("获取成功", data);
    }

    private static String labelPattern(String period) {
        if (period.endsWith("min")) return "MM-dd HH:mm";
        if (period.equals("1mon")) return "yyyy-MM";
        if (period.equals("1year")) return "yyyy";
        return "yyyy-MM-dd";
    }

    /** Moves the time back one period. */
    private static void step(Calendar time, String period) {
        switch (period) {
            case "1week":
                time.add(Calendar.DAY_OF_MONTH, -7);
                break;
            case "1day":
                time.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case "1mon":
                time.add(Calendar.MONTH, -1);
                break;
            case "1year":
                time.add(Calendar.YEAR, -1);
                break;
            default:
                time.add(Calendar.MINUTE, -Integer.parseInt(period.replace("min", "")));
        }
    }

    /** The 24h figures of the symbol with the id. */
    private Object detail(Exchange exchange) {
        JsonObject symbol = server.store().find("symbols", "id", exchange.intParam("id", 0));
        if (symbol == null) return server.fail("币种不存在");
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "symbol", "high", "low", "amount", "vol"}) {
            JsonElement value = symbol.get(field);
            data.add(field, value);
        }
        return server.ok("获取成功", data);
    }
}
