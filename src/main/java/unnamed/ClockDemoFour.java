/*
 * Holds five static Hello printers, one Date factory, seven identical clock-direction probes,
 * three identical methods that turn a checked exception into an unchecked one, and four empty
 * counting loops. There are no fields and no calls between members, so any method may be called in
 * any order, the clock probes only writing to standard output.
 */
package unnamed;

import java.util.Date;

public class ClockDemoFour {
	
	/**
	 * The args array is ignored; each of these static methods just prints Hello and a line break
	 * to standard output.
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
	

    /**
     * Each call builds a new Date holding the current time to the millisecond; Date is mutable, so
     * handing out a fresh instance keeps callers from changing each other's value.
     */
    public Date stampDate() {
    	return new Date();
    }

public void reportClockDirection() {
        // Example: start = 1000; if the second read gives 999 the first message prints, otherwise
        // a third read of 1000 prints the second and 1001 or more the third.
        long start = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, so a reading below start needs the system time
        // to be set back between the two reads.
        if (System.currentTimeMillis() < start) {
                System.out.println("Time travelling, woo hoo!");
        } else 
        if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
        } else {
                System.out.println("Ok, time still moving forward");
        }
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
     * Throwing and catching inside one method converts the checked Exception into a
     * RuntimeException; the wrapper's message is the cause's toString(), java.lang.Exception:
     * Failed.
     */
    public void throwWrappedFailure() {
    		try {
    			throw new Exception("Failed");
    		} catch (Exception e) {
    			throw new RuntimeException(e);
    		}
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

    
    public void probeClockAgain() {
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


    
public void failWithCause() {
    		try {
    			throw new Exception("Failed");
    		} catch (Exception e) {
    			throw new RuntimeException(e);
    		}
    	}


    
   /**
    * Ten passes, i from 0 to 9, with an empty body; no state changes and nothing is returned.
    */
   public void idleTenTimes() {
		for (int i = 0 ; i < 10; i++) {
			
		}
	}

	public void pauseTenTimes() {
		for (int i = 0 ; i < 10; i++) {
			
		}
	}  
	
	public void spinAgain() {
		for (int i = 0 ; i < 10; i++) {
			
		}
	}

	
	
	public void pauseAgain() {
		for (int i = 0 ; i < 10; i++) {
			
		}
	}  
	
	
	public void compareClockAgain() {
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

	
	public void checkClockAgain() {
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
	
}
