/*
 * Handles the end of an ad for BfInterstitialRetryLoadListener, in the same way as for
 * BfInterstitialLoadListener. A close or a failed show clears AdHelper.interstitialAd. The
 * listener's adCallback then gets onDismiss for a close or onAccept for a failed show.
 */
package app.ads.listeners;

import android.util.Log;

import app.ads.helper.AdHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class BfInterstitialRetryFullScreenCallback extends FullScreenContentCallback {
   public final BfInterstitialRetryLoadListener bfRetryLoadListener;

   @Override
   public void onAdDismissedFullScreenContent() {
      Log.d("MyActivity", "bfonAdDismissedFullScreenContent");
      AdHelper.interstitialAd = null;
      this.bfRetryLoadListener.adCallback.onDismiss();
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
      AdHelper.interstitialAd = null;
      Log.d("MyActivity", "bfonAdFailedToShowFullScreenContent");
      this.bfRetryLoadListener.adCallback.onAccept();
   }

   @Override
   public void onAdImpression() {
      // Only logged; the impression changes no shared state.
      Log.d("MyActivity", "bfonAdImpression");
   }

   public BfInterstitialRetryFullScreenCallback(BfInterstitialRetryLoadListener bfRetryLoadListener) {
      super();
      this.bfRetryLoadListener = bfRetryLoadListener;
   }
}
