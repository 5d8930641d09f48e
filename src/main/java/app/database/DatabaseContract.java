/*
 * Pairs a Presenter, which saves and restores variables on request, with a PresenterView that it
 * notifies of attachment, success and failure.
 */
package app.database;

public class DatabaseContract {
    public interface PresenterView {
        void onError(Exception e);

        void onSaved();

        void onRestored();

        /**
         * DatabasePresenter calls this once, from its constructor.
         */
        void onAttached(Presenter presenter);
    }

    public interface Presenter {
        /**
         * save variables
         */
        void save();

        /**
         * restore variables
         */
        void restore();

        void saveVariables();

        void onDestroy();

        void restoreVariables();
    }

    protected String getDatabaseName() {
        return null;
    }
}
