/*
 * Small demo methods that keep no instance state: three-way clock checks that each print one line,
 * getters that return a new Date, methods that always throw a wrapped exception, empty counting
 * loops, and static methods that print Hello. LOOP_SIZE is the only shared value, so the methods
 * can be called in any order.
 */
package unnamed;

import java.util.Date;

public class DemoHelper {
    /**
     * mark is one reading of System.currentTimeMillis, and each test reads the clock again. With
     * mark 2000 and later readings 2000, then 2001, the first test fails, the second compares 2001
     * with 2000 and also fails, so it prints the moving-forward line. Only a wall clock set
     * backwards reaches the first branch.
     */
    public void checkTimeDrift() {
        final long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == mark) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * checkTimeStill, checkTimeTravelAlt and checkTimeDriftAlt repeat the checkTimeDrift logic
     * unchanged.
     */
    public void checkTimeStill() {
        final long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == mark) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds a new Date from the current clock, so two calls give separate objects. The
     * other Date getters here do the same.
     */
    public Date getDateValueAlt() {
        return new Date();
    }

    public Date getCurrentTimeAlt() {
        return new Date();
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as the cause of
     * a RuntimeException, so no throws clause is needed.
     */
    public void raiseFailureAlt() {
        try {
            throw new Exception("Failed");
        } catch (final Exception problem) {
            throw new RuntimeException(problem);
        }
    }

    public void throwWrappedAlt() {
        try {
            throw new Exception("Failed");
        } catch (final Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    /**
     * The body is empty, so this counts from 0 to LOOP_SIZE and returns with no other effect.
     */
    public void spinLoopC() {
        for (int i = 0; i < LOOP_SIZE; i++) {
        }
    }

    public void busyWait() {
        for (int i = 0; i < LOOP_SIZE; i++) {
        }
    }

    public Date getCurrentDate() {
        return new Date();
    }

    public void checkTimeTravelAlt() {
        final long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == mark) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getInstantAlt() {
        return new Date();
    }

    public void checkTimeDriftAlt() {
        final long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == mark) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getClockAlt() {
        return new Date();
    }

    public Date getTimestampAlt() {
        return new Date();
    }

    /**
     * Prints Hello. The args array is never read, here or in the other print methods.
     */
    public static void printGreetingAlt(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Bound of 10 used by spinLoopC and busyWait.
     */
    private static final int LOOP_SIZE = 10;
}
