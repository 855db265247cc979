/*
 * Provides standalone demo methods. Static methods print Hello and ignore args, and several
 * methods always throw a RuntimeException around a checked Exception. Others return a new current
 * Date, compare successive wall-clock reads, or run empty loops. There are no fields, so every
 * method is independent of call order and of earlier calls.
 */
package unnamed;

import java.util.Date;

public class DemoSuiteThree {
  /**
   * Prints Hello followed by a line separator through println; args may be null or empty without
   * effect.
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
   * The try block throws unconditionally, so the catch always runs and the method never returns
   * normally; the first exception is kept as the cause.
   */
  public void throwWrappedOne() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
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

  public void throwWrappedFour() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
  }

  /**
   * Returns a distinct Date on each call, holding the current time in milliseconds.
   */
  public Date getCurrentDate() {
      return new Date();
  }

  /**
   * Makes up to three clock reads for three outcomes: the baseline, a read for the less-than test,
   * and a new read for the equality test. With baseline 300, a first re-read of 299 prints the
   * time-travelling message, which needs a backward clock step.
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

  public Date getDateCopy() {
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

  public void throwWrappedFive() {
      try {
        throw new Exception("Failed");
      } catch (Exception e) {
        throw new RuntimeException(e);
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
   * Counts from 0 to 9 without doing any work.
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
}
