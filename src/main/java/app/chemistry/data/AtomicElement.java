/*
 * Holds one chemical element record built from a parsed Expression, with its text properties, two
 * id lists and a map of per-language entries. The package-private constructor reads each field by
 * key, passes the nested "languages" object to parseLanguages, which builds one AtomicLanguage per
 * key, and turns the id arrays into lists through DataParser.parseList. After construction the
 * state is plain fields behind getters and setters. equals and hashCode both cover every field, so
 * two records are equal exactly when all sixteen values match. isComplete reports whether the
 * Vietnamese name, English name and formula are all non-empty.
 */
package app.chemistry.data;

import app.chemistry.DataParser;
import app.data.json.Expression;
import app.data.json.ExpressionException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Serializable with default field-by-field serialization, so AtomicLanguage, which fills the
 * languages map, must stay Serializable as well.
 */
public class AtomicElement implements Serializable, Cloneable {
    private int id;
    private String meltingTemp;
    private String color;
    private String more;
    private String mass;
    private String weight;
    private String boilingTemp;
    private String enName;
    private String ionPower;
    private String electronegativity;
    private String formula;
    private String viName;
    private String status;
    /**
     * Filled from the input key "productsIds", not from a key named after the field.
     */
    private ArrayList<String> productIds;
    /**
     * Keyed by the keys of the input's "languages" object; each value is that key's parsed entry.
     */
    private HashMap<String, AtomicLanguage> languages;
    /**
     * Filled from the input key "reactantsIds", so the JSON name and the field name differ.
     */
    private ArrayList<String> equationIds;

    /**
     * Every value comes from the expression by key. An ExpressionException from any getter stops
     * construction and propagates, so no half-built element reaches the caller. The setters only
     * assign, so the order of these calls does not change the result.
     */
    AtomicElement(Expression expression) throws ExpressionException {
        this.setMeltingTemp(expression.getString("meltingTemp"));
        this.setColor(expression.getString("color"));
        this.setLanguages(parseLanguages(expression.getObject("languages")));
        this.setMore(expression.getString("more"));
        this.setMass(expression.getString("mass"));
        this.setWeight(expression.getString("weight"));
        this.setBoilingTemp(expression.getString("boilingTemp"));
        this.setEnName(expression.getString("enName"));
        this.setIonPower(expression.getString("ionPower"));
        this.setElectronegativity(expression.getString("electronegativity"));
        this.setFormula(expression.getString("formula"));
        this.setViName(expression.getString("viName"));
        this.setId(expression.getInt("id"));
        // The key read here is "productsIds", with an "s" after "products"; renaming it on either
        // side breaks the link to the data.
        this.setProductIds(DataParser.parseList(expression.getNested("productsIds")));
        // The list read from "reactantsIds" is stored as equationIds. EquationsFragment can take
        // such id strings to show a fixed set of equations.
        this.setEquationIds(DataParser.parseList(expression.getNested("reactantsIds")));
        this.setStatus(expression.getString("status"));
    }

