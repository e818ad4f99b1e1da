/*
 * Handles the Retrofit response that lists downloads for the preview screen. It stores the list on
 * the activity, checks whether the first entry's file already sits in the public Downloads folder,
 * and picks one of three layouts: run preview, progress, or premium with a price. For a priced
 * item it parses in-app offers from remote config into premium and range models. A failed request
 * is only logged and toasted.
 */
package app.ui.listeners;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.core.RemoteConfig;
import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.MCPE.Models.DownloadModel;
import com.daltezo.modsforminecraft.MCPE.Models.PremiumModel;
import com.daltezo.modsforminecraft.MCPE.Models.RangeModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadListCallback implements Callback<List<DownloadModel>> {
    public final MainPreviewActivity activity;

    public DownloadListCallback(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<DownloadModel>> call, Response<List<DownloadModel>> response) {
        // The activity keeps this list; DownloadAdCallback later reads its first entry, and a null
        // or empty body makes get(0) throw here.
        activity.downloadModels = response.body();
        MainPreviewActivity previewActivity = activity;
        // The path is the public Downloads directory followed by the first entry's URL, used as a
        // file name.
        String dir = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DOWNLOADS;
        String url = activity.downloadModels.get(0).getUrl();
        File file = new File(dir + "/" + url);
        // An existing file shows only the run-preview layout and skips the offer parsing.
        if (file.exists()) {
            previewActivity.progressOneLayout.setVisibility(View.GONE);
            previewActivity.premiumLayout.setVisibility(View.GONE);
            previewActivity.runPreviewLayout.setVisibility(View.VISIBLE);
        } else {
            previewActivity.runPreviewLayout.setVisibility(View.GONE);
            // With no price, the progress layout shows and no offers are parsed.
            if (previewActivity.price == null) {
                previewActivity.progressOneLayout.setVisibility(View.VISIBLE);
                previewActivity.premiumLayout.setVisibility(View.GONE);
            } else {
                // price is shown as text and later parsed as an int, so it must be numeric.
                previewActivity.premiumPriceText.setText(previewActivity.price);
                previewActivity.progressOneLayout.setVisibility(View.GONE);
                previewActivity.premiumLayout.setVisibility(View.VISIBLE);
                // Collect in-app offers that cost at least the item's price
                try {
                    JSONArray jsonArray = new JSONObject(RemoteConfig.getPremiumData()).getJSONArray("premium_data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Only entries whose type contains inapp, in any case, are used; all
                        // others are skipped.
                        if (jsonObject.getString("type").toLowerCase().contains("inapp")) {
                            // premiumModels holds only this one offer when its RangeModel is
                            // built, because a new list replaces it after each offer.
                            previewActivity.premiumModels.add(new PremiumModel(jsonObject.getString("title"), jsonObject.getString("imageUrl"),
                                    jsonObject.getString("description"), jsonObject.getString("type"),
                                    jsonObject.getString("purchase_key"), jsonObject.getString("coin_cnt"), false));
                            // purchaseCoinMap maps each purchase key to its coin count; for a
                            // duplicate key the last value stays.
                            previewActivity.purchaseCoinMap.put(jsonObject.getString("purchase_key"),
                                    Integer.parseInt(jsonObject.getString("coin_cnt")));
                            // Example: coin_cnt 500 and price 300 give 200, so a range is added;
                            // coin_cnt 200 gives -100 and is skipped.
                            int coinDifference = Integer.parseInt(jsonObject.getString("coin_cnt")) - Integer.parseInt(previewActivity.price);
                            if (coinDifference >= 0) {
                                previewActivity.rangeModels.add(new RangeModel(previewActivity.premiumModels, coinDifference));
                            }
                            previewActivity.premiumModels = new ArrayList<>();
                        }
                    }
                } catch (JSONException e) {
                    // Malformed premium JSON closes the screen after a toast; offers parsed before
                    // the error stay in the lists.
                    Log.v("error101", "" + e);
                    Toast.makeText(previewActivity.getApplicationContext(), "Please try after sometime later.", Toast.LENGTH_LONG).show();
                    previewActivity.finish();
                    e.printStackTrace();
                }
            }
        }
        // The run-preview click listener is set in every response branch, even when that layout is
        // hidden.
        previewActivity.runPreviewLayout.setOnClickListener(new RunPreviewClickListener(previewActivity));
    }

    @Override
    public void onFailure(Call<List<DownloadModel>> call, Throwable th) {
        // A failed request is logged and told; the layouts keep whatever state they had.
        Log.d("error102", th + "");
        Toast.makeText(activity.getApplicationContext(), "Please try after sometime later.", Toast.LENGTH_LONG).show();
    }
}
