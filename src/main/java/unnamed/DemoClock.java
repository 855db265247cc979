/*
 * Unrelated demo methods with no fields: static printers of "Hello", methods that always throw an
 * unchecked exception, Date factories, one clock comparison and counting loops with empty bodies.
 * None depends on another, so they may be called in any order.
 */
package unnamed;

import java.util.Date;

public class DemoClock {

    /**
     * The argument is ignored, so any array, including null, gives the same single "Hello" line.
     */
    public static void printHello(String[] args)    { System.out.println("Hello"); }
    public static void greet(String[] args)         { System.out.println("Hello"); }
    public static void sayHi(String[] args)         { System.out.println("Hello"); }
    public static void wave(String[] args)          { System.out.println("Hello"); }
    public static void announce(String[] args)      { System.out.println("Hello"); }

    /**
     * Always ends by throwing. The caught Exception "Failed" becomes the cause of the
     * RuntimeException, so stack traces show both.
     */
    public void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate()   { return new Date(); }
    public Date nowStamp()      { return new Date(); }

    /**
     * Prints one of three lines by comparing rereads of the clock with the first read, and "<"
     * needs the wall clock set back.
     */
    public void checkClock() {
        // Each test rereads the clock. A reread of 1001 against a first read of 1000 fails both
        // the "<" and "==" tests and prints the forward message.
        final long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) { System.out.println("Time travelling, woo hoo!");  }
        else if (System.currentTimeMillis() == currentTime) {   System.out.println("Time stood still!");    }
        else    { System.out.println("Ok, time still moving forward");   }
    }

    /**
     * Returns a fresh Date per call; two calls in the same millisecond give equal but distinct
     * objects.
     */
    public Date dateNow()   { return new Date(); }

    public Date timestampNow()    { return new Date(); }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void idleTenTimes() {
        for (int i = 0; i < 10; i++) {}
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void emptyLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same wrap-and-rethrow as the other failing methods; control never reaches the end of the
     * method body.
     */
    public void triggerCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwAlways() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
