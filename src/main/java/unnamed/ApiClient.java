/*
 * Sends review-chance queries and submissions to the server through one shared instance. Each call
 * builds a JSON body from the caller's params plus the signed-in user taken from SessionHolder,
 * writes it as UTF-8, reads the whole response into a string and wraps it in an ApiResponse. I/O
 * and JSON failures come back as the response's error instead of being thrown. The base URL is
 * read from the system property on every call, so a changed property takes effect on the next
 * request.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Client of the game's server. Each call POSTs its params as JSON, together with the signed-in
 * user, and blocks until the response body arrives; call it off the main thread.
 */
public class ApiClient {
    /** System property holding the server's base URL. */
    public static final String BASE_URL_PROPERTY = "unnamed.api.baseUrl";
    /**
     * Used when the system property is unset. The path constants are appended to whichever base
     * applies.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080";
    public static final String PATH_MARK_CHANCE = "/mark/chance";
    public static final String PATH_MARK_SUBMIT = "/mark/submit";

    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /** Asks whether the user still has a review chance. */
    public ApiResponse<String> queryMarkChance(Map<String, Object> params) {
        return post(PATH_MARK_CHANCE, params);
    }

    /** Reports that the user reviewed, using up one chance. */
    public ApiResponse<String> submitMark(Map<String, Object> params) {
        return post(PATH_MARK_SUBMIT, params);
    }

    private ApiResponse<String> post(String path, Map<String, Object> params) {
        try {
            // Adding user to the JSONObject replaces any "user" entry that came in through params.
            JSONObject body = new JSONObject(params);
            body.put("user", SessionHolder.getInstance().getUser());
            URL url = new URL(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL) + path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            // Needed before getOutputStream, which is what sends the request body.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Closing the stream ends the request body before the response is read.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // An HTTP error status makes getInputStream throw, so it comes back as the error.
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                // Reads in 4096-byte chunks until read returns -1. A 10000-byte body takes three
                // reads plus the final -1.
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    data.write(buf, 0, n);
                }
            }
            // Decodes the body as UTF-8 whatever charset the server declares.
            return new ApiResponse<>(data.toString("UTF-8"), null);
        } catch (IOException | JSONException e) {
            // Also reached for a malformed base URL, because MalformedURLException is an
            // IOException. Data is then null.
            return new ApiResponse<>(null, e);
        }
    }
}
