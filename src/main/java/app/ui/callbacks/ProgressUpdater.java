package app.ui.callbacks;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

public final class ProgressUpdater
    implements Runnable {
    public final long progress;
    public final MainPreviewActivity.ProgressTask adTask;
    @Override
    public final void run() {
                adTask.activity.progressBar.setEnabled(false);
                adTask.activity.progressBar.setClickable(false);
                adTask.activity.progressBar.setProgress(Float.parseFloat(String.valueOf(progress)));
            }

    public ProgressUpdater(MainPreviewActivity.ProgressTask adTask,
                           long progress) {
        this.adTask = adTask;
        this.progress = progress;
    }
}
