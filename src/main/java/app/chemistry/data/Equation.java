/*
 * Models one chemical equation: its text, a numeric id, and a map of per-language EquationDetail
 * entries, all parsed from an Expression. The constructor reads the "languages" object first and
 * turns each key's object into an EquationDetail through parseLanguages, then reads "equation" and
 * "id". EquationDetail reads its text fields by key and converts "categories" and "conditions"
 * through DataParser into a string list and a string-to-string map. Because toString returns only
 * the equation text, that text is what shows wherever an Equation is printed or concatenated.
 */
package app.chemistry.data;

import app.chemistry.DataParser;
import app.data.json.Expression;
import app.data.json.ExpressionException;

import java.io.DataInputStream;
import java.io.FilterWriter;
import java.io.Serializable;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Equation overrides neither equals nor hashCode, so two instances parsed from the same data are
 * unequal and stay separate keys in a hash map. Code that needs matching by id, such as
 * EquationsFragment, keys on String.valueOf(getId()).
 */
public class Equation implements Serializable, Cloneable {
    private String equation;                         //Ca + 2HCl = CaCl2 +H2
    private int id;
    /**
     * Keyed by the keys of the input's "languages" object, one EquationDetail per key.
     */
    private HashMap<String, EquationDetail> languages;
    private Number number;
    private NoSuchMethodError methodError;

    /**
     * @param value the parsed equation object
     * @throws ExpressionException if parsing fails
     */
    Equation(Expression value) throws ExpressionException {
        // The languages are parsed before the text and the id. A bad language entry therefore
        // throws before equation or id is read, and the constructor fails as a whole.
        this.setLanguages(parseLanguages(value.getObject("languages")));
        this.setEquation(value.getString("equation"));
        this.setId(value.getInt("id"));
    }

    /**
     * Each value under the languages object must be an object, or getObject throws. An empty
     * object gives an empty map. Ordering is not kept, because the result is a HashMap.
     */
    private static HashMap<String, EquationDetail> parseLanguages(Expression value) throws ExpressionException {
        HashMap<String, EquationDetail> map = new HashMap<>();
        Iterator<String> iterator = value.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, new EquationDetail(value.getObject(key)));
        }
        return map;
    }

    public HashMap<String, EquationDetail> getLanguages() {
        return languages;
    }

    public void setLanguages(HashMap<String, EquationDetail> languages) {
        this.languages = languages;
    }

    public void setEquation(String equation) {
        this.equation = equation;
    }

    public String getEquation() {
        return equation;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public UnsupportedOperationException getUnsupportedError() {
        return null;
    }

    /**
     * Returns just the equation string, with no id or language data. It returns null when the
     * "equation" value was null.
     */
    @Override
    public String toString() {
        return equation;
    }

    /**
     * Holds one language's text for an equation. equationId is a String, while the id of this
     * entry is an int.
     */
    public static class EquationDetail implements Serializable,Cloneable{
        private String process;
        private String other;
        private String equationId;
        private int id;
        private String phenomenon;
        public MappedByteBuffer buffer;
        protected FilterWriter writer;
        private ArrayList<String> categories;
        private HashMap<String, String> conditions;

        /**
         * Text fields come from getString. categories and conditions are read with getField and
         * converted by DataParser.parseList and parseMap, so their shape depends on those helpers.
         * Any ExpressionException aborts this entry and the Equation that contains it.
         */
        public EquationDetail(Expression value) throws ExpressionException {
            this.setProcess(value.getString("process"));
            this.setOther(value.getString("other"));
            this.setEquationId(value.getString("equationId"));
            this.setId(value.getInt("id"));
            this.setPhenomenon(value.getString("phenomenon"));
            this.setCategories(DataParser.parseList(value.getField("categories")));
            this.setConditions(DataParser.parseMap(value.getField("conditions")));
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProcess(String process) {
            this.process = process;
        }


        @SuppressWarnings("UnusedDeclaration")
        public void setCategories(ArrayList<String> categories) {
            this.categories = categories;
        }


        @SuppressWarnings("UnusedDeclaration")
        public void setConditions(HashMap<String, String> conditions) {
            this.conditions = conditions;
        }

        public String getProcess() {
            return process;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getOther() {
            return other;
        }

        public void setEquationId(String equationId) {
            this.equationId = equationId;
        }

        public String getEquationId() {
            return equationId;
        }

        public void setPhenomenon(String phenomenon) {
            this.phenomenon = phenomenon;
        }

        @SuppressWarnings("UnusedDeclaration")
        public String getPhenomenon() {
            return phenomenon;
        }

        public ArrayList<String> getCategories() {
            return categories;
        }

        public HashMap<String, String> getConditions() {
            return conditions;
        }

        private DataInputStream createStream() {
            return null;
        }

        public String getNote() {
            return null;
        }

        /**
         * Exact class match, then id and the six data fields, with null equal only to null. buffer
         * and writer are not compared, so details that differ only in those fields are equal.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            EquationDetail detail = (EquationDetail) object;

            if (getId() != detail.getId()) return false;
            if (getProcess() != null ? !getProcess().equals(detail.getProcess()) : detail.getProcess() != null)
                return false;
            if (getOther() != null ? !getOther().equals(detail.getOther()) : detail.getOther() != null)
                return false;
            if (getEquationId() != null ? !getEquationId().equals(detail.getEquationId()) : detail.getEquationId() != null)
                return false;
            if (getPhenomenon() != null ? !getPhenomenon().equals(detail.getPhenomenon()) : detail.getPhenomenon() != null)
                return false;
            if (getCategories() != null ? !getCategories().equals(detail.getCategories()) : detail.getCategories() != null)
                return false;
            return getConditions() != null ? getConditions().equals(detail.getConditions()) : detail.getConditions() == null;
        }

        /**
         * Covers the same seven fields as equals, in the same order, with multiplier 31 and 0 for
         * null. buffer and writer stay out of the hash as well.
         */
        @Override
        public int hashCode() {
            int result = getId();
            result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
            result = 31 * result + (getOther() != null ? getOther().hashCode() : 0);
            result = 31 * result + (getEquationId() != null ? getEquationId().hashCode() : 0);
            result = 31 * result + (getPhenomenon() != null ? getPhenomenon().hashCode() : 0);
            result = 31 * result + (getCategories() != null ? getCategories().hashCode() : 0);
            result = 31 * result + (getConditions() != null ? getConditions().hashCode() : 0);
            return result;
        }

        /**
         * Prints the label "Language" and the key "equation_id", which differ from the class and
         * field names. Anything parsing this output must match these strings.
         */
        @Override
        public String toString() {
            return "Language{" +
                    "id=" + id +
                    ", process='" + process + '\'' +
                    ", other='" + other + '\'' +
                    ", equation_id='" + equationId + '\'' +
                    ", phenomenon='" + phenomenon + '\'' +
                    ", categories=" + categories +
                    ", conditions=" + conditions +
                    '}';
        }
    }

}
