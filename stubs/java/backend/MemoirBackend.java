// Stand-in for the app's backend (https://api.service.example/), which cannot be had: a small
// HTTP server on loopback that answers every endpoint the app's API interfaces declare, in the
// envelope the app's converter reads ({code, data, message}; -403 when the token is missing or
// unknown). State lives in memory; seed data (packages, regions, questions, outline and draft text)
// comes from backend/seed.json. Start it and point the app at it with the system property
// api.baseUrl = url().
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * Each request goes through handle. A path under files/ stores the raw body on PUT, or returns the
 * stored bytes for any other method. Any other path becomes a Request holding the query, the JSON
 * body or the first multipart file, and the account that its token query parameter maps to. It is
 * then matched to a route, which returns data or throws Failure, and handle wraps either result
 * into the envelope with HTTP 200. Routes share the account, token, order and file maps, and
 * order(r) reaches only orders owned by the caller's mobile. Until start() runs, url() gives port
 * 0.
 */
public final class MemoirBackend {
    /** Raised by a handler: its code and message go back in the envelope. */
    public static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its path, query, JSON body, uploaded file and the caller's account. */
    public final class Request {
        public final String path;
        public final Map<String, String> query;
        public final JsonObject body;
        public final byte[] file;
        public final String fileName;
        JsonObject account;

        Request(String path, Map<String, String> query, JsonObject body, byte[] file, String fileName) {
            this.path = path;
            this.query = query;
            this.body = body;
            this.file = file;
            this.fileName = fileName;
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        Integer num(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsInt();
        }

        JsonObject user() {
            return account;
        }
    }

    private static final List<String> PUBLIC = List.of("agency/auth/requestVerifyCodeByMobile", "agency/auth/checkVerifyCode",
            "agency/auth/loginByPassword", "agency/auth/loginByVerifyCode", "agency/auth/changePasswordByMobile",
            "auth/loginByShanYanToken", "address/listProvince", "address/listCityByProvinceId", "address/listDistrictByCityId",
            "common/listPackage", "common/listAttachByPackageId");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject seed;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    /** Accounts by mobile. */
    public final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The last code sent by SMS to each mobile, as the phone would receive it. */
    public final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** Agency projects and consumer orders by id. */
    public final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final String secret = UUID.randomUUID().toString();
    private HttpServer server;
    private int port;
    private int nextId = 1;

    public MemoirBackend() {
        try (InputStream in = MemoirBackend.class.getResourceAsStream("/backend/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.put("memoir.pdf", pdf());
        routeAuth();
        routeOrders();
        routeInterviews();
        routeContent();
        routeCommon();
    }

    public MemoirBackend start() throws IOException {
        // Port 0 picks a free one at first; started again after stop(), it listens on the same
        // port, where the app still points.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    private synchronized String id(String prefix) {
        return prefix + (nextId++);
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] raw = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("files/")) {
            String name = path.substring(6);
            if ("PUT".equals(exchange.getRequestMethod())) {
                files.put(name, raw);
                send(exchange, 200, "text/plain", new byte[0]);
            } else {
                byte[] data = files.get(name);
                send(exchange, data == null ? 404 : 200, "application/octet-stream", data == null ? new byte[0] : data);
            }
            return;
        }
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = new JsonObject();
        byte[] file = null;
        String fileName = null;
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            int part = text.indexOf("filename=\"");
            if (part >= 0) {
                fileName = text.substring(part + 10, text.indexOf('"', part + 10));
                int start = text.indexOf("\r\n\r\n", part) + 4;
                int end = text.indexOf("\r\n" + boundary, start);
                file = text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
            }
        } else if (raw.length > 0) {
            body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Request request = new Request(path, query, body, file, fileName);
        JsonObject envelope = new JsonObject();
        try {
            Function<Request, Object> route = routes.get(path);
            if (route == null) {
                throw new Failure(-404, "未知接口");
            }
            String mobile = tokens.get(query.getOrDefault("token", ""));
            request.account = mobile == null ? null : accounts.get(mobile);
            if (!PUBLIC.contains(path) && request.account == null) {
                throw new Failure(-403, "登录失效");
            }
            Object data = route.apply(request);
            envelope.addProperty("code", 0);
            envelope.add("data", data == null ? new JsonObject() : gson.toJsonTree(data));
            envelope.addProperty("message", "ok");
        } catch (Failure failure) {
            envelope.addProperty("code", failure.code);
            envelope.add("data", null);
            envelope.addProperty("message", failure.getMessage());
        }
        send(exchange, 200, "application/json", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        Gson g = new Gson();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], pairs[i + 1] == null ? null : g.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    private static JsonObject result(Object value) {
        return obj("result", value);
    }

    private static JsonObject list(JsonArray items) {
        return obj("dataList", items);
    }

    private JsonObject order(Request r, String orderId) {
        JsonObject order = orders.get(orderId == null ? "" : orderId);
        if (order == null || !order.get("owner").getAsString().equals(r.user().get("mobile").getAsString())) {
            throw new Failure(-1, "订单不存在");
        }
        return order;
    }

    private JsonObject order(Request r) {
        String id = r.str("orderId") != null ? r.str("orderId") : r.query.get("orderId");
        return order(r, id);
    }

    // ---- accounts

    /** An account that logs in with a password, as one set up earlier would; returns a login. */
    public JsonObject addAccount(String mobile, String password) {
        JsonObject answer = login(mobile);
        accounts.get(mobile).addProperty("password", hash(password));
        return answer;
    }

    /** AES/ECB/PKCS5Padding over Base64, with the key the app's requests use. */
    private static String decrypt(String text) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                    java.util.Arrays.copyOf("YOUR_AES_KEY".getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception | Error e) {
            throw new Failure(-1, "参数错误");
        }
    }

