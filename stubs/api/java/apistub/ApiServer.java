// Stand-in for the app's HTTP API server, which can't be had here. The tests use it, and it can also
// be run alone (main). State lives in memory; products and specialities come from stubs/api/data.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {
    public static final int DEFAULT_PORT = 8089;
    private static final int MAX_BODY = 2 * 1024 * 1024;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter COOKIE_DATE =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).withZone(ZoneOffset.UTC);

    static final class Speciality { String id; String[] titles; boolean isOther; }

    static final class Product {
        String codebar, name, id, product_doc, media, name_media, no_lot, expiry;
        boolean genuine;
        int nid;
    }

    static final class User {
        int id;
        String name, firstname, email, password, speciality, otherSpeciality;
        final List<Map<String, Object>> scans = new ArrayList<>();

        Map<String, Object> json() {
            return map("user_id", id, "name", name, "firstname", firstname, "email", email,
                    "speciality", speciality, "other_speciality", otherSpeciality, "code", 0);
        }
    }

    static final class Reply {
        final int status;
        final byte[] body;
        String type = "application/json; charset=utf-8", cookie, note = "";

        Reply(int status, byte[] body) { this.status = status; this.body = body; }
    }

    private final Path data;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Speciality[] specialities;
    private final Map<String, Product> products = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final List<Map<String, String>> contacts = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;

    private ApiServer(int port, Path data) throws IOException {
        this.data = data;
        try (Reader r = Files.newBufferedReader(data.resolve("specialities.json"), UTF_8)) {
            specialities = GSON.fromJson(r, Speciality[].class);
        }
        try (Reader r = Files.newBufferedReader(data.resolve("products.json"), UTF_8)) {
            for (Product p : GSON.fromJson(r, Product[].class)) products.put(p.codebar.toUpperCase(Locale.ROOT), p);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port with fresh state loaded from stubs/api/data. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port, Paths.get("stubs", "api", "data"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stops at once and frees the port. */
    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Stored contact messages: the query fields, plus "attachment" (file name) if a file was sent. */
    public synchronized List<Map<String, String>> contacts() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> m : contacts) copy.add(new LinkedHashMap<>(m));
        return copy;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("API stub listening on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            byte[] body = readBody(ex.getRequestBody());
            r = body == null ? json(413, Map.of()) : route(ex, body);
        } catch (Exception e) {
            r = error(500, 1, String.valueOf(e));
            r.note = " | " + e;
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        if (r.cookie != null) ex.getResponseHeaders().add("Set-Cookie", r.cookie);
        ex.sendResponseHeaders(r.status, r.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body);
        }
        System.out.println(LocalTime.now().withNano(0) + " " + ex.getRequestMethod() + " " + ex.getRequestURI()
                + " -> " + r.status + r.note);
    }

    /** Reads the whole body; null if it is larger than MAX_BODY. */
    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        long total = 0;
        for (int n; (n = in.read(buf)) > 0; ) {
            total += n;
            if (total <= MAX_BODY) out.write(buf, 0, n);
        }
        return total > MAX_BODY ? null : out.toByteArray();
    }

    private synchronized Reply route(HttpExchange ex, byte[] body) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        Map<String, String> query = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), query);
        Map<String, String> p = new LinkedHashMap<>(query);
        String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        if (type.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, UTF_8), p);
        String session = sessionToken(ex);

        switch (ex.getRequestMethod() + " " + path) {
            case "POST user": return p.containsKey("user_id") ? updateUser(p) : register(p);
            case "POST login": {
                User u = byEmail(p.get("email"));
                if (u == null) return error(401, 5, "Unknown user");
                if (!u.password.equals(Objects.toString(p.get("password"), ""))) return error(401, 3, "Wrong password");
                return withSession(json(200, u.json()), u);
            }
            case "GET checklogin":
                return session != null && sessions.containsKey(session) ? json(200, Map.of("login", "Ok"))
                        : error(401, 5, "Not logged in");
            case "GET logout": {
                if (session != null) sessions.remove(session);
                Reply r = json(200, Map.of());
                r.cookie = "session=; Path=/; Expires=Thu, 01 Jan 1970 00:00:00 GMT";
                return r;
            }
            case "POST lostPassword": {
                User u = byEmail(p.get("email"));
                if (u == null) return error(401, 5, "Unknown user");
                Reply r = json(200, u.json());
                r.note = " | would send a password reset mail to " + u.email;
                return r;
            }
            case "POST changePassword": {
                User u = user(p.get("user_id"));
                if (u == null) return error(200, 5, "Unknown user");
                if (!u.password.equals(Objects.toString(p.get("pwd"), ""))) return error(200, 2, "Current password is wrong");
                u.password = Objects.toString(p.get("newPwd"), "");
                return json(200, Map.of("code", 0));
            }
            case "GET specialities": {
                int lang = Math.max(0, Math.min(2, toInt(p.get("language"), 0)));
                List<Object> list = new ArrayList<>();
                for (Speciality s : specialities)
                    list.add(map("id", s.id, "title", s.titles[Math.min(lang, s.titles.length - 1)], "isOther", s.isOther));
                return json(200, Map.of("specialities", list));
            }
            case "GET scanList": {
                User u = user(p.get("user_id"));
                return json(200, Map.of("scanList", u == null ? List.of() : new ArrayList<>(u.scans)));
            }
            case "POST contact": return contact(query, type, body);
            default:
        }
        if (ex.getRequestMethod().equals("POST") && path.startsWith("product/")) return product(path.substring(8), p);
        if (ex.getRequestMethod().equals("GET") && path.startsWith("media/")) return media(path.substring(6));
        return error(404, 1, "Unknown path");
    }

    private Reply register(Map<String, String> p) {
        String email = p.get("email");
        if (email == null || email.isEmpty()) return error(400, 4, "Email is required");
        if (byEmail(email) != null) return error(400, 6, "This email is already registered");
        User u = new User();
        u.id = nextUserId++;
        u.email = email;
        u.password = Objects.toString(p.get("password"), "");
        setFields(u, p);
        users.put(u.id, u);
        return withSession(json(200, u.json()), u);
    }

    private Reply updateUser(Map<String, String> p) {
        User u = user(p.get("user_id"));
        if (u == null) return error(401, 5, "Unknown user");
        String email = p.get("email");
        if (email != null && !email.isEmpty()) {
            User other = byEmail(email);
            if (other != null && other != u) return error(400, 6, "This email is already registered");
            u.email = email;
        }
        String password = p.get("password");
        if (password != null && !password.isEmpty()) u.password = password;
        setFields(u, p);
        return json(200, u.json());
    }

    private static void setFields(User u, Map<String, String> p) {
        if (p.containsKey("name")) u.name = p.get("name");
        if (p.containsKey("firstname")) u.firstname = p.get("firstname");
        if (p.containsKey("speciality")) u.speciality = p.get("speciality");
        if (p.containsKey("other_speciality")) u.otherSpeciality = p.get("other_speciality");
    }

    private Reply product(String codebar, Map<String, String> p) {
        User u = user(p.get("user_id"));
        if (u == null) return error(403, 5, "Unknown user");
        String code = codebar.toUpperCase(Locale.ROOT);
        Product d = products.get(code);
        u.scans.add(map("created", String.valueOf(Instant.now().getEpochSecond()), "no_lot", d == null ? "" : d.no_lot,
                "date_peremption", d == null ? "" : d.expiry, "code_rfid", code, "product_name", d != null && d.genuine ? d.name : ""));
        String note = " | user " + u.id + " send_mail=" + p.get("send_mail") + " type_demande=" + p.get("type_demande");
        Reply r;
        if (d == null) r = error(404, 8, "Unknown product");
        else if (!d.genuine) r = error(404, 7, "Counterfeit product");
        else r = json(200, map("bestbefore", LocalDate.parse(d.expiry).atStartOfDay(ZoneOffset.UTC).toEpochSecond(),
                "product_doc", d.product_doc, "name", d.name, "nid", d.nid, "id", d.id,
                "media", d.media, "name_media", d.name_media, "code", 0));
        r.note = note;
        return r;
    }

    private Reply contact(Map<String, String> query, String type, byte[] body) {
        Map<String, String> m = new LinkedHashMap<>(query);
        String file = type.startsWith("multipart/form-data") ? attachmentName(type, body) : null;
        if (file != null && !file.isEmpty()) m.put("attachment", file);
        String name = m.get("name"), email = m.get("email");
        if (name == null || name.isEmpty() || email == null || email.isEmpty()) return json(200, Map.of("message_saved", false));
        contacts.add(m);
        Reply r = json(200, Map.of("message_saved", true));
        r.note = " | contact message saved: " + m;
        return r;
    }

    /** File name of the multipart part "field_piece_jointe", or null. */
    private static String attachmentName(String type, byte[] body) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return null;
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = new String(part.substring(0, end).getBytes(ISO_8859_1), UTF_8);
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (head.contains("name=\"field_piece_jointe\"") && f.find()) return f.group(1);
        }
        return null;
    }

    private Reply media(String name) throws IOException {
        Path f = data.resolve("media").resolve(name);
        if (!name.matches("[\\w-]+\\.png") || !Files.isRegularFile(f)) return error(404, 1, "No such media");
        Reply r = new Reply(200, Files.readAllBytes(f));
        r.type = "image/png";
        return r;
    }

    private Reply withSession(Reply r, User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        sessions.put(token, u.id);
        r.cookie = "session=" + token + "; Path=/; Expires=" + COOKIE_DATE.format(Instant.now().plus(Duration.ofDays(30)));
        return r;
    }

    private static String sessionToken(HttpExchange ex) {
        for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String c : h.split(";")) if (c.trim().startsWith("session=")) return c.trim().substring(8);
        return null;
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private User user(String id) {
        return users.get(toInt(id, -1));
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static Reply json(int status, Object o) {
        return new Reply(status, GSON.toJson(o).getBytes(UTF_8));
    }

    private static Reply error(int status, int code, String description) {
        return json(status, map("code", code, "description", description));
    }

    /** Ordered map from key/value pairs; null values are left out of the JSON by Gson. */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
