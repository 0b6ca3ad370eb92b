package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's shop API server and the radio station's stream, neither of which can be
 * had here: an HTTP server on 127.0.0.1 (the port of the base_url and radio_stream_url settings).
 * It answers {code, message, data} JSON from data shaped like stubs/shop-data.json (code 1 with
 * data, 2 when nothing is found) and serves a one-second WAV tone at /stream.
 */
public class StandInServer {

    public static final int PORT = 8290;
    public static final String DATA_FILE = "stubs/shop-data.json";

    private final HttpServer mServer;
    private final List<String> mRequests = new CopyOnWriteArrayList<>();
    private volatile JsonObject mData;

    public StandInServer(String json) throws IOException {
        setData(json);
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        mServer.createContext("/", this::answer);
        mServer.start();
    }

    /**
     * Serves the data file that ships in stubs/.
     */
    public static StandInServer withDataFile() throws IOException {
        return new StandInServer(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
    }

    public void setData(String json) {
        mData = JsonParser.parseString(json).getAsJsonObject();
    }

    /**
     * The paths asked for so far, in order.
     */
    public List<String> requests() {
        return mRequests;
    }

    public void stop() {
        mServer.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        mRequests.add(path);
        String[] parts = path.replaceAll("^/+|/+$", "").split("/");
        if (path.equals("/stream")) {
            send(exchange, "audio/wav", tone());
        } else if (parts[0].equals("shop-items") && parts.length == 1) {
            send(exchange, mData.getAsJsonArray("shopItems"));
        } else if (parts[0].equals("shop-items") && parts.length == 2) {
            JsonElement found = null;
            for (JsonElement item : mData.getAsJsonArray("shopItems")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(parts[1])) {
                    found = item;
                }
            }
            send(exchange, found);
        } else if (parts[0].equals("regions") && parts.length == 1) {
            send(exchange, mData.getAsJsonArray("provinces"));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, JsonElement data) throws IOException {
        boolean found = data != null && !(data instanceof JsonArray && ((JsonArray) data).size() == 0);
        JsonObject body = new JsonObject();
        body.addProperty("code", found ? 1 : 2);
        body.addProperty("message", found ? "OK" : "Not found");
        body.add("data", found ? data : null);
        send(exchange, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * One second of a 440 Hz sine as 16-bit mono PCM at 8000 Hz, in a WAV file.
     */
    private static byte[] tone() {
        int rate = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + rate * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + rate * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(rate * 2);
        for (int i = 0; i < rate; i++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return wav.array();
    }
}
