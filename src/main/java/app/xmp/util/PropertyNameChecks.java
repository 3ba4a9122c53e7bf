package app.xmp.util;

import com.adobe.internal.xmp.XMPException;

public class PropertyNameChecks {

	/**
	 * Checks that a property name is neither null nor empty.
	 * @throws XMPException with code 4 if it is.
	 */
	public static void checkPropertyName(String propName) throws XMPException {
			// Both checks throw code 4, so only the message tells an empty name from an empty
			// namespace.
			if ((propName == null) || (propName.length() == 0) ) {
				throw new XMPException("Empty property name", 
						4);
			}
		}
		
	/**
	 * Checks that a schema namespace URI is neither null nor empty.
	 * @throws XMPException with code 4 if it is.
	 */
	public static void checkNamespaceUri(String nameSpaceUri) throws XMPException {
		if ((nameSpaceUri == null) || (nameSpaceUri.length() == 0) ) {
			throw new XMPException("Empty schema namespace URI", 
					4);
		}
	}
}