    private JsonObject login(String mobile) {
        JsonObject account = accounts.computeIfAbsent(mobile, m -> obj("userId", id("u"), "mobile", m,
                "nickname", "用户" + m.substring(m.length() - 4), "avatarUrl", "", "trialLimit", false));
        String token = UUID.randomUUID().toString();
        tokens.put(token, mobile);
        JsonObject answer = account.deepCopy();
        answer.remove("password");
        answer.addProperty("token", token);
        answer.addProperty("first", !account.has("loggedIn"));
        account.addProperty("loggedIn", true);
        return answer;
    }

    private void checkCode(String mobile, String code) {
        if (code == null || !code.equals(sentCodes.get(mobile))) {
            throw new Failure(-2, "验证码错误");
        }
    }

    private static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void routeAuth() {
        routes.put("agency/auth/requestVerifyCodeByMobile", r -> {
            String mobile = r.str("mobile");
            if (mobile == null || !mobile.matches("1[0-9]{10}")) {
                throw new Failure(-1, "手机号格式不正确");
            }
            if (r.str("ticket") == null || r.str("ticket").isEmpty()) {
                throw new Failure(-1, "请先完成验证");
            }
            sentCodes.put(mobile, String.format("%04d", random.nextInt(10000)));
            return null;
        });
        routes.put("agency/auth/checkVerifyCode", r -> result(r.str("verifyCode") != null && r.str("verifyCode").equals(sentCodes.get(r.str("mobile")))));
        routes.put("agency/auth/loginByVerifyCode", r -> {
            checkCode(r.str("mobile"), r.str("verifyCode"));
            sentCodes.remove(r.str("mobile"));
            return login(r.str("mobile"));
        });
        // The app sends the mobile and password AES-encrypted with the key both sides share; the
        // stand-in keeps a hash of the password.
        routes.put("agency/auth/loginByPassword", r -> {
            String mobile = decrypt(r.str("mobile"));
            JsonObject account = accounts.get(mobile);
            if (account == null || !account.has("password") || !account.get("password").getAsString().equals(hash(decrypt(r.str("password"))))) {
                throw new Failure(-1, "账号或密码错误");
            }
            return login(mobile);
        });
        routes.put("agency/auth/changePasswordByMobile", r -> {
            String mobile = decrypt(r.str("mobile"));
            checkCode(mobile, r.str("verifyCode"));
            sentCodes.remove(mobile);
            login(mobile);
            accounts.get(mobile).addProperty("password", hash(decrypt(r.str("password"))));
            return result(true);
        });
        routes.put("auth/loginByShanYanToken", r -> {
            String number = r.str("token");
            if (number == null || !number.matches("1[0-9]{10}")) {
                throw new Failure(-1, "一键登录失败");
            }
            return login(number);
        });
        routes.put("agency/auth/getAccountInfo", r -> {
            JsonObject answer = r.user().deepCopy();
            answer.remove("password");
            return answer;
        });
        routes.put("auth/cancelAccount", r -> {
            String mobile = r.user().get("mobile").getAsString();
            checkCode(mobile, r.str("verifyCode"));
            accounts.remove(mobile);
            tokens.values().removeIf(mobile::equals);
            orders.values().removeIf(o -> mobile.equals(o.get("owner").getAsString()));
            return result(true);
        });
    }

    // ---- agency projects and consumer orders

    private JsonObject newOrder(Request r) {
        JsonObject order = obj("orderId", id("o"), "owner", r.user().get("mobile").getAsString(), "createTime", System.currentTimeMillis(),
                "interviewRound", 0, "answers", new JsonObject(), "members", new JsonArray(), "chronicle", new JsonArray(),
                "gallery", new JsonArray(), "pictures", new JsonObject(), "feedback", new JsonObject());
        orders.put(order.get("orderId").getAsString(), order);
        return order;
    }

    private Function<Request, Object> createAgencyOrder(int type, String balance) {
        return r -> {
            JsonObject account = r.user();
            int left = account.has(balance) ? account.get(balance).getAsInt() : seed.getAsJsonObject("prices").get("freeBalance").getAsInt();
            if (left <= 0) {
                throw new Failure(-1, "可用额度不足");
            }
            if (r.str("mobile") == null || r.num("yearOfBirth") == null || r.str("province") == null) {
                throw new Failure(-1, "请完善订单信息");
            }
            account.addProperty(balance, left - 1);
            JsonObject order = newOrder(r);
            order.addProperty("agency", true);
            order.addProperty("orderType", type);
            order.addProperty("name", r.str("nickname") != null ? r.str("nickname") : r.str("realName"));
            order.addProperty("mobile", r.str("mobile"));
            order.addProperty("appInterview", r.body.has("appInterview") && !r.body.get("appInterview").isJsonNull() && r.body.get("appInterview").getAsBoolean());
            order.addProperty("orderState", 110);
            order.addProperty("taskStatus", 2);
            JsonObject protagonist = r.body.deepCopy();
            protagonist.addProperty("orderId", order.get("orderId").getAsString());
            order.add("protagonist", protagonist);
            return obj("orderId", order.get("orderId").getAsString());
        };
    }

