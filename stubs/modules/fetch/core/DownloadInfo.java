// Replacement for the downloader library's task info (not on Maven Central): what is known about one download.
package modules.fetch.core;

public final class DownloadInfo {
    public final String url;
    public final String path;
    public volatile long total = -1;
    public volatile long downloaded;

    DownloadInfo(String url, String path) {
        this.url = url;
        this.path = path;
    }
}
