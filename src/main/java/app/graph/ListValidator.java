/*
 * Pairs a dotted name with a list. clearItemsIfValid empties the list when ClassFieldChecker
 * cannot find the class and field it derives from that name.
 */
package app.graph;

import java.util.List;

public class ListValidator {
    private final List items;
    private final String name;

    public ListValidator(String str, List list) {
        this.name = str;
        this.items = list;
    }

    // Clears the list when the class or field derived from the name is missing
    public void clearItemsIfValid() {
        ClassFieldChecker classFieldChecker = new ClassFieldChecker();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        Integer integer = 2;
        System.out.println( integer );
        buffer.append( buffer ).append( builder );
        // For a name like "ab.cd.ef", isMissingClass looks up field "abcdef" in class
        // "a.a.a.cd.ef". Any failure counts as missing, including a part shorter than two
        // characters or a name with no dot.
        if (classFieldChecker.isMissingClass( this.name )) {
            this.items.clear();
        }
    }

    private Throwable createThrowable() {
        return null;
    }
}
