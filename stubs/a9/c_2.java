/* Stand-in: the obfuscated name of xmpcore's XMPException; hands on to it. */
package a9;

import com.adobe.internal.xmp.XMPException;

public class c_2 extends XMPException {
    public c_2(String message, int errorCode) {
        super(message, errorCode);
    }
}
