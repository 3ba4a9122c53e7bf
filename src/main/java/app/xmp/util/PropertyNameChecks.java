package app.xmp.util;

public class PropertyNameChecks {

	/**
	 * Checks that a property name is neither null nor empty.
	 * @throws a9.c_2 with code 4 if it is.
	 */
	public static void checkPropertyName(String propName) throws a9.c_2 {
			// Both checks throw code 4, so only the message tells an empty name from an empty
			// namespace.
			if ((propName == null) || (propName.length() == 0) ) {
				throw new a9.c_2("Empty property name", 
						4);
			}
		}
		
	/**
	 * Checks that a schema namespace URI is neither null nor empty.
	 * @throws a9.c_2 with code 4 if it is.
	 */
	public static void checkNamespaceUri(String nameSpaceUri) throws a9.c_2 {
		if ((nameSpaceUri == null) || (nameSpaceUri.length() == 0) ) {
			throw new a9.c_2("Empty schema namespace URI", 
					4);
		}
	}
}
