/* Stand-in: Firebase's heartbeat-info type, as the code calls it. */
package heartbeat;

public interface HeartbeatStatus {
    int getStatusCode(String tag);
}
