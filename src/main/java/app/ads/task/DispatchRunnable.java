package app.ads.task;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.lifecycle.k0_2;

import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.internal.ads.a5_2;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.d3_2;
import com.google.android.gms.internal.ads.h2_2;
import com.google.android.gms.internal.ads.h8_2;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.k1_2;
import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.l2_2;
import com.google.android.gms.internal.ads.m1_2;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.z0_2;
import com.google.android.gms.internal.ads.z6_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import q5.AdConfig;
import q5.AdEvent;
import q5.AdFlags;
import q5.AudioEventListener;
import q5.AudioListener;
import q5.AudioListenerHolder;
import q5.BackgroundWorker;
import q5.CallbackRelay;
import q5.CallbackWrapper;
import q5.DefaultHandlers;
import q5.EngineCallback;
import q5.EngineSession;
import q5.ErrorInfo;
import q5.EventListener;
import q5.EventRouter;
import q5.EventSink;
import q5.FixedSeekMap;
import q5.Flag;
import q5.JsEngineCallback;
import q5.ListenerInstaller;
import q5.ListenerSpec;
import q5.MediaEventForwarder;
import q5.MessageForwarder;
import q5.MessageHandler;
import q5.PlatformInfo;
import q5.PlaybackInfo;
import q5.PlaybackInfoUpdate;
import q5.PlayerAdapter;
import q5.PlayerEventSink;
import q5.PlayerImpl;
import q5.PlaylistTimeline;
import q5.RemoteAdListener;
import q5.RemoteTaskRunner;
import q5.RendererEventListener;
import q5.SeekMap;
import q5.TimeoutRunnable;
import q5.Timeline;
import q5.TrackFormat;
import q5.ValueListener;
import q5.VideoListener;
import q5.WebViewLoadTask;
import q5.WebViewParams;

import v5.CallbackProxy;

import app.ads.ConnectionRunnable;
import app.ads.DeferredRunnable;
import app.ads.ServiceCallTask;

import z5.AppInfo;
import z5.ScheduledTask;
import z5.ServiceClient;
import z5.ServiceConnectionHandler;
import z5.ServiceTaskHost;
import z5.WorkerHost;

