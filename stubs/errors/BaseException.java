/* Stand-in: the name the decompiled code gives com.google.firebase.FirebaseException; hands on to it. */
package errors;

import com.google.firebase.FirebaseException;

public class BaseException extends FirebaseException {
    public BaseException(String message) {
        super(message);
    }
}
