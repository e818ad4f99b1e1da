/*
 * Pager adapter with one AllItemsFragment per tab. The tab titles, and so the tab count, come from
 * a string array chosen by tabType in the constructor. Each fragment receives its tab index, the
 * folder name for tabType, and the key and download URLs passed in when the adapter was built.
 */
package app.mods.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.content.ContentFolders;
import app.ui.fragments.AllItemsFragment;

import com.daltezo.modsforminecraft.R;

public class TabPagerAdapter extends FragmentPagerAdapter {


    @Override
    public int getCount() {
        return tabTitles.length;
    }

    private int tabType;
    private String keyUrl, downUrl;
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // FOLDER_NAMES is indexed by tabType directly, without the fallback the title selection
        // has, so tabType must be a valid index into that array.
        String folderName = ContentFolders.FOLDER_NAMES[tabType];
        Bundle bundle = new Bundle();
        // ARG_PAGE carries the tab position, from 0 to getCount() - 1, so fragments sharing the
        // same folder and URLs can tell which tab they serve.
        bundle.putInt("ARG_PAGE", position);
        bundle.putString("ARG_TYPE", folderName);
        bundle.putString("keyurl", this.keyUrl);
        bundle.putString("downurl", downUrl);
        // A new fragment is built with its arguments already set, so the arguments are in place
        // before FragmentPagerAdapter attaches it.
        Fragment fragment = new AllItemsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set once in the constructor; getCount and getPageTitle both read it, so a title exists for
     * each page position.
     */
    private String tabTitles[];

    public TabPagerAdapter(Context context, FragmentManager fm,int tabType,String keyurl,String downUrl) {
        super(fm);

        this.tabType = tabType;
        this.keyUrl = keyurl;
        this.downUrl = downUrl;
        // Types 0 to 6 pick their own title array, and any other value falls back to the maps
        // titles. getCount returns that array's length as the tab count.
        if (tabType == 0) {
            tabTitles = context.getResources().getStringArray(R.array.maps_tab_items);
        } else if (tabType == 1) {
            tabTitles = context.getResources().getStringArray(R.array.buildings_tab_items);
        }
           else if (tabType == 2) {
            tabTitles = context.getResources().getStringArray(R.array.mods_tab_items);
        } else if (tabType == 3) {
            tabTitles = context.getResources().getStringArray(R.array.textures_tab_items);
        } else if (tabType == 4) {
            tabTitles = context.getResources().getStringArray(R.array.skins_tab_items);
        } else if (tabType == 5) {
            tabTitles = context.getResources().getStringArray(R.array.addons_tab_items);
        }else if (tabType == 6) {
            tabTitles = context.getResources().getStringArray(R.array.seeds_tab_items);
        }
        else {
            tabTitles = context.getResources().getStringArray(R.array.maps_tab_items);
        }
    }
}
