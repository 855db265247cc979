/*
 * Constructs each listed demo class through its public no-argument constructor and calls, by
 * reflection, every public method it declares, with standard output captured. Each method is
 * sorted by its shape and then checked. Static ones take a String[] and print Hello.
 * Date-returning ones give fresh Dates inside the call window. The others either throw a
 * RuntimeException wrapping an Exception with message Failed, printing nothing, or finish and
 * print one clock line or nothing. The count for each kind must match fixed totals, so adding or
 * removing a public method in any listed class changes the expected string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** Every method of the demo classes, called through its class. */
public class DemoCallsTest {
    /**
     * Each name gets the unnamed package prefix, and each class needs a public no-argument
     * constructor or newInstance fails.
     */
    private static final String[] CLASSES = {"ClockDemoFive", "ClockDemoFour", "ClockDemoOne",
            "ClockDemoThree", "ClockDemoTwo", "ClockMonitor", "ClockProbe", "ClockTracker",
            "ClockUtils", "DateDemo", "DateProvider", "DemoActions", "DemoActions2", "DemoClock",
            "DemoGreeter", "DemoHelper", "DemoHelper2", "DemoMain", "DemoRunner", "DemoService",
            "DemoSuiteFive", "DemoSuiteFour", "DemoSuiteOne", "DemoSuiteSix", "DemoSuiteThree",
            "DemoSuiteTwo", "DemoTasks", "DemoTasks2", "DemoTimer", "DemoUtils", "DemoWorker",
            "DiagnosticSuite", "ExceptionDemo", "LoopDemo", "MiscDemo", "RoutineSuite",
            "TimeChecker", "TimeDemo", "TimeDemo2", "TimeHelper"};
    /**
     * Expected output is compared as whole strings, so line endings must use the platform
     * separator.
     */
    private static final String NL = System.lineSeparator();
    private static final List<String> CLOCK_LINES = Arrays.asList("Time travelling, woo hoo!" + NL,
            "Time stood still!" + NL, "Ok, time still moving forward" + NL);

    @Test
    public void greetingClockDateFailureAndLoopCalls() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer before the buffer is read.
        System.setOut(new PrintStream(printed, true));
        // Counter slots: 0 static entry points, 1 clock-line prints, 2 Date returns, 3 wrapped
        // failures, 4 silent runs.
        int[] kinds = new int[5];
        try {
            for (String name : CLASSES) {
                Class<?> type = Class.forName("unnamed." + name);
                Object demo = type.getConstructor().newInstance();
                for (Method m : type.getDeclaredMethods()) {
                    // Only public methods are called and counted; all others are skipped.
                    if (!Modifier.isPublic(m.getModifiers())) {
                        continue;
                    }
                    String where = name + "." + m.getName();
                    // Cleared before each call, so the check sees only that method's output.
                    printed.reset();
                    if (Modifier.isStatic(m.getModifiers())) {
                        assertSame(where, String[].class, m.getParameterTypes()[0]);
                        // The (Object) cast makes invoke pass one null argument, not a null
                        // varargs array.
                        m.invoke(null, (Object) null);
                        assertEquals(where, "Hello" + NL, printed.toString());
                        kinds[0]++;
                    } else if (m.getReturnType() == Date.class) {
                        long before = System.currentTimeMillis();
                        // Two calls in a row must return distinct objects whose times lie between
                        // before and after and do not go backwards.
                        Date first = (Date) m.invoke(demo);
                        Date second = (Date) m.invoke(demo);
                        long after = System.currentTimeMillis();
                        assertNotSame(where, first, second);
                        assertTrue(where, first.getTime() >= before
                                && second.getTime() >= first.getTime() && second.getTime() <= after);
                        kinds[2]++;
                    } else {
                        assertEquals(where, 0, m.getParameterCount());
                        try {
                            m.invoke(demo);
                        } catch (InvocationTargetException e) {
                            // InvocationTargetException wraps the thrown RuntimeException, whose
                            // own cause is the Exception checked below.
                            Throwable cause = e.getCause().getCause();
                            assertSame(where, RuntimeException.class, e.getCause().getClass());
                            assertSame(where, Exception.class, cause.getClass());
                            assertEquals(where, "Failed", cause.getMessage());
                            // A failing method must throw before it prints anything.
                            assertEquals(where, "", printed.toString());
                            kinds[3]++;
                            continue;
                        }
                        // A clock check prints exactly one of its lines; a spin loop prints nothing.
                        if (printed.size() == 0) {
                            kinds[4]++;
                        } else {
                            assertTrue(where + ": " + printed, CLOCK_LINES.contains(printed.toString()));
                            kinds[1]++;
                        }
                    }
                }
            }
        } finally {
            System.setOut(out);
        }
        // Totals in counter-slot order; any change to the public methods of the listed classes
        // shifts them.
        assertEquals("[187, 162, 148, 149, 174]", Arrays.toString(kinds));
    }
}
