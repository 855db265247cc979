package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's server, which is not rebuilt here: a plain HTTP server on a loopback
 * port that keeps each user's review chances (Total, Count) and answers {@link ApiClient}'s two
 * calls. A chance query answers {"code":0,"data":{"HasChance","Total","Count"}}; a submit counts
 * one more and answers the same shape. An unknown user, or a submit with no chance left, answers
 * a non-zero code. Point {@link ApiClient#BASE_URL_PROPERTY} at {@link #baseUrl()}.
 */
public final class GameServer {
    private final HttpServer server;
    /** user -> {Total, Count} */
    private final Map<String, int[]> chances = new HashMap<>();

    private GameServer(HttpServer server) {
        this.server = server;
        server.createContext(ApiClient.PATH_MARK_CHANCE, ex -> answer(ex, false));
        server.createContext(ApiClient.PATH_MARK_SUBMIT, ex -> answer(ex, true));
        server.start();
    }

    /** Starts a server on a free loopback port. */
    public static GameServer start() throws IOException {
        return new GameServer(HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public synchronized void setChances(String user, int total, int count) {
        chances.put(user, new int[] {total, count});
    }

    /** How many reviews the user has submitted so far. */
    public synchronized int count(String user) {
        return chances.get(user)[1];
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange ex, boolean submit) throws IOException {
        String reply;
        try {
            String user = new JSONObject(new String(ex.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getString("user");
            reply = reply(user, submit).toString();
        } catch (JSONException e) {
            reply = "{\"code\":400,\"msg\":\"bad request\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JSONObject reply(String user, boolean submit) throws JSONException {
        int[] c = chances.get(user);
        if (c == null) {
            return new JSONObject().put("code", 1).put("msg", "unknown user");
        }
        if (submit) {
            if (c[1] >= c[0]) {
                return new JSONObject().put("code", 2).put("msg", "no chance left");
            }
            c[1]++;
        }
        return new JSONObject().put("code", 0).put("data", new JSONObject()
                .put("HasChance", c[1] < c[0]).put("Total", c[0]).put("Count", c[1]));
    }
}
