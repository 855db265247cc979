/*
 * Demo methods that share no state: four static "Hello" printers, several methods that always
 * throw a RuntimeException wrapping a checked Exception, two Date factories, clock probes that
 * print one of three lines, and four loops with empty bodies. No method calls another, so each can
 * be used alone.
 */
package unnamed;

import java.util.Date;

public class DemoTasks2 {

    /**
     * Ignores args entirely, so a null or empty array prints the same "Hello" line.
     */
    public static void printHello(String[] args)    { System.out.println("Hello"); }
    public static void greetUser(String[] args)     { System.out.println("Hello"); }
    public static void sayHi(String[] args)         { System.out.println("Hello"); }
    public static void sayHelloWorld(String[] args) { System.out.println("Hello"); }

    /**
     * Control always leaves by the rethrow. The local Exception is created, caught by the
     * enclosing catch and wrapped, so getCause().getMessage() on the thrown RuntimeException gives
     * "Failed".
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

    /**
     * A new Date per call, fixed at allocation time; it does not advance afterwards.
     */
    public Date currentDate()       { return new Date(); }

    public void alwaysFails() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date nowStamp()          { return new Date(); }

    /**
     * Traced with a start of 5000: a first reread of 4999 prints "Time travelling, woo hoo!";
     * rereads of 5000 and 5000 print "Time stood still!"; if the first reread is not below 5000, a
     * second reread above 5000 prints the forward message.
     */
    public void watchTimeFlow() {
        final long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) { System.out.println("Time travelling, woo hoo!");  }
        else if (System.currentTimeMillis() == currentTime) {   System.out.println("Time stood still!");    }
        else    { System.out.println("Ok, time still moving forward");   }
    }

    public void failOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void probeClock() {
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

    public void monitorClock() {
        final long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) { System.out.println("Time travelling, woo hoo!");  }
        else if (System.currentTimeMillis() == currentTime) {   System.out.println("Time stood still!");    }
        else    { System.out.println("Ok, time still moving forward");   }
    }

    public void emptyTenLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    public void errorOut() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSkew() {
        final long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) { System.out.println("Time travelling, woo hoo!");  }
        else if (System.currentTimeMillis() == currentTime) {   System.out.println("Time stood still!");    }
        else    { System.out.println("Ok, time still moving forward");   }
    }

    /**
     * Ten iterations with an empty body; i is local, so nothing remains after return.
     */
    public void spinOnce() {
        for (int i = 0; i < 10; i++) {}
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same ten-pass empty loop as the others; it returns nothing and changes nothing.
     */
    public void countLoop() {
        for (int i = 0; i < 10; i++) {}
    }
}
