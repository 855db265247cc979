/*
 * Groups small independent routines that print a fixed console line, compare wall-clock readings,
 * create Date objects for the current moment, throw a wrapped exception or run a ten-step empty
 * loop. The methods share no fields and do not call each other, so they can run alone and in any
 * order.
 */
package unnamed;

import java.util.Date;

public class DateProvider {
  public static void printHeader(String[] args) {
    System.out.println("Hello");
  }

  public void checkClockDrift() {
    // Each condition below takes its own clock reading, so the equality test compares a later
    // reading than the one checked for going backwards; currentTimeMillis follows the system
    // clock, which can step back if that clock is reset.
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
    // Each call returns a new Date set to the current time in milliseconds.
    return new Date();
  }

  public Date makeDate() {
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

  public static void printFooter(String[] args) {
    System.out.println("Hello");
  }
  public void throwWrapped()  {
    try {
      // The checked exception is caught at once and rethrown as the cause of an unchecked
      // RuntimeException, so the method always ends by throwing and needs no throws clause.
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void spinTen()  {
    // Do a for loop 10 times.
    for (int i = 0; i < 10; i++) {
    }
  }

  public void pauseTen() {
    // The loop body is empty, so the call only counts i from 0 to 9 and returns.
    for (int i = 0; i < 10; i++) {
    }
  }

  public void rethrowChecked() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date buildDate() {
    return new Date();
  }
  public void repeatTen() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void cycleTen() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void failWithCause() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date nowValue() {
    return new Date();
  }
  public void spinTenTimes()  {
    // Do a for loop 10 times.
    for (int i = 0; i < 10; i++) {
    }
  }

  public void idleTen() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public static void printTitle(String[] args) {
    System.out.println("Hello");
  }

  public static void printStatus(String[] args) {
    System.out.println("Hello");
  }

  public static void printNotice(String[] args) {
    System.out.println("Hello");
  }
}
