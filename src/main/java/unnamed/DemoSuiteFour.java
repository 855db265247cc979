/*
 * Collects standalone demo methods. Static ones print Hello whatever args holds; the others return
 * a new Date for the current time, compare wall-clock readings, loop without effect, or always
 * throw a RuntimeException wrapping a checked one. There are no fields, so calls share no state
 * and need no order.
 */
package unnamed;

import java.util.Date;

public class DemoSuiteFour {
  /**
   * args is never read, so null or an empty array just prints Hello; the same holds for each
   * sayHello method below.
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

  public static void sayHelloSeven(String[] args) {
      System.out.println("Hello");
  }

  public static void sayHelloEight(String[] args) {
      System.out.println("Hello");
  }

  /**
   * Every call returns a separate mutable Date, so changing one does not affect the next.
   */
  public Date getCurrentDate() {
      return new Date();
  }

  /**
   * Throws on every call; the RuntimeException's cause is the Exception carrying message Failed.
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

  /**
   * Compares a baseline sample with a fresh read for each test. With baseline 500, reads of 500
   * and then 501 skip both earlier branches and print the forward message. The less-than case
   * needs the wall clock to step backwards.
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
   * Ten empty iterations; nothing is returned or printed.
   */
  public void spinLoopOne() {
      for (int i = 0; i < 10; i++) {
      }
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

  public void throwWrappedThree() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
  }

  public void spinLoopTwo() {
      for (int i = 0; i < 10; i++) {
      }
  }

  public void throwWrappedFour() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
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

  public Date getDateCopy() {
      return new Date();
  }
}
