/*
 * Hosts many unrelated adapter roles in one class: each instance pairs a kind code with a single
 * target object, and most methods cast target to the type their role needs, so calling a method
 * built for another role fails with ClassCastException. Constructors fix that pairing, either
 * storing a given target or building one from the kind (an eight-byte buffer, a one-thread
 * executor, an empty deque, a loader source). Roles include Flutter text-input and message-channel
 * replies, Glide loader and fetcher factories, analytics breadcrumbs and listener registration,
 * crypto provider selection and push token handling. Target is the only state, shared by every
 * method of an instance, and setAnalyticsReceiver can replace it after construction.
 */
package app.bridge;

import com.google.android.gms.measurement.internal.MeasurementRuntime;

import webview.ReplyAdapter;
import analytics.EventReceiver;
import app.message.ApiResponse;
import app.message.ApiResponseBuilder;
import async.CallbackExecutor;
import async.ResultCallback;
import billing.BillingResultMessage;
import billing.MessageCodec;
import billing.PurchasesResultMessage;
import breadcrumbs.BreadcrumbRegistry;
import cache.CacheKey;
import core.ComponentGroup;
import core.PushRegistry;
import crashreport.CrashCore;
import crashreport.EventRecorder;
import crashreport.LogTask;
import crypto.CipherEngineSource;
import crypto.ProviderEngine;
import crypto.WallClock;
import dispatch.DispatchTask;
import events.LogEventTask;
import fragment.FragmentObserver;
import fragment.HostedFragment;
import futures.DrmRequest;
import inject.FixedInstance;
import keys.KeyDigestUpdater;
import listeners.EventListener;
import loaders.SourceLoader;
import measurement.ErrorReporter;
import measurement.EventConfig;
import measurement.EventSink;
import measurement.UptimeClock;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.editing.ListenableEditingState;
import io.flutter.plugin.editing.TextInputPlugin;
import options.OptionSet;
import play.PlayResult;
import pool.ObjectPool;
import replies.ReplyWrapper;
import storage.GroupStorage;
import support.BillingTranslator;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import textinput.EditingState;
import textinput.InputConfiguration;
import transport.ContextBundle;
import util.CharTable;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.google.android.gms.internal.measurement.EventListenerProxy;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.MeasurementClientTask;
import com.google.protobuf.I1_2;
import com.google.protobuf.M1_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.p1_2;
import com.google.protobuf.z2_2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelAdapter implements LoaderFactory, UriFetcherFactory, AssetFetcherFactory, KeyDigestUpdater, FragmentObserver, javax.inject.Provider, EventSink, CipherEngineSource, Continuation, OnCompleteListener, ObjectPool, M1_2, z2_2, EventReceiver, BreadcrumbRegistry {
    /**
     * Role-specific object whose type depends on the constructor and kind; methods cast it without
     * checking, and it may be null until assigned.
     */
    public Object target;
    /**
     * Selects behaviour in get, createFactory and toString; every other method simply assumes the
     * instance was built for its role.
     */
    public final int kind;

    /**
     * Ignores the flag and leaves target null, so methods that read target need it assigned later,
     * for example through setAnalyticsReceiver.
     */
    public ChannelAdapter(int kind, boolean flag) {
        this.kind = kind;
    }

    public ChannelAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ChannelAdapter(List messages) {
        this.kind = 16;
        this.target = messages;
    }

    /**
     * Copies the option values into a new HashMap before wrapping it as unmodifiable, so later
     * changes to adapter.values do not show through this snapshot.
     */
    public ChannelAdapter(OptionSet adapter) {
        this.kind = 22;
        Map snapshot = new HashMap(adapter.values);
        this.target = Collections.unmodifiableMap(snapshot);
    }

    /**
     * Builds its own target from the kind; any kind other than 4, 5 or 7 gets a LoaderSource,
     * which is what the default branch of createFactory casts target to.
     */
    public ChannelAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                // Eight bytes hold exactly one long, which is all updateDigest writes into it.
                this.target = ByteBuffer.allocate(8);
                return;
            case 5: {
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                // With one core and one maximum thread over an unbounded queue, tasks from
                // runAsync run one at a time in submission order and are never rejected for lack
                // of capacity.
                this.target = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
                return;
            }
            case 7: {
                char[] table = CharTable.TABLE;
                // Starts empty; recycle adds cleared keys to it.
                this.target = new ArrayDeque(0);
                return;
            }
            default:
                this.target = new LoaderSource(1);
                return;
        }
    }

    public ChannelAdapter(p1_2 table, Class messageClass) {
        this.kind = 23;
        this.target = table;
        // rejectMapField throws IllegalArgumentException on every path, so this constructor never
        // completes normally and the throw null after it is not reached.
        rejectMapField((W1_2) W1_2.p(null, W1_2.o(messageClass, "getDefaultInstance", new Class[0]), new Object[0]));
        throw null;
    }

    /**
     * Produces an object with a name string and a parameters object holding one entry per bundle
     * key; a bundle with item set to 3 and type buy gives name buy and parameters item 3.
     * JSONObject.put rejects non-finite numbers with JSONException, which the caller must handle.
     */
    public static String toEventJson(Bundle extras, String type) throws JSONException {
        JSONObject root = new JSONObject();
        JSONObject payload = new JSONObject();
        for (String key : extras.keySet()) {
            payload.put(key, extras.get(key));
        }
        root.put("name", type);
        root.put("parameters", payload);
        return root.toString();
    }

    /**
     * Returns a never-empty list: null capabilities, or capabilities without internet, give just
     * none; otherwise every matching transport is added in the fixed order wifi, ethernet, vpn,
     * mobile, bluetooth, so wifi plus vpn gives wifi then vpn.
     */
    public static ArrayList transportTypes(NetworkCapabilities capabilities) {
        ArrayList result = new ArrayList();
        if (capabilities == null) {
            result.add("none");
            return result;
        }
        // 12 is the internet capability; transports: 0 cellular, 1 wifi, 2 bluetooth, 3 ethernet, 4 vpn, 5 wifi aware
        if (capabilities.hasCapability(12)) {
            // Wifi aware is reported under the same wifi label, and only once even when both
            // transports are present.
            if (capabilities.hasTransport(1) || capabilities.hasTransport(5)) {
                result.add("wifi");
            }
            if (capabilities.hasTransport(3)) {
                result.add("ethernet");
            }
            if (capabilities.hasTransport(4)) {
                result.add("vpn");
            }
            if (capabilities.hasTransport(0)) {
                result.add("mobile");
            }
            if (capabilities.hasTransport(2)) {
                result.add("bluetooth");
            }
            // Internet is available but none of the five checked transports matched, so the
            // connection is labelled other rather than none.
            if (result.isEmpty() && capabilities.hasCapability(12)) {
                result.add("other");
            }
            if (result.isEmpty()) {
                result.add("none");
            }
            return result;
        }
        result.add("none");
        return result;
    }

    /**
     * Projects the origin through the matrix by dividing entries 12 and 13 by entry 15, seeds
     * result with that point as x in slots 0 and 1 and y in slots 2 and 3, then hands the other
     * three corners of the width by height box to polygon, which shares result. The scaled slots
     * become the rectangle stored in channel.m, which startInput clears.
     */
    public void applyTransform(double width, double height, double[] matrix) {
        boolean hasTranslation;
        TextInputPlugin channel = (TextInputPlugin) this.target;
        double[] result = new double[4];
        // True only when entries 3 and 7 are zero and entry 15 is one; polygon receives this flag
        // along with the matrix.
        hasTranslation = (matrix[3] == 0.0d && matrix[7] == 0.0d && matrix[15] == 1.0d) ? true : false;
        result[0] = matrix[12] / matrix[15];
        result[1] = matrix[12] / matrix[15];
        result[2] = matrix[13] / matrix[15];
        result[3] = matrix[13] / matrix[15];
        TextInputPlugin.MinMax polygon = new TextInputPlugin.MinMax(hasTranslation, matrix, result);
        polygon.e(width, 0.0d);
        polygon.e(width, height);
        polygon.e(0.0d, height);
        // Values so far are in logical pixels and density scales them; left and top are cast
        // toward zero while right and bottom are rounded up, so with density 2.5 and x from 10.1
        // to 20.1 the rect spans 25 to 51.
        DisplayMetrics metrics = channel.a.getContext().getResources().getDisplayMetrics();
        channel.m = new Rect(
            (int) (metrics.density * result[0]),
            (int) (metrics.density * result[2]),
            (int) Math.ceil(metrics.density * result[1]),
            (int) Math.ceil(metrics.density * result[3])
        );
    }

    /**
     * Records newState, passes it to channel.h through f, and calls restartInput on the view only
     * when channel.i is set, either by startInput or by the composing-text comparison below; the
     * flag is cleared after each restart.
     */
    public void updateEditingState(EditingState newState) {
        TextInputPlugin channel = (TextInputPlugin) this.target;
        View view = channel.a;
        if (!channel.i) {
            EditingState previousState = channel.o;
            if (previousState != null) {
                int oldStart = previousState.composingStart;
                if (oldStart >= 0) {
                    int oldEnd = previousState.composingEnd;
                    // Only a non-empty previous composing region is compared; a negative start or
                    // an empty region leaves channel.i as it was.
                    if (oldEnd > oldStart) {
                        int length = oldEnd - oldStart;
                        int newEnd = newState.composingEnd;
                        int newStart = newState.composingStart;
                        // A restart is needed unless the composing text is unchanged
                        boolean changed = true;
                        // Old composing ab at 2 to 4 and new ab at 0 to 2 match character by
                        // character, so no restart; new ac, or a region of different length, sets
                        // the flag.
                        if (length == newEnd - newStart) {
                            int i = 0;
                            while (true) {
                                if (i >= length) {
                                    changed = false;
                                    break;
                                }
                                if (previousState.text.charAt(i + oldStart) != newState.text.charAt(i + newStart)) {
                                    break;
                                }
                                i++;
                            }
                        }
                        channel.i = changed;
                    }
                }
            }
        }
        // Stored before the restart check so the next call compares against this state.
        channel.o = newState;
        channel.h.f(newState);
        if (channel.i) {
            channel.b.restartInput(view);
            channel.i = false;
        }
    }

    /**
     * Serializes message into a byte array of exactly its serialized size and sends it as the data
     * of a response with errCode 0 through the reply held in target. The getClass call fails with
     * NullPointerException for a null message before anything is built.
     */
    public void respond(W1_2 message) {
        ApiResponseBuilder responseBuilder = ApiResponse.DEFAULT_INSTANCE.m();
        message.getClass();
        
        com.google.protobuf.i_2 dataBytes;
        try {
            com.google.protobuf.k_2 stream;
            byte[] buffer;
            int size = message.getSerializedSize();
            com.google.protobuf.i_2 empty = com.google.protobuf.i_2.c;
            buffer = new byte[size];
            stream = new com.google.protobuf.k_2(buffer, size);
            message.a(stream);
            // After writing, stream.e must equal size; otherwise the reply is abandoned with
            // IllegalStateException, and an IOException during writing becomes a RuntimeException
            // instead.
            if (size - stream.e != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            dataBytes = new com.google.protobuf.i_2(buffer);
        } catch (IOException ex) {
            throw new RuntimeException(message.i("ByteString"), ex);
        }
        
        responseBuilder.data = dataBytes;
        responseBuilder.F();
        responseBuilder.errCode = 0;
        responseBuilder.F();

        // Only building and sending the response are guarded; failures here are logged under
        // ServerReply and no reply is sent.
        try {
            ApiResponse response = responseBuilder.build();
            byte[] serialized = response.n();
            BasicMessageChannel.Reply sink = (BasicMessageChannel.Reply) this.target;
            sink.reply(serialized);
        } catch (Exception ex) {
            Log.e("ServerReply", ex.toString());
        }
    }

    /**
     * rejectMapField always throws, so this method never returns a value.
     */
    @Override
    public Object a(W1_2 fieldInfo) {
        new ArrayList();
        rejectMapField(fieldInfo);
        throw null;
    }

    @Override
    public boolean b(W1_2 fieldInfo) {
        throw new UnsupportedOperationException("hasField() is not supported for repeated fields.");
    }

    /**
     * Target must be the protobuf i_2 instance for byteAt and size; both delegate to it, so range
     * handling is that class's.
     */
    @Override
    public byte byteAt(int index) {
        return ((com.google.protobuf.i_2) this.target).c(index);
    }

    /**
     * Always ends in an exception: IllegalArgumentException naming the class of expected, or
     * earlier ClassCastException or NullPointerException if target is not a usable p1_2.
     */
    @Override
    public Object c(I1_2 expected) {
        new ArrayList();
        p1_2 field = (p1_2) this.target;
        int fieldIndex = field.b.f;
        throw new IllegalArgumentException("No map fields found in ".concat(expected.getClass().getName()));
    }

    @Override
    public boolean d(I1_2 expected) {
        throw new UnsupportedOperationException("hasField() is not supported for repeated fields.");
    }

    /**
     * Same outcome as c: the value is never stored and IllegalArgumentException names the class of
     * control.
     */
    @Override
    public void e(I1_2 control, Object value) {
        p1_2 field = (p1_2) this.target;
        int fieldIndex = field.b.f;
        throw new IllegalArgumentException("No map fields found in ".concat(control.getClass().getName()));
    }

    /**
     * Throwing null raises NullPointerException, so every call fails.
     */
    @Override
    public com.google.protobuf.a_2 f() {
        throw null;
    }

    /**
     * Kind 11 wraps the fixed ComponentGroup in a new GroupStorage; every other kind treats the
     * fixed instance as a Context and bundles it with new clocks. Each call creates fresh objects,
     * nothing is cached.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 11: {
                ComponentGroup group = (ComponentGroup) ((FixedInstance) this.target).instance;
                return new GroupStorage(group);
            }
            default: {
                Context context = (Context) ((FixedInstance) this.target).instance;
                WallClock wallClock = new WallClock(10);
                UptimeClock uptimeClock = new UptimeClock();
                return new ContextBundle(context, wallClock, uptimeClock);
            }
        }
    }

    /**
     * Feeds buffer, then the eight big-endian bytes of the Long value, so a value of 1 adds seven
     * zero bytes and then a one; a non-Long value fails with ClassCastException and null with
     * NullPointerException.
     */
    @Override
    public void updateDigest(byte[] buffer, Object value, MessageDigest digest) {
        Long wrapped = (Long) value;
        digest.update(buffer);
        // The lock keeps concurrent calls from interleaving the position reset and putLong on the
        // shared buffer; without the reset, the second putLong would throw
        // BufferOverflowException.
        synchronized ((ByteBuffer) this.target) {
            // Called through Buffer so the call stays compatible with runtimes lacking the covariant override
            ((Buffer) (ByteBuffer) this.target).position(0);
            digest.update(((ByteBuffer) this.target).putLong(wrapped.longValue()).array());
        }
    }

    /**
     * Kind 0 wraps the asset manager and passes this adapter along; kind 1 asks the registry for a
     * Uri to AssetFileDescriptor loader and wraps it with the resources; kind 2 passes this
     * adapter, whose createUriFetcher reads target as a ContentResolver.
     */
    @Override
    public Loader createFactory(LoaderRegistry factory) {
        switch (this.kind) {
            case 0: {
                AssetManager assetManager = (AssetManager) this.target;
                return new LocalResourceLoader(assetManager, this);
            }
            case 1: {
                Loader uriLoader = factory.build(Uri.class, AssetFileDescriptor.class);
                Resources resources = (Resources) this.target;
                return new LocalResourceLoader(resources, uriLoader);
            }
            case 2:
                return new UriLoader(this);
            default: {
                return new SourceLoader((LoaderSource) this.target);
            }
        }
    }

    /**
     * Kind 16, the last step of waiting for all the stored tasks: a completed task holding a copy of
     * their list.
     */
    @Override
    public Object then(Task results) {
        ArrayList messages = new ArrayList();
        // The copy is a new list on every call, so changes made through the returned task do not
        // reach target.
        messages.addAll((List) this.target);
        return Tasks.forResult(messages);
    }

    /**
     * An empty or null origin means no app id: a warning is logged when the runtime exists and the
     * event is dropped. Otherwise a LogEventTask carrying this adapter is posted to the reporter's
     * worker, so the event is logged after this method returns.
     */
    @Override
    public void logEvent(String origin, String name, Bundle params) {
        if (TextUtils.isEmpty(origin)) {
            ErrorReporter reporter = (ErrorReporter) this.target;
            MeasurementRuntime runtime = reporter.runtime;
            if (runtime != null) {
                EventConfig config = runtime.i;
                MeasurementRuntime.k(config);
                config.warnings.log(name, "AppId not known when logging event");
            }
            return;
        }
        ErrorReporter reporter = (ErrorReporter) this.target;
        reporter.worker().post(new LogEventTask(this, origin, name, params));
    }

    @Override
    public void k(I1_2 fieldDescriptor, Object value) {
        p1_2 field = (p1_2) this.target;
        int fieldIndex = field.b.f;
        throw new IllegalArgumentException("No map fields found in ".concat(fieldDescriptor.getClass().getName()));
    }

    /**
     * A null recorder drops the event silently. Otherwise the breadcrumb is the $A$: prefix plus
     * the JSON from toEventJson, stamped with milliseconds since core.startTime, so an event 1500
     * ms after start is submitted with 1500.
     */
    @Override
    public void onEvent(Bundle params, String name) {
        EventRecorder recorder = (EventRecorder) this.target;
        if (recorder != null) {
            try {
                String breadcrumb = "$A$:" + toEventJson(params, name);
                CrashCore core = recorder.core;
                long elapsed = System.currentTimeMillis() - core.startTime;
                core.workers.common.submit(new LogTask(core, elapsed, breadcrumb, 1));
                return;
            } catch (JSONException ex) {
                // A serialization failure drops only this event and is logged as a warning without
                // a throwable.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
                return;
            }
        }
    }

    @Override
    public com.google.protobuf.a_2 m(I1_2 container) {
        throw new UnsupportedOperationException("Nested builder not supported for map fields.");
    }

    /**
     * Replacing target switches where onEvent records; passing null makes onEvent drop events.
     */
    @Override
    public void setAnalyticsReceiver(EventRecorder receiver) {
        this.target = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher createUriFetcher(Uri resource) {
        // Each call creates a new fetcher for resource that reads through the ContentResolver held
        // in target.
        return new com.bumptech.glide.load.data.LocalUriFetcher(resource, (ContentResolver) this.target, 0);
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher createAssetFetcher(AssetManager assets, String asset) {
        // Uses only its arguments, so it works on an instance of any kind.
        return new com.bumptech.glide.load.data.AssetPathFetcher(assets, asset, 0);
    }

    /**
     * Error counterpart of respond: errCode 1 with the exception's string form and message. An
     * exception whose getMessage is null, such as new RuntimeException(), makes the getClass check
     * throw NullPointerException, and no reply is sent; failures here are not caught.
     */
    public void reportError(Exception exception) {
        ApiResponseBuilder responseBuilder = ApiResponse.DEFAULT_INSTANCE.m();
        String errorString = exception.toString();
        errorString.getClass();
        responseBuilder.errMsg = errorString;
        responseBuilder.F();
        responseBuilder.errCode = 1;
        responseBuilder.F();
        String details = exception.getMessage();
        details.getClass();
        responseBuilder.detail = details;
        responseBuilder.F();
        ApiResponse response = responseBuilder.build();
        byte[] serialized = response.n();
        BasicMessageChannel.Reply sink = (BasicMessageChannel.Reply) this.target;
        sink.reply(serialized);
    }

    /**
     * Throws on every path: the reads fail first if target is not a usable p1_2, otherwise
     * IllegalArgumentException names the class of fieldInfo.
     */
    public void rejectMapField(W1_2 fieldInfo) {
        p1_2 field = (p1_2) this.target;
        int fieldIndex = field.b.f;
        throw new IllegalArgumentException("No map fields found in ".concat(fieldInfo.getClass().getName()));
    }

    @Override
    public int size() {
        return ((com.google.protobuf.i_2) this.target).size();
    }

    /**
     * Translates the Play result and purchases into channel messages and sends them on the
     * onPurchasesUpdated channel of the messenger held by the callbacks in target. A null
     * translated list throws IllegalStateException before anything is sent.
     */
    public void sendPurchasesUpdated(PlayResult result, List purchases) {
        BillingResultMessage billingResult = BillingTranslator.toBillingResult(result);
        List wrappedPurchases = BillingTranslator.toPurchaseList(purchases);
        PurchasesResultMessage response = new PurchasesResultMessage();
        response.billingResult = billingResult;
        if (wrappedPurchases == null) {
            throw new IllegalStateException("Nonnull field \"purchases\" is null.");
        }
        response.purchases = wrappedPurchases;
        ReplyWrapper channelResult = new ReplyWrapper(5);
        PurchaseCallbacks callbacks = (PurchaseCallbacks) this.target;
        MessageCodec codec = MessageCodec.INSTANCE;
        BinaryMessenger messenger = (BinaryMessenger) callbacks.messenger;
        // A new channel object is built on every call over the same messenger; the name must match
        // the one the receiving side registered for the message to be delivered.
        BasicMessageChannel options = new BasicMessageChannel(messenger, "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated", codec, null);
        List requestList = Collections.singletonList(response);
        // Arguments go as a mutable one-element list holding the response.
        options.send(new ArrayList(requestList), new ReplyAdapter(channelResult, 8));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 9:
                // Kind 9 appends the hosted fragment; every other kind uses the default Object
                // form.
                return super.toString() + "{fragment=" + ((HostedFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * A listener already registered, judged by equals against each pair's first element, only
     * causes a warning. Otherwise its proxy is recorded under the list lock and registration is
     * tried directly on measurement.h; a listed failure, or a null h, hands the proxy to
     * measurement.b in a task instead.
     */
    public void addEventListener(EventListener listener) {
        MeasurementClient measurement = (MeasurementClient) this.target;
        ArrayList listeners = measurement.e;
        EventListenerProxy wrapper;
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listener.equals(((Pair) listeners.get(i)).first)) {
                    Log.w(measurement.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new EventListenerProxy(listener);
            listeners.add(new Pair(listener, wrapper));
        }
        // The direct call is made after leaving the lock, so the listener list is not held during
        // it.
        if (measurement.h != null) {
            try {
                measurement.h.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        MeasurementClientTask task = new MeasurementClientTask(measurement, wrapper, 2);
        measurement.b(task);
    }

    /**
     * Clearing both references keeps pooled keys from holding their old contents reachable; the
     * method is synchronized because ArrayDeque is not thread-safe, and the unbounded deque always
     * accepts the offer.
     */
    public synchronized void recycle(CacheKey value) {
        value.value = null;
        value.extra = null;
        ((ArrayDeque) this.target).offer(value);
    }

    /**
     * The task runs on the one-thread executor and completes the promise through a DispatchTask;
     * the callback is attached to that promise and invoked through CallbackExecutor.
     */
    public void runAsync(Callable task, ResultCallback callback) {
        DrmRequest promise = new DrmRequest();
        ((ThreadPoolExecutor) this.target).execute(new DispatchTask(8, promise, task));
        promise.addListener(new DispatchTask(7, callback, promise), new CallbackExecutor());
    }

    /**
     * Resets the plugin for a new client: the old editing state receives channel through e before
     * being replaced by one seeded from the autofill state or null, and the new state receives
     * channel through a at the end.
     */
    public void startInput(int inputType, InputConfiguration config) {
        TextInputPlugin channel = (TextInputPlugin) this.target;
        channel.d();
        channel.f = config;
        channel.e = new TextInputPlugin.InputTarget(2, inputType);
        channel.h.e(channel);
        InputConfiguration.Autofill autofill = config.autofill;
        EditingState initialState = autofill != null ? autofill.editState : null;
        channel.h = new ListenableEditingState(initialState, channel.a);
        channel.e(config);
        // Forces the next updateEditingState to call restartInput whatever the composing text.
        channel.i = true;
        if (channel.e.a == 3) {
            channel.p = false;
        }
        // Drops the rectangle that applyTransform computed for the previous client.
        channel.m = null;
        channel.h.a(channel);
    }

    /**
     * Tries installed providers in the fixed order GmsCore_OpenSSL then AndroidOpenSSL and returns
     * the first successful engine; exceptions from those attempts are swallowed. If
     * GmsCore_OpenSSL is missing, only one attempt is made before the fallback.
     */
    @Override
    public Object getCryptoProvider(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList providers = new ArrayList();
        for (String name : providerNames) {
            Provider provider = Security.getProvider(name);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception lastException = null;
        ProviderEngine engine = (ProviderEngine) this.target;
        for (Object candidate : providers) {
            Provider provider = (Provider) candidate;
            try {
                return engine.create(algorithm, provider);
            } catch (Exception ex) {
                if (lastException == null) {
                    lastException = ex;
                }
            }
        }
        // Fall back to the default provider
        return engine.create(algorithm, null);
    }

    /**
     * Kind 26, the push registry's FCM adapter: registers the token that the registry's client
     * fetched. A failed fetch is only logged.
     */
    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Log.w("FCMPushManager", "Fetching FCM registration token failed", task.getException());
            return;
        }
        // The result must be a String; it is stored on the shared registry instance, and the debug
        // log reports the registry's vendor rather than the token.
        PushRegistry registry = PushRegistry.instance;
        registry.token = (String) task.getResult();
        Log.d("PushRegistry", "onPushRegister : from = " + registry.vendor);
    }
}
