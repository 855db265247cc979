package com.my.sdk.favorable.comment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for an outside review-prompt library that can't be had here: a small working
 * replacement with the members its callers use. The prompt's buttons are "Done" (positive,
 * {@link Callback#onConfirm()}, closes the prompt), "Rate" (neutral, {@link Callback#onReview()})
 * and "Log in" (negative, {@link Callback#onLogin()} while {@link #loggedIn} is false); the last
 * two leave the prompt open.
 */
public class CommentGuide {

    /** Whether the user is signed in; set by the caller. */
    public static boolean loggedIn;

    public interface Callback {
        void onConfirm();

        void onLogin();

        void onReview();
    }

    /** Opens the review prompt on the activity. */
    public static void show(Activity activity, final Callback callback) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Enjoying the game?")
                .setMessage("Rate us in the store, then tap Done to claim your reward.")
                .setPositiveButton("Done", (d, which) -> callback.onConfirm())
                .setNeutralButton("Rate", null)
                .setNegativeButton("Log in", null)
                .create();
        dialog.show();
        // Set after show, so these clicks do not close the prompt.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> callback.onReview());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
            if (!loggedIn) {
                callback.onLogin();
            }
        });
    }

    /** Shows the thanks dialog after a review was submitted. */
    public static void showSuccess(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Thank you!")
                .setMessage("Your review reward is on its way.")
                .setPositiveButton("OK", null)
                .show();
    }

    /** Opens the app's page in the store. */
    public static void openReview(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
