/*
 * Robolectric tests of ChannelAdapter, whose constructor arguments and kind number decide how an
 * instance behaves. The tests cover Flutter message replies, Glide loader factories and pools,
 * background work with main-thread callbacks, providers and protobuf helpers, text input
 * forwarding, measurement logging, crash breadcrumbs, purchase callbacks, crypto provider choice
 * and network transport naming. Work posted to the main looper only runs when idle is called, so
 * any assertion made before idle sees the state before those callbacks.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import app.messages.DebugPrintResponse;
import app.messages.GetSupportedAbiResponse;
import billing.MessageCodec;
import billing.PurchasesResultMessage;
import cache.CacheKey;
import com.google.android.gms.internal.measurement.EventListenerProxy;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.measurement.internal.MeasurementRuntime;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.protobuf.p1_2;
import core.ComponentGroup;
import crashreport.CrashCore;
import crashreport.EventRecorder;
import crypto.ProviderEngine;
import fragment.HostedFragment;
import futures.DrmRequest;
import inject.FixedInstance;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartEnd;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.editing.TextInputPlugin;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import listeners.EventListener;
import measurement.ErrorReporter;
import measurement.EventConfig;
import options.OptionSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import play.PlayResult;
import storage.GroupStorage;
import textinput.EditingState;
import textinput.InputConfiguration;
import transport.ContextBundle;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void idle() {
        // Robolectric's paused main looper runs posted work only when idled, so every main-thread
        // callback in these tests waits for this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rpcReplyCarriesTheMessageOrTheError() {
        FlutterEngine engine = new FlutterEngine(context);
        String name = "dev.wework.flutter.CommonApi.getSupportedAbi";
        // The handler wraps each reply in a kind 20 adapter: a null request gets reportError, and
        // any other request gets respond with a response holding arm64-v8a.
        new BasicMessageChannel<>(engine.getDartExecutor(), name, StandardMessageCodec.INSTANCE).setMessageHandler((request, reply) -> {
            ChannelAdapter sender = new ChannelAdapter(reply, 20);
            if (request == null) {
                sender.reportError(new IllegalStateException("x"));
            } else {
                sender.respond(GetSupportedAbiResponse.getDefaultInstance().toBuilder().setValue("arm64-v8a").build());
            }
        });
        // DartEnd sends from the Dart side, and its replies arrive only after idle.
        DartEnd dart = new DartEnd(engine.getDartExecutor());
        DartEnd.Reply ok = dart.sendMessage(name, new byte[0]);
        DartEnd.Reply error = dart.sendMessage(name, null);
        idle();

        // The success reply is the serialized response message, compared byte for byte.
        assertArrayEquals(new byte[] {0x12, 0x0B, 0x0A, 0x09, 'a', 'r', 'm', '6', '4', '-', 'v', '8', 'a'}, (byte[]) ok.message());
        // The error reply is a 4-byte header, the 34 bytes of the exception's toString text and a
        // 3-byte tail; 4 + 34 + 3 = 41 fills the buffer exactly, so array() has no trailing zeros.
        ByteBuffer expected = ByteBuffer.allocate(41).put(new byte[] {0x08, 0x01, 0x1A, 0x22})
            .put("java.lang.IllegalStateException: x".getBytes(StandardCharsets.UTF_8)).put(new byte[] {0x22, 0x01, 0x78});
        assertArrayEquals(expected.array(), (byte[]) error.message());
    }

    @Test
    public void glideLoadersKeysPoolAndTreeNode() throws Exception {
        ChannelAdapter assets = new ChannelAdapter(context.getAssets(), 0);
        // Kind 0 over the AssetManager builds a loader factory that keeps the asset manager and
        // uses the adapter itself as its fetcher factory; passing null shows it needs no registry.
        LocalResourceLoader assetLoader = (LocalResourceLoader) assets.createFactory(null);
        assertSame(context.getAssets(), assetLoader.assetManager);
        assertSame(assets, assetLoader.fetcherFactory);
        // The same adapter also creates asset fetchers that keep the requested path.
        assertEquals("a/b.png", ((com.bumptech.glide.load.data.AssetPathFetcher) assets.createAssetFetcher(context.getAssets(), "a/b.png")).assetPath);

        Loader uriLoader = new UriLoader(null);
        List<Class<?>> asked = new ArrayList<>();
        // The registry records every model and data class it is asked for and always answers
        // uriLoader.
        LoaderRegistry registry = new LoaderRegistry() {
            @Override
            public Loader build(Class modelClass, Class dataClass) {
                asked.add(modelClass);
                asked.add(dataClass);
                return uriLoader;
            }
        };
        LocalResourceLoader resourceLoader = (LocalResourceLoader) new ChannelAdapter(context.getResources(), 1).createFactory(registry);
        // Kind 1 over Resources asks the registry for exactly one loader, from Uri to
        // AssetFileDescriptor, and keeps it.
        assertEquals(Arrays.asList(Uri.class, AssetFileDescriptor.class), asked);
        assertSame(uriLoader, resourceLoader.uriLoader);

        ChannelAdapter content = new ChannelAdapter(context.getContentResolver(), 2);
        // Kind 2 over the ContentResolver builds a UriLoader whose factory is the adapter, and
        // that adapter then creates content URI fetchers bound to the same resolver.
        assertSame(content, ((UriLoader) content.createFactory(registry)).factory);
        Uri uri = Uri.parse("content://media/1");
        com.bumptech.glide.load.data.LocalUriFetcher fetcher = (com.bumptech.glide.load.data.LocalUriFetcher) content.createUriFetcher(uri);
        assertSame(uri, fetcher.uri);
        assertSame(context.getContentResolver(), fetcher.contentResolver);
        // A kind 3 adapter yields a SourceLoader whose source has kind 1.
        assertEquals(1, ((loaders.SourceLoader) new ChannelAdapter(3).createFactory(registry)).source.kind);

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Kind 4 feeds the digest the key bytes followed by the long as eight big-endian bytes, so
        // {9} and 1L hash as 9, seven zeros, then 1.
        new ChannelAdapter(4).updateDigest(new byte[] {9}, 1L, digest);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(new byte[] {9, 0, 0, 0, 0, 0, 0, 0, 1}), digest.digest());

        ChannelAdapter pool = new ChannelAdapter(7);
        CacheKey key = new CacheKey();
        key.value = "v";
        key.extra = "e";
        // Kind 7 recycling clears both fields of the key and pushes that same instance onto the
        // adapter's ArrayDeque target for reuse.
        pool.recycle(key);
        assertTrue(key.value == null && key.extra == null);
        assertSame(key, ((ArrayDeque) pool.target).peek());

        HostedFragment fragment = new HostedFragment();
        // Kind 9 over a fragment adds {fragment=...} to the end of its toString.
        assertTrue(new ChannelAdapter(fragment, 9).toString().endsWith("{fragment=" + fragment + "}"));
    }

    @Test
    public void backgroundTaskCallsBackOnTheMainThread() throws Exception {
        ChannelAdapter runner = new ChannelAdapter(5);
        List<DrmRequest> done = new ArrayList<>();
        // Kind 5 runs each callable on its own ThreadPoolExecutor and posts the finished future to
        // the main thread, so a failure travels inside the future rather than being thrown.
        runner.runAsync(Thread::currentThread, done::add);
        runner.runAsync(() -> {
            throw new IllegalStateException("failed");
        }, done::add);
        ThreadPoolExecutor worker = (ThreadPoolExecutor) runner.target;
        // Shutting down and awaiting termination makes sure both tasks have finished before the
        // test checks that nothing was delivered yet.
        worker.shutdown();
        assertTrue(worker.awaitTermination(5, TimeUnit.SECONDS));
        // Nothing has arrived before the main looper runs, which shows the callbacks are posted
        // rather than called directly.
        assertTrue(done.isEmpty());
        idle();

        assertEquals(2, done.size());
        // The first result is the worker thread, not the main thread.
        assertNotSame(Looper.getMainLooper().getThread(), done.get(0).get());
        // The second future's get throws an ExecutionException that wraps the original exception.
        ExecutionException failure = assertThrows(ExecutionException.class, () -> done.get(1).get());
        assertEquals("failed", failure.getCause().getMessage());
    }

    @Test
    public void providersContinuationOptionsAndProtobufHelpers() throws Exception {
        ComponentGroup group = new ComponentGroup();
        // Kinds 11 and 12 over a fixed instance build a GroupStorage and a ContextBundle around
        // the provided value.
        assertSame(group, ((GroupStorage) new ChannelAdapter(new FixedInstance(group), 11).get()).group);
        assertSame(context, ((ContextBundle) new ChannelAdapter(new FixedInstance(context), 12).get()).context);

        List<String> tasks = new ArrayList<>(Arrays.asList("a", "b"));
        // The continuation's result is the list as it stood when then was called, and adding c
        // afterwards leaves that result unchanged.
        Task combined = (Task) new ChannelAdapter(tasks).then(Tasks.forResult(null));
        tasks.add("c");
        assertEquals(Arrays.asList("a", "b"), combined.getResult());

        OptionSet options = new OptionSet();
        options.values.put("a", 1);
        // From an OptionSet the adapter takes an unmodifiable snapshot of the values: later puts
        // to the set don't show in it, and puts to the snapshot throw.
        Map snapshot = (Map) new ChannelAdapter(options).target;
        options.values.put("b", 2);
        assertEquals(Collections.singletonMap("a", 1), snapshot);
        assertThrows(UnsupportedOperationException.class, () -> snapshot.put("c", 3));

        // Over a byte string the adapter reports the size and returns bytes by index.
        ChannelAdapter bytes = new ChannelAdapter(new com.google.protobuf.i_2(new byte[] {1, 2, 3}), 0);
        assertEquals(3, bytes.size());
        assertEquals(2, bytes.byteAt(1));
        // Building from a p1_2 and DebugPrintResponse.class must throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ChannelAdapter(new p1_2(1, false, false), DebugPrintResponse.class));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void textInputClientEditingStateAndTransform() {
        TextInputPlugin plugin = new TextInputPlugin(new View(context));
        io.flutter.plugin.editing.ListenableEditingState oldEditable = plugin.h;
        oldEditable.a(plugin);
        // Kind 0 over a TextInputPlugin forwards startInput, updateEditingState and applyTransform
        // to that plugin.
        ChannelAdapter handler = new ChannelAdapter(plugin, 0);
        EditingState initial = new EditingState("hi", -1, -1);
        // Starts client 7 with an autofill that carries the initial state; afterwards the old
        // editing state has no watchers left.
        handler.startInput(7, new InputConfiguration(new InputConfiguration.Autofill(initial)));
        assertEquals(2, plugin.e.a);
        assertEquals(7, plugin.e.id);
        assertSame(initial, plugin.h.state);
        assertTrue(oldEditable.watchers.isEmpty());
        assertEquals(Collections.singletonList(plugin), plugin.h.watchers);
        assertTrue(plugin.i);

        // The composing range 3 to 5 in xxxab covers ab.
        EditingState composing = new EditingState("xxxab", 3, 5);
        handler.updateEditingState(composing);
        assertFalse(plugin.i);
        assertSame(composing, plugin.o);
        assertSame(composing, plugin.h.state);
        // Without an input method manager a restart throws, which shows where one happens.
        plugin.b = null;
        // This change completes with the manager missing, so it needs no restart.
        handler.updateEditingState(new EditingState("abxxxxxab", 7, 9));
        // Replacing the text with ac, composing 0 to 2, throws, so this change does cause a
        // restart.
        assertThrows(NullPointerException.class, () -> handler.updateEditingState(new EditingState("ac", 0, 2)));

        // Column-major 4x4 matrix: elements 12 and 13 hold the translation 10.3, 5.
        double[] translate = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 10.3, 5, 0, 1};
        handler.applyTransform(20, 10, translate);
        assertEquals(new android.graphics.Rect(20, 10, 61, 30), plugin.m);
    }

    @Test
    public void measurementLogsEventsAndRegistersListeners() throws Exception {
        // Kind 0 over an ErrorReporter logs through the measurement runtime on a main-thread
        // handler, so idle must run before the FA logs are read.
        ChannelAdapter sink = new ChannelAdapter(new ErrorReporter(new MeasurementRuntime(new EventConfig()), new Handler(Looper.getMainLooper())), 0);
        sink.logEvent("", "_e", new Bundle());
        sink.logEvent("app", "purchase", new Bundle());
        idle();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            logged.add(item.msg);
        }
        // The two calls produce one log line each, in call order.
        assertEquals(Arrays.asList("AppId not known when logging event: _e", "Logging event: origin=app, name=purchase, params=Bundle[{}]"), logged);

        MeasurementClient client = new MeasurementClient();
        AtomicInteger attempts = new AtomicInteger();
        List<EventListenerProxy> registered = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch retried = new CountDownLatch(1);
        // The first registration attempt throws RemoteException, and the latch waits because the
        // successful attempt may come from another thread.
        client.h = wrapper -> {
            if (attempts.incrementAndGet() == 1) {
                throw new RemoteException();
            }
            registered.add(wrapper);
            retried.countDown();
        };
        ChannelAdapter sdk = new ChannelAdapter(client, 0);
        EventListener listener = new EventListener() { };
        sdk.addEventListener(listener);
        // Two adds of the same listener make exactly two registration attempts, one of which
        // throws, and only one registration is kept.
        sdk.addEventListener(listener);
        assertTrue(retried.await(5, TimeUnit.SECONDS));
        assertEquals(2, attempts.get());
        // The registered wrapper carries the original listener.
        assertSame(listener, registered.get(0).listener);
        assertEquals(1, client.e.size());
    }

    @Test
    public void analyticsEventBecomesCrashBreadcrumb() throws Exception {
        CrashCore core = new CrashCore();
        // An analytics receiver adapter with no receiver set yet.
        ChannelAdapter receiver = new ChannelAdapter(0, false);
        Bundle params = new Bundle();
        params.putString("item", "sword");
        // An event sent before setAnalyticsReceiver is dropped, not queued, so only the second
        // event reaches the log.
        receiver.onEvent(params, "purchase");
        receiver.setAnalyticsReceiver(new EventRecorder(core));
        receiver.onEvent(params, "purchase");
        // The test waits on an empty task submitted to the common worker, relying on it to finish
        // after the breadcrumb write queued before it.
        core.workers.common.submit(() -> { }).get();

        assertEquals(1, core.log.size());
        // The breadcrumb ends with the $A$: marker followed by JSON holding the event name and its
        // parameters.
        assertTrue(core.log.get(0).endsWith(" $A$:{\"name\":\"purchase\",\"parameters\":{\"item\":\"sword\"}}"));
    }

    @Test
    public void purchasesUpdatedGoToDart() {
        FlutterEngine engine = new FlutterEngine(context);
        DartEnd dart = new DartEnd(engine.getDartExecutor());
        // Kind 0 over PurchaseCallbacks sends the update to Dart on the in-app purchase callback
        // channel, and a null purchase list arrives as an empty list.
        new ChannelAdapter(new PurchaseCallbacks(engine.getDartExecutor()), 0).sendPurchasesUpdated(new PlayResult(), null);
        idle();

        List<ByteBuffer> sent = dart.received("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated");
        PurchasesResultMessage update = (PurchasesResultMessage) ((List) MessageCodec.INSTANCE.decodeMessage(sent.get(0))).get(0);
        // The default PlayResult's response code comes through as 3.
        assertEquals(3L, (long) update.billingResult.responseCode);
        assertEquals(Collections.emptyList(), update.purchases);
    }

    @Test
    public void cipherProviderIsThePreferredOneElseTheDefault() throws Exception {
        Provider openSsl = new Provider("AndroidOpenSSL", "1", "test") { };
        // The provider is added only when it is absent and removed in finally only if this test
        // added it, so other tests keep their security setup.
        boolean added = Security.getProvider("AndroidOpenSSL") == null && Security.addProvider(openSsl) != -1;
        try {
            ProviderEngine named = (algorithm, provider) -> provider == null ? "default" : provider.getName();
            // With the preferred provider present, the engine is called with it and returns that
            // provider's name.
            assertEquals("AndroidOpenSSL", new ChannelAdapter(named, 0).getCryptoProvider("AES/GCM/NoPadding"));
            ProviderEngine failing = (algorithm, provider) -> {
                if (provider != null) {
                    throw new NoSuchAlgorithmException();
                }
                return "default";
            };
            // When the preferred provider throws NoSuchAlgorithmException, the adapter falls back
            // to calling the engine with a null provider.
            assertEquals("default", new ChannelAdapter(failing, 0).getCryptoProvider("AES/GCM/NoPadding"));
        } finally {
            if (added) {
                Security.removeProvider("AndroidOpenSSL");
            }
        }
    }

    @Test
    public void transportTypesInFixedOrder() {
        // Null capabilities give none.
        assertEquals(Collections.singletonList("none"), ChannelAdapter.transportTypes(null));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Transports without the internet capability still give none.
        assertEquals(Collections.singletonList("none"), ChannelAdapter.transportTypes(capabilities));
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // With internet, names come in a fixed order, wifi before vpn, whatever order the
        // transports were added in.
        assertEquals(Arrays.asList("wifi", "vpn"), ChannelAdapter.transportTypes(capabilities));
        NetworkCapabilities internetOnly = ShadowNetworkCapabilities.newInstance();
        shadowOf(internetOnly).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Internet with no known transport gives other.
        assertEquals(Collections.singletonList("other"), ChannelAdapter.transportTypes(internetOnly));
    }
}
