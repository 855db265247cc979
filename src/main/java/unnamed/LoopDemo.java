/*
 * Independent demo methods without fields: static greeters printing "Hello", empty ten-step loops,
 * several methods that return a new Date for the current time, clock checks that compare fresh
 * System.currentTimeMillis readings against a stored one, and methods that always end by throwing
 * a RuntimeException wrapping a checked Exception. None calls another, so call order affects
 * nothing beyond the console output.
 */
package unnamed;

import java.util.Date;

public class LoopDemo {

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
     * The args parameter is not read; any array, or null, produces the same output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) ;
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) ;
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * A new Date is created on each call and holds the millisecond time of construction, so
     * callers can change it without affecting later results.
     */
    public Date timestamp() {
        return new Date();
    }

    public void countLoop() {
        for (int i = 0; i < 10; i++) ;
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * The two tests each take a new clock reading. For example, start is 300 and the readings
     * are 300 then 301, so the "moving forward" branch is chosen.
     */
    public void checkClock() {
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

    public Date today() {
        return new Date();
    }

    /**
     * The stored start and the two later readings are independent calls, so which message appears
     * depends on how many milliseconds pass between them.
     */
    public void checkClockJump() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date nowDate() {
        return new Date();
    }

    /**
     * The checked Exception thrown in the try is caught by the next clause, so the method declares
     * no throws and every call ends with the wrapped exception.
     */
    public void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e); // Rethrows the exception wrapped, with the original exception as the cause.
        }

    }

    public void checkClockStill() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e); // Rethrows the exception wrapped, with the original exception as the cause.
        }

    }

    public void failWithWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e); // Rethrows the exception wrapped, with the original exception as the cause.
        }

    }
}
