/*
 * Thread factory for the heartbeat executor; every thread it makes runs the given Runnable under
 * the fixed name "heartbeat-information-executor".
 */
package heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartbeatThreadFactory implements ThreadFactory {
   public static final HeartbeatThreadFactory INSTANCE = new HeartbeatThreadFactory();

   @Override
   public final Thread newThread(Runnable runnable) {
      int defaultValue = HeartbeatInfoImpl.DEFAULT_VALUE;
      return new Thread(runnable, "heartbeat-information-executor");
   }
}
