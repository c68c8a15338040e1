package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The server stand-in's paths for coin withdrawal, coin sale, cash withdrawal and bank cards (issue 8).
 * Each request is kept as a record of the user (tables coin_withdrawals, onsales, turnovers, deposits,
 * bank_cards; see /work/brief/SERVER.md) and checked against the user's coin balance (users.btc), cash
 * balance (users.user_money) and the text-message codes of scene 3.
 */
public class WithdrawApi implements Area {
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.store().seed("withdraw.json");
        server.on("/api/user/btcTb", this::btcTb);
        server.on("/api/user/getTbList", exchange -> page(exchange, "coin_withdrawals"));
        server.on("/api/user/consignmentSale", this::consignmentSale);
        server.on("/api/user/myOnsale", exchange -> page(exchange, "onsales"));
        server.on("/api/user/myTurnover", exchange -> page(exchange, "turnovers"));
        server.on("/api/user/deposit", this::deposit);
        server.on("/api/user/myBank", this::myBank);
        server.on("/api/user/addBank", this::addBank);
        server.on("/api/user/delBank", this::delBank);
    }

    /** Coin withdrawal to an address: the amount leaves the coin balance at once and waits for review. */
    private Object btcTb(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        String address = exchange.param("address");
        BigDecimal num = amount(exchange.param("num"));
        BigDecimal btc = user.get("btc").getAsBigDecimal();
        if (address == null || address.trim().isEmpty()) return server.fail("提币地址不能为空");
        if (num == null || num.signum() <= 0) return server.fail("提币数量不正确");
        if (num.compareTo(btc) > 0) return server.fail("币数量不足");
        if (!AccountApi.useCode(server.store(), user.get("mobile").getAsString(), "3", exchange.param("code"))) {
            return server.fail("验证码错误");
        }
        user.addProperty("btc", coins(btc.subtract(num)));
        JsonObject record = new JsonObject();
        record.addProperty("user_id", user.get("user_id").getAsInt());
        record.addProperty("address", address.trim());
        record.addProperty("num", coins(num));
        // The fee (issue 6's settings) is taken out of the amount sent.
        record.addProperty("tbsfx", coins(server.store().table("settings").get(0).get("btc_pay_point").getAsBigDecimal()));
        record.addProperty("addtime", now());
        record.addProperty("status", 0);
        record.addProperty("desc", "");
        server.store().insert("coin_withdrawals", "id", record);
        return server.ok("提交成功，等待审核", null);
    }

    /** An offer of coins at a price; the coins on offer are held out of the coin balance. */
    private Object consignmentSale(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        BigDecimal count = amount(exchange.param("onsale_count"));
        BigDecimal price = amount(exchange.param("onsale_price"));
        BigDecimal btc = user.get("btc").getAsBigDecimal();
        if (count == null || count.signum() <= 0) return server.fail("代售数量不正确");
        if (price == null || price.signum() <= 0) return server.fail("代售价格不正确");
        if (count.compareTo(btc) > 0) return server.fail("币数量不足");
        user.addProperty("btc", coins(btc.subtract(count)));
        JsonObject record = new JsonObject();
        record.addProperty("user_id", user.get("user_id").getAsInt());
        record.addProperty("product_name", exchange.param("product_name") == null ? "BTC" : exchange.param("product_name"));
        record.addProperty("onsale_count", coins(count));
        record.addProperty("onsale_price", money(price));
        record.addProperty("create_time", now());
        record.addProperty("check_time", "");
        record.addProperty("status", 0);
        record.addProperty("shou_count", coins(BigDecimal.ZERO));
        record.addProperty("admin_desc", "");
        server.store().insert("onsales", "id", record);
        return server.ok("委托成功", null);
    }

    /** Cash withdrawal to one of the user's cards: the amount leaves the balance at once and waits. */
    private Object deposit(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        JsonObject card = ownCard(user, exchange.param("bank_id"));
        BigDecimal money = amount(exchange.param("money"));
        BigDecimal balance = user.get("user_money").getAsBigDecimal();
        if (card == null) return withMsg(server.fail("请选择银行卡"));
        if (money == null || money.signum() <= 0) return withMsg(server.fail("提现金额不正确"));
        if (money.compareTo(balance) > 0) return withMsg(server.fail("余额不足"));
        user.addProperty("user_money", money(balance.subtract(money)));
        JsonObject record = new JsonObject();
        record.addProperty("user_id", user.get("user_id").getAsInt());
        record.addProperty("bank_id", card.get("id").getAsInt());
        record.addProperty("bank_name", card.get("bank_name").getAsString());
        record.addProperty("bank_card", card.get("bank_card").getAsString());
        record.addProperty("money", money(money));
        record.addProperty("create_time", now());
        record.addProperty("status", 0);
        record.addProperty("desc", "");
        server.store().insert("deposits", "id", record);
        return withMsg(server.ok("提现申请已提交", null));
    }

    private Object myBank(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        JsonObject data = new JsonObject();
        data.add("list", array(server.store().findAll("bank_cards", "user_id", user.get("user_id").getAsInt())));
        return server.ok(data);
    }

    /** Adds a card of the user's, with a code of scene 3 sent to the user's mobile. */
    private Object addBank(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        String name = trimmed(exchange.param("bank_username"));
        String number = trimmed(exchange.param("bank_card")).replace(" ", "");
        String bank = trimmed(exchange.param("kai_hu_hang"));
        if (name.isEmpty()) return server.fail("持卡人不能为空");
        if (!number.matches("\\d{12,19}")) return server.fail("银行卡号不正确");
        if (bank.isEmpty()) return server.fail("开户行不能为空");
        int userId = user.get("user_id").getAsInt();
        for (JsonObject card : server.store().findAll("bank_cards", "user_id", userId)) {
            if (card.get("bank_card").getAsString().equals(number)) return server.fail("该银行卡已添加");
        }
        if (!AccountApi.useCode(server.store(), user.get("mobile").getAsString(), "3", exchange.param("code"))) {
            return server.fail("验证码错误");
        }
        JsonObject card = new JsonObject();
        card.addProperty("user_id", userId);
        card.addProperty("bank_username", name);
        card.addProperty("bank_card", number);
        card.addProperty("bank_name", bank);
        card.addProperty("brand", "储蓄卡");
        card.addProperty("mobile", exchange.param("mobile") == null ? user.get("mobile").getAsString() : exchange.param("mobile"));
        card.addProperty("icon", "");
        server.store().insert("bank_cards", "id", card);
        return server.ok("添加成功", null);
    }

    /** Removes one of the user's own cards; another user's card is not found. */
    private Object delBank(Exchange exchange) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        JsonObject card = ownCard(user, exchange.param("bank_id"));
        if (card == null) return server.fail("银行卡不存在");
        server.store().table("bank_cards").remove(card);
        return server.ok("解绑成功", null);
    }

    /** One page of the user's records of the table, newest first: {list, page}. */
    private Object page(Exchange exchange, String table) {
        JsonObject user = server.user(exchange);
        if (user == null) return server.loginAgain();
        List<JsonObject> records = new ArrayList<>(server.store().findAll(table, "user_id", user.get("user_id").getAsInt()));
        Collections.reverse(records);
        return server.ok(Store.page(records, exchange.intParam("page", 1), exchange.intParam("limit", 10)));
    }

    private JsonObject ownCard(JsonObject user, String bankId) {
        JsonObject card = server.store().find("bank_cards", "id", trimmed(bankId));
        if (card == null || card.get("user_id").getAsInt() != user.get("user_id").getAsInt()) return null;
        return card;
    }

    /** The cash-withdrawal answer carries its text as msg too. */
    private static JsonObject withMsg(JsonObject answer) {
        answer.addProperty("msg", answer.get("message").getAsString());
        return answer;
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records) array.add(record);
        return array;
    }

    /** The number the text holds, or null. */
    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (Exception e) {
            return null;
        }
    }

    private static String trimmed(String text) {
        return text == null ? "" : text.trim();
    }

    private static String coins(BigDecimal value) {
        return value.setScale(8, RoundingMode.DOWN).toPlainString();
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    private static String now() {
        return Store.time(System.currentTimeMillis() / 1000);
    }
}
