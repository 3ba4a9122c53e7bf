/*
 * Every alias forwards to build, which changes the caller's collection by adding the test device
 * id and then wraps the given tn in a new un.
 */
package helpers;

import java.util.Collection;

import q5.tn;
import q5.un;

/** Adds the test device to a banner request and builds it; the screens call it under several names. */
public class AdRequestHelper {

    public static un build(Collection<String> testDevices, String testDeviceId, tn builder) {
        // The id goes into the collection the caller passes, so two calls with the same List add
        // it twice.
        testDevices.add(testDeviceId);
        return new un(builder);
    }

    public static un buildRequest(Collection<String> testDevices, String testDeviceId, tn builder) {
        return build(testDevices, testDeviceId, builder);
    }

    public static un withTestDevice(Collection<String> testDevices, String testDeviceId, tn builder) {
        return build(testDevices, testDeviceId, builder);
    }

    public static un createRequest(Collection<String> testDevices, String testDeviceId, tn builder) {
        return build(testDevices, testDeviceId, builder);
    }
}
