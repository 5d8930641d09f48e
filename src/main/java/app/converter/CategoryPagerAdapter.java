package app.converter;

import android.support.v4.app.Fragment;

import java.io.FileOutputStream;

/**
 * getCount() reports zero pages, and getItem(int) returns null for every position.
 */
public class CategoryPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    public CategoryPagerAdapter(android.support.v4.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    public FileOutputStream getExportStream() { return null; }

    @Override
    public int getCount() { return 0; }
}
