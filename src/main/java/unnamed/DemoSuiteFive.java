/*
 * Groups independent demo methods that print fixed text, return the current time as a Date,
 * compare wall-clock readings, run empty loops, or throw a wrapped exception. The class has no
 * fields, so calls share no state and can run in any order; all output goes to standard output.
 */
package unnamed;

import java.util.Date;

public class DemoSuiteFive {
  /**
   * args is not read, so null or an empty array prints the same text.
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

  /**
   * Each call builds a new Date from the current clock, so callers may change the result without
   * affecting later calls.
   */
  public Date getCurrentDate() {
      return new Date();
  }

  /**
   * Takes one baseline sample, then each branch test reads the clock again, so the two tests
   * compare different samples. Example: baseline 1000, first re-read 1000 (not less), second
   * re-read 1001, so the forward message prints. The less-than branch can run only if the system
   * clock is set back between reads.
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
   * Same three-way comparison as checkClockDirection, with the same extra clock read in the
   * equality test.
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

  public void checkClockStable() {
      long startTimeMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startTimeMillis) {
          System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == startTimeMillis) {
          System.out.println("Time stood still!");
      } else {
          System.out.println("Ok, time still moving forward");
      }
  }

  public void checkClockSteady() {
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
   * Counts i from 0 to 9 with an empty body; it returns nothing and has no observable effect.
   */
  public void spinLoopOne() {
      for (int i = 0; i < 10; i++) {
      }
  }

  /**
   * Always throws: the checked Exception with message Failed is caught at once and becomes the
   * cause of a RuntimeException, so callers need no throws clause and can reach the first
   * exception through getCause.
   */
  public void throwWrappedOne() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
  }

  public void checkClockMonotonic() {
      long startTimeMillis = System.currentTimeMillis();
      if (System.currentTimeMillis() < startTimeMillis) {
          System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == startTimeMillis) {
          System.out.println("Time stood still!");
      } else {
          System.out.println("Ok, time still moving forward");
      }
  }

  public void spinLoopTwo() {
      for (int i = 0; i < 10; i++) {
      }
  }

  public void spinLoopThree() {
      for (int i = 0; i < 10; i++) {
      }
  }

  public void spinLoopFour() {
      for (int i = 0; i < 10; i++) {
      }
  }

  public void spinLoopFive() {
      for (int i = 0; i < 10; i++) {
      }
  }

  public void spinLoopSix() {
      for (int i = 0; i < 10; i++) {
      }
  }

  public void checkClockRate() {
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
   * Returns a new Date for the current instant; the class keeps no stored date to copy.
   */
  public Date getDateCopy() {
      return new Date();
  }

  public void throwWrappedTwo() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
  }

  public void throwWrappedThree() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
  }
}
