/*
 * Stand-in for the app's own backend (the "server" setting, http://127.0.0.1:8686), which
 * cannot be had. It serves the /api/... paths that the app calls (user registration and login,
 * profile and album, robot profiles with filters and paging, greetings and chat, notices,
 * questions, VIP plans, feedback) plus the pictures at /img/<name>.png (.gif for the call screen).
 * Everything lives in memory; the robot profiles, questions, plans and notices come from the data
 * file /standin/seed.json on the class path. Every reply is built from that state and from the
 * request: nothing is canned.
 *
 * The user is known by the session cookie that user/lg sets. Parameters are read from the query
 * string, a form body or a multipart body. Only setVip(...) makes a user VIP; reset() drops all
 * users, sessions, messages and uploads and reloads the seed. Only the JDK's HttpServer and Gson
 * are used.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * All mutable state in this class is guarded by lock: handle runs every route call inside it, and
 * reset, setVip and feedback take it too, so the four pool threads never interleave changes to
 * users, sessions or conversations.
 */
public final class StandInServer {

    /**
     * Used by main when no port argument is given; start itself takes any port, with 0 for a free
     * one.
     */
    public static final int DEFAULT_PORT = 8686;
    /**
     * userLogin sets a cookie of this name and parse reads it back into Req.session; any other
     * cookie is ignored.
     */
    static final String SESSION_COOKIE = "XGSESSION";
    /**
     * Page n covers zero-based indexes (n-1)*10 up to n*10-1 of the full list, so page 2 yields
     * items 10..19 and a page past the end yields an empty data list.
     */
    static final int PAGE_SIZE = 10;       // robot/gr, user/getChatList, user/getChatDetail
    static final int ALBUM_LIMIT = 4;      // user/getImgLimit
    /**
     * userJson lists at most this many viewers, while user/getUserViewer returns all of them.
     */
    static final int VIEWS_SHOWN = 3;      // user/get views
    /**
     * userReg picks these from the seed in file order, taking only robots of the other sex; a seed
     * with fewer such robots gives fewer viewers.
     */
    static final int NEW_USER_VIEWERS = 3; // robots that look at a newly registered user
    static final int RAND_QUESTIONS = 3;   // question/loadRand

    // ---- seed file shape -------------------------------------------------------------------
    static final class Seed {
        List<Robot> robots;
        List<Question> questions;
        List<Map<String, String>> plans;
        List<Map<String, String>> notices;
        Header chatHeader;
        NewUser newUser;
    }
    /**
     * pictures holds bare names; picture() turns "x" into "/img/x.png". Several replies read
     * pictures.get(0), so a robot with no pictures makes those calls throw and come back as a 500.
     */
    static final class Robot {
        String rid, nickname, sex, province, city, status, signature, online, distance, contact,
                requirement, reply;
        int age, height;
        List<String> labels, hobby, pictures;
    }
    /**
     * rid ties the question to one robot; questionOf returns the first question in seed order with
     * that rid.
     */
    static final class Question {
        String qid, rid, question;
        List<Map<String, String>> answers;
    }
    static final class Header { String picture, text; }
    static final class NewUser { String status, required, avatarMale, avatarFemale; }

    // ---- live state ----------------------------------------------------------------------------
    static final class User {
        /**
         * Every field is a String because it is copied straight into JSON; sex is always "1" or
         * "2" after userReg, and img is a path under /img/ made absolute per request.
         */
        String uid, mobile, nickname, age, sex, system, alias, status, required, img;
        /**
         * Only "1" counts as VIP in profile and send; setVip is the only method that writes this
         * field.
         */
        String vip = "0";
        final List<String> viewers = new ArrayList<>();  // rids, newest first
        /**
         * uiid comes from the shared nextUiid counter, so ids are unique across all users, not per
         * user.
         */
        final List<String[]> album = new ArrayList<>();   // {uiid, image path}
        final List<String> feedback = new ArrayList<>();  // oldest first
    }
    static final class Msg {
        /**
         * urcid comes from nextUrcid and is unique across every conversation; on a type-2 message
         * status "2" means the question was answered, and qid is set only on type 2.
         */
        String urcid, content, status, qid;
        int type; // 0 the user's, 1 the robot's, 2 a robot's question
        /**
         * seq is strictly increasing across all messages, so userChatList can order conversations
         * even when two messages share the same millisecond time.
         */
        long seq, time;
    }
    static final class Upload {
        final byte[] bytes; final String contentType;
        Upload(byte[] bytes, String contentType) { this.bytes = bytes; this.contentType = contentType; }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Object lock = new Object();
    /**
     * Only randomQuestions uses this, for its shuffle.
     */
    private final Random random = new Random();
    private HttpServer http;
    private ExecutorService executor;

    /**
     * Replaced by each reset; every handler reads robots, questions and texts from here.
     */
    private Seed seed;
    /**
     * LinkedHashMap keeps the seed order, but list endpoints iterate seed.robots directly; this
     * map only serves lookups by rid.
     */
    private final Map<String, Robot> robotsById = new LinkedHashMap<>();
    /**
     * Each registered user is held under both its mobile and its uid; userReg is the only place
     * that adds to them and reset the only place that clears them.
     */
    private final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    /**
     * Tokens never expire: each login adds a new token for the user and earlier tokens keep
     * working until reset.
     */
    private final Map<String, String> sessions = new HashMap<>();            // token -> uid
    /**
     * Keyed "uid|rid"; a list is created only by send, so a robot never messaged has no entry.
     */
    private final Map<String, List<Msg>> conversations = new HashMap<>();    // uid|rid -> oldest first
    private final Map<String, Upload> uploads = new HashMap<>();             // file name -> bytes
    /**
     * Keyed by the full file name, so the PNG and the GIF of one seeded name are generated and
     * cached separately.
     */
    private final Map<String, byte[]> generated = new HashMap<>();           // seeded file -> png or gif
    /**
     * A name's index here picks its colour in solidImage, and only names in this list can be
     * served as generated pictures.
     */
    private final List<String> seededImages = new ArrayList<>();
    private long nextUid, nextUiid, nextUrcid, nextUpload, nextSeq;
    /**
     * One counter shared by every caller of robot/grv, never reset except by reset.
     */
    private int callRotation;

