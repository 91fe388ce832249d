/*
 * Stand-in for the app's backend server (rules part): every verb and path of the app's API
 * interface, each answer computed from the Store's state (log in, ToS, profile, cards, booking and
 * queues, vouchers, cancel policy, notifications, inbox, leaderboards, store). Written from the
 * app's calls; charging money answers unpaid unless BackendServer.paid is set by test code.
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.Store.b;
import static backend.Store.i;
import static backend.Store.s;
import static backend.Store.same;

/** The route table and the rules behind each route. */
class Routes {

    /** Who may call a route: anyone, a logged-in user (ToS signed or not), a user who signed the ToS. */
    private static final int PUBLIC = 0, USER = 1, MEMBER = 2;

    private interface Handler {
        Reply handle(Request r);
    }

    private static class Route {
        String method;
        String[] pattern;
        int access;
        Handler handler;
    }

    final Store db;
    private final List<Route> routes = new ArrayList<>();

    Routes(Store db) {
        this.db = db;
        sessions();
        users();
        centers();
        booking();
        money();
        messages();
        leaderboardsAndStore();
    }

    private void on(String method, String pattern, int access, Handler handler) {
        Route route = new Route();
        route.method = method;
        route.pattern = pattern.split("/");
        route.access = access;
        route.handler = handler;
        routes.add(route);
    }

    /** Finds the route ("*" matches one segment, a final "**" the rest), checks access and runs it. */
    Reply dispatch(Request r) {
        boolean pathFound = false;
        for (Route route : routes) {
            List<String> args = match(route.pattern, r.segments);
            if (args == null) {
                continue;
            }
            pathFound = true;
            if (!route.method.equals(r.method)) {
                continue;
            }
            r.args = args;
            JsonObject token = r.serial == null ? null : db.first("access_tokens", t -> r.serial.equals(s(t, "serial")));
            r.user = token == null ? null : db.get("users", s(token, "resource_id"));
            if (route.access >= USER && r.user == null) {
                throw unauthorized("login_required", "Please log in");
            }
            if (route.access == MEMBER && !b(r.user, "tos_signed")) {
                throw unauthorized("sign_tos_required", "Please accept the terms of service");
            }
            return route.handler.handle(r);
        }
        return Reply.error(pathFound ? 405 : 404, "Not found");
    }

    private static List<String> match(String[] pattern, List<String> segments) {
        List<String> args = new ArrayList<>();
        for (int n = 0; n < pattern.length; n++) {
            if (pattern[n].equals("**") && n == pattern.length - 1 && segments.size() > n) {
                args.add(String.join("/", segments.subList(n, segments.size())));
                return args;
            }
            if (n >= segments.size() || !(pattern[n].equals("*") || pattern[n].equals(segments.get(n)))) {
                return null;
            }
            if (pattern[n].equals("*")) {
                args.add(segments.get(n));
            }
        }
        return pattern.length == segments.size() ? args : null;
    }

    private static Fail unauthorized(String code, String message) {
        Reply reply = Reply.error(401, message);
        reply.headers.put("Timp-Error-Code", code);
        return new Fail(reply);
    }

    private static Fail bad(String message) {
        return new Fail(400, message);
    }

    private static Reply ok(JsonElement element) {
        return Reply.json(element);
    }

    private static JsonArray list(List<JsonObject> items) {
        return (JsonArray) Store.out(Store.array(items));
    }

    private static boolean flag(String value) {
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    private static String text(JsonObject o, String key, String fallback) {
        return s(o, key) != null ? s(o, key) : fallback;
    }

    /** The user's own subscription of that id, else a 404. */
    private JsonObject ownSubscription(Request r, String id) {
        JsonObject su = db.get("suscriptions", id);
        if (su == null || !same(su, "user_id", s(r.user, "id"))) {
            throw new Fail(404, "Not found");
        }
        return su;
    }

    private JsonObject ownUser(Request r) {
        if (!same(r.user, "id", r.arg(0))) {
            throw new Fail(403, "You can only see and change your own account");
        }
        return r.user;
    }

    private JsonObject ownTicket(Request r) {
        JsonObject ticket = db.need("tickets", r.arg(0));
        if (db.userTickets(r.user, t -> t == ticket).isEmpty()) {
            throw new Fail(404, "Not found");
        }
        return ticket;
    }

    /** Stores a mail the backend would send (an outbox the tests can read). */
    private void mail(JsonObject user, String subject, String link) {
        JsonObject m = new JsonObject();
        m.addProperty("to", s(user, "email"));
        m.addProperty("subject", subject);
        m.addProperty("link", link);
        db.insert("mails", m);
    }

    /** Gives the member a new email token and mails the link that validates the email with it. */
    private void mailEmailLink(JsonObject user) {
        user.addProperty("_email_token", UUID.randomUUID().toString().replace("-", ""));
        mail(user, "Confirm your email", db.base + "/users/" + s(user, "id") + "/verify_my_email/" + s(user, "_email_token"));
    }

    private JsonObject newToken(JsonObject user) {
        JsonObject token = new JsonObject();
        token.addProperty("serial", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("resource_id", s(user, "id"));
        token.addProperty("resource_type", "User");
        token.addProperty("api_access_key_id", 1);
        user.addProperty("last_login_at", Store.now());
        return db.insert("access_tokens", token);
    }

    // region Sessions, devices, uploads

    private void sessions() {
        on("GET", "app_config", PUBLIC, r -> ok(db.appConfig()));

        on("POST", "sessions", PUBLIC, r -> {
            String email = r.param("email");
            JsonObject user = email == null ? null : db.first("users", u -> email.trim().equalsIgnoreCase(s(u, "email")));
            if (user == null || !s(user, "_password").equals(r.param("password"))) {
                throw bad("The email or the password is not right");
            }
            return ok(Store.out(newToken(user)));
        });

        on("POST", "sessions/login_by_mail", PUBLIC, r -> {
            JsonObject user = userByEmail(r.param("email"));
            JsonObject token = newToken(user);
            mail(user, "Your login link", db.base + "/sessions/login_by_mail/" + s(user, "id") + "/" + s(token, "id") + "/" + s(token, "serial"));
            return Reply.empty();
        });

        on("DELETE", "sessions/current", USER, r -> {
            db.table("access_tokens").remove(db.first("access_tokens", t -> r.serial.equals(s(t, "serial"))));
            JsonObject device = db.get("devices", r.param("device_id"));
            if (device != null && same(device, "_user_id", s(r.user, "id"))) {
                db.table("devices").remove(device);
            }
            return Reply.empty();
        });

        on("POST", "devices", USER, r -> {
            String token = r.param("token");
            JsonObject device = db.first("devices", d -> same(d, "_user_id", s(r.user, "id"))
                    && (token == null ? s(d, "token") == null : token.equals(s(d, "token"))));
            if (device == null) {
                device = new JsonObject();
                device.addProperty("_user_id", s(r.user, "id"));
                db.insert("devices", device);
            }
            device.addProperty("platform", r.param("platform"));
            device.addProperty("token", token);
            device.addProperty("device_info", r.param("device_info"));
            return ok(Store.out(device));
        });

        // The S3-style form the app posts the avatar with; the upload goes back to this server.
        on("GET", "uploads/metadata", MEMBER, r -> {
            String type = r.param("content_type") != null ? r.param("content_type") : "image/jpeg";
            String key = "files/avatars/" + s(r.user, "id") + "/" + System.currentTimeMillis() + "/${filename}";
            JsonObject policy = new JsonObject();
            policy.addProperty("key", key);
            policy.addProperty("expiration", Store.iso(Instant.now().plus(Duration.ofHours(1))));
            JsonObject o = new JsonObject();
            o.addProperty("url", db.base + "/uploads");
            o.addProperty("policy", Base64.getEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8)));
            o.addProperty("key", key);
            o.addProperty("x-amz-algorithm", "AWS4-HMAC-SHA256");
            o.addProperty("x-amz-credential", "local/" + LocalDate.now(ZoneOffset.UTC).toString().replace("-", "") + "/uploads");
            o.addProperty("x-amz-date", Store.now().replaceAll("[-:]|\\.\\d+", ""));
            // Unlike an Amazon S3 POST upload, whose signature is an HMAC-SHA256 that S3 verifies
            // along with the policy, this signature is only the key's hash code, and the uploads
            // route checks neither it nor the policy's expiration.
            o.addProperty("x-amz-signature", Integer.toHexString(key.hashCode()));
            o.addProperty("acl", "public-read");
            o.addProperty("Content-Type", type);
            o.addProperty("success_action_status", "201");
            return ok(o);
        });

        on("POST", "uploads", PUBLIC, r -> {
            String key = r.form.get("key");
            byte[] file = r.files.get("file");
            if (key == null || file == null || !key.startsWith("files/")) {
                throw bad("A key and a file are needed");
            }
            String name = key.replace("${filename}", r.fileNames.get("file"));
            db.files.put(name, file);
            db.fileTypes.put(name, r.form.containsKey("Content-Type") ? r.form.get("Content-Type") : "application/octet-stream");
            Reply reply = Reply.empty();
            reply.code = 201;
            return reply;
        });

        on("GET", "files/**", PUBLIC, r -> {
            String name = "files/" + r.arg(0);
            if (!db.files.containsKey(name)) {
                throw new Fail(404, "Not found");
            }
            Reply reply = new Reply();
            reply.code = 200;
            reply.body = db.files.get(name);
            reply.contentType = db.fileTypes.get(name);
            return reply;
        });
    }

