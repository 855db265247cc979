/*
 * Provides routines that print one fixed greeting line, routines that compare a saved wall-clock
 * reading with fresh ones and print which way time appears to have moved, factories returning a
 * new Date for the current moment, a method that always throws a wrapped exception, and empty
 * ten-step loops. The clock checks all follow the same three-way comparison and share no state, so
 * each call is independent of earlier ones. Outputs go to standard output, and the only failure
 * any method raises on purpose is the wrapped exception.
 */
package unnamed;

import java.util.Date;

public class TimeChecker {
  public static void printGreeting(String[] args) {
    // Output is one constant line; the argument array plays no part in it.
    System.out.println("Hello");
  }

  public void throwWrapped()  {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      // The RuntimeException carries the checked exception as its cause, so the stack trace of the
      // original failure is kept.
      throw new RuntimeException(ex);
    }
  }
  public void checkClockDrift() {
    // Worked trace: before is 1000; a second reading of 999 prints the first message, readings of
    // 1000 then 1000 print the second, and readings of 1000 then 1001 print the third.
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDate() {
    // Date reflects the moment of construction in milliseconds since the epoch.
    return new Date();
  }
  public void verifyClockMonotonic() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date makeDate() {
    return new Date();
  }
  public void inspectClockJump() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date buildDate() {
    return new Date();
  }
  public void testClockSteady() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void printBanner(String[] args) {
    System.out.println("Hello");
  }
  public void watchClockOrder() {
    // Because currentTimeMillis follows the adjustable system clock, the backwards branch is
    // reachable when that clock is reset between readings.
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void printIntro(String[] args) {
    System.out.println("Hello");
  }
  public void compareClockTicks() {
    // The equality test takes a new reading, so it can differ from the value that passed the first
    // test.
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void printWelcome(String[] args) {
    System.out.println("Hello");
  }
  public void assertClockForward() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void printSalute(String[] args) {
    System.out.println("Hello");
  }
  public void monitorClockDelta() {
    // Only the relative order of readings is printed; no difference in milliseconds is computed or
    // kept.
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void spinTen()  {
    // Do a for loop 10 times.
    for (int i = 0; i < 10; i++) {
    }
  }

  public void idleTen() {
    // The empty loop counts i from 0 to 9 and then returns with nothing changed.
    for (int i = 0; i < 10; i++) {
    }
  }

  public void repeatTen() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
