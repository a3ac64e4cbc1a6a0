/*
 * Stand-in for the shop backend, which can't be had here: a small HTTP server on loopback that
 * answers the endpoints the app's jobs call, keeping the shop's state in memory, seeded from the
 * data files in stubs/server/data. Start it with the README's command; tests start it in-process.
 * The app reaches it through the "gartenix.backend" setting (HelpUtils.backendUrl).
 *
 * This class holds the accounts, login and uploads, and answers the seed files' picture links with
 * one placeholder picture (data/placeholder.png); each part of the shop is an {@link Api} of its
 * own (EntryApi, OrdersApi, ...), answering from the seed data it reads out of {@link #data}.
 */
package com.gartenix.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public class ShopServer {

    private static final String PREFIX = "/api/v4/";
    /** The host of the links to uploaded files; the app sends it here through its setting. */
    static final String FILES_URL = "http://img.shop.example/files/";

    /** A part of the backend: the answer to one of its endpoints, or null for one it doesn't hold. */
    interface Api {
        JSONObject answer(String endpoint, JSONObject params, JSONObject account);
    }

    /** Every seed file's top-level entries, kept and changed in memory as the parts work. */
    public final JSONObject data = new JSONObject();

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    /** accounts by phone number, as in the data file */
    private final Map<String, JSONObject> accounts = new HashMap<>();
    /** phone number by login token */
    private final Map<String, String> tokens = new HashMap<>();
    /** the last SMS code sent to each phone number */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** phone numbers whose SMS code was checked, for the password reset that follows */
    private final Map<String, Boolean> checkedPhones = new HashMap<>();
    /** uploaded files by name */
    private final Map<String, byte[]> files = new HashMap<>();
    /** the paths of the picture links the seed files hold, served as the placeholder picture */
    private final Set<String> seededPictures = new HashSet<>();
    private final byte[] placeholder;
    private final List<Api> apis;
    private String captcha;
    private int nextUid;

    public ShopServer(int port, Path dataDir) throws IOException {
        List<Path> seeds = new ArrayList<>();
        try (Stream<Path> list = Files.list(dataDir)) {
            list.filter(f -> f.toString().endsWith(".json")).sorted().forEach(seeds::add);
        }
        for (Path seed : seeds) {
            String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
            data.putAll(JSON.parseObject(text));
            Matcher link = Pattern.compile("https?://[^/\"]+(/[^\"?]+\\.(png|jpg|jpeg))\"").matcher(text);
            while (link.find()) {
                seededPictures.add(link.group(1));
            }
        }
        placeholder = Files.readAllBytes(dataDir.resolve("placeholder.png"));
        apis = Arrays.asList(new EntryApi(this), new OrdersApi(this), new GoodsApi(this), new DataApi(this),
                new ShopApi(this), new MarketingApi(this), new CommunityApi(this), new CommunityGoodsApi(this),
                new SettingsApi(this));
        for (Object o : data.getJSONArray("accounts")) {
            JSONObject account = (JSONObject) o;
            accounts.put(account.getString("phone"), account);
            nextUid = Math.max(nextUid, account.getIntValue("uid"));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        ShopServer server = new ShopServer(port, data);
        System.out.println("Shop backend stand-in on " + server.baseUrl()
                + " (run the app with -Dgartenix.backend=" + server.baseUrl() + ")");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The code the last SMS to this phone number carried, as a person would read it on the phone. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The text of the last picture check, as a person would read it off the picture. */
    public synchronized String lastCaptcha() {
        return captcha;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.startsWith(PREFIX) ? path.substring(PREFIX.length()).toLowerCase() : path;
        try {
            if ("other/getcaptcha".equals(endpoint)) {
                send(exchange, 200, "image/png", captchaImage());
                return;
            }
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(exchange, 200, "application/octet-stream", files.get(path.substring(7)));
                return;
            }
            if (seededPictures.contains(path)) {
                send(exchange, 200, "image/png", placeholder);
                return;
            }
            String page = SettingsApi.page(data, path);
            if (page != null) {
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject params = params(exchange, files);
            String token = exchange.getRequestHeaders().getFirst("token");
            JSONObject answer = answer(endpoint, params, token == null ? "" : token);
            send(exchange, 200, "application/json; charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json; charset=utf-8", fail(String.valueOf(e)).toJSONString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject answer(String endpoint, JSONObject p, String token) {
        String phone = p.getString("phone");
        switch (endpoint) {
            case "other/sendmsg":
                if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
                    return fail("手机号格式不正确");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return ok(new JSONArray());
            case "other/checkcaptcha":
                return captcha != null && captcha.equalsIgnoreCase(p.getString("code")) ? ok(new JSONArray()) : fail("图形验证码错误");
            case "login/phonelogin":
                if (!codeMatches(phone, p)) {
                    return fail("验证码错误");
                }
                // the first login by code registers the number
                return ok(login(accounts.containsKey(phone) ? accounts.get(phone) : newAccount(phone)));
            case "login/shoplogin": {
                JSONObject account = accounts.get(phone);
                if (account == null || account.getString("passwd") == null || !account.getString("passwd").equals(p.getString("passwd"))) {
                    return fail("账号或密码错误");
                }
                return ok(login(account));
            }
            case "register/register":
                if (accounts.containsKey(phone)) {
                    return fail("该手机号已注册");
                }
                if (!codeMatches(phone, p)) {
                    return fail("验证码错误");
                }
                return ok(login(newAccount(phone)));
            case "login/checkphone":
                return accounts.containsKey(phone) ? ok(new JSONArray()) : fail("该手机号未注册");
            case "login/checkcode":
                if (!codeMatches(phone, p)) {
                    return fail("验证码错误");
                }
                checkedPhones.put(phone, true);
                return ok(new JSONArray());
            case "login/setpasswd":
                if (checkedPhones.remove(phone) == null) {
                    return fail("请先验证手机号");
                }
                accounts.get(phone).put("passwd", p.getString("passwd"));
                return ok(new JSONArray());
            case "login/forgetpassword":
                if (!accounts.containsKey(phone)) {
                    return fail("该手机号未注册");
                }
                if (!codeMatches(phone, p)) {
                    return fail("验证码错误");
                }
                accounts.get(phone).put("passwd", p.getString("passwd"));
                return ok(new JSONArray());
            default:
                break;
        }
        JSONObject account = accounts.get(tokens.get(token));
        // the map search (the POI search stand-in) carries no shop login
        if (account == null && !"storejoin/poisearch".equals(endpoint)) {
            JSONObject expired = fail("登录已过期，请重新登录");
            expired.put("code", 1000);
            return expired;
        }
        for (Api api : apis) {
            JSONObject answer = api.answer(endpoint, p, account);
            if (answer != null) {
                return answer;
            }
        }
        switch (endpoint) {
            case "upload/upload":
            case "upload/uploadvideo": {
                // params() keeps an uploaded file under its new name, in "file"
                JSONObject uploaded = new JSONObject();
                uploaded.put("img_id", p.getString("file").replaceAll("\\..*", ""));
                uploaded.put("url", FILES_URL + p.getString("file"));
                uploaded.put("md5", md5(files.get(p.getString("file"))));
                return ok(uploaded);
            }
            case "login/businesstoken": {
                JSONObject answer = ok(account.getIntValue("is_convenience"));
                JSONObject other = new JSONObject();
                other.put("is_join", account.getIntValue("is_join"));
                answer.put("other", other);
                return answer;
            }
            case "storejoin/getprogress": {
                JSONObject progress = new JSONObject();
                progress.put("progress", account.getIntValue("progress"));
                progress.put("reason", account.getString("reason"));
                return ok(progress);
            }
            default:
                return fail("未知接口：" + endpoint);
        }
    }

    /** Moves the account to another phone number, which it logs in with from now on; false when that number is taken. */
    boolean changePhone(JSONObject account, String phone) {
        if (accounts.containsKey(phone)) {
            return false;
        }
        String old = account.getString("phone");
        accounts.put(phone, accounts.remove(old));
        account.put("phone", phone);
        tokens.replaceAll((token, owner) -> owner.equals(old) ? phone : owner);
        return true;
    }

    private boolean codeMatches(String phone, JSONObject p) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(p.getString("code"))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    private JSONObject newAccount(String phone) {
        JSONObject account = new JSONObject();
        account.put("phone", phone);
        account.put("uid", String.valueOf(++nextUid));
        account.put("is_join", 0);
        account.put("is_convenience", 2);
        account.put("progress", -1);
        accounts.put(phone, account);
        return account;
    }

    /** A new token for the account, with the fields TokenManagerBean reads. */
    private JSONObject login(JSONObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.getString("phone"));
        JSONObject bean = new JSONObject();
        bean.put("token", token);
        bean.put("uid", account.getString("uid"));
        bean.put("is_join", account.getIntValue("is_join"));
        bean.put("is_convenience", account.getIntValue("is_convenience"));
        bean.put("is_set", 1);
        return bean;
    }

    static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject();
        answer.put("code", 0);
        answer.put("msg", "ok");
        answer.put("data", data);
        answer.put("total", data instanceof JSONArray ? ((JSONArray) data).size() : 0);
        return answer;
    }

    static JSONObject fail(String msg) {
        JSONObject answer = new JSONObject();
        answer.put("code", 1);
        answer.put("msg", msg);
        return answer;
    }

    /** An amount as the app shows money: two decimals. */
    static String money(java.math.BigDecimal amount) {
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The day of a time in seconds, on this machine's clock. */
    static java.time.LocalDate date(long seconds) {
        return java.time.Instant.ofEpochSecond(seconds).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    /** One page of a list: pages count from 1. */
    static JSONArray page(List<?> items, int page, int size) {
        JSONArray answer = new JSONArray();
        for (int i = Math.max(page - 1, 0) * size; i < items.size() && i < Math.max(page, 1) * size; i++) {
            answer.add(items.get(i));
        }
        return answer;
    }

    /**
     * The request's parameters: a JSON body, a form body, the query string, or a multipart form,
     * whose file is kept among the uploaded files and named in its field.
     */
    private static JSONObject params(HttpExchange exchange, Map<String, byte[]> files) throws IOException {
        byte[] raw = readAll(exchange);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            return multipart(raw, type.substring(type.indexOf("boundary=") + 9), files);
        }
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            return JSON.parseObject(body);
        }
        JSONObject params = new JSONObject();
        String query = exchange.getRequestURI().getRawQuery();
        for (String text : new String[]{query, body}) {
            if (text == null || text.isEmpty()) {
                continue;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                params.put(URLDecoder.decode(name, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static JSONObject multipart(byte[] raw, String boundary, Map<String, byte[]> files) {
        JSONObject params = new JSONObject();
        // ISO-8859-1 keeps one char a byte, so the file's bytes come back unchanged
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + boundary)) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = part.substring(0, end);
            String value = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            String name = head.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                String fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                String stored = (files.size() + 1) + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
                files.put(stored, value.getBytes(StandardCharsets.ISO_8859_1));
                params.put(name, stored);
            } else {
                params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A new four-digit picture check, drawn as seven-segment digits (no fonts needed). */
    private byte[] captchaImage() throws IOException {
        captcha = String.format("%04d", random.nextInt(10000));
        // segments a..g of each digit, as bits 0..6
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] rects = {{2, 0, 12, 3}, {13, 2, 3, 12}, {13, 16, 3, 12}, {2, 27, 12, 3}, {0, 16, 3, 12}, {0, 2, 3, 12}, {2, 14, 12, 3}};
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x1565C0));
        for (int i = 0; i < 4; i++) {
            int bits = segments[captcha.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((bits >> s & 1) == 1) {
                    g.fillRect(8 + i * 22 + rects[s][0], 5 + rects[s][1], rects[s][2], rects[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
