/*
 * Item click listener for NextActivity.RandomAdapter that ignores clicks within 2000 ms of the
 * last accepted one, across all items through the static lastClickTime. It then calls onItemClick
 * for its index.
 */
package app.ui.callbacks;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.daltezo.modsforminecraft.Mods.activity.NextActivity;

public final class UnpricedItemDebounceClickListener implements View.OnClickListener {
    public final NextActivity.RandomAdapter owner;
    public final int itemIndex;

    public UnpricedItemDebounceClickListener(NextActivity.RandomAdapter owner, int itemIndex) {
        this.owner = owner;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void onClick(View view) {
        NextActivity.RandomAdapter owner = this.owner;
        int itemIndex = this.itemIndex;
        // For example, a click 800 ms after the last accepted one shows "Please wait" and leaves
        // lastClickTime unchanged, so the timer is not restarted.
        if (SystemClock.elapsedRealtime() - NextActivity.lastClickTime < 2000) {
            Toast.makeText(owner.activity, "Please wait", Toast.LENGTH_SHORT).show();
            return;
        }
        NextActivity.lastClickTime = SystemClock.elapsedRealtime();
        owner.onItemClick(itemIndex, null);
    }
}
