package app.exception;

import com.google.firebase.FirebaseException;

/**
 * Only adds a message constructor on top of FirebaseException.
 */
public class WrappedException extends FirebaseException {
	public WrappedException(String msg) {
		super(msg);
	}
}