    private JsonObject userByEmail(String email) {
        JsonObject user = email == null ? null : db.first("users", u -> email.trim().equalsIgnoreCase(s(u, "email")));
        if (user == null) {
            throw new Fail(404, "There is no account with that email");
        }
        return user;
    }

    // endregion

    // region Users

    private void users() {
        on("GET", "users/tos", PUBLIC, r -> ok(new JsonPrimitive(s(db.data, "tos"))));

        on("POST", "users/sign_tos", USER, r -> {
            r.user.addProperty("tos_signed", true);
            r.user.addProperty("tos_signed_at", Store.now());
            r.user.addProperty("tos_signed_by_id", i(r.user, "id"));
            r.user.addProperty("tos_signed_by_type", "User");
            List<JsonObject> subscriptions = db.subscriptions(r.user);
            for (JsonObject su : subscriptions) {
                su.addProperty("branch_building_tos_signed", true);
                su.addProperty("app_branch_building_tos_signed_at", Store.now());
            }
            return ok(subscriptions.isEmpty() ? new JsonObject() : Store.out(subscriptions.get(0)));
        });

        on("POST", "users/reset_password", PUBLIC, r -> {
            JsonObject user = userByEmail(r.param("email"));
            mail(user, "Reset your password", db.base + "/users/" + s(user, "id") + "/reset_password/" + UUID.randomUUID());
            return Reply.empty();
        });

        on("POST", "users", PUBLIC, r -> {
            String email = r.param("email");
            if (email == null || !email.contains("@")) {
                throw bad("The email is not valid");
            }
            if (db.first("users", u -> email.trim().equalsIgnoreCase(s(u, "email"))) != null) {
                throw bad("This email is already registered");
            }
            if (r.param("password") == null || r.param("password").length() < 6) {
                throw bad("The password must have at least 6 characters");
            }
            JsonObject bb = db.get("branch_buildings", r.param("branch_building_id"));
            if (bb == null || !b(bb, "allow_app_signup") || !b(db.get("centers", s(bb, "center_id")), "module_signup")) {
                throw bad("This branch building doesn't take sign-ups from the app");
            }
            JsonObject user = new JsonObject();
            user.addProperty("name", r.param("name"));
            user.addProperty("surname", r.param("surname"));
            user.addProperty("email", email.trim());
            user.addProperty("phone", r.param("phone"));
            user.addProperty("_password", r.param("password"));
            user.addProperty("tos_signed", true);
            user.addProperty("tos_signed_at", Store.now());
            user.addProperty("email_verified", false);
            user.addProperty("time_zone", s(bb, "time_zone"));
            db.insert("users", user);
            // The app tells the new member to check the email: it holds the link that validates it.
            mailEmailLink(user);
            JsonObject su = new JsonObject();
            su.addProperty("center_id", i(bb, "center_id"));
            su.addProperty("user_id", i(user, "id"));
            su.addProperty("branch_building_id", i(bb, "id"));
            for (String key : new String[]{"name", "surname", "email", "phone"}) {
                su.add(key, user.get(key));
            }
            su.addProperty("active", true);
            su.addProperty("removed", false);
            su.addProperty("branch_building_tos_signed", true);
            su.addProperty("_comment", r.param("comment"));
            db.insert("suscriptions", su);
            settingsOf(su);
            db.notify(user, "new_user_welcome", null, null, "Welcome to " + s(bb, "name") + "!");
            return ok(Store.out(user));
        });

        on("GET", "users/*", USER, r -> ok(Store.out(ownUser(r))));

        on("GET", "users/*/suscriptions", USER, r -> ok(list(db.subscriptions(ownUser(r)))));

        on("PUT", "users/*", MEMBER, r -> {
            JsonObject user = ownUser(r);
            String email = r.param("email");
            if (email != null && db.first("users", u -> u != user && email.trim().equalsIgnoreCase(s(u, "email"))) != null) {
                throw bad("This email is already registered");
            }
            for (String key : new String[]{"name", "surname", "email", "phone", "gender", "birthday"}) {
                if (r.form.containsKey(key)) {
                    user.addProperty(key, r.form.get(key).isEmpty() ? null : r.form.get(key).trim());
                }
            }
            user.addProperty("updated_at", Store.now());
            return ok(Store.out(user));
        });

        on("PUT", "users/*/avatar", MEMBER, r -> {
            JsonObject user = ownUser(r);
            String key = r.param("avatar");
            if (key == null || !db.files.containsKey(key)) {
                throw bad("The image was not uploaded");
            }
            JsonObject avatar = new JsonObject();
            avatar.addProperty("url", db.base + "/" + key);
            for (String size : new String[]{"thumb", "icon"}) {
                JsonObject sized = new JsonObject();
                sized.addProperty("url", db.base + "/" + key);
                avatar.add(size, sized);
            }
            user.add("avatar", avatar);
            return ok(Store.out(user));
        });

        on("PUT", "users/*/password", MEMBER, r -> {
            JsonObject user = ownUser(r);
            String password = r.param("password");
            if (!s(user, "_password").equals(r.param("current_password"))) {
                throw bad("The current password is not right");
            }
            if (password == null || !password.equals(r.param("password_confirmation"))) {
                throw bad("The new passwords don't match");
            }
            if (password.length() < 6) {
                throw bad("The password must have at least 6 characters");
            }
            user.addProperty("_password", password);
            return ok(Store.out(user));
        });

        on("POST", "users/*/verify_my_email_request", MEMBER, r -> {
            JsonObject user = ownUser(r);
            mailEmailLink(user);
            return Reply.empty();
        });

        on("POST", "users/*/verify_my_email", USER, r -> {
            JsonObject user = db.need("users", r.arg(0));
            if (s(user, "_email_token") == null || !s(user, "_email_token").equals(r.param("token"))) {
                throw bad("This link is not valid any more");
            }
            user.addProperty("email_verified", true);
            user.remove("_email_token");
            return ok(Store.out(user));
        });

        on("GET", "users/*/payment_methods", MEMBER, r -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject su : db.subscriptions(ownUser(r))) {
                ids.add(s(su, "id"));
            }
            return ok(list(db.where("payment_methods", c -> ids.contains(s(c, "suscription_id")) && !b(c, "removed"))));
        });

        on("POST", "suscriptions/*/payment_methods", MEMBER, r -> {
            JsonObject su = ownSubscription(r, r.arg(0));
            JsonObject card = new JsonObject();
            card.addProperty("suscription_id", i(su, "id"));
            card.addProperty("removed", false);
            if (r.param("stripe_payment_method") != null) {
                JsonObject method = new JsonParser().parse(r.param("stripe_payment_method")).getAsJsonObject();
                JsonObject c = method.getAsJsonObject("card");
                card.addProperty("last4", s(c, "last4"));
                card.addProperty("brand", s(c, "brand"));
                card.addProperty("expire_month", s(c, "exp_month"));
                card.addProperty("expire_year", s(c, "exp_year"));
                card.addProperty("holder", method.has("billing_details") ? s(method.getAsJsonObject("billing_details"), "name") : null);
            } else {
                String number = r.param("number") == null ? "" : r.param("number").replaceAll("\\D", "");
                if (number.length() < 12 || r.param("exp_month") == null || r.param("exp_year") == null) {
                    throw bad("The card data is not complete");
                }
                card.addProperty("last4", number.substring(number.length() - 4));
                card.addProperty("brand", number.startsWith("4") ? "Visa" : number.startsWith("5") ? "MasterCard" : number.startsWith("3") ? "American Express" : "Card");
                card.addProperty("expire_month", r.param("exp_month"));
                card.addProperty("expire_year", r.param("exp_year"));
                card.addProperty("holder", r.param("holder"));
            }
            return ok(Store.out(db.insert("payment_methods", card)));
        });

        on("DELETE", "payment_methods/*", MEMBER, r -> {
            JsonObject card = db.need("payment_methods", r.arg(0));
            ownSubscription(r, s(card, "suscription_id"));
            card.addProperty("removed", true);
            return ok(Store.out(card));
        });

        on("GET", "suscriptions/*/notification_settings", MEMBER, r -> ok(Store.out(settingsOf(ownSubscription(r, r.arg(0))))));

        on("PUT", "notification_settings/*", MEMBER, r -> {
            JsonObject settings = db.need("notification_settings", r.arg(0));
            ownSubscription(r, s(settings, "suscription_id"));
            // Only the flags sent change.
            for (Map.Entry<String, JsonElement> entry : settings.entrySet()) {
                if (r.form.containsKey(entry.getKey()) && entry.getValue().isJsonPrimitive() && entry.getValue().getAsJsonPrimitive().isBoolean()) {
                    entry.setValue(new JsonPrimitive(flag(r.form.get(entry.getKey()))));
                }
            }
            return ok(Store.out(settings));
        });
    }

    /** The subscription's notification settings, created all on when it has none yet. */
    private JsonObject settingsOf(JsonObject su) {
        JsonObject settings = db.first("notification_settings", n -> same(n, "suscription_id", s(su, "id")));
        if (settings == null) {
            settings = new JsonObject();
            settings.addProperty("suscription_id", i(su, "id"));
            for (String kind : new String[]{"purchase_confirm", "queue_alert", "cancelation_alert", "promo"}) {
                settings.addProperty(kind + "_push", true);
                settings.addProperty(kind + "_email", true);
            }
            db.insert("notification_settings", settings);
        }
        return settings;
    }

    // endregion

    // region Centers, buildings, wall, activities

    private void centers() {
        on("GET", "centers", PUBLIC, r -> {
            List<JsonObject> centers = new ArrayList<>();
            for (JsonObject center : db.all("centers")) {
                centers.add(db.center(center));
            }
            return ok(Store.page(centers, r.page()));
        });
        on("GET", "centers/*", PUBLIC, r -> ok(db.center(db.need("centers", r.arg(0)))));
        on("GET", "centers/*/branch_buildings", PUBLIC, r ->
                ok(list(db.where("branch_buildings", bb -> same(bb, "center_id", r.arg(0)) && !b(bb, "removed")))));
        on("GET", "branch_buildings/*", PUBLIC, r -> ok(Store.out(db.need("branch_buildings", r.arg(0)))));
        on("GET", "branch_buildings/*/center_stories/*", PUBLIC, r -> ok(Store.out(db.need("center_stories", r.arg(1)))));
        on("GET", "branch_buildings/*/feed", PUBLIC, r -> ok(feed(db.need("branch_buildings", r.arg(0)), r)));
        on("GET", "admins/*", PUBLIC, r -> ok(Store.out(db.need("admins", r.arg(0)))));
        on("GET", "professionals/*", PUBLIC, r -> ok(Store.out(db.need("professionals", r.arg(0)))));

        on("GET", "branch_buildings/*/activities_groups", PUBLIC, r -> ok(list(db.where("activities_groups",
                g -> same(g, "branch_building_id", r.arg(0)) && s(g, "parent_activities_group_id") == null && !b(g, "removed")))));
        on("GET", "activities_groups/*", PUBLIC, r -> ok(Store.out(db.need("activities_groups", r.arg(0)))));
        on("GET", "activities_groups/*/activities_groups", PUBLIC, r -> ok(list(db.where("activities_groups",
                g -> same(g, "parent_activities_group_id", r.arg(0)) && !b(g, "removed")))));
        on("GET", "branch_buildings/*/activities", PUBLIC, r -> ok(activities(db.where("activities",
                a -> same(a, "branch_building_id", r.arg(0)) && s(a, "activities_group_id") == null))));
        on("GET", "activities_groups/*/activities", PUBLIC, r -> ok(activities(db.where("activities",
                a -> same(a, "activities_group_id", r.arg(0))))));
        on("GET", "activities/*", PUBLIC, r -> ok(db.activity(db.need("activities", r.arg(0)))));

        on("GET", "branch_buildings/*/featured_activities", PUBLIC, r -> ok(Store.page(featured(db.where("activities",
                a -> same(a, "branch_building_id", r.arg(0)))), r.page())));
        on("GET", "activities_groups/*/featured_activities", PUBLIC, r -> {
            Set<String> groups = groupTree(r.arg(0));
            // The app sends the branch building as a header here (Retrofit takes no @Path after a @Query).
            String bb = r.param("branch_building_id") != null ? r.param("branch_building_id") : r.headers.get("branch-building-id");
            return ok(Store.page(featured(db.where("activities", a -> groups.contains(s(a, "activities_group_id"))
                    && (bb == null || same(a, "branch_building_id", bb)))), r.page()));
        });

        on("GET", "activities/*/admissions", PUBLIC, r -> {
            String day = r.param("date");
            boolean expand = r.param("expand") != null && r.param("expand").contains("professional");
            List<JsonObject> admissions = db.where("admissions", a -> same(a, "activity_id", r.arg(0))
                    && !b(a, "removed") && (day == null || day.equals(Store.day(s(a, "starting_at")))));
            admissions.sort(Comparator.comparing(a -> Store.instant(s(a, "starting_at"))));
            JsonArray array = new JsonArray();
            for (JsonObject admission : admissions) {
                JsonObject o = db.admission(admission, r.user, false);
                if (expand) {
                    o.add("professional", Store.out(db.get("professionals", s(admission, "professional_id"))));
                }
                array.add(o);
            }
            return ok(array);
        });
        on("GET", "admissions/*", PUBLIC, r -> {
            JsonObject admission = admission(r.arg(0));
            identify(r);
            return ok(db.admission(admission, r.user, r.param("expand") != null));
        });
    }

    /** Public routes still see who is asking when a token is sent. */
    private void identify(Request r) {
        if (r.user != null && !b(r.user, "tos_signed")) {
            r.user = null;
        }
    }

    private JsonObject admission(String id) {
        JsonObject admission = db.first("admissions", a -> id.equals(s(a, "id")) || id.equals(s(a, "id_for_phantom")));
        if (admission == null) {
            throw new Fail(404, "Not found");
        }
        return admission;
    }

    private JsonArray activities(List<JsonObject> activities) {
        JsonArray array = new JsonArray();
        for (JsonObject activity : activities) {
            if (!b(activity, "removed") && !b(activity, "hide_to_users")) {
                array.add(db.activity(activity));
            }
        }
        return array;
    }

    /** Activities that have sessions to book, in their order. */
    private List<JsonObject> featured(List<JsonObject> activities) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject activity : activities) {
            JsonObject o = db.activity(activity);
            if (!b(activity, "removed") && !b(activity, "hide_to_users") && o.getAsJsonArray("dates_available_cache").size() > 0) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingInt((JsonObject a) -> Integer.parseInt(text(a, "order_index", "0"))));
        return list;
    }

    /** A group and all the groups nested in it. */
    private Set<String> groupTree(String id) {
        Set<String> ids = new HashSet<>();
        ids.add(id);
        for (JsonObject child : db.where("activities_groups", g -> same(g, "parent_activities_group_id", id))) {
            ids.addAll(groupTree(s(child, "id")));
        }
        return ids;
    }

    /** The wall of a branch building: its sections in order, each left out when it has nothing to show. */
    private JsonArray feed(JsonObject bb, Request r) {
        identify(r);
        String bbId = s(bb, "id");
        JsonArray feed = new JsonArray();

        JsonObject map = section("map", s(bb, "name"));
        for (String key : new String[]{"address", "latitude", "longitude", "phone", "email", "website"}) {
            map.add(key, bb.get(key));
        }
        map.add("static_map", bb.get("_static_map"));
        feed.add(map);

        if (r.user != null) {
            LocalDate from = r.param("date") != null ? LocalDate.parse(r.param("date")) : LocalDate.now(ZoneOffset.UTC);
            String to = from.plusDays(7).toString();
            JsonObject profile = section("profile", text(r.user, "name", ""));
            List<JsonObject> upcoming = db.userTickets(r.user, t -> same(t, "branch_building_id", bbId) && !b(t, "canceled") && !Store.past(s(t, "ending_at")));
            upcoming.sort(Comparator.comparing(t -> Store.instant(s(t, "starting_at"))));
            profile.addProperty("tickets_for_week_count", db.userTickets(r.user, t -> same(t, "branch_building_id", bbId) && !b(t, "canceled") && !b(t, "at_queue")
                    && Store.day(s(t, "starting_at")).compareTo(from.toString()) >= 0 && Store.day(s(t, "starting_at")).compareTo(to) < 0).size());
            profile.addProperty("expire_tokens_count", expiringTokens(db.subscriptionAt(r.user, bbId)));
            profile.addProperty("pending_notifications_count", notifications(r.user).stream().filter(n -> s(n, "seen_at") == null).count());
            profile.add("tickets", list(upcoming.subList(0, Math.min(5, upcoming.size()))));
            feed.add(profile);
        }

        List<JsonObject> stories = db.where("center_stories", st -> same(st, "center_id", s(bb, "center_id")) && Store.past(s(st, "publish_at")));
        stories.sort(Comparator.comparing((JsonObject st) -> Store.instant(s(st, "publish_at"))).reversed());
        if (!stories.isEmpty()) {
            JsonObject wall = section("center_stories", "News");
            wall.add("center_stories", list(stories));
            feed.add(wall);
        }

        JsonArray groups = new JsonArray();
        for (JsonObject group : db.where("activities_groups", g -> same(g, "branch_building_id", bbId) && s(g, "parent_activities_group_id") == null)) {
            groups.add(service(group));
        }
        if (groups.size() > 0) {
            JsonObject services = section("activities", "Services");
            services.add("activity_groups", groups);
            feed.add(services);
        }

        if (bb.has("gallery")) {
            JsonObject gallery = section("gallery", "Gallery");
            gallery.add("gallery", bb.get("gallery"));
            feed.add(gallery);
        }

        List<JsonObject> items = db.where("center_items", it -> same(it, "branch_building_id", bbId) && b(it, "highlighted") && !b(it, "removed"));
        if (!items.isEmpty()) {
            JsonObject store = section("center_items", "Store");
            store.add("center_items", list(items));
            feed.add(store);
        }

        JsonArray leaderboards = new JsonArray();
        for (JsonObject leaderboard : db.where("leaderboards", l -> same(l, "branch_building_id", bbId) && !b(l, "removed"))) {
            leaderboards.add(db.leaderboard(leaderboard));
        }
        if (leaderboards.size() > 0) {
            JsonObject section = section("leaderboards", "Leaderboards");
            section.add("leaderboards", leaderboards);
            feed.add(section);
        }

        List<JsonObject> holders = db.where("custom_holders", h -> same(h, "branch_building_id", bbId));
        if (!holders.isEmpty()) {
            JsonObject custom = section("custom_webviews", "More");
            custom.add("custom_holders", list(holders));
            feed.add(custom);
        }
        return feed;
    }

    private static JsonObject section(String type, String caption) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("caption", caption);
        return o;
    }

    /** A service of the wall: a group with its activities (and their week days) and professionals. */
    private JsonObject service(JsonObject group) {
        JsonObject o = new JsonObject();
        o.addProperty("group_id", s(group, "id"));
        o.addProperty("name", s(group, "name"));
        o.addProperty("description", s(group, "description"));
        o.addProperty("image_url", group.has("image") ? s(group.getAsJsonObject("image").getAsJsonObject("image_file"), "url") : null);
        JsonArray activities = new JsonArray();
        Map<String, JsonObject> professionals = new LinkedHashMap<>();
        Set<String> groups = groupTree(s(group, "id"));
        for (JsonObject activity : db.where("activities", a -> groups.contains(s(a, "activities_group_id")))) {
            JsonObject a = new JsonObject();
            for (String key : new String[]{"id", "name", "description", "admission_duration_minutes"}) {
                a.add(key, activity.get(key));
            }
            Set<Integer> days = new java.util.TreeSet<>();
            for (JsonObject admission : db.where("admissions", ad -> same(ad, "activity_id", s(activity, "id")))) {
                DayOfWeek day = Store.instant(s(admission, "starting_at")).atZone(ZoneOffset.UTC).getDayOfWeek();
                days.add(day.getValue() % 7);
                JsonObject professional = db.get("professionals", s(admission, "professional_id"));
                if (professional != null) {
                    professionals.put(s(professional, "id"), professional);
                }
            }
            JsonArray wdays = new JsonArray();
            for (Integer day : days) {
                wdays.add(day);
            }
            a.add("wdays", wdays);
            activities.add(a);
        }
        o.add("activities", activities);
        o.add("professionals", list(new ArrayList<>(professionals.values())));
        return o;
    }

    /** Tokens of the subscription's vouchers that expire within a week. */
    private int expiringTokens(JsonObject su) {
        String limit = LocalDate.now(ZoneOffset.UTC).plusDays(7).toString();
        int count = 0;
        if (su != null) {
            for (JsonObject purchase : db.where("purchases", p -> same(p, "suscription_id", s(su, "id")) && p.has("per_token_type_availability_dates"))) {
                for (JsonElement perType : purchase.getAsJsonArray("per_token_type_availability_dates")) {
                    for (JsonElement date : perType.getAsJsonObject().getAsJsonArray("availability_dates")) {
                        if (s(date.getAsJsonObject(), "to_date").compareTo(limit) <= 0) {
                            count += i(date.getAsJsonObject(), "available_tokens_count");
                        }
                    }
                }
            }
        }
        return count;
    }

    // endregion

    // region Booking: tickets, queues, vouchers, cancel policy

    private void booking() {
        on("POST", "admissions/*/tickets", MEMBER, r -> {
            JsonObject admission = admission(r.arg(0));
            JsonObject activity = db.need("activities", s(admission, "activity_id"));
            JsonObject su = db.subscriptionAt(r.user, s(admission, "branch_building_id"));
            if (su == null) {
                throw bad("You have no subscription at this branch building");
            }
            if (Store.past(s(admission, "starting_at"))) {
                throw bad("This session has already started");
            }
            if (!db.userTickets(r.user, t -> same(t, "admission_id", s(admission, "id")) && !b(t, "canceled")).isEmpty()) {
                throw bad("You already have a place in this session");
            }
            resolveConflict(r.user, admission, activity, null, flag(r.param("force")));
            JsonObject ticket = new JsonObject();
            ticket.addProperty("admission_id", s(admission, "id"));
            ticket.addProperty("suscription_id", i(su, "id"));
            ticket.addProperty("user_details", r.param("comment"));
            ticket.addProperty("canceled", false);
            ticket.addProperty("confirmed", true);
            ticket.addProperty("status_code", 0);
            db.fillFromAdmission(ticket, admission);
            boolean queued = db.full(admission);
            ticket.addProperty("at_queue", queued);
            ticket.addProperty("paid", false);
            if (!queued) {
                pay(ticket, su, activity);
            }
            db.insert("tickets", ticket);
            if (flag(r.param("auto_purchase"))) {
                autoTicket(su, activity, admission);
            }
            db.notify(r.user, "new_ticket", "Ticket", s(ticket, "id"), (queued ? "You are in the queue for " : "Your place is booked: ") + s(activity, "name"));
            return ok(list(java.util.Collections.singletonList(ticket)));
        });

        on("GET", "tickets/*", MEMBER, r -> ok(Store.out(ownTicket(r))));

        on("GET", "activities/*/tickets", MEMBER, r -> {
            String from = r.param("from") != null && r.param("from").length() >= 10 ? r.param("from").substring(0, 10) : null;
            String to = r.param("to") != null && r.param("to").length() >= 10 ? r.param("to").substring(0, 10) : null;
            return ok(list(db.userTickets(r.user, t -> same(t, "activity_id", r.arg(0))
                    && (from == null || Store.day(s(t, "starting_at")).compareTo(from) >= 0)
                    && (to == null || Store.day(s(t, "starting_at")).compareTo(to) <= 0))));
        });

        on("GET", "suscriptions/*/tickets/pending", MEMBER, r -> {
            JsonObject su = ownSubscription(r, r.arg(0));
            List<JsonObject> tickets = db.where("tickets", t -> same(t, "suscription_id", s(su, "id")) && !b(t, "canceled") && !Store.past(s(t, "ending_at")));
            tickets.sort(Comparator.comparing(t -> Store.instant(s(t, "starting_at"))));
            return ok(Store.out(Store.page(tickets, r.page())));
        });

        on("GET", "suscriptions/*/tickets/history", MEMBER, r -> {
            JsonObject su = ownSubscription(r, r.arg(0));
            List<JsonObject> tickets = db.where("tickets", t -> same(t, "suscription_id", s(su, "id")) && (b(t, "canceled") || Store.past(s(t, "ending_at"))));
            tickets.sort(Comparator.comparing((JsonObject t) -> Store.instant(s(t, "starting_at"))).reversed());
            return ok(Store.out(Store.page(tickets, r.page())));
        });

        on("PUT", "tickets/*/confirm", MEMBER, r -> {
            JsonObject ticket = ownTicket(r);
            if (b(ticket, "canceled") || Store.past(s(ticket, "starting_at"))) {
                throw bad("This ticket can't be confirmed any more");
            }
            ticket.addProperty("confirmed", true);
            ticket.addProperty("updated_at", Store.now());
            return ok(Store.out(ticket));
        });

        on("PUT", "tickets/*/accept_from_queue", MEMBER, r -> {
            JsonObject ticket = ownTicket(r);
            JsonObject admission = db.need("admissions", s(ticket, "admission_id"));
            JsonObject activity = db.need("activities", s(ticket, "activity_id"));
            if (b(ticket, "canceled") || !b(ticket, "at_queue") || Store.past(s(admission, "starting_at"))) {
                throw bad("This ticket is not waiting in a queue");
            }
            if (db.full(admission)) {
                throw bad("The free place has already been taken");
            }
            resolveConflict(r.user, admission, activity, ticket, flag(r.param("force")));
            pay(ticket, db.need("suscriptions", s(ticket, "suscription_id")), activity);
            ticket.addProperty("at_queue", false);
            ticket.addProperty("updated_at", Store.now());
            db.notify(r.user, "free_admission_after_queue_accepted", "Ticket", s(ticket, "id"), "You took the free place in " + s(activity, "name"));
            return ok(list(java.util.Collections.singletonList(ticket)));
        });

        on("GET", "tickets/*/predestroy", MEMBER, r -> {
            JsonObject ticket = ownTicket(r);
            JsonObject activity = db.need("activities", s(ticket, "activity_id"));
            JsonObject o = new JsonObject();
            boolean cancelable = cancelable(ticket, activity);
            o.addProperty("cancelable", cancelable);
            String hours = text(activity, "cancel_max_hours", "0");
            o.addProperty("message", b(ticket, "at_queue") ? "You will leave the queue of this session."
                    : cancelable ? "You can cancel up to " + hours + " hours before the session starts."
                    + (s(ticket, "payment_id") != null ? " Your token will be given back." : "")
                    : b(ticket, "canceled") ? "This ticket is already canceled."
                    : Store.past(s(ticket, "starting_at")) ? "This session has already started."
                    : "Places can't be canceled less than " + hours + " hours before the session starts.");
            return ok(o);
        });

        on("DELETE", "tickets/*", MEMBER, r -> {
            JsonObject ticket = ownTicket(r);
            JsonObject activity = db.need("activities", s(ticket, "activity_id"));
            if (!cancelable(ticket, activity)) {
                throw bad(b(ticket, "canceled") ? "This ticket is already canceled" : "It is too late to cancel this ticket");
            }
            cancel(ticket, r.user);
            db.notify(r.user, "canceled_ticket", "Ticket", s(ticket, "id"), "Your ticket for " + s(activity, "name") + " is canceled");
            return ok(Store.out(ticket));
        });

        on("GET", "auto_purchase_settings", MEMBER, r -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject su : db.subscriptions(r.user)) {
                ids.add(s(su, "id"));
            }
            return ok(Store.out(Store.page(db.where("auto_tickets", a -> ids.contains(s(a, "suscription_id"))), r.page())));
        });

        on("DELETE", "auto_purchase_settings/*", MEMBER, r -> {
            JsonObject auto = db.need("auto_tickets", r.arg(0));
            ownSubscription(r, s(auto, "suscription_id"));
            db.table("auto_tickets").remove(auto);
            return Reply.empty();
        });
    }

    /** A queued ticket can always leave; a place only up to cancel_max_hours before the start. */
    private static boolean cancelable(JsonObject ticket, JsonObject activity) {
        if (b(ticket, "canceled") || Store.past(s(ticket, "starting_at"))) {
            return false;
        }
        int hours = i(activity, "cancel_max_hours") == null ? 0 : i(activity, "cancel_max_hours");
        return b(ticket, "at_queue") || Instant.now().plus(Duration.ofHours(hours)).isBefore(Store.instant(s(ticket, "starting_at")));
    }

    /** Cancels a ticket: its token goes back, and a freed place is offered to the first in the queue. */
    private void cancel(JsonObject ticket, JsonObject canceler) {
        boolean heldPlace = !b(ticket, "at_queue");
        ticket.addProperty("canceled", true);
        ticket.addProperty("canceled_at", Store.now());
        ticket.addProperty("canceler_id", i(canceler, "id"));
        ticket.addProperty("canceler_type", "User");
        ticket.addProperty("updated_at", Store.now());
        if (s(ticket, "payment_id") != null) {
            moveToken(db.get("purchases", s(ticket, "payment_id")), db.get("activities", s(ticket, "activity_id")), s(ticket, "starting_at"), +1);
        }
        if (heldPlace) {
            List<JsonObject> queue = db.queue(db.need("admissions", s(ticket, "admission_id")));
            queue.sort(Comparator.comparing(t -> Long.parseLong(s(t, "id"))));
            if (!queue.isEmpty()) {
                JsonObject next = queue.get(0);
                JsonObject su = db.get("suscriptions", s(next, "suscription_id"));
                db.notify(db.get("users", s(su, "user_id")), "free_admission_after_queue", "Ticket", s(next, "id"), "A place is free for you, do you take it?");
            }
        }
    }

    /**
     * Another live ticket of the user in the same period (overlapping times, or the same day for a
     * one-per-day activity) refuses the booking with the body TimpProcess reads, unless force is
     * set: then that ticket is canceled to make room (the swap).
     */
    private void resolveConflict(JsonObject user, JsonObject admission, JsonObject activity, JsonObject self, boolean force) {
        Instant start = Store.instant(s(admission, "starting_at"));
        Instant end = Store.instant(s(admission, "ending_at"));
        List<JsonObject> others = db.userTickets(user, t -> t != self && !b(t, "canceled")
                && (Store.instant(s(t, "starting_at")).isBefore(end) && Store.instant(s(t, "ending_at")).isAfter(start)
                || b(activity, "one_per_day") && same(t, "activity_id", s(activity, "id")) && Store.day(s(t, "starting_at")).equals(Store.day(s(admission, "starting_at")))));
        if (others.isEmpty()) {
            return;
        }
        if (!force) {
            JsonObject body = Store.errors("You already have a ticket at the same time");
            body.add("other_ticket_at_same_period", Store.out(others.get(0)));
            body.add("ticket_for_swap", null);
            body.add("in_app_vouchers", new JsonArray());
            throw new Fail(Reply.json(400, body));
        }
        for (JsonObject other : others) {
            cancel(other, user);
        }
    }

    /**
     * Takes a token of the activity's type from one of the subscription's vouchers valid that day.
     * Without one the booking is refused, offering the in-app vouchers of that type, unless the
     * activity allows tickets without tokens.
     */
    private void pay(JsonObject ticket, JsonObject su, JsonObject activity) {
        if (s(activity, "tokens_type_id") == null) {
            return;
        }
        for (JsonObject purchase : db.where("purchases", p -> same(p, "suscription_id", s(su, "id")) && s(p, "paid_at") != null)) {
            if (moveToken(purchase, activity, s(ticket, "starting_at"), -1)) {
                ticket.addProperty("paid", true);
                ticket.addProperty("payment_id", i(purchase, "id"));
                ticket.addProperty("payment_type", "Purchase");
                return;
            }
        }
        if (b(activity, "allow_new_tickets_without_tokens")) {
            return;
        }
        JsonObject body = Store.errors("You have no tokens left for " + s(activity, "name"));
        body.add("other_ticket_at_same_period", null);
        body.add("ticket_for_swap", null);
        body.add("in_app_vouchers", list(db.where("in_app_vouchers", v -> same(v, "tokens_type_id", s(activity, "tokens_type_id")))));
        throw new Fail(Reply.json(400, body));
    }

    /** Takes (-1) or gives back (+1) a token of the activity's type valid on that day; false when there is none. */
    private boolean moveToken(JsonObject purchase, JsonObject activity, String startingAt, int change) {
        if (purchase == null || activity == null || !purchase.has("per_token_type_availability_dates")) {
            return false;
        }
        String day = Store.day(startingAt);
        for (JsonElement perType : purchase.getAsJsonArray("per_token_type_availability_dates")) {
            if (!same(perType.getAsJsonObject(), "tokens_type_id", s(activity, "tokens_type_id"))) {
                continue;
            }
            for (JsonElement element : perType.getAsJsonObject().getAsJsonArray("availability_dates")) {
                JsonObject date = element.getAsJsonObject();
                boolean inRange = s(date, "from_date").compareTo(day) <= 0 && s(date, "to_date").compareTo(day) >= 0;
                int available = i(date, "available_tokens_count");
                int used = i(date, "used_tokens_count");
                if (inRange && (change < 0 ? available > 0 : used > 0)) {
                    date.addProperty("available_tokens_count", available + change);
                    date.addProperty("used_tokens_count", used - change);
                    return true;
                }
            }
        }
        return false;
    }

    /** Books the same time every week from now on (the booking's auto-purchase box). */
    private void autoTicket(JsonObject su, JsonObject activity, JsonObject admission) {
        Instant start = Store.instant(s(admission, "starting_at"));
        JsonObject auto = new JsonObject();
        auto.addProperty("suscription_id", i(su, "id"));
        auto.addProperty("activity_id", s(activity, "id"));
        auto.addProperty("professional_id", s(admission, "professional_id"));
        auto.addProperty("starting_at", Store.day(s(admission, "starting_at")));
        auto.addProperty("starting_time_string", s(admission, "starting_at").substring(11, 16));
        auto.addProperty("ending_time_string", s(admission, "ending_at").substring(11, 16));
        auto.addProperty("fixed", false);
        JsonArray wdays = new JsonArray();
        wdays.add(start.atZone(ZoneOffset.UTC).getDayOfWeek().getValue() % 7);
        auto.add("wdays", wdays);
        db.insert("auto_tickets", auto);
    }

    // endregion

    // region Money: purchases, vouchers, payments (billing answers unpaid unless BackendServer.paid)

    private void money() {
        on("GET", "purchases/*", MEMBER, r -> ok(db.purchase(ownPurchase(r))));

        on("GET", "purchases/*/receipt", MEMBER, r -> {
            JsonObject purchase = ownPurchase(r);
            JsonObject su = db.get("suscriptions", s(purchase, "suscription_id"));
            JsonObject bb = db.get("branch_buildings", s(su, "branch_building_id"));
            JsonObject o = new JsonObject();
            o.addProperty("body", "<html><body><h1>" + s(bb, "name") + "</h1><p>" + text(bb, "address", "") + "</p>"
                    + "<h2>Receipt #" + s(purchase, "id") + "</h2><p>" + text(purchase, "caption_cache", "") + "</p>"
                    + "<p>Quantity: " + text(purchase, "quantity", "1") + "</p><p>Total: " + text(purchase, "final_price", "0") + " "
                    + text(purchase, "currency_symbol", "") + "</p><p>Paid at: " + text(purchase, "paid_at", "pending") + "</p>"
                    + "<p>Customer: " + s(su, "name") + " " + text(su, "surname", "") + "</p></body></html>");
            return ok(o);
        });

        on("GET", "suscriptions/*/purchases", MEMBER, r -> {
            JsonObject su = ownSubscription(r, r.arg(0));
            JsonArray array = new JsonArray();
            for (JsonObject purchase : db.where("purchases", p -> same(p, "suscription_id", s(su, "id")) && p.has("per_token_type_availability_dates"))) {
                array.add(db.purchase(purchase));
            }
            return ok(array);
        });

        on("GET", "suscriptions/*/suscription_payments", MEMBER, r -> {
            JsonObject su = ownSubscription(r, r.arg(0));
            List<JsonObject> payments = db.where("suscription_payments", p -> same(p, "suscription_id", s(su, "id")));
            payments.sort(Comparator.comparing((JsonObject p) -> s(p, "created_at")).reversed());
            return ok(Store.out(Store.page(payments, r.page())));
        });
        on("GET", "suscriptions/*/debits", MEMBER, r -> purchases(r, p -> s(p, "paid_at") == null));
        on("GET", "suscriptions/*/auto_purchases", MEMBER, r -> purchases(r, p -> "auto_purchase".equals(s(p, "payment_method"))));

        on("GET", "suscription_payments/*", MEMBER, r -> ok(Store.out(ownPayment(r))));

        on("POST", "suscription_payments/*/pay_in_app", MEMBER, r -> {
            JsonObject payment = ownPayment(r);
            if (b(payment, "paid")) {
                throw bad("This payment is already paid");
            }
            JsonObject su = db.need("suscriptions", s(payment, "suscription_id"));
            charge(su);
            payment.addProperty("paid", true);
            payment.addProperty("paid_at", Store.now());
            JsonObject purchase = newPurchase(su, s(payment, "caption"), s(payment, "price"), s(payment, "currency_symbol"), s(payment, "currency_code"));
            purchase.addProperty("payment_method", "in_app");
            hideNotificationsOf("SuscriptionPayment", s(payment, "id"));
            db.notify(db.get("users", s(su, "user_id")), "purchase", "Purchase", s(purchase, "id"), "Payment received: " + s(payment, "caption"));
            return ok(db.purchase(purchase));
        });

        on("POST", "suscription_payments/*/dismiss_in_app", MEMBER, r -> {
            JsonObject payment = ownPayment(r);
            payment.addProperty("_dismissed_in_app", true);
            hideNotificationsOf("SuscriptionPayment", s(payment, "id"));
            return Reply.empty();
        });

        on("POST", "in_app_vouchers/*/purchase", MEMBER, r -> {
            JsonObject voucher = db.need("in_app_vouchers", r.arg(0));
            JsonObject admission = admission(r.param("admission_id"));
            JsonObject su = db.subscriptionAt(r.user, s(admission, "branch_building_id"));
            if (su == null) {
                throw bad("You have no subscription at this branch building");
            }
            charge(su);
            JsonObject period = voucher.getAsJsonObject("simulated_valid_period");
            JsonObject type = db.get("tokens_types", s(voucher, "tokens_type_id"));
            JsonObject purchase = newPurchase(su, s(voucher, "caption_for_customers"), s(voucher, "prepay_price"), s(voucher, "currency_symbol"), s(voucher, "currency_code"));
            purchase.addProperty("payment_method", "in_app");
            purchase.add("valid_from", period.get("valid_from"));
            purchase.add("end_of_term_at", period.get("end_of_term_at"));
            purchase.add("tokens_count", voucher.get("_tokens_count"));
            purchase.addProperty("tokens_type_id", i(voucher, "tokens_type_id"));
            purchase.addProperty("tokens_type_caption", s(type, "caption"));
            JsonArray types = new JsonArray();
            types.add(Store.out(type));
            purchase.add("tokens_types", types);
            JsonObject date = new JsonObject();
            date.add("from_date", period.get("valid_from"));
            date.add("to_date", period.get("end_of_term_at"));
            date.add("available_tokens_count", voucher.get("_tokens_count"));
            date.addProperty("used_tokens_count", 0);
            date.addProperty("redeemed_tokens_count", 0);
            JsonArray dates = new JsonArray();
            dates.add(date);
            JsonObject perType = new JsonObject();
            perType.addProperty("tokens_type_id", s(voucher, "tokens_type_id"));
            perType.addProperty("tokens_type_caption", s(type, "caption"));
            perType.add("availability_dates", dates);
            JsonArray perTypes = new JsonArray();
            perTypes.add(perType);
            purchase.add("per_token_type_availability_dates", perTypes);
            return ok(db.purchase(purchase));
        });
    }

    private Reply purchases(Request r, java.util.function.Predicate<JsonObject> test) {
        JsonObject su = ownSubscription(r, r.arg(0));
        List<JsonObject> purchases = new ArrayList<>();
        for (JsonObject p : db.where("purchases", p -> same(p, "suscription_id", s(su, "id")) && test.test(p))) {
            purchases.add(db.purchase(p));
        }
        return ok(Store.page(purchases, r.page()));
    }

    private JsonObject ownPurchase(Request r) {
        JsonObject purchase = db.need("purchases", r.arg(0));
        ownSubscription(r, s(purchase, "suscription_id"));
        return purchase;
    }

    private JsonObject ownPayment(Request r) {
        JsonObject payment = db.need("suscription_payments", r.arg(0));
        ownSubscription(r, s(payment, "suscription_id"));
        return payment;
    }

    /**
     * Charging is billing: unless test code set BackendServer.paid, it answers with the payment
     * error body TimpProcess reads (no stored card: add one; with a card: the bank asks to confirm).
     */
    private void charge(JsonObject su) {
        if (BackendServer.paid) {
            return;
        }
        boolean hasCard = !db.where("payment_methods", c -> same(c, "suscription_id", s(su, "id")) && !b(c, "removed")).isEmpty();
        JsonObject body = Store.errors(hasCard ? "Your bank asks you to confirm this payment" : "Add a card to pay");
        body.addProperty("payment_method_error", !hasCard);
        JsonObject status = new JsonObject();
        status.addProperty("status_message", hasCard ? "requires_action" : "requires_payment_method");
        body.add("suscription_payment", status);
        throw new Fail(Reply.json(400, body));
    }

    private JsonObject newPurchase(JsonObject su, String caption, String price, String symbol, String code) {
        JsonObject purchase = new JsonObject();
        purchase.addProperty("suscription_id", i(su, "id"));
        purchase.addProperty("branch_building_id", s(su, "branch_building_id"));
        purchase.addProperty("caption_cache", caption);
        purchase.addProperty("final_price", price);
        purchase.addProperty("currency_symbol", symbol);
        purchase.addProperty("currency_code", code);
        purchase.addProperty("quantity", 1);
        purchase.addProperty("paid_at", Store.now());
        return db.insert("purchases", purchase);
    }

    // endregion

    // region Notifications and inbox messages

    /** The user's visible notifications, newest first. */
    private List<JsonObject> notifications(JsonObject user) {
        List<JsonObject> list = db.where("notifications", n -> same(n, "recipient_id", s(user, "id")) && !b(n, "_hidden"));
        list.sort(Comparator.comparing((JsonObject n) -> Long.parseLong(s(n, "id"))).reversed());
        return list;
    }

    private JsonObject notificationsPage(JsonObject user, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : notifications(user)) {
            list.add(db.notification(n));
        }
        return Store.page(list, page);
    }

    private JsonObject ownNotification(Request r) {
        JsonObject n = db.need("notifications", r.arg(0));
        if (!same(n, "recipient_id", s(r.user, "id"))) {
            throw new Fail(404, "Not found");
        }
        return n;
    }

    private void hideNotificationsOf(String type, String id) {
        for (JsonObject n : db.where("notifications", n -> type.equals(s(n, "resource_type")) && same(n, "resource_id", id))) {
            if (s(n, "action").startsWith("pay_in_app")) {
                n.addProperty("_hidden", true);
            }
        }
    }

    private List<JsonObject> inbox(JsonObject user, boolean pinnedOnly) {
        List<JsonObject> list = db.where("inbox_messages", m -> same(m, "to_resource_id", s(user, "id")) && !b(m, "removed") && (!pinnedOnly || b(m, "pin_up")));
        list.sort(Comparator.comparing((JsonObject m) -> Store.instant(s(m, "created_at"))).reversed());
        return list;
    }

    private JsonObject ownMessage(Request r) {
        JsonObject m = db.need("inbox_messages", r.arg(0));
        if (!same(m, "to_resource_id", s(r.user, "id")) || b(m, "removed")) {
            throw new Fail(404, "Not found");
        }
        return m;
    }

    private void messages() {
        on("GET", "notifications", MEMBER, r -> ok(notificationsPage(r.user, r.page())));
        on("GET", "notifications/*", MEMBER, r -> ok(db.notification(ownNotification(r))));
        on("DELETE", "notifications/*", MEMBER, r -> {
            JsonObject n = ownNotification(r);
            n.addProperty("_hidden", true);
            return ok(db.notification(n));
        });
        on("PUT", "notifications/*/seen_all", MEMBER, r -> {
            long last = Long.parseLong(s(ownNotification(r), "id"));
            for (JsonObject n : notifications(r.user)) {
                if (Long.parseLong(s(n, "id")) <= last && s(n, "seen_at") == null) {
                    n.addProperty("seen_at", Store.now());
                }
            }
            return ok(notificationsPage(r.user, 1));
        });
        on("PUT", "notifications/*/hide_all", MEMBER, r -> {
            long last = Long.parseLong(s(ownNotification(r), "id"));
            for (JsonObject n : notifications(r.user)) {
                if (Long.parseLong(s(n, "id")) <= last) {
                    n.addProperty("_hidden", true);
                }
            }
            return ok(notificationsPage(r.user, 1));
        });

        on("GET", "inbox_messages", MEMBER, r -> ok(Store.out(Store.page(inbox(r.user, false), r.page()))));
        on("GET", "inbox_messages/pinned", MEMBER, r -> ok(Store.out(Store.page(inbox(r.user, true), r.page()))));
        on("GET", "inbox_messages/*", MEMBER, r -> ok(Store.out(ownMessage(r))));
        on("PUT", "inbox_messages/*/toggle_pin", MEMBER, r -> {
            JsonObject m = ownMessage(r);
            m.addProperty("pin_up", !b(m, "pin_up"));
            return ok(Store.out(m));
        });
        on("PUT", "inbox_messages/*/read", MEMBER, r -> {
            JsonObject m = ownMessage(r);
            if (s(m, "read_at") == null) {
                m.addProperty("read_at", Store.now());
            }
            return ok(Store.out(m));
        });
    }

    // endregion

    // region Leaderboards and store

    private void leaderboardsAndStore() {
        on("GET", "leaderboards/*", PUBLIC, r -> ok(db.leaderboard(db.need("leaderboards", r.arg(0)))));
        on("GET", "branch_buildings/*/leaderboards", PUBLIC, r -> {
            JsonArray array = new JsonArray();
            for (JsonObject leaderboard : db.where("leaderboards", l -> same(l, "branch_building_id", r.arg(0)) && !b(l, "removed"))) {
                array.add(db.leaderboard(leaderboard));
            }
            return ok(array);
        });
        on("GET", "leaderboards/*/leaderboard_rows", PUBLIC, r -> {
            boolean withUser = r.param("expand") != null && r.param("expand").contains("suscription");
            JsonArray array = new JsonArray();
            for (JsonObject row : db.rankedRows(db.need("leaderboards", r.arg(0)))) {
                array.add(db.row(row, withUser));
            }
            return ok(array);
        });
        on("POST", "leaderboards/*/leaderboard_rows", MEMBER, r -> {
            JsonObject leaderboard = db.need("leaderboards", r.arg(0));
            JsonObject su = db.subscriptionAt(r.user, s(leaderboard, "branch_building_id"));
            if (su == null || !b(leaderboard, "suscriptions_can_add_row")) {
                throw bad("You can't add your own row to this leaderboard");
            }
            JsonObject values = new JsonParser().parse(r.param("values")).getAsJsonObject();
            JsonObject row = db.first("leaderboard_rows", x -> same(x, "leaderboard_id", s(leaderboard, "id")) && same(x, "suscription_id", s(su, "id")) && !b(x, "removed"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("leaderboard_id", i(leaderboard, "id"));
                row.addProperty("suscription_id", i(su, "id"));
                row.addProperty("removed", false);
                db.insert("leaderboard_rows", row);
            }
            row.add("values", values);
            row.addProperty("updated_at", Store.now());
            db.rankedRows(leaderboard);
            return ok(db.row(row, true));
        });

        on("GET", "center_items/*", PUBLIC, r -> ok(Store.out(db.need("center_items", r.arg(0)))));
        on("GET", "branch_buildings/*/center_items", PUBLIC, r -> ok(Store.out(Store.page(db.where("center_items",
                it -> same(it, "branch_building_id", r.arg(0)) && !b(it, "removed")), r.page()))));
        on("GET", "center_categories/*/center_items", PUBLIC, r -> ok(Store.out(Store.page(db.where("center_items",
                it -> same(it, "center_category_id", r.arg(0)) && !b(it, "removed")), r.page()))));
        on("GET", "center_categories/*", PUBLIC, r -> ok(Store.out(db.need("center_item_categories", r.arg(0)))));
        on("GET", "branch_buildings/*/center_categories", PUBLIC, r -> ok(list(db.where("center_item_categories",
                c -> same(c, "branch_building_id", r.arg(0)) && !b(c, "removed")))));

        on("POST", "center_items/*/purchases", MEMBER, r -> {
            JsonObject item = db.need("center_items", r.arg(0));
            JsonObject su = db.subscriptionAt(r.user, s(item, "branch_building_id"));
            if (su == null) {
                throw purchaseRefused("You have no subscription at this branch building");
            }
            if (i(item, "stock") != null && i(item, "stock") <= 0) {
                throw purchaseRefused(s(item, "name") + " is out of stock");
            }
            charge(su);
            if (i(item, "stock") != null) {
                item.addProperty("stock", i(item, "stock") - 1);
            }
            item.addProperty("purchases_90_days_count", (i(item, "purchases_90_days_count") == null ? 0 : i(item, "purchases_90_days_count")) + 1);
            JsonObject purchase = newPurchase(su, s(item, "name"), s(item, "price"), s(item, "currency_symbol"), s(item, "currency_code"));
            purchase.addProperty("payment_method", "in_app");
            purchase.add("resource", Store.out(item));
            db.notify(r.user, "purchase", "Purchase", s(purchase, "id"), "You bought " + s(item, "name"));
            return ok(db.purchase(purchase));
        });
    }

    /** A refused store purchase: the errors alone. */
    private static Fail purchaseRefused(String message) {
        return new Fail(Reply.json(400, Store.errors(message)));
    }

    // endregion
}
