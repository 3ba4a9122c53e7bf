/*
 * Unchecked exception for rejected input, built from a message.
 */
package app.exception;

public class InvalidInputException extends IllegalArgumentException {
	public InvalidInputException(String msg) {
		super(msg);
	}
}
