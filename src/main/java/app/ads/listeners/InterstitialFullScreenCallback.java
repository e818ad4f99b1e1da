/*
 * Ends an interstitial shown through an AdHelper.InterstitialCallback. A close or a failed show
 * clears the shared AdHelper.interstitialAd and then calls that listener's callback: onDismiss
 * after a close, onAccept after a show failure. Impressions are only logged.
 */
package app.ads.listeners;

import android.util.Log;

import app.ads.helper.AdHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialFullScreenCallback extends FullScreenContentCallback {
   public final AdHelper.InterstitialCallback listener;

   @Override
   public void onAdDismissedFullScreenContent() {
      Log.d("MyActivity", "onAdDismissedFullScreenContent");
      AdHelper.interstitialAd = null;
      // The shared ad is cleared before the caller is told, so the caller sees the slot already
      // empty.
      this.listener.callback.onDismiss();
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
      AdHelper.interstitialAd = null;
      Log.d("MyActivity", "onAdFailedToShowFullScreenContent");
      this.listener.callback.onAccept();
   }

   @Override
   public void onAdImpression() {
      Log.d("MyActivity", "onAdImpression");
   }

   public InterstitialFullScreenCallback(AdHelper.InterstitialCallback listener) {
      super();
      this.listener = listener;
   }
}
