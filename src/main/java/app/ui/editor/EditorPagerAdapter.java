/*
 * Supplies the three pages of the editor screen (editor, console and document), creating each
 * fragment on demand and titling it from string resources. The console page receives the console
 * name given at construction.
 */
package app.ui.editor;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.history3.ConsoleFragments;
import function.DocumentFragments;
import app.ui.programming.ProgrammingFragment;
import com.calculator.tool.fx350ex.R;

public class EditorPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final String consoleName;

    public EditorPagerAdapter(FragmentManager fm, Context context, String consoleName) {
        super(fm);
        this.context = context;
        this.consoleName = consoleName;
    }

    private ThreadDeath createThreadDeath() {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0..2 return null; getCount keeps the pager from asking for them.
        switch (position) {
            case 0:
                // The programming page is always created with a null argument.
                return ProgrammingFragment.newInstance(null);
            case 1:
                return ConsoleFragments.newInstance(consoleName);
            case 2:
                return DocumentFragments.newInstance();
        }
        return null;
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases handled in getItem and getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.editor);
            case 1:
                return context.getString(R.string.console);
            case 2:
                return context.getString(R.string.document);
        }
        // Any other position defers to the base adapter's title.
        return super.getPageTitle(position);
    }

    public Throwable createThrowable() {
        return null;
    }

    protected InternalError createInternalError() {
        return null;
    }
}
