package app.ui.callbacks;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.daltezo.modsforminecraft.Mods.activity.NextActivity;

public final class PricedItemDebounceClickListener implements View.OnClickListener {
    public final NextActivity.RandomAdapter owner;
    public final int itemIndex;
    public final String key;

    public PricedItemDebounceClickListener(NextActivity.RandomAdapter owner, int itemIndex, String key) {
        this.owner = owner;
        this.itemIndex = itemIndex;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        NextActivity.RandomAdapter owner = this.owner;
        int itemIndex = this.itemIndex;
        String key = this.key;
        // The same shared 2000 ms window applies as for the other item listeners. A refused tap
        // shows a toast and leaves the timestamp alone.
        if (SystemClock.elapsedRealtime() - NextActivity.lastClickTime < 2000) {
            Toast.makeText(owner.activity, "Please wait", Toast.LENGTH_SHORT).show();
            return;
        }
        NextActivity.lastClickTime = SystemClock.elapsedRealtime();
        // The item is looked up by key when the click happens, not when the listener is built, so
        // later changes to titleToPrice are seen.
        owner.openItem(itemIndex, owner.titleToPrice.get(key));
    }
}
