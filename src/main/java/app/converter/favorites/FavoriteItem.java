package app.converter.favorites;

import java.io.BufferedOutputStream;
import java.io.Serializable;
import java.nio.InvalidMarkException;

/**
 * A favorite item holds three codes: the category code, the source unit code and the target unit code.
 */
public class FavoriteItem implements Serializable, Cloneable {


    private String categoryCode;
    private String sourceUnitCode;
    private String targetUnitCode;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    String getSourceUnitCode() {
        return sourceUnitCode;
    }

    void setSourceUnitCode(String sourceUnitCode) {
        this.sourceUnitCode = sourceUnitCode;
    }

    String getTargetUnitCode() {
        return targetUnitCode;
    }

    void setTargetUnitCode(String targetUnitCode) {
        this.targetUnitCode = targetUnitCode;
    }

    /**
     * Changing a code after the item is in a list changes what it matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof FavoriteItem)) return false;

        FavoriteItem that = (FavoriteItem) o;

        if (getCategoryCode() != null ? !getCategoryCode().equals(that.getCategoryCode()) : that.getCategoryCode() != null)
            return false;

        if (getSourceUnitCode() != null ? !getSourceUnitCode().equals(that.getSourceUnitCode()) : that.getSourceUnitCode() != null)
            return false;

        return getTargetUnitCode() != null ? getTargetUnitCode().equals(that.getTargetUnitCode()) : that.getTargetUnitCode() == null;
    }

    @Override
    public int hashCode() {
        // Three null codes give 0. The 31 multiplier keeps swapped source and target codes from
        // usually hashing alike.
        int result = getCategoryCode() != null ? getCategoryCode().hashCode() : 0;

        result = 31 * result + (getSourceUnitCode() != null ? getSourceUnitCode().hashCode() : 0);

        result = 31 * result + (getTargetUnitCode() != null ? getTargetUnitCode().hashCode() : 0);
        return result;
    }

    protected InvalidMarkException createMark() {
        return null;
    }

    protected NoSuchMethodError createFallback() {
        return null;
    }

    protected ThreadDeath deathMarker;

    public BufferedOutputStream createStream() {
        return null;
    }

    protected Integer rank;
}