    /**
     * Walks every key of the languages object and wraps that key's object in an AtomicLanguage.
     * Each value must itself be an object. An empty object yields an empty map. Iteration follows
     * the expression's keys, but the result is a HashMap, so any input order is lost.
     */
    static HashMap<String, AtomicLanguage> parseLanguages(Expression expression) throws ExpressionException {
        HashMap<String, AtomicLanguage> map = new HashMap<>();
        Iterator<String> iterator = expression.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, new AtomicLanguage(expression.getObject(key)));
        }
        return map;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMeltingTemp(String meltingTemp) {
        this.meltingTemp = meltingTemp;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getMeltingTemp() {
        return meltingTemp;
    }

    public void setEquationIds(ArrayList<String> equationIds) {
        this.equationIds = equationIds;
    }

    public void setProductIds(ArrayList<String> productIds) {
        this.productIds = productIds;
    }

    public void setLanguages(HashMap<String, AtomicLanguage> languages) {
        this.languages = languages;
    }

    public String getColor() {
        return color;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getMore() {
        return more;
    }

    public void setMass(String mass) {
        this.mass = mass;
    }

    public String getMass() {
        return mass;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setBoilingTemp(String boilingTemp) {
        this.boilingTemp = boilingTemp;
    }

    public String getBoilingTemp() {
        return boilingTemp;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getEnName() {
        return enName;
    }

    public void setIonPower(String ionPower) {
        this.ionPower = ionPower;
    }

    public String getIonPower() {
        return ionPower;
    }

    public void setElectronegativity(String electronegativity) {
        this.electronegativity = electronegativity;
    }

    public String getElectronegativity() {
        return electronegativity;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getFormula() {
        return formula;
    }

    public void setViName(String viName) {
        this.viName = viName;
    }

    public String getViName() {
        return viName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<String> getProductIds() {
        return productIds;
    }

    public ArrayList<String> getEquationIds() {
        return equationIds;
    }

    public HashMap<String, AtomicLanguage> getLanguages() {
        return languages;
    }

    /**
     * Expects all three names to be non-null, because isEmpty is called on each one directly. For
     * example, enName "" returns false even when viName and formula hold text. Evaluation stops at
     * the first empty name.
     */
    public boolean isComplete() {
        return !getViName().isEmpty() && !getEnName().isEmpty() && !getFormula().isEmpty();
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals an AtomicElement.
     * The fields are compared one by one, and a null field matches only another null. productIds
     * and equationIds compare element by element in order, and languages compares entry by entry
     * using AtomicLanguage.equals.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        AtomicElement atomic = (AtomicElement) object;

        if (getId() != atomic.getId()) return false;
        if (getMeltingTemp() != null ? !getMeltingTemp().equals(atomic.getMeltingTemp()) : atomic.getMeltingTemp() != null)
            return false;
        if (getColor() != null ? !getColor().equals(atomic.getColor()) : atomic.getColor() != null)
            return false;
        if (getMore() != null ? !getMore().equals(atomic.getMore()) : atomic.getMore() != null)
            return false;
        if (getMass() != null ? !getMass().equals(atomic.getMass()) : atomic.getMass() != null)
            return false;
        if (getWeight() != null ? !getWeight().equals(atomic.getWeight()) : atomic.getWeight() != null)
            return false;
        if (getBoilingTemp() != null ? !getBoilingTemp().equals(atomic.getBoilingTemp()) : atomic.getBoilingTemp() != null)
            return false;
        if (getEnName() != null ? !getEnName().equals(atomic.getEnName()) : atomic.getEnName() != null)
            return false;
        if (getIonPower() != null ? !getIonPower().equals(atomic.getIonPower()) : atomic.getIonPower() != null)
            return false;
        if (getElectronegativity() != null ? !getElectronegativity().equals(atomic.getElectronegativity()) : atomic.getElectronegativity() != null)
            return false;
        if (getFormula() != null ? !getFormula().equals(atomic.getFormula()) : atomic.getFormula() != null)
            return false;
        if (getViName() != null ? !getViName().equals(atomic.getViName()) : atomic.getViName() != null)
            return false;
        if (getStatus() != null ? !getStatus().equals(atomic.getStatus()) : atomic.getStatus() != null)
            return false;
        if (getProductIds() != null ? !getProductIds().equals(atomic.getProductIds()) : atomic.getProductIds() != null)
            return false;
        if (getLanguages() != null ? !getLanguages().equals(atomic.getLanguages()) : atomic.getLanguages() != null)
            return false;
        return getEquationIds() != null ? getEquationIds().equals(atomic.getEquationIds()) : atomic.getEquationIds() == null;

    }

    /**
     * Folds the fields with a multiplier of 31 in the same order that equals checks them, and a
     * null field adds 0. Any field added to equals must also be added here to keep equal objects
     * hashing equal. For example, id 2 with a null meltingTemp gives 31*2+0 = 62 after the first
     * step. Later steps may overflow and wrap around, which is harmless for hashing.
     */
    @Override
    public int hashCode() {
        int result = getId();
        result = 31 * result + (getMeltingTemp() != null ? getMeltingTemp().hashCode() : 0);
        result = 31 * result + (getColor() != null ? getColor().hashCode() : 0);
        result = 31 * result + (getMore() != null ? getMore().hashCode() : 0);
        result = 31 * result + (getMass() != null ? getMass().hashCode() : 0);
        result = 31 * result + (getWeight() != null ? getWeight().hashCode() : 0);
        result = 31 * result + (getBoilingTemp() != null ? getBoilingTemp().hashCode() : 0);
        result = 31 * result + (getEnName() != null ? getEnName().hashCode() : 0);
        result = 31 * result + (getIonPower() != null ? getIonPower().hashCode() : 0);
        result = 31 * result + (getElectronegativity() != null ? getElectronegativity().hashCode() : 0);
        result = 31 * result + (getFormula() != null ? getFormula().hashCode() : 0);
        result = 31 * result + (getViName() != null ? getViName().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getProductIds() != null ? getProductIds().hashCode() : 0);
        result = 31 * result + (getLanguages() != null ? getLanguages().hashCode() : 0);
        result = 31 * result + (getEquationIds() != null ? getEquationIds().hashCode() : 0);
        return result;
    }

    /**
     * The label is "ChemistryAtomic", not the class name. String fields are shown in single
     * quotes. The lists and the map use their own toString, which in turn prints each
     * AtomicLanguage through its toString.
     */
    @Override
    public String toString() {
        return "ChemistryAtomic{" +
                "id=" + id +
                ", meltingTemp='" + meltingTemp + '\'' +
                ", color='" + color + '\'' +
                ", more='" + more + '\'' +
                ", mass='" + mass + '\'' +
                ", weight='" + weight + '\'' +
                ", boilingTemp='" + boilingTemp + '\'' +
                ", enName='" + enName + '\'' +
                ", ionPower='" + ionPower + '\'' +
                ", electronegativity='" + electronegativity + '\'' +
                ", formula='" + formula + '\'' +
                ", viName='" + viName + '\'' +
                ", status='" + status + '\'' +
                ", productIds=" + productIds +
                ", languages=" + languages +
                ", equationIds=" + equationIds +
                '}';
    }

    /**
     * languages represent
     */
    public static class AtomicLanguage implements Serializable {
        private int id;
        private String color;
        private String more;
        private String viName;
        private String enName;
        private String atomicId;
        private String status;

        /**
         * Builds one language entry of an element from its expression object. id is read as an
         * int, while atomicId is kept as a String. The first missing or mistyped key throws
         * ExpressionException and no entry is created.
         */
        public AtomicLanguage(Expression expression) throws ExpressionException {
            this.setColor(expression.getString("color"));
            this.setMore(expression.getString("more"));
            this.setViName(expression.getString("viName"));
            this.setId(expression.getInt("id"));
            this.setEnName(expression.getString("enName"));
            this.setAtomicId(expression.getString("atomicId"));
            this.setStatus(expression.getString("status"));
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public String getMore() {
            return more;
        }

        public void setViName(String viName) {
            this.viName = viName;
        }

        public String getViName() {
            return viName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getEnName() {
            return enName;
        }

        public void setAtomicId(String atomicId) {
            this.atomicId = atomicId;
        }

        public String getAtomicId() {
            return atomicId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Same pattern as the outer equals: exact class match, then every field, with null equal
         * only to null. This is the comparison that AtomicElement.equals relies on when it
         * compares the languages maps.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            AtomicLanguage language = (AtomicLanguage) object;

            if (getId() != language.getId()) return false;
            if (getColor() != null ? !getColor().equals(language.getColor()) : language.getColor() != null)
                return false;
            if (getMore() != null ? !getMore().equals(language.getMore()) : language.getMore() != null)
                return false;
            if (getViName() != null ? !getViName().equals(language.getViName()) : language.getViName() != null)
                return false;
            if (getEnName() != null ? !getEnName().equals(language.getEnName()) : language.getEnName() != null)
                return false;
            if (getAtomicId() != null ? !getAtomicId().equals(language.getAtomicId()) : language.getAtomicId() != null)
                return false;
            return getStatus() != null ? getStatus().equals(language.getStatus()) : language.getStatus() == null;

        }

        /**
         * Uses the same fields in the same order as equals, multiplier 31, with 0 for null. An
         * entry with id 1 and all strings null therefore hashes to 31^6, wrapped to int.
         */
        @Override
        public int hashCode() {
            int result = getId();
            result = 31 * result + (getColor() != null ? getColor().hashCode() : 0);
            result = 31 * result + (getMore() != null ? getMore().hashCode() : 0);
            result = 31 * result + (getViName() != null ? getViName().hashCode() : 0);
            result = 31 * result + (getEnName() != null ? getEnName().hashCode() : 0);
            result = 31 * result + (getAtomicId() != null ? getAtomicId().hashCode() : 0);
            result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
            return result;
        }

        /**
         * Printed with the label "Language", which EquationDetail.toString also uses, so the two
         * types look alike in logs.
         */
        @Override
        public String toString() {
            return "Language{" +
                    "id=" + id +
                    ", color='" + color + '\'' +
                    ", more='" + more + '\'' +
                    ", viName='" + viName + '\'' +
                    ", enName='" + enName + '\'' +
                    ", atomicId='" + atomicId + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
