package app.converter;

import android.support.v4.app.Fragment;

import java.io.FileOutputStream;

/**
 * b() reports zero pages, and a(int) returns null for every position.
 */
public class CategoryPagerAdapter extends android.support.v4.app.m {

    public CategoryPagerAdapter(android.support.v4.app.j fm) {
        super(fm);
    }

    @Override
    public Fragment a(int position) {
        return null;
    }

    public FileOutputStream getExportStream() { return null; }

    @Override
    public int b() { return 0; }
}
