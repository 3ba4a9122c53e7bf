package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.k0_2;

import com.google.android.gms.internal.ads.c_2;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.d3_2;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.k1_2;
import com.google.android.gms.internal.ads.k4_2;
import com.google.android.gms.internal.ads.m_2;
import com.google.android.gms.internal.ads.o4_2;
import com.google.android.gms.internal.ads.q2_2;
import com.google.android.gms.internal.ads.u_2;
import com.google.android.gms.internal.ads.v2_2;
import com.google.android.gms.internal.ads.x2_2;
import com.google.android.gms.internal.ads.z4_2;
import com.google.android.gms.internal.ads.z9_2;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import q5.ap;
import q5.b6_2;
import q5.bo;
import q5.bw;
import q5.dd;
import q5.do_;
import q5.eg0;
import q5.et;
import q5.ev;
import q5.hs;
import q5.j3_2;
import q5.kl0;
import q5.kq0;
import q5.kw0;
import q5.l01;
import q5.mk0;
import q5.ms0;
import q5.mv1;
import q5.nl;
import q5.oh0;
import q5.op0;
import q5.pf;
import q5.qi0;
import q5.ro0;
import q5.rq0;
import q5.rr0;
import q5.sa1;
import q5.sq0;
import q5.t40;
import q5.ul0;
import q5.uq0;
import q5.uv;
import q5.vf;
import q5.w11;
import q5.wo0;
import q5.xb0;
import q5.yw0;

/**
 * One Runnable for many unrelated jobs. Each constructor fixes taskType, and run() casts payload
 * back to that constructor's parameter type, so taskType and payload must always come from the
 * same constructor.
 */
public final class DispatchTask implements Runnable
{
    /**
     * Values 0 to 29 are used; 29 has no case of its own and is handled by default.
     */
    public final int taskType;
    
    public final Object payload;
    
    public DispatchTask(final l01 payload) {
        this.taskType = 27;
        this.payload = payload;
    }
    
    public DispatchTask(final z4_2 payload) {
        this.taskType = 29;
        this.payload = payload;
    }
    
    public DispatchTask(final b6_2 payload) {
        this.taskType = 2;
        this.payload = payload;
    }
    
    public DispatchTask(final bo payload) {
        this.taskType = 8;
        this.payload = payload;
    }
    
    public DispatchTask(final do_ payload) {
        this.taskType = 9;
        this.payload = payload;
    }
    
    public DispatchTask(final d2_2 payload) {
        this.taskType = 10;
        this.payload = payload;
    }
    
    public DispatchTask(final String s) {
        this.taskType = 11;
        this.payload = s;
    }
    
    public DispatchTask(final e5.l_2 payload) {
        this.taskType = 1;
        this.payload = payload;
    }
    
    public DispatchTask(final d3_2 payload) {
        this.taskType = 19;
        this.payload = payload;
    }
    
    public DispatchTask(final dd payload) {
        this.taskType = 4;
        this.payload = payload;
    }
    
    public DispatchTask(final eg0 payload) {
        this.taskType = 15;
        this.payload = payload;
    }
    
    public DispatchTask(final et payload) {
        this.taskType = 13;
        this.payload = payload;
    }
    
    public DispatchTask(final kl0 payload) {
        this.taskType = 17;
        this.payload = payload;
    }
    
    public DispatchTask(final kq0 payload) {
        this.taskType = 20;
        this.payload = payload;
    }
    
    public DispatchTask(final kw0 payload) {
        this.taskType = 25;
        this.payload = payload;
    }
    
    public DispatchTask(final m_2 payload) {
        this.taskType = 6;
        this.payload = payload;
    }
    
    public DispatchTask(final ms0 payload) {
        this.taskType = 23;
        this.payload = payload;
    }
    
    public DispatchTask(final o4_2 payload) {
        this.taskType = 28;
        this.payload = payload;
    }
    
    public DispatchTask(final pf payload) {
        this.taskType = 5;
        this.payload = payload;
    }
    
    public DispatchTask(final q2_2 payload) {
        this.taskType = 12;
        this.payload = payload;
    }
    
    public DispatchTask(final ro0 payload) {
        this.taskType = 24;
        this.payload = payload;
    }
    
    public DispatchTask(final rr0 payload) {
        this.taskType = 22;
        this.payload = payload;
    }
    
    public DispatchTask(final sa1 payload) {
        this.taskType = 14;
        this.payload = payload;
    }
    
    public DispatchTask(final sq0 payload) {
        this.taskType = 21;
        this.payload = payload;
    }
    
