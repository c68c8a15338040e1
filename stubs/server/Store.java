package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's state: named tables of JSON records, seeded from the data files under
 * stubs/server/data. Tables shared between areas, and the fields each area relies on:
 * <ul>
 * <li>users: user_id, mobile, password, token, nickname, head_pic, user_money (cash balance),
 * frozen_money, btc (coin balance), paypwd (pay password, "" when unset), real_name, idcard.</li>
 * <li>codes: mobile, scene, code (text-message codes; getSms makes them).</li>
 * <li>devices: user_id, device, uuid, time (one per login).</li>
 * <li>goods: the products (goods_id, goods_name, price, and the product fields the app shows).</li>
 * <li>orders: order_id, order_sn, user_id, type (1 a product order, 2 a recharge), goods_id,
 * goods_name, num, price, order_money, coupon_money, goods_money, pay_type, status (0 unpaid,
 * 1 paid, 2 waiting for a transfer), add_time, pay_time (seconds).</li>
 * </ul>
 * Other areas add tables of their own.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new LinkedHashMap<>();

    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> table = tables.get(name);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(name, table);
        }
        return table;
    }

    /** The first record of the table whose field has the given value, or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject record : table(table)) {
            if (record.has(field) && !record.get(field).isJsonNull()
                    && record.get(field).getAsString().equals(String.valueOf(value))) {
                return record;
            }
        }
        return null;
    }

    /** Every record of the table whose field has the given value. */
    public synchronized List<JsonObject> findAll(String table, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : table(table)) {
            if (record.has(field) && !record.get(field).isJsonNull()
                    && record.get(field).getAsString().equals(String.valueOf(value))) {
                found.add(record);
            }
        }
        return found;
    }

    /** A new id for the table, above every id given or seeded so far. */
    public synchronized int nextId(String table) {
        int id = (lastIds.containsKey(table) ? lastIds.get(table) : 0) + 1;
        lastIds.put(table, id);
        return id;
    }

    /** Adds the record and keeps its id (the named field) in mind for nextId. */
    public synchronized JsonObject insert(String table, String idField, JsonObject record) {
        if (!record.has(idField)) {
            record.addProperty(idField, nextId(table));
        } else {
            int id = record.get(idField).getAsInt();
            if (!lastIds.containsKey(table) || lastIds.get(table) < id) lastIds.put(table, id);
        }
        table(table).add(record);
        return record;
    }

    /**
     * Loads a data file (a resource under server/data): each top-level array becomes a table;
     * records that carry "id_field" in the file's "ids" object keep their ids for nextId.
     */
    public synchronized void seed(String file) {
        String path = "server/data/" + file;
        InputStream in = Store.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("missing seed file " + path);
        JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject ids = root.has("ids") ? root.getAsJsonObject("ids") : new JsonObject();
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            if (!entry.getValue().isJsonArray()) continue;
            JsonArray records = entry.getValue().getAsJsonArray();
            for (JsonElement record : records) {
                if (ids.has(entry.getKey())) {
                    insert(entry.getKey(), ids.get(entry.getKey()).getAsString(), record.getAsJsonObject());
                } else {
                    table(entry.getKey()).add(record.getAsJsonObject());
                }
            }
        }
    }

    /** The field as text, "" when it is missing or null. */
    public static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The field as a number, 0 when it is missing or empty. */
    public static BigDecimal amount(JsonObject record, String field) {
        String value = text(record, field).trim();
        return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    /** The time (in seconds) as "yyyy-MM-dd HH:mm:ss". */
    public static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    /** {list, page: {total, listRows, currentPage, lastPage, hasPages}} for one page (from 1) of the records; lastPage is at least 1. */
    public static JsonObject page(List<JsonObject> records, int page, int limit) {
        page = Math.max(1, page);
        limit = Math.max(1, limit);
        int lastPage = Math.max(1, (records.size() + limit - 1) / limit);
        int from = Math.min(records.size(), (page - 1) * limit);
        JsonObject paging = new JsonObject();
        paging.addProperty("total", records.size());
        paging.addProperty("listRows", limit);
        paging.addProperty("currentPage", page);
        paging.addProperty("lastPage", lastPage);
        paging.addProperty("hasPages", lastPage > 1);
        JsonArray list = new JsonArray();
        for (JsonObject record : records.subList(from, Math.min(records.size(), from + limit))) list.add(record);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("page", paging);
        return data;
    }
}
