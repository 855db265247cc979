/*
 * Stand-alone demo methods with no shared state: six static methods that print "Hello" and ignore
 * their argument, methods that always throw, clock probes that print one of three lines, Date
 * factories and loops with empty bodies.
 */
package unnamed;

import java.util.Date;

public class DemoGreeter {

    /**
     * Static, so it needs no instance; each call writes exactly one "Hello" line to standard
     * output.
     */
    public static void printHello(String[] args)    { System.out.println("Hello"); }
    public static void greet(String[] args)         { System.out.println("Hello"); }
    public static void sayHi(String[] args)         { System.out.println("Hello"); }
    public static void wave(String[] args)          { System.out.println("Hello"); }
    public static void announce(String[] args)      { System.out.println("Hello"); }
    public static void sayHello(String[] args)      { System.out.println("Hello"); }

    /**
     * Wrapping the checked Exception in a RuntimeException lets this method declare no throws
     * clause; it never completes normally.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Branch order matters: "<" is tested before "==", and each test takes its own clock reading.
     * If the clock is set back only after the first reread, the else branch still prints the
     * forward message.
     */
    public void watchClock() {
        final long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) { System.out.println("Time travelling, woo hoo!");  }
        else if (System.currentTimeMillis() == currentTime) {   System.out.println("Time stood still!");    }
        else    { System.out.println("Ok, time still moving forward");   }
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void idleTenTimes() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * A new Date per call, set to the moment of allocation.
     */
    public Date currentDate() { return new Date(); }

    public Date nowStamp() { return new Date(); }

    public void probeClock() {
        final long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) { System.out.println("Time travelling, woo hoo!");  }
        else if (System.currentTimeMillis() == currentTime) {   System.out.println("Time stood still!");    }
        else    { System.out.println("Ok, time still moving forward");   }
    }

    public void countLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date timestampNow() { return new Date(); }

    public void failOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {}
    }

    public Date dateNow() { return new Date(); }

    /**
     * Runs ten empty iterations and returns, with no output or other effect.
     */
    public void emptyLoop() {
        for (int i = 0; i < 10; i++) {}
    }
}
