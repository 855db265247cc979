/*
 * Contains seven static Hello printers, five methods that always throw a RuntimeException wrapping
 * a checked one, four Date factories, two clock probes and two empty loops. The class keeps no
 * fields and its members never call each other, so each method's effect is limited to its own
 * output, return value or exception.
 */
package unnamed;

import java.util.Date;

public class ClockDemoThree {
	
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
	

	public static void sayHelloSixth(String[] args) {
		System.out.println("Hello");
	}
	

	public static void sayHelloSeventh(String[] args) {
		System.out.println("Hello");
	}
	
	
	/**
	 * Wrapping lets a checked Exception escape a method with no throws clause; the caller's
	 * exception has message java.lang.Exception: Failed and the original as cause.
	 */
	public void throwWrappedFailure() {
			try {
				throw new Exception("Failed");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	}

	/**
	 * Returns a new Date per call, so changing one caller's copy with setTime leaves others
	 * untouched.
	 */
	public Date currentDate() {
    	return new Date();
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
	
	

	public Date nowDate() {
		return new Date();
	}

           public void wrapFailure() {
   			try {
				throw new Exception("Failed");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
}
           
           
   	public void reportClockDirection() {
                   long start = System.currentTimeMillis();
                   // Each branch test takes its own fresh reading, so a wall clock set back
                   // between reads prints the first message, a read within the same millisecond
                   // the second, and any later read the third.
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
      	
      	

   public void rethrowFailure() {
			try {
				throw new Exception("Failed");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
}

      	
      	

           /**
            * Loops i from 0 to 9 with nothing in the body.
            */
           public void spinTenTimes() {
   		for (int i = 0 ; i < 10; i++) {
   			
   		}
   	}

   	public void pauseTenTimes() {
   		for (int i = 0 ; i < 10; i++) {
   			
   		}
   	}
}
