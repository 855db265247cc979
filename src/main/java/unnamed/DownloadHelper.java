/*
 * Turns an ad click into one of two things: an Activity start for the ad's deep link, or a
 * DownloadManager download of the ad's app file.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Acts on a click on an ad: opens its deep link, or downloads its app.
 */
public final class DownloadHelper {

    private DownloadHelper() {
    }

    /**
     * Opens the ad's deep link when {@code deepLink} says it can be opened; otherwise enqueues the
     * ad's app file with the DownloadManager. The remaining arguments name the click (request,
     * position, source, scene and click area) for the caller's records.
     *
     * @return the DownloadManager id of the download, or -1 when the deep link was opened
     */
    public static long startDownload(Context context, AdRequest ad, boolean deepLink, boolean userClick,
                                     String requestId, String positionId, int source, int scene, int clickAreaY) {
        // The caller's flag decides the path; this method does not itself resolve the link, so
        // callers pass DeepLinkHelper.canOpenDeepLink's result.
        if (deepLink) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getDeepLink()));
            // NEW_TASK is needed because context may not be an Activity; starting an Activity from
            // a non-Activity context without it throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return -1;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(ad.getAppUrl()));
        // With no app info, the download is left without a title.
        request.setTitle(ad.getAppInfo() == null ? null : ad.getAppInfo().getName());
        // Marks the downloaded file as an Android package archive.
        request.setMimeType("application/vnd.android.package-archive");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }
}
