/*
 * Self-contained helpers with no fields: greeting printers, methods that return a Date for the
 * call time, methods that always throw, empty ten-step loops, and a check of how successive clock
 * readings compare.
 */
package unnamed;

public class ClockUtils {

    /**
     * args is never read, and every print method in this class writes the same "Hello" line.
     */
    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printHey(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreet(String[] args) {
        System.out.println("Hello");
    }

    public static void printBye(String[] args) {
        System.out.println("Hello");
    }

    public static void printWave(String[] args) {
        System.out.println("Hello");
    }

    public static void printCheers(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each comparison reads the clock again. With reference 1000, a first read of 1000 skips the
     * time-travel branch and a second read of 1001 misses equality, so the forward message prints.
     */
    public void checkTimeRace() {
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws a RuntimeException that wraps a checked Exception("Failed"), as raiseCrash and
     * raiseAbort also do; the original is available through getCause.
     */
    public void raiseFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date for the instant of the call; every Date method in this class works the
     * same way.
     */
    public java.util.Date bornDate() {
        return new java.util.Date();
    }

    public java.util.Date modifiedDate() {
        return new java.util.Date();
    }

    /**
     * Ten empty iterations with no result or side effect, as in the other spinQuick methods.
     */
    public void spinQuickA() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinQuickB() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinQuickC() {
        for (int i = 0; i < 10; i++) { }
    }

    public java.util.Date createdDate() {
        return new java.util.Date();
    }

    public java.util.Date accessedDate() {
        return new java.util.Date();
    }

    public void raiseCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date expiresDate() {
        return new java.util.Date();
    }

    public void raiseAbort() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date dueDate() {
        return new java.util.Date();
    }

    public void spinQuickD() {
        for (int i = 0; i < 10; i++) { }
    }

}