/**
 * Runnable whose work is chosen by {@code kind}; each constructor sets the kind
 * and the two operands that branch works on.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch run() takes: 0 to 28 each have a case, and any other value, including the
     * 29 set by the ContinueWithTask constructor, falls to the default branch.
     */
    public final int kind;
    /**
     * Which operand sits in argument and which in target differs per constructor, so each case
     * casts them in the order its constructor stored them.
     */
    public final Object argument;
    public final Object target;

    public DispatchRunnable(CachedBackgroundTask task, Drawable drawable) {
        this.kind = 0;
        this.target = task;
        this.argument = drawable;
    }

    /**
     * Each cast below throws ClassCastException if the operands do not match the types the
     * constructor for that kind accepts.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0:

                CachedBackgroundTask task = (CachedBackgroundTask) this.target;
                Drawable drawable = (Drawable) this.argument;

                task.holder.activity.getWindow().setBackgroundDrawable(drawable);

                return;
            case 1:

                e5.MessengerConnection connection = (e5.MessengerConnection) this.target;
                IBinder binder = (IBinder) this.argument;

                // Holding the connection's monitor keeps the messenger, the state change and the
                // failure path from interleaving with other code that locks the connection.
                synchronized (connection) {
                    String str;
                    // A null binder and a RemoteException while wrapping it both end in fail(0,
                    // message). The success path returns early, so fail is reached only on those
                    // two paths.
                    if (binder != null) {
                        try {
                            connection.messenger = new a1.ObjectHolder(binder);
                            // State 2 is set before ConnectionRunnable is queued on the owner's
                            // executor.
                            connection.state = 2;
                            connection.owner.b.execute(new ConnectionRunnable(connection));

                            return;
                        } catch (RemoteException e) {
                            str = e.getMessage();
                        }
                    } else {
                        str = "Null service connection";
                    }
                    connection.fail(0, str);
                }

                return;
            case 2:

                com.google.android.gms.internal.ads.c_2 period = (com.google.android.gms.internal.ads.c_2) this.target;
                SeekMap seekMap = (SeekMap) this.argument;
                // When a0 is set, the stored map is a FixedSeekMap with duration Long.MIN_VALUE +
                // 1 instead of the given one. i0 and isSeekable() below still come from the given
                // map.
                period.h0 = period.a0 == null ? seekMap : new FixedSeekMap(-9223372036854775807L, 0L);
                period.i0 = seekMap.durationUs();
                long j = period.o0;
                // j0 is true only when o0 is -1 and the map reports the same Long.MIN_VALUE + 1
                // duration. k0 then becomes 7; otherwise it is 1.
                period.j0 = j == -1 && seekMap.durationUs() == -9223372036854775807L;
                period.k0 = period.j0 ? 7 : 1;
                period.R.f(period.i0, seekMap.isSeekable(), period.j0);
                // j() runs only while e0 is false.
                if (!period.e0) {
                    period.j();
                }

                return;
            case 3:

                com.google.android.gms.internal.ads.h_2 monitor = (com.google.android.gms.internal.ads.h_2) this.target;
                ValueListener valueListener = (ValueListener) this.argument;
                int currentValue;
                // P is read under lock O, but the listener is called after the lock is released,
                // so listener code never runs while holding it.
                synchronized (monitor.O) {
                    currentValue = monitor.P;
                }
                valueListener.onValue(currentValue);

                return;
            case 4:

                x2.ListenerHolder listenerHolder = (x2.ListenerHolder) this.target;
                String str = (String) this.argument;
                AudioEventListener audioEventListener = (AudioEventListener) listenerHolder.listener;
                int sdkVersion = PlatformInfo.sdkVersion;
                audioEventListener.onDecoderEvent(str);

                return;
            case 5:

                AudioListenerHolder audioHolder = (AudioListenerHolder) this.argument;
                TrackFormat audioFormat = (TrackFormat) this.target;
                // The listener must be a MediaEventForwarder. Its sink reference may be empty, and
                // in that case no event is sent.
                EventSink audioSink = (PlayerEventSink) ((MediaEventForwarder) ((AudioListener) audioHolder.listener)).sinkReference.get();
                Flag<Boolean> audioFlag = AdFlags.reportMediaMetadata;
                // The event needs the flag on, a live sink and a non-null format. The map values
                // are copied from the format fields as they are and may be null.
                if (AdConfig.instance.flags.a(audioFlag).booleanValue() && audioSink != null && audioFormat != null) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("audioMime", audioFormat.mimeType);
                    map.put("audioSampleMime", audioFormat.sampleMimeType);
                    map.put("audioCodec", audioFormat.codecs);
                    audioSink.sendEvent("onMetadataEvent", map);
                }

                return;
            case 6:

                x2.ListenerHolder videoHolder = (x2.ListenerHolder) this.argument;
                TrackFormat videoFormat = (TrackFormat) this.target;
                EventSink videoSink = (PlayerEventSink) ((MediaEventForwarder) ((VideoListener) videoHolder.listener)).sinkReference.get();
                Flag<Boolean> videoFlag = AdFlags.reportMediaMetadata;
                if (AdConfig.instance.flags.a(videoFlag).booleanValue() && videoSink != null && videoFormat != null) {
                    HashMap<String, String> map2 = new HashMap<String, String>();
                    map2.put("frameRate", String.valueOf(videoFormat.frameRate));
                    map2.put("bitRate", String.valueOf(videoFormat.bitrate));
                    // For example, width 1280 and height 720 give "1280x720".
                    map2.put("resolution", videoFormat.width + "x" + videoFormat.height);
                    map2.put("videoMime", videoFormat.mimeType);
                    map2.put("videoSampleMime", videoFormat.sampleMimeType);
                    map2.put("videoCodec", videoFormat.codecs);
                    videoSink.sendEvent("onMetadataEvent", map2);
                }

                return;
            case 7:

                // Cancellation passes one way only: the Future is interrupted if the a2_2 was
                // cancelled, and otherwise this branch does nothing.
                if (((com.google.android.gms.internal.ads.a2_2) this.target).isCancelled()) {
                    ((Future) this.argument).cancel(true);
                }

                return;
            case 8:

                com.google.android.gms.internal.ads.l0_2 source = (com.google.android.gms.internal.ads.l0_2) this.target;
                ((t4.Callback) this.argument).onResult(source.g);

                return;
            case 9:

                com.google.android.gms.internal.ads.z0_2 engine = (com.google.android.gms.internal.ads.z0_2) this.target;
                String str2 = (String) this.argument;
                engine.M.loadData(str2, "text/html", "UTF-8");

                return;
            case 10:

                a1_2 factory = (a1_2) this.target;
                EngineCallback callback = (EngineCallback) this.argument;
                z0_2 webView;

                // If the WebView cannot be built, the error is logged and reported, onFailure is
                // called, and no handlers or timeout are installed.
                try {
                    Context context = factory.b;
                    WebViewParams params = factory.d;
                    webView = new z0_2(context, params);
                } catch (Throwable th) {
                    k0_2.k("Error creating webview.", th);
                    w1_2 reporter = u4.AdServices.instance.exceptionReporter;
                    m1_2.d(reporter.e, reporter.f).a(th, "SdkJavascriptFactory.loadJavascriptEngine");
                    callback.onFailure();
                    return;
                }

                k1_2 readyListener = new k1_2(factory, callback, webView);
                ((i2_2) webView.M.T0()).T = new CallbackWrapper(readyListener);
                JsEngineCallback loadedCallback = new JsEngineCallback(factory, callback, webView);
                webView.M.R0("/jsLoaded", new MessageHandler(webView, loadedCallback));
                // The holder is filled after reloadCallback is built, so the callback can reach
                // itself through it.
                g8.ValueHolder reloadRef = new g8.ValueHolder(5);
                JsEngineCallback reloadCallback = new JsEngineCallback(factory, webView, reloadRef);
                reloadRef.value = reloadCallback;
                webView.M.R0("/requestReload", new MessageHandler(webView, reloadCallback));

                // The branches are tested in order. A source ending in ".js" is loaded as a script
                // tag inside a blank page, even if it also starts with "<html>". Only a source
                // that does not end in ".js" and starts with "<html>" takes the second branch, and
                // anything else takes the third.
                if (factory.c.endsWith(".js")) {
                    String format = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", new Object[]{factory.c});
                    // This constructor gives kind 9, which hands the page to loadData as UTF-8
                    // HTML.
                    z0_2.b(new DispatchRunnable(webView, format));
                } else if (factory.c.startsWith("<html>")) {
                    String str4 = factory.c;
                    z0_2.b(new DeferredRunnable(webView, str4));
                } else {
                    String str5 = factory.c;
                    z0_2.b(new WebViewLoadTask(webView, str5, 1));
                }

                // Whichever branch loaded the source, a TimeoutRunnable is posted to run after
                // 60000 ms (60 s).
                com.google.android.gms.ads.internal.util.g_2.i.postDelayed(
                        new TimeoutRunnable(factory, callback, webView, 1),
                        60000L
                );

                return;
            case 11:

                EngineSession session = (EngineSession) this.argument;
                // The "/result" handler is registered before complete() is called.
                session.addHandler("/result", DefaultHandlers.RESULT);
                session.complete();

                return;
            case 12:

                try {
                    RemoteAdListener remoteListener = (RemoteAdListener) ((CallbackWrapper) this.argument).delegate;
                    x3.Payload payload = (x3.Payload) this.target;
                    // A RemoteException is only logged, and no exception leaves run().
                    remoteListener.onResult(w.Wrappers.wrap(payload));
                } catch (RemoteException e4) {
                    k0_2.p("#007 Could not call remote method.", e4);
                }

                return;
            case 13:

                PlayerAdapter adapter = (PlayerAdapter) this.target;
                String str6 = (String) this.argument;
                c2_2 playerListener = adapter.listener;
                // With no listener attached, the error string is dropped.
                if (playerListener != null) {
                    ((d2_2) playerListener).h("ExoPlayerAdapter error", str6);
                }

                return;
            case 14:

                RemoteTaskRunner runner = (RemoteTaskRunner) this.target;
                Runnable runnable3 = (Runnable) this.argument;

                try {
                    // If the remote side returns false or throws RemoteException, the runnable is
                    // run here instead.
                    if (!runner.remote.x1(new o5.WrappedObject<>(runnable3))) {
                        runnable3.run();
                    }
                } catch (RemoteException e) {
                    runnable3.run();
                }

                return;
            case 15:

                EventListener eventListener = (EventListener) this.target;
                Object nullable = this.argument;

                // Any Throwable from the listener is reported and logged rather than propagated
                // out of run().
                try {
                    eventListener.onEvent(nullable);
                } catch (Throwable th2) {
                    u4.AdServices.instance.exceptionReporter.e(th2, "EventEmitter.notify");
                    k0_2.f(
                            "Event emitter exception.",
                            th2
                    );
                }

                return;
            case 16:

                EventRouter router = (EventRouter) this.target;
                AdEvent event = (AdEvent) this.argument;

                router.dispatch(event);

                return;
            case 17:

                ((MessageForwarder) this.target).receiver.g((String) this.argument);

                return;
            case 18:

                BackgroundWorker worker = (BackgroundWorker) this.target;
                a2_2 pendingFuture = (a2_2) this.argument;
                worker.executor.execute(new DeferredRunnable(worker, pendingFuture));

                return;
            case 19:

                ListenerInstaller installer = (ListenerInstaller) this.target;
                h2_2 adView = (h2_2) this.argument;
                // b0() is called before f() is asked for the listener. b4 is reached only when
                // both the spec and the listener are non-null.
                adView.b0();
                l2_2 adListener = adView.f();
                ListenerSpec spec = installer.config.a;
                if (spec != null && adListener != null) {
                    adListener.b4(spec);
                }

                return;
            case 20:
                CallbackRelay relay = (CallbackRelay) this.target;
                ErrorInfo error = (ErrorInfo) this.argument;

                ((a5_2) relay.owner).d.q(error);
                return;
            case 21:

                h8_2 renderer = (h8_2) this.argument;
                z6_2 item = (z6_2) this.target;
                h8_2.r(renderer, item);

                return;
            case 22:

                PlayerImpl player = (PlayerImpl) this.target;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.argument;

                // Acknowledgements are subtracted first, and the update is applied only once none
                // are pending. For example, with 2 pending, an update acking 1 leaves 1 and only
                // records the reasons; the next update acking 1 reaches 0 and applies.
                player.pendingOperations -= update.operationAcks;
                if (update.hasDiscontinuity) {
                    // The discontinuity reason is recorded even while operations are still
                    // pending, so a later update at zero can report it.
                    player.discontinuityReason = update.discontinuityReason;
                    player.hasPendingDiscontinuity = true;
                }

                if (update.hasPlayWhenReadyChange) {
                    player.playWhenReadyReason = update.playWhenReadyReason;
                }

                if (player.pendingOperations == 0) {
                    Timeline timeline = update.playbackInfo.timeline;
                    // The masking index and position are reset only when the timeline goes from
                    // non-empty to empty.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingPositionMs = 0L;
                    }

                    if (!timeline.isEmpty()) {
                        List list = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        // The timeline count must equal the number of source holders, because
                        // holder i receives timeline i.
                        com.google.android.gms.internal.ads.e_2.g(list.size() == player.sourceHolders.size());
                        for (int i3 = 0; i3 < list.size(); i3++) {
                            player.sourceHolders.get(i3).b = (Timeline) list.get(i3);
                        }
                    }
                    boolean positionChanged = false;
                    long positionMs = -9223372036854775807L;
                    // Without a pending discontinuity, positionChanged stays false and positionMs
                    // keeps Long.MIN_VALUE + 1.
                    if (player.hasPendingDiscontinuity) {
                        // The position counts as changed if the period differs or the requested
                        // position differs from the current one.
                        if (!update.playbackInfo.periodId.equals(player.playbackInfo.periodId) || update.playbackInfo.requestedPositionUs != player.playbackInfo.positionUs) {
                            positionChanged = true;
                        } else {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                PlaybackInfo info = update.playbackInfo;
                                positionMs = info.requestedPositionUs;
                                player.toWindowPositionMs(timeline, info.periodId, positionMs);
                            } else {
                                positionMs = update.playbackInfo.requestedPositionUs;
                            }
                        }
                    }
                    // The flag is cleared before updatePlaybackInfo, so the next update starts
                    // without it.
                    player.hasPendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.playWhenReadyReason, false, positionChanged, player.discontinuityReason, positionMs, -1);
                }

                return;
            case 23:

                RendererEventListener decoderListener = (RendererEventListener) ((com.google.android.gms.internal.ads.d3_2) this.target).O;
                int sdkVersion2 = PlatformInfo.sdkVersion;
                decoderListener.onDecoderEvent((String) this.argument);

                return;
            case 24:

                RendererEventListener errorListener = (RendererEventListener) ((com.google.android.gms.internal.ads.d3_2) this.target).O;
                int sdkVersion3 = PlatformInfo.sdkVersion;
                errorListener.onError((Exception) this.argument);

                return;
            case 25:

                ((WorkerHost) this.target).verifyState();
                // On the main thread, this runnable is handed to worker().q instead of running the
                // task here.
                if (m8.ThreadUtil.isMainThread()) {
                    ((WorkerHost) this.target).worker().q(this);
                } else {
                    // scheduledTime is reset to 0 before execute(). Once reset, a later run sees 0
                    // and does nothing, so the task runs at most once per nonzero scheduledTime.
                    boolean changed = ((ScheduledTask) this.argument).scheduledTime != 0L;
                    ((ScheduledTask) this.argument).scheduledTime = 0L;
                    if (changed) {
                        ((ScheduledTask) this.argument).execute();
                    }
                }

                return;
            case 26:

                ((ServiceTaskHost) this.argument).manager.a();
                ((ServiceTaskHost) this.argument).manager.n((AppInfo) this.target);

                return;
            case 27:

                ServiceClient client = ((AppMeasurementDynamiteService) this.argument).M.w();
                CallbackProxy proxy = (CallbackProxy) this.target;
                // The thread and initialization checks run before buildAppInfo(false), and the
                // call is deferred until the client is connected.
                client.checkOnWorkerThread();
                client.checkInitialized();
                AppInfo appInfo = client.buildAppInfo(false);
                client.runWhenConnected(new ServiceCallTask(client, appInfo, proxy));

                return;
            case 28:

                ServiceClient.handleDisconnected(((ServiceConnectionHandler) this.argument).client, (ComponentName) this.target);

                return;
            default:

                // The continuation's Task result is chained to continueTask. Only Exceptions are
                // caught; an Error thrown by the continuation leaves run().
                b6.AsyncResult next;
                try {
                    next = (b6.AsyncResult) ((b6.ContinuationFunction) ((b6.ContinueWithTask) this.argument).continuation).apply((b6.AsyncResult) this.target);
                } catch (b6.ExecutionWrapperException wrapped) {
                    Exception failure = wrapped;
                    // The cause of an ExecutionWrapperException is reported when it is an
                    // Exception; otherwise the wrapper itself is reported.
                    if (wrapped.getCause() instanceof Exception) {
                        failure = (Exception) wrapped.getCause();
                    }
                    ((b6.ContinueWithTask) this.argument).resultTask.setException(failure);
                    return;
                } catch (Exception failure2) {
                    ((b6.ContinueWithTask) this.argument).resultTask.setException(failure2);
                    return;
                }
                // A null result from the continuation fails the chain with NullPointerException
                // instead of hanging it.
                if (next == null) {
                    ((b6.ContinueWithTask) this.argument).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // continueTask listens for success, failure and cancellation on the immediate
                    // executor, so the chain completes however next settles.
                    Executor executor = b6.SyncExecutors.IMMEDIATE;
                    b6.ContinueWithTask continueTask = (b6.ContinueWithTask) this.argument;
                    next.addSuccessListener(executor, continueTask);
                    next.addFailureListener(executor, continueTask);
                    next.addCanceledListener(executor, continueTask);
                }

                return;
        }

    }

    /**
     * Kind 29 has no case and runs the default continuation branch.
     */
    public DispatchRunnable(b6.ContinueWithTask continueTask, b6.AsyncResult result) {
        this.kind = 29;
        this.argument = continueTask;
        this.target = result;
    }

    public DispatchRunnable(MessageForwarder forwarder, String str) {
        this.kind = 17;
        this.target = forwarder;
        this.argument = str;
    }

    public DispatchRunnable(x2.ListenerHolder listenerHolder, String str) {
        this.kind = 4;
        this.target = listenerHolder;
        this.argument = str;
    }

    public DispatchRunnable(CallbackRelay relay, ErrorInfo error) {
        this.kind = 20;
        this.target = relay;
        this.argument = error;
    }

    public DispatchRunnable(BackgroundWorker worker, a2_2 pendingFuture) {
        this.kind = 18;
        this.target = worker;
        this.argument = pendingFuture;
    }

    /**
     * The handler is stored in argument and the component name in target.
     */
    public DispatchRunnable(ServiceConnectionHandler handler, ComponentName componentName) {
        this.kind = 28;
        this.argument = handler;
        this.target = componentName;
    }

    public DispatchRunnable(EventRouter router, AdEvent event) {
        this.kind = 16;
        this.target = router;
        this.argument = event;
    }

    public DispatchRunnable(x2.ListenerHolder listenerHolder, TrackFormat format) {
        this.kind = 6;
        this.argument = listenerHolder;
        this.target = format;
    }

    public DispatchRunnable(ListenerInstaller installer, h2_2 adView) {
        this.kind = 19;
        this.target = installer;
        this.argument = adView;
    }

    public DispatchRunnable(h8_2 renderer, z6_2 item) {
        this.kind = 21;
        this.argument = renderer;
        this.target = item;
    }

    public DispatchRunnable(EventListener eventListener, Object obj) {
        this.kind = 15;
        this.target = eventListener;
        this.argument = obj;
    }

    public DispatchRunnable(ServiceTaskHost host, AppInfo appInfo) {
        this.kind = 26;
        this.argument = host;
        this.target = appInfo;
    }

    public DispatchRunnable(z0_2 engine, String str) {
        this.kind = 9;
        this.target = engine;
        this.argument = str;
    }

    /**
     * The task is stored in argument and the host in target.
     */
    public DispatchRunnable(ScheduledTask scheduledTask, WorkerHost host) {
        this.kind = 25;
        this.argument = scheduledTask;
        this.target = host;
    }

    public DispatchRunnable(RemoteTaskRunner runner, Runnable runnable) {
        this.kind = 14;
        this.target = runner;
        this.argument = runnable;
    }

    public DispatchRunnable(CallbackWrapper wrapper, EngineSession session) {
        this.kind = 11;
        this.target = wrapper;
        this.argument = session;
    }

    /**
     * The player is the target and the update the argument. Kind 22 applies updates in the order
     * these runnables run.
     */
    public DispatchRunnable(PlayerImpl player, PlaybackInfoUpdate update) {
        this.kind = 22;
        this.target = player;
        this.argument = update;
    }

    public DispatchRunnable(AudioListenerHolder audioHolder, TrackFormat format) {
        this.kind = 5;
        this.argument = audioHolder;
        this.target = format;
    }

    public DispatchRunnable(CallbackWrapper wrapper, x3.Payload payload) {
        this.kind = 12;
        this.argument = wrapper;
        this.target = payload;
    }

    public DispatchRunnable(d3_2 d3_2, Exception e2) {
        this.kind = 24;
        this.target = d3_2;
        this.argument = e2;
    }

    public DispatchRunnable(d3_2 d3_2, String str) {
        this.kind = 23;
        this.target = d3_2;
        this.argument = str;
    }

    public DispatchRunnable(e5.MessengerConnection connection, IBinder iBinder) {
        this.kind = 1;
        this.target = connection;
        this.argument = iBinder;
    }

    public DispatchRunnable(PlayerAdapter adapter, String str) {
        this.kind = 13;
        this.target = adapter;
        this.argument = str;
    }

    public DispatchRunnable(com.google.android.gms.internal.ads.c_2 c_2, SeekMap seekMap) {
        this.kind = 2;
        this.target = c_2;
        this.argument = seekMap;
    }

    public DispatchRunnable(com.google.android.gms.internal.ads.a2_2 a2_2, Future<?> future) {
        this.kind = 7;
        this.target = a2_2;
        this.argument = future;
    }

    public DispatchRunnable(com.google.android.gms.internal.ads.l0_2 l0_2, t4.Callback callback) {
        this.kind = 8;
        this.target = l0_2;
        this.argument = callback;
    }

    public DispatchRunnable(com.google.android.gms.internal.ads.h_2 h2, ValueListener valueListener) {
        this.kind = 3;
        this.target = h2;
        this.argument = valueListener;
    }

    public DispatchRunnable(a1_2 a1_2, EngineCallback callback) {
        this.kind = 10;
        this.target = a1_2;
        this.argument = callback;
    }

    public DispatchRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, CallbackProxy proxy) {
        this.kind = 27;
        this.argument = appMeasurementDynamiteService;
        this.target = proxy;
    }
}