    private JsonArray taskProcesses(JsonObject order) {
        JsonArray tasks = new JsonArray();
        int status = order.get("taskStatus").getAsInt();
        int round = order.get("interviewRound").getAsInt();
        for (int type = 1; type <= 11; type++) {
            boolean done = type == 10 ? round > 0 : type < status;
            tasks.add(obj("taskType", type, "round", round, "taskState", done, "taskProcess", type == status));
        }
        return tasks;
    }

    private void routeOrders() {
        routes.put("agency/order/checkCreateOrderQualification", r -> {
            JsonObject prices = seed.getAsJsonObject("prices");
            int free = prices.get("freeBalance").getAsInt();
            JsonObject a = r.user();
            return obj("isTrialAccount", a.get("trialLimit").getAsBoolean(), "trialLimit", a.get("trialLimit").getAsBoolean(),
                    "freeOrderBalance", a.has("freeOrderBalance") ? a.get("freeOrderBalance").getAsInt() : free,
                    "freePolishOrderBalance", a.has("freePolishOrderBalance") ? a.get("freePolishOrderBalance").getAsInt() : free,
                    "freeExperienceOrderBalance", a.has("freeExperienceOrderBalance") ? a.get("freeExperienceOrderBalance").getAsInt() : free,
                    "orderAmountCent", prices.get("orderAmountCent"), "polishOrderAmountCent", prices.get("polishOrderAmountCent"),
                    "experienceOrderAmountCent", prices.get("experienceOrderAmountCent"));
        });
        routes.put("agency/order/createOrder", createAgencyOrder(0, "freeOrderBalance"));
        routes.put("agency/order/createExperienceOrder", createAgencyOrder(1, "freeExperienceOrderBalance"));
        routes.put("agency/order/createPolishOrder", createAgencyOrder(2, "freePolishOrderBalance"));
        routes.put("agency/order/listExperienceGroups", r -> list(seed.getAsJsonArray("experienceGroups")));
        routes.put("agency/order/pageOrder", r -> {
            Integer status = r.num("taskStatus");
            int page = r.num("page") == null ? 0 : r.num("page");
            int size = r.num("size") == null ? 10 : r.num("size");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : orders.values()) {
                if (o.has("agency") && o.get("owner").getAsString().equals(r.user().get("mobile").getAsString())
                        && (status == null || o.get("taskStatus").getAsInt() == status)) {
                    mine.add(o);
                }
            }
            mine.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            JsonArray pageItems = new JsonArray();
            for (int i = page * size; i < Math.min(mine.size(), (page + 1) * size); i++) {
                JsonObject o = mine.get(i);
                pageItems.add(obj("orderId", o.get("orderId"), "name", o.get("name"), "mobile", o.get("mobile"), "createTime", o.get("createTime"),
                        "orderState", o.get("orderState"), "orderType", o.get("orderType"), "taskStatus", o.get("taskStatus")));
            }
            return list(pageItems);
        });
        routes.put("agency/order/getDetail", r -> {
            JsonObject o = order(r);
            return obj("orderId", o.get("orderId"), "orderState", o.get("orderState"), "createTime", o.get("createTime"), "mobile", o.get("mobile"),
                    "name", o.get("name"), "interviewRound", o.get("interviewRound"), "auditChronicle", o.has("auditChronicle"),
                    "existOutline", o.has("outline"), "finishPDF", o.get("taskStatus").getAsInt() >= 8, "existChronicle", o.get("chronicle").getAsJsonArray().size() > 0,
                    "existGenealogy", o.get("members").getAsJsonArray().size() > 0, "existGallery", o.get("gallery").getAsJsonArray().size() > 0,
                    "taskProcesses", taskProcesses(o), "taskStatus", o.get("taskStatus"), "orderType", o.get("orderType"), "appInterview", o.get("appInterview"));
        });
        routes.put("order/createOrder", r -> {
            JsonObject pack = find(seed.getAsJsonArray("packages"), "id", r.num("packageId"));
            if (pack == null) {
                throw new Failure(-1, "套餐不存在");
            }
            JsonObject order = newOrder(r);
            int total = pack.get("priceCent").getAsInt();
            JsonArray attaches = new JsonArray();
            JsonArray items = r.body.has("attachGoodsItems") ? r.body.getAsJsonArray("attachGoodsItems") : new JsonArray();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject attach = find(seed.getAsJsonObject("attaches").getAsJsonArray(pack.get("id").getAsString()), "id", item.get("attachId").getAsInt());
                if (attach == null) {
                    throw new Failure(-1, "附加项不存在");
                }
                int quantity = item.get("quantity").getAsInt();
                total += attach.get("discountPriceCent").getAsInt() * quantity;
                attaches.add(obj("title", attach.get("title"), "photoUrl", attach.get("photoUrl"), "priceCent", attach.get("discountPriceCent"), "quantity", quantity));
            }
            order.add("package", pack);
            order.add("attaches", attaches);
            order.addProperty("totalAmount", total);
            order.addProperty("state", 0);
            return obj("orderId", order.get("orderId").getAsString());
        });
        routes.put("order/payOrderByApp", r -> {
            JsonObject o = order(r);
            int amount = o.get("state").getAsInt() == 0 ? o.get("totalAmount").getAsInt() / 2 : o.get("totalAmount").getAsInt() - o.get("totalAmount").getAsInt() / 2;
            String pay = "orderId=" + o.get("orderId").getAsString() + "&amount=" + amount + "&state=" + o.get("state").getAsInt();
            return obj("orderId", o.get("orderId"), "payPlatform", r.num("payPlatform"), "alipayResponse", pay + "&sign=" + hash(pay + secret));
        });
        // The payment result is the signed pay string, as the payment app hands it back.
        routes.put("callback/checkAlipayResult", r -> {
            String paid = r.str("result") == null ? "" : r.str("result");
            int sign = paid.lastIndexOf("&sign=");
            if (sign < 0 || !paid.substring(sign + 6).equals(hash(paid.substring(0, sign) + secret))) {
                return result(false);
            }
            Map<String, String> fields = new HashMap<>();
            for (String pair : paid.substring(0, sign).split("&")) {
                fields.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            JsonObject o = order(r, fields.get("orderId"));
            if (!fields.get("state").equals(o.get("state").getAsString())) {
                return result(false);
            }
            o.addProperty("state", o.get("state").getAsInt() == 0 ? 100 : 130);
            o.addProperty("payTime", System.currentTimeMillis());
            return result(true);
        });
        routes.put("order/detail", r -> {
            JsonObject o = order(r);
            JsonObject pack = o.getAsJsonObject("package");
            int state = o.get("state").getAsInt();
            return obj("orderId", o.get("orderId"), "state", state, "orderTime", o.get("createTime"), "payTime", o.get("payTime"),
                    "totalAmount", o.get("totalAmount"), "orderAmount", state == 0 ? o.get("totalAmount").getAsInt() / 2 : o.get("totalAmount").getAsInt() - o.get("totalAmount").getAsInt() / 2,
                    "packageTitle", pack.get("title"), "packagePhotoUrl", pack.get("photoUrl"), "packagePriceCent", pack.get("priceCent"),
                    "interviewType", pack.get("interviewType"), "interviewRound", o.get("interviewRound"), "channel", 0,
                    "interviewSummary", pack.get("interviewSummary"), "polishingSummary", pack.get("polishingSummary"),
                    "revisionSummary", pack.get("revisionSummary"), "goodsSummary", pack.get("goodsSummary"), "attaches", o.get("attaches"),
                    "physicalGoods", pack.get("physicalGoods"), "existAddress", o.has("address"),
                    "existProtagonist", o.has("protagonist"), "existChronicle", o.get("chronicle").getAsJsonArray().size() > 0,
                    "existGallery", o.get("gallery").getAsJsonArray().size() > 0, "existGenealogy", o.get("members").getAsJsonArray().size() > 0,
                    "auditChronicle", o.has("auditChronicle"), "finishPDF", state >= 180 && state < 500);
        });
        routes.put("order/cancelUnpaidOrder", r -> {
            JsonObject o = order(r);
            if (o.get("state").getAsInt() != 0) {
                throw new Failure(-1, "订单已支付，无法取消");
            }
            o.addProperty("state", 500);
            o.addProperty("reason", r.str("reason"));
            return result(true);
        });
        routes.put("order/refundOrder", r -> {
            JsonObject o = order(r);
            if (!o.has("payTime") || System.currentTimeMillis() - o.get("payTime").getAsLong() > TimeUnit.HOURS.toMillis(48)) {
                throw new Failure(-1, "已超过退款期限");
            }
            o.addProperty("state", 510);
            o.addProperty("reason", r.str("reason"));
            return result(true);
        });
        routes.put("order/blankOrder", r -> result(order(r).get("state").getAsInt() == 0));
        routes.put("agency/order/info/getAddress", r -> order(r).get("address"));
        routes.put("agency/order/info/saveAddress", r -> {
            JsonObject o = order(r);
            if (r.str("receiverName") == null || r.str("mobile") == null || r.str("addressDetail") == null || r.num("provinceCode") == null) {
                throw new Failure(-1, "请完善收货信息");
            }
            JsonObject address = r.body.deepCopy();
            // The region's names come from its codes, as the app may send the codes alone.
            JsonObject province = find(seed.getAsJsonArray("provinces"), "code", r.num("provinceCode"));
            JsonObject city = province == null ? null : find(province.getAsJsonArray("cities"), "code", r.num("cityCode"));
            JsonObject district = city == null ? null : find(city.getAsJsonArray("districts"), "code", r.num("districtCode"));
            address.add("province", province == null ? null : province.get("name"));
            address.add("city", city == null ? null : city.get("name"));
            address.add("district", district == null ? null : district.get("name"));
            o.add("address", address);
            return result(true);
        });
        routes.put("agency/order/info/getProtagonistBaseInfo", r -> order(r).get("protagonist"));
        routes.put("agency/order/info/saveProtagonistBaseInfo", r -> {
            JsonObject o = order(r);
            o.add("protagonist", r.body.deepCopy());
            return result(true);
        });
        routes.put("express/getDetail", r -> {
            JsonObject o = order(r);
            if (o.get("state").getAsInt() < 180) {
                throw new Failure(-1, "暂无物流信息");
            }
            JsonObject express = seed.getAsJsonObject("express");
            JsonArray steps = new JsonArray();
            long time = o.get("payTime").getAsLong();
            for (JsonElement step : express.getAsJsonArray("steps")) {
                time += TimeUnit.HOURS.toMillis(12);
                steps.add(obj("context", step, "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(time))));
            }
            return obj("expressCompany", express.get("expressCompany"), "expressNo", "SF" + o.get("orderId").getAsString().substring(1) + "0001",
                    "state", 3, "data", steps);
        });
    }

    /** Kinship titles (member, spouse) by relationship type; 4, 5 and 12 also have a younger form. */
    private static final String[][] TITLES = {{"本人", ""}, {"爷爷", "奶奶"}, {"外公", "外婆"}, {"父亲", "母亲"}, {"哥", "嫂"},
            {"姐", "姐夫"}, {"儿子", "儿媳"}, {"女儿", "女婿"}, {"孙子", "孙媳妇"}, {"孙女", "孙女婿"}, {"曾孙子", "曾孙媳妇"},
            {"曾孙女", "曾孙女婿"}, {"伯", "伯母"}, {"姑妈", "姑父"}, {"舅舅", "舅妈"}, {"姨妈", "姨丈"}, {"外孙", "外孙媳妇"},
            {"外孙女", "外孙女婿"}, {"曾外孙", "曾外孙媳妇"}, {"曾外孙女", "曾外孙女婿"}};
    private static final Map<Integer, String[]> YOUNGER = Map.of(4, new String[]{"弟", "弟媳"}, 5, new String[]{"妹", "妹夫"},
            12, new String[]{"叔", "婶"});
    private static final String RANKS = "大二三四五六七八九十";

    /**
     * Gives a member the titles the family tree shows, from what the app sent: its relationship
     * type and rank, and the protagonist's gender. Siblings are elder or younger than the
     * protagonist, and uncles than the father, by rank.
     */
    private static void titles(JsonObject member, JsonObject order) {
        int type = member.get("relationshipType").getAsInt();
        if (type < 0 || type >= TITLES.length) {
            return;
        }
        String[] title = TITLES[type];
        Integer seq = member.has("seq") && !member.get("seq").isJsonNull() ? member.get("seq").getAsInt() : null;
        if (YOUNGER.containsKey(type)) {
            JsonObject elder = find(order.getAsJsonArray("members"), "relationshipType", type == 12 ? 3 : 0);
            boolean younger = seq != null && elder != null && elder.has("seq") && !elder.get("seq").isJsonNull()
                    && seq > elder.get("seq").getAsInt();
            title = younger ? YOUNGER.get(type) : title;
            String rank = seq != null && seq >= 1 && seq <= RANKS.length() ? String.valueOf(RANKS.charAt(seq - 1)) : "";
            title = new String[]{rank + title[0], rank + title[1]};
        } else if (type == 0) {
            boolean female = order.has("protagonistGender") && !order.get("protagonistGender").isJsonNull()
                    && order.get("protagonistGender").getAsInt() == 1;
            title = new String[]{title[0], female ? "丈夫" : "妻子"};
        }
        member.addProperty("memberTitle", title[0]);
        member.addProperty("spouseTitle", title[1]);
    }

    private static JsonObject find(JsonArray items, String key, Object value) {
        if (items == null || value == null) {
            return null;
        }
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- interviews

    private JsonObject questions(JsonObject o) {
        JsonArray rounds = seed.getAsJsonArray("questionRounds");
        int round = o.get("interviewRound").getAsInt();
        JsonArray groups = rounds.get(Math.min(round, rounds.size() - 1)).getAsJsonArray().deepCopy();
        JsonObject answers = o.getAsJsonObject("answers");
        for (JsonElement g : groups) {
            int seq = 1;
            for (JsonElement q : g.getAsJsonObject().getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject();
                question.addProperty("seq", seq++);
                JsonElement answer = answers.get(question.get("questionId").getAsString());
                question.addProperty("replied", answer != null);
                if (answer != null) {
                    question.add("voiceInfo", answer);
                }
            }
        }
        return obj("round", round, "questionGroups", groups, "groupsNeedReplay", groups);
    }

    private JsonObject interviewStatus(JsonObject o) {
        boolean open = o.has("agency") ? o.get("taskStatus").getAsInt() == 2 : o.get("state").getAsInt() == 100 || o.get("state").getAsInt() == 130;
        return obj("canGetInterviewQuestion", open, "message", open ? "" : "当前阶段不能采访");
    }

    /** A round of interviews is over: after the second one the outline, draft and events follow. */
    private void finishRound(JsonObject o) {
        int round = o.get("interviewRound").getAsInt() + 1;
        o.addProperty("interviewRound", round);
        o.add("answers", new JsonObject());
        if (round < seed.getAsJsonArray("questionRounds").size()) {
            if (o.has("agency")) {
                return;
            }
            o.addProperty("state", 120);
            return;
        }
        o.add("outline", seed.getAsJsonArray("outline"));
        JsonArray chronicle = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("chronicle")) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            entry.addProperty("id", Integer.parseInt(id("").substring(0)));
            chronicle.add(entry);
        }
        o.add("chronicle", chronicle);
        if (o.has("agency")) {
            o.addProperty("taskStatus", 3);
            o.addProperty("orderState", 140);
        } else {
            o.addProperty("state", 140);
        }
    }

    private String store(Request r, String prefix) {
        if (r.file == null) {
            throw new Failure(-1, "文件为空");
        }
        String name = id(prefix) + "_" + r.fileName;
        files.put(name, r.file);
        return url() + "files/" + name;
    }

    private void routeInterviews() {
        routes.put("interview/checkInterviewStatus", r -> interviewStatus(order(r)));
        routes.put("agency/interview/checkInterviewStatus", r -> interviewStatus(order(r)));
        routes.put("interview/question", r -> questions(order(r)));
        routes.put("agency/interview/question", r -> questions(order(r)));
        routes.put("upload/audio", r -> obj("url", store(r, "voice")));
        routes.put("agency/upload/audio", r -> obj("url", store(r, "voice")));
        routes.put("agency/upload/photo", r -> obj("url", store(r, "photo")));
        routes.put("agency/upload/generatePresignedUrl", r -> {
            String name = id("big") + "_" + r.str("fileName");
            return obj("path", "files/" + name, "presignedUrl", url() + "files/" + name);
        });
        routes.put("interview/commitAnswerV2", r -> {
            JsonObject o = order(r);
            if (!interviewStatus(o).get("canGetInterviewQuestion").getAsBoolean()) {
                throw new Failure(-1, "当前阶段不能采访");
            }
            JsonObject voice = obj("duration", r.num("duration"), "filePath", r.str("voiceFilePath"), "createTime", System.currentTimeMillis());
            JsonArray voices = new JsonArray();
            voices.add(voice);
            o.getAsJsonObject("answers").add(String.valueOf(r.num("questionId")), voices);
            return obj("voicePath", r.str("voiceFilePath"));
        });
        routes.put("interview/confirmOrder", r -> {
            finishRound(order(r));
            return null;
        });
        routes.put("agency/interview/commitAndFinishInterview", r -> {
            JsonObject o = order(r);
            String path = r.str("voiceFilePath");
            String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
            if (!files.containsKey(name)) {
                throw new Failure(-1, "录音文件不存在");
            }
            finishRound(o);
            return null;
        });
    }

    // ---- memoir content

    private JsonObject section(JsonObject o, String sectionId) {
        for (JsonElement c : seed.getAsJsonArray("chapters")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("sections")) {
                JsonObject section = s.getAsJsonObject();
                if (section.get("sectionId").getAsString().equals(sectionId)) {
                    JsonObject detail = obj("id", sectionId, "title", section.get("title"), "chapterTitle", c.getAsJsonObject().get("title"));
                    JsonArray elements = new JsonArray();
                    for (JsonElement e : section.getAsJsonArray("elements")) {
                        JsonObject element = e.getAsJsonObject().deepCopy();
                        JsonElement feedback = o.getAsJsonObject("feedback").get(element.get("id").getAsString());
                        if (feedback != null) {
                            element.add("feedback", feedback);
                        }
                        elements.add(element);
                        JsonElement picture = o.getAsJsonObject("pictures").get(element.get("id").getAsString());
                        if (picture != null) {
                            elements.add(picture);
                        }
                    }
                    detail.add("elements", elements);
                    return detail;
                }
            }
        }
        throw new Failure(-1, "章节不存在");
    }

