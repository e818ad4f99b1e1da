/*
 * Checks the feedback form and passes it to a mail app. After logging an analytics event it reads
 * the title and description fields and marks the first empty one with an error. When both are
 * filled it builds a SEND intent addressed to the remote-config mail_feedback value, with the
 * title as subject and the description as body. The intent is pinned to the com.google.android.gm
 * package and wrapped in a chooser, and the feedback activity finishes right after starting it.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.daltezo.modsforminecraft.Mods.activity.FeedBackActivity;

import java.util.Objects;

import app.core.RemoteConfig;

public final class FeedbackSendClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    public FeedbackSendClickListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public final void onClick(View view) {
        EditText editText;
        String error;
        FeedBackActivity feedBackActivity = this.activity;
        feedBackActivity.mBundle.putString("android_id", "android_id");
        feedBackActivity.mFirebaseAnalytics.logEvent("android_id", feedBackActivity.mBundle);
        String title = Objects.requireNonNull(feedBackActivity.titleInput.getText()).toString();
        String description = Objects.requireNonNull(feedBackActivity.descriptionInput.getText()).toString();
        // Title is checked before description, so when both are empty only the title field shows
        // an error.
        if (title.isEmpty()) {
            editText = feedBackActivity.titleInput;
            error = "Enter Title";
        } else if (description.isEmpty()) {
            editText = feedBackActivity.descriptionInput;
            error = "Enter Description";
        } else {
            Intent intent = new Intent("android.intent.action.SEND");
            RemoteConfig.ensureConfigLoaded();
            intent.putExtra("android.intent.extra.EMAIL", new String[]{RemoteConfig.remoteConfig.getString("mail_feedback")});
            intent.putExtra("android.intent.extra.SUBJECT", title);
            intent.putExtra("android.intent.extra.TEXT", description);
            intent.setType("text/html");
            intent.setPackage("com.google.android.gm");
            feedBackActivity.startActivity(Intent.createChooser(intent, "Send mail"));
            feedBackActivity.finish();
            return;
        }
        // Reached only when a field is empty; the valid path has already returned after finishing
        // the activity.
        editText.setError(error);
    }
}
