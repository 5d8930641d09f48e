/*
 * Serializable category model that groups conversion units with display data (label, icon and
 * color resource ids, priority, item limit) and the fragment class used to convert within it.
 * Setters fill it in, getters expose it, and withEnabled returns this so it can be chained. copy
 * makes a shallow clone, so the units list is shared with the original and addUnit on either
 * object changes both.
 */
package app.model;

import app.converter.UnitConverterFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Category implements Serializable, Cloneable {

    private String code;
    private int order;
    private Class<? extends UnitConverterFragment> converterClass;
    /**
     * Starts empty rather than null, so hasUnits and findUnit work on a fresh category.
     */
    private ArrayList<ConversionUnit> units = new ArrayList<ConversionUnit>();

    private int colorRes;
    private int iconRes;
    private String description;
    private String iconName;
    /**
     * Defaults to 100 until setMaxItems is called.
     */
    private int maxItems = 100;
    private int priority;
    /**
     * Stays off until withEnabled(true) is called.
     */
    private boolean enabled = false;
    private String label;
    private String note;
    private String subtitle;
    private int count;

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Object.clone copies field references only: label, converterClass and the units list are
     * shared with the original. Category implements Cloneable, so Object.clone does not throw here
     * and the blank-Category fallback is not taken.
     */
    public Category copy() {
        try {
            Category clone = (Category) super.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            return new Category();
        }
    }

    public Category withEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setConverterClass(Class<? extends UnitConverterFragment> converterClass) {
        this.converterClass = converterClass;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setDescriptionText(String description) {
        this.description = description;
    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCode() {
        return code;
    }

    public int getOrder() {
        return order;
    }

    public Class<? extends UnitConverterFragment> getConverterClass() {
        return converterClass;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public String getLabel() {
        return label;
    }

    public int getPriority() {
        return priority;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getCount() {
        return count;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getIconName() {
        return iconName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Prints only the code, for example Category{code='length'}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Category{");
        sb.append("code='").append(code).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public void addUnit(ConversionUnit u) {
        this.units.add(u);
    }

    private Double findRatio() {
        return null;
    }

    public String openBracket() {
        return "(";
    }

    public String closeBracket() {
        return ")";
    }

    public List<ConversionUnit> getUnits() {
        return units;
    }
    /**
     * Linear scan in list order; the first unit with an equal code wins, and null means no unit
     * matched.
     */
    public ConversionUnit findUnit(String unitCode) {
        for (ConversionUnit u :units) {
            if(u.getCode().equals(unitCode)) {
                return u;
            }
        }

        return null;
    }
    public boolean hasUnits() {
        return !units.isEmpty();
    }
    /**
     * Stores the given list itself, so later changes the caller makes to it show up here.
     */
    public void setUnits(ArrayList<ConversionUnit> units) {
        this.units = units;
    }

}
