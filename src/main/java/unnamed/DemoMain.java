/*
 * Provides standalone demo methods that keep no state, so no call order matters. Static printHello
 * variants write one fixed line to standard output, instance checkClock variants read the
 * millisecond clock up to three times and print one of three messages, throwFailure variants
 * always throw, getDate returns the current time, and spinLoop variants iterate without effect.
 */
package unnamed;

import java.util.Date;

public class DemoMain {
	
	/**
	 * The args array is never read, so passing null, an empty array or any values prints exactly
	 * one "Hello" line.
	 */
	public static void printHello(String[] args){
		System.out.println("Hello");
	}
	
	public static void printHelloAgain(String[] args){
		System.out.println("Hello");
	}
	
	public static void printHelloOnce(String[] args){
		System.out.println("Hello");
	}
	
	/**
	 * Despite the name, the text and stream match printHello, so output cannot tell the variants
	 * apart.
	 */
	public static void printHelloLoudly(String[] args){
		System.out.println("Hello");
	}
	
	public static void printHelloQuietly(String[] args){
		System.out.println("Hello");
	}
	
	public void checkClockOne(){
		// Captures a wall-clock baseline; currentTimeMillis can step backwards if the system time
		// is adjusted.
		long start = System.currentTimeMillis();
		// The comparison reads the clock again, so a later read earlier than the baseline prints
		// the first message.
		if(System.currentTimeMillis() < start){
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start){
			// Reached when the third read equals the baseline; with two reads taken in one
			// millisecond, say both at 1000, the equality holds and this prints.
			System.out.println("Time stood still!");
		}
		else {
			// Reached when the third read is later, so a clock tick between the second and third
			// reads lands here even if the second equalled the baseline.
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void checkClockTwo(){
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start){
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void checkClockThree(){
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start){
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void checkClockFour(){
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start){
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void throwFailure(){
		try {
		throw new Exception("Failed");
		} catch(Exception ex){
			// The thrown RuntimeException carries the checked exception as its cause, so callers
			// need no catch or throws clause and the method never returns normally.
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Each call builds a separate Date set to the current time.
	 */
	public Date getDate(){
		return new Date();
	}
	
	public void checkClockFive(){
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start){
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void throwFailureAgain(){
		try {
		throw new Exception("Failed");
		} catch(Exception ex){
			throw new RuntimeException(ex);
		}
	}
	
	public void checkClockSix(){
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start){
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void checkClockSeven(){
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start){
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void checkClockEight(){
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start){
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void throwFailureOnce(){
		try {
		throw new Exception("Failed");
		} catch(Exception ex){
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * The loop body is empty, so the ten iterations change no state.
	 */
	public void spinLoop(){
		for(int i=0; i<10; i++){
			
		}
	}
	
	public void spinLoopAgain(){
		for(int i=0; i<10; i++){
			
		}
	}
	
	public void spinLoopOnce(){
		for(int i=0; i<10; i++){
			
		}
	}
	
}