    private void requireDraft(JsonObject o) {
        if (!o.has("outline")) {
            throw new Failure(-1, "初稿尚未生成");
        }
    }

    private JsonObject orderOfSection(Request r, String sectionId) {
        for (JsonObject o : orders.values()) {
            if (o.get("owner").getAsString().equals(r.user().get("mobile").getAsString()) && o.has("outline")) {
                section(o, sectionId);
                return o;
            }
        }
        throw new Failure(-1, "章节不存在");
    }

    private void routeContent() {
        routes.put("agency/writing/getOutlines", r -> {
            JsonObject o = order(r);
            requireDraft(o);
            return obj("groups", o.get("outline"));
        });
        routes.put("outline/feedback", r -> {
            JsonObject o = order(r);
            requireDraft(o);
            if (r.str("content") == null || r.str("content").trim().isEmpty()) {
                throw new Failure(-1, "请输入内容");
            }
            o.getAsJsonObject("feedback").addProperty("outline:" + r.str("id"), r.str("content"));
            return null;
        });
        routes.put("outline/finishAudit", r -> {
            JsonObject o = order(r);
            requireDraft(o);
            if (o.has("agency")) {
                o.addProperty("taskStatus", 4);
            } else {
                o.addProperty("state", 170);
            }
            return null;
        });
        routes.put("agency/draft/getIndex", r -> {
            JsonObject o = order(r);
            requireDraft(o);
            JsonArray chapters = new JsonArray();
            for (JsonElement c : seed.getAsJsonArray("chapters")) {
                JsonArray sections = new JsonArray();
                for (JsonElement s : c.getAsJsonObject().getAsJsonArray("sections")) {
                    sections.add(obj("sectionId", s.getAsJsonObject().get("sectionId"), "title", s.getAsJsonObject().get("title")));
                }
                chapters.add(obj("chapterId", c.getAsJsonObject().get("chapterId"), "title", c.getAsJsonObject().get("title"), "sectionIndexes", sections));
            }
            JsonObject book = seed.getAsJsonObject("book");
            return obj("bookTitle", book.get("bookTitle"), "bookSubTitle", book.get("bookSubTitle"), "dataList", chapters);
        });
        routes.put("agency/draft/getSectionDetail", r -> {
            JsonObject o = order(r);
            requireDraft(o);
            return section(o, r.str("sectionId"));
        });
        routes.put("agency/draft/getProgress", r -> {
            JsonObject o = order(r);
            return o.has("progress") ? o.get("progress") : new JsonObject();
        });
        routes.put("agency/draft/setProgress", r -> {
            order(r).add("progress", r.body.deepCopy());
            return null;
        });
        routes.put("draft/completeReview", r -> {
            JsonObject o = order(r);
            requireDraft(o);
            if (o.has("agency")) {
                o.addProperty("taskStatus", 7);
            } else {
                o.addProperty("state", 180);
                if (!o.has("payTime")) {
                    o.addProperty("payTime", System.currentTimeMillis());
                }
            }
            return result(true);
        });
        routes.put("draft/feedback", r -> {
            if (r.str("comment") == null || r.str("comment").trim().isEmpty()) {
                throw new Failure(-1, "请输入内容");
            }
            orderOfSection(r, r.str("sectionId")).getAsJsonObject("feedback").addProperty(r.str("elementId"), r.str("comment"));
            return null;
        });
        routes.put("draft/deleteFeedback", r -> result(orderOfSection(r, r.str("sectionId")).getAsJsonObject("feedback").remove(r.str("elementId")) != null));
        // A picture is stored under the paragraph it follows; its own id is that paragraph's with "p_".
        Function<Request, String> pictureKey = r -> r.str("elementId").startsWith("p_") ? r.str("elementId").substring(2) : r.str("elementId");
        Function<Request, Object> savePicture = r -> {
            JsonObject o = orderOfSection(r, r.str("sectionId"));
            String key = pictureKey.apply(r);
            o.getAsJsonObject("pictures").add(key, obj("type", 1, "id", "p_" + key, "src", r.str("src"), "text", r.str("title")));
            return null;
        };
        routes.put("agency/draft/submitPicture", savePicture);
        routes.put("agency/draft/editPicture", savePicture);
        routes.put("agency/draft/deletePicture", r -> result(orderOfSection(r, r.str("sectionId")).getAsJsonObject("pictures").remove(pictureKey.apply(r)) != null));
        // The section's speech: a WAV of about a second per paragraph, with each paragraph's time.
        routes.put("draft/queryTtsTask", r -> {
            JsonObject section = section(orderOfSection(r, r.query.getOrDefault("taskId", r.str("taskId"))), r.str("taskId"));
            JsonArray paragraphs = new JsonArray();
            int index = 0;
            for (JsonElement e : section.getAsJsonArray("elements")) {
                JsonObject element = e.getAsJsonObject();
                if (element.get("type").getAsInt() == 0) {
                    paragraphs.add(obj("paragraphIndex", index, "beginTime", index * 1000L, "endTime", (index + 1) * 1000L,
                            "prefix", element.get("text").getAsString().substring(0, Math.min(4, element.get("text").getAsString().length()))));
                    index++;
                }
            }
            String name = "tts_" + r.str("taskId") + ".wav";
            files.computeIfAbsent(name, n -> wav(paragraphs.size()));
            JsonArray results = new JsonArray();
            results.add(obj("taskId", r.str("taskId"), "taskStatus", "SUCCESS", "speechUrl", url() + "files/" + name, "speechParagraphs", paragraphs));
            return list(results);
        });
        routes.put("agency/chronicle/list", r -> {
            JsonObject o = order(r);
            return obj("auditStatus", o.has("auditChronicle"), "chronicleVos", o.get("chronicle"));
        });
        routes.put("agency/chronicle/updateChronicle", r -> {
            JsonObject entry = find(order(r).getAsJsonArray("chronicle"), "id", r.num("id"));
            if (entry == null) {
                throw new Failure(-1, "事件不存在");
            }
            entry.addProperty("eventTime", r.str("eventTime"));
            entry.addProperty("content", r.str("content"));
            return result(true);
        });
        routes.put("agency/chronicle/removeChronicle", r -> {
            JsonArray chronicle = order(r).getAsJsonArray("chronicle");
            return result(chronicle.remove(find(chronicle, "id", r.num("id"))));
        });
        routes.put("agency/chronicle/feedback", r -> {
            for (JsonObject o : orders.values()) {
                JsonObject entry = find(o.getAsJsonArray("chronicle"), "id", r.num("id"));
                if (entry != null && o.get("owner").getAsString().equals(r.user().get("mobile").getAsString())) {
                    entry.addProperty("feedback", r.str("content"));
                    return result(true);
                }
            }
            throw new Failure(-1, "事件不存在");
        });
        routes.put("agency/genealogyMember/detail", r -> {
            JsonObject o = order(r);
            Map<String, JsonArray> byGeneration = new LinkedHashMap<>();
            for (JsonElement e : o.getAsJsonArray("members")) {
                titles(e.getAsJsonObject(), o);
                byGeneration.computeIfAbsent(e.getAsJsonObject().get("generation").getAsString(), g -> new JsonArray()).add(e);
            }
            return obj("members", byGeneration, "protagonistGender", o.get("protagonistGender"));
        });
        routes.put("agency/genealogyMember/save", r -> {
            JsonObject o = order(r);
            JsonObject member = r.body.getAsJsonObject("member").deepCopy();
            if (r.num("gender") != null) {
                o.addProperty("protagonistGender", r.num("gender"));
            }
            JsonArray members = o.getAsJsonArray("members");
            JsonObject old = member.has("memberId") ? find(members, "memberId", member.get("memberId").getAsInt()) : null;
            if (old != null) {
                members.remove(old);
            } else {
                member.addProperty("memberId", Integer.parseInt(id("")));
            }
            member.addProperty("orderId", o.get("orderId").getAsString());
            members.add(member);
            return result(true);
        });
        routes.put("agency/genealogyMember/delete", r -> {
            JsonArray members = order(r).getAsJsonArray("members");
            return result(members.remove(find(members, "memberId", r.num("memberId"))));
        });
        routes.put("agency/gallery/list", r -> list(order(r).getAsJsonArray("gallery")));
        routes.put("agency/gallery/save", r -> {
            JsonObject o = order(r);
            JsonArray gallery = o.getAsJsonArray("gallery");
            JsonObject page = r.body.deepCopy();
            JsonObject old = page.has("pageId") && !page.get("pageId").isJsonNull() ? find(gallery, "pageId", page.get("pageId").getAsInt()) : null;
            if (old != null) {
                gallery.remove(old);
            } else {
                page.addProperty("pageId", Integer.parseInt(id("")));
            }
            gallery.add(page);
            return result(page.get("pageId").getAsInt());
        });
        routes.put("pdf/getUrl", r -> {
            JsonObject o = order(r);
            if (o.get("state").getAsInt() < 180) {
                throw new Failure(-1, "回忆录尚未排版完成");
            }
            return result(url() + "files/memoir.pdf");
        });
    }

