/*
 * Holds independent helpers that share no fields, so they can be called in any order. The
 * printHello methods write a line, the getDate methods build a new Date, the throwFailure methods
 * always end by throwing, and the checkClock methods compare successive clock reads.
 */
package unnamed;

import java.util.Date;

public class DemoHelper2 {
	
	/**
	 * The args array is never read, so null or empty input still prints the same single line.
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
	 * A new Date is built per call, holding the time of that call, so callers never share one
	 * mutable instance.
	 */
	public Date getDate(){
		return new Date();
	}
	
	public void throwFailure(){
		try {
		throw new Exception("Failed");
		} catch(Exception ex){
			// Wraps the checked exception so no throws clause is needed; getCause() returns the
			// original exception with message "Failed".
			throw new RuntimeException(ex);
		}
	}
	
	public void throwFailureAgain(){
		try {
		throw new Exception("Failed");
		} catch(Exception ex){
			throw new RuntimeException(ex);
		}
	}
	
	public Date getDateAgain(){
		return new Date();
	}
	
	public Date getDateOnce(){
		return new Date();
	}
	
	public void checkClockOne(){
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == start){
			// The else-if takes a fresh clock read, so this branch needs the third read to equal
			// the first, not the second.
			System.out.println("Time stood still!");
		}
		else {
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
	
	public void throwFailureOnce(){
		try {
		throw new Exception("Failed");
		} catch(Exception ex){
			throw new RuntimeException(ex);
		}
	}
	
	public Date getDateTwice(){
		return new Date();
	}
	
	public Date getDateThrice(){
		return new Date();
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
	
	public void throwFailureTwice(){
		try {
		throw new Exception("Failed");
		} catch(Exception ex){
			throw new RuntimeException(ex);
		}
	}
	
	public void throwFailureThree(){
		try {
		throw new Exception("Failed");
		} catch(Exception ex){
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * The body is empty, so the loop has no visible effect.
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
	
	public void spinLoopTwice(){
		for(int i=0; i<10; i++){
			
		}
	}
	
}
