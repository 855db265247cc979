/*
 * Demo methods without fields or cross-calls: static printers of "Hello", clock probes that
 * compare rereads of System.currentTimeMillis with a first read and print one of three lines,
 * methods that always throw an unchecked wrapper, Date factories and loops with empty bodies. Each
 * call is independent, so call order affects nothing beyond the clock itself.
 */
package unnamed;

import java.util.Date;

public class DemoTimer {

    /**
     * Any argument, null included, gives one "Hello" line; the array is never read.
     */
    public static void printHello(String[] args)    { System.out.println("Hello"); }
    public static void greet(String[] args)         { System.out.println("Hello"); }
    public static void sayHi(String[] args)         { System.out.println("Hello"); }
    public static void wave(String[] args)          { System.out.println("Hello"); }
    public static void announce(String[] args)      { System.out.println("Hello"); }
    public static void sayHello(String[] args)      { System.out.println("Hello"); }

    /**
     * Ten empty iterations with i from 0 to 9; returns with no output.
     */
    public void spinLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Reads the clock two or three times: once into currentTime, once for the "<" test, and once
     * more for the "==" test only when the first reread is not below currentTime.
     */
    public void watchClock() {
        final long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) { System.out.println("Time travelling, woo hoo!");  }
        else if (System.currentTimeMillis() == currentTime) {   System.out.println("Time stood still!");    }
        else    { System.out.println("Ok, time still moving forward");   }
    }

    /**
     * Returns a new Date for now; callers get separate objects even within one millisecond.
     */
    public Date currentDate() { return new Date(); }

    public void probeClock() {
        final long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) { System.out.println("Time travelling, woo hoo!");  }
        else if (System.currentTimeMillis() == currentTime) {   System.out.println("Time stood still!");    }
        else    { System.out.println("Ok, time still moving forward");   }
    }

    /**
     * Always throws a RuntimeException with the checked "Failed" Exception as its cause, so any
     * statement after a call to it is never reached at run time.
     */
    public void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleTenTimes() {
        for (int i = 0; i < 10; i++) {}
    }

    public void failOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void errorOut() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date nowStamp() { return new Date(); }

    public void monitorClock() {
        final long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) { System.out.println("Time travelling, woo hoo!");  }
        else if (System.currentTimeMillis() == currentTime) {   System.out.println("Time stood still!");    }
        else    { System.out.println("Ok, time still moving forward");   }
    }

    public void reportClockDrift() {
        final long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) { System.out.println("Time travelling, woo hoo!");  }
        else if (System.currentTimeMillis() == currentTime) {   System.out.println("Time stood still!");    }
        else    { System.out.println("Ok, time still moving forward");   }
    }

    public void checkClockSkew() {
        final long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) { System.out.println("Time travelling, woo hoo!");  }
        else if (System.currentTimeMillis() == currentTime) {   System.out.println("Time stood still!");    }
        else    { System.out.println("Ok, time still moving forward");   }
    }

    public void triggerCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other Date factories, it returns a fresh Date set to the current time on each call.
     */
    public Date dateNow() { return new Date(); }
}