    public DispatchTask(final t40 payload) {
        this.taskType = 3;
        this.payload = payload;
    }
    
    public DispatchTask(final u_2 payload) {
        this.taskType = 7;
        this.payload = payload;
    }
    
    public DispatchTask(final BackgroundTask payload) {
        this.taskType = 0;
        this.payload = payload;
    }
    
    public DispatchTask(final w11 payload) {
        this.taskType = 26;
        this.payload = payload;
    }
    
    public DispatchTask(final wo0 payload) {
        this.taskType = 18;
        this.payload = payload;
    }
    
    /**
     * Held weakly so a queued task does not keep the v2_2 object reachable; case 16 skips the call
     * once it is collected.
     */
    public DispatchTask(final v2_2 referent) {
        this.taskType = 16;
        this.payload = new WeakReference<>(referent);
    }
    
    /**
     * Reads every rq0 field under its lock so the published snapshot is consistent; the web view
     * call happens after the lock is released.
     */
    private final void publishInspectorInfo() {
        final sq0 inspector = (sq0) this.payload;
        final bw webView = inspector.P;
        final rq0 state = inspector.O;
        JSONObject jsonObject;
        synchronized (state) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("platform", "ANDROID");
                jsonObject.put("internalSdkVersion", state.f);
                jsonObject.put("adapters", state.d.a());
                // The clock reading is divided by 1000 to match the scale of state.j; for example,
                // 5,000,999 compares as 5,000.
                final long timestamp = state.j;
                final u4.n_2 services = u4.n_2.B;
                // Network extras older than the current time are dropped.
                if (timestamp < services.j.a() / 1000L) {
                    // The reset is written back to the shared state, so later snapshots also get
                    // an empty object.
                    state.h = "{}";
                }
                jsonObject.put("networkExtras", state.h);
                jsonObject.put("adSlots", state.g());
                jsonObject.put("appInfo", state.e.a());
                final String cld = ((com.google.android.gms.ads.internal.util.f_2) services.g.f()).o().e;
                if (!TextUtils.isEmpty(cld)) {
                    // Malformed cld text throws JSONException here, which skips every later put.
                    jsonObject.put("cld", new JSONObject(cld));
                }
                if (nl.d.c.a(ap.P5) && !TextUtils.isEmpty(state.i)) {
                    final String violations = String.valueOf(state.i);
                    k0_2.h((violations.length() != 0) ? "Policy violation data: ".concat(violations) : new String("Policy violation data: "));
                    jsonObject.put("policyViolations", new JSONObject(state.i));
                }
                if (nl.d.c.a(ap.O5).booleanValue()) {
                    jsonObject.put("openAction", state.o_3);
                    jsonObject.put("gesture", state.k);
                }
            }
            catch (JSONException ex) {
                u4.n_2.B.g.e(ex, "Inspector.toJson");
                k0_2.n("Ad inspector encountered an error", ex);
            }
        }
        // On JSONException the object is still sent, holding only the fields put before the
        // failure.
        webView.k0("window.inspectorInfo", jsonObject.toString());
    }
    
    private final void runExclusively() {
        final l01 worker = (l01) this.payload;
        // Only one run at a time; a concurrent call just returns.
        synchronized (worker.W) {
            if (worker.X) {
                return;
            }
            worker.X = true;
        }
        // The busy flag X is cleared again below whether or not l01.j throws an Exception, and
        // failures are reported with code 2023, not rethrown.
        try {
            l01.j(worker);
        }
        catch (Exception ex) {
            worker.R.b(2023, -1L, ex);
        }
        // Cleared in a second locked block so W is not held while l01.j runs.
        synchronized (worker.W) {
            worker.X = false;
        }
    }
    
    // The constructor used decides which action runs here.
    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ((BackgroundTask) this.payload).execute();
                return;
            case 1: {
                final e5.l_2 connection = (e5.l_2) this.payload;
                // Sends queued requests one by one while connection.a stays 2. The lock covers
                // only taking and registering a request, not the send.
                while (true) {
                    final e5.o_2 request;
                    synchronized (connection) {
                        if (connection.a != 2) {
                            return;
                        }
                        if (connection.d.isEmpty()) {
                            connection.c();
                            return;
                        }
                        request = connection.d.poll();
                        // Registered in e under request.a, the same id sent as arg1, with a
                        // 30-second timeout task scheduled for it.
                        connection.e.put(request.a, request);
                        connection.f.b.schedule(new RequestTimeoutTask(connection, request), 30L, TimeUnit.SECONDS);
                    }
                    // Level 3 is Log.DEBUG.
                    if (Log.isLoggable("MessengerIpcClient", 3)) {
                        final String value = String.valueOf(request);
                        // 8 is the length of "Sending ".
                        final StringBuilder sb = new StringBuilder(value.length() + 8);
                        sb.append("Sending ");
                        sb.append(value);
                        Log.d("MessengerIpcClient", sb.toString());
                    }
                    final Context context = connection.f.a;
                    final Messenger replyTo = connection.b;
                    final Message obtain = Message.obtain();
                    obtain.what = request.c;
                    obtain.arg1 = request.a;
                    obtain.replyTo = replyTo;
                    final Bundle data = new Bundle();
                    data.putBoolean("oneWay", request.b());
                    data.putString("pkg", context.getPackageName());
                    data.putBundle("data", request.d);
                    obtain.setData(data);
                    try {
                        final a1.a_2 messengers = connection.c;
                        final Messenger messenger = (Messenger) messengers.N;
                        // Prefers Messenger N and falls back to the wrapper O. The
                        // IllegalStateException for both being null is not caught here and leaves
                        // run().
                        if (messenger != null) {
                            messenger.send(obtain);
                            continue;
                        }
                        final e5.h_2 wrapper = (e5.h_2) messengers.O;
                        if (wrapper == null) {
                            throw new IllegalStateException("Both messengers are null");
                        }
                        wrapper.M.send(obtain);
                    }
                    catch (RemoteException ex) {
                        // After a failed send the loop goes on and rechecks connection.a before
                        // the next request.
                        connection.a(2, ex.getMessage());
                    }
                }
            }
            case 2: {
                final c_2 source = (c_2) this.payload;
                final j3_2[] queues = source.b0;
                for (int length = queues.length, i = 0; i < length; ++i) {
                    final j3_2 queue = queues[i];
                    queue.m(true);
                    if (queue.A != null) {
                        queue.A = null;
                        queue.f = null;
                    }
                }
                final k1_2 holder = source.U;
                if ((mv1) holder.O != null) {
                    holder.O = null;
                }
                holder.P = null;
                return;
            }
            case 3:
                // The t40 payload is never read.
                break;
            case 4: {
                final dd target = (dd) this.payload;
                if (!target.r0) {
                    target.a0.c(target);
                }
                break;
            }
            case 5:
                ((pf) this.payload).e(3);
                return;
            case 6:
                // The check of P and Q and the reset of P share the lock on O, so racing tasks
                // report going to background only once.
                synchronized (((m_2) this.payload).O) {
                    final m_2 monitor = (m_2) this.payload;
                    if (monitor.P && monitor.Q) {
                        monitor.P = false;
                        k0_2.h("App went background");
                        for (vf listener : ((m_2) this.payload).R) {
                            // A listener that throws is logged, and the remaining listeners still
                            // run.
                            try {
                                listener.a(false);
                            }
                            catch (Exception ex) {
                                k0_2.k("", ex);
                            }
                        }
                    }
                    else {
                        k0_2.h("App is still foreground");
                    }
                    return;
                }
            case 7:
                u_2.d((u_2) this.payload);
                return;
            // Cases 8 and 9 differ only in where the callback sits; a RemoteException is logged,
            // never rethrown.
            case 8: {
                final bo loader = (bo) this.payload;
                if (loader.M.M != null) {
                    try {
                        loader.M.M.C(1);
                    }
                    catch (RemoteException ex) {
                        k0_2.n("Could not notify onAdFailedToLoad event.", ex);
                    }
                }
                return;
            }
            case 9: {
                final do_ loader = (do_) this.payload;
                if (loader.M != null) {
                    try {
                        loader.M.C(1);
                    }
                    catch (RemoteException ex) {
                        k0_2.n("Could not notify onAdFailedToLoad event.", ex);
                    }
                }
                return;
            }
            case 10:
                ((d2_2) this.payload).c("surfaceCreated", new String[0]);
                return;
            case 11: {
                final String s = (String) this.payload;
                // Reading the static field makes sure i2_2 is initialised.
                final int ignored = i2_2.n0;
                final com.google.android.gms.internal.ads.n0_2 reporter = u4.n_2.B.g.a();
                // A string already in reporter.g is not reported again.
                if (!reporter.g.contains(s)) {
                    final LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
                    linkedHashMap.put("sdkVersion", reporter.f);
                    linkedHashMap.put("ue", s);
                    reporter.b(reporter.a(reporter.b, linkedHashMap), null);
                }
                return;
            }
            case 12: {
                final q2_2 target = (q2_2) this.payload;
                target.N.execute(new v4.e_2(target));
                return;
            }
            case 13:
                ((xb0) ((et) this.payload).N).d.a();
                return;
            case 14:
                ((sa1) this.payload).A(new uq0(3));
                return;
            case 15: {
                final eg0 listener = (eg0) this.payload;
                synchronized (listener) {
                    k0_2.j("Timeout waiting for show call succeed to be called.");
                    listener.C(new mk0("Timeout for show call succeed."));
                    // P is set only after C returns; if C throws, P stays false.
                    listener.P = true;
                    return;
                }
            }
            case 16: {
                final x2_2 target = (v2_2) ((WeakReference<?>) this.payload).get();
                if (target != null) {
                    target.L((qi0<oh0>) oh0::zza);
                }
                return;
            }
            case 17: {
                final kl0 ad = (kl0) this.payload;
                try {
                    // Ids 1, 2, 3, 6 and 7 are handled and any other id only logs. For 1, 2 and 6
                    // the callback runs only when its loader is set, and for 3 only when a loader
                    // is registered under j(). d("Google", true) precedes the callback except for
                    // id 7, and for id 3 when k() is null.
                    final int templateId = ad.j.t();
                    if (templateId != 1) {
                        if (templateId == 2) {
                            if (ad.n.b != null) {
                                ad.d("Google", true);
                                ad.n.b.c1(ad.p.a());
                            }
                        }
                        else if (templateId == 3) {
                            final ul0 loaders = ad.n;
                            final String customTemplateId = ad.j.j();
                            if ((hs) loaders.f.getOrDefault(customTemplateId, null) != null) {
                                if (ad.j.k() != null) {
                                    ad.d("Google", true);
                                }
                                final ul0 currentLoaders = ad.n;
                                currentLoaders.f.getOrDefault(ad.j.j(), null).r2(ad.s.a());
                            }
                        }
                        else if (templateId != 6) {
                            if (templateId != 7) {
                                k0_2.j("Wrong native template id!");
                            }
                            else {
                                final uv unifiedListener = ad.n.e;
                                if (unifiedListener != null) {
                                    unifiedListener.S2(ad.r.a());
                                }
                            }
                        }
                        else if (ad.n.c != null) {
                            ad.d("Google", true);
                            ad.n.c.C2(ad.q.a());
                        }
                    }
                    else if (ad.n.a != null) {
                        ad.d("Google", true);
                        ad.n.a.O2(ad.o.a());
                    }
                }
                catch (RemoteException ex) {
                    k0_2.k("RemoteException when notifyAdLoad is called", ex);
                }
                return;
            }
            case 18: {
                final wo0 target = (wo0) this.payload;
                target.c.execute(new e5.k_2(target));
                return;
            }
            case 19: {
                final d3_2 pair = (d3_2) this.payload;
                ((op0) pair.O).a.a((Map) pair.N);
                return;
            }
            case 20: {
                final kq0 initializer = (kq0) this.payload;
                synchronized (initializer) {
                    // Only while c is still false: records a timeout entry with the time since d,
                    // then fails e.
                    if (!initializer.c) {
                        final int elapsed = (int) (u4.n_2.B.j.b() - initializer.d);
                        initializer.n.put("com.google.android.gms.ads.MobileAds", new ev("com.google.android.gms.ads.MobileAds", false, elapsed, "Timeout."));
                        initializer.e.c(new Exception());
                    }
                    return;
                }
            }
            case 21:
                publishInspectorInfo();
                return;
            case 22:
                ((rr0) this.payload).d();
                return;
            case 23:
                z9_2.b(((ms0) this.payload).O.g(), "persistFlags");
                return;
            case 24: {
                // Nothing to do for this payload.
                final ro0 target = (ro0) this.payload;
                return;
            }
            case 25:
                ((kw0) this.payload).b();
                return;
            case 26:
                ((yw0) ((k4_2) ((w11) this.payload).P).d.O).j();
                return;
            case 27:
                runExclusively();
                return;
            case 28:
                ((o4_2) this.payload).d.q(o.b_2.o(6, null, null));
                return;
            // Reached only by taskType 29, from the z4_2 constructor, and makes the same call as
            // case 28.
            default:
                ((z4_2) this.payload).d.q(o.b_2.o(6, null, null));
                return;
        }
    }
}
