/*
 * Standalone demo methods with no fields: five static greeters that print "Hello", seven clock
 * checks that compare a stored System.currentTimeMillis reading with later ones, three methods
 * that rethrow a checked Exception as a RuntimeException, two methods returning a new Date and
 * three empty ten-step loops. No method calls another or keeps results between calls. Each clock
 * message depends only on the readings taken during that call.
 */
package unnamed;

import java.util.Date;

public class TimeDemo2 {
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHey(String[] args) {
        System.out.println("Hello");
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    /**
     * args is never read, so the method prints "Hello" whatever array, empty or null, is passed.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Three separate reads of currentTimeMillis. For example, start is 500, the first test
     * reads 500 and the second reads 501, giving "Ok, time still moving forward" although the
     * clock had not yet moved at the first test.
     */
    public void checkClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * With readings 900, 900, 900 the first test fails and the second matches, printing "Time
     * stood still!"; the third branch needs the second comparison's reading to be later than
     * start.
     */
    public void checkClockFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void failWithWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing e as the cause keeps its "Failed" message and stack trace inside the
            // RuntimeException's trace.
            throw new RuntimeException(e);
        }

    }

    public void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void checkClockTick() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Every call throws; the RuntimeException's getMessage() is "java.lang.Exception: Failed",
     * taken from the cause's toString().
     */
    public void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void checkClockJump() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * Only the stored start is kept; each test reads the clock afresh, so the two tests can
     * disagree about the current time.
     */
    public void checkClockRun() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockSkip() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Each call returns a separate, mutable Date set to the construction time, so changing it does
     * not alter later results.
     */
    public Date nowDate() {
        return new Date();
    }

    /**
     * Uses the same three-reading comparison as checkClock; only the variable name differs.
     */
    public void checkClockStill() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) ;
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) ;
    }

    public void idleLoop() {
        // Ten iterations with an empty body; nothing is returned or stored, so the method's only
        // effect is the time it takes.
        for (int i = 0; i < 10; i++) ;
    }
}
