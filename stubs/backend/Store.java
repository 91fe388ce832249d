/*
 * Stand-in for the app's backend server (state part): the in-memory tables of the backend
 * replacement, loaded from seed.json beside it, with the lookups and the computed JSON views
 * (caches, positions, embedded objects) that the app's models read. Written from the app's calls.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tables are JSON arrays of objects in the app's JSON form, keyed by table name as in seed.json.
 * Keys starting with "_" are the server's own (a password, a hidden flag) and never leave it. Times
 * are UTC; seed values "day+N@HH:mm" and "date+N" stand for times and days counted from today.
 */
class Store {

    static final int PER_PAGE = 10;
    private static final Pattern RELATIVE = Pattern.compile("^(day|date)([+-]\\d+)(@(\\d\\d:\\d\\d))?$");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    final String base;
    final JsonObject data;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();

    Store(String base) throws IOException {
        this.base = base;
        String text = readSeed().replace("{base}", base);
        data = (JsonObject) relative(new JsonParser().parse(text));
        for (Map.Entry<String, JsonElement> file : data.getAsJsonObject("files").entrySet()) {
            JsonObject f = file.getValue().getAsJsonObject();
            files.put(file.getKey(), f.has("base64") ? Base64.getDecoder().decode(s(f, "base64"))
                    : s(f, "text").getBytes(StandardCharsets.UTF_8));
            fileTypes.put(file.getKey(), s(f, "content_type"));
        }
        for (JsonObject ticket : all("tickets")) {
            fillFromAdmission(ticket, get("admissions", s(ticket, "admission_id")));
        }
    }

