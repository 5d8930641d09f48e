/*
 * Builds history entries from digit tokens and feeds them to a JsonHistoryStore in COMPUTE mode.
 * It then reads the size and the times at both ends to show that the oldest entry is dropped once
 * there are more than 20, and that a repeated newest entry is not added. Each entry's time is a
 * unique marker, so the assertions read positions through getTime.
 */
package app.history2;

import static org.junit.Assert.assertEquals;

import app.calc.token.TokenFactory;
import app.data.ExpressionList;
import app.math.token.MathToken;
import app.mode.CalcMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The history store's rules: a free user keeps the newest 20 entries, and a repeat of the newest
 * entry is not stored again.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonHistoryStoreTest {

    /**
     * Spells value digit by digit as tokens, so 21 becomes the tokens two and one. The same list
     * is both the entry's input and output, so two calls with the same value build equal token
     * lists that differ only in time.
     */
    private static HistoryEntry entry(int value, long time) {
        MathToken[] digits = {TokenFactory.zero(), TokenFactory.one(), TokenFactory.two(), TokenFactory.three(),
                TokenFactory.four(), TokenFactory.five(), TokenFactory.six(), TokenFactory.seven(),
                TokenFactory.eight(), TokenFactory.nine()};
        ExpressionList list = new ExpressionList();
        for (char digit : String.valueOf(value).toCharArray()) {
            // digit - '0' maps the characters '0' to '9' onto indexes 0 to 9 of digits; a negative
            // value would put '-' here and index outside the array.
            list.add(digits[digit - '0']);
        }
        HistoryEntry entry = new HistoryEntry(list, list);
        entry.setTime(time);
        return entry;
    }

    @Test
    public void freeUserKeepsTheNewestTwentyAndSkipsARepeat() throws Exception {
        JsonHistoryStore store = new JsonHistoryStore(RuntimeEnvironment.getApplication(), CalcMode.COMPUTE);
        // 21 appends with times 1001 to 1021: the 21st pushes out time 1001, so index 0 then holds
        // 1002.
        for (int i = 1; i <= 21; i++) {
            store.append(entry(i, 1000 + i));
        }
        assertEquals(20, store.size());
        assertEquals(1002L, (long) store.getAt(0).getTime());

        // Same tokens as the newest entry but a new time; the size stays 20 and the last slot
        // keeps 1021, so the repeat was neither added nor swapped in.
        store.append(entry(21, 2000));
        assertEquals(20, store.size());
        assertEquals(1021L, (long) store.getAt(19).getTime());
    }
}
