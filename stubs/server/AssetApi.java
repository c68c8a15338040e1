package server;

import static server.Store.amount;
import static server.Store.page;
import static server.Store.text;
import static server.Store.time;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's paths for assets, earnings, bills and contracts (issue 7).
 * A contract is a paid product order (orders of type 1 with status 1): it runs from the day it was
 * paid for the product's zu_value zu_dan, and earns the product's daily output (goods.day, BTC per
 * share) times the shares bought for each day from that day through today. Those earnings are
 * written to table "earnings" (one row per contract and day, see SERVER.md) the first time any of
 * these paths, or a caller of {@link #accrue}, looks after the day began, and each row is paid into
 * the user's coin balance. Recharges are orders of type 2; cash withdrawals are the records of
 * table "deposits" that the withdrawal area writes.
 */
public class AssetApi implements Area {
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.on("/api/user/myProperty", this::myProperty);
        server.on("/api/user/getEarnings", this::getEarnings);
        server.on("/api/user/getEarningsList", this::getEarningsList);
        server.on("/api/user/getContract", this::getContract);
        server.on("/api/user/getRechargeList", this::getRechargeList);
        server.on("/api/user/getDepositList", this::getDepositList);
    }

    /**
     * Writes the user's earnings rows still missing, up to today, and pays them into users.btc.
     */
    public static void accrue(StubServer server, int userId) {
        Store store = server.store();
        JsonObject user = store.find("users", "user_id", userId);
        BigDecimal price = btcPrice(server);
        LocalDate today = LocalDate.now();
        for (JsonObject order : contracts(store, userId)) {
            JsonObject goods = store.find("goods", "goods_id", order.get("goods_id").getAsInt());
            if (goods == null) continue;
            BigDecimal daily = dailyOutput(goods, order);
            LocalDate last = endDay(order, goods).minusDays(1);
            if (last.isAfter(today)) last = today;
            for (LocalDate day = payDay(order); !day.isAfter(last); day = day.plusDays(1)) {
                String key = order.get("order_id").getAsInt() + "/" + day;
                if (store.find("earnings", "key", key) != null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("key", key);
                row.addProperty("user_id", userId);
                row.addProperty("order_id", order.get("order_id").getAsInt());
                row.addProperty("polog_id", order.get("order_id").getAsInt());
                row.addProperty("tblog_id", 0);
                row.addProperty("goods_name", order.get("goods_name").getAsString());
                row.addProperty("num", coins(daily));
                row.addProperty("cny", money(daily.multiply(price)));
                row.addProperty("day", day.toString());
                row.addProperty("addtime", day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
                row.addProperty("desc", "挖矿收益");
                row.addProperty("type", 1);
                store.insert("earnings", "log_id", row);
                if (user != null) user.addProperty("btc", coins(amount(user, "btc").add(daily)));
            }
        }
    }

    /** The balance, the deposits held by running contracts and the coins' value, in yuan. */
    private Object myProperty(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        int userId = user.get("user_id").getAsInt();
        accrue(server, userId);
        BigDecimal deposit = BigDecimal.ZERO;
        for (JsonObject order : contracts(server.store(), userId)) {
            JsonObject goods = server.store().find("goods", "goods_id", order.get("goods_id").getAsInt());
            if (goods != null && LocalDate.now().isBefore(endDay(order, goods))) {
                deposit = deposit.add(amount(order, "goods_money"));
            }
        }
        BigDecimal balance = amount(user, "user_money").setScale(2, RoundingMode.HALF_UP);
        BigDecimal btcMoney = amount(user, "btc").multiply(btcPrice(server)).setScale(2, RoundingMode.HALF_UP);
        deposit = deposit.setScale(2, RoundingMode.HALF_UP);
        JsonObject data = new JsonObject();
        data.addProperty("user_money", balance);
        data.addProperty("deposit", deposit);
        data.addProperty("btc_money", btcMoney);
        data.addProperty("total_amount", balance.add(deposit).add(btcMoney));
        return server.ok(data);
    }

    /** All the user's earnings so far, and today's and yesterday's in coins and yuan. */
    private Object getEarnings(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        int userId = user.get("user_id").getAsInt();
        accrue(server, userId);
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal todays = BigDecimal.ZERO;
        BigDecimal yesterdays = BigDecimal.ZERO;
        for (JsonObject row : server.store().findAll("earnings", "user_id", userId)) {
            BigDecimal num = amount(row, "num");
            total = total.add(num);
            if (today.equals(row.get("day").getAsString())) todays = todays.add(num);
            if (yesterday.equals(row.get("day").getAsString())) yesterdays = yesterdays.add(num);
        }
        BigDecimal price = btcPrice(server);
        JsonObject data = new JsonObject();
        data.addProperty("btc_count", coins(total));
        data.addProperty("today_earnings", todays);
        data.addProperty("today_earnings_rmb", todays.multiply(price).setScale(2, RoundingMode.HALF_UP));
        data.addProperty("yesterday_earnings", yesterdays);
        data.addProperty("yesterday_earnings_rmb", yesterdays.multiply(price).setScale(2, RoundingMode.HALF_UP));
        return server.ok(data);
    }

    /**
     * The user's earnings grouped by day, newest day first: either the days from start_time through
     * end_time ("yyyy-MM-dd", both included; none when the end comes before the start), or one page
     * of days (page, limit).
     */
    private Object getEarningsList(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        int userId = user.get("user_id").getAsInt();
        accrue(server, userId);
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        List<JsonObject> rows = new ArrayList<>(server.store().findAll("earnings", "user_id", userId));
        rows.sort((a, b) -> b.get("day").getAsString().compareTo(a.get("day").getAsString()));
        String start = exchange.param("start_time");
        String end = exchange.param("end_time");
        boolean range = start != null && end != null;
        for (JsonObject row : rows) {
            String day = row.get("day").getAsString();
            if (range && (day.compareTo(start.trim()) < 0 || day.compareTo(end.trim()) > 0)) continue;
            days.computeIfAbsent(day, key -> new ArrayList<>()).add(row);
        }
        List<String> keys = new ArrayList<>(days.keySet());
        if (!range) {
            int page = Math.max(1, exchange.intParam("page", 1));
            int limit = Math.max(1, exchange.intParam("limit", 10));
            int from = Math.min(keys.size(), (page - 1) * limit);
            keys = keys.subList(from, Math.min(keys.size(), from + limit));
        }
        String price = money(btcPrice(server));
        JsonArray data = new JsonArray();
        for (String day : keys) {
            BigDecimal value = BigDecimal.ZERO;
            JsonArray list = new JsonArray();
            for (JsonObject row : days.get(day)) {
                value = value.add(amount(row, "cny"));
                list.add(row);
            }
            JsonObject item = new JsonObject();
            item.addProperty("date", day);
            item.addProperty("btb_price", price);
            item.addProperty("total_money", money(value));
            item.add("earnings_list", list);
            data.add(item);
        }
        return server.ok(data);
    }

    /** All the user's contracts, newest first, with what each has earned and will earn. */
    private Object getContract(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        int userId = user.get("user_id").getAsInt();
        accrue(server, userId);
        BigDecimal price = btcPrice(server);
        LocalDate today = LocalDate.now();
        String yesterday = today.minusDays(1).toString();
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject order : contracts(server.store(), userId)) {
            JsonObject goods = server.store().find("goods", "goods_id", order.get("goods_id").getAsInt());
            if (goods == null) continue;
            LocalDate start = payDay(order);
            LocalDate end = endDay(order, goods);
            int duration = (int) (end.toEpochDay() - start.toEpochDay());
            BigDecimal daily = dailyOutput(goods, order);
            BigDecimal earned = BigDecimal.ZERO;
            BigDecimal yesterdays = BigDecimal.ZERO;
            for (JsonObject row : server.store().findAll("earnings", "order_id", order.get("order_id").getAsInt())) {
                earned = earned.add(amount(row, "num"));
                if (yesterday.equals(row.get("day").getAsString())) yesterdays = yesterdays.add(amount(row, "num"));
            }
            BigDecimal forecast = daily.multiply(new BigDecimal(duration));
            BigDecimal shares = new BigDecimal(order.get("num").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("id", order.get("order_id").getAsInt());
            row.addProperty("user_id", userId);
            row.addProperty("mobile", text(user, "mobile"));
            row.addProperty("nickname", text(user, "nickname"));
            row.addProperty("product_id", goods.get("goods_id").getAsInt());
            row.addProperty("order_sn", text(order, "order_sn"));
            row.addProperty("goods_name", text(order, "goods_name"));
            row.addProperty("product_name", text(order, "goods_name"));
            row.addProperty("goods_num", order.get("num").getAsInt());
            row.addProperty("unit_price", text(order, "price"));
            row.addProperty("goods_money", text(order, "goods_money"));
            row.addProperty("coupon", order.has("coupon") ? order.get("coupon").getAsInt() : 0);
            row.addProperty("coupon_money", text(order, "coupon_money"));
            row.addProperty("pay_type", text(order, "pay_type"));
            row.addProperty("pay_status", 1);
            row.addProperty("paytime", order.get("pay_time").getAsLong());
            row.addProperty("create_time", order.get("add_time").getAsLong());
            row.addProperty("start_time", seconds(start));
            row.addProperty("expiration_time", seconds(end));
            row.addProperty("wa_start_time", start.toString());
            row.addProperty("wa_end_time", end.toString());
            row.addProperty("duration", duration);
            row.addProperty("durations", duration + "天");
            row.addProperty("surplusday", Math.max(0, end.toEpochDay() - today.toEpochDay()));
            row.addProperty("status", today.isBefore(end) ? 1 : 2);
            row.addProperty("zu_value", goods.get("zu_value").getAsInt());
            row.addProperty("zu_dan", text(goods, "zu_dan"));
            row.addProperty("is_hot", goods.get("is_hot").getAsInt());
            row.addProperty("is_xian", goods.get("is_xian").getAsInt());
            row.addProperty("is_new", goods.get("is_new").getAsInt());
            row.addProperty("yearearnings", text(goods, "rate_return"));
            row.addProperty("calculatorCoinType", text(goods, "calculatorCoinType"));
            row.addProperty("jiang_suan", text(goods, "jiang_suan"));
            BigDecimal power = amount(goods, "jc_suan").add(amount(goods, "jiang_suan")).multiply(shares);
            row.addProperty("t_num", power.setScale(2, RoundingMode.HALF_UP).toPlainString());
            row.addProperty("t_count_num", power.setScale(2, RoundingMode.HALF_UP).toPlainString());
            row.addProperty("ss_currenc", earned);
            row.addProperty("ss_currenc_cny", money(earned.multiply(price)));
            row.addProperty("earningsyg", forecast);
            row.addProperty("earningsyg_cny", money(forecast.multiply(price)));
            row.addProperty("yestedayearnings", yesterdays);
            row.addProperty("yestedayearnings_cny", money(yesterdays.multiply(price)));
            records.add(row);
        }
        Collections.reverse(records);
        return server.ok(page(records, 1, Math.max(1, records.size())));
    }

    /**
     * One page of the user's recharges (orders of type 2), newest first. pay_status reads 1 for a
     * paid one, 3 for one waiting for its transfer to be checked, 0 for one never paid.
     */
    private Object getRechargeList(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject order : server.store().findAll("orders", "user_id", user.get("user_id").getAsInt())) {
            if (order.get("type").getAsInt() != 2) continue;
            int status = order.get("status").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("id", order.get("order_id").getAsInt());
            row.addProperty("order_sn", text(order, "order_sn"));
            row.addProperty("pay_code", text(order, "pay_type"));
            row.addProperty("pay_name", payName(text(order, "pay_type")));
            row.addProperty("desc", text(order, "goods_name") + " " + text(order, "order_sn"));
            row.addProperty("account", text(order, "goods_money"));
            row.addProperty("pay_status", status == 1 ? 1 : status == 2 ? 3 : 0);
            row.addProperty("admin_desc", "");
            row.addProperty("ctime", time(order.get("add_time").getAsLong()));
            records.add(row);
        }
        Collections.reverse(records);
        return server.ok(page(records, exchange.intParam("page", 1), exchange.intParam("limit", 10)));
    }

    /** One page of the user's cash withdrawals (table deposits), newest first; the text comes as msg too. */
    private Object getDepositList(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) {
            JsonObject answer = server.loginAgain();
            answer.addProperty("msg", answer.get("message").getAsString());
            return answer;
        }
        List<JsonObject> records = new ArrayList<>(server.store().findAll("deposits", "user_id", user.get("user_id").getAsInt()));
        Collections.reverse(records);
        JsonObject answer = server.ok(page(records, exchange.intParam("page", 1), exchange.intParam("limit", 10)));
        answer.addProperty("msg", answer.get("message").getAsString());
        return answer;
    }

    /** The user's paid product orders, in the order they were made. */
    private static List<JsonObject> contracts(Store store, int userId) {
        List<JsonObject> contracts = new ArrayList<>();
        for (JsonObject order : store.findAll("orders", "user_id", userId)) {
            if (order.get("type").getAsInt() == 1 && order.get("status").getAsInt() == 1) contracts.add(order);
        }
        return contracts;
    }

    private static LocalDate payDay(JsonObject order) {
        return Instant.ofEpochSecond(order.get("pay_time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The first day the contract no longer runs: the pay day plus the product's term. */
    private static LocalDate endDay(JsonObject order, JsonObject goods) {
        int value = goods.get("zu_value").getAsInt();
        String unit = text(goods, "zu_dan");
        LocalDate start = payDay(order);
        if (unit.contains("年")) return start.plusYears(value);
        if (unit.contains("天") || unit.contains("日")) return start.plusDays(value);
        return start.plusMonths(value);
    }

    private static BigDecimal dailyOutput(JsonObject goods, JsonObject order) {
        return amount(goods, "day").multiply(new BigDecimal(order.get("num").getAsInt())).setScale(8, RoundingMode.DOWN);
    }

    private static BigDecimal btcPrice(StubServer server) {
        List<JsonObject> settings = server.store().table("settings");
        return settings.isEmpty() ? BigDecimal.ZERO : amount(settings.get(0), "btc_price");
    }

    private static String payName(String payType) {
        switch (payType) {
            case "alipay":
                return "支付宝";
            case "weixin":
                return "微信";
            case "offlinepay":
                return "线下转账";
            case "balancepay":
                return "余额";
            default:
                return payType;
        }
    }

    private static long seconds(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static String coins(BigDecimal value) {
        return value.setScale(8, RoundingMode.HALF_UP).toPlainString();
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
