/*
 * Stand-in for the TDCP tourism app's server (its real backend is not available): the data store
 * and the work of each endpoint. Reference data comes from the data file; what clients send is kept
 * in memory only. Every reply is built from this store.
 */
package tdcp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class Store {

    static final List<String> ENDPOINTS = Arrays.asList("login", "guest_login", "update_fcm_logout",
            "sync_structure", "search_sites", "view_site_info", "save_site_feedback", "notifications",
            "favorites", "save_favorite", "site_feedbacks", "book_resort", "check_version",
            "save_suggested_place", "suggested_places", "save_contribution", "contributions", "update_profile");

    /** A file part of a multipart request. */
    static class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** A logical error: the reply gets status "error" and this message. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private static final String[] STATE = {"members", "social_profiles", "guests", "feedback", "bookmarks",
            "bookings", "suggestions", "contributions", "notifications"};

    private final JsonObject data;
    private final File uploadDir;
    private final Map<String, Integer> counters = new HashMap<>();

    Store(File dataFile, File uploadDir) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (String k : STATE) {
            if (!data.has(k)) data.add(k, new JsonArray());
        }
        this.uploadDir = uploadDir;
    }

    /** Copy of the client-sent state (members, social_profiles, guests, feedback, bookmarks, bookings, ...). */
    synchronized JsonObject state() {
        JsonObject o = new JsonObject();
        for (String k : STATE) o.add(k, data.get(k).deepCopy());
        return o;
    }

    /** Runs one endpoint; base is the server's URL ending in "/". Returns the reply envelope. */
    synchronized JsonObject call(String name, Map<String, String> p, Map<String, Upload> files, String base) {
        JsonObject req = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) req.addProperty(e.getKey(), e.getValue());
        if (!req.has("datecreated")) req.addProperty("datecreated", now());
        JsonObject reply = new JsonObject();
        JsonObject res = new JsonObject();
        String status = "success", message;
        try {
            message = run(name, p, files, base, res);
        } catch (Fail f) {
            status = "error";
            message = f.getMessage();
            res = new JsonObject();
        }
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        if (name.equals("sync_structure") || name.equals("check_version")) reply.add("app_info", data.get("app_info"));
        JsonObject d = new JsonObject();
        d.add("requestData", req);
        d.add("responseData", res);
        reply.add("data", d);
        return reply;
    }

    private String run(String name, Map<String, String> p, Map<String, Upload> files, String base, JsonObject res) {
        switch (name) {
            case "login": {
                String type = v(p, "social_network_type"), sid = v(p, "social_id");
                if (type.isEmpty() || sid.isEmpty()) throw new Fail("Social network type and id are required");
                JsonObject social = null;
                for (JsonObject s : list("social_profiles")) {
                    if (type.equalsIgnoreCase(s(s, "social_network_type")) && sid.equals(s(s, "social_id"))) social = s;
                }
                JsonObject member;
                String message = "Welcome back";
                if (social == null) {
                    member = new JsonObject();
                    member.addProperty("member_id", newId("members", "member_id"));
                    member.addProperty("fullname", v(p, "fullname"));
                    member.addProperty("email_username", v(p, "email_username"));
                    for (String k : new String[]{"phone_no", "cnic", "passport", "country_id"}) member.addProperty(k, "");
                    arr("members").add(member);
                    social = new JsonObject();
                    social.addProperty("sn_profile_id", newId("social_profiles", "sn_profile_id"));
                    social.addProperty("member_id", s(member, "member_id"));
                    social.addProperty("social_network_type", type);
                    social.addProperty("social_id", sid);
                    arr("social_profiles").add(social);
                    message = "Account created";
                } else {
                    member = find("members", "member_id", s(social, "member_id"));
                }
                social.addProperty("social_login_token", v(p, "social_login_token"));
                social.addProperty("operating_system", v(p, "operating_system"));
                social.addProperty("fcm_token", v(p, "fcm_token"));
                JsonObject detail = new JsonObject();
                detail.add("profile", member.deepCopy());
                JsonObject out = social.deepCopy();
                out.remove("member_id");
                detail.add("social", out);
                res.add("member_detail", detail);
                return message;
            }
            case "guest_login": {
                String action = v(p, "action");
                if (action.equals("entry")) {
                    JsonObject guest = new JsonObject();
                    String id = newId("guests", "guest_id");
                    guest.addProperty("guest_id", Integer.parseInt(id));
                    guest.addProperty("guest_name", "Guest " + id);
                    guest.addProperty("operating_system", v(p, "operating_system"));
                    guest.addProperty("guest_datecreated", now());
                    guest.addProperty("fcm_token", v(p, "fcm_token"));
                    arr("guests").add(guest);
                    res.add("guest_detail", guest.deepCopy());
                    return "Welcome, guest";
                }
                if (!action.equals("exit")) throw new Fail("Unknown action");
                int removed = 0;
                for (Iterator<JsonElement> it = arr("guests").iterator(); it.hasNext(); ) {
                    if (s(it.next().getAsJsonObject(), "fcm_token").equals(v(p, "fcm_token"))) {
                        it.remove();
                        removed++;
                    }
                }
                res.addProperty("removed", removed);
                return "Guest session ended";
            }
            case "update_fcm_logout": {
                String old = v(p, "fcm_token"), member = v(p, "member_id");
                int updated = 0;
                List<JsonObject> targets = list("social_profiles");
                targets.addAll(list("guests"));
                for (JsonObject o : targets) {
                    if ((!member.isEmpty() && member.equals(s(o, "member_id"))) || (!old.isEmpty() && old.equals(s(o, "fcm_token")))) {
                        o.addProperty("fcm_token", v(p, "new_fcm_token"));
                        updated++;
                    }
                }
                res.addProperty("updated", updated);
                return "FCM token updated";
            }
            case "sync_structure": {
                res.add("app_info", data.get("app_info"));
                res.add("contact_us", data.get("contact_us"));
                res.add("countries", data.get("countries"));
                JsonArray districts = new JsonArray();
                for (JsonObject d : list("districts")) {
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"distt_id", "district_name", "district_icon"}) o.add(k, d.get(k));
                    String id = s(d, "distt_id");
                    int hotels = count(id, "1"), restaurants = count(id, "2"), sites = 0;
                    for (JsonObject s : list("sites")) if (id.equals(s(s, "district_id"))) sites++;
                    o.addProperty("total_sites", String.valueOf(sites));
                    o.addProperty("total_hotels", String.valueOf(hotels));
                    o.addProperty("total_restaurants", String.valueOf(restaurants));
                    o.addProperty("total_hotel_n_restaurants", String.valueOf(hotels + restaurants));
                    o.addProperty("total_tour_guide", String.valueOf(count(id, "3")));
                    o.addProperty("total_travel_adviosry", String.valueOf(count(id, "4")));
                    districts.add(o);
                }
                res.add("districts", districts);
                JsonArray hotels = new JsonArray();
                for (JsonObject h : list("hotels_n_restaurants")) {
                    JsonObject o = h.deepCopy();
                    o.addProperty("DISTRICT", s(find("districts", "distt_id", s(h, "district_id")), "district_name"));
                    o.addProperty("TEHSIL", tehsil(s(h, "district_id"), s(h, "tehsil_id")));
                    o.addProperty("TYPE", names("other_types", "type_id", "type_name", s(h, "type_id")));
                    List<String> urls = new ArrayList<>();
                    for (String f : s(h, "PICTURES").split(",")) if (!f.trim().isEmpty()) urls.add(base + "files/hotels/" + f.trim());
                    o.addProperty("PICTURES_1", String.join(",", urls));
                    hotels.add(o);
                }
                res.add("hotels_n_restaurants", hotels);
                res.add("other_tyes", data.get("other_types"));
                res.add("tourism_types", data.get("tourism_types"));
                JsonObject apis = new JsonObject(), images = new JsonObject(), paths = new JsonObject();
                for (String k : new String[]{"save_site_feedback", "search_sites", "view_site_info"}) apis.addProperty(k, base + k);
                for (String k : new String[]{"district_icons", "thumbnail", "medium", "push_notification", "hotels", "restaurants"}) {
                    images.addProperty(k, base + "files/" + k + "/");
                }
                paths.add("apis", apis);
                paths.add("images", images);
                res.add("paths", paths);
                return "Data synchronized";
            }
            case "search_sites": {
                JsonArray sites = new JsonArray();
                for (JsonObject s : list("sites")) sites.add(siteFound(s));
                res.add("sites_found", sites);
                return sites.size() + " sites found";
            }
            case "view_site_info": {
                JsonObject s = site(p);
                JsonObject info = new JsonObject();
                info.addProperty("site_id", s(s, "site_id"));
                info.addProperty("title", s(s, "title"));
                info.addProperty("site_district_id", s(s, "district_id"));
                info.addProperty("Tourism_type_id", s(s, "Tourism_type_id"));
                info.addProperty("is_booking_enabled", s(s, "is_booking_enabled"));
                JsonObject district = find("districts", "distt_id", s(s, "district_id"));
                JsonObject about = new JsonObject();
                about.addProperty("category", names("tourism_types", "attr_main_id", "attraction_cat", s(s, "Tourism_type_id")));
                about.addProperty("district", s(district, "district_name"));
                about.addProperty("division", s(district, "division"));
                about.addProperty("tehsil", tehsil(s(s, "district_id"), s(s, "tehsil_id")));
                int satisfied = 0, total = 0;
                for (JsonObject f : list("feedback")) {
                    if (s(s, "site_id").equals(s(f, "site_id"))) {
                        total++;
                        if ("1".equals(s(f, "is_satisfied"))) satisfied++;
                    }
                }
                int percent = total == 0 ? 0 : Math.round(satisfied * 100f / total);
                JsonObject feedback = new JsonObject();
                feedback.add("satisfied", share(percent, satisfied));
                feedback.add("unsatisfied", share(total == 0 ? 0 : 100 - percent, total - satisfied));
                JsonObject brief = new JsonObject();
                brief.add("about", about);
                brief.addProperty("distance", s(s, "location"));
                brief.addProperty("history", s(s, "history"));
                brief.addProperty("historical_n_touristic_importance", s(s, "historical_n_touristic_importance"));
                brief.add("visitor_feedback", feedback);
                JsonObject information = s.getAsJsonObject("information").deepCopy();
                JsonArray cities = information.getAsJsonArray("distance_from_other_cities");
                for (int i = 0; i < cities.size(); i++) {
                    cities.get(i).getAsJsonObject().addProperty("neighbour_id", String.valueOf(i + 1));
                    cities.get(i).getAsJsonObject().addProperty("site_id", s(s, "site_id"));
                }
                JsonObject services = information.getAsJsonObject("existing_infrastructure_facilities").getAsJsonObject("services");
                services.addProperty("hotel_in5KM_radius", nearby(s, "1", "hotel"));
                services.addProperty("restaurant_in5KM_radius", nearby(s, "2", "restaurant"));
                JsonObject detail = new JsonObject();
                detail.add("info", info);
                detail.add("brief_description", brief);
                detail.add("activities", s.get("activities"));
                detail.add("information", information);
                detail.add("images", s.get("images"));
                res.add("sites_found", detail);
                return "Site found";
            }
            case "save_site_feedback": {
                JsonObject s = site(p);
                float rating;
                try {
                    rating = Float.parseFloat(v(p, "rating"));
                } catch (NumberFormatException e) {
                    rating = 0;
                }
                if (rating < 1 || rating > 5) throw new Fail("Rating must be between 1 and 5");
                JsonObject f = new JsonObject();
                f.addProperty("id", newId("feedback", "id"));
                f.addProperty("site_id", s(s, "site_id"));
                f.addProperty("sn_id", v(p, "sn_profile_id").isEmpty() ? v(p, "sn_id") : v(p, "sn_profile_id"));
                f.addProperty("m_id", v(p, "member_id"));
                f.addProperty("ratings", String.valueOf((int) rating));
                f.addProperty("remarks", v(p, "remarks"));
                f.addProperty("is_satisfied", v(p, "is_satisfied"));
                f.addProperty("created_at", now());
                arr("feedback").add(f);
                res.addProperty("feedback_id", s(f, "id"));
                return "Thank you for your feedback";
            }
            case "site_feedbacks": {
                JsonObject s = site(p);
                int offset = num(p, "offset", 0), limit = num(p, "limit", 10);
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject f : list("feedback")) if (s(s, "site_id").equals(s(f, "site_id"))) all.add(f);
                Collections.reverse(all);
                JsonArray page = new JsonArray();
                for (int i = Math.max(offset, 0); i < all.size() && page.size() < limit; i++) {
                    JsonObject o = all.get(i).deepCopy();
                    JsonObject m = find("members", "member_id", s(o, "m_id"));
                    o.addProperty("m_name", m == null || s(o, "m_id").isEmpty() ? "Guest" : s(m, "fullname"));
                    page.add(o);
                }
                res.add("feedback_list", page);
                return page.size() + " feedbacks found";
            }
            case "notifications": {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject n : list("notifications")) if (!"system".equalsIgnoreCase(s(n, "type"))) items.add(n);
                Collections.sort(items, (a, b) -> {
                    int c = s(b, "schedule_date").compareTo(s(a, "schedule_date"));
                    return c != 0 ? c : s(b, "priority").compareTo(s(a, "priority"));
                });
                JsonArray out = new JsonArray();
                for (JsonObject n : items) out.add(n);
                res.add("notifications", out);
                return out.size() + " notifications";
            }
            case "favorites": {
                res.add("bookmarks", bookmarks(owner(p, "Please login to see your favorites")));
                return "Favorites";
            }
            case "save_favorite": {
                String owner = owner(p, "Please login to save favorites");
                JsonObject s = site(p);
                JsonObject found = null;
                for (JsonObject b : list("bookmarks")) {
                    if (owner.equals(s(b, "owner")) && s(s, "site_id").equals(s(b, "site_id"))) found = b;
                }
                String message;
                if (v(p, "bookmark").equals("save")) {
                    if (found == null) {
                        found = new JsonObject();
                        found.addProperty("owner", owner);
                        found.addProperty("site_id", s(s, "site_id"));
                        arr("bookmarks").add(found);
                    }
                    message = "Added to favorites";
                } else if (v(p, "bookmark").equals("remove")) {
                    if (found != null) arr("bookmarks").remove(found);
                    message = "Removed from favorites";
                } else {
                    throw new Fail("Unknown bookmark action");
                }
                res.add("bookmarks", bookmarks(owner));
                return message;
            }
            case "book_resort": {
                JsonObject s = site(p);
                if (!"1".equals(s(s, "is_booking_enabled"))) throw new Fail("Booking is not available for this site");
                int adults = num(p, "tourist_adult", 0), children = num(p, "tourist_children", 0);
                if (adults < 0 || children < 0 || adults + children < 1) throw new Fail("At least one tourist is required");
                Date from = date(v(p, "departure_date")), to = date(v(p, "return_date"));
                if (from == null || to == null) throw new Fail("Please enter valid departure and return dates");
                if (to.before(from)) throw new Fail("Return date must not be before departure date");
                JsonObject b = new JsonObject();
                String id = newId("bookings", "booking_id");
                b.addProperty("booking_id", id);
                b.addProperty("ref_number", String.format("TDCP-%05d", Integer.parseInt(id)));
                b.addProperty("site_id", s(s, "site_id"));
                b.addProperty("member_id", v(p, "member_id"));
                b.addProperty("sn_profile_id", v(p, "sn_profile_id"));
                b.addProperty("tourist_adult", String.valueOf(adults));
                b.addProperty("tourist_children", String.valueOf(children));
                b.addProperty("departure_date", v(p, "departure_date"));
                b.addProperty("return_date", v(p, "return_date"));
                b.addProperty("created_at", now());
                arr("bookings").add(b);
                res.add("booking", b.deepCopy());
                return "Your booking request for " + s(s, "title") + " is received. Reference number: " + s(b, "ref_number");
            }
            case "check_version": {
                JsonObject app = data.getAsJsonObject("app_info");
                res.add("app_info", app);
                return num(p, "version_code", 0) < app.get("version_code").getAsInt()
                        ? "Version " + s(app, "version_name") + " is available" : "Your app is up to date";
            }
            case "save_suggested_place": {
                if (v(p, "place_name").isEmpty() || v(p, "latitude_longitude").isEmpty()) {
                    throw new Fail("Place name and location are required");
                }
                String id = newId("suggestions", "place_id");
                List<String> names = new ArrayList<>();
                List<String> keys = new ArrayList<>(files.keySet());
                Collections.sort(keys);
                for (String k : keys) names.add(save("suggested", "sp" + id + "_" + (names.size() + 1), files.get(k)));
                JsonObject o = new JsonObject();
                o.addProperty("place_id", id);
                o.addProperty("owner", owner(p, null));
                o.addProperty("name_of_place", v(p, "place_name"));
                o.addProperty("description", v(p, "description"));
                o.addProperty("latitude_longitude", v(p, "latitude_longitude"));
                o.addProperty("IMAGES", String.join(",", names));
                o.addProperty("cur_status", "pending");
                o.addProperty("created_at", now());
                arr("suggestions").add(o);
                res.addProperty("place_id", id);
                return "Thank you! Your suggestion has been sent for review";
            }
            case "suggested_places": {
                res.addProperty("suggested_spots_url", base + "uploads/suggested/");
                res.add("suggested_spots", owned("suggestions", owner(p, "Please login to see your suggestions")));
                return "Suggested places";
            }
            case "save_contribution": {
                JsonObject s = site(p);
                Upload picture = files.containsKey("picture") ? files.get("picture")
                        : files.isEmpty() ? null : files.values().iterator().next();
                if (picture == null) throw new Fail("Please select a picture");
                String id = newId("contributions", "photo_id");
                JsonObject o = new JsonObject();
                o.addProperty("photo_id", id);
                o.addProperty("owner", owner(p, null));
                o.addProperty("site_id", s(s, "site_id"));
                o.addProperty("member_id", v(p, "member_id"));
                o.addProperty("sn_id", v(p, "sn_id").isEmpty() ? v(p, "sn_profile_id") : v(p, "sn_id"));
                o.addProperty("photo_title", v(p, "photo_title"));
                o.addProperty("file_name", save("contribute", "ci" + id, picture));
                o.addProperty("cur_status", "pending");
                o.addProperty("date_created", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                arr("contributions").add(o);
                res.addProperty("photo_id", id);
                return "Thank you! Your picture has been sent for review";
            }
            case "contributions": {
                res.addProperty("contribute_images_url", base + "uploads/contribute/");
                res.add("contribute_images", owned("contributions", owner(p, "Please login to see your contributions")));
                return "Contributions";
            }
            case "update_profile": {
                JsonObject member = find("members", "member_id", v(p, "member_id"));
                if (member == null) throw new Fail("Member not found");
                for (String k : new String[]{"fullname", "email_username", "phone_no", "cnic", "passport", "country_id"}) {
                    if (p.containsKey(k)) member.addProperty(k, v(p, k));
                }
                for (Map.Entry<String, JsonElement> e : member.entrySet()) res.add(e.getKey(), e.getValue());
                return "Profile updated";
            }
            default:
                throw new Fail("Unknown request");
        }
    }

    // ---- helpers ----

    private JsonArray arr(String key) {
        return data.getAsJsonArray(key);
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(key)) if (s(o, field).equals(value)) return o;
        return null;
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static String v(Map<String, String> p, String key) {
        return p.containsKey(key) ? p.get(key).trim() : "";
    }

    private static int num(Map<String, String> p, String key, int def) {
        if (v(p, key).isEmpty()) return def;
        try {
            return Integer.parseInt(v(p, key));
        } catch (NumberFormatException e) {
            throw new Fail("Invalid " + key);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Booking dates: yyyy-MM-dd or dd-MM-yyyy (also with "/"); null when none fits. */
    private static Date date(String value) {
        for (String f : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "yyyy/MM/dd", "dd/MM/yyyy"}) {
            SimpleDateFormat fmt = new SimpleDateFormat(f);
            fmt.setLenient(false);
            try {
                return fmt.parse(value);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /** Next id for a list: one more than the highest seen (ids are never reused). */
    private String newId(String key, String field) {
        Integer last = counters.get(key);
        if (last == null) {
            last = 0;
            for (JsonObject o : list(key)) last = Math.max(last, Integer.parseInt(s(o, field)));
        }
        counters.put(key, last + 1);
        return String.valueOf(last + 1);
    }

    /** Comma list of ids → comma list of names from a reference list. */
    private String names(String key, String idField, String nameField, String ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject o = find(key, idField, id.trim());
            if (o != null) out.add(s(o, nameField));
        }
        return String.join(", ", out);
    }

    private String tehsil(String districtId, String tehsilId) {
        JsonObject d = find("districts", "distt_id", districtId);
        if (d != null && d.has("tehsils")) {
            for (JsonElement t : d.getAsJsonArray("tehsils")) {
                if (tehsilId.equals(s(t.getAsJsonObject(), "tehsil_id"))) return s(t.getAsJsonObject(), "tehsil_name");
            }
        }
        return "";
    }

    private static boolean hasType(JsonObject h, String type) {
        return Arrays.asList(s(h, "type_id").replace(" ", "").split(",")).contains(type);
    }

    /** Hotels/restaurants/... entries of a district having the given type id. */
    private int count(String districtId, String type) {
        int n = 0;
        for (JsonObject h : list("hotels_n_restaurants")) if (districtId.equals(s(h, "district_id")) && hasType(h, type)) n++;
        return n;
    }

    private static double km(String a, String b) {
        String[] p = a.split(","), q = b.split(",");
        double la1 = Math.toRadians(Double.parseDouble(p[0].trim())), la2 = Math.toRadians(Double.parseDouble(q[0].trim()));
        double dLa = la2 - la1, dLo = Math.toRadians(Double.parseDouble(q[1].trim()) - Double.parseDouble(p[1].trim()));
        double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** "N hotels within 5 km" of a site, or "n/a" when none. */
    private String nearby(JsonObject site, String type, String word) {
        int n = 0;
        for (JsonObject h : list("hotels_n_restaurants")) {
            if (hasType(h, type) && km(s(site, "location"), s(h, "LOCATIONS")) <= 5) n++;
        }
        return n == 0 ? "n/a" : n + " " + word + (n == 1 ? "" : "s") + " within 5 km";
    }

    private static JsonObject share(int percent, int people) {
        JsonObject o = new JsonObject();
        o.addProperty("percentage", String.valueOf(percent));
        o.addProperty("people", String.valueOf(people));
        return o;
    }

    private JsonObject site(Map<String, String> p) {
        JsonObject s = find("sites", "site_id", v(p, "site_id"));
        if (s == null) throw new Fail("Site not found");
        return s;
    }

    private JsonObject siteFound(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("visiting_site_id", s(s, "site_id"));
        o.addProperty("name_of_site", s(s, "title"));
        o.addProperty("attraction_categories_name", names("tourism_types", "attr_main_id", "attraction_cat", s(s, "Tourism_type_id")));
        o.addProperty("district_name", s(find("districts", "distt_id", s(s, "district_id")), "district_name"));
        o.addProperty("site_district_id", s(s, "district_id"));
        o.addProperty("tahsil_name", tehsil(s(s, "district_id"), s(s, "tehsil_id")));
        o.addProperty("Tourism_type_id", s(s, "Tourism_type_id"));
        o.addProperty("location", s(s, "location"));
        List<String> images = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("images")) images.add(e.getAsString());
        o.addProperty("IMAGES", String.join(",", images));
        o.addProperty("is_booking_enabled", s(s, "is_booking_enabled"));
        return o;
    }

    /**
     * Whose request it is: "m:<member_id>", else the member of sn_profile_id/sn_id, else "sn:<id>".
     * With no id: fails with the given message, or gives "" when the message is null.
     */
    private String owner(Map<String, String> p, String failMessage) {
        String member = v(p, "member_id");
        if (member.isEmpty()) {
            String sn = v(p, "sn_profile_id").isEmpty() ? v(p, "sn_id") : v(p, "sn_profile_id");
            if (sn.isEmpty()) {
                if (failMessage != null) throw new Fail(failMessage);
                return "";
            }
            member = s(find("social_profiles", "sn_profile_id", sn), "member_id");
            if (member.isEmpty()) return "sn:" + sn;
        }
        return "m:" + member;
    }

    private JsonArray bookmarks(String owner) {
        JsonArray out = new JsonArray();
        for (JsonObject b : list("bookmarks")) {
            if (!owner.equals(s(b, "owner"))) continue;
            JsonObject site = siteFound(find("sites", "site_id", s(b, "site_id")));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"visiting_site_id", "name_of_site", "attraction_categories_name", "Tourism_type_id"}) {
                o.add(k, site.get(k));
            }
            out.add(o);
        }
        return out;
    }

    /** The owner's rows of a list, newest first, without the internal owner field. */
    private JsonArray owned(String key, String owner) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = list(key);
        Collections.reverse(rows);
        for (JsonObject o : rows) {
            if (!owner.equals(s(o, "owner"))) continue;
            JsonObject c = o.deepCopy();
            c.remove("owner");
            out.add(c);
        }
        return out;
    }

    /** Stores an uploaded file under uploadDir/folder and returns its stored name. */
    private String save(String folder, String stem, Upload u) {
        int dot = u.fileName.lastIndexOf('.');
        String name = stem + (dot >= 0 ? u.fileName.substring(dot).replaceAll("[^A-Za-z0-9.]", "") : "");
        try {
            File dir = new File(uploadDir, folder);
            Files.createDirectories(dir.toPath());
            Files.write(new File(dir, name).toPath(), u.bytes);
        } catch (IOException e) {
            throw new Fail("Could not store the file: " + e.getMessage());
        }
        return name;
    }
}
