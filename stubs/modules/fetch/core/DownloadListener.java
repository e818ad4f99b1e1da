// Replacement for the downloader library's listener (not on Maven Central): all three callbacks run on the main looper.
package modules.fetch.core;

import android.net.Uri;

public interface DownloadListener {
    void onStart(String url, String name, String type, String path, long length, DownloadInfo info);

    /** total is the Content-Length; called only when it is known (> 0). rate is in bytes per second. */
    void onProgress(String url, long downloaded, long total, long rate);

    /** error is null on success; uri is the saved file's uri then, null on failure. */
    boolean onComplete(Throwable error, Uri uri, String path, DownloadInfo info);
}
