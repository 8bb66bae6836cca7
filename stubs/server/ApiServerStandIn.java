// Stand-in for the vendor's sport server (the venus API): serves the calls the app's jobs make
// from a data folder: sport/<uid>.json, 61/ and 62/<uid>_<yyyyMMdd>_<source>.txt.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

public class ApiServerStandIn {

    private static final int NO_DATA = 10404;
    private final HttpServer http;
    private final File dataDir;

    private ApiServerStandIn(HttpServer http, File dataDir) {
        this.http = http;
        this.dataDir = dataDir;
    }

    public static ApiServerStandIn start(int port, File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ApiServerStandIn s = new ApiServerStandIn(http, dataDir);
        http.createContext("/venus/", s::handle);
        http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/venus/";
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/venus/".length());
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject res = new JsonObject();
        if (path.equals("sport/sports/download")) {
            download(q, res);
        } else if (path.equals("sport/sports/upload")) {
            upload(JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonArray());
            res.addProperty("retCode", 0);
        } else if (path.equals("data61_download_url") || path.equals("gnss_download_url")) {
            String name = q.get("uid") + "_" + q.get("recordDate") + "_" + q.get("source") + ".txt";
            String kind = path.startsWith("data61") ? "61" : "62";
            boolean exists = new File(dataDir, kind + "/" + name).isFile();
            res.addProperty("retCode", exists ? 0 : NO_DATA);
            if (exists) res.addProperty("url", baseUrl() + "files/" + kind + "/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20"));
        } else if (path.equals("customer/startpage")) {
            // The vendor's ad start page is not rebuilt: its probe only gets an answer.
            res.addProperty("retCode", 0);
        } else if (path.matches("files/6[12]/[^/]+")) {
            File f = new File(dataDir, path.substring(6));
            if (f.isFile()) send(ex, 200, Files.readAllBytes(f.toPath()), "text/plain");
            else send(ex, 404, new byte[0], "text/plain");
            return;
        } else {
            send(ex, 404, new byte[0], "text/plain");
            return;
        }
        send(ex, 200, res.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    /** The records of uid whose day lies in [st, st + ds days), st being yyyyMMdd. */
    private void download(Map<String, String> q, JsonObject res) throws IOException {
        LocalDate st = LocalDate.parse(q.get("st"), DateTimeFormatter.BASIC_ISO_DATE);
        LocalDate end = st.plusDays(Integer.parseInt(q.get("ds")));
        JsonArray content = new JsonArray();
        for (JsonElement e : records(q.get("uid"))) {
            JsonObject r = e.getAsJsonObject();
            LocalDate d = LocalDate.of(r.get("year").getAsInt(), r.get("month").getAsInt(), r.get("day").getAsInt());
            if (!d.isBefore(st) && d.isBefore(end)) content.add(r);
        }
        res.addProperty("retCode", content.size() > 0 ? 0 : NO_DATA);
        if (content.size() > 0) res.add("content", content);
    }

    /** Stores each record under its uid; a record with the same data_from and start replaces the stored one. */
    private void upload(JsonArray posted) throws IOException {
        Map<String, JsonArray> byUid = new HashMap<>();
        for (JsonElement e : posted) {
            JsonObject r = e.getAsJsonObject();
            String uid = r.get("uid").getAsString();
            if (!byUid.containsKey(uid)) byUid.put(uid, records(uid));
            JsonArray stored = byUid.get(uid);
            for (int i = stored.size() - 1; i >= 0; i--) {
                JsonObject o = stored.get(i).getAsJsonObject();
                if (String.valueOf(o.get("data_from")).equals(String.valueOf(r.get("data_from")))
                        && o.get("start_uxtime").getAsLong() == r.get("start_uxtime").getAsLong()) stored.remove(i);
            }
            stored.add(r);
        }
        for (Map.Entry<String, JsonArray> e : byUid.entrySet()) {
            File f = new File(dataDir, "sport/" + e.getKey() + ".json");
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), new Gson().toJson(e.getValue()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonArray records(String uid) throws IOException {
        File f = new File(dataDir, "sport/" + uid + ".json");
        if (!f.isFile()) return new JsonArray();
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** args: port (0 = any free port) and the data folder. */
    public static void main(String[] args) throws IOException {
        ApiServerStandIn s = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("API server stand-in at " + s.baseUrl());
    }
}