    private static String readSeed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            return new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8);
        }
        try (java.util.Scanner scanner = new java.util.Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** Replaces the seed's relative times ("day+1@10:00", "date+30") with real ones, everywhere. */
    private static JsonElement relative(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(relative(entry.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, relative(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(element.getAsString());
            if (m.matches()) {
                LocalDate day = LocalDate.now(ZoneOffset.UTC).plusDays(Integer.parseInt(m.group(2)));
                if (m.group(1).equals("date")) {
                    return new JsonPrimitive(day.toString());
                }
                LocalTime time = m.group(4) != null ? LocalTime.parse(m.group(4)) : LocalTime.MIDNIGHT;
                return new JsonPrimitive(ISO.format(day.atTime(time).toInstant(ZoneOffset.UTC)));
            }
        }
        return element;
    }

    // region Tables

    JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        return where(name, o -> true);
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : table(name)) {
            if (test.test(element.getAsJsonObject())) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    JsonObject first(String name, Predicate<JsonObject> test) {
        List<JsonObject> list = where(name, test);
        return list.isEmpty() ? null : list.get(0);
    }

    JsonObject get(String name, String id) {
        return id == null ? null : first(name, o -> id.equals(s(o, "id")));
    }

    /** The row with that id, or a 404. */
    JsonObject need(String name, String id) {
        JsonObject o = get(name, id);
        if (o == null) {
            throw new BackendServer.Fail(404, "Not found");
        }
        return o;
    }

    /** Adds the row with the next numeric id and the creation times, and returns it. */
    JsonObject insert(String name, JsonObject o) {
        long max = 0;
        for (JsonObject row : all(name)) {
            max = Math.max(max, Long.parseLong(s(row, "id")));
        }
        o.addProperty("id", max + 1);
        if (!o.has("created_at")) {
            o.addProperty("created_at", now());
        }
        o.addProperty("updated_at", now());
        table(name).add(o);
        return o;
    }

    // endregion

    // region Values

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer i(JsonObject o, String key) {
        String value = s(o, key);
        return value == null ? null : Integer.valueOf(value);
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static boolean same(JsonObject o, String key, Object value) {
        return value != null && String.valueOf(value).equals(s(o, key));
    }

    static JsonObject errors(String message) {
        JsonObject o = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(message);
        o.add("errors", errors);
        return o;
    }

    /** A copy of o without the server's own "_" keys, at every level. */
    static JsonElement out(JsonElement element) {
        if (element == null) {
            return JsonNull.INSTANCE;
        }
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (!entry.getKey().startsWith("_")) {
                    copy.add(entry.getKey(), out(entry.getValue()));
                }
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                copy.add(out(item));
            }
            return copy;
        }
        return element;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o);
        }
        return array;
    }

    /** One page of items as the app's PaginationResponse (current_page, total_count, total_pages, collection). */
    static JsonObject page(List<JsonObject> items, int page) {
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.addProperty("total_count", items.size());
        o.addProperty("total_pages", (items.size() + PER_PAGE - 1) / PER_PAGE);
        int from = Math.min(items.size(), (page - 1) * PER_PAGE);
        o.add("collection", array(items.subList(from, Math.min(items.size(), from + PER_PAGE))));
        return o;
    }

    // endregion

    // region Time

    static String now() {
        return ISO.format(Instant.now());
    }

    static String iso(Instant instant) {
        return ISO.format(instant);
    }

    static Instant instant(String text) {
        return text.length() == 10 ? LocalDate.parse(text).atStartOfDay().toInstant(ZoneOffset.UTC)
                : OffsetDateTime.parse(text).toInstant();
    }

    /** The UTC day (yyyy-MM-dd) of a time. */
    static String day(String time) {
        return LocalDate.from(instant(time).atZone(ZoneOffset.UTC)).toString();
    }

    static boolean past(String time) {
        return instant(time).isBefore(Instant.now());
    }

    // endregion

    // region Views: the JSON the app reads, computed from the tables

    JsonObject center(JsonObject center) {
        JsonObject o = (JsonObject) out(center);
        o.add("public_branch_buildings", out(array(where("branch_buildings",
                bb -> same(bb, "center_id", s(center, "id")) && b(bb, "show_at_app")))));
        return o;
    }

    JsonObject appConfig() {
        JsonObject o = (JsonObject) out(data.getAsJsonObject("app_config"));
        JsonArray centers = new JsonArray();
        for (JsonObject center : all("centers")) {
            centers.add(center(center));
        }
        o.add("centers", centers);
        return o;
    }

    /** Valid (not canceled, not queued) tickets of an admission: the places taken. */
    List<JsonObject> placesTaken(JsonObject admission) {
        return where("tickets", t -> same(t, "admission_id", s(admission, "id")) && !b(t, "canceled") && !b(t, "at_queue"));
    }

    List<JsonObject> queue(JsonObject admission) {
        return where("tickets", t -> same(t, "admission_id", s(admission, "id")) && !b(t, "canceled") && b(t, "at_queue"));
    }

    boolean full(JsonObject admission) {
        return placesTaken(admission).size() >= i(admission, "capacity_total_cache");
    }

    /** Days (yyyy-MM-dd) with sessions that can still be booked: from now + preorder_hours_limit to now + preorder_hours. */
    JsonArray datesAvailable(JsonObject activity) {
        Instant from = Instant.now().plus(i(activity, "preorder_hours_limit") == null ? 0 : i(activity, "preorder_hours_limit"), ChronoUnit.HOURS);
        Instant to = Instant.now().plus(i(activity, "preorder_hours") == null ? 720 : i(activity, "preorder_hours"), ChronoUnit.HOURS);
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject admission : where("admissions", a -> same(a, "activity_id", s(activity, "id")))) {
            Instant start = instant(s(admission, "starting_at"));
            if (start.isAfter(from) && start.isBefore(to)) {
                days.add(day(s(admission, "starting_at")));
            }
        }
        JsonArray array = new JsonArray();
        for (String day : days) {
            array.add(day);
        }
        return array;
    }

    JsonObject activity(JsonObject activity) {
        JsonObject o = (JsonObject) out(activity);
        o.add("dates_available_cache", datesAvailable(activity));
        JsonObject group = get("activities_groups", s(activity, "activities_group_id"));
        o.add("activities_group", out(group));
        return o;
    }

    /** The admission with its place counts; with expand, its activity, professional and the user's tickets. */
    JsonObject admission(JsonObject admission, JsonObject user, boolean expand) {
        JsonObject o = (JsonObject) out(admission);
        int taken = placesTaken(admission).size();
        int capacity = i(admission, "capacity_total_cache");
        o.addProperty("capacity_cache", Math.max(0, capacity - taken));
        o.addProperty("valid_tickets_cache", taken);
        o.addProperty("valid_linked_tickets_cache", taken);
        o.addProperty("tickets_count", taken);
        o.addProperty("at_queue_tickets_cache", queue(admission).size());
        o.addProperty("looking_at_queue", full(admission));
        if (!o.has("full_linked_admissions_ids_cache")) {
            o.add("full_linked_admissions_ids_cache", new JsonArray());
        }
        if (!o.has("center_room_schema")) {
            o.add("center_room_schema", new JsonObject());
        }
        if (expand) {
            o.add("activity", activity(get("activities", s(admission, "activity_id"))));
            o.add("professional", out(get("professionals", s(admission, "professional_id"))));
            o.add("current_user_tickets", out(array(userTickets(user, t -> same(t, "admission_id", s(admission, "id"))))));
        }
        return o;
    }

    List<JsonObject> subscriptions(JsonObject user) {
        return user == null ? new ArrayList<JsonObject>() : where("suscriptions", su -> same(su, "user_id", s(user, "id")) && !b(su, "removed"));
    }

    /** The user's subscription at a branch building, else null. */
    JsonObject subscriptionAt(JsonObject user, String branchBuildingId) {
        for (JsonObject su : subscriptions(user)) {
            if (same(su, "branch_building_id", branchBuildingId)) {
                return su;
            }
        }
        return null;
    }

    List<JsonObject> userTickets(JsonObject user, Predicate<JsonObject> test) {
        List<String> ids = new ArrayList<>();
        for (JsonObject su : subscriptions(user)) {
            ids.add(s(su, "id"));
        }
        return where("tickets", t -> ids.contains(s(t, "suscription_id")) && test.test(t));
    }

    /** Copies the admission's times and places onto a ticket. */
    void fillFromAdmission(JsonObject ticket, JsonObject admission) {
        for (String key : new String[]{"activity_id", "branch_building_id", "center_id", "starting_at", "ending_at"}) {
            ticket.add(key, admission.get(key));
        }
    }

    /** Rows of a leaderboard with their positions, best first by its sort_by column. */
    List<JsonObject> rankedRows(JsonObject leaderboard) {
        String sortBy = s(leaderboard, "sort_by");
        boolean ascending = false;
        for (JsonElement column : leaderboard.getAsJsonArray("values")) {
            if (same(column.getAsJsonObject(), "name", sortBy)) {
                ascending = "asc".equals(s(column.getAsJsonObject(), "order_orientation"));
            }
        }
        List<JsonObject> rows = where("leaderboard_rows", r -> same(r, "leaderboard_id", s(leaderboard, "id")) && !b(r, "removed"));
        final boolean asc = ascending;
        rows.sort((x, y) -> {
            double a = score(x, sortBy);
            double c = score(y, sortBy);
            return asc ? Double.compare(a, c) : Double.compare(c, a);
        });
        for (int n = 0; n < rows.size(); n++) {
            rows.get(n).addProperty("position_at_leaderboard", n + 1);
        }
        return rows;
    }

    private static double score(JsonObject row, String column) {
        try {
            return Double.parseDouble(s(row.getAsJsonObject("values"), column));
        } catch (RuntimeException e) {
            return Double.NEGATIVE_INFINITY;
        }
    }

    JsonObject row(JsonObject row, boolean withUser) {
        JsonObject o = (JsonObject) out(row);
        if (withUser) {
            JsonObject su = (JsonObject) out(get("suscriptions", s(row, "suscription_id")));
            su.add("user", out(get("users", s(su, "user_id"))));
            o.add("suscription", su);
        }
        return o;
    }

    JsonObject leaderboard(JsonObject leaderboard) {
        JsonObject o = (JsonObject) out(leaderboard);
        List<JsonObject> rows = rankedRows(leaderboard);
        JsonArray top = new JsonArray();
        for (JsonObject row : rows.subList(0, Math.min(3, rows.size()))) {
            top.add(row(row, true));
        }
        o.add("top_leaderboard_rows", top);
        o.addProperty("leaderboard_rows_count", rows.size());
        return o;
    }

    /** The notification with its resource (ticket, inbox message, payment or purchase) as it is now. */
    JsonObject notification(JsonObject notification) {
        JsonObject o = (JsonObject) out(notification);
        String type = s(notification, "resource_type");
        String table = "Ticket".equals(type) ? "tickets" : "InboxMessage".equals(type) ? "inbox_messages"
                : "SuscriptionPayment".equals(type) ? "suscription_payments" : "Purchase".equals(type) ? "purchases" : null;
        JsonObject resource = table == null ? null : get(table, s(notification, "resource_id"));
        // Left out rather than null: the app reads it into a JsonObject, which takes no JSON null.
        if (resource != null) {
            o.add("resource", out(resource));
        }
        return o;
    }

    JsonObject purchase(JsonObject purchase) {
        JsonObject o = (JsonObject) out(purchase);
        if (!o.has("per_token_type_availability_dates")) {
            o.add("per_token_type_availability_dates", new JsonArray());
        }
        return o;
    }

    /** Adds a notification for a user (newest first in the list). */
    void notify(JsonObject user, String action, String resourceType, String resourceId, String text) {
        JsonObject n = new JsonObject();
        n.addProperty("resource_id", resourceId);
        n.addProperty("resource_type", resourceType);
        n.addProperty("action", action);
        n.addProperty("text", text);
        n.addProperty("sent_at", now());
        n.addProperty("send_push", true);
        n.addProperty("recipient_id", s(user, "id"));
        n.addProperty("recipient_type", "User");
        insert("notifications", n);
    }

    // endregion
}
