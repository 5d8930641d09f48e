/*
 * History record for a unit conversion that adds a category code, source and target unit codes and
 * a source value on top of what HistoryEntry keeps. The ParamMap constructor and writeTo are a
 * matched pair: writeTo puts the three codes as strings and the source value as a nested map built
 * by TokenSerializer, and the constructor checks for those four keys and rebuilds the value with
 * TokenDeserializer. The two-list constructor passes the unit converter mode to the base and
 * leaves all four fields null until their setters are called.
 */
package app.converter.history;

import java.io.FileWriter;
import java.io.InvalidClassException;
import java.io.RandomAccessFile;

import app.data.ExpressionList;
import app.data.ParamMap;
import app.history2.HistoryEntry;
import app.mode.ModeRegistry;
import app.serial.TokenDeserializer;
import app.serial.TokenSerializer;

public class UnitConverterHistoryEntry extends HistoryEntry {
    public String text;
    protected RandomAccessFile file;
    protected InvalidClassException classError;
    private FileWriter writer;
    private String categoryCode;
    private String sourceUnitCode;
    private String targetUnitCode;
    private ExpressionList sourceValue;

    public UnitConverterHistoryEntry(ExpressionList pInput, ExpressionList pResult) {
        super(pInput, pResult, ModeRegistry.unitConverterMode);
    }

    public UnitConverterHistoryEntry(ParamMap paramMap) {
        super(paramMap);

        // All four keys are checked before any field is read, so a map written by an older writeTo
        // without them is caught here rather than leaving fields half set.
        paramMap.requireKeys("categoryCode", "sourceUnitCode", "targetUnitCode", "sourceValue");

        this.categoryCode = paramMap.getString("categoryCode");
        this.sourceUnitCode = paramMap.getString("sourceUnitCode");
        this.targetUnitCode = paramMap.getString("targetUnitCode");
        // Read with getMap because writeTo stores the value as a nested ParamMap, not as a string.
        this.sourceValue = new TokenDeserializer().deserialize(paramMap.getMap("sourceValue"));
    }

    @Override
    public void writeTo (ParamMap pMap) {
        super.writeTo(pMap);
        pMap.put("categoryCode", categoryCode);
        pMap.put("sourceUnitCode", sourceUnitCode);
        pMap.put("targetUnitCode", targetUnitCode);

        // The serializer fills a fresh ParamMap that is then nested under sourceValue, the shape
        // the ParamMap constructor expects.
        ParamMap token = new ParamMap();
        new TokenSerializer().serialize(sourceValue, token);
        pMap.put("sourceValue", token);
    }

    public Runtime getRuntime() {
        return null;
    }

    public void setSourceValue(ExpressionList pSourceValue) {
        sourceValue = pSourceValue;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String pCategoryCode) {
        categoryCode = pCategoryCode;
    }

    public String getSourceUnitCode() {
        return sourceUnitCode;
    }

    public void setSourceUnitCode(String pSourceUnitCode) {
        sourceUnitCode = pSourceUnitCode;
    }

    public ExpressionList getSourceValue() {
        return sourceValue;
    }

    public String getTargetUnitCode() {
        return targetUnitCode;
    }

    public void setTargetUnitCode(String pTargetUnitCode) {
        targetUnitCode = pTargetUnitCode;
    }

    /**
     * Two entries are equal only if they have the same concrete class, pass the base equality and
     * carry matching category, source and target codes, with null matching only null; sourceValue
     * is not compared.
     */
    @Override
    public boolean equals(Object pO) {
        if (this == pO) return true;
        if (pO == null || getClass() != pO.getClass()) return false;
        if (!super.equals(pO)) return false;

        UnitConverterHistoryEntry that = (UnitConverterHistoryEntry) pO;

        if (getCategoryCode() != null ? !getCategoryCode().equals(that.getCategoryCode()) : that.getCategoryCode() != null)
            return false;
        if (getSourceUnitCode() != null ? !getSourceUnitCode().equals(that.getSourceUnitCode()) : that.getSourceUnitCode() != null)
            return false;
        return getTargetUnitCode() != null ? getTargetUnitCode().equals(that.getTargetUnitCode()) : that.getTargetUnitCode() == null;

    }

    @Override
    public int hashCode() {
        // Mixes only the three codes with the multiplier 31, counting null as 0; all three null
        // gives 0, and 31*0+0 stays 0. Base state and sourceValue are left out, which still agrees
        // with equals because equal entries share these codes.
        int result = (getCategoryCode() != null ? getCategoryCode().hashCode() : 0);
        result = 31 * result + (getSourceUnitCode() != null ? getSourceUnitCode().hashCode() : 0);
        result = 31 * result + (getTargetUnitCode() != null ? getTargetUnitCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the three codes; sourceValue and the base fields are not printed.
        return "UnitConverterHistoryEntry{" +
                "categoryCode='" + categoryCode + '\'' +
                ", sourceUnitCode='" + sourceUnitCode + '\'' +
                ", targetUnitCode='" + targetUnitCode + '\'' +
                '}';
    }
}
