/*
 * Checked exception whose message constructor rejects a null or empty message through
 * Preconditions.checkNotEmpty.
 */
package app.util;

import com.google.android.gms.common.internal.Preconditions;

public class MessageException extends Exception {

	@Deprecated
	public MessageException() {
		super();
	}

	public MessageException(String message) {
		super(message);
		Preconditions.checkNotEmpty(message, "Detail message must not be empty");
	}
}
