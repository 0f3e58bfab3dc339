/*
 * Stand-in for the broker's servers, which can't be had here: one small working replacement that
 * serves every host of the app's URLs on this machine's loopback (http on 80, https on 443). The
 * hosts file stubs/server/hosts points the .example names at 127.0.0.1 and the build makes the
 * certificate and the trust store (see the README). State lives in memory, seeded from
 * stubs/server/data/market.json: users with passwords and tokens, sessions, watch-lists, bound
 * accounts, cash and positions, symbols with prices, news and banners.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    /** Outcome codes that the app's error listeners read. */
    static final String NOT_LOGGED_IN = "JS00007", BAD_LOGIN = "JS00002", BAD_REQUEST = "JS00001";

    final JsonObject data;
    final Map<String, JsonObject> symbols = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Session cookie value to user name. */
    final Map<String, String> sessions = new HashMap<>();
    /** Passport login: magic codes handed out, tickets to user names, failed logins by name, and the last captcha drawn. */
    final java.util.Set<String> magicCodes = new java.util.HashSet<>();
    final Map<String, String> tickets = new HashMap<>();
    final Map<String, Integer> failures = new HashMap<>();
    String captcha = "";
    /** Each symbol's price history, worked out once (see Charts). */
    final Map<String, Charts> charts = new HashMap<>();
    /** The SMS codes last sent, by mobile number. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** The login sessions (cookie values) whose user's trade password has been confirmed for broker orders. */
    final java.util.Set<String> tradeAuthorized = new java.util.HashSet<>();

    /** The app's latest release and the lowest still served, with the invite texts (the data file's release). */
    JsonObject release;

    StubServer(JsonObject data) {
        this.data = data;
        release = data.getAsJsonObject("release");
        for (JsonElement e : data.getAsJsonArray("symbols")) {
            symbols.put(e.getAsJsonObject().get("Symbol").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("indices")) {
            // Indices are quoted like stocks too, when a watch-list holds one.
            JsonObject index = e.getAsJsonObject().deepCopy();
            index.add("PreClose", index.get("PreviousClose"));
            symbols.put(index.get("Symbol").getAsString(), index);
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            users.put(e.getAsJsonObject().get("username").getAsString(), e.getAsJsonObject());
        }
    }

    /**
     * Starts the server once per process, with the state of the data file. A test runner that loads
     * this class again in another class loader finds the running one through a system property,
     * and puts its state back instead.
     */
    public static synchronized void start() throws Exception {
        Object running = System.getProperties().get("stub.server.reset");
        if (running instanceof Runnable) {
            ((Runnable) running).run();
            return;
        }
        StubServer server = new StubServer(load());
        server.listen();
        System.getProperties().put("stub.server.reset", (Runnable) server::reset);
    }

    static JsonObject load() {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(
                System.getProperty("stub.server.data", "stubs/server/data/market.json")), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the state back to what the data file holds. */
    synchronized void reset() {
        StubServer fresh = new StubServer(load());
        symbols.clear();
        symbols.putAll(fresh.symbols);
        users.clear();
        users.putAll(fresh.users);
        sessions.clear();
        magicCodes.clear();
        tickets.clear();
        failures.clear();
        captcha = "";
        smsCodes.clear();
        tradeAuthorized.clear();
        release = fresh.release;
        charts.clear();
        for (String key : fresh.data.keySet()) {
            data.add(key, fresh.data.get(key));
        }
    }

    private void listen() throws Exception {
        InetAddress address = InetAddress.getByName(System.getProperty("stub.server.address", "127.0.0.1"));
        char[] pass = System.getProperty("stub.server.keystore.password", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("stub.server.keystore", "target/stub-server/server.p12"))) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        ServerSocket[] sockets = {
                new ServerSocket(Integer.getInteger("stub.server.http.port", 80), 50, address),
                ssl.getServerSocketFactory().createServerSocket(Integer.getInteger("stub.server.https.port", 443), 50, address)};
        ExecutorService pool = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        for (ServerSocket socket : sockets) {
            pool.execute(() -> {
                while (true) {
                    try {
                        Socket client = socket.accept();
                        pool.execute(() -> serve(client));
                    } catch (IOException e) {
                        return;
                    }
                }
            });
        }
    }

    /** One request and its answer on a connection, which then closes. Query strings are taken as sent, JSON and all. */
    void serve(Socket client) {
        try (Socket c = client) {
            c.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(c.getInputStream());
            String[] request = line(in).split(" ");
            if (request.length < 2) {
                return;
            }
            Exchange ex = new Exchange();
            ex.method = request[0];
            int mark = request[1].indexOf('?');
            ex.path = (mark < 0 ? request[1] : request[1].substring(0, mark)).replaceAll("/{2,}", "/");
            Map<String, String> q = params(mark < 0 ? null : request[1].substring(mark + 1));
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                if (colon > 0) {
                    ex.headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT), header.substring(colon + 1).trim());
                }
            }
            byte[] raw = in.readNBytes(Integer.parseInt(ex.headers.getOrDefault("content-length", "0")));
            String body = new String(raw, StandardCharsets.UTF_8), type = ex.headers.getOrDefault("content-type", "");
            ex.body = body;
            if (type.startsWith("multipart/form-data")) {
                multipart(raw, type.replaceAll(".*boundary=([^;]*).*", "$1"), q, ex.files);
            } else if ("POST".equals(ex.method) && !body.startsWith("{") && !body.startsWith("[")) {
                q.putAll(params(body));
            }
            if (Boolean.getBoolean("stub.server.log")) {
                System.err.println("stub-server: " + ex.method + " " + request[1]);
            }
            try {
                synchronized (this) {
                    route(ex, ex.path, q);
                }
            } catch (RuntimeException e) {
                if (Boolean.getBoolean("stub.server.log")) {
                    e.printStackTrace();
                }
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
            }
            StringBuilder head = new StringBuilder("HTTP/1.1 " + ex.status + (ex.status == 200 ? " OK" : " Error"))
                    .append("\r\nContent-Type: ").append(ex.type)
                    .append("\r\nContent-Length: ").append(ex.out.length)
                    .append("\r\nConnection: close\r\n");
            if (ex.setCookie != null) {
                head.append("Set-Cookie: ").append(ex.setCookie).append("\r\n");
            }
            OutputStream out = c.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            out.write(ex.out);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the client went away; the next connection is served as usual
        }
    }

    /** Splits a multipart body: its files by name, its other fields into q. */
    static void multipart(byte[] raw, String boundary, Map<String, String> q, Map<String, byte[]> files) {
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (file.find()) {
                files.put(file.group(1), content);
            } else if (name.find()) {
                q.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    /** A request as the routes read it, and the answer they give. */
    static final class Exchange {
        String method, path, type = "text/plain", setCookie, body;
        final Map<String, String> headers = new HashMap<>();
        /** The files of a multipart body, by their names. */
        final Map<String, byte[]> files = new LinkedHashMap<>();
        int status = 200;
        byte[] out = new byte[0];
    }

    void route(Exchange ex, String path, Map<String, String> q) throws IOException {
        JsonObject user = users.get(sessions.get(cookie(ex, ".JM.AUTH")));
        // The web site's pages and documents, read whole.
        String page = Documents.page(data, path);
        byte[] pdf = path.endsWith(".pdf") ? Documents.pdf(users, path) : null;
        if (page != null || pdf != null) {
            send(ex, 200, page != null ? "text/html; charset=utf-8" : "application/pdf", page != null ? page.getBytes(StandardCharsets.UTF_8) : pdf, null);
            return;
        }
        if (path.startsWith("/news/")) {
            // A news item's page, read whole: its text as HTML.
            for (JsonElement e : data.getAsJsonArray("news")) {
                if (path.equals("/news/" + e.getAsJsonObject().get("id").getAsString())) {
                    send(ex, 200, "text/html; charset=utf-8", ("<p>" + e.getAsJsonObject().get("content").getAsString() + "</p>").getBytes(StandardCharsets.UTF_8), null);
                    return;
                }
            }
        }
        switch (path) {
            case "/api/wire":
                // The wire-in notes, read whole with no envelope (a file of the web site): for each bank a
                // transfer may come from, the receiving account and bank.
                send(ex, 200, "application/json; charset=utf-8", data.get("wireNotes").toString().getBytes(StandardCharsets.UTF_8), null);
                return;
            case "/api/update":
                // Read whole, with no envelope: the current and lowest supported versions.
                // The release is the data file's.
                JsonObject update = release.deepCopy();
                update.addProperty("AndroidUrl", "https://www.brokerage.example/download/" + q.getOrDefault("channel", "") + ".apk");
                send(ex, 200, "application/json; charset=utf-8", update.toString().getBytes(StandardCharsets.UTF_8), null);
                return;
            case "/api/v1/security/token":
                JsonObject known = users.get(q.get("username"));
                if (known == null || !known.get("token").getAsString().equals(q.get("token"))) {
                    fail(ex, BAD_LOGIN, "登录已失效，请重新登录");
                    return;
                }
                JsonObject login = new JsonObject();
                login.addProperty("username", q.get("username"));
                login.addProperty("token", known.get("token").getAsString());
                ok(ex, login, newSession(known));
                return;
            case "/api/v1/market/getAllSymbols":
                // The symbols listed since the given time, for the app's local name database.
                SimpleDateFormat english = englishTime();
                Date since;
                try {
                    since = english.parse(q.getOrDefault("date", "1/1/1970 0:00:00 AM"));
                } catch (java.text.ParseException e) {
                    since = new Date(0);
                }
                JsonArray listed = new JsonArray();
                for (JsonObject stock : symbols.values()) {
                    try {
                        if (english.parse(stock.get("InsertDate").getAsString()).after(since)) {
                            JsonObject entry = stock.deepCopy();
                            entry.addProperty("Status", 1);
                            listed.add(entry);
                        }
                    } catch (java.text.ParseException e) {
                        throw new IllegalStateException(e);
                    }
                }
                JsonObject model = new JsonObject();
                model.add("Data", listed);
                model.addProperty("SystemTime", english.format(new Date()));
                ok(ex, model, null);
                return;
            case "/api/v1/market/getAllMarketsInfo":
                // The home screen's indices: the ones the user chose, else all.
                JsonArray indices = new JsonArray();
                JsonArray chosen = user != null && user.has("indices") ? user.getAsJsonArray("indices") : null;
                for (JsonElement e : data.getAsJsonArray("indices")) {
                    String symbol = e.getAsJsonObject().get("Symbol").getAsString();
                    boolean wanted = chosen == null;
                    for (int i = 0; chosen != null && i < chosen.size(); i++) {
                        wanted |= symbol.equals(chosen.get(i).getAsJsonObject().get("symbol").getAsString());
                    }
                    if (wanted) {
                        indices.add(quote(symbol));
                    }
                }
                ok(ex, indices, null);
                return;
            case "/api/v1/market/getMarketsInfo":
            case "/api/v1/market/getAllIndexInfo":
            case "/api/v1/market/getAllIndex":
                // The indices with their changes; the markets tab asks for one market's (stockType, 1 by default).
                JsonArray market = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("indices")) {
                    String type = e.getAsJsonObject().get("StockType").getAsString();
                    if (!path.endsWith("getMarketsInfo") || type.equals(q.getOrDefault("stockType", "1"))) {
                        market.add(quote(e.getAsJsonObject().get("Symbol").getAsString()));
                    }
                }
                ok(ex, market, null);
                return;
            case "/api/v1/market/getAllList":
                // A page of each list type asked for, keyed by the type (see ranking()).
                JsonObject lists = new JsonObject();
                for (String type : q.getOrDefault("reqType", "1,2").split(",")) {
                    lists.add(type, ranking(q.get("stockType"), type, q));
                }
                ok(ex, lists, null);
                return;
            case "/api/v1/market/getIncreaseList":
            case "/api/v1/market/getDropList":
            case "/api/v1/market/getLedPlate":
            case "/api/v1/market/getHotPlate":
            case "/api/v1/market/getNewSymbol":
            case "/api/v1/market/getNewSymbolIncreaseDrop":
            case "/api/v1/market/getPlateSymbol":
                // One list in full pages: the same lists as getAllList's types 1, 2, 3, 4, 6, 7, and a plate's members.
                String[] kinds = {"1", "2", "3", "4", "6", "7", "plate"};
                String name = path.substring(path.lastIndexOf('/') + 1);
                int kind = java.util.Arrays.asList("getIncreaseList", "getDropList", "getLedPlate", "getHotPlate",
                        "getNewSymbol", "getNewSymbolIncreaseDrop", "getPlateSymbol").indexOf(name);
                ok(ex, ranking(q.get("stockType"), kinds[kind], q), null);
                return;
            case "/api/v1/market/getStockDetailInfo":
            case "/api/v1/market/getStockMarketData":
            case "/api/v1/market/getStockPositions":
            case "/api/v1/market/getTimeTrend":
            case "/api/v1/market/getDailyKLine":
            case "/api/v1/market/getWeeklyKLine":
            case "/api/v1/market/getMonthlyKLine":
            case "/api/v1/stock/info":
            case "/api/v1/stock/fund":
            case "/api/v1/stock/base":
                // One symbol's quote, figures, order book, charts, news, money flow and profile (see Charts).
                String code = q.getOrDefault("symbol", q.getOrDefault("stock", "").split(",")[0]);
                if (quote(code) == null) {
                    fail(ex, BAD_REQUEST, "没有这只股票");
                } else {
                    ok(ex, charts.computeIfAbsent(code, symbol -> new Charts(this, symbol)).answer(path.substring(path.lastIndexOf('/') + 1), q), null);
                }
                return;
            case "/api/v1/security/magicCode":
                String magic = UUID.randomUUID().toString().replace("-", "");
                magicCodes.add(magic);
                ok(ex, new com.google.gson.JsonPrimitive(magic), null);
                return;
            case "/captchaImage/gen":
            case "/api/v1/security/captcha":
                // Four digits on a plain ground; the next login or registration with a code must give them.
                captcha = String.valueOf(1000 + new java.util.Random().nextInt(9000));
                outbox("captcha", captcha);
                send(ex, 200, "image/png", captchaPng(captcha), null);
                return;
            case "/api/v1/security/register":
                // A new user named by the mobile number, logged in at once; the number is bound once its SMS code is given.
                if (!captcha.equals(q.get("captcha"))) {
                    fail(ex, BAD_REQUEST, "图形验证码错误");
                } else if (byLogin(q.getOrDefault("mobile", "")) != null) {
                    fail(ex, BAD_REQUEST, "该手机号已注册");
                } else {
                    JsonObject created = JsonParser.parseString("{\"accounts\":[],\"cash\":0,\"portfolio\":[],\"positions\":[]}").getAsJsonObject();
                    created.addProperty("username", q.get("mobile"));
                    created.addProperty("password", q.get("password"));
                    created.addProperty("mobile", "");
                    created.addProperty("token", UUID.randomUUID().toString());
                    created.addProperty("uid", String.valueOf(500 + users.size() + 1));
                    created.addProperty("avatarUpdatedAt", englishTime().format(new Date()));
                    if (q.get("recommendCode") != null) {
                        created.addProperty("recommendedBy", q.get("recommendCode"));
                    }
                    users.put(q.get("mobile"), created);
                    JsonObject registered = new JsonObject();
                    registered.add("username", created.get("username"));
                    registered.add("token", created.get("token"));
                    ok(ex, registered, newSession(created));
                }
                return;
            case "/api/v1/security/mobileCaptcha":
                // The SMS code: no phone gets it here, so it goes to the outbox (see outbox()).
                smsCodes.put(q.getOrDefault("mobile", ""), sendCode("sms"));
                ok(ex, null, null);
                return;
            case "/api/v1/security/password/send":
                // A forgotten password: the captcha's digits, then an SMS code to the user's bound number.
                JsonObject forgetful = byLogin(q.getOrDefault("mobile", ""));
                if (!captcha.equals(q.get("captcha"))) {
                    fail(ex, BAD_REQUEST, "图形验证码错误");
                } else if (forgetful == null || !q.get("mobile").equals(forgetful.get("mobile").getAsString())) {
                    fail(ex, BAD_REQUEST, "该手机号未绑定");
                } else {
                    smsCodes.put(q.get("mobile"), sendCode("sms"));
                    ok(ex, null, null);
                }
                return;
            case "/api/v1/security/password/reset":
                JsonObject resetting = byLogin(q.getOrDefault("mobile", ""));
                if (resetting == null || !takeSmsCode(q.get("mobile"), q.get("captcha"))) {
                    fail(ex, BAD_REQUEST, "短信验证码错误");
                } else {
                    resetting.addProperty("password", q.get("new"));
                    ok(ex, null, null);
                }
                return;
            case "/api/v1/security/checkMobileCaptcha":
                if (smsCodes.getOrDefault(q.getOrDefault("mobile", ""), "-").equals(q.get("mobileCaptcha"))) {
                    ok(ex, null, null);
                } else {
                    fail(ex, BAD_REQUEST, "短信验证码错误");
                }
                return;
            case "/authentication/loginOnApp":
                // Read whole: "content" holds the ticket list, or "reason" the error. Three failures ask for the captcha.
                JsonObject passport = new JsonObject(), reason = new JsonObject();
                String loginName = q.getOrDefault("userName", "");
                JsonObject named = byLogin(loginName);
                boolean needCode = failures.getOrDefault(loginName, 0) >= 3;
                if (!magicCodes.contains(q.get("magic_code"))) {
                    reason.addProperty("errorCode", "PDE1002");
                } else if (needCode && !captcha.equals(q.get("CaptchaInputText"))) {
                    reason.addProperty("errorCode", "PDE1001");
                } else if (named == null || !named.get("password").getAsString().equals(q.get("password"))) {
                    failures.merge(loginName, 1, Integer::sum);
                    reason.addProperty("errorCode", named == null ? "PDE0001" : "PDE0003");
                } else {
                    failures.remove(loginName);
                    String ticket = UUID.randomUUID().toString();
                    tickets.put(ticket, named.get("username").getAsString());
                    JsonArray content = new JsonArray();
                    content.add(ticket);
                    passport.addProperty("content", content.toString());
                }
                if (reason.size() > 0) {
                    reason.addProperty("needVerifyCode", failures.getOrDefault(loginName, 0) >= 3);
                    passport.addProperty("reason", reason.toString());
                }
                send(ex, 200, "application/json; charset=utf-8", passport.toString().getBytes(StandardCharsets.UTF_8), null);
                return;
            case "/api/v1/security/login":
                JsonObject ticketed = users.get(tickets.remove(q.getOrDefault("ticket", "")));
                if (ticketed == null) {
                    fail(ex, BAD_LOGIN, "登录已失效，请重新登录");
                    return;
                }
                JsonObject loggedIn = new JsonObject();
                loggedIn.add("username", ticketed.get("username"));
                loggedIn.add("token", ticketed.get("token"));
                ok(ex, loggedIn, newSession(ticketed));
                return;
            case "/api/activity":
                // Read whole as the banner list, with no envelope.
                send(ex, 200, "application/json; charset=utf-8", data.getAsJsonArray("ads").toString().getBytes(StandardCharsets.UTF_8), null);
                return;
            case "/api/v1/info":
                ok(ex, news(q), null);
                return;
            case "/api/v1/market/portfolio/symbol/":
                JsonArray quotes = new JsonArray();
                for (JsonElement e : JsonParser.parseString(q.getOrDefault("symbol", "[]")).getAsJsonArray()) {
                    JsonObject quote = quote(e.getAsJsonObject().get("symbol").getAsString());
                    if (quote != null) {
                        quotes.add(quote);
                    }
                }
                ok(ex, quotes, null);
                return;
            case "/api/avatar/v2/updateAt.php":
                JsonObject owner = byUid(q.get("uid"));
                send(ex, 200, "text/plain; charset=utf-8", (owner == null ? "" : owner.get("avatarUpdatedAt").getAsString()).getBytes(StandardCharsets.UTF_8), null);
                return;
            case "/api/avatar/v2/image.php":
                JsonObject face = byUid(q.get("uid"));
                if (face == null) {
                    send(ex, 404, "text/plain", new byte[0], null);
                } else {
                    send(ex, 200, "image/png", png(96, 96, new Color(face.get("username").getAsString().hashCode() | 0xFF404040)), null);
                }
                return;
            default:
                break;
        }
        if (path.startsWith("/banner/")) {
            send(ex, 200, "image/png", png(640, 200, new Color(0x2E7D32)), null);
            return;
        }
        if (user == null) {
            fail(ex, NOT_LOGGED_IN, "请先登录");
            return;
        }
        switch (path) {
            case "/api/v1/security/userInfo":
                JsonObject info = new JsonObject();
                for (String key : new String[]{"username", "mobile", "realname"}) {
                    info.add(key, user.get(key));
                }
                info.addProperty("mobileisverified", user.get("mobile").getAsString().isEmpty() ? 0 : 1);
                info.add("accountList", user.getAsJsonArray("accounts"));
                ok(ex, info, null);
                return;
            case "/api/v1/trade/accounts":
                JsonArray bound = new JsonArray(), ofUser = user.getAsJsonArray("accounts").deepCopy();
                ofUser.addAll(user.has("brokerAccounts") ? user.getAsJsonArray("brokerAccounts") : new JsonArray());
                for (JsonElement e : ofUser) {
                    JsonObject account = e.getAsJsonObject(), item = new JsonObject();
                    item.add("accountId", account.get("UsAccountId"));
                    item.add("fundAccount", account.get("ApexAccountId"));
                    item.add("clientName", user.get("realname"));
                    item.add("traderName", account.get("TraderName"));
                    item.add("traderId", account.get("TraderId"));
                    bound.add(item);
                }
                ok(ex, bound, null);
                return;
            case "/api/v1/us/account/accountStatus":
            case "/api/v1/us/account/fillStatus":
                JsonObject account = account(user, q.get("usAccountID"));
                if (account == null) {
                    fail(ex, BAD_REQUEST, "账户不存在");
                } else if (path.endsWith("accountStatus")) {
                    ok(ex, account, null);
                } else {
                    JsonObject fill = new JsonObject();
                    fill.add("FillStatus", account.get("FillStatus"));
                    ok(ex, fill, null);
                }
                return;
            case "/api/v1/market/favorite/update":
                // Keeps the indices the user chose for the home screen.
                user.add("indices", JsonParser.parseString(q.getOrDefault("indices", "[]")).getAsJsonArray());
                ok(ex, user.get("indices"), null);
                return;
            case "/api/v1/trade/portfolioPosition":
                // The watch-list with quotes, holdings first and marked as such.
                JsonObject watched = positions(user);
                JsonArray list = watched.getAsJsonArray("StockPosition");
                for (JsonElement e : user.getAsJsonArray("portfolio")) {
                    JsonObject quote = quote(e.getAsString());
                    if (quote != null && !held(user, e.getAsString())) {
                        list.add(quote);
                    }
                }
                ok(ex, page(watched, q), null);
                return;
            case "/api/v1/market/portfolio/":
                JsonArray mine = new JsonArray();
                for (JsonElement e : user.getAsJsonArray("portfolio")) {
                    mine.add(quote(e.getAsString()));
                }
                ok(ex, mine, null);
                return;
            case "/api/v1/market/portfolio/sort":
                // Keeps the order sent; the list's symbols that it leaves out follow in their old order.
                JsonArray sorted = new JsonArray(), before = user.getAsJsonArray("portfolio");
                for (JsonElement e : JsonParser.parseString(q.getOrDefault("symbol", "[]")).getAsJsonArray()) {
                    JsonElement symbol = e.getAsJsonObject().get("symbol");
                    if (before.contains(symbol) && !sorted.contains(symbol)) {
                        sorted.add(symbol);
                    }
                }
                for (JsonElement e : before) {
                    if (!sorted.contains(e)) {
                        sorted.add(e);
                    }
                }
                user.add("portfolio", sorted);
                ok(ex, null, null);
                return;
            case "/api/v1/market/portfolio/add":
            case "/api/v1/market/portfolio/del":
                // Answers with the symbols that could not be taken in (or out): those it does not know.
                JsonArray refused = new JsonArray(), portfolio = user.getAsJsonArray("portfolio");
                for (JsonElement e : JsonParser.parseString(q.getOrDefault("symbol", "[]")).getAsJsonArray()) {
                    JsonElement symbol = e.getAsJsonObject().get("symbol");
                    if (!symbols.containsKey(symbol.getAsString())) {
                        refused.add(e);
                    } else {
                        portfolio.remove(symbol);
                        if (path.endsWith("add")) {
                            portfolio.add(symbol);
                        }
                    }
                }
                ok(ex, refused, null);
                return;
            case "/api/v1/trade/positionStock":
                // The user's holding of the symbol, none when not held.
                JsonObject holding = null;
                for (JsonElement e : positions(user).getAsJsonArray("StockPosition")) {
                    holding = e.getAsJsonObject().get("Symbol").getAsString().equals(q.get("symbol")) ? e.getAsJsonObject() : holding;
                }
                ok(ex, holding, null);
                return;
            case "/api/v1/security/bindMobile":
                if (!takeSmsCode(q.getOrDefault("mobile", ""), q.get("mobileCaptcha"))) {
                    fail(ex, BAD_REQUEST, "短信验证码错误");
                } else {
                    user.addProperty("mobile", q.get("mobile"));
                    ok(ex, null, null);
                }
                return;
            case "/api/v1/security/password/change":
                if (!user.get("password").getAsString().equals(q.get("old"))) {
                    fail(ex, BAD_REQUEST, "原密码错误");
                } else {
                    // A new password ends the old device token: the answer carries the new one.
                    user.addProperty("password", q.get("new"));
                    user.addProperty("token", UUID.randomUUID().toString());
                    JsonObject renewed = new JsonObject();
                    renewed.add("username", user.get("username"));
                    renewed.add("token", user.get("token"));
                    ok(ex, renewed, null);
                }
                return;
            case "/api/v1/security/recommendCode":
                ok(ex, user.has("inviteCode") ? user.get("inviteCode") : new com.google.gson.JsonPrimitive("JM" + user.get("uid").getAsString()), null);
                return;
            case "/api/v1/security/recommendHistory":
                // The users who registered with this user's invite code, with what each brought in.
                JsonArray invited = new JsonArray();
                String myCode = user.has("inviteCode") ? user.get("inviteCode").getAsString() : "JM" + user.get("uid").getAsString();
                for (JsonObject other : users.values()) {
                    if (other.has("recommendedBy") && myCode.equals(other.get("recommendedBy").getAsString())) {
                        JsonObject row = other.has("inviteReward") ? other.getAsJsonObject("inviteReward").deepCopy() : JsonParser.parseString("{\"cash\":0,\"commission\":0}").getAsJsonObject();
                        row.add("userName", other.get("username"));
                        row.add("registerAt", other.has("registerAt") ? other.get("registerAt") : other.get("avatarUpdatedAt"));
                        invited.add(row);
                    }
                }
                ok(ex, slice(invited, q), null);
                return;
            case "/api/v1/us/account/getCouponView":
            case "/api/v1/us/account/getCouponChangeList":
            case "/api/v1/us/account/checkCoupon":
                // Trading experience: what coupons and rewards added, less what trades used, from the user's history.
                if (!user.has("couponHistory")) {
                    user.add("couponHistory", new JsonArray());
                }
                JsonArray history = user.getAsJsonArray("couponHistory");
                if (path.endsWith("getCouponChangeList")) {
                    int pageNo = Integer.parseInt(q.getOrDefault("pageNo", "0")), pageCnt = Integer.parseInt(q.getOrDefault("pageCnt", "20"));
                    JsonArray newestFirst = new JsonArray();
                    for (int i = history.size() - 1; i >= 0; i--) {
                        newestFirst.add(history.get(i));
                    }
                    ok(ex, slice(newestFirst, Map.of("skip", String.valueOf(pageNo * pageCnt), "take", String.valueOf(pageCnt))), null);
                } else if (path.endsWith("checkCoupon")) {
                    JsonObject coupon = data.getAsJsonObject("coupons").getAsJsonObject(q.getOrDefault("couponCode", ""));
                    if (!captcha.equals(q.get("validCode"))) {
                        fail(ex, BAD_REQUEST, "图形验证码错误");
                    } else if (coupon == null || coupon.has("usedBy")) {
                        fail(ex, BAD_REQUEST, "兑换码无效或已使用");
                    } else {
                        coupon.add("usedBy", user.get("username"));
                        JsonObject change = new JsonObject();
                        change.addProperty("OccurTime", englishTime().format(new Date()));
                        change.addProperty("Sign", 1);
                        change.add("Amount", coupon.get("Amount"));
                        change.add("Description", coupon.get("Description"));
                        change.addProperty("ChangeType", 2);
                        history.add(change);
                        ok(ex, null, null);
                    }
                } else {
                    BigDecimal available = BigDecimal.ZERO, used = BigDecimal.ZERO;
                    for (JsonElement e : history) {
                        BigDecimal amount = e.getAsJsonObject().get("Amount").getAsBigDecimal();
                        boolean added = e.getAsJsonObject().get("Sign").getAsInt() > 0;
                        available = added ? available.add(amount) : available.subtract(amount);
                        used = added ? used : used.add(amount);
                    }
                    JsonObject view = new JsonObject();
                    view.addProperty("AvailableAmount", available.toPlainString());
                    view.addProperty("FrozenAmount", "0");
                    view.addProperty("UsedAmount", used.toPlainString());
                    view.addProperty("FreeDays", user.has("FreeDays") ? user.get("FreeDays").getAsInt() : 0);
                    ok(ex, view, null);
                }
                return;
            case "/api/v1/us/update_email/sendOldCaptcha":
            case "/api/v1/us/update_email/checkOldCaptcha":
            case "/api/v1/us/update_email/sendNewCaptcha":
            case "/api/v1/us/update_email/checkNewCaptcha":
                // A new e-mail address: a code to the old address, then one to the new; the new one is kept once its code is given.
                JsonObject mailed = account(user, q.get("usAccountID"));
                if (mailed == null) {
                    fail(ex, BAD_REQUEST, "账户不存在");
                } else if (path.contains("/send")) {
                    mailed.addProperty("mailCode", sendCode("mail"));
                    if (path.endsWith("sendNewCaptcha")) {
                        mailed.addProperty("newEmail", q.get("email"));
                    }
                    JsonObject sentTo = new JsonObject();
                    sentTo.add("email", path.endsWith("sendNewCaptcha") ? mailed.get("newEmail") : mailed.get("Email"));
                    ok(ex, sentTo, null);
                } else if (!mailed.has("mailCode") || !mailed.get("mailCode").getAsString().equals(q.get("captcha"))) {
                    fail(ex, BAD_REQUEST, "邮箱验证码错误");
                } else {
                    mailed.remove("mailCode");
                    if (path.endsWith("checkNewCaptcha")) {
                        mailed.add("Email", mailed.remove("newEmail"));
                    }
                    ok(ex, new com.google.gson.JsonPrimitive(path.endsWith("checkNewCaptcha") ? "邮箱已修改" : "验证成功"), null);
                }
                return;
            case "/api/v1/trade/positions":
                // The account's holdings, a page of skip and take (or pageNo and pageCnt).
                if (account(user, q.get("usAccountID")) == null) {
                    fail(ex, BAD_REQUEST, "账户不存在");
                } else {
                    Map<String, String> paging = q.containsKey("pageNo") ? Map.of("skip", String.valueOf(Integer.parseInt(q.get("pageNo")) * Integer.parseInt(q.getOrDefault("pageCnt", "20"))), "take", q.getOrDefault("pageCnt", "20")) : q;
                    ok(ex, slice(positions(user).getAsJsonArray("StockPosition"), paging), null);
                }
                return;
            case "/api/v1/us/account/getDebtHistory":
                // What the account owes: each charge, and their sum.
                JsonArray debts = user.has("debts") ? user.getAsJsonArray("debts") : new JsonArray();
                BigDecimal owed = BigDecimal.ZERO;
                for (JsonElement e : debts) {
                    owed = owed.add(e.getAsJsonObject().get("amount").getAsBigDecimal());
                }
                JsonObject debt = new JsonObject();
                debt.addProperty("total", owed.toPlainString());
                debt.add("debtHistories", slice(debts, q));
                ok(ex, debt, null);
                return;
            case "/api/v1/us/account/otherTradeAccount":
                ok(ex, data.getAsJsonArray("brokers"), null);
                return;
            case "/api/v1/us/account/transferAccount":
            case "/api/v1/us/account/transferAccountList":
                // Moving an account held at another broker here: a request that waits (status 0), listed newest first.
                if (!user.has("accountTransfers")) {
                    user.add("accountTransfers", new JsonArray());
                }
                JsonArray transfers = user.getAsJsonArray("accountTransfers");
                if (path.endsWith("List")) {
                    ok(ex, transfers, null);
                    return;
                }
                JsonObject broker = broker(q.get("accountId"));
                if (broker == null || !broker.get("workable").getAsBoolean()) {
                    fail(ex, BAD_REQUEST, "该券商暂不支持转户");
                } else {
                    JsonObject transfer = new JsonObject();
                    transfer.addProperty("accountName", q.get("accountNumber"));
                    transfer.add("tradeAgentName", broker.get("name"));
                    transfer.addProperty("status", 0);
                    transfer.addProperty("createTime", englishTime().format(new Date()));
                    JsonArray newest = new JsonArray();
                    newest.add(transfer);
                    newest.addAll(transfers);
                    user.add("accountTransfers", newest);
                    ok(ex, null, null);
                }
                return;
            case "/api/v1/trade/traders":
                // The brokers whose accounts can be bound, with the commission each offers.
                JsonArray traders = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("brokers")) {
                    JsonObject trader = new JsonObject();
                    for (String key : new String[]{"id", "name", "commission"}) {
                        trader.add(key, e.getAsJsonObject().get(key));
                    }
                    traders.add(trader);
                }
                ok(ex, traders, null);
                return;
            case "/api/v1/trade/bind":
                // Binds an account at one of the brokers to the user, once; it is listed among the bound accounts after.
                JsonObject trader = broker(q.get("traderId"));
                if (!user.has("brokerAccounts")) {
                    user.add("brokerAccounts", new JsonArray());
                }
                boolean twice = false;
                for (JsonElement e : user.getAsJsonArray("brokerAccounts")) {
                    twice |= e.getAsJsonObject().get("ApexAccountId").getAsString().equals(q.get("accountId"))
                            && e.getAsJsonObject().get("TraderId").getAsString().equals(q.get("traderId"));
                }
                if (trader == null || q.getOrDefault("accountId", "").isEmpty() || q.getOrDefault("password", "").isEmpty()) {
                    fail(ex, BAD_REQUEST, "券商、资金账号和密码都须填写");
                } else if (twice) {
                    fail(ex, BAD_REQUEST, "该账户已绑定");
                } else {
                    JsonObject bind = new JsonObject();
                    bind.addProperty("UsAccountId", q.get("accountId"));
                    bind.addProperty("ApexAccountId", q.get("accountId"));
                    bind.add("TraderName", trader.get("name"));
                    bind.add("TraderId", trader.get("id"));
                    user.getAsJsonArray("brokerAccounts").add(bind);
                    ok(ex, null, null);
                }
                return;
            case "/api/v1/stock/new":
                // The new shares open for application, as the subscription screens read them.
                JsonArray offered = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("newSymbols")) {
                    JsonObject share = e.getAsJsonObject(), row = new JsonObject();
                    row.add("Symbol", share.get("Symbol"));
                    row.add("ExchangeCode", share.get("ExchangeCode"));
                    row.add("Name", share.get("ChineseName"));
                    row.add("ApplyDate", share.get("StrApplyDate"));
                    row.add("IssPrice", share.get("ApplyPrice"));
                    offered.add(row);
                }
                ok(ex, offered, null);
                return;
            case "/api/v1/trade/canBuyNumber":
                // The most shares of a new issue the cash pays for at the price, in whole lots.
                JsonObject most = new JsonObject();
                JsonObject issue = newSymbol(q.getOrDefault("stock", "").split(",")[0]);
                if (issue == null) {
                    fail(ex, BAD_REQUEST, "新股不存在");
                } else {
                    most.addProperty("canBuyNumber", canApply(user, issue));
                    ok(ex, most, null);
                }
                return;
            case "/api/v1/trade/withdraw":
            case "/api/v1/trade/deposit":
                // Bank to broker (withdraw, with the bank's password) or broker cash to the bank (deposit, with the
                // fund password, at most the cash), kept in the transfer history.
                boolean in = path.endsWith("withdraw");
                BigDecimal sum;
                try {
                    sum = new BigDecimal(q.getOrDefault("amount", ""));
                } catch (NumberFormatException e) {
                    fail(ex, BAD_REQUEST, "转账金额有误");
                    return;
                }
                if (sum.signum() <= 0) {
                    fail(ex, BAD_REQUEST, "转账金额须大于0");
                } else if (in ? q.getOrDefault("bankPassword", "").isEmpty() : !q.getOrDefault("fundPassword", "").equals(user.has("fundPassword") ? user.get("fundPassword").getAsString() : null)) {
                    fail(ex, BAD_REQUEST, in ? "请输入银行密码" : "资金密码错误");
                } else if (!in && sum.compareTo(user.get("cash").getAsBigDecimal()) > 0) {
                    fail(ex, BAD_REQUEST, "可转金额不足");
                } else {
                    user.addProperty("cash", user.get("cash").getAsBigDecimal().add(in ? sum : sum.negate()));
                    if (!user.has("transfers")) {
                        user.add("transfers", new JsonArray());
                    }
                    JsonObject transfer = new JsonObject();
                    transfer.addProperty("EntrustNo", "T" + (1001 + user.getAsJsonArray("transfers").size()));
                    transfer.addProperty("SourceFlag", in ? "1" : "0");
                    transfer.addProperty("OccurBalance", sum);
                    transfer.addProperty("EntrustStatus", "1");
                    transfer.addProperty("Description", in ? "银行转券商" : "券商转银行");
                    transfer.addProperty("EntrustTime", englishTime().format(new Date()));
                    user.getAsJsonArray("transfers").add(transfer);
                    ok(ex, null, null);
                }
                return;
            case "/api/v1/trade/balanceQuery":
                if (!user.has("fundPassword") || !user.get("fundPassword").getAsString().equals(q.get("fundPwd"))) {
                    fail(ex, BAD_REQUEST, "资金密码错误");
                } else {
                    JsonObject balance = new JsonObject();
                    balance.addProperty("ErrorNo", "0");
                    balance.add("OccurBalance", user.get("cash"));
                    ok(ex, balance, null);
                }
                return;
            case "/api/v1/file/upload":
                // Keeps each picture sent (a JPEG or PNG) under a new path of the user's, and answers each file's name with it.
                JsonObject stored = new JsonObject();
                for (Map.Entry<String, byte[]> file : ex.files.entrySet()) {
                    byte[] b = file.getValue();
                    if (b.length < 4 || !(b[0] == (byte) 0xFF && b[1] == (byte) 0xD8 || b[0] == (byte) 0x89 && b[1] == 'P')) {
                        fail(ex, BAD_REQUEST, "只能上传图片");
                        return;
                    }
                    String key = "upload/" + user.get("uid").getAsString() + "/" + UUID.randomUUID() + ".jpg";
                    if (!user.has("uploads")) {
                        user.add("uploads", new JsonArray());
                    }
                    user.getAsJsonArray("uploads").add(key);
                    stored.addProperty(file.getKey(), key);
                }
                ok(ex, stored, null);
                return;
            case "/api/v1/us/trade/validateBuy":
            case "/api/v1/us/trade/validateSell":
            case "/api/v1/trade/buy":
            case "/api/v1/trade/sell":
                // A US order (a JSON body) or a broker's (form fields, the stock as symbol,exchange,type: a limit
                // order of the user's account, taken only once the user's trade password is confirmed),
                // checked against the account's cash or shares and priced with its commission ($0.005 a share,
                // $1 at least). Placed, a market order, or a limit at or through the last price, fills at the
                // last price at once; another limit waits until it is cancelled.
                boolean form = q.containsKey("stock");
                if (form && !tradeAuthorized.contains(cookie(ex, ".JM.AUTH"))) {
                    // The trade screen's server (api.example) refuses with a 403; the other broker hosts answer JS00008.
                    if (ex.headers.getOrDefault("host", "").startsWith("api.example")) {
                        send(ex, 403, "application/json", "{\"Outcome\":\"auth_error\",\"Message\":\"请确认交易密码\"}".getBytes(StandardCharsets.UTF_8), null);
                    } else {
                        fail(ex, "JS00008", "券商授权失败，请输入交易密码！");
                    }
                    return;
                }
                JsonObject issued = form ? newSymbol(q.get("stock").split(",")[0]) : null;
                if (issued != null) {
                    apply(ex, user, issued, Integer.parseInt(q.getOrDefault("entrustAmount", "0")));
                    return;
                }
                JsonObject order = form ? new JsonObject() : JsonParser.parseString(ex.body).getAsJsonObject();
                if (form) {
                    order.addProperty("symbol", q.get("stock").split(",")[0]);
                    order.addProperty("entrustAmount", q.getOrDefault("entrustAmount", "0"));
                    order.addProperty("entrustPrice", q.getOrDefault("entrustPrice", "0"));
                    order.addProperty("type", "LIMIT");
                    order.add("usAccountId", user.getAsJsonArray("accounts").size() == 0 ? new com.google.gson.JsonPrimitive("") : user.getAsJsonArray("accounts").get(0).getAsJsonObject().get("UsAccountId"));
                }
                boolean buy = path.toLowerCase(Locale.ROOT).endsWith("buy"), market = "MARKET".equals(order.get("type").getAsString());
                JsonObject stock = symbols.containsKey(order.get("symbol").getAsString()) ? quote(order.get("symbol").getAsString()) : null;
                int amount = order.get("entrustAmount").getAsInt();
                if (account(user, order.get("usAccountId").getAsString()) == null || stock == null) {
                    fail(ex, BAD_REQUEST, "账户或股票不存在");
                    return;
                }
                BigDecimal last = stock.get("Last").getAsBigDecimal(), price = market ? last : order.get("entrustPrice").getAsBigDecimal();
                BigDecimal commission = commission(amount);
                BigDecimal value = price.multiply(BigDecimal.valueOf(amount)), cash = user.get("cash").getAsBigDecimal();
                JsonObject held = holding(user, stock.get("Symbol").getAsString());
                if (amount <= 0 || price.signum() <= 0) {
                    fail(ex, BAD_REQUEST, "委托数量和价格须大于0");
                } else if (buy && value.add(commission).compareTo(cash) > 0) {
                    fail(ex, BAD_REQUEST, "可用资金不足");
                } else if (!buy && (held == null || held.get("Amount").getAsInt() < amount)) {
                    fail(ex, BAD_REQUEST, "可卖股数不足");
                } else if (path.contains("validate")) {
                    JsonObject preview = new JsonObject();
                    preview.add("type", order.get("type"));
                    preview.addProperty("total", (buy ? value.add(commission) : value.subtract(commission)).setScale(2, RoundingMode.HALF_UP).toPlainString());
                    preview.addProperty("expectedCommission", commission.toPlainString());
                    preview.addProperty("entrustAmount", String.valueOf(amount));
                    ok(ex, preview, null);
                } else {
                    JsonObject placed = place(user, stock, buy, market, price, amount, commission), number = new JsonObject();
                    number.add("entrustNumber", placed.get("EntrustNo"));
                    ok(ex, form ? number : placed.get("EntrustNo"), null);
                }
                return;
            case "/api/v1/market/portfolioPlanList":
            case "/api/v1/market/portfolioPlan":
                // Portfolio plans: the list, or one plan with its stocks' names and prices.
                JsonArray plans = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("plans")) {
                    JsonObject plan = e.getAsJsonObject().deepCopy();
                    if (path.endsWith("List")) {
                        plan.remove("StockPortfolioDetails");
                        plans.add(plan);
                    } else if (plan.get("id").getAsString().equals(q.get("portfolioPlanId"))) {
                        for (JsonElement detail : plan.getAsJsonArray("StockPortfolioDetails")) {
                            JsonObject quoted = quote(detail.getAsJsonObject().get("Symbol").getAsString());
                            for (String key : new String[]{"Name", "ChineseName", "ExchangeCode", "Currency", "StockType"}) {
                                detail.getAsJsonObject().add(key, quoted.get(key));
                            }
                            detail.getAsJsonObject().addProperty("StockPrice", quoted.get("Last").getAsString());
                        }
                        ok(ex, plan, null);
                        return;
                    }
                }
                if (path.endsWith("List")) {
                    ok(ex, plans, null);
                } else {
                    fail(ex, BAD_REQUEST, "组合不存在");
                }
                return;
            case "/api/v1/market/getUSStockDetailInfos":
                JsonArray infos = new JsonArray();
                for (String symbol : q.getOrDefault("symbols", "").split(",")) {
                    if (symbols.containsKey(symbol)) {
                        infos.add(quote(symbol));
                    }
                }
                ok(ex, infos, null);
                return;
            case "/api/v1/us/trade/validatePortfolioBuy":
            case "/api/v1/us/trade/confirmPortfolioBuy":
                // A portfolio's market buys: priced together against the cash, then each placed.
                JsonObject basket = JsonParser.parseString(ex.body).getAsJsonObject();
                JsonArray priced = new JsonArray();
                BigDecimal due = BigDecimal.ZERO;
                for (JsonElement e : basket.getAsJsonArray("tradeParameters")) {
                    JsonObject line = e.getAsJsonObject(), stockOf = quote(line.get("symbol").getAsString());
                    int shares = line.get("entrustAmount").getAsInt();
                    if (stockOf == null || shares <= 0) {
                        fail(ex, BAD_REQUEST, "委托数量须大于0");
                        return;
                    }
                    BigDecimal at = stockOf.get("Last").getAsBigDecimal(), fee = commission(shares);
                    BigDecimal total = at.multiply(BigDecimal.valueOf(shares)).add(fee).setScale(2, RoundingMode.HALF_UP);
                    due = due.add(total);
                    JsonObject row = new JsonObject();
                    row.addProperty("symbol", stockOf.get("Symbol").getAsString());
                    row.add("name", stockOf.get("ChineseName"));
                    row.addProperty("type", "MARKET");
                    row.addProperty("entrustAmount", shares);
                    row.addProperty("entrustPrice", at.toPlainString());
                    row.addProperty("total", total.toPlainString());
                    row.addProperty("expectedCommission", fee.toPlainString());
                    row.addProperty("orderTimeInForce", "DAY");
                    priced.add(row);
                }
                if (account(user, basket.get("usAccountId").getAsString()) == null || due.compareTo(user.get("cash").getAsBigDecimal()) > 0) {
                    fail(ex, BAD_REQUEST, "可用资金不足");
                    return;
                }
                for (JsonElement e : path.contains("confirm") ? priced : new JsonArray()) {
                    JsonObject row = e.getAsJsonObject();
                    JsonObject placed = place(user, quote(row.get("symbol").getAsString()), true, true, row.get("entrustPrice").getAsBigDecimal(),
                            row.get("entrustAmount").getAsInt(), row.get("expectedCommission").getAsBigDecimal());
                    row.addProperty("orderId", Integer.parseInt(placed.get("EntrustNo").getAsString()));
                    row.addProperty("isSuccess", "8".equals(placed.get("EntrustStatus").getAsString()));
                }
                ok(ex, priced, null);
                return;
            case "/api/v1/trade/completedStock":
                // The user's orders of one symbol, newest first, working ones included. The trade screen's
                // history (api.trading.example) reads an order as EntrustProp "0"; the US trade screen reads MARKET/LIMIT.
                JsonArray ofSymbol = new JsonArray();
                JsonArray placed = user.has("orders") ? user.getAsJsonArray("orders") : new JsonArray();
                boolean orderProp = ex.headers.getOrDefault("host", "").startsWith("api.trading.example");
                for (int i = placed.size() - 1; i >= 0; i--) {
                    if (placed.get(i).getAsJsonObject().get("Symbol").getAsString().equals(q.get("symbol"))) {
                        JsonObject entrust = placed.get(i).getAsJsonObject().deepCopy();
                        if (orderProp) {
                            entrust.addProperty("EntrustProp", "0");
                        }
                        ofSymbol.add(entrust);
                    }
                }
                JsonObject record = new JsonObject();
                record.addProperty("TotalNum", ofSymbol.size());
                record.add("Entrusts", slice(ofSymbol, q));
                ok(ex, record, null);
                return;
            case "/api/v1/trade/entrustHistory":
            case "/api/v1/trade/completedHistory":
            case "/api/v1/trade/subscriptionHistory":
                // The user's orders, newest first: the working ones, or those filled between two days (filter 1
                // buys, 2 sells); or the applications for new shares made between them.
                java.time.format.DateTimeFormatter slashed = java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"), english = java.time.format.DateTimeFormatter.ofPattern("M/d/yyyy");
                java.time.LocalDate from = java.time.LocalDate.parse(q.getOrDefault("startDate", "01/01/2000"), slashed);
                java.time.LocalDate to = q.containsKey("endDate") ? java.time.LocalDate.parse(q.get("endDate"), slashed) : java.time.LocalDate.now();
                String listKey = path.endsWith("subscriptionHistory") ? "subscriptions" : "orders";
                JsonArray picked = new JsonArray(), all = user.has(listKey) ? user.getAsJsonArray(listKey) : new JsonArray();
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject o = all.get(i).getAsJsonObject();
                    java.time.LocalDate filled = java.time.LocalDate.parse(o.get("BusinessTime").getAsString().split(" ")[0], english);
                    boolean side = "0".equals(q.getOrDefault("filter", "0")) || q.get("filter").equals(o.get("EntrustBs").getAsString());
                    boolean dated = !filled.isBefore(from) && !filled.isAfter(to);
                    if (path.endsWith("entrustHistory") ? "1".equals(o.get("WithdrawFlag").getAsString())
                            : "orders".equals(listKey) ? "8".equals(o.get("EntrustStatus").getAsString()) && side && dated : dated) {
                        picked.add(o);
                    }
                }
                if (path.endsWith("completedHistory")) {
                    JsonObject trades = new JsonObject();
                    trades.addProperty("TotalNum", picked.size());
                    trades.add("Entrusts", slice(picked, q));
                    ok(ex, trades, null);
                } else {
                    ok(ex, slice(picked, q), null);
                }
                return;
            case "/api/v1/trade/transferHistory":
                // The account's transfers, newest first (IN or OUT only when asked), a page at a time.
                JsonArray moved = new JsonArray(), transferred = user.has("transfers") ? user.getAsJsonArray("transfers") : new JsonArray();
                String direction = q.getOrDefault("transferType", "ALL");
                for (int i = transferred.size() - 1; i >= 0; i--) {
                    String flag = transferred.get(i).getAsJsonObject().get("SourceFlag").getAsString();
                    if ("ALL".equals(direction) || "IN".equals(direction) == "1".equals(flag)) {
                        moved.add(transferred.get(i));
                    }
                }
                int size = Integer.parseInt(q.getOrDefault("requestNum", "20"));
                ok(ex, slice(moved, Map.of("skip", String.valueOf(Integer.parseInt(q.getOrDefault("position", "0")) * size), "take", String.valueOf(size))), null);
                return;
            case "/api/v1/trade/cancel":
                String number = JsonParser.parseString(ex.body).getAsJsonObject().get("entrustNumber").getAsString();
                for (JsonElement e : user.has("orders") ? user.getAsJsonArray("orders") : new JsonArray()) {
                    if (e.getAsJsonObject().get("EntrustNo").getAsString().equals(number) && "1".equals(e.getAsJsonObject().get("WithdrawFlag").getAsString())) {
                        e.getAsJsonObject().addProperty("EntrustStatus", "6");
                        e.getAsJsonObject().addProperty("WithdrawFlag", "0");
                        ok(ex, null, null);
                        return;
                    }
                }
                fail(ex, BAD_REQUEST, "该委托不能撤销");
                return;
            case "/api/v1/us/account/getApexPdf":
                // The account's documents of one kind, newest first, from its opening: a statement for each
                // month gone by, a tax form for each year gone by, a trade confirmation for each day with a fill.
                JsonObject documented = account(user, q.get("usAccountID"));
                if (documented == null || !documented.has("OpenedAt")) {
                    fail(ex, BAD_REQUEST, "账户不存在");
                    return;
                }
                String kind = q.getOrDefault("type", "STATEMENT");
                java.util.TreeSet<String> days = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
                java.time.format.DateTimeFormatter iso = java.time.format.DateTimeFormatter.ISO_LOCAL_DATE;
                java.time.LocalDate opened = java.time.LocalDate.parse(documented.get("OpenedAt").getAsString(), iso), today = java.time.LocalDate.now();
                if ("CONFIRM".equals(kind)) {
                    for (JsonElement e : user.has("orders") ? user.getAsJsonArray("orders") : new JsonArray()) {
                        if ("8".equals(e.getAsJsonObject().get("EntrustStatus").getAsString())) {
                            days.add(java.time.LocalDate.parse(e.getAsJsonObject().get("BusinessTime").getAsString().split(" ")[0],
                                    java.time.format.DateTimeFormatter.ofPattern("M/d/yyyy")).format(iso));
                        }
                    }
                } else {
                    boolean tax = "TAX".equals(kind);
                    for (java.time.LocalDate d = opened.withDayOfMonth(1); tax ? d.getYear() < today.getYear() : d.isBefore(today.withDayOfMonth(1)); d = tax ? d.plusYears(1) : d.plusMonths(1)) {
                        days.add((tax ? d.withDayOfYear(d.lengthOfYear()) : d.withDayOfMonth(d.lengthOfMonth())).format(iso));
                    }
                }
                JsonArray documents = new JsonArray();
                for (String day : days) {
                    JsonObject document = new JsonObject();
                    document.add("ApexAccountId", documented.get("ApexAccountId"));
                    document.addProperty("Date", java.time.LocalDate.parse(day, iso).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")));
                    document.addProperty("Title", ("STATEMENT".equals(kind) ? "月结单 " + day.substring(0, 7) : "TAX".equals(kind) ? "税表 " + day.substring(0, 4) : "交易确认书 " + day));
                    document.addProperty("Url", "https://docs.example/statements/" + documented.get("ApexAccountId").getAsString() + "/" + kind + "/" + day + ".pdf");
                    documents.add(document);
                }
                ok(ex, slice(documents, Map.of("skip", q.getOrDefault("pageNo", "0"), "take", q.getOrDefault("pageCnt", "50"))), null);
                return;
            case "/api/v1/us/trade/sendWireInMail":
                // The wire's details recipient to the account's e-mail address (the mail goes to the outbox).
                JsonObject wire = JsonParser.parseString(ex.body).getAsJsonObject();
                JsonObject recipient = account(user, wire.has("usAccountId") ? wire.get("usAccountId").getAsString() : null);
                if (recipient == null || !recipient.has("Email")) {
                    fail(ex, BAD_REQUEST, "账户没有邮箱");
                    return;
                }
                StringBuilder mail = new StringBuilder("To: " + recipient.get("Email").getAsString());
                for (String key : new String[]{"apexAccountName", "apexAccountNumber", "apexAccountAddress", "apexBankName", "apexBankAddress", "apexSwiftCode"}) {
                    mail.append('\n').append(key).append(": ").append(wire.has(key) ? wire.get(key).getAsString() : "");
                }
                outbox("mail", mail.toString());
                ok(ex, new com.google.gson.JsonPrimitive("邮件已发送"), null);
                return;
            case "/api/v1/us/account/getAllApexWireBank":
                JsonArray banks = new JsonArray();
                data.getAsJsonObject("wireBanks").keySet().forEach(banks::add);
                ok(ex, banks, null);
                return;
            case "/api/v1/us/account/getAddressAndBranch":
                // The bank's branches by province, then by city, as the withdrawal's pickers read them.
                JsonObject tree = new JsonObject(), regions = data.getAsJsonObject("wireBanks").getAsJsonObject(q.getOrDefault("bankName", ""));
                for (String province : regions == null ? java.util.Collections.<String>emptySet() : regions.keySet()) {
                    JsonArray cities = new JsonArray();
                    for (Map.Entry<String, JsonElement> city : regions.getAsJsonObject(province).entrySet()) {
                        JsonObject branches = new JsonObject();
                        branches.add(city.getKey(), city.getValue());
                        cities.add(branches);
                    }
                    tree.add(province, cities);
                }
                ok(ex, tree, null);
                return;
            case "/api/v1/us/account/isBoundUsBank":
                ok(ex, user.has("boundCards") ? user.get("boundCards") : new JsonArray(), null);
                return;
            case "/api/v1/us/trade/applyWireWithdrawal":
                // A wire out to a branch that the banks list, signed with an uploaded signature, within the cash;
                // the card is bound to the account from then on.
                BigDecimal out = new BigDecimal(q.getOrDefault("amount", "0"));
                boolean known = data.getAsJsonObject("wireBanks").toString().contains("\"" + q.get("swiftCode") + "\"");
                if (account(user, q.get("usAccountID")) == null || !known || !q.getOrDefault("bankCard", "").matches("\\d{12,19}")) {
                    fail(ex, BAD_REQUEST, "收款账户不正确");
                } else if (!user.has("uploads") || !user.getAsJsonArray("uploads").contains(new com.google.gson.JsonPrimitive(q.getOrDefault("signatureUrl", "")))) {
                    fail(ex, BAD_REQUEST, "签名未上传");
                } else if (out.signum() <= 0 || out.compareTo(user.get("cash").getAsBigDecimal()) > 0) {
                    fail(ex, BAD_REQUEST, "可提现金额不足");
                } else {
                    user.addProperty("cash", user.get("cash").getAsBigDecimal().subtract(out));
                    JsonObject transfer = new JsonObject();
                    transfer.addProperty("EntrustNo", "W" + System.currentTimeMillis());
                    transfer.addProperty("SourceFlag", "0");
                    transfer.addProperty("OccurBalance", out.negate());
                    transfer.addProperty("EntrustStatus", "0");
                    transfer.addProperty("Description", "电汇转出");
                    transfer.addProperty("EntrustTime", englishTime().format(new Date()));
                    if (!user.has("transfers")) {
                        user.add("transfers", new JsonArray());
                    }
                    user.getAsJsonArray("transfers").add(transfer);
                    JsonObject card = new JsonObject();
                    card.addProperty("bankCard", q.get("bankCard"));
                    card.addProperty("swiftCode", q.get("swiftCode"));
                    if (!user.has("boundCards")) {
                        user.add("boundCards", new JsonArray());
                        user.getAsJsonArray("boundCards").add(card);
                    }
                    ok(ex, new com.google.gson.JsonPrimitive(true), null);
                }
                return;
            case "/api/v1/us/account/riskSurvey":
                ok(ex, data.get("survey"), null);
                return;
            case "/api/v1/us/account/baseInfo":
            case "/api/v1/us/account/address":
            case "/api/v1/us/account/sendEmailCaptcha":
            case "/api/v1/us/account/checkEmailCaptcha":
            case "/api/v1/us/account/surveyResult":
            case "/api/v1/us/account/submitSurvey":
            case "/api/v1/us/account/signature":
            case "/api/v1/us/account/idCardImg":
                // Account opening: the account being opened (made on first ask, status 0, from the ID-card step),
                // its personal information, then its e-mail checked by a code; each step moves FillStatus on.
                JsonObject opening = account(user, q.get("usAccountID"));
                if (opening == null && user.getAsJsonArray("accounts").size() == 0) {
                    opening = new JsonObject();
                    opening.addProperty("UsAccountId", String.valueOf(10000 + users.size() * 10 + 3));
                    opening.addProperty("AccountStatus", 0);
                    opening.addProperty("FillStatus", "ID_CARD");
                    user.getAsJsonArray("accounts").add(opening);
                } else if (opening == null) {
                    opening = user.getAsJsonArray("accounts").get(0).getAsJsonObject();
                }
                if (path.endsWith("baseInfo") && "GET".equals(ex.method)) {
                    JsonObject baseInfo = new JsonObject();
                    for (String key : new String[]{"FamilyName", "FirstName", "IdentityCard", "Email", "PinYinFamilyName", "PinYinFirstName", "UsAccountId"}) {
                        baseInfo.add(key, opening.get(key));
                    }
                    baseInfo.addProperty("EmailIsVerified", opening.has("EmailIsVerified"));
                    ok(ex, baseInfo, null);
                } else if (path.endsWith("baseInfo")) {
                    for (String[] key : new String[][]{{"FamilyName", "FamilyName"}, {"FirstName", "FirstName"}, {"IdCard", "IdentityCard"}, {"PinYinFamilyName", "PinYinFamilyName"}, {"PinYinFirstName", "PinYinFirstName"}}) {
                        opening.addProperty(key[1], q.get(key[0]));
                    }
                    if (!q.getOrDefault("Email", "").equals(opening.has("Email") ? opening.get("Email").getAsString() : null)) {
                        opening.remove("EmailIsVerified");
                    }
                    opening.addProperty("Email", q.get("Email"));
                    opening.addProperty("FillStatus", "EMAIL");
                    JsonObject saved = new JsonObject();
                    saved.add("UsAccountId", opening.get("UsAccountId"));
                    ok(ex, saved, null);
                } else if (path.endsWith("address")) {
                    // The address: the saved one, or a new one that moves the opening on to the questionnaire.
                    if ("GET".equals(ex.method)) {
                        JsonObject address = new JsonObject();
                        for (String key : new String[]{"Area", "City", "Address"}) {
                            address.add(key, opening.get(key));
                        }
                        ok(ex, address, null);
                    } else {
                        for (String key : new String[]{"Area", "City", "Address"}) {
                            opening.addProperty(key, q.get(key));
                        }
                        opening.addProperty("FillStatus", "QUESTION1");
                        ok(ex, null, null);
                    }
                } else if (path.endsWith("surveyResult")) {
                    JsonObject result = new JsonObject();
                    result.addProperty("Process", opening.has("Process") ? opening.get("Process").getAsInt() : 0);
                    result.add("Result", opening.has("survey") ? opening.get("survey") : new JsonArray());
                    ok(ex, result, null);
                } else if (path.endsWith("submitSurvey")) {
                    // The questionnaire: answers kept by question; Process counts its pages done (the first
                    // two groups by Order, then all), moving the opening on to the second page, then the signature.
                    JsonObject answers = new JsonObject();
                    for (JsonElement e : opening.has("survey") ? opening.getAsJsonArray("survey") : new JsonArray()) {
                        answers.add(e.getAsJsonObject().get("QuestionId").getAsString(), e);
                    }
                    List<JsonObject> groups = new ArrayList<>();
                    for (JsonElement e : data.getAsJsonArray("survey")) {
                        groups.add(e.getAsJsonObject());
                    }
                    groups.sort(Comparator.comparingInt(g -> g.get("Order").getAsInt()));
                    for (JsonElement e : JsonParser.parseString(q.getOrDefault("survey", "[]")).getAsJsonArray()) {
                        JsonObject given = e.getAsJsonObject(), answer = null;
                        for (JsonObject group : groups) {
                            for (JsonElement question : group.getAsJsonArray("Questionses")) {
                                if (question.getAsJsonObject().get("Id").equals(given.get("QuestionId"))) {
                                    answer = new JsonObject();
                                    answer.add("QuestionId", given.get("QuestionId"));
                                    answer.add("CategoryId", group.get("Id"));
                                    for (JsonElement option : question.getAsJsonObject().getAsJsonArray("Options")) {
                                        if (given.has("OptionId") && option.getAsJsonObject().get("Id").getAsString().equals(given.get("OptionId").getAsString())) {
                                            answer.add("OptionId", option.getAsJsonObject().get("Id"));
                                        }
                                    }
                                    answer.add("Input", given.get("Input"));
                                }
                            }
                        }
                        if (answer == null || !answer.has("OptionId") && (answer.get("Input") == null || answer.get("Input").isJsonNull())) {
                            fail(ex, BAD_REQUEST, "问卷答案无效");
                            return;
                        }
                        answers.add(answer.get("QuestionId").getAsString(), answer);
                    }
                    int groupsDone = 0;
                    for (JsonObject group : groups) {
                        boolean done = true;
                        for (JsonElement question : group.getAsJsonArray("Questionses")) {
                            done &= answers.has(question.getAsJsonObject().get("Id").getAsString());
                        }
                        if (!done) {
                            break;
                        }
                        groupsDone++;
                    }
                    int pagesDone = groupsDone == groups.size() ? 2 : groupsDone >= 2 ? 1 : 0;
                    JsonArray kept = new JsonArray();
                    for (String key : answers.keySet()) {
                        kept.add(answers.get(key));
                    }
                    opening.add("survey", kept);
                    opening.addProperty("Process", pagesDone);
                    opening.addProperty("FillStatus", pagesDone == 2 ? "SIGN_PIC" : pagesDone == 1 ? "QUESTION2" : "QUESTION1");
                    ok(ex, null, null);
                } else if (path.endsWith("signature") || path.endsWith("idCardImg")) {
                    // The signature, then the ID card's two sides: pictures that this user has uploaded.
                    boolean signature = path.endsWith("signature");
                    for (String key : signature ? new String[]{"Path"} : new String[]{"FrontPath", "BackPath"}) {
                        if (!user.has("uploads") || !user.getAsJsonArray("uploads").contains(new com.google.gson.JsonPrimitive(q.getOrDefault(key, "")))) {
                            fail(ex, BAD_REQUEST, "图片未上传");
                            return;
                        }
                        opening.addProperty(key, q.get(key));
                    }
                    // With its ID card the opening is complete and goes to review.
                    opening.addProperty("FillStatus", signature ? "ID_CARD_PIC" : "ALL_PASS");
                    opening.addProperty("AccountStatus", signature ? 0 : 1);
                    ok(ex, null, null);
                } else if (path.endsWith("sendEmailCaptcha")) {
                    opening.addProperty("mailCode", sendCode("mail"));
                    opening.addProperty("Email", q.getOrDefault("Email", opening.has("Email") ? opening.get("Email").getAsString() : ""));
                    ok(ex, null, null);
                } else if (!opening.has("mailCode") || !opening.get("mailCode").getAsString().equals(q.get("Captcha"))) {
                    fail(ex, BAD_REQUEST, "邮箱验证码错误");
                } else {
                    opening.remove("mailCode");
                    opening.addProperty("EmailIsVerified", true);
                    opening.addProperty("FillStatus", "ADDRESS");
                    ok(ex, null, null);
                }
                return;
            case "/api/v1/security/logout":
                sessions.remove(cookie(ex, ".JM.AUTH"));
                ok(ex, null, null);
                return;
            case "/api/v1/trade/password":
                // The trade password (the account's fund password), confirmed for the user's broker orders.
                if (user.has("fundPassword") && user.get("fundPassword").getAsString().equals(q.get("password"))) {
                    tradeAuthorized.add(cookie(ex, ".JM.AUTH"));
                    ok(ex, null, null);
                } else {
                    fail(ex, BAD_REQUEST, "交易密码错误");
                }
                return;
            case "/api/v1/trade/asset":
                // A US account's assets, or (stock type 2) the broker account's, which holds the same cash.
                if (account(user, q.get("usAccountID")) == null && !"2".equals(q.get("stockType"))) {
                    fail(ex, BAD_REQUEST, "账户不存在");
                } else {
                    ok(ex, assets(user), null);
                }
                return;
            default:
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    /** The new issue open for application under the symbol, or null. */
    JsonObject newSymbol(String symbol) {
        for (JsonElement e : data.getAsJsonArray("newSymbols")) {
            if (e.getAsJsonObject().get("Symbol").getAsString().equals(symbol)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The data file's broker with the id, or null. */
    JsonObject broker(String id) {
        for (JsonElement e : data.getAsJsonArray("brokers")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new issue's lot: 1000 shares on Shanghai (SES), 500 elsewhere. */
    static int lot(JsonObject issue) {
        return "SES".equals(issue.get("ExchangeCode").getAsString()) ? 1000 : 500;
    }

    /** The most of a new issue the user's cash pays for, in whole lots. */
    static int canApply(JsonObject user, JsonObject issue) {
        int lot = lot(issue);
        int most = user.get("cash").getAsBigDecimal().divide(issue.get("ApplyPrice").getAsBigDecimal(), 0, RoundingMode.DOWN).intValue();
        return most / lot * lot;
    }

    /** An application for a new issue: whole lots the cash pays for, which it then holds back; listed among the subscriptions. */
    static void apply(Exchange ex, JsonObject user, JsonObject issue, int amount) {
        int lot = lot(issue);
        if (amount <= 0 || amount % lot != 0 || amount > canApply(user, issue)) {
            fail(ex, BAD_REQUEST, "申购数量须为" + lot + "的整数倍且不超过可申购数量");
            return;
        }
        if (!user.has("subscriptions")) {
            user.add("subscriptions", new JsonArray());
        }
        BigDecimal price = issue.get("ApplyPrice").getAsBigDecimal(), value = price.multiply(BigDecimal.valueOf(amount));
        JsonObject application = new JsonObject();
        for (String key : new String[]{"Symbol", "Name", "ChineseName", "StockType", "ExchangeCode"}) {
            application.add(key, issue.get(key));
        }
        application.addProperty("EntrustNo", String.valueOf(300001 + user.getAsJsonArray("subscriptions").size()));
        application.addProperty("EntrustBs", "1");
        application.addProperty("EntrustProp", "3");
        application.addProperty("EntrustType", "0");
        application.addProperty("EntrustAmount", String.valueOf(amount));
        application.addProperty("EntrustPrice", price);
        application.addProperty("TotalPrice", value);
        application.addProperty("EntrustStatus", "2");
        application.addProperty("WithdrawFlag", "0");
        application.addProperty("EntrustTime", englishTime().format(new Date()));
        application.addProperty("BusinessTime", application.get("EntrustTime").getAsString());
        user.getAsJsonArray("subscriptions").add(application);
        user.addProperty("cash", user.get("cash").getAsBigDecimal().subtract(value));
        JsonObject number = new JsonObject();
        number.add("entrustNumber", application.get("EntrustNo"));
        ok(ex, number, null);
    }

    /** A symbol's quote, its change worked out from the previous close. */
    JsonObject quote(String symbol) {
        JsonObject known = symbols.get(symbol);
        if (known == null) {
            return null;
        }
        JsonObject quote = known.deepCopy();
        change(quote, quote.get("PreClose").getAsBigDecimal());
        return quote;
    }

    /**
     * One ranked list of a market (stockType 1 US, 2 A shares, 3 Hong Kong, 4 US-listed Chinese
     * companies, traded through a broker, 5 Shanghai-Hong Kong connect): 1 risers first, 2 fallers first, 3 plates by their
     * members' mean change, 4 plates by their members' volume, 6 new shares open to subscription,
     * 7 new listings by change, "plate" the members of plate plateNo; any other by volume. Each row's
     * Type is its section: 0 for plates, else the market.
     */
    JsonObject ranking(String stockType, String kind, Map<String, String> q) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        String key = "PercentChangeFromPreviousClose";
        if ("3".equals(kind) || "4".equals(kind)) {
            for (JsonElement e : data.getAsJsonArray("plates")) {
                JsonObject plate = e.getAsJsonObject(), row = new JsonObject();
                BigDecimal sum = BigDecimal.ZERO, volume = BigDecimal.ZERO;
                JsonArray members = plate.getAsJsonArray("members");
                for (JsonElement member : members) {
                    JsonObject stock = quote(member.getAsString());
                    sum = sum.add(stock.get(key).getAsBigDecimal());
                    volume = volume.add(stock.get("Volume").getAsBigDecimal());
                }
                row.add("Symbol", plate.get("Symbol"));
                row.add("Name", plate.get("Name"));
                row.addProperty("Currency", "RMB");
                row.addProperty(key, sum.divide(BigDecimal.valueOf(members.size()), 2, RoundingMode.HALF_UP));
                row.addProperty("Volume", volume);
                row.addProperty("Type", 0);
                rows.add(row);
            }
        } else if ("6".equals(kind)) {
            for (JsonElement e : data.getAsJsonArray("newSymbols")) {
                rows.add(e.getAsJsonObject().deepCopy());
            }
        } else {
            String plate = "," + ("plate".equals(kind) ? members(q.get("plateNo")) : "") + ",";
            for (JsonObject stock : symbols.values()) {
                String market = stock.get("StockType").getAsString();
                boolean in = "plate".equals(kind) ? plate.contains("," + stock.get("Symbol").getAsString() + ",")
                        : "5".equals(stockType) ? stock.has("Connect") : market.equals(stockType);
                if (in && stock.get("Type").getAsInt() == 2 && stock.has("IssPrice") == "7".equals(kind)) {
                    JsonObject row = quote(stock.get("Symbol").getAsString());
                    row.addProperty("Type", "plate".equals(kind) ? Integer.parseInt(market) : Integer.parseInt(stockType));
                    rows.add(row);
                }
            }
        }
        String by = "1".equals(kind) || "2".equals(kind) || "3".equals(kind) || "7".equals(kind) || "plate".equals(kind) ? key : "Volume";
        if (!"6".equals(kind)) {
            rows.sort((a, b) -> b.get(by).getAsBigDecimal().compareTo(a.get(by).getAsBigDecimal()) * ("2".equals(kind) ? -1 : 1));
        }
        JsonArray sorted = new JsonArray();
        rows.forEach(sorted::add);
        JsonObject list = new JsonObject();
        list.add("Data", slice(sorted, q));
        list.addProperty("Count", rows.size());
        return list;
    }

    /** The member symbols of a plate, joined with commas; none for an unknown plate. */
    String members(String plateNo) {
        for (JsonElement e : data.getAsJsonArray("plates")) {
            if (e.getAsJsonObject().get("Symbol").getAsString().equals(plateNo)) {
                java.util.List<String> list = new java.util.ArrayList<>();
                e.getAsJsonObject().getAsJsonArray("members").forEach(m -> list.add(m.getAsString()));
                return String.join(",", list);
            }
        }
        return "";
    }

    static void change(JsonObject quote, BigDecimal previous) {
        BigDecimal change = quote.get("Last").getAsBigDecimal().subtract(previous);
        quote.addProperty("ChangeFromPreviousClose", change.setScale(2, RoundingMode.HALF_UP));
        quote.addProperty("PercentChangeFromPreviousClose", change.multiply(BigDecimal.valueOf(100)).divide(previous, 2, RoundingMode.HALF_UP));
    }

    /** News of one column in pages; "custom" takes the items about the given symbols, all if none. */
    JsonObject news(Map<String, String> q) {
        String type = q.getOrDefault("type", "");
        String stockList = "," + q.getOrDefault("stockList", "") + ",";
        JsonArray all = new JsonArray();
        SimpleDateFormat format = englishTime();
        long now = System.currentTimeMillis();
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject item = e.getAsJsonObject();
            boolean match = type.equals(item.get("category").getAsString());
            if ("custom".equals(type)) {
                match = stockList.length() <= 2;
                for (String symbol : item.get("symbols").getAsString().split(",")) {
                    match |= stockList.contains("," + symbol + ",");
                }
            }
            if (match) {
                JsonObject out = item.deepCopy();
                out.addProperty("publishTime", format.format(new Date(now - 3600000L * all.size())));
                out.addProperty("path", "https://www.quotes.example/news/" + item.get("id").getAsString());
                all.add(out);
            }
        }
        JsonObject list = new JsonObject();
        list.addProperty("count", all.size());
        list.add("data", slice(all, q));
        return list;
    }

    /** The user's holdings with their worth, gains and the day's change. */
    JsonObject positions(JsonObject user) {
        JsonArray held = new JsonArray();
        BigDecimal day = BigDecimal.ZERO, before = BigDecimal.ZERO;
        for (JsonElement e : user.getAsJsonArray("positions")) {
            JsonObject position = e.getAsJsonObject(), quote = quote(position.get("Symbol").getAsString());
            BigDecimal amount = position.get("Amount").getAsBigDecimal(), cost = position.get("CostPrice").getAsBigDecimal();
            BigDecimal last = quote.get("Last").getAsBigDecimal(), previous = quote.get("PreClose").getAsBigDecimal();
            quote.addProperty("CurrentAmount", amount);
            quote.addProperty("EnableAmount", amount);
            quote.addProperty("CostPrice", cost);
            quote.addProperty("MarketCap", amount.multiply(last));
            quote.addProperty("IncomeBalance", amount.multiply(last.subtract(cost)));
            quote.addProperty("PercentIncomeBalance", last.subtract(cost).multiply(BigDecimal.valueOf(100)).divide(cost, 2, RoundingMode.HALF_UP));
            quote.addProperty("IsPosition", true);
            quote.addProperty("DailyChange", amount.multiply(last.subtract(previous)));
            quote.add("DailyPercentChange", quote.get("PercentChangeFromPreviousClose"));
            held.add(quote);
            day = day.add(amount.multiply(last.subtract(previous)));
            before = before.add(amount.multiply(previous));
        }
        JsonObject result = new JsonObject();
        result.addProperty("DailyChange", day.setScale(2, RoundingMode.HALF_UP).toPlainString());
        result.addProperty("DailyPercentChange", before.signum() == 0 ? "0.00"
                : day.multiply(BigDecimal.valueOf(100)).divide(before, 2, RoundingMode.HALF_UP).toPlainString());
        result.add("StockPosition", held);
        return result;
    }

    static boolean held(JsonObject user, String symbol) {
        return holding(user, symbol) != null;
    }

    /** The user's holding of the symbol, or null. */
    static JsonObject holding(JsonObject user, String symbol) {
        for (JsonElement e : user.getAsJsonArray("positions")) {
            if (e.getAsJsonObject().get("Symbol").getAsString().equals(symbol)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the code is the one last sent to the mobile number; a right code is used up. */
    boolean takeSmsCode(String mobile, String code) {
        boolean right = smsCodes.getOrDefault(mobile, "-").equals(code);
        if (right) {
            smsCodes.remove(mobile);
        }
        return right;
    }

    /** The commission of an order: $0.005 a share, $1 at least. */
    static BigDecimal commission(int amount) {
        return BigDecimal.valueOf(amount).multiply(new BigDecimal("0.005")).max(BigDecimal.ONE).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Places a US order of the user's: a market order, or a limit at or through the last price, fills
     * at the last price at once; another limit waits until it is cancelled.
     */
    static JsonObject place(JsonObject user, JsonObject stock, boolean buy, boolean market, BigDecimal price, int amount, BigDecimal commission) {
        if (!user.has("orders")) {
            user.add("orders", new JsonArray());
        }
        JsonObject entrust = new JsonObject();
        for (String key : new String[]{"Symbol", "Name", "ChineseName", "StockType", "ExchangeCode"}) {
            entrust.add(key, stock.get(key));
        }
        entrust.addProperty("EntrustNo", String.valueOf(200001 + user.getAsJsonArray("orders").size()));
        entrust.addProperty("EntrustBs", buy ? "1" : "2");
        entrust.addProperty("EntrustProp", market ? "MARKET" : "LIMIT");
        entrust.addProperty("EntrustAmount", String.valueOf(amount));
        entrust.addProperty("OccurAmount", String.valueOf(amount));
        entrust.addProperty("EntrustType", "0");
        entrust.addProperty("EntrustPrice", price);
        entrust.addProperty("Commissions", commission.toPlainString());
        entrust.addProperty("EntrustTime", englishTime().format(new Date()));
        entrust.addProperty("BusinessTime", entrust.get("EntrustTime").getAsString());
        entrust.addProperty("BusinessAmount", "0");
        entrust.addProperty("BusinessPrice", 0);
        entrust.addProperty("EntrustStatus", "2");
        entrust.addProperty("WithdrawFlag", "1");
        user.getAsJsonArray("orders").add(entrust);
        BigDecimal last = stock.get("Last").getAsBigDecimal();
        if (market || (buy ? price.compareTo(last) >= 0 : price.compareTo(last) <= 0)) {
            fill(user, entrust, last);
        }
        return entrust;
    }

    /** Fills the order at the price: the cash and the holding change by it, less the commission. */
    static void fill(JsonObject user, JsonObject order, BigDecimal price) {
        boolean buy = "1".equals(order.get("EntrustBs").getAsString());
        BigDecimal amount = order.get("EntrustAmount").getAsBigDecimal(), value = price.multiply(amount);
        BigDecimal commission = order.get("Commissions").getAsBigDecimal();
        user.addProperty("cash", user.get("cash").getAsBigDecimal().add(buy ? value.negate() : value).subtract(commission));
        JsonObject held = holding(user, order.get("Symbol").getAsString());
        if (held == null) {
            held = new JsonObject();
            held.addProperty("Symbol", order.get("Symbol").getAsString());
            held.addProperty("Amount", 0);
            held.addProperty("CostPrice", 0);
            user.getAsJsonArray("positions").add(held);
        }
        BigDecimal before = held.get("Amount").getAsBigDecimal(), after = buy ? before.add(amount) : before.subtract(amount);
        if (after.signum() == 0) {
            user.getAsJsonArray("positions").remove(held);
        } else if (buy) {
            held.addProperty("CostPrice", before.multiply(held.get("CostPrice").getAsBigDecimal()).add(value).divide(after, 4, RoundingMode.HALF_UP));
        }
        held.addProperty("Amount", after);
        order.addProperty("EntrustStatus", "8");
        order.addProperty("WithdrawFlag", "0");
        order.addProperty("BusinessAmount", amount.toPlainString());
        order.addProperty("BusinessPrice", price);
        order.addProperty("BusinessBalance", value);
        order.addProperty("TotalPrice", value);
        order.addProperty("BusinessTime", englishTime().format(new Date()));
    }

    /** The whole answer when paged is false, else the page that skip and take name. */
    static JsonObject page(JsonObject answer, Map<String, String> q) {
        if ("true".equals(q.get("paged"))) {
            answer.add("StockPosition", slice(answer.getAsJsonArray("StockPosition"), q));
        }
        return answer;
    }

    /** The page of the list that skip and take name (0 and 20 by default). */
    static JsonArray slice(JsonArray all, Map<String, String> q) {
        int skip = Integer.parseInt(q.getOrDefault("skip", "0")), take = Integer.parseInt(q.getOrDefault("take", "20"));
        JsonArray page = new JsonArray();
        for (int i = skip; i < Math.min(all.size(), skip + take); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** Cash and holdings of the user's account, valued at the current prices. */
    JsonObject assets(JsonObject user) {
        BigDecimal cash = user.get("cash").getAsBigDecimal(), worth = BigDecimal.ZERO, gain = BigDecimal.ZERO, day = BigDecimal.ZERO;
        BigDecimal hundred = BigDecimal.valueOf(100);
        for (JsonElement e : positions(user).getAsJsonArray("StockPosition")) {
            JsonObject held = e.getAsJsonObject();
            worth = worth.add(held.get("MarketCap").getAsBigDecimal());
            gain = gain.add(held.get("IncomeBalance").getAsBigDecimal());
            day = day.add(held.get("CurrentAmount").getAsBigDecimal().multiply(
                    held.get("Last").getAsBigDecimal().subtract(held.get("PreClose").getAsBigDecimal())));
        }
        JsonObject assets = new JsonObject();
        assets.addProperty("Currency", "USD");
        for (String key : new String[]{"CurrentBalance", "EnableBalance", "FetchBalance", "FundBalance", "UnfrozenBalance"}) {
            assets.addProperty(key, cash);
        }
        assets.addProperty("FrozenBalance", BigDecimal.ZERO);
        assets.addProperty("MarketCap", worth);
        assets.addProperty("AssetBalance", worth);
        assets.addProperty("TotalAssets", cash.add(worth));
        assets.addProperty("PositionProfitAndLoss", gain);
        assets.addProperty("DayProfitAndLoss", day);
        assets.addProperty("ChangeTotalAssets", day);
        assets.addProperty("UnSettlementAmount", BigDecimal.ZERO);
        BigDecimal cost = worth.subtract(gain), before = cash.add(worth).subtract(day);
        assets.addProperty("PercentPositionProfitAndLoss", cost.signum() == 0 ? BigDecimal.ZERO : gain.multiply(hundred).divide(cost, 2, RoundingMode.HALF_UP));
        assets.addProperty("PercentChangeTotalAssets", before.signum() == 0 ? BigDecimal.ZERO : day.multiply(hundred).divide(before, 2, RoundingMode.HALF_UP));
        return assets;
    }

    static JsonObject account(JsonObject user, String id) {
        for (JsonElement e : user.getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("UsAccountId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * What the server sends out of band (an SMS code, the captcha's digits), kept in the system
     * property stub.server.NAME, as an SMS gateway's outbox would be read.
     */
    static void outbox(String name, String value) {
        System.setProperty("stub.server." + name, value);
    }

    /** A new six-digit code, put in the outbox under the name. */
    static String sendCode(String name) {
        String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
        outbox(name, code);
        return code;
    }

    /** The user whose name or mobile number this is. */
    JsonObject byLogin(String login) {
        for (JsonObject user : users.values()) {
            if (user.get("username").getAsString().equals(login) || user.get("mobile").getAsString().equals(login)) {
                return user;
            }
        }
        return null;
    }

    static byte[] captchaPng(String code) throws IOException {
        BufferedImage image = new BufferedImage(90, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 90, 40);
        g.setColor(Color.DARK_GRAY);
        // Seven-segment digits, so no font is needed: segments a b c d e f g as bits 0 to 6.
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] segments = {{2, 0, 10, 2}, {12, 2, 2, 12}, {12, 16, 2, 12}, {2, 28, 10, 2}, {0, 16, 2, 12}, {0, 2, 2, 12}, {2, 14, 10, 2}};
        for (int i = 0; i < code.length(); i++) {
            int bits = digits[code.charAt(i) - '0'];
            for (int seg = 0; seg < 7; seg++) {
                if ((bits >> seg & 1) == 1) {
                    int[] r = segments[seg];
                    g.fillRect(8 + i * 20 + r[0], 5 + r[1], r[2], r[3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    JsonObject byUid(String uid) {
        for (JsonObject user : users.values()) {
            if (user.get("uid").getAsString().equals(uid)) {
                return user;
            }
        }
        return null;
    }

    /** A new session for the user: the auth cookie, and juhs carrying the user's id. */
    String newSession(JsonObject user) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, user.get("username").getAsString());
        return ".JM.AUTH=" + id + ";juhs=" + user.get("uid").getAsString();
    }

    static String cookie(Exchange ex, String name) {
        String header = ex.headers.get("cookie");
        if (header != null) {
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                    return part.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    static void ok(Exchange ex, JsonElement data, String setCookie) {
        envelope(ex, "Success", "", data, setCookie);
    }

    static void fail(Exchange ex, String outcome, String message) {
        envelope(ex, outcome, message, null, null);
    }

    static void envelope(Exchange ex, String outcome, String message, JsonElement data, String setCookie) {
        JsonObject body = new JsonObject();
        body.addProperty("Outcome", outcome);
        body.addProperty("Message", message);
        body.add("Data", data);
        body.addProperty("DataTime", englishTime().format(new Date()));
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8), setCookie);
    }

    static void send(Exchange ex, int status, String type, byte[] body, String setCookie) {
        ex.status = status;
        ex.type = type;
        ex.out = body;
        ex.setCookie = setCookie;
    }

    /** The app's English time text, such as 3/8/2016 11:50:20 AM. */
    static SimpleDateFormat englishTime() {
        return new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US);
    }

    static byte[] png(int width, int height, Color color) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
