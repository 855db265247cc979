/*
 * Independent demo methods with no fields and no calls between them: static methods that print
 * "Hello", methods that always throw, factories for the current Date, clock checks that print one
 * of three messages, and loops with empty bodies. Nothing is shared, so the methods can be called
 * in any order and each call starts from the same state.
 */
package unnamed;

import java.util.Date;

public class DemoActions2 {

    /**
     * The args array is never read, so it may be null or empty; the output is "Hello" plus the
     * platform line separator.
     */
    public static void printHello(String[] args)    { System.out.println("Hello"); }
    public static void greet(String[] args)         { System.out.println("Hello"); }

    /**
     * Never returns normally. The checked Exception with message "Failed" is caught at once and
     * rethrown as a RuntimeException whose getCause() is that Exception, so no throws clause is
     * needed and callers see only the unchecked type.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void alwaysFails() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date holding the clock at that moment to the millisecond, so
     * callers may change the returned object without touching any other.
     */
    public Date currentDate()       { return new Date(); }

    public void failOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The clock is reread for each comparison, so the two tests may see different values. With a
     * first read of 1000, rereads of 1000 and 1000 print "Time stood still!", while 1000 then 1001
     * prints the forward message.
     */
    public void watchClock() {
        final long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) { System.out.println("Time travelling, woo hoo!");  }
        else if (System.currentTimeMillis() == currentTime) {   System.out.println("Time stood still!");    }
        else    { System.out.println("Ok, time still moving forward");   }
    }

    public void probeClock() {
        final long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) { System.out.println("Time travelling, woo hoo!");  }
        else if (System.currentTimeMillis() == currentTime) {   System.out.println("Time stood still!");    }
        else    { System.out.println("Ok, time still moving forward");   }
    }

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

    public Date currentTimestamp()  { return new Date(); }

    public void checkClockSkew() {
        final long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) { System.out.println("Time travelling, woo hoo!");  }
        else if (System.currentTimeMillis() == currentTime) {   System.out.println("Time stood still!");    }
        else    { System.out.println("Ok, time still moving forward");   }
    }

    public void errorOut() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {}
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) {}
    }

    public void emptyLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void runEmptyLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Ten passes with i from 0 to 9 and an empty body; nothing is returned, printed or stored.
     */
    public void loopNothing() {
        for (int i = 0; i < 10; i++) {}
    }
}