    private void routeCommon() {
        routes.put("common/listPackage", r -> list(seed.getAsJsonArray("packages")));
        routes.put("common/listAttachByPackageId", r -> {
            JsonArray attaches = seed.getAsJsonObject("attaches").getAsJsonArray(String.valueOf(r.num("packageId")));
            return list(attaches == null ? new JsonArray() : attaches);
        });
        routes.put("address/listProvince", r -> {
            JsonArray provinces = new JsonArray();
            for (JsonElement p : seed.getAsJsonArray("provinces")) {
                JsonObject province = p.getAsJsonObject();
                provinces.add(obj("id", province.get("id"), "code", province.get("code"), "name", province.get("name")));
            }
            return list(provinces);
        });
        routes.put("address/listCityByProvinceId", r -> {
            JsonObject province = find(seed.getAsJsonArray("provinces"), "id", r.num("provinceId"));
            JsonArray cities = new JsonArray();
            if (province != null) {
                for (JsonElement c : province.getAsJsonArray("cities")) {
                    JsonObject city = c.getAsJsonObject();
                    cities.add(obj("id", city.get("id"), "code", city.get("code"), "name", city.get("name")));
                }
            }
            return list(cities);
        });
        routes.put("address/listDistrictByCityId", r -> {
            JsonArray districts = new JsonArray();
            for (JsonElement p : seed.getAsJsonArray("provinces")) {
                JsonObject city = find(p.getAsJsonObject().getAsJsonArray("cities"), "id", r.num("cityId"));
                if (city != null) {
                    for (JsonElement d : city.getAsJsonArray("districts")) {
                        JsonObject district = d.getAsJsonObject().deepCopy();
                        district.add("cityId", city.get("id"));
                        district.add("provinceId", p.getAsJsonObject().get("id"));
                        districts.add(district);
                    }
                }
            }
            return list(districts);
        });
    }

    // ---- generated files

    /** A WAV of silence, 16 kHz mono 16-bit, of the given number of seconds. */
    private static byte[] wav(int seconds) {
        int data = Math.max(1, seconds) * 32000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] header = new byte[44];
        System.arraycopy("RIFF".getBytes(StandardCharsets.US_ASCII), 0, header, 0, 4);
        int[][] ints = {{4, 36 + data}, {16, 16}, {24, 16000}, {28, 32000}, {40, data}};
        for (int[] field : ints) {
            for (int i = 0; i < 4; i++) {
                header[field[0] + i] = (byte) (field[1] >> (8 * i));
            }
        }
        System.arraycopy("WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, header, 8, 8);
        header[20] = 1;
        header[22] = 1;
        header[32] = 2;
        header[34] = 16;
        System.arraycopy("data".getBytes(StandardCharsets.US_ASCII), 0, header, 36, 4);
        out.write(header, 0, 44);
        out.write(new byte[data], 0, data);
        return out.toByteArray();
    }

    /** A one-page PDF with a title line. */
    private static byte[] pdf() {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 400] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                null,
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        String stream = "BT /F1 18 Tf 40 350 Td (My Memoir) Tj ET";
        objects[3] = "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream";
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
