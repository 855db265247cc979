/*
 * Offers static Hello printers, factories that return a fresh java.util.Date, methods that rethrow
 * a checked exception unchecked, probes that compare millisecond clock readings, and empty
 * ten-step loops. The class has no fields, so no state is shared and the methods can be called in
 * any order.
 */
package unnamed;

import java.util.Date;

public class ClockDemoFive {
	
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
	

	public Date currentDate() {
		return new Date();
	}

	/**
	 * The checked Exception is caught at once and rethrown wrapped, so no throws clause is needed;
	 * callers get a RuntimeException whose getCause() is the Exception with message Failed.
	 */
	public void throwWrappedFailure() {
			try {
				throw new Exception("Failed");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	}
	

	
	public Date nowDate() {
		return new Date();
	}
	

	
	public void reportClockDirection() {
        // start is the first of three separate reads; the two comparisons below each take a new
        // reading, so with millisecond resolution the equal case fires when the later read lands
        // in the same millisecond.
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
	

	
	public Date snapshotDate() {
    	return new Date();
    }

	
	public Date freshDate() {
    	return new Date();
    }

public void raiseWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
}
	
	
	
	public Date stampDate() {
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

	
public Date createDate() {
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
    
	
	/**
	 * i runs 0 to 9 over an empty body; nothing is printed or changed.
	 */
	public void spinTenTimes() {
		for (int i = 0 ; i < 10; i++) {
			
		}
	}

	public void pauseTenTimes() {
		for (int i = 0 ; i < 10; i++) {
			
		}
	}
	
	public void idleTenTimes() {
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
	
}
