/*
 * Unchecked exception carrying only a message; getCause always returns null.
 */
package app.exception;

public class SilentRuntimeException extends RuntimeException {
	public SilentRuntimeException(String msg) {
		super(msg);
	}

	@Override
	public Throwable getCause()
	{
		return null;
	}
}
