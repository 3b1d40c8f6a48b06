package review;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the player for a store rating. Sessions are counted in SharedPreferences; a review is due
 * from the third session on, at most once a session, and never after the player rated.
 */
public class RateManager {

    private static final String PREFS = "rate_manager";
    private static final String SESSION_COUNT = "session_count";
    private static final String RATED = "rated";
    private final Activity activity;
    private final SharedPreferences preferences;
    private boolean shownThisSession = false;

    public RateManager(Activity activity) {
        this.activity = activity;
        preferences = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setSessionCount() {
        preferences.edit().putInt(SESSION_COUNT, preferences.getInt(SESSION_COUNT, 0) + 1).apply();
    }

    public boolean canShowReview() {
        return preferences.getInt(SESSION_COUNT, 0) >= 3 && !shownThisSession && canShowReviewOnBack();
    }

    public boolean canShowReviewOnBack() {
        return !preferences.getBoolean(RATED, false);
    }

    /**
     * Rate opens the app's store page and records that the player rated; Later just closes.
     */
    public void showReviewDialog() {
        shownThisSession = true;
        new AlertDialog.Builder(activity)
                .setTitle("Enjoying the game?")
                .setMessage("Please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean(RATED, true).apply();
                        String packageName = activity.getPackageName();
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException e) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
