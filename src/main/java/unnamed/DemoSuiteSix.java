/*
 * Bundles self-contained demo methods that print to standard output, return new Date objects for
 * the current time, compare clock samples, spin empty loops, or always throw. There is no instance
 * state, so instances are interchangeable and the methods need no call order.
 */
package unnamed;

import java.util.Date;

public class DemoSuiteSix {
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

  public Date getCurrentDate() {
      return new Date();
  }

  /**
   * Every call ends in a RuntimeException whose cause is an Exception with message Failed. Code
   * after a call to this method runs only if the caller catches it.
   */
  public void throwWrappedOne() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
  }

  /**
   * The baseline is read once, and each condition makes its own read. Example: baseline 2000 with
   * re-reads 2000 and 2000 prints the stood-still message, while re-reads 2000 and 2001 print the
   * forward message.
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

  public void throwWrappedTwo() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
  }

  /**
   * Builds a new Date from the current clock; the class holds no date to copy.
   */
  public Date getDateCopy() {
      return new Date();
  }

  public Date getDateSnapshot() {
      return new Date();
  }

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

  public Date getDateLatest() {
      return new Date();
  }

  public Date getDateStamp() {
      return new Date();
  }

  public void spinLoopOne() {
      for (int i = 0; i < 10; i++) {
      }
  }

  public void spinLoopTwo() {
      for (int i = 0; i < 10; i++) {
      }
  }

  /**
   * An empty ten-step loop with no side effect.
   */
  public void spinLoopSix() {
      for (int i = 0; i < 10; i++) {
      }
  }
}
