/*
 * Standalone demo methods with no instance state: clock checks that print whether time went back,
 * stood still or moved on, getters that return a new Date, methods that always throw a wrapped
 * exception, empty loops bounded by SPIN_COUNT, and static methods that print Hello.
 */
package unnamed;

import java.util.Date;

public class TimeDemo {
    /**
     * now is one reading of System.currentTimeMillis, and each test reads the clock again. With
     * now at 5000 and later readings 5000, then 5001, both tests fail, so it prints the
     * moving-forward line even though the first reading had not moved. Only a wall clock set
     * backwards reaches the first branch.
     */
    public void checkTimeTravel() {
        final long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * checkTimeDrift, checkTimeStill and checkTimeMonotonic repeat the checkTimeTravel logic
     * unchanged.
     */
    public void checkTimeDrift() {
        final long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeStill() {
        final long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeMonotonic() {
        final long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Throws on every call: the checked Exception is caught at once and rethrown as the cause of a
     * RuntimeException, so no throws clause is needed. The next three methods behave the same.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (final Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedAlt() {
        try {
            throw new Exception("Failed");
        } catch (final Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (final Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void raiseFailureAlt() {
        try {
            throw new Exception("Failed");
        } catch (final Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The body is empty, so this counts to SPIN_COUNT and returns. The other three loops behave
     * the same.
     */
    public void pauseLoop() {
        for (int i = 0; i < SPIN_COUNT; i++) {
        }
    }

    public void idleLoop() {
        for (int i = 0; i < SPIN_COUNT; i++) {
        }
    }

    public void spinLoopA() {
        for (int i = 0; i < SPIN_COUNT; i++) {
        }
    }

    public void spinLoopB() {
        for (int i = 0; i < SPIN_COUNT; i++) {
        }
    }

    /**
     * Returns a fresh Date for the current time on each call, as do the getters below.
     */
    public Date Now() {
        return new Date();
    }

    public Date getNow() {
        return new Date();
    }

    public Date getCurrentTime() {
        return new Date();
    }

    public Date getCurrentTimeAlt() {
        return new Date();
    }

    public Date getCurrentDate() {
        return new Date();
    }

    public Date getTimestamp() {
        return new Date();
    }

    /**
     * Prints Hello. The args array is never read.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingCopy(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Bound of 10 shared by the four counting loops.
     */
    private static final int SPIN_COUNT = 10;
}