    /**
     * Instances come only from start, which also loads the seed before the server listens.
     */
    private StandInServer() { }

    // ---- public API ----------------------------------------------------------------------------

    /** Starts a server on 127.0.0.1:port (0 picks a free port; see {@link #port()}). */
    public static StandInServer start(int port) {
        // Headless mode lets the AWT classes in solidImage build images without a display; a value
        // already set by the caller is left alone.
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        StandInServer s = new StandInServer();
        // Loading the seed before binding means the first request already sees robots and
        // pictures.
        s.reset();
        try {
            // A backlog of 0 lets the system choose its default queue length.
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        // Daemon threads do not keep the JVM alive; main keeps it running by blocking on a latch
        // instead.
        s.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        // A single context receives every path; route does all the dispatching.
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    /**
     * Reads the bound address, so after start(0) it gives the port the system actually chose.
     */
    public int port() { return http.getAddress().getPort(); }

    /**
     * stop(0) closes the listener without waiting for exchanges in progress, and shutdownNow
     * interrupts any pool thread still working.
     */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Forgets every user, session, message and upload and reloads the seed. */
    public void reset() {
        // Done under lock so a request in flight never sees half-cleared state.
        synchronized (lock) {
            seed = loadSeed();
            robotsById.clear();
            for (Robot r : seed.robots) robotsById.put(r.rid, r);
            usersByMobile.clear(); usersById.clear(); sessions.clear(); conversations.clear();
            uploads.clear(); generated.clear();
            seededImages.clear();
            // The LinkedHashSet drops repeated picture names and keeps first-seen order, so each
            // name gets one stable index, and thus one colour, after every reset.
            Set<String> names = new LinkedHashSet<>();
            for (Robot r : seed.robots) names.addAll(r.pictures);
            names.add(seed.chatHeader.picture);
            names.add(seed.newUser.avatarMale);
            names.add(seed.newUser.avatarFemale);
            seededImages.addAll(names);
            // Ids restart with each reset; the first registered user gets uid "10001".
            nextUid = 10001; nextUiid = 1; nextUrcid = 1; nextUpload = 1; nextSeq = 1; callRotation = 0;
        }
    }

    /** Test-only: the one way to make a registered user VIP (or not). False if no such user. */
    public boolean setVip(String mobile, boolean vip) {
        synchronized (lock) {
            User u = usersByMobile.get(mobile);
            if (u == null) return false;
            u.vip = vip ? "1" : "0";
            return true;
        }
    }

    /** Test-only: the feedback that a registered user sent, oldest first; empty if no such user. */
    public List<String> feedback(String mobile) {
        synchronized (lock) {
            User u = usersByMobile.get(mobile);
            // Returns a copy so the caller cannot change the stored list.
            return u == null ? Collections.<String>emptyList() : new ArrayList<>(u.feedback);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        // An argument that is not a number makes parseInt throw before anything starts.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        final StandInServer s = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("StandInServer listening on http://127.0.0.1:" + s.port());
        // This latch is never counted down, so main blocks until the JVM is stopped, and the
        // shutdown hook then calls stop.
        new CountDownLatch(1).await();
    }

    private Seed loadSeed() {
        // The leading slash makes the lookup absolute on the class path rather than relative to
        // this package.
        InputStream in = StandInServer.class.getResourceAsStream("/standin/seed.json");
        if (in == null) throw new IllegalStateException("/standin/seed.json is not on the class path");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return gson.fromJson(r, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read /standin/seed.json", e);
        }
    }

    // ---- request handling ----------------------------------------------------------------------

    static final class Req {
        /**
         * host is copied from the Host header so abs builds picture URLs that point back at the
         * address the client used.
         */
        String path, host, session;
        /**
         * The query string is parsed before the body, so when both carry a name p() returns the
         * query value.
         */
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, List<Upload>> files = new LinkedHashMap<>();
        /**
         * Parallel to files: the i-th file name under a field belongs to the i-th Upload under the
         * same field.
         */
        final Map<String, List<String>> fileNames = new LinkedHashMap<>();
        /**
         * Gives the first value of a parameter, or null when it is absent or has no values.
         */
        String p(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }
        List<String> all(String name) {
            List<String> v = params.get(name);
            return v == null ? Collections.<String>emptyList() : v;
        }
    }

    /** A reply: JSON, or bytes for a picture. */
    static final class Reply {
        /**
         * Every path through handle must leave body non-null, since its length is sent as the
         * content length.
         */
        int code = 200; String contentType = "application/json;charset=utf-8"; byte[] body;
        String setCookie;
    }

    /**
     * Parsing runs outside the lock and only routing inside it; a RuntimeException from either
     * becomes a JSON reply with status -1 and HTTP 500, while an IOException from reading the
     * request propagates to the HttpServer.
     */
    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = parse(ex);
            synchronized (lock) {
                reply = route(req);
            }
        } catch (RuntimeException e) {
            reply = json(map("status", -1, "msg", "服务器错误: " + e));
            reply.code = 500;
        }
        if (reply.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", reply.setCookie);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.code, reply.body.length);
        // Closing the response stream completes the exchange.
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        // getPath returns the decoded path without the query, so route compares plain text.
        req.path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        // With no Host header, picture URLs fall back to the loopback address and the bound port.
        req.host = host == null || host.isEmpty() ? "127.0.0.1:" + port() : host;
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String line : cookies) {
                // Each Cookie header is split on ';'; when several XGSESSION pairs appear, the
                // last one wins.
                for (String c : line.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0 && c.substring(0, eq).trim().equals(SESSION_COOKIE)) req.session = c.substring(eq + 1).trim();
                }
            }
        }
        // Query parameters come first; any non-multipart body is then read as url-encoded form
        // data whatever its declared type.
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0) {
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                parseMultipart(body, type, req);
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), req.params);
            }
        }
        return req;
    }

    /**
     * Reads until read returns -1; with a non-empty buffer read never returns 0, so the loop ends
     * only at end of stream.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * "a=1&b&c=" gives a→"1", b→"" and c→""; empty pairs from "&&" are skipped, and repeated names
     * collect every value in order.
     */
    private static void parseUrlEncoded(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(into, decode(k), decode(v));
        }
    }

    /**
     * URLDecoder turns '+' into a space; a malformed escape such as "%zz" makes it throw, and the
     * raw text is then kept.
     */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static <T> void add(Map<String, List<T>> m, String k, T v) {
        List<T> l = m.get(k);
        if (l == null) m.put(k, l = new ArrayList<>());
        l.add(v);
    }

    /**
     * Matches both boundary=xyz and boundary="xyz", capturing xyz without the quotes.
     */
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    /**
     * Anchored at the start or after a ';' so that the name inside filename="..." is not taken as
     * the part name.
     */
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /**
     * Walks the body delimiter by delimiter: after each one it reads the part headers up to the
     * blank line, then the content up to the next CRLF plus delimiter; parts with a filename
     * become uploads, the rest become parameters. A content type with no boundary leaves the
     * request without body parameters.
     */
    private static void parseMultipart(byte[] body, String type, Req req) {
        Matcher bm = BOUNDARY.matcher(type);
        if (!bm.find()) return;
        // ISO-8859-1 maps each character to exactly one byte, so the delimiter can be searched for
        // byte by byte.
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        // Searching for CRLF plus the delimiter keeps the line break that precedes a delimiter out
        // of the part content.
        byte[] next = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            pos += delim.length;
            // Two dashes right after a delimiter mark the closing delimiter, which ends the walk.
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') break;
            if (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') pos += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headerEnd < 0) break;
            String headers = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
            int start = headerEnd + 4;
            int end = indexOf(body, next, start);
            // Without a following delimiter the part runs to the end of the body and this is the
            // last pass.
            if (end < 0) end = body.length;
            String disposition = "", partType = null;
            for (String h : headers.split("\r\n")) {
                int c = h.indexOf(':');
                if (c < 0) continue;
                String hn = h.substring(0, c).trim().toLowerCase();
                if (hn.equals("content-disposition")) disposition = h.substring(c + 1).trim();
                if (hn.equals("content-type")) partType = h.substring(c + 1).trim();
            }
            Matcher nm = PART_NAME.matcher(disposition);
            String name = nm.find() ? nm.group(1) : "";
            Matcher fm = PART_FILE.matcher(disposition);
            byte[] content = new byte[end - start];
            System.arraycopy(body, start, content, 0, content.length);
            if (fm.find()) {
                String fileName = fm.group(1);
                add(req.files, name, new Upload(content, guessType(fileName, partType)));
                add(req.fileNames, name, fileName);
            } else {
                add(req.params, name, new String(content, StandardCharsets.UTF_8));
            }
            // end points at the CRLF before the next delimiter, so end + 2 lands exactly on
            // "--boundary" and the next pass skips it by delim.length.
            pos = end == body.length ? -1 : end + 2;
        }
    }

    /**
     * Plain search for the first full match at or after from; it gives -1 when the needle is
     * longer than what remains.
     */
    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * The file name's extension wins, then a declared image/ type, else image/jpeg; "a.PNG" gives
     * image/png, and "blob" declared as application/octet-stream gives image/jpeg.
     */
    private static String guessType(String fileName, String declared) {
        String f = fileName == null ? "" : fileName.toLowerCase();
        if (f.endsWith(".png")) return "image/png";
        if (f.endsWith(".gif")) return "image/gif";
        if (f.endsWith(".webp")) return "image/webp";
        if (f.endsWith(".jpg") || f.endsWith(".jpeg")) return "image/jpeg";
        if (declared != null && declared.startsWith("image/")) return declared;
        return "image/jpeg";
    }

    private Reply route(Req req) {
        String path = req.path;
        // "/img/up3.jpg" passes "up3.jpg" to image; picture requests need no session.
        if (path.startsWith("/img/")) return image(path.substring(5));
        if (!path.startsWith("/api/")) return notFound(path);
        // Only exact names match, so a trailing slash or extra segment ends in a 404 JSON reply.
        switch (path.substring(5)) {
            case "user/check": return userCheck(req);
            case "user/reg": return userReg(req);
            case "user/lg": return userLogin(req);
            case "user/get": return userGet(req);
            case "user/update": return userUpdate(req);
            case "user/getAllImg": return userAlbum(req, Integer.MAX_VALUE);
            case "user/getImgLimit": return userAlbum(req, ALBUM_LIMIT);
            case "user/addImg": return userAddImg(req);
            case "user/deleteImg": return userDeleteImg(req);
            case "user/getUserViewer": return userViewers(req);
            case "user/chat": return userChat(req);
            case "user/chatMore": return userChatMore(req);
            case "user/getChatDetail": return userChatDetail(req);
            case "user/getChatList": return userChatList(req);
            case "user/feedback": return userFeedback(req);
            case "robot/gr": return robotList(req);
            case "robot/grd": return robotDetail(req);
            case "robot/grv": return robotForCall(req);
            case "chat/getNewImg": return chatHeader(req);
            case "notify/get": return notices();
            case "question/loadRand": return randomQuestions(req);
            case "p/getVipPrice": return vipPlans();
            default: return notFound(path);
        }
    }

    // ---- users ---------------------------------------------------------------------------------

    private User currentUser(Req req) {
        // Null when there is no cookie, the token is unknown, or reset has cleared the sessions.
        String uid = req.session == null ? null : sessions.get(req.session);
        return uid == null ? null : usersById.get(uid);
    }

    private Reply needLogin() { return json(map("status", -1, "msg", "请先登录")); }

    /**
     * Needs no login; data is "1" for a registered number and "0" otherwise, and a blank mobile
     * gives status -1.
     */
    private Reply userCheck(Req req) {
        String mobile = trim(req.p("mobile"));
        if (mobile.isEmpty()) return json(map("status", -1, "msg", "请输入手机号", "data", "0"));
        boolean known = usersByMobile.containsKey(mobile);
        return json(map("status", 1, "msg", known ? "该号码已注册" : "该号码未注册", "data", known ? "1" : "0"));
    }

    private Reply userReg(Req req) {
        String mobile = trim(req.p("mobile"));
        if (mobile.isEmpty()) return json(map("status", -1, "msg", "请输入手机号"));
        if (usersByMobile.containsKey(mobile)) return json(map("status", -1, "msg", "该号码已注册"));
        String age = trim(req.p("age"));
        // A blank age is allowed and becomes "20"; a present one must be a whole number from 1 to
        // 99.
        if (!age.isEmpty() && !validAge(age)) return json(map("status", -1, "msg", "请输入正确年龄"));
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.mobile = mobile;
        u.nickname = trim(req.p("nickname")).isEmpty() ? mobile : trim(req.p("nickname"));
        u.age = age.isEmpty() ? "20" : age;
        // Any sex other than "2", including none, is stored as "1".
        u.sex = "2".equals(trim(req.p("sex"))) ? "2" : "1";
        u.system = trim(req.p("system"));
        u.alias = trim(req.p("alias"));
        u.status = seed.newUser.status;
        u.required = seed.newUser.required;
        u.img = "/img/" + ("2".equals(u.sex) ? seed.newUser.avatarFemale : seed.newUser.avatarMale) + ".png";
        String otherSex = "2".equals(u.sex) ? "1" : "2";
        for (Robot r : seed.robots) {
            if (u.viewers.size() >= NEW_USER_VIEWERS) break;
            if (otherSex.equals(r.sex)) u.viewers.add(r.rid);
        }
        usersByMobile.put(mobile, u);
        usersById.put(u.uid, u);
        return json(map("status", 1, "msg", "注册成功", "data", u.uid));
    }

    /**
     * The only check is that the mobile is registered; each call creates a fresh 32-hex-digit
     * token and returns the full user.
     */
    private Reply userLogin(Req req) {
        String mobile = trim(req.p("mobile"));
        User u = usersByMobile.get(mobile);
        if (u == null) return json(map("status", -1, "msg", "该号码未注册"));
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.uid);
        Reply r = json(map("status", 1, "msg", "登录成功", "data", userJson(u, req)));
        // Path=/ makes the client send the cookie on every /api/ path.
        r.setCookie = SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly";
        return r;
    }

    private Reply userGet(Req req) {
        User u = currentUser(req);
        if (u == null) return needLogin();
        return json(map("status", 1, "msg", "获取成功", "data", userJson(u, req)));
    }

    /**
     * Both checks run before any field changes, so a bad age or blank nickname leaves the user
     * untouched; each field changes only when its parameter is sent, and a sent but empty age is
     * rejected here although userReg accepts it.
     */
    private Reply userUpdate(Req req) {
        User u = currentUser(req);
        if (u == null) return needLogin();
        String age = req.p("age");
        if (age != null && !validAge(age.trim())) return json(map("status", -1, "msg", "请输入正确年龄"));
        String nickname = req.p("nickname");
        if (nickname != null && nickname.trim().isEmpty()) return json(map("status", -1, "msg", "昵称不能为空"));
        if (nickname != null) u.nickname = nickname.trim();
        if (age != null) u.age = age.trim();
        // required is stored as sent, without trimming.
        if (req.p("required") != null) u.required = req.p("required");
        List<String> stored = storeUploads(req);
        // The first stored upload becomes the avatar path.
        if (!stored.isEmpty()) u.img = stored.get(0);
        return json(map("status", 1, "msg", "修改成功", "data", userJson(u, req)));
    }

    /**
     * msg counts the whole album while data stops at limit: six photos through getImgLimit give
     * four items and a count of 6.
     */
    private Reply userAlbum(Req req, int limit) {
        User u = currentUser(req);
        if (u == null) return needLogin();
        List<Object> data = new ArrayList<>();
        for (String[] a : u.album) {
            if (data.size() >= limit) break;
            data.add(map("uiid", a[0], "img", abs(req, a[1])));
        }
        return json(map("status", 1, "msg", "共" + u.album.size() + "张", "data", data));
    }

    private Reply userAddImg(Req req) {
        User u = currentUser(req);
        if (u == null) return needLogin();
        List<String> stored = storeUploads(req);
        if (stored.isEmpty()) return json(map("status", -1, "msg", "请选择图片"));
        List<Object> data = new ArrayList<>();
        for (String path : stored) {
            // One id per stored file, taken in upload order.
            String uiid = String.valueOf(nextUiid++);
            u.album.add(new String[]{uiid, path});
            data.add(map("uiid", uiid, "img", abs(req, path)));
        }
        return json(map("status", 1, "msg", "上传成功", "data", data));
    }

    /**
     * Ids may come under uiids[] or uiids, comma-separated; ids not in this user's album are
     * ignored, and the reply lists the photos that remain.
     */
    private Reply userDeleteImg(Req req) {
        User u = currentUser(req);
        if (u == null) return needLogin();
        Set<String> ids = ids(req, "uiids[]", "uiids");
        if (ids.isEmpty()) return json(map("status", -1, "msg", "请选择要删除的图片"));
        int removed = 0;
        for (Iterator<String[]> it = u.album.iterator(); it.hasNext(); ) {
            if (ids.contains(it.next()[0])) { it.remove(); removed++; }
        }
        List<Object> data = new ArrayList<>();
        for (String[] a : u.album) data.add(map("uiid", a[0], "img", abs(req, a[1])));
        return json(map("status", 1, "msg", "已删除" + removed + "张", "data", data));
    }

    private Reply userViewers(Req req) {
        User u = currentUser(req);
        if (u == null) return needLogin();
        List<Object> data = new ArrayList<>();
        // A viewer rid missing from the current seed would make profile throw.
        for (String rid : u.viewers) data.add(profile(robotsById.get(rid), u, req));
        return json(map("status", 1, "msg", "共" + data.size() + "人看过你", "data", data));
    }

    private Reply userFeedback(Req req) {
        User u = currentUser(req);
        if (u == null) return needLogin();
        String content = trim(req.p("content"));
        if (content.isEmpty()) return json(map("status", -1, "msg", "请输入反馈内容"));
        u.feedback.add(content);
        return json(map("status", 1, "msg", "感谢您的反馈"));
    }

    private Map<String, Object> userJson(User u, Req req) {
        List<Object> views = new ArrayList<>();
        for (String rid : u.viewers) {
            if (views.size() >= VIEWS_SHOWN) break;
            // Each viewer is shown by the first picture of its robot.
            views.add(map("rid", rid, "img", abs(req, picture(robotsById.get(rid).pictures.get(0)))));
        }
        return map("uid", u.uid, "mobile", u.mobile, "nickname", u.nickname, "age", u.age, "sex", u.sex,
                "img", abs(req, u.img), "status", u.status, "vip", u.vip, "required", u.required,
                "alias", u.alias, "system", u.system, "views", views);
    }

    /**
     * Takes file parts from every field name; empty files are skipped before a number is drawn, so
     * names like up1.jpg, up2.png stay consecutive.
     */
    private List<String> storeUploads(Req req) {
        List<String> paths = new ArrayList<>();
        for (Map.Entry<String, List<Upload>> e : req.files.entrySet()) {
            List<String> names = req.fileNames.get(e.getKey());
            for (int i = 0; i < e.getValue().size(); i++) {
                Upload up = e.getValue().get(i);
                if (up.bytes.length == 0) continue;
                String ext = extension(names.get(i), up.contentType);
                String name = "up" + (nextUpload++) + "." + ext;
                uploads.put(name, up);
                paths.add("/img/" + name);
            }
        }
        return paths;
    }

    /**
     * Uses the file name's extension when it is one to five lowercase letters or digits after
     * lowering case, else the content type: "photo.JPEG" gives "jpeg", "x.tar.gz" gives "gz", and
     * "photo." falls back to the type.
     */
    private static String extension(String fileName, String type) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0 && dot < fileName.length() - 1) {
            String ext = fileName.substring(dot + 1).toLowerCase();
            if (ext.matches("[a-z0-9]{1,5}")) return ext;
        }
        return type.endsWith("png") ? "png" : type.endsWith("gif") ? "gif" : "jpg";
    }

    // ---- robots --------------------------------------------------------------------------------

    private Reply robotList(Req req) {
        int[] age, stature;
        try {
            // range throws IllegalArgumentException for text it cannot read, which is answered
            // with status -1 and the offending value.
            age = range(req.p("age"));
            stature = range(req.p("stature"));
        } catch (IllegalArgumentException e) {
            return json(map("status", -1, "msg", "筛选条件无效: " + e.getMessage()));
        }
        // Both the filter and each robot's place go through place(), so a name written with or
        // without a suffix such as 省 or 市 still matches.
        String province = place(req.p("province")), city = place(req.p("city"));
        List<Robot> matches = new ArrayList<>();
        for (Robot r : seed.robots) {
            if (age != null && (r.age < age[0] || r.age > age[1])) continue;
            if (stature != null && (r.height < stature[0] || r.height > stature[1])) continue;
            if (province != null && !province.equals(place(r.province))) continue;
            if (city != null && !city.equals(place(r.city))) continue;
            matches.add(r);
        }
        // A missing, unparsable, zero or negative page is treated as page 1.
        int page = Math.max(1, toInt(req.p("page"), 1));
        // Listing works without a login; u is then null and profiles show no contact and like
        // "false".
        User u = currentUser(req);
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matches.size(), page * PAGE_SIZE); i++) {
            data.add(profile(matches.get(i), u, req));
        }
        return json(map("status", 1, "msg", "共" + matches.size() + "人", "data", data));
    }

    private Reply robotDetail(Req req) {
        String rid = trim(req.p("rid"));
        Robot r = robotsById.get(rid);
        if (r == null) return json(map("status", -1, "msg", rid.isEmpty() ? "缺少rid" : "用户不存在"));
        return json(map("status", 1, "msg", "获取成功", "data", profile(r, currentUser(req), req)));
    }

    /** One profile for the call screen: the robots of the other sex to the user, in turn. */
    private Reply robotForCall(Req req) {
        User u = currentUser(req);
        List<Robot> pool = new ArrayList<>();
        for (Robot r : seed.robots) if (u == null || !u.sex.equals(r.sex)) pool.add(r);
        if (pool.isEmpty()) return json(map("status", -1, "msg", "暂无可视频的用户"));
        // The shared counter steps through the pool whatever the caller: with a pool of 3, calls
        // get indexes 0, 1, 2, 0.
        Robot r = pool.get(callRotation++ % pool.size());
        Map<String, Object> data = profile(r, u, req);
        data.put("img", abs(req, "/img/" + r.pictures.get(0) + ".gif")); // the call screen plays a GIF
        return json(map("status", 1, "msg", "获取成功", "data", data));
    }

    private Map<String, Object> profile(Robot r, User u, Req req) {
        List<Object> pics = new ArrayList<>();
        for (int i = 0; i < r.pictures.size(); i++) {
            // riid is "rid-n" with n counting from 1.
            pics.add(map("riid", r.rid + "-" + (i + 1), "picImg", abs(req, picture(r.pictures.get(i))),
                    "power", i < 3 ? "0" : "1"));
        }
        int idx = seed.robots.indexOf(r);
        // nextId wraps, so the last robot in the seed points to the first.
        String nextId = seed.robots.get((idx + 1) % seed.robots.size()).rid;
        Question q = questionOf(r.rid);
        // The contact is shown only to a logged-in VIP; others get a fixed text in its place.
        boolean vip = u != null && "1".equals(u.vip);
        return map("rid", r.rid, "nickname", r.nickname, "sex", r.sex, "age", String.valueOf(r.age),
                "height", String.valueOf(r.height), "province", r.province, "city", r.city,
                "status", r.status, "autogragh", r.signature, "labels", String.join(" ", r.labels),
                "hobby", String.join(" ", r.hobby), "onLine", r.online, "distance", r.distance,
                "requied", r.requirement, "question", q == null ? "" : q.question,
                "mobile", vip ? r.contact : "开通VIP可见",
                "like", String.valueOf(u != null && greeted(u, r.rid)),
                "img", abs(req, picture(r.pictures.get(0))), "headImgs", pics, "imgs", pics,
                "nextId", nextId);
    }

    private Question questionOf(String rid) {
        for (Question q : seed.questions) if (q.rid.equals(rid)) return q;
        return null;
    }

    /** "不限"/empty: no filter; "18-24": 18..24; "46岁以上"/"176以上": 46..; "150以下": ..149. */
    static int[] range(String v) {
        if (v == null) return null;
        String s = v.trim().replace("岁", "").replace("cm", "").replace("CM", "");
        if (s.isEmpty() || s.equals("不限")) return null;
        Matcher m = Pattern.compile("(\\d+)\\s*[-~～—]\\s*(\\d+)").matcher(s);
        if (m.matches()) return new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))};
        m = Pattern.compile("(\\d+)\\s*以上").matcher(s);
        if (m.matches()) return new int[]{Integer.parseInt(m.group(1)), Integer.MAX_VALUE};
        m = Pattern.compile("(\\d+)\\s*以下").matcher(s);
        // The lower bound is open, so only the upper limit filters.
        if (m.matches()) return new int[]{Integer.MIN_VALUE, Integer.parseInt(m.group(1)) - 1};
        throw new IllegalArgumentException(v);
    }

    /** "不限"/empty: no filter; otherwise the name without a trailing 省/市/自治区. */
    static String place(String v) {
        if (v == null) return null;
        String s = v.trim();
        if (s.isEmpty() || s.equals("不限")) return null;
        return s.replaceAll("(省|市|特别行政区|壮族自治区|回族自治区|维吾尔自治区|自治区)$", "");
    }

    // ---- chat ----------------------------------------------------------------------------------

    private List<Msg> conversation(User u, String rid, boolean create) {
        String key = u.uid + "|" + rid;
        List<Msg> c = conversations.get(key);
        if (c == null && create) conversations.put(key, c = new ArrayList<>());
        return c;
    }

    private boolean greeted(User u, String rid) {
        List<Msg> c = conversation(u, rid, false);
        // Any type-0 message counts, so answering the robot's question also marks it as greeted.
        if (c != null) for (Msg m : c) if (m.type == 0) return true;
        return false;
    }

    /**
     * Every message draws the next urcid and seq, so both grow in the order messages are appended.
     */
    private Msg append(List<Msg> c, int type, String content, String status, String qid) {
        Msg m = new Msg();
        m.urcid = String.valueOf(nextUrcid++);
        m.type = type; m.content = content; m.status = status; m.qid = qid;
        m.seq = nextSeq++; m.time = System.currentTimeMillis();
        c.add(m);
        return m;
    }

    /**
     * Sends one message: 1 sent, 2 the user's own id, 3 already sent (a non-VIP user sends one
     * message to a profile; answering the profile's open question is always allowed), -1 otherwise.
     * Returns {status, msg, urcid}.
     */
    private Object[] send(User u, String rid, String content, String urcid) {
        // The robot id is compared with the user's own uid.
        if (rid.equals(u.uid)) return new Object[]{2, "不能搭讪自己", null};
        Robot r = robotsById.get(rid);
        if (r == null) return new Object[]{-1, rid.isEmpty() ? "缺少rid" : "用户不存在", null};
        if (content == null || content.trim().isEmpty()) return new Object[]{-1, "内容不能为空", null};
        List<Msg> c = conversation(u, rid, true);
        // An urcid naming an open question of this robot marks it answered and appends the answer
        // whatever the VIP state; an urcid that matches nothing falls through to a normal send.
        if (urcid != null && !urcid.isEmpty()) {
            for (Msg m : c) {
                if (m.urcid.equals(urcid) && m.type == 2 && !"2".equals(m.status)) {
                    m.status = "2";
                    Msg answer = append(c, 0, content, "1", null);
                    return new Object[]{1, "回答已发送", answer.urcid};
                }
            }
        }
        // Decided before the message is appended, since the append itself would make greeted true.
        boolean first = !greeted(u, rid);
        if (!first && !"1".equals(u.vip)) return new Object[]{3, "已经发送过，开通VIP可继续聊天", null};
        Msg sent = append(c, 0, content, "1", null);
        // A first message gets the robot's reply and then its question, so the conversation reads
        // user, reply, question.
        if (first) {
            if (r.reply != null && !r.reply.isEmpty()) append(c, 1, r.reply, "1", null);
            Question q = questionOf(rid);
            if (q != null) append(c, 2, q.question, "1", q.qid);
        }
        return new Object[]{1, "发送成功", sent.urcid};
    }

    private Reply userChat(Req req) {
        User u = currentUser(req);
        if (u == null) return needLogin();
        // rid and urcid are trimmed, but content is passed as sent.
        Object[] res = send(u, trim(req.p("rid")), req.p("content"), trim(req.p("urcid")));
        Map<String, Object> m = map("status", res[0], "msg", res[1]);
        if (res[2] != null) m.put("data", res[2]);
        return json(m);
    }

    /**
     * Sends the same content to every rid; any success gives status 1 with the comma-joined rids,
     * otherwise already-sent beats own id, which beats -1. A non-VIP sending to a greeted a and a
     * new b gets status 1 with data "b".
     */
    private Reply userChatMore(Req req) {
        User u = currentUser(req);
        if (u == null) return needLogin();
        Set<String> rids = ids(req, "rid[]", "rid");
        if (rids.isEmpty()) return json(map("status", -1, "msg", "缺少rid"));
        List<String> sent = new ArrayList<>();
        int own = 0, already = 0;
        for (String rid : rids) {
            Object[] res = send(u, rid, req.p("content"), null);
            int st = (Integer) res[0];
            if (st == 1) sent.add(rid);
            else if (st == 2) own++;
            else if (st == 3) already++;
        }
        if (!sent.isEmpty()) {
            return json(map("status", 1, "msg", "已向" + sent.size() + "人打招呼", "data", String.join(",", sent)));
        }
        if (already > 0) return json(map("status", 3, "msg", "已经打过招呼", "data", ""));
        if (own > 0) return json(map("status", 2, "msg", "不能搭讪自己", "data", ""));
        return json(map("status", -1, "msg", "没有可打招呼的用户", "data", ""));
    }

    /**
     * Page 1 holds the ten newest messages; msg still counts the whole conversation.
     */
    private Reply userChatDetail(Req req) {
        User u = currentUser(req);
        if (u == null) return needLogin();
        String rid = trim(req.p("rid"));
        Robot r = robotsById.get(rid);
        if (r == null) return json(map("status", -1, "msg", rid.isEmpty() ? "缺少rid" : "用户不存在"));
        List<Msg> c = conversation(u, rid, false);
        // Reversing a copy leaves the stored conversation oldest first, as send and greeted
        // expect.
        List<Msg> newestFirst = c == null ? new ArrayList<Msg>() : new ArrayList<>(c);
        Collections.reverse(newestFirst);
        int page = Math.max(1, toInt(req.p("page"), 1));
        String robotImg = abs(req, picture(r.pictures.get(0)));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(newestFirst.size(), page * PAGE_SIZE); i++) {
            Msg m = newestFirst.get(i);
            Map<String, Object> item = map("urcid", m.urcid, "rid", rid, "content", m.content,
                    "robotImg", robotImg, "status", m.status, "itemType", m.type, "type", m.type,
                    "time", m.time);
            if (m.type == 2) {
                Question q = null;
                // Looks the question up again by qid; if two seeded questions share a qid the last
                // one wins.
                for (Question x : seed.questions) if (x.qid.equals(m.qid)) q = x;
                if (q != null) item.put("questionAndAnswer", map("qid", q.qid, "questionName", q.question, "answers", q.answers));
            }
            data.add(item);
        }
        return json(map("status", 1, "msg", "共" + newestFirst.size() + "条", "data", data));
    }

    /**
     * Lists each conversation with at least one message, newest activity first, as a robot profile
     * without picture lists plus the newest text and its time.
     */
    private Reply userChatList(Req req) {
        User u = currentUser(req);
        if (u == null) return needLogin();
        List<Map.Entry<String, List<Msg>>> mine = new ArrayList<>();
        for (Map.Entry<String, List<Msg>> e : conversations.entrySet()) {
            // The "|" after the uid keeps uid 10001 from matching conversations of a uid such as
            // 100011.
            if (e.getKey().startsWith(u.uid + "|") && !e.getValue().isEmpty()) mine.add(e);
        }
        // Sorting on the seq of each last message puts the most recent conversation first.
        Collections.sort(mine, (a, b) -> Long.compare(last(b.getValue()).seq, last(a.getValue()).seq));
        int page = Math.max(1, toInt(req.p("page"), 1));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            String rid = mine.get(i).getKey().substring(u.uid.length() + 1);
            Msg newest = last(mine.get(i).getValue());
            Map<String, Object> item = profile(robotsById.get(rid), u, req);
            item.remove("headImgs");
            item.remove("imgs");
            item.put("newMessage", newest.content);
            item.put("time", newest.time);
            data.add(item);
        }
        return json(map("status", 1, "msg", "共" + mine.size() + "个会话", "data", data));
    }

    /**
     * Callers pass only non-empty lists; an empty one would throw.
     */
    private static Msg last(List<Msg> c) { return c.get(c.size() - 1); }

    // ---- other lists ---------------------------------------------------------------------------

    private Reply chatHeader(Req req) {
        return json(map("status", 1, "msg", "获取成功",
                "data", map("img", abs(req, picture(seed.chatHeader.picture)), "discription", seed.chatHeader.text)));
    }

    /**
     * Notices are sent exactly as read from the seed.
     */
    private Reply notices() {
        return json(map("status", 1, "msg", "共" + seed.notices.size() + "条", "data", seed.notices));
    }

    /**
     * Shuffles a copy so seed order is kept, then takes up to three questions; each question's rid
     * must name a seeded robot.
     */
    private Reply randomQuestions(Req req) {
        List<Question> qs = new ArrayList<>(seed.questions);
        Collections.shuffle(qs, random);
        List<Object> data = new ArrayList<>();
        for (Question q : qs.subList(0, Math.min(RAND_QUESTIONS, qs.size()))) {
            Robot r = robotsById.get(q.rid);
            data.add(map("qid", q.qid, "rid", q.rid, "questionContent", q.question, "answers", q.answers,
                    "nickname", r.nickname, "city", r.city, "autogragh", r.signature,
                    "img", abs(req, picture(r.pictures.get(0)))));
        }
        return json(map("status", 1, "msg", "获取成功", "data", data));
    }

    private Reply vipPlans() {
        return json(map("status", 1, "msg", "获取成功", "data", seed.plans));
    }

    // ---- pictures ------------------------------------------------------------------------------

    private static String picture(String name) { return "/img/" + name + ".png"; }

    private static String abs(Req req, String path) { return "http://" + req.host + path; }

    /**
     * Uploaded files are checked first by exact name; otherwise the name must end in .png or .gif
     * and its base must be a seeded name, or the reply is a plain-text 404.
     */
    private Reply image(String file) {
        Reply r = new Reply();
        Upload up = uploads.get(file);
        if (up != null) {
            r.contentType = up.contentType;
            r.body = up.bytes;
            return r;
        }
        String format = file.endsWith(".png") ? "png" : file.endsWith(".gif") ? "gif" : null;
        // Removing four characters drops ".png" or ".gif" to get the bare seeded name.
        int index = format == null ? -1 : seededImages.indexOf(file.substring(0, file.length() - 4));
        if (index < 0) {
            r.code = 404; r.contentType = "text/plain;charset=utf-8";
            r.body = ("no picture " + file).getBytes(StandardCharsets.UTF_8);
            return r;
        }
        byte[] bytes = generated.get(file);
        // Each picture is drawn once and then served from the cache until reset.
        if (bytes == null) generated.put(file, bytes = solidImage(index, format));
        r.contentType = "image/" + format;
        r.body = bytes;
        return r;
    }

    /** A 64x64 PNG or GIF of one colour; the golden-ratio hue step gives each seeded name its own colour. */
    private static byte[] solidImage(int index, String format) {
        float hue = (float) ((index * 0.6180339887) % 1.0);
        float brightness = index % 2 == 0 ? 0.9f : 0.7f;
        Color c = new Color(Color.HSBtoRGB(hue, 0.6f, brightness));
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- helpers -------------------------------------------------------------------------------

    private Reply notFound(String path) {
        // An unknown path gets HTTP 404 with a JSON body naming it.
        Reply r = json(map("status", -1, "msg", "没有这个接口: " + path));
        r.code = 404;
        return r;
    }

    /**
     * Wraps any object as a UTF-8 JSON body with the default 200 code and JSON content type.
     */
    private Reply json(Object o) {
        Reply r = new Reply();
        r.body = gson.toJson(o).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    /**
     * Takes keys and values in turn; a LinkedHashMap keeps that order in the JSON, and a repeated
     * key keeps its last value.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Ids from every value of the given keys, split on commas ("a,b,c" or "a, b"). */
    private static Set<String> ids(Req req, String... keys) {
        Set<String> out = new LinkedHashSet<>();
        for (String k : keys) {
            for (String v : req.all(k)) {
                for (String id : v.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
            }
        }
        return out;
    }

    /**
     * Only whole numbers 1 to 99 pass; text that is not a number becomes -1 and fails.
     */
    private static boolean validAge(String s) {
        int a = toInt(s, -1);
        return a > 0 && a < 100;
    }

    /**
     * Null or unparsable text gives the default; surrounding spaces are trimmed first.
     */
    private static int toInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /**
     * Turns null into "" so callers can test isEmpty without a null check.
     */
    private static String trim(String s) { return s == null ? "" : s.trim(); }
}
