/*
 * A runnable that carries one progress value from a download listener and applies it to the
 * preview activity's progress bar when run.
 */
package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

public final class ProgressUpdateTask implements Runnable {
    public final MainPreviewActivity.DownloadProgressListener owner;
    public final long progress;

    public ProgressUpdateTask(MainPreviewActivity.DownloadProgressListener downloadProgressListener, long j) {
        this.owner = downloadProgressListener;
        this.progress = j;
    }

    @Override
    public final void run() {
        MainPreviewActivity.DownloadProgressListener downloadProgressListener = this.owner;
        long j = this.progress;
        // The long is converted to a float through its decimal string, so 42 becomes "42" and then
        // 42.0f. Very large values lose precision as a float.
        downloadProgressListener.activity.progressBar.setProgress(Float.parseFloat(String.valueOf(j)));
    }
}
