// Replacement for the downloader library's request (not on Maven Central): a real HTTP download to a file on a background
// thread, with progress; the listener's callbacks are posted to the main looper.
package modules.fetch.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadRequest {

    public static final class Options {
        /** The replacement shows no notification either way. */
        public boolean showNotification = true;
        /** When false, an existing target file counts as downloaded. */
        public boolean overwrite = false;
    }

    public final Options options = new Options();
    private final String url;
    private File target;
    private final Handler main = new Handler(Looper.getMainLooper());

    DownloadRequest(String url) { this.url = url; }

    public DownloadRequest into(File file) {
        this.target = file;
        return this;
    }

    public void start(final DownloadListener listener) {
        final File file = target != null ? target : new File(url.substring(url.lastIndexOf('/') + 1));
        final DownloadInfo info = new DownloadInfo(url, file.getAbsolutePath());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!options.overwrite && file.exists()) {
                        info.total = info.downloaded = file.length();
                        finish(listener, null, file, info);
                        return;
                    }
                    download(file, info, listener);
                    finish(listener, null, file, info);
                } catch (final Exception e) {
                    finish(listener, e, file, info);
                }
            }
        }, "download " + file.getName()).start();
    }

    private void download(File file, final DownloadInfo info, final DownloadListener listener) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setInstanceFollowRedirects(true);
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) throw new IOException("HTTP " + code + " for " + url);
            info.total = conn.getContentLengthLong();
            final String type = conn.getContentType();
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(url, file.getName(), type, file.getAbsolutePath(), info.total, info);
                }
            });
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) throw new IOException("cannot create " + parent);
            File part = new File(file.getPath() + ".part");
            long started = SystemClock.elapsedRealtime(), lastPost = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    info.downloaded += n;
                    long now = SystemClock.elapsedRealtime();
                    // At most one progress post every 100 ms, plus the last chunk.
                    if (info.total > 0 && (now - lastPost >= 100 || info.downloaded >= info.total)) {
                        lastPost = now;
                        final long done = info.downloaded, total = info.total;
                        final long rate = done * 1000 / Math.max(1, now - started);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(url, done, total, rate);
                            }
                        });
                    }
                }
            }
            if (file.exists() && !file.delete()) throw new IOException("cannot replace " + file);
            if (!part.renameTo(file)) throw new IOException("cannot move " + part + " to " + file);
        } finally {
            conn.disconnect();
        }
    }

    private void finish(final DownloadListener listener, final Throwable error, final File file, final DownloadInfo info) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(error, error == null ? Uri.fromFile(file) : null, file.getAbsolutePath(), info);
            }
        });
    }
}
