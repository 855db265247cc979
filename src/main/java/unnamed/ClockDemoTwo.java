/*
 * Provides five static Hello printers, three methods that rethrow a checked exception as a
 * RuntimeException, four Date factories, two clock probes and six empty loops. No fields are
 * declared, so calls share no state and need no particular order.
 */
package unnamed;

import java.util.Date;

public class ClockDemoTwo {
	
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
	 * The try block always throws, so the catch always runs and the method never returns normally;
	 * the RuntimeException's getCause() is the Exception with message Failed.
	 */
	public void raiseWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void throwWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
    /**
     * A fresh Date capturing the current time in milliseconds since the epoch is built on each
     * call.
     */
    public Date currentDate() {
            return new Date();
    }
    
        public void reportClockDirection() {
                // Example: start = 5000 and later reads of 5000 then 5000 print Time stood still!;
                // reads of 5000 then 5001 print the forward message.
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
        
    
	
	public Date nowDate() {
		return new Date();
	}
	

public void failWithCause() {
			try {
				throw new Exception("Failed");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
}
	
	public Date snapshotDate() {
    	return new Date();
    }

	public Date stampDate() {
		return new Date();
	}

	/**
	 * Each loop method only counts i from 0 to 9; the body is empty, so there is no output or side
	 * effect.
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
	
	public void idleAgain() {
		for (int i = 0 ; i < 10; i++) {
			
		}
	}
	
}
