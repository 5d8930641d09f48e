package app.ui.history;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.calculator.tool.fx350ex.R;

import java.math.BigInteger;

/**
 * Pages are views that already exist in the view returned by fragment.getView(). They are looked up by
 * id, never inflated or added to the container.
 */
public class PadPagerAdapter extends PagerAdapter {
    private final Fragment fragment;
    protected Long cachedId;
    private static final int[] PAD_IDS = new int[]{
            R.id.pad_left,
            R.id.pad_right
    };

    public PadPagerAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
        int root = PAD_IDS[position];
        View pad = fragment.getView()
                .findViewById(root);
        return pad;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because the page key is the view itself.
        return view == object;
    }

    @Override
    public int getCount() {
        return PAD_IDS.length;
    }

    public BigInteger getBigInteger()
     { return null; }
}
