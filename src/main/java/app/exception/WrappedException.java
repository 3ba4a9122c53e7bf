package app.exception;

import errors.BaseException;

/**
 * Only adds a message constructor on top of BaseException.
 */
public class WrappedException extends BaseException {
	public WrappedException(String msg) {
		super(msg);
	}
}
