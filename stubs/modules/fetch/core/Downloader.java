// Replacement for the downloader library the preview imports (not on Maven Central): Downloader.with(ctx).load(url) gives a DownloadRequest.
package modules.fetch.core;

import android.content.Context;

public final class Downloader {
    final Context context;

    private Downloader(Context context) { this.context = context.getApplicationContext(); }

    public static Downloader with(Context context) { return new Downloader(context); }

    public DownloadRequest load(String url) { return new DownloadRequest(url); }
}
