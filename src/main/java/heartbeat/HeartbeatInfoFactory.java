/*
 * Builds the heartbeat status object for a component container, passing it the application Context
 * and every HeartBeatConsumer the container holds; the shared INSTANCE is the factory to register.
 */
package heartbeat;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

import components.ScopedContainer;

public final class HeartbeatInfoFactory implements ComponentFactory<Object> {
   public static final HeartbeatInfoFactory INSTANCE = new HeartbeatInfoFactory();

   @Override
   public final Object create(ComponentContainer container) {
      // The cast assumes a ScopedContainer, so any other ComponentContainer fails here with a
      // ClassCastException.
      ScopedContainer scopedContainer = (ScopedContainer)container;
      return new HeartbeatInfoImpl(scopedContainer.get(Context.class), scopedContainer.getAll(HeartBeatConsumer.class));
   }
}
