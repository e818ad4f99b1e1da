package app.util;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dd.CircularProgressButton;

/**
 * Small shared view helpers (what R8 had outlined into one class).
 */
public class ViewUtil {

    // Sets the install button's progress (50 = spinning, 100 = complete) and gives a Handler to post the next step on.
    public static Handler newHandler(View view, int progress) {
        ((CircularProgressButton) view).setProgress(progress);
        return new Handler();
    }

    public static boolean matches(View view, String text) {
        return ((TextView) view).getText().toString().equals(text);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder pathBuilder(String dir, String name) {
        return new StringBuilder().append(dir).append("/").append(name);
    }

    public static void setBackgroundColor(Activity activity, int colorRes, View view) {
        view.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
    }
}
