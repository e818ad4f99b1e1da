/*
 * A clickable, underlined text span that opens the privacy-policy URL from remote config in the
 * Chrome browser.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

import app.core.RemoteConfig;

public class ChromeLinkSpan extends ClickableSpan {
    public final MainActivity activity;

    public ChromeLinkSpan(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View textView) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(RemoteConfig.getPrivacyPolicy()));
            // FLAG_ACTIVITY_NEW_TASK lets the browser open in its own task instead of the
            // activity's.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Pinning the intent to Chrome's package makes startActivity throw
            // ActivityNotFoundException when Chrome is not installed. The catch below only prints
            // that exception, so the click then does nothing visible.
            intent.setPackage("com.android.chrome");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The super call applies the standard link styling from the paint before underlining is
        // forced on.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
    }
}
