/*
 * Offers the same kinds of behaviour as its sibling classes: static methods that print Hello, Date
 * factories, clock comparisons printed to the console, methods that throw a wrapped checked
 * exception, and empty counting loops. The class holds no fields, so no call affects another and
 * none must come first. The clock checks read the wall clock once as a baseline and compare later
 * readings against it.
 */
package unnamed;

import java.util.Date;

public class ClockProbe {

    /**
     * The args parameter is never read, so the same Hello line prints whatever is passed, null
     * included.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void welcomeUser(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void showGreeting(String[] args) {
        System.out.println("Hello");
    }

    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Like getCurrentDate, builds a fresh Date from the current wall-clock time rather than
     * returning a stored timestamp.
     */
    public Date getTimestamp() {
        return new Date();
    }

    /**
     * Wraps the checked Exception in a RuntimeException so the method compiles without a throws
     * clause. The catch is reached on every call, so the method never returns normally.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirection() {
        // Baseline for the comparisons below; each of the two tests takes its own later reading.
        long current = System.currentTimeMillis();
        // This branch is taken only when the second reading is below the baseline, which
        // wall-clock time allows after a system clock change.
        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getNow() {
        return new Date();
    }

    public void checkClockSkew() {
        long current = System.currentTimeMillis();
        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void abortOperation() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failAlways() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void crashWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten empty iterations and returns; no state is read or written.
     */
    public void spinCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }


	/**
	 * Identical to sayHello; the numbered variants differ only in name.
	 */
	public static void sayHello1(String[] args) {
		System.out.println("Hello");
	}
	public static void sayHello2(String[] args) {
		System.out.println("Hello");
	}
	public static void sayHello3(String[] args) {
		System.out.println("Hello");
	}
	
	public void throwWrapped1() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Same comparison as checkClockDirection, with the baseline named time1. With a baseline of
	 * 5000, later readings of 5000 print the still message, and a later reading of 5002 prints the
	 * forward message.
	 */
	public void checkClock1()
	{
		long time1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < time1)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == time1)
		{
			System.out.println("Time stood still!");
		}
		else
		{
			System.out.println("Ok, time still moving forward");
		}
	}
	public void checkClock2()
	{
		long time1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < time1)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == time1)
		{
			System.out.println("Time stood still!");
		}
		else
		{
			System.out.println("Ok, time still moving forward");
		}
	}
	/**
	 * Returns a new Date on each call; currentDate1 and currentDate2 behave alike.
	 */
	public Date currentDate1() {
		return new Date();
	}
	public void checkClock3()
	{
		long time1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < time1)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == time1)
		{
			System.out.println("Time stood still!");
		}
		else
		{
			System.out.println("Ok, time still moving forward");
		}
	}
	public void throwWrapped2() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public Date currentDate2() {
		return new Date();
	}
	/**
	 * spinLoop1 through spinLoop10 each count i from 0 to 9 with no body.
	 */
	public void spinLoop1() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinLoop2() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinLoop3() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinLoop4() {
		for (int i = 0; i < 10; i++) {
		}
	}
	public void spinLoop5() {
		for (int i = 0; i < 10; i++) {
		}
	}
	public void spinLoop6() {
		for (int i = 0; i < 10; i++) {
		}
	}
	public void spinLoop7() {
		for (int i = 0; i < 10; i++) {
		}
	}
	public void spinLoop8() {
		for (int i = 0; i < 10; i++) {
		}
	}
	public void spinLoop9() {
		for (int i = 0; i < 10; i++) {
		}
	}
	/**
	 * Last of the numbered empty loops; it returns after ten iterations with no effect.
	 */
	public void spinLoop10() {
		for (int i = 0; i < 10; i++) {
		}
	}

}
