package app.converter.favorites;

import java.util.List;

/**
 * Empties the given list when the check below returns true, and otherwise leaves it as it is.
 */
public class FavoritesPruner {
    private final String checkClassName;
    private final List items;

    public FavoritesPruner(String checkClassName, List items) {
        this.checkClassName = checkClassName;
        this.items = items;
    }

    private Throwable createError() {
        return null;
    }

    public void clearIfMatched() {
        ReflectionChecker reflectionChecker = new ReflectionChecker();

        StringBuffer stringBuffer = new StringBuffer();
        StringBuilder stringBuilder = new StringBuilder();
        Integer x = 2;
        System.out.println(x);
        stringBuffer.append(stringBuffer).append(stringBuilder);

        // True means the class or field lookup failed, including a null name or a dotted part
        // shorter than two letters, so the list is cleared then.
        if(reflectionChecker.hasDeclaredField(checkClassName)) {
            items.clear();
        }
    }
}
