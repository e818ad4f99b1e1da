package app.adapter;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

public final class DebouncedFallbackClickListener implements View.OnClickListener {
    public final AddonsAdapter adapter;
    public final int position;
    public final String name;

    public DebouncedFallbackClickListener(AddonsAdapter addonsAdapter, int i, String str) {
        this.adapter = addonsAdapter;
        this.position = i;
        this.name = str;
    }

    @Override
    public final void onClick(View view) {
        AddonsAdapter addonsAdapter = this.adapter;
        int i = this.position;
        String str = this.name;
        if (SystemClock.elapsedRealtime() - AddonsAdapter.lastShownTime < 2000) {
            Toast.makeText(addonsAdapter.activity, "Please wait", 0).show();
        } else {
            AddonsAdapter.lastShownTime = SystemClock.elapsedRealtime();
            addonsAdapter.openWithAd(i, str, null);
        }
    }
}
