/*
 * A full-width popup, 400 dp tall, that shows tabbed lists of menu items and passes a tapped
 * item's value to a caller-supplied listener. The constructor sizes the window and inflates its
 * content, then setupTabs links a ViewPager of per-tab lists to a TabLayout and to a presenter
 * that previews selected items. The starting tab is the given index when it is in range;
 * otherwise, if enabled, it is the page whose title was last saved in default shared preferences.
 * Each later page change saves the new title. showAsDropDown registers the popup for lifecycle
 * events so that an activity pause dismisses it, and dismiss unregisters it.
 */
package ti84.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ViewFlipper;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import casio.core.listener.OnItemClickListener;
import casio.ui.view.InflaterProvider;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.UnitUtils;

import java.util.ArrayList;

import ti84.menu.adapter.MenuItemAdapter;
import ti84.menu.model.MenuItem;
import ti84.menu.model.MenuTab;
import ti84.menu.presenter.TabMenuPresenter;

/**
 * Popup window show tab *
 * Use for showing the tab bar
 */

public class PopupWindowMenu extends PopupWindow implements LifecycleObserver {
    /**
     * Tab configuration
     */
    private ArrayList<MenuTab> tabs;
    /**
     * Show the last tab selected by user
     */
    private boolean restoreLastTab;
    /**
     * Initial tab
     */
    private final int initialTab;

    /**
     * Presenter
     */
    private TabMenuPresenter presenter;
    /**
     * Context, activity
     */
    private final AppCompatActivity activity;
    /**
     * Receives the clicked view and the item's value; the popup closes after this call whether or
     * not the call throws.
     */
    private OnItemClickListener itemListener;

    /**
     * Create popupWindow
     *
     * @param context    - context
     * @param tabConfig  - list of tabs
     * @param checkPrev  - remember previous selected tab
     * @param initialTab - number of initial tab
     */
    public PopupWindowMenu(AppCompatActivity context, OnItemClickListener clickListener,
                           ArrayList<MenuTab> tabConfig,
                           boolean checkPrev, int initialTab) {
        super(context);
        this.activity = context;
        this.itemListener = clickListener;
        this.tabs = tabConfig;
        this.restoreLastTab = checkPrev;
        this.initialTab = initialTab;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(UnitUtils.dpToPx(activity, 400));
        // A focusable, outside-touchable popup takes key input and closes on a touch outside its
        // bounds.
        setFocusable(true);
        setOutsideTouchable(true);
        View contentView = inflateContent(context);
        setContentView(contentView);
        // setupTabs looks up views inside the inflated content, so it must run after inflation and
        // setContentView.
        setupTabs(contentView);
    }

    private View inflateContent(Context mContext) {
        LayoutInflater inflater
                = InflaterProvider.getInflater(mContext);
        return inflater.inflate(R.layout.fragment_ti84_menus, null, false);
    }

    /**
     * Initial tab
     *
     * @param root parent view
     */
    private void setupTabs(View root) {
        ViewFlipper viewFlipper = (ViewFlipper) root.findViewById(R.id.view_flipper);
        viewFlipper.setDisplayedChild(0);
        presenter = new TabMenuPresenter(getContext());
        presenter.attachView(root);
        ViewPager pager = (ViewPager) root.findViewById(R.id.view_pager);
        final TabPagerAdapter adapter = new TabPagerAdapter(getContext(), tabs);

        // Call before set adapter
        adapter.setListener(new TabMenuListener() {
            @Override
            public void onItemClick(MenuItem item, View view) {
                try {
                    // Exceptions from the caller's listener are printed and swallowed so that
                    // dismiss() still runs.
                    itemListener.onItemClick(view, item.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }

            @Override
            public void onItemSelected(MenuItem item, View view) {
                // Selecting an item, unlike clicking it, only hands it to the presenter to show
                // and keeps the popup open.
                presenter.showItem(item);
            }
        });
        pager.setAdapter(adapter);
        TabLayout tabs = (TabLayout) root.findViewById(R.id.tab_layout);
        tabs.setupWithViewPager(pager);
        // With three tabs, initialTab 2 opens the third tab, while -1 or 3 falls through to the
        // saved-title lookup, which runs only when restoreLastTab is set.
        if (initialTab >= 0 && initialTab < adapter.getCount()) {
            pager.setCurrentItem(initialTab);
        } else if (restoreLastTab) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            String lastSelectedPage =
                    preferences.getString("TabMenuFragment.KEY_LAST_SELECTED_PAGE_INDEX", "");
            // The saved value is a page title, not an index, so it is matched against each title.
            // If nothing matches, the pager stays on its first page.
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence pageTitle = adapter.getPageTitle(i);
                if (pageTitle != null && pageTitle.equals(lastSelectedPage)) {
                    pager.setCurrentItem(i);
                    break;
                }
            }
        }
        // The listener is attached after the initial page is chosen, so the starting selection
        // does not overwrite the saved title.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                CharSequence pageTitle = adapter.getPageTitle(position);
                // Pages without a title are never saved, which leaves the previous saved value in
                // place.
                if (pageTitle == null) return;
                PreferenceManager
                        .getDefaultSharedPreferences(getContext()).edit()
                        .putString("TabMenuFragment.KEY_LAST_SELECTED_PAGE_INDEX", pageTitle.toString()).apply();
            }
        });
    }

    public Context getContext() {
        return activity;
    }

    @Override
    public void dismiss() {
        // Removing the observer first keeps later pauses from calling dismiss on an already closed
        // popup. Both item clicks and pauses reach this method.
        activity.getLifecycle().removeObserver(this);
        super.dismiss();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (DebugLog.DEBUG) DebugLog.log("PopupWindowMenu", "onPause() called");
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Registration happens only through this overload, so pause-driven dismissal applies only
        // to popups shown this way.
        activity.getLifecycle().addObserver(this);
    }

    /**
     * Builds one page per MenuTab. Each page is a vertically scrolling RecyclerView with divider
     * lines that lists that tab's items.
     */
    private static class TabPagerAdapter extends PagerAdapter {
        private final Context context;
        private final ArrayList<MenuTab> tabs;
        private TabMenuListener listener;

        TabPagerAdapter(Context context, ArrayList<MenuTab> tabs) {
            this.context = context;
            this.tabs = tabs;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Positions index the tab list directly and stay in range because getCount returns
            // tabs.size().
            MenuTab tabConfig = tabs.get(position);
            LayoutInflater inflater = InflaterProvider.getInflater(context);
            View root = inflater.inflate(R.layout.omh_bhwaiorp_robivuzyjhdkmursfzkonhuelkpa_fkxv_brnkmw, container, false);
            RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.list_item_view);
            ViewCompat.setNestedScrollingEnabled(recyclerView, true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            MenuItemAdapter adapter = new MenuItemAdapter(context, tabConfig);
            adapter.setListener(listener);
            recyclerView.setAdapter(adapter);
            // The page view is added to the container and also returned as its own key. This
            // matches the identity check in isViewFromObject and the cast in destroyItem.
            container.addView(root);
            return root;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setListener(TabMenuListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTitle();
        }
    }
}
