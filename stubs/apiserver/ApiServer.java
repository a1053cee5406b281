// Stand-in for the app's HTTP API server (every path of com.ql.recovery.http.request.BaseService), written from the app's callers.
//
// Envelope served on every path: {"code": Int, "msg": String, "data": T}. code 10000 = success (BaseActivity skips its toast
// for 10000), 20102 = token missing/invalid (BaseActivity clears the user and opens the login page), anything else = failure
// with a readable msg. data is null on failure. Endpoints whose BaseService type is Response<String?> for a JSON payload
// (func/bd/*, func/hehe/fileConvert) carry that JSON as a JSON string in data, as the app's decoders expect.
// Authorization header: "<type> <access_token>" as the app stores it (type "Bearer"); only the last word is the token.
// Base URL: http://127.0.0.1:<port>/ (the app reads it from the system property "scanner.api.base").
// Object storage: PUT (or POST) /cos/<key> stores the request body and answers {"url": "<base>files/<key>"};
// GET /files/<key> serves the bytes back. oss/token hands out these addresses.
// Billing answers unpaid; only the tests (src/test/java/apiserver/TestServer.java) mark a user paid.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    public static final int OK = 10000;
    public static final int TOKEN_INVALID = 20102;
    public static final int BAD_REQUEST = 40000;
    public static final int NOT_FOUND = 40400;
    public static final int PAY_UNFINISHED = 40200;
    public static final int SERVER_ERROR = 50000;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long DAY = 24L * 60 * 60 * 1000;

    static volatile ApiServer current;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;

    // what the app sent, kept in memory
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    private final List<JsonObject> logs = new ArrayList<>();
    private final Map<String, StoredFile> files = Collections.synchronizedMap(new LinkedHashMap<>());
    private int nextUserId = 1000;
    private int nextMessageId = 1;

    static final class User {
        int id;
        String phone;
        String deviceId;
        String wechatKey;
        String password;
        String email;
        String nickname;
        String avatar = "";
        int state = 1;
        int times;
        long paidSince;
        long paidUntil;
        int paidPeriod;
        final List<JsonObject> cards = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();

        boolean isPaid() {
            return paidUntil > System.currentTimeMillis();
        }
    }

    static final class Message {
        int id;
        String title;
        String content;
        String event;
        long createdAt;
        boolean read;
    }

    static final class Order {
        String orderNo;
        int userId;
        Product product;
        int status; // 0 unpaid, 1 paid
        long createdAt;
        long paidAt;
    }

    static final class Product {
        final int id;
        final String code;
        final String name;
        final String price;
        final String originPrice;
        final int type;        // 1 bank card (Baofu, renews), 2 Alipay
        final int periodType;  // 1 week, 2 month, 3 quarter, 4 year, 5 lifetime
        final boolean canTry;
        final String tryPrice;
        final int tryDays;
        final boolean isHot;

        Product(int id, String code, String name, String price, String originPrice, int type, int periodType,
                boolean canTry, String tryPrice, int tryDays, boolean isHot) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.price = price;
            this.originPrice = originPrice;
            this.type = type;
            this.periodType = periodType;
            this.canTry = canTry;
            this.tryPrice = tryPrice;
            this.tryDays = tryDays;
            this.isHot = isHot;
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("code", code);
            o.addProperty("first_buy_discount", 0f);
            o.addProperty("name", name);
            o.addProperty("price", price);
            o.addProperty("user_price", price);
            o.addProperty("origin_price", originPrice);
            o.addProperty("type", type);
            o.addProperty("period_type", periodType);
            o.addProperty("quantity", 1);
            o.addProperty("can_try", canTry);
            o.addProperty("try_price", tryPrice);
            o.addProperty("try_days", tryDays);
            o.addProperty("is_hot", isHot);
            return o;
        }

        long periodMillis() {
            switch (periodType) {
                case 1: return 7 * DAY;
                case 2: return 30 * DAY;
                case 3: return 91 * DAY;
                case 4: return 365 * DAY;
                default: return 100L * 365 * DAY;
            }
        }
    }

    static final class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    static final List<Product> PRODUCTS = List.of(
            new Product(1, "vip_week", "周会员", "12.00", "28.00", 2, 1, false, "0", 0, false),
            new Product(2, "vip_month", "月会员", "28.00", "58.00", 1, 2, true, "0.01", 3, true),
            new Product(3, "vip_quarter", "季度会员", "68.00", "128.00", 1, 3, false, "0", 0, false),
            new Product(4, "vip_year", "年会员", "168.00", "398.00", 1, 4, false, "0", 0, false),
            new Product(5, "vip_forever", "永久会员", "298.00", "598.00", 2, 5, false, "0", 0, false));

    /** Request state handed to the handlers. */
    static final class Call {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> query;
        final byte[] body;
        JsonObject json;
        Map<String, Part> parts;

        Call(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getRawPath();
            while (p.startsWith("/")) p = p.substring(1);
            this.path = decode(p);
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.body = body;
        }

        JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                String ct = header("Content-Type");
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(text).forEach(json::addProperty);
                } else if (!text.isEmpty()) {
                    try {
                        JsonElement e = JsonParser.parseString(text);
                        if (e.isJsonObject()) json = e.getAsJsonObject();
                    } catch (RuntimeException ignored) {
                        // not JSON: an empty object
                    }
                }
            }
            return json;
        }

        String str(String name) {
            JsonElement e = json().get(name);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        Map<String, Part> parts() {
            if (parts == null) parts = Multipart.parse(header("Content-Type"), body);
            return parts;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }
    }

    static final class Part {
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String fileName, String contentType, byte[] data) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    /** A failure answered in the envelope. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        current = server;
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) current = null;
    }

    /** The base URL to give the app, e.g. through System.setProperty("scanner.api.base", getBaseUrl()). */
    public String getBaseUrl() {
        return baseUrl;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    User findUser(String key) {
        String t = lastWord(key);
        Integer id = tokens.get(t);
        if (id != null) return users.get(id);
        for (User u : users.values()) {
            if (String.valueOf(u.id).equals(key) || key.equals(u.phone)) return u;
        }
        return null;
    }

    /** Standalone: java -cp ... apiserver.ApiServer [port]; the port also comes from -Dscanner.api.port or scanner.api.base. */
    public static void main(String[] args) throws IOException {
        int port = 18080;
        String base = System.getProperty("scanner.api.base");
        if (base != null) {
            int p = URI.create(base).getPort();
            if (p > 0) port = p;
        }
        port = Integer.getInteger("scanner.api.port", port);
        if (args.length > 0) port = Integer.parseInt(args[0]);
        ApiServer server = start(port);
        System.out.println("API server at " + server.getBaseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    // ---------------------------------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            Call c = new Call(ex, readAll(ex.getRequestBody()));
            if (c.path.startsWith("cos/") || c.path.startsWith("files/") || c.path.startsWith("static/")
                    || c.path.startsWith("baofu/")) {
                handleRaw(c);
                return;
            }
            JsonElement data;
            try {
                data = route(c);
                sendJson(ex, envelope(OK, "success", data));
            } catch (Fail f) {
                sendJson(ex, envelope(f.code, f.getMessage(), JsonNull.INSTANCE));
            } catch (RuntimeException | IOException | InterruptedException e) {
                sendJson(ex, envelope(SERVER_ERROR, "服务异常: " + e, JsonNull.INSTANCE));
            }
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private JsonElement route(Call c) throws IOException, InterruptedException {
        String key = c.method + " " + c.path;
        switch (key) {
            // sign-in
            case "POST auth/phone/smscode": return smsCode(c);
            case "POST auth/login/phone/code": return phoneLogin(c, false);
            case "POST auth/register/phone": return phoneLogin(c, true);
            case "POST auth/login/guest": return guestLogin(c);
            case "POST auth/login/wechat": return wechatLogin(c);
            case "GET user": return userJson(user(c));
            case "POST user": return updateUser(c);
            case "DELETE user": return deleteUser(c);
            case "POST user/email/send": return emailSend(c);
            case "POST user/email/bind": return emailBind(c);
            // billing
            case "GET user/vip": return vip(c);
            case "POST user/vip/unsign": return unsign(c);
            case "GET product": return products();
            case "GET product/base": return basePrice();
            case "POST order/create": return createOrder(c);
            case "POST order/pay/ali":
            case "POST order/pay/aliSign": return aliPay(c);
            case "GET order/pay/status": return payStatus(c);
            case "POST order/pay/google": return googleValidate(c);
            case "POST order/baofu/bind/redirect": return bindRedirect(c);
            case "GET order/baofu/bind/list": return bindList(c);
            case "POST order/baofu/bind/unbind": return unbind(c);
            case "POST order/pay/baofu": return baofuPay(c);
            case "GET order/baofu/orders": return baofuOrders(c);
            // account extras
            case "POST user/feedback": return feedback(c);
            case "GET message": return messages(c);
            case "GET message/unreadCount": return unreadCount(c);
            case "GET app/version": return version(c);
            case "POST log/add": return addLog(c);
            case "GET oss/token": return ossToken(c);
            case "GET func/common/funcSort": return funcSort();
            // work
            case "POST func/bd/ocr": return new JsonPrimitive(ImageWork.ocr(image(c), c.str("func_type")));
            case "POST func/bd/detection": return new JsonPrimitive(ImageWork.detection(image(c), c.str("func_type"), c.str("img_url")));
            case "POST func/bd/imageIdentification":
                return new JsonPrimitive(ImageWork.identify(image(c), c.str("func_type"), c.str("img_url")));
            case "POST func/bd/pictrans": return picTrans(c);
            case "POST func/hehe/fileConvert": return fileConvert(c);
            case "POST func/hehe/recognizePDF2MD": return JsonParser.parseString(ImageWork.table(image(c, "ImgUrl")));
            default:
                throw new Fail(NOT_FOUND, "未知接口: " + key);
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------
    // sign-in

    private synchronized User user(Call c) {
        String auth = c.header("Authorization");
        Integer id = auth == null ? null : tokens.get(lastWord(auth));
        User u = id == null ? null : users.get(id);
        if (u == null) throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
        return u;
    }

    private synchronized User userOrNull(Call c) {
        String auth = c.header("Authorization");
        Integer id = auth == null ? null : tokens.get(lastWord(auth));
        return id == null ? null : users.get(id);
    }

    /**
     * Unlike a real SMS sign-in service, the six-digit code goes only to standard output and the
     * smsCodes map; nothing is sent to the phone.
     */
    private synchronized JsonElement smsCode(Call c) {
        String phone = c.str("phone");
        if (phone.isEmpty()) throw new Fail(BAD_REQUEST, "手机号不能为空");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[api-server] sms code for " + c.str("phone_code") + " " + phone + ": " + code);
        return new JsonPrimitive(true);
    }

    /**
     * Unlike a real code sign-in, any non-empty code or password is accepted. The stored SMS code
     * is never compared, only removed afterwards. An unknown number becomes a new account on
     * either the login path or the register path.
     */
    private synchronized JsonElement phoneLogin(Call c, boolean register) {
        String phone = c.str("phone");
        String code = c.str("code");
        String password = c.str("password");
        if (phone.isEmpty()) throw new Fail(BAD_REQUEST, "手机号不能为空");
        if (code.isEmpty() && password.isEmpty()) throw new Fail(BAD_REQUEST, "验证码不能为空");
        User u = null;
        for (User x : users.values()) if (phone.equals(x.phone)) u = x;
        boolean created = u == null;
        if (created) {
            u = newUser();
            u.phone = phone;
            u.nickname = phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
        }
        if (!password.isEmpty()) {
            if (register || u.password == null) u.password = password;
            else if (!u.password.equals(password)) throw new Fail(BAD_REQUEST, "密码错误");
        }
        smsCodes.remove(phone);
        if (!c.str("device_id").isEmpty()) u.deviceId = c.str("device_id");
        return token(u, created ? "register" : "login");
    }

    private synchronized JsonElement guestLogin(Call c) {
        String device = c.str("device_id");
        if (device.isEmpty()) throw new Fail(BAD_REQUEST, "设备号不能为空");
        User u = null;
        for (User x : users.values()) if (x.phone == null && x.wechatKey == null && device.equals(x.deviceId)) u = x;
        boolean created = u == null;
        if (created) {
            u = newUser();
            u.deviceId = device;
            u.nickname = "游客" + u.id;
        }
        return token(u, created ? "register" : "login");
    }

    /**
     * The code is not checked with WeChat here, so any non-empty code signs in.
     */
    private synchronized JsonElement wechatLogin(Call c) {
        String code = c.str("code");
        if (code.isEmpty()) throw new Fail(BAD_REQUEST, "微信授权失败");
        // A WeChat code is used once; the account is tied to the device that signs in with WeChat.
        String key = "wx:" + c.str("device_id");
        User u = null;
        for (User x : users.values()) if (key.equals(x.wechatKey)) u = x;
        boolean created = u == null;
        if (created) {
            u = newUser();
            u.wechatKey = key;
            u.deviceId = c.str("device_id");
            u.nickname = "微信用户" + u.id;
        }
        return token(u, created ? "register" : "login");
    }

    private User newUser() {
        User u = new User();
        u.id = nextUserId++;
        users.put(u.id, u);
        addMessage(u, "欢迎使用", "账号已创建，开始扫描你的第一份文档吧。", "welcome");
        return u;
    }

    private JsonElement token(User u, String action) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), u.id);
        u.times++;
        JsonObject o = new JsonObject();
        o.addProperty("access_token", t.toString());
        o.addProperty("type", "Bearer");
        o.addProperty("action", action);
        return o;
    }

    private JsonElement userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("state", u.state);
        o.addProperty("times", u.times);
        return o;
    }

    private synchronized JsonElement updateUser(Call c) {
        User u = user(c);
        if (!c.str("nickname").isEmpty()) u.nickname = c.str("nickname");
        if (c.json().has("avatar")) u.avatar = c.str("avatar");
        return new JsonPrimitive("ok");
    }

    private synchronized JsonElement deleteUser(Call c) {
        User u = user(c);
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        return new JsonPrimitive(true);
    }

    /**
     * No mail is sent here. The code only goes into smsCodes under an email key, and nothing reads
     * it back.
     */
    private synchronized JsonElement emailSend(Call c) {
        User u = user(c);
        String email = c.str("email");
        if (!email.contains("@")) throw new Fail(BAD_REQUEST, "邮箱格式不正确");
        smsCodes.put("email:" + u.id + ":" + email, String.format("%06d", RANDOM.nextInt(1_000_000)));
        return new JsonPrimitive(true);
    }

    /**
     * Any non-empty code binds the address here. It is never compared with the code emailSend
     * stored.
     */
    private synchronized JsonElement emailBind(Call c) {
        User u = user(c);
        if (c.str("code").isEmpty() || !c.str("email").contains("@")) throw new Fail(BAD_REQUEST, "验证码不能为空");
        u.email = c.str("email");
        return new JsonPrimitive(true);
    }

    // ---------------------------------------------------------------------------------------------------------------------
    // billing: unpaid unless a test called setPaid

    private synchronized JsonElement vip(Call c) {
        User u = user(c);
        if (!u.isPaid()) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("expires_date", u.paidUntil);
        o.addProperty("purchase_date", u.paidSince);
        o.addProperty("period_type", u.paidPeriod);
        return o;
    }

    private synchronized JsonElement unsign(Call c) {
        user(c).cards.clear();
        return new JsonPrimitive(true);
    }

    private JsonElement products() {
        JsonArray a = new JsonArray();
        for (Product p : PRODUCTS) a.add(p.toJson());
        return a;
    }

    private JsonElement basePrice() {
        Product p = PRODUCTS.get(1);
        JsonObject o = new JsonObject();
        o.addProperty("product_id", p.id);
        o.addProperty("price", p.price);
        o.addProperty("origin_price", p.originPrice);
        o.addProperty("period_type", p.periodType);
        return o;
    }

    private synchronized JsonElement createOrder(Call c) {
        User u = user(c);
        int id;
        try {
            id = Integer.parseInt(c.str("product_id"));
        } catch (NumberFormatException e) {
            throw new Fail(BAD_REQUEST, "商品不存在");
        }
        Product product = null;
        for (Product p : PRODUCTS) if (p.id == id) product = p;
        if (product == null) throw new Fail(BAD_REQUEST, "商品不存在");
        Order o = new Order();
        o.orderNo = "SO" + System.currentTimeMillis() + String.format("%04d", RANDOM.nextInt(10000));
        o.userId = u.id;
        o.product = product;
        o.createdAt = System.currentTimeMillis();
        orders.put(o.orderNo, o);
        JsonObject r = new JsonObject();
        r.addProperty("order_no", o.orderNo);
        return r;
    }

    private Order order(Call c, User u, String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.userId != u.id) throw new Fail(BAD_REQUEST, "订单不存在");
        return o;
    }

    /** Marks the order paid when the user was set paid by a test; otherwise the order stays unpaid. */
    private boolean settle(User u, Order o) {
        if (o.status == 0 && u.isPaid()) {
            o.status = 1;
            o.paidAt = System.currentTimeMillis();
            u.paidPeriod = o.product.periodType;
        }
        return o.status == 1;
    }

    /**
     * The order string carries sign_type NONE and no signature, unlike the signed strings Alipay's
     * app payment takes. Returning it settles nothing; only payStatus or baofuPay can settle, and
     * only for a user already marked paid.
     */
    private synchronized JsonElement aliPay(Call c) {
        User u = user(c);
        Order o = order(c, u, c.str("order_no"));
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", o.orderNo);
        biz.addProperty("total_amount", o.product.price);
        biz.addProperty("subject", o.product.name);
        String info = "app_id=local&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + java.net.URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)
                + "&notify_url=" + java.net.URLEncoder.encode(baseUrl + "order/notify", StandardCharsets.UTF_8)
                + "&timestamp=" + o.createdAt + "&sign_type=NONE";
        return new JsonPrimitive(info);
    }

    private synchronized JsonElement payStatus(Call c) {
        User u = user(c);
        String no = c.query.getOrDefault("order_no", "");
        return new JsonPrimitive(settle(u, order(c, u, no)));
    }

    /**
     * A Google Play purchase is never accepted here: every signed-in caller gets false, whatever
     * the request carries.
     */
    private synchronized JsonElement googleValidate(Call c) {
        user(c);
        return new JsonPrimitive(false);
    }

    /**
     * No bank is contacted. The returned form posts to this server's baofu/bind, which stores
     * whatever card it receives for the user_id in the form.
     */
    private synchronized JsonElement bindRedirect(Call c) {
        User u = user(c);
        String holder = c.str("holder_name");
        String bank = c.str("bank_code").isEmpty() ? c.str("bank_no") : c.str("bank_code");
        String idNo = c.str("id_card_no").isEmpty() ? c.str("id_code") : c.str("id_card_no");
        if (holder.isEmpty() || idNo.isEmpty()) throw new Fail(BAD_REQUEST, "请填写持卡人姓名和身份证号");
        String bindNo = "BD" + System.currentTimeMillis() + RANDOM.nextInt(1000);
        JsonObject o = new JsonObject();
        o.addProperty("url", baseUrl + "baofu/bind");
        o.addProperty("method", "POST");
        o.addProperty("encoding", "UTF-8");
        JsonArray params = new JsonArray();
        addParam(params, "bind_no", bindNo);
        addParam(params, "user_id", String.valueOf(u.id));
        addParam(params, "bank_code", bank);
        addParam(params, "card_type", c.str("card_type"));
        addParam(params, "holder_name", holder);
        addParam(params, "id_card_no", mask(idNo));
        addParam(params, "mobile", c.str("mobile"));
        addParam(params, "return_url", baseUrl + "static/done.html");
        o.add("params", params);
        return o;
    }

    private static void addParam(JsonArray params, String key, String value) {
        JsonObject p = new JsonObject();
        p.addProperty("key", key);
        p.addProperty("value", value);
        params.add(p);
    }

    private synchronized JsonElement bindList(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject card : user(c).cards) a.add(card.deepCopy());
        return a;
    }

    private synchronized JsonElement unbind(Call c) {
        User u = user(c);
        u.cards.clear();
        return new JsonPrimitive(true);
    }

    private synchronized JsonElement baofuPay(Call c) {
        User u = user(c);
        Order o = order(c, u, c.str("order_no"));
        if (u.cards.isEmpty()) throw new Fail(BAD_REQUEST, "请先绑定银行卡");
        if (!settle(u, o)) throw new Fail(PAY_UNFINISHED, "支付未完成");
        JsonObject r = new JsonObject();
        r.addProperty("order_no", o.orderNo);
        r.addProperty("status", o.status);
        r.addProperty("amount", o.product.price);
        return r;
    }

    private synchronized JsonElement baofuOrders(Call c) {
        User u = user(c);
        Order last = null;
        for (Order o : orders.values()) if (o.userId == u.id) last = o;
        if (last == null || !settle(u, last)) return JsonNull.INSTANCE; // an unpaid order is no subscription
        JsonObject r = new JsonObject();
        r.addProperty("order_no", last.orderNo);
        r.addProperty("product_name", last.product.name);
        r.addProperty("price", last.product.price);
        r.addProperty("status", last.status == 1 && u.isPaid() && !u.cards.isEmpty() ? 1 : last.status == 1 ? 2 : 0);
        r.addProperty("period_type", last.product.periodType);
        r.addProperty("type", last.product.type);
        r.addProperty("purchase_date", last.status == 1 ? last.paidAt : last.createdAt);
        r.addProperty("expires_date", last.status == 1 ? u.paidUntil : 0L);
        return r;
    }

    // ---------------------------------------------------------------------------------------------------------------------
    // messages, feedback, config

    void addMessage(User u, String title, String content, String event) {
        Message m = new Message();
        m.id = nextMessageId++;
        m.title = title;
        m.content = content;
        m.event = event;
        m.createdAt = System.currentTimeMillis();
        u.messages.add(m);
    }

    private synchronized JsonElement feedback(Call c) {
        User u = user(c);
        JsonObject f = c.json().deepCopy();
        if (f.size() == 0) throw new Fail(BAD_REQUEST, "反馈内容不能为空");
        f.addProperty("user_id", u.id);
        f.addProperty("created_at", System.currentTimeMillis());
        feedbacks.add(f);
        String content = c.str("content");
        addMessage(u, "反馈已收到", "我们已收到你的反馈" + (content.isEmpty() ? "" : "：" + abbreviate(content, 40)), "feedback");
        return new JsonPrimitive(true);
    }

    private synchronized JsonElement messages(Call c) {
        User u = user(c);
        int page = intOf(c.query.get("page"), 0);
        int size = Math.max(1, intOf(c.query.get("size"), 20));
        List<Message> all = new ArrayList<>(u.messages);
        Collections.reverse(all);
        JsonArray list = new JsonArray();
        for (int i = page * size; i >= 0 && i < all.size() && i < (page + 1) * size; i++) {
            Message m = all.get(i);
            m.read = true;
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("title", m.title);
            o.addProperty("content", m.content);
            o.addProperty("created_at", m.createdAt);
            o.addProperty("event", m.event);
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("page", page);
        r.addProperty("size", size);
        r.addProperty("total", all.size());
        return r;
    }

    private synchronized JsonElement unreadCount(Call c) {
        int n = 0;
        for (Message m : user(c).messages) if (!m.read) n++;
        return new JsonPrimitive(n);
    }

    private JsonElement version(Call c) {
        String v = c.query.getOrDefault("version", "");
        JsonObject o = new JsonObject();
        o.addProperty("platform_type", intOf(c.query.get("platform_type"), 0));
        o.addProperty("version", v);
        o.addProperty("latest_version", v);
        o.addProperty("is_update", false);
        o.addProperty("is_force", false);
        o.addProperty("url", "");
        o.addProperty("content", "");
        return o;
    }

    private synchronized JsonElement addLog(Call c) {
        logs.add(c.json().deepCopy());
        return new JsonPrimitive(true);
    }

    /**
     * The credentials are random bytes that nothing checks. Uploads go to this server's cos path
     * rather than to a cloud bucket, and the stored files are served back from its files path.
     */
    private synchronized JsonElement ossToken(Call c) {
        User u = userOrNull(c);
        URI base = URI.create(baseUrl);
        JsonObject o = new JsonObject();
        o.addProperty("scheme", "http");
        o.addProperty("endpoint", base.getHost() + ":" + base.getPort());
        o.addProperty("region", base.getHost() + ":" + base.getPort());
        o.addProperty("bucket_name", "scanner");
        o.addProperty("access_key_id", "local-" + (u == null ? 0 : u.id));
        byte[] b = new byte[12];
        RANDOM.nextBytes(b);
        o.addProperty("access_key_secret", java.util.Base64.getEncoder().encodeToString(b));
        o.addProperty("security_token", "");
        o.addProperty("upload_url", baseUrl + "cos/");
        o.addProperty("file_url", baseUrl + "files/");
        o.addProperty("expired_time", System.currentTimeMillis() / 1000 + 3600);
        return o;
    }

    private JsonElement funcSort() {
        JsonArray a = new JsonArray();
        for (String k : new String[]{"cropEnhanceImage", "table", "photoranslation", "imageIdentification", "count",
                "certificate", "watermarkRemove", "textPaperHandwrittenErase", "demoire", "photoTextPaper", "photoBook",
                "fileConvert", "arDistance", "arSquare"}) {
            a.add(k);
        }
        return a;
    }

    // ---------------------------------------------------------------------------------------------------------------------
    // work endpoints

    private byte[] image(Call c) throws IOException, InterruptedException {
        return image(c, "img_url");
    }

    /** The image a request names: a file stored here (…/files/<key>), a local file path, or a file on this machine. */
    private byte[] image(Call c, String field) throws IOException {
        String url = c.str(field);
        if (url.isEmpty()) throw new Fail(BAD_REQUEST, "缺少图片");
        byte[] b = fetch(url);
        if (b == null) throw new Fail(BAD_REQUEST, "图片不存在: " + url);
        return b;
    }

    /** Reads a file this server stores, a local path, or a URL on this machine (no outside address is fetched). */
    byte[] fetch(String url) throws IOException {
        int i = url.indexOf("/files/");
        if (i >= 0) {
            StoredFile f = files.get(decode(url.substring(i + "/files/".length()).split("\\?")[0]));
            if (f != null) return f.bytes;
        }
        if (url.startsWith("file:")) url = URI.create(url).getPath();
        if (url.startsWith("/")) {
            java.io.File f = new java.io.File(url);
            return f.isFile() ? java.nio.file.Files.readAllBytes(f.toPath()) : null;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            String host = URI.create(url).getHost();
            if ("127.0.0.1".equals(host) || "localhost".equals(host)) {
                try (InputStream in = new URL(url).openStream()) {
                    return readAll(in);
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private JsonElement picTrans(Call c) throws IOException, InterruptedException {
        Part img = c.parts().get("image");
        if (img == null || img.data.length == 0) throw new Fail(BAD_REQUEST, "缺少图片");
        Part from = c.parts().get("from");
        Part to = c.parts().get("to");
        store("pictrans/" + System.currentTimeMillis() + ".jpg", img.data, "image/jpeg");
        return new JsonPrimitive(ImageWork.translate(img.data, from == null ? "auto" : from.text(), to == null ? "zh" : to.text()));
    }

    private JsonElement fileConvert(Call c) throws IOException, InterruptedException {
        Part file = c.parts().get("file");
        Part type = c.parts().get("func_type");
        if (file == null || file.data.length == 0) throw new Fail(BAD_REQUEST, "缺少文件");
        if (type == null || type.text().isEmpty()) throw new Fail(BAD_REQUEST, "缺少转换类型");
        JsonElement result = OfficeFiles.convert(type.text(), file.data);
        if (result == null) throw new Fail(BAD_REQUEST, "不支持的转换类型: " + type.text());
        JsonObject o = new JsonObject();
        o.add("result", result);
        return new JsonPrimitive(o.toString());
    }

    // ---------------------------------------------------------------------------------------------------------------------
    // object storage, the Baofu bind page, static pages

    String store(String key, byte[] bytes, String contentType) {
        files.put(key, new StoredFile(bytes, contentType));
        StringBuilder url = new StringBuilder(baseUrl).append("files");
        for (String segment : key.split("/", -1)) {
            url.append('/').append(java.net.URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return url.toString();
    }

    /** Test helper: the bytes stored under a key (as uploaded to /cos/<key>), or null. */
    public byte[] getFile(String key) {
        StoredFile f = files.get(key);
        return f == null ? null : f.bytes;
    }

    private void handleRaw(Call c) throws IOException {
        HttpExchange ex = c.ex;
        if (c.path.startsWith("cos/") && ("PUT".equals(c.method) || "POST".equals(c.method))) {
            String key = c.path.substring("cos/".length());
            if (key.isEmpty()) {
                send(ex, 400, "text/plain", "missing key".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String ct = c.header("Content-Type");
            String url = store(key, c.body, ct == null ? guessType(key) : ct);
            ex.getResponseHeaders().set("Location", url);
            JsonObject o = new JsonObject();
            o.addProperty("url", url);
            o.addProperty("key", key);
            o.addProperty("size", c.body.length);
            sendJson(ex, o);
        } else if (c.path.startsWith("files/") && ("GET".equals(c.method) || "HEAD".equals(c.method))) {
            StoredFile f = files.get(c.path.substring("files/".length()));
            if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, f.contentType, "HEAD".equals(c.method) ? new byte[0] : f.bytes);
        } else if (c.path.equals("baofu/bind")) {
            Map<String, String> form = "POST".equals(c.method)
                    ? parseForm(new String(c.body, StandardCharsets.UTF_8)) : c.query;
            String done = bindCard(form);
            String html = "<html><head><meta charset=\"utf-8\"><meta http-equiv=\"refresh\" content=\"0;url=" + done
                    + "\"></head><body>绑卡提交完成</body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (c.path.startsWith("static/")) {
            String name = c.path.substring("static/".length());
            String html = "<html><head><meta charset=\"utf-8\"><title>" + escape(name) + "</title></head><body><h3>"
                    + escape(name) + "</h3></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Records the card posted by the bind form for its user; returns the page the form goes on to. */
    private synchronized String bindCard(Map<String, String> form) {
        User u = users.get(intOf(form.get("user_id"), -1));
        if (u != null && !form.getOrDefault("holder_name", "").isEmpty()) {
            JsonObject card = new JsonObject();
            card.addProperty("bind_no", form.getOrDefault("bind_no", ""));
            card.addProperty("bank_code", form.getOrDefault("bank_code", ""));
            card.addProperty("card_type", form.getOrDefault("card_type", ""));
            card.addProperty("holder_name", form.get("holder_name"));
            card.addProperty("id_card_no", form.getOrDefault("id_card_no", ""));
            card.addProperty("mobile", form.getOrDefault("mobile", ""));
            card.addProperty("created_at", System.currentTimeMillis());
            u.cards.removeIf(x -> x.get("bind_no").getAsString().equals(form.getOrDefault("bind_no", "")));
            u.cards.add(card);
        }
        return form.getOrDefault("return_url", baseUrl + "static/done.html");
    }

    // ---------------------------------------------------------------------------------------------------------------------
    // helpers

    private static void sendJson(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) m.put(decodeForm(kv), "");
            else m.put(decodeForm(kv.substring(0, i)), decodeForm(kv.substring(i + 1)));
        }
        return m;
    }

    private static String decodeForm(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String lastWord(String s) {
        String t = s.trim();
        int i = t.lastIndexOf(' ');
        return i < 0 ? t : t.substring(i + 1);
    }

    private static int intOf(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String mask(String s) {
        return s.length() <= 8 ? s : s.substring(0, 4) + "*".repeat(s.length() - 8) + s.substring(s.length() - 4);
    }

    private static String abbreviate(String s, int n) {
        return s.length() <= n ? s : s.substring(0, n) + "…";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String guessType(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }
}
