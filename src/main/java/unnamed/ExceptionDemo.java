/*
 * Demo methods with no fields and no calls between them: five static greeters that print "Hello",
 * three clock comparisons over repeated System.currentTimeMillis readings, five methods that
 * convert a checked Exception into a RuntimeException, a current-Date factory and six empty
 * counting loops.
 */
package unnamed;

import java.util.Date;

public class ExceptionDemo {
   public static void sayHello(String[] args) {
	   System.out.println("Hello");
	}
	public static void sayHi(String[] args) {
		System.out.println("Hello");
	}
	public static void sayHey(String[] args) {
		System.out.println("Hello");
	}
	/**
	 * Ignores args and prints a single "Hello" line on each call.
	 */
	public static void greet(String[] args) {
		System.out.println("Hello");
	}
	public static void printHello(String[] args) {
		System.out.println("Hello");
	}


  /**
   * The values are milliseconds since the epoch; with readings 200, 200, 200 the second test
   * matches and "Time stood still!" is printed, while a wall-clock change that sets time back can
   * make the first test true.
   */
  public void checkClock() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == now)
      System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void failWithWrap() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e); // Rethrows the exception wrapped, with the original exception as the cause.
    }
  }

  public Date currentDate() {
    return new Date();
  }

  public void failWrapped() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e); // Rethrows the exception wrapped, with the original exception as the cause.
    }

  }

  public void failWithCause() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e); // Rethrows the exception wrapped, with the original exception as the cause.
    }

  }

  /**
   * Never returns normally; callers get a RuntimeException whose getMessage() is
   * "java.lang.Exception: Failed", because the wrapper copies its cause's toString().
   */
  public void failWithNote() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e); // Rethrows the exception wrapped, with the original exception as the cause.
    }

  }

  public void checkClockTick() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start)
      System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void checkClockJump() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == start)
      System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
  }

  public void failWithTrace() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e); // Rethrows the exception wrapped, with the original exception as the cause.
    }

  }

  public void spinLoop() {
    for (int i = 0; i < 10; i++) ;
  }

  public void idleLoop() {
    for (int i = 0; i < 10; i++) ;
  }

  public void waitLoop() {
    for (int i = 0; i < 10; i++) ;
  }

  public void pauseLoop() {
    for (int i = 0; i < 10; i++) ;
  }

  public void countLoop() {
    for (int i = 0; i < 10; i++) ;
  }

  /**
   * Runs ten empty iterations; the semicolon after the header is the body, so nothing outside the
   * loop changes.
   */
  public void tickLoop() {
    for (int i = 0; i < 10; i++) ;
  }
}
