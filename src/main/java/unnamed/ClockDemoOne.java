/*
 * Bundles five static Hello printers, five methods returning a new java.util.Date, four clock
 * probes, three methods that convert a checked exception into a RuntimeException, and three empty
 * loops. No fields exist and no member calls another, so each call stands alone.
 */
package unnamed;

import java.util.Date;

public class ClockDemoOne {
	
	/**
	 * args is never read; the method only prints Hello.
	 */
	public static void sayHelloFirst(String[] args) {
    	System.out.println("Hello");
	}

	public static void sayHelloSecond(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloThird(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloFourth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloFifth(String[] args) {
		System.out.println("Hello");
	}
	

    public void reportClockDirection() {
            // Three readings are taken: start, then one for the less-than test and a later one for
            // the equality test, so the outcome reflects two separate intervals.
            long start = System.currentTimeMillis();
            if (System.currentTimeMillis() < start) {
                    System.out.println("Time travelling, woo hoo!");
            } else 
            if (System.currentTimeMillis() == start) {
                    System.out.println("Time stood still!");
            } else {
                    System.out.println("Ok, time still moving forward");
            }
    }
    
    /**
     * Each Date method returns a new object set to the current millisecond, so two calls may
     * return equal values but never the same instance.
     */
    public Date currentDate() {
    	return new Date();
    }
    
    public Date nowDate() {
    	return new Date();
    }

    public Date snapshotDate() {
    	return new Date();
    }

    public void checkClockDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
                System.out.println("Time travelling, woo hoo!");
        } else 
        if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
        } else {
                System.out.println("Ok, time still moving forward");
        }
}

	
	/**
	 * Every call ends in a RuntimeException carrying the caught Exception as its cause; code
	 * calling it must catch RuntimeException or let it propagate.
	 */
	public void throwWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	

	
	public Date freshDate() {
		return new Date();
	}
	

	
    public void probeClockStep() {
    	long start = System.currentTimeMillis();
    	if (System.currentTimeMillis() < start) {
    		System.out.println("Time travelling, woo hoo!");
    	} else 
    		if (System.currentTimeMillis() == start) {
    			System.out.println("Time stood still!");
    		} else {
    			System.out.println("Ok, time still moving forward");
    		}
}

public void compareClockTicks() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
    } else 
    if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
    } else {
            System.out.println("Ok, time still moving forward");
    }
}
	
	public void raiseWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void failWithCause() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Ten empty iterations, i from 0 to 9; the method returns normally with nothing changed.
	 */
	public void idleTenTimes() {
		for (int i = 0 ; i < 10; i++) {
			
		}
	}
	
	public Date stampDate() {
		return new Date();
	}

	public void spinTenTimes() {
		for (int i = 0 ; i < 10; i++) {
			
		}
	}

	public void pauseTenTimes() {
		for (int i = 0 ; i < 10; i++) {
			
		}
	}
	
}
