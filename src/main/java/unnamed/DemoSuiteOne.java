/*
 * Holds unrelated demo methods with no fields: static printers that ignore their arguments,
 * getters that return a new Date on each call, clock comparisons that print one of three messages,
 * methods that always throw a wrapped exception, and empty loops. Each method stands alone, so any
 * call order gives the same behaviour.
 */
package unnamed;

import java.util.Date;

public class DemoSuiteOne {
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

  public Date getCurrentDate() {
      return new Date();
  }

  /**
   * Wrapping the checked Exception in a RuntimeException means the method needs no throws clause.
   * The wrapper's message becomes the cause's toString, here java.lang.Exception: Failed.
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

  /**
   * The equality test reads the clock again instead of reusing one sample, so a tick between the
   * two tests sends control to the forward branch. Time can only run backwards here if the wall
   * clock is adjusted.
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

  public void throwWrappedFour() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
  }

  /**
   * The loop runs exactly ten empty iterations and leaves no result.
   */
  public void spinLoopOne() {
      for (int i = 0; i < 10; i++) {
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
}
