// A stand-in for the app's backend REST server, because the real one can't be had here: a small
// local HTTP server (the JDK's com.sun.net.httpserver) on the loopback address. It serves the
// routes the app calls from the JSON files in data/ beside this file (and its images from
// data/images/; "{host}" in the JSON stands for the server's own base URL), issues OAuth tokens that
// expire, answers 401 to a call without a live token, and keeps the devices put or deleted in
// memory. Each route is one line in the constructor and one handler method; add routes there.
package com.qualalix.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    /** The port of the app's api_host setting. */
    public static final int kDefaultPort = 8765;
    /** The data folder, from the project's root. */
    public static final String kDataDir = "stubs/com/qualalix/backend/data";
    private static final String kAppUser = "";

    /** One request: the path's groups, the query (with a form body's fields), the body, and the user of its token ("" for the app). */
    public static class Call {
        public Matcher mPath;
        public Map<String, String> mQuery;
        public String mBody;
        public String mUser;
    }

    /** Returns the JSON answer, a PNG image's bytes, or null for 204 No Content. */
    public interface Handler {
        Object Handle(Call inCall) throws IOException;
    }

    /** An error answer: its status code and message. */
    public static class Fault extends RuntimeException {
        final int mCode;

        public Fault(int inCode, String inMessage) {
            super(inMessage);
            mCode = inCode;
        }
    }

    private static class Route {
        String mMethod;
        Pattern mPath;
        boolean mNeedsToken;
        Handler mHandler;
    }

    private static class Token {
        final String mUser;
        volatile long mExpiresAt;

        Token(String inUser, long inExpiresAt) {
            mUser = inUser;
            mExpiresAt = inExpiresAt;
        }
    }

    private static BackendServer sServer;
    private static boolean sPrintLog;

    private final HttpServer mHttpServer;
    private final List<Route> mRoutes = new ArrayList<>();
    private final Map<String, Token> mAccessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> mRefreshTokens = new ConcurrentHashMap<>();
    /** The devices put, by identifier. */
    public final Map<String, JsonObject> mDevices = new ConcurrentHashMap<>();
    /** Paths answered 503, as by a server that turns the call away (a test hook). */
    public final Set<String> mRefusedPaths = ConcurrentHashMap.newKeySet();
    /** Paths whose answer waits while they are listed (a test hook). */
    public final Set<String> mHeldPaths = ConcurrentHashMap.newKeySet();
    /** One line per answered request: method, path, grant type for the token route, status. */
    public final List<String> mLog = Collections.synchronizedList(new ArrayList<String>());
    /** Data files' texts served in place of those in kDataDir, by file name (a test hook). */
    public static final Map<String, String> sData = new ConcurrentHashMap<>();
    private final Gson mGson = new Gson();

    private BackendServer(int inPort) throws IOException {
        AddRoute("POST", "/auth/oauth/token", false, this::Token);
        AddRoute("GET", "/v2/Users/Me", true, this::GetUser);
        AddRoute("PUT", "/v1/Users/Me/Devices", true, this::PutDevice);
        AddRoute("DELETE", "/v1/Users/(\\d+)/Devices", true, this::DeleteDevice);
        AddRoute("GET", "/v1/Places/(\\d+)", true, call -> Find("places.json", "id", call.mPath.group(1)));
        AddRoute("GET", "/v1/Navigation/Mobile", true, call -> Find("navigation.json", "place_id", call.mQuery.get("placeId")));
        AddRoute("GET", "/v1/GeofenceCampaigns", true, this::GetGeofenceCampaigns);
        AddRoute("GET", "/v2/Places/(\\d+)/Weather/Limited", true, call -> Find("weather.json", "place_id", call.mPath.group(1)));
        AddRoute("GET", "/v1/Weather/Limited", true, this::GetWeatherByKey);
        AddRoute("GET", "/v1/Places/(\\d+)/Amenities/(\\d+)", true, this::GetFeature);
        AddRoute("GET", "/v1/Places/(\\d+)/Amenities/(\\d+)/Blobs", true, call -> Member(GetFeature(call), "attachments", new JsonArray()));
        AddRoute("GET", "/v1/Places/(\\d+)/Amenities/(\\d+)/Children", true, this::GetChildFeatures);
        AddRoute("GET", "/v1/Places/(\\d+)/Amenities/(\\d+)/Menus", true, this::GetMenus);
        AddRoute("GET", "/images/([\\w.]+)", false, this::GetImage);

        mHttpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), inPort), 0);
        mHttpServer.createContext("/", this::Serve);
        mHttpServer.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "BackendServer");
            thread.setDaemon(true);
            return thread;
        }));
        mHttpServer.start();
    }

    /** Starts the server on inPort (0: a free port) unless it runs already; returns its port. */
    public static synchronized int Start(int inPort) throws IOException {
        if (sServer == null) {
            sServer = new BackendServer(inPort);
        }
        return sServer.mHttpServer.getAddress().getPort();
    }

    public static synchronized void Stop() {
        if (sServer != null) {
            sServer.mHttpServer.stop(0);
            sServer = null;
        }
    }

    public static BackendServer Get() {
        return sServer;
    }

    /** The base URL to give the app's api_host setting. */
    public String GetUrl() {
        return "http://127.0.0.1:" + mHttpServer.getAddress().getPort() + "/";
    }

    /** Lets every access token issued so far run out now, as time would. */
    public void ExpireAccessTokens() {
        for (Token token : mAccessTokens.values()) {
            token.mExpiresAt = 0;
        }
    }

    /** Forgets every token issued, access and refresh. */
    public void RevokeTokens() {
        mAccessTokens.clear();
        mRefreshTokens.clear();
    }

    /** Starts the server on its own: args [port], default kDefaultPort; run from the project's root. */
    public static void main(String[] args) throws IOException {
        sPrintLog = true;
        Start(args.length > 0 ? Integer.parseInt(args[0]) : kDefaultPort);
        System.out.println("Backend stand-in on " + sServer.GetUrl() + ", data in " + kDataDir);
    }

    private void AddRoute(String inMethod, String inPath, boolean inNeedsToken, Handler inHandler) {
        Route route = new Route();
        route.mMethod = inMethod;
        route.mPath = Pattern.compile(inPath);
        route.mNeedsToken = inNeedsToken;
        route.mHandler = inHandler;
        mRoutes.add(route);
    }

    private void Serve(HttpExchange inExchange) throws IOException {
        String method = inExchange.getRequestMethod();
        String path = inExchange.getRequestURI().getPath();
        Call call = new Call();
        call.mQuery = ParseQuery(inExchange.getRequestURI().getRawQuery());
        int code = 200;
        String type = "application/json; charset=utf-8";
        String body;
        byte[] bytes = null;
        try {
            Route route = null;
            for (Route candidate : mRoutes) {
                Matcher matcher = candidate.mPath.matcher(path);
                if (candidate.mMethod.equals(method) && matcher.matches()) {
                    route = candidate;
                    call.mPath = matcher;
                    break;
                }
            }
            if (route == null) {
                throw new Fault(404, "No route " + method + " " + path);
            }
            while (mHeldPaths.contains(path)) {
                LockSupport.parkNanos(10000000);
            }
            if (mRefusedPaths.contains(path)) {
                throw new Fault(503, "Refused " + path);
            }
            call.mBody = new String(inExchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (String.valueOf(inExchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                call.mQuery.putAll(ParseQuery(call.mBody));
            }
            if (route.mNeedsToken) {
                call.mUser = CheckToken(inExchange.getRequestHeaders().getFirst("Authorization"));
            }
            Object answer = route.mHandler.Handle(call);
            code = answer == null ? 204 : 200;
            if (answer instanceof byte[]) {
                type = "image/png";
                bytes = (byte[]) answer;
            }
            body = answer == null || bytes != null ? "" : mGson.toJson(answer).replace("{host}", GetUrl());
        } catch (Fault fault) {
            code = fault.mCode;
            body = Message(fault.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            body = Message(String.valueOf(e));
        }

        String grant = call.mQuery.get("grant_type");
        String line = method + " " + path + (grant == null ? "" : " " + grant) + " " + code;
        mLog.add(line);
        if (sPrintLog) {
            System.out.println(line);
        }

        bytes = bytes == null ? body.getBytes(StandardCharsets.UTF_8) : bytes;
        inExchange.getResponseHeaders().set("Content-Type", type);
        inExchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = inExchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String Message(String inMessage) {
        JsonObject message = new JsonObject();
        message.addProperty("message", inMessage);
        return mGson.toJson(message);
    }

    private static Map<String, String> ParseQuery(String inRawQuery) {
        Map<String, String> query = new HashMap<>();
        if (inRawQuery != null) {
            for (String pair : inRawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** Returns the user of a live "Bearer" token, "" for the app's; else a 401. */
    private String CheckToken(String inHeader) {
        Token token = inHeader != null && inHeader.startsWith("Bearer ") ? mAccessTokens.get(inHeader.substring(7)) : null;
        if (token == null || token.mExpiresAt < System.currentTimeMillis()) {
            throw new Fault(401, "Missing or expired token");
        }
        return token.mUser;
    }

    private static JsonElement Data(String inFile) throws IOException {
        String data = sData.get(inFile);
        return JsonParser.parseString(data != null ? data : new String(Files.readAllBytes(Paths.get(kDataDir, inFile)), StandardCharsets.UTF_8));
    }

    /** The entry of a data file's array whose inKey has inValue; else a 404. */
    private static JsonObject Find(String inFile, String inKey, String inValue) throws IOException {
        for (JsonElement entry : Data(inFile).getAsJsonArray()) {
            JsonElement value = entry.getAsJsonObject().get(inKey);
            if (value != null && value.getAsString().equals(inValue)) {
                return entry.getAsJsonObject();
            }
        }
        throw new Fault(404, inKey + " " + inValue + " not found");
    }

    /** The OAuth token route: the client is checked, then the password, refresh or app grant. */
    private JsonElement Token(Call inCall) throws IOException {
        JsonObject auth = Data("auth.json").getAsJsonObject();
        if (!auth.get("client_id").getAsString().equals(inCall.mQuery.get("client_id"))
                || !auth.get("client_secret").getAsString().equals(inCall.mQuery.get("client_secret"))) {
            throw new Fault(401, "invalid_client");
        }
        String grant = String.valueOf(inCall.mQuery.get("grant_type"));
        String user;
        if (grant.equals("password")) {
            JsonObject found = Find("auth.json", inCall.mQuery.get("username"));
            if (found == null || !found.get("password").getAsString().equals(inCall.mQuery.get("password"))) {
                throw new Fault(401, "invalid_grant");
            }
            user = found.get("username").getAsString();
        } else if (grant.equals("refresh_token")) {
            user = mRefreshTokens.remove(String.valueOf(inCall.mQuery.get("refresh_token")));
            if (user == null) {
                throw new Fault(401, "invalid_grant");
            }
        } else if (grant.equals("client_credentials")) {
            user = kAppUser;
        } else {
            throw new Fault(400, "unsupported_grant_type");
        }

        long seconds = auth.get("token_seconds").getAsLong();
        String accessToken = UUID.randomUUID().toString();
        mAccessTokens.put(accessToken, new Token(user, System.currentTimeMillis() + seconds * 1000));
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", accessToken);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", seconds);
        if (!user.equals(kAppUser)) {
            String refreshToken = UUID.randomUUID().toString();
            mRefreshTokens.put(refreshToken, user);
            answer.addProperty("refresh_token", refreshToken);
        }
        return answer;
    }

    /** The user entry of auth.json with that username, or null. */
    private static JsonObject Find(String inFile, String inUsername) throws IOException {
        for (JsonElement user : Data(inFile).getAsJsonObject().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("username").getAsString().equals(inUsername)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account of the token's user; the app's token has none (403). */
    private JsonObject Account(Call inCall) throws IOException {
        JsonObject user = Find("auth.json", inCall.mUser);
        if (user == null) {
            throw new Fault(403, "Not signed in");
        }
        return user.getAsJsonObject("account");
    }

    private JsonElement GetUser(Call inCall) throws IOException {
        return Account(inCall);
    }

    /** Stores the device by its identifier, for the token's user. */
    private JsonElement PutDevice(Call inCall) throws IOException {
        Account(inCall);
        JsonObject device = JsonParser.parseString(inCall.mBody).getAsJsonObject();
        if (!device.has("identifier")) {
            throw new Fault(400, "identifier is required");
        }
        device.addProperty("user", inCall.mUser);
        mDevices.put(device.get("identifier").getAsString(), device);
        return null;
    }

    /** Removes the user's device with the identifier given; 404 when there is none. */
    private JsonElement DeleteDevice(Call inCall) throws IOException {
        String userId = Account(inCall).getAsJsonObject("ids").get("id").getAsString();
        if (!userId.equals(inCall.mPath.group(1))) {
            throw new Fault(403, "Not this user's devices");
        }
        JsonObject device = mDevices.get(String.valueOf(inCall.mQuery.get("identifier")));
        if (device == null || !device.get("user").getAsString().equals(inCall.mUser)) {
            throw new Fault(404, "No such device");
        }
        mDevices.remove(device.get("identifier").getAsString());
        return null;
    }

    /** The geofence campaigns of the place given by placeId. */
    private JsonElement GetGeofenceCampaigns(Call inCall) throws IOException {
        JsonArray campaigns = new JsonArray();
        for (JsonElement campaign : Data("geofences.json").getAsJsonArray()) {
            if (campaign.getAsJsonObject().get("place_id").getAsString().equals(inCall.mQuery.get("placeId"))) {
                campaigns.add(campaign);
            }
        }
        return campaigns;
    }

    /** The weather of the place with the key given; the 7-day forecast only when asked for. */
    private JsonElement GetWeatherByKey(Call inCall) throws IOException {
        JsonObject weather = Find("weather.json", "key", String.valueOf(inCall.mQuery.get("key")));
        if (!"true".equals(inCall.mQuery.get("sevendayforecast"))) {
            weather.remove("seven_day");
        }
        return weather;
    }

    /** The feature (features.json) with the path's id, of the path's place; else a 404. */
    private JsonObject GetFeature(Call inCall) throws IOException {
        JsonObject feature = Find("features.json", "id", inCall.mPath.group(2));
        if (!feature.get("place_id").getAsString().equals(inCall.mPath.group(1))) {
            throw new Fault(404, "No feature " + inCall.mPath.group(2) + " at place " + inCall.mPath.group(1));
        }
        return feature;
    }

    private static JsonElement Member(JsonObject inObject, String inName, JsonElement inDefault) {
        return inObject.has(inName) ? inObject.get(inName) : inDefault;
    }

    /** The features whose parent_id is the path's feature. */
    private JsonElement GetChildFeatures(Call inCall) throws IOException {
        GetFeature(inCall);
        JsonArray children = new JsonArray();
        for (JsonElement feature : Data("features.json").getAsJsonArray()) {
            if (Member(feature.getAsJsonObject(), "parent_id", new JsonArray()).toString().equals(inCall.mPath.group(2))) {
                children.add(feature);
            }
        }
        return children;
    }

    /** The feature's menus (its menu_list), under "data". */
    private JsonElement GetMenus(Call inCall) throws IOException {
        JsonObject menus = new JsonObject();
        menus.add("data", Member(GetFeature(inCall), "menu_list", new JsonArray()));
        return menus;
    }

    /** A PNG image of data/images/; else a 404. */
    private Object GetImage(Call inCall) throws IOException {
        java.nio.file.Path image = Paths.get(kDataDir, "images", inCall.mPath.group(1));
        if (!Files.isRegularFile(image)) {
            throw new Fault(404, "No image " + inCall.mPath.group(1));
        }
        return Files.readAllBytes(image);
    }
}
