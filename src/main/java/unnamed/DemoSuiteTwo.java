/*
 * Gathers unrelated demo methods without fields: static printers, methods that return a fresh Date
 * for now, methods that always throw a wrapped exception, and two clock comparisons. Nothing is
 * shared between calls, so they can run in any order.
 */
package unnamed;

import java.util.Date;

public class DemoSuiteTwo {
  /**
   * args is ignored; null and empty arrays behave identically.
   */
  public static void sayHelloOne(String[] args) {
      System.out.println("Hello");
  }

  public static void sayHelloTwo(String[] args) {
      System.out.println("Hello");
  }

  public static void sayHelloThree(String[] args) {
      System.out.println("Hello");
  }

  public static void sayHelloFour(String[] args) {
      System.out.println("Hello");
  }

  public static void sayHelloFive(String[] args) {
      System.out.println("Hello");
  }

  public static void sayHelloSix(String[] args) {
      System.out.println("Hello");
  }

  /**
   * Each Date getter here creates a new object from the current clock. Two calls in the same
   * millisecond give equal but distinct objects.
   */
  public Date getCurrentDate() {
      return new Date();
  }

  /**
   * Catching and rewrapping turns the checked Exception into an unchecked one; getCause returns
   * the Exception with message Failed.
   */
  public void throwWrappedOne() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
  }

  public Date getCurrentTime() {
      return new Date();
  }

  public void throwWrappedTwo() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
  }

  public Date getDateCopy() {
      return new Date();
  }

  public void throwWrappedThree() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
  }

  public Date getDateSnapshot() {
      return new Date();
  }

  public void throwWrappedFour() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
  }

  public Date getDateLatest() {
      return new Date();
  }

  public Date getDateStamp() {
      return new Date();
  }

  public void throwWrappedFive() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
  }

  public Date getDateValue() {
      return new Date();
  }

  /**
   * Because the equality test re-reads the clock, baseline 700 followed by reads of 700 and 701
   * prints the forward message, even though the first re-read matched. The backward branch fires
   * only if the wall clock is set back.
   */
  public void checkClockDirection() {
      long startTimeMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startTimeMillis) {
          System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == startTimeMillis) {
          System.out.println("Time stood still!");
      } else {
          System.out.println("Ok, time still moving forward");
      }
  }

  /**
   * Same logic as checkClockDirection, with the same separate clock read for each test.
   */
  public void checkClockProgress() {
      long startTimeMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startTimeMillis) {
          System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == startTimeMillis) {
          System.out.println("Time stood still!");
      } else {
          System.out.println("Ok, time still moving forward");
      }
  }
}
