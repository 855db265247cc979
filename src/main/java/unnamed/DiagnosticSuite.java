/*
 * Collects stand-alone diagnostic routines: fixed greeting output, checks that compare one stored
 * clock reading with fresh ones, factories for Date objects holding the moment of the call,
 * methods that always throw an unchecked exception wrapping a checked one, and ten-step empty
 * loops. No state is shared, so call order does not matter.
 */
package unnamed;

import java.util.Date;

public class DiagnosticSuite {
  public static void printHeader(String[] args) {
    System.out.println("Hello");
  }

  public static void printFooter(String[] args) {
    // Writes one fixed line to standard output.
    System.out.println("Hello");
  }

  public void checkClockDrift() {
    // For example, if before is 1000 and the next reading is also 1000, the first test fails; a
    // third reading of 1000 prints the standstill message, but 1001 falls through to the forward
    // message.
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrapped()  {
    try {
      // Wrapping keeps the original exception reachable through getCause() while letting the
      // method omit a throws clause.
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date createDate() {
    // The returned Date is new on each call, so callers may change it without affecting other
    // results.
    return new Date();
  }
  public void rethrowChecked() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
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

  public void failWithCause()  {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void signalError() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date buildDate() {
    return new Date();
  }
  public Date nowValue() {
    return new Date();
  }

  public void triggerFault() {
    try {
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

  public void spinTenTimes()  {
    // Do a for loop 10 times.
    for (int i = 0; i < 10; i++) {
    }
  }

  public void idleTen() {
    // The body is empty; the loop runs ten iterations with i from 0 to 9 and has no other effect.
    for (int i = 0; i < 10; i++) {
    }
  }

  public void pauseTen() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void repeatTen() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void cycleTen() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
