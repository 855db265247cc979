/*
 * Unrelated helper methods that share no state: greeting printers, methods that return a Date for
 * the call time, methods that always throw an unchecked wrapper, four clock-order checks and four
 * empty loops.
 */
package unnamed;

public class TimeHelper {

    /**
     * Ignores args and prints "Hello" whatever is passed, null included; printSalute is the same.
     */
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Wraps a checked Exception("Failed") in a RuntimeException and throws it on every call, as
     * raiseRuntime and raiseIllegal do; the message is reachable through getCause().getMessage().
     */
    public void raiseGeneral() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date holding the current time; latestDate, pendingDate, deadlineDate,
     * startDate, expiryDate and releaseDate do the same whatever their names.
     */
    public java.util.Date todayDate() {
        return new java.util.Date();
    }

    public java.util.Date latestDate() {
        return new java.util.Date();
    }

    public void raiseRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date pendingDate() {
        return new java.util.Date();
    }

    public java.util.Date deadlineDate() {
        return new java.util.Date();
    }

    public java.util.Date startDate() {
        return new java.util.Date();
    }

    public void raiseIllegal() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Three separate clock reads take part: reference, then one read per comparison. With
     * reference 2000, a later read of 1999 prints the time-travel line, while reads of 2000 and
     * then 2000 print "Time stood still!".
     */
    public void checkTimeFlow() {
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public java.util.Date expiryDate() {
        return new java.util.Date();
    }

    /**
     * checkTimeShift, checkTimeJump and checkTimeOrder repeat checkTimeFlow exactly and affect
     * only standard output.
     */
    public void checkTimeShift() {
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeJump() {
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public java.util.Date releaseDate() {
        return new java.util.Date();
    }

    public void checkTimeOrder() {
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
     * Ten empty iterations with no value returned or stored, as in spinLoopB to spinLoopD.
     */
    public void spinLoopA() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinLoopB() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinLoopC() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinLoopD() {
        for (int i = 0; i < 10; i++) { }
    }

}
