package app.mods.adapters;

import android.content.Context;
import android.os.Bundle;

import app.ui.fragments.CategoryPageFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Adapter for managing multiple pages.
 * Each page is represented by a fragment of type CategoryPageFragment.
 */
public class PagesPagerAdapter extends FragmentPagerAdapter {
    public  String[] pageTitles;
    public String name;
    public String keyUrl;
    public String downUrl;

    /**
     * Constructor for PagesPagerAdapter.
     *
     * @param context The context of the calling activity.
     * @param fm The FragmentManager used for adding fragments.
     * @param n The number of pages to be displayed.
     * @param name The name or title of the item group.
     * @param keyUrl The key URL passed to each page.
     * @param downUrl The download URL passed to each page.
     */
    public PagesPagerAdapter(Context context, FragmentManager fm, String n, String name,String keyUrl,String downUrl) {
        super(fm);
        this.keyUrl=keyUrl;
        this.downUrl=downUrl;
        // A null count means one page. Any other value must parse as a non-negative integer;
        // otherwise parseInt throws NumberFormatException, or a negative size throws
        // NegativeArraySizeException. For example, "3" gives Page1, Page2 and Page3.
        n= n == null ? "1" : n;
        String[] arr = new String[Integer.parseInt(n)];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = "Page" + (i+1);
        }
        pageTitles = arr;
        this.name=name;
    }

    /**
     * Returns the total number of pages to be displayed.
     */
    @Override
    public int getCount() {
        return pageTitles.length;
    }

    /**
     * Returns the title of the page at the given position.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    /**
     * Returns the fragment for the specified page position.
     * Creates a new instance of CategoryPageFragment with arguments:
     * - position
     * - name
     * - keyurl
     * - downurl
     */
    @Override
    public Fragment getItem(int position) {
        String name =this.name;
        String keyurl=this.keyUrl;
        String downurl=this.downUrl;
            String currentCategory=CategoryPageFragment.currentCategory;
            Bundle args = new Bundle();
            // Every page gets the same name, keyurl and downurl. Only position differs, so each
            // fragment must choose its content from position.
            args.putInt("position", position);
            args.putString("name", name);
            args.putString("keyurl", keyurl);
            args.putString("downurl", downurl);
            Fragment fragment = new CategoryPageFragment();
            fragment.setArguments(args);
            return fragment;
    }
}
