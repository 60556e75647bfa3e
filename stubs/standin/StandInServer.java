// Stand-in server for the app's network: on a free port of 127.0.0.1 it serves what the app fetches -
// the Firebase Realtime Database's /Flicker.json, Flickr's flickr.photosets.getPhotos and the photo
// files - from the folder data/ beside this file (one folder a photoset under data/photosets/).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {
    public static final File DATA = new File("stubs/standin/data");
    public static final String FILE_NAME = "[\\w-]+\\.png";
    public final HttpServer server;

    public StandInServer(HttpServer server) {
        this.server = server;
    }

    public static StandInServer start() throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StandInServer standIn = new StandInServer(httpServer);
        httpServer.createContext("/", standIn::handle);
        httpServer.start();
        return standIn;
    }

    /** Starts a server and points the app's settings flickr.rest.url and firebase.database.url at it. */
    public static StandInServer startForApp() throws IOException {
        StandInServer standIn = start();
        System.setProperty("flickr.rest.url", standIn.baseUrl() + "/services/rest/");
        System.setProperty("firebase.database.url", standIn.baseUrl());
        return standIn;
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File photo = new File(DATA, path.replaceFirst("^/photos/", "photosets/"));
        // Only /Flicker.json is served from the database, and any other .json path gets 404 here,
        // whereas the Firebase REST API answers every path, with null where there is no data.
        if (path.equals("/Flicker.json")) {
            send(exchange, 200, "application/json", Files.readAllBytes(new File(DATA, "Flicker.json").toPath()));
        } else if (path.equals("/services/rest/")) {
            send(exchange, 200, "application/json", answerRest(exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8));
        } else if (path.matches("/photos/\\d+/" + FILE_NAME) && photo.isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(photo.toPath()));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Flickr's JSON answer: the photoset's PNG files in name order, or Flickr's error. */
    public String answerRest(String rawQuery) {
        // Unlike Flickr, api_key, format and extras are ignored: the answer is always bare JSON
        // with no jsonFlickrApi wrapper, url_o is always in each photo, and photos carry only id,
        // title and url_o, with no paging fields.
        Map<String, String> query = new HashMap<>();
        for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        String method = query.get("method");
        String setId = String.valueOf(query.get("photoset_id"));
        File folder = new File(DATA, "photosets/" + setId);
        if (!"flickr.photosets.getPhotos".equals(method)) {
            return "{\"stat\":\"fail\",\"code\":112,\"message\":\"Method \\\"" + method + "\\\" not found\"}";
        }
        if (!setId.matches("\\d+") || !folder.isDirectory()) {
            return "{\"stat\":\"fail\",\"code\":1,\"message\":\"Photoset not found\"}";
        }
        String[] files = folder.list((dir, name) -> name.matches(FILE_NAME));
        Arrays.sort(files);
        StringBuilder photos = new StringBuilder();
        for (int i = 0; i < files.length; i++) {
            String title = files[i].substring(0, files[i].length() - ".png".length());
            photos.append(i == 0 ? "" : ",").append("{\"id\":\"").append(setId).append(i + 1)
                    .append("\",\"title\":\"").append(title)
                    .append("\",\"url_o\":\"").append(baseUrl()).append("/photos/").append(setId).append('/').append(files[i])
                    .append("\"}");
        }
        return "{\"photoset\":{\"id\":\"" + setId + "\",\"photo\":[" + photos + "]},\"stat\":\"ok\"}";
    }

    public void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
