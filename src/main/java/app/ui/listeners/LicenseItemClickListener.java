/*
 * Opens LicenseDescription for the tapped row of a license list, passing that row's adapter item
 * as the "title" extra.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.daltezo.modsforminecraft.MCPE.Activity.LicenseActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.LicenseDescription;

public final class LicenseItemClickListener implements AdapterView.OnItemClickListener {
    public final LicenseActivity activity;
    public final ArrayAdapter adapter;

    public LicenseItemClickListener(LicenseActivity licenseActivity, ArrayAdapter arrayAdapter) {
        this.activity = licenseActivity;
        this.adapter = arrayAdapter;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        LicenseActivity host = this.activity;
        // The cast assumes the adapter holds Strings; any other item type throws
        // ClassCastException here.
        String title = (String) adapter.getItem(position);
        Intent intent = new Intent(host, LicenseDescription.class);
        intent.putExtra("title", title);
        // The host activity starts the new screen and stays on the back stack beneath it.
        host.startActivity(intent);
    }
}
