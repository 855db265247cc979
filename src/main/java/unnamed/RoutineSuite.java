/*
 * Holds independent console and timing routines: greeting printers, clock-order checks that
 * compare a saved millisecond reading with later ones, Date factories, wrapped-exception throwers
 * and empty ten-step loops. No method reads or writes shared state, so callers can use them in any
 * order without setup.
 */
package unnamed;

import java.util.Date;

public class RoutineSuite {
  public static void printGreeting(String[] args) {
    // Prints the same fixed line no matter what argument array is passed.
    System.out.println("Hello");
  }

  public void throwWrapped()  {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }
  public void checkClockDrift() {
    // The three branches describe a backwards clock, an unchanged reading and a forward step;
    // since each test reads the clock again, the printed branch depends on timing between calls.
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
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

  public Date createDate() {
    // Each call captures the current instant in a fresh, mutable Date.
    return new Date();
  }
  public void pauseTen() {
    // With an empty body, the call only performs ten increments and comparisons of i.
    for (int i = 0; i < 10; i++) {
    // No-op.
    }
  }

  public void rethrowChecked() {
    try {
      // Always throws: the caught checked exception becomes the cause of a RuntimeException, so
      // callers see an unchecked failure.
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void repeatTen() {
    for (int i = 0; i < 10; i++) {
    // No-op.
    }
  }

  public Date nowValue() {
    return new Date();
  }
  public void failWithCause() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void testClockSteady() {
    // The same reading-and-compare steps as checkClockDrift, repeated under another name.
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
  public static void printBanner(String[] args) {
    System.out.println("Hello");
  }

  public static void printIntro(String[] args) {
    System.out.println("Hello");
  }

  public static void printWelcome(String[] args) {
    System.out.println("Hello");
  }

  public void spinTen()  {
    // Do a for loop 10 times.
    for (int i = 0; i < 10; i++) {
    // No-op.
    }
  }

  public static void printSalute(String[] args) {
    System.out.println("Hello");
  }
  public void spinTenTimes()  {
    // Do a for loop 10 times.
    for (int i = 0; i < 10; i++) {
    // No-op.
    }
  }

  public void idleTen() {
    for (int i = 0; i < 10; i++) {
    // No-op.
    }
  }
}
