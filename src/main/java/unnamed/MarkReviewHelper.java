/*
 * A worker thread asks ApiClient for the mark chance and parses the reply. Only when code is 0 and
 * data.HasChance is true does it show CommentGuide. The guide's callback then branches: confirming
 * submits the mark and shows a success view on code 0, the login choice calls
 * CC2Adapter.wxLoginAction, and the review choice updates CommentGuide.loggedIn before opening the
 * review. A failed request, non-zero code or false HasChance ends the flow without showing
 * anything.
 */
package unnamed;

import android.util.Log;

import com.my.app.sdk.CC2Adapter;
import com.my.sdk.favorable.comment.CommentGuide;

import java.util.HashMap;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a review prompt when the server grants a chance. Network calls run on worker threads, and
 * UI steps go through ThreadUtils.postToMain.
 */
public class MarkReviewHelper {
    /**
     * Log tag used for the response logged after a mark submission.
     */
    public static final String TAG = "MarkUtils";
    public static void requestReviewPrompt() {
        // Checked on the calling thread before any work starts: with no session user, no thread is
        // created and nothing is requested.
        if (SessionHolder.getInstance().getUser() == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The chance query is sent with an empty parameter map.
                HashMap<String, Object> params = new HashMap<>();
                ApiResponse<String> chanceResponse = ApiClient.getInstance().queryMarkChance(params);
                // A non-null error ends the run with no prompt and no log.
                if (chanceResponse.getError() == null) {
                    try {
                        JSONObject resultJson = new JSONObject(chanceResponse.getData());
                        int code = resultJson.getInt("code");
                        // Only code 0 goes on to read "data"; any other code ends without a
                        // prompt. getInt throws JSONException when "code" is missing, and the
                        // outer catch prints it.
                        if (code == 0) {
                            JSONObject markData = resultJson.getJSONObject("data");
                            boolean hasChance = markData.getBoolean("HasChance");
                            if (hasChance) {
                                markData.getInt("Total");
                                markData.getInt("Count");
                                ThreadUtils.postToMain(
                                        new Runnable() {
                                            public void run() {
                                                // Runs after the post to the main thread, so
                                                // AppActivity.getInstance() is read at this moment,
                                                // not when the request started.
                                                CommentGuide.show(AppActivity.getInstance(), new CommentGuide.Callback() {
                                                    @Override
                                                    public void onConfirm() {
                                                        // A new thread carries the submission, so onConfirm
                                                        // returns without waiting for submitMark.
                                                        new Thread(new Runnable() {
                                                            public void run() {
                                                                HashMap<String, Object> param = new HashMap<>();
                                                                ApiResponse<String> response = ApiClient.getInstance().submitMark(param);
                                                                if (response.getError() == null) {
                                                                    String resultJson = response.getData();
                                                                    Log.e(TAG, "run: " + resultJson);
                                                                    try {
                                                                        JSONObject jsonObject = new JSONObject(resultJson);
                                                                        int code = jsonObject.getInt("code");
                                                                        // Only a zero code shows the success view; any other
                                                                        // code shows nothing.
                                                                        if (code == 0) {
                                                                            ThreadUtils.postToMain(new Runnable() {
                                                                                                             @Override
                                                                                                             public void run() {
                                                                                                                 CommentGuide.showSuccess(AppActivity.getInstance());
                                                                                                             }
                                                                                                         }
                                                                            );
                                                                        }
                                                                    } catch (JSONException e) {

                                                                    }
                                                                }
                                                            }
                                                        }).start();
                                                    }

                                                    @Override
                                                    public void onLogin() {
                                                        CC2Adapter.wxLoginAction();
                                                    }

                                                    @Override
                                                    public void onReview() {
                                                        // The user is reread when the callback fires rather
                                                        // than taken from the check at the start, so
                                                        // loggedIn reflects the session at the moment the
                                                        // review is opened.
                                                        CommentGuide.loggedIn = SessionHolder.getInstance().getUser() != null;
                                                        CommentGuide.openReview(AppActivity.getInstance());
                                                    }
                                                });
                                            }
                                        }
                                );
                            }
                        }
                    } catch (Exception e) {
                        // Catches JSON errors and anything else thrown while parsing or posting to
                        // the main thread, so the worker thread ends after printing the trace
                        // instead of ending with an uncaught exception.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
