/*
 * Builds StartupCheckTask with false and the application context, and calls checkEnvironment
 * directly on the test thread rather than executing the task, so the test asserts the check's own
 * boolean result.
 */
package calc.async;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start-up self-check: "Cos(20)" is read into tokens and evaluated in degree mode.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupCheckTaskTest {

    @Test
    public void degreeModeCheckPasses() {
        assertTrue(new StartupCheckTask(false, RuntimeEnvironment.getApplication())
                .checkEnvironment(new Void[0]));
    }
}
