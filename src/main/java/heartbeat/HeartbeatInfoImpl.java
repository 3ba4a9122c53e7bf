/*
 * Computes a heartbeat status code for a tag by asking HeartbeatStorage whether the tag, and
 * separately the shared "fire-global" key, is due at the current time. The storage is reached only
 * through heartbeatProvider, which the constructor builds from a StorageProvider over the given
 * Context.
 */
package heartbeat;

import android.content.Context;

import com.google.firebase.components.Lazy;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import components.StorageProvider;

public class HeartbeatInfoImpl implements HeartbeatStatus {
   public static final int DEFAULT_VALUE;
   /**
    * Source of the storage; getStatusCode calls get() once for each of its two checks.
    */
   public Provider<HeartbeatStorage> heartbeatProvider;

   static {
      DEFAULT_VALUE = 0;
   }

   public HeartbeatInfoImpl(Context context, Set<HeartBeatConsumer> subscribers) {
      Lazy lazyStorage = new Lazy<>(new StorageProvider(context));
      new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartbeatThreadFactory.INSTANCE);
      this.heartbeatProvider = lazyStorage;
   }

   @Override
   public int getStatusCode(String tag) {
      // One timestamp serves both checks, so the tag and the global key are judged at the same
      // instant.
      long now = System.currentTimeMillis();
      boolean tagDue = this.heartbeatProvider.get().isDue(tag, now);
      HeartbeatStorage storage = this.heartbeatProvider.get();
      boolean globalDue;
      synchronized(storage) {
         globalDue = storage.isDue("fire-global", now);
      }

      // Both due gives 4, only global due gives 3, only the tag due gives 2, neither gives 1; for
      // example tagDue true and globalDue false skips the 4 branch, fails the globalDue test and
      // returns 2.
      return !tagDue || !globalDue ? (globalDue ? 3 : (tagDue ? 2 : 1)) : 4;
   }
}
