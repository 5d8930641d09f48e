/*
 * Serializable model of one unit within a category: code, ordering, decimals, string resource ids
 * for name and symbol, and a factor kept as text. The converter is built lazily from
 * converterClass on the first getConverter call, and a non-empty factor is parsed into a
 * BigDecimal and set on it. Name and symbol are likewise resolved from resources on first use with
 * a Context and then cached in fields, which equals, hashCode and toString read directly.
 */
package app.model;

import android.content.Context;

import app.converter.impl.Unit;
import app.converter.sorting.util.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;

public class ConversionUnit implements Serializable, Cloneable {

    private String code;

    private int order;

    /**
     * getConverter instantiates this reflectively through newInstance, so the class needs an
     * accessible no-argument constructor.
     */
    private Class<? extends Unit> converterClass;

    /**
     * Kept as text and parsed only when the converter is first built.
     */
    private String factor;

    private String name;

    private String symbol;
    private int decimals;
    private int nameRes;
    private int symbolRes;

    private Category category;
    private boolean historical = false;
    private Unit converter;

    public StackOverflowError overflowError;
    private NullPointerException unusedError;

    @Override
    public Object clone()  {
        return duplicate();
    }

    /**
     * Shallow copy: the clone shares its category, converter and converterClass with this unit.
     * Cloneable is implemented, so Object.clone never reaches the blank fallback.
     */
    public ConversionUnit duplicate() {
        try {
            ConversionUnit clone = (ConversionUnit) super.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            return new ConversionUnit();
        }
    }
    public String getCode() {
        return code;
    }

    public int getDecimals() {
        return decimals;
    }

    public int getOrder() {
        return order;
    }

    public Category getCategory() {
        return category;
    }
    public boolean isHistorical() {
        return historical;
    }
    /**
     * Builds the converter once, and later calls return the same instance. An exception from
     * newInstance is caught and not rethrown.
     */
    public Unit getConverter() {
        if(converter == null) {
            try {
                setConverter(converterClass.newInstance());
            } catch (Exception e) {
            }
            // trim removes surrounding whitespace before parsing, so " 0.3048 " becomes 0.3048.
            // Text that is not a number makes the BigDecimal constructor throw
            // NumberFormatException.
            if(StringUtils.isNotEmpty(factor)) {
                converter.setFactor(new BigDecimal(factor.trim()));
            }

        }
        return converter;
    }

    private void setConverter(Unit converter) {
        this.converter = converter;
    }

    public int getNameRes() {
        return nameRes;
    }

    /**
     * Resolves the string resource on the first call and caches it. If the lookup throws, the
     * exception message is stored as the name, and later calls return it without retrying.
     */
    public String getName(Context ctx) {
        if(name == null) {
            try {
                name = ctx.getResources().getString(getNameRes());
            } catch (Exception e) {
                name = e.getMessage();
            }
        }
        return name;
    }

    private int getSymbolRes() {
        return symbolRes;
    }

    public String getSymbol(Context ctx) {
        return loadSymbol(ctx);
    }

    /**
     * Caches the same way as getName but has no catch: a failing lookup propagates and leaves
     * symbol null, so the next call tries again.
     */
    private String loadSymbol(Context ctx) {
        if (symbol == null) {
            symbol = ctx.getResources().getString(getSymbolRes());
        }
        return symbol;
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }


    public void setConverterClass(Class<? extends Unit> converterClass) {
        this.converterClass = converterClass;
    }


    private MathContext defaultMathContext() {
        return null;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }

    public void setSymbolRes(int symbolRes) {
        this.symbolRes = symbolRes;
    }


    public void setHistorical(boolean historical) {
        this.historical = historical;
    }

    public void setCategory(Category category) {
        this.category = category;
    }


    /**
     * getConverter is called on both units, which builds their converters as a side effect. Name
     * and symbol are compared as cached, so a unit whose name was never loaded is unequal to an
     * otherwise identical unit whose name was loaded.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConversionUnit that = (ConversionUnit) o;

        if (getOrder() != that.getOrder()) return false;
        if (isHistorical() != that.isHistorical()) return false;
        if (getDecimals() != that.getDecimals()) return false;
        if (getNameRes() != that.getNameRes()) return false;
        if (getSymbolRes() != that.getSymbolRes()) return false;
        if (!getCode().equals(that.getCode())) return false;
        if (!converterClass.equals(that.converterClass)) return false;
        if (!getConverter().equals(that.getConverter())) return false;
        if (factor != null ? !factor.equals(that.factor) : that.factor != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (symbol != null ? !symbol.equals(that.symbol) : that.symbol != null) return false;
        return getCategory().equals(that.getCategory());
    }

    /**
     * Standard 31-multiplier fold over the same fields that equals compares, so equal units hash
     * alike. Like equals, it triggers converter creation.
     */
    @Override
    public int hashCode() {
        int result = getCode().hashCode();
        result = 31 * result + converterClass.hashCode();
        result = 31 * result + getConverter().hashCode();
        result = 31 * result + getOrder();
        result = 31 * result + (factor != null ? factor.hashCode() : 0);
        result = 31 * result + (isHistorical() ? 1 : 0);
        result = 31 * result + getDecimals();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + getNameRes();
        result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
        result = 31 * result + getSymbolRes();
        result = 31 * result + getCategory().hashCode();
        return result;
    }

    /**
     * Reads the fields directly, so name and symbol print as null until getName or getSymbol has
     * run.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ConversionUnit{");
        sb.append("code='").append(code).append('\'');
        sb.append(", logicalOrder=").append(order);
        sb.append(", factor='").append(factor).append('\'');
        sb.append(", historicalUnit=").append(historical);
        sb.append(", name='").append(name).append('\'');
        sb.append(", symbol='").append(symbol).append('\'');
        sb.append(", category=").append(category);
        sb.append('}');
        return sb.toString();
    }
}
