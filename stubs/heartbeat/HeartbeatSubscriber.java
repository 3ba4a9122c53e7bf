/* Stand-in: the name the decompiled code gives Firebase's HeartBeatConsumer; hands on to it. */
package heartbeat;

import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

public interface HeartbeatSubscriber extends HeartBeatConsumer {
}
