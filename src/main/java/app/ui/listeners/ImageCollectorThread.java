/*
 * A background thread that probes the server for up to five preview images of the current addon
 * and collects the reachable URLs in imagePaths. Each URL is built from the data API base, the
 * activity's modFolder, the addon pack, an underscore, the addon position and a _N.jpg suffix. The
 * reachability checks run on this worker thread. The collected list is then handed back by posting
 * an UpdateAddonListTask.
 */
package app.ui.listeners;

import android.os.Handler;

import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;

import app.config.GlobalParams;
import app.core.AppUtils;

import java.util.ArrayList;

public class ImageCollectorThread extends Thread {
    public final next_to_continueActivity activity;
    /**
     * new Handler() binds to the looper of the thread that constructs this object, not to the
     * worker thread, so the post below runs on that thread. Constructing it on a thread with no
     * looper throws.
     */
    public final Handler handler = new Handler();
    /**
     * Written only by run() and not synchronized; it is passed on through the handler post once
     * filled.
     */
    public final ArrayList<String> imagePaths = new ArrayList<>();

    public ImageCollectorThread(next_to_continueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String data_api = GlobalParams.instance.getDataApi();
            // Image 0 is checked on its own; images 1 to 4 stop at the first missing one
            if (AppUtils.isUrlReachable(data_api + activity.modFolder + activity.addon.getPack() + "_" + activity.addon.getPosition() + "_0.jpg")) {
                imagePaths.add(data_api + activity.modFolder + activity.addon.getPack() + "_" + activity.addon.getPosition() + "_0.jpg");
            }
            // For example, if _0, _1 and _2 are reachable but _3 is not, imagePaths ends as [_0,
            // _1, _2] and _4 is never probed.
            if (AppUtils.isUrlReachable(data_api + activity.modFolder + activity.addon.getPack() + "_" + activity.addon.getPosition() + "_1.jpg")) {
                imagePaths.add(data_api + activity.modFolder + activity.addon.getPack() + "_" + activity.addon.getPosition() + "_1.jpg");
                if (AppUtils.isUrlReachable(data_api + activity.modFolder + activity.addon.getPack() + "_" + activity.addon.getPosition() + "_2.jpg")) {
                    imagePaths.add(data_api + activity.modFolder + activity.addon.getPack() + "_" + activity.addon.getPosition() + "_2.jpg");
                    if (AppUtils.isUrlReachable(data_api + activity.modFolder + activity.addon.getPack() + "_" + activity.addon.getPosition() + "_3.jpg")) {
                        imagePaths.add(data_api + activity.modFolder + activity.addon.getPack() + "_" + activity.addon.getPosition() + "_3.jpg");
                        if (AppUtils.isUrlReachable(data_api + activity.modFolder + activity.addon.getPack() + "_" + activity.addon.getPosition() + "_4.jpg")) {
                            imagePaths.add(data_api + activity.modFolder + activity.addon.getPack() + "_" + activity.addon.getPosition() + "_4.jpg");
                        }
                    }
                }
            }
            handler.post(new UpdateAddonListTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
