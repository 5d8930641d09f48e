/*
 * Mode for a system of linear equations with size unknowns, named "SolveSystemEquationsMode"
 * followed by the size. BaseMode reads getSize to draw one generic row of the system as the title.
 */
package app.mode;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import java.io.File;
import java.io.ObjectOutputStream;

public class SystemEquationMode extends BaseMode {

    private final int size;
    protected ArrayIndexOutOfBoundsException indexError;

    public SystemEquationMode(int size) {
        this.size = size;
    }

    public SystemEquationMode(int size, int formulaId) {
        super(formulaId);
        this.size = size;
    }


    @Override
    public String getName() {
        return "SolveSystemEquationsMode" + getSize();
    }

    @Override
    public int getDegree() {
        // Fixed at 1 because each equation is linear; the number of unknowns is held separately in
        // size.
        return 1;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(R.string.solve_system_equations, getSize());
    }

    @Override
    public String getOperator() {
        return "=";
    }

    public int getSize() {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SystemEquationMode)) return false;
        // Equality depends only on the size, matching hashCode below.
        return getSize() == ((SystemEquationMode) o).getSize();
    }

    public ObjectOutputStream getStreamSink() {
        return null;
    }

    protected File getFile() {
        return null;
    }

    @Override
    public int hashCode() {
        // The size itself serves as the hash; for example, system3Mode hashes to 3.
        return getSize();
    }

    protected NoSuchMethodError getMethodError() {
        return null;
    }
}
