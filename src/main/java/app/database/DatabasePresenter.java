/*
 * Connects a view to a SerialDatabase: save and restore run its bulk write or read, then report
 * the outcome to the view, passing any caught exception to onError. A null view is allowed and
 * simply receives no callbacks.
 */
package app.database;

import android.content.Context;

import com.soltavik.common.debug.DebugLog;

public class DatabasePresenter implements DatabaseContract.Presenter {
    private static final String TAG = "DatabasePresenter";

    private final SerialDatabase database;

    private final DatabaseContract.PresenterView view;
    public Cloneable cache;
    protected ArrayStoreException storeError;
    protected Long count;

    public DatabasePresenter(Context context, DatabaseContract.PresenterView view) {
        this.view = view;
        // The database exists before onAttached runs, so a view may call save or restore from
        // inside that callback.
        this.database = new SerialDatabase(context);
        if (view != null)
            view.onAttached(this);
    }

    private StringIndexOutOfBoundsException createIndexError() {
        return null;
    }

    @Override
    public void saveVariables() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "saveVariables() called");

        database.saveAll();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void restoreVariables() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "restoreVariables() called");
        database.restoreAll();
    }

    public void onStop() {
    }

    @Override
    public void save() {
        try {
            this.saveVariables();
            if (view != null)
                view.onSaved();
        } catch (Exception e) {
            e.printStackTrace();
            if (view != null)
                view.onError(e);
        }
    }

    @Override
    public void restore() {
        try {
            // The database's restore steps catch their own failures per variable, so a missing
            // file normally leaves that variable unchanged rather than reaching onError.
            restoreVariables();
            if (view != null)
                view.onRestored();
        } catch (Exception e) {
            if (DebugLog.DEBUG) DebugLog.log(TAG, "onStart: ", e);
            if (view != null)
                view.onError(e);
        }
    }
}
