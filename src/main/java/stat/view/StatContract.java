/*
 * Bundles the statistics screen's contracts: a host interface extending MatrixDisplayContract.Host
 * for clearing, inserting, changing and selecting cells, and a display-view interface with two
 * selection moves. The outer class itself only declares helpers that return null.
 */
package stat.view;

import app.matrix.MatrixDisplayContract;
import calc.async.AbstractTask;
import eval.config.EvaluateConfig;

import java.io.CharArrayReader;
import java.io.FileOutputStream;
import java.math.BigInteger;

public class StatContract {

    

    /**
     * Each cell action receives a callback and the EvaluateConfig to evaluate with.
     */
    public interface CellEditListener extends MatrixDisplayContract.Host {

        void onCellClear(AbstractTask.Callback callback, EvaluateConfig config);

        void onCellInsert(AbstractTask.Callback callback, EvaluateConfig config);

        void onCellChange(AbstractTask.Callback callback, EvaluateConfig config);

        void onCellSelect(AbstractTask.Callback callback, EvaluateConfig config);
    }

    /**
     * StatDisplayFragment implements this; there, both moves act only while editing and only once
     * the matrix view exists.
     */
    public interface EntryNavigator extends MatrixDisplayContract.DisplayView {
        void selectPrevious();

        void selectNext();
    }

    private Cloneable createCloneable() {
        return null;
    }

    private BigInteger createBigInt() {
        return null;
    }

    protected CharArrayReader openReader() { return null; }

    protected FileOutputStream openWriter() { return null; }


}
