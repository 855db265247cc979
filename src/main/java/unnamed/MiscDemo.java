/*
 * Unrelated demo methods with no state: five static greeters that print "Hello", clock checks
 * comparing repeated System.currentTimeMillis readings, empty ten-step loops, two methods that
 * rethrow a checked Exception as a RuntimeException, and four methods returning a fresh Date. Each
 * method stands alone, so they can be called in any order.
 */
package unnamed;

import java.util.Date;

public class MiscDemo {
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
 * Prints one "Hello" line and returns; args is not read.
 */
public static void printHello(String[] args) {
	System.out.println("Hello");
}



    /**
     * The clock is read three times: once into start and once per comparison, so the two tests
     * may see different values. For example, start is 1000, the first test reads 1000 and
     * fails, the second reads 1001 and fails, and the else branch runs.
     */
    public void checkClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockTick() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void waitLoop() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * Here the stored reading is named now; if the wall clock is set back so that readings are 700
     * then 699, the first test is true and "Time travelling, woo hoo!" is printed without a third
     * reading.
     */
    public void checkClock() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * The for header counts i from 0 while i < 10 and the body is empty, so ten iterations pass
     * with no effect outside the method.
     */
    public void spinLoop() {
        for (int i = 0; i < 10; i++) ;
    }

    public void checkClockFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Every call throws; a caller catching RuntimeException sees getMessage() as
     * "java.lang.Exception: Failed".
     */
    public void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e); // Rethrows the exception wrapped, with the original exception as the cause.
        }

    }

    public Date timestamp() {
        return new Date();
    }

    public void checkClockRun() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * When the clock does not move between the three readings, the second test matches and "Time
     * stood still!" is printed.
     */
    public void checkClockJump() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date currentDate() {
        return new Date();
    }

    public void failWithWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e); // Rethrows the exception wrapped, with the original exception as the cause.
        }

    }

    public Date nowDate() {
        return new Date();
    }

    /**
     * Like nowDate, currentDate and timestamp, each call allocates a separate Date, so the
     * returned objects are never the same reference.
     */
    public Date today() {
        return new Date();
    }
}
