/*
 * Robolectric unit tests of small library pieces. Each test builds one piece directly and checks
 * its fields or results: component registry lookup, error code validation, the analytics swap in
 * StateHolder, CharRange iteration and equality, semaphore cancel handling, suppressed-exception
 * support and activity result forwarding.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Bundle;

import app.activity.result.ActivityResultForwarder;
import app.ranges.CharRange;
import app.state.StateHolder;
import app.sync.semaphore.SemaphoreCancelHandler;
import app.sync.semaphore.CancellableContinuationWithOwner;
import app.sync.semaphore.MutexImpl;
import app.util.reflect.SuppressCompat;

import cache.Cache;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

import common.DefaultCache;

import component.registry.ComponentHolder;
import component.registry.ComponentKey;
import component.registry.ComponentRegistry;

import errors.ErrorCodeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import store.Store;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
  @Test
  public void componentRegistryFilesTheProviderUnderItsKey() {
    Provider provider = () -> "model";
    // A registry built from one holder files that same provider instance under ComponentKey.class.
    ComponentRegistry registry = new ComponentRegistry(Set.of(new ComponentHolder(provider)));
    assertSame(provider, registry.components.get(ComponentKey.class));
  }

  @Test
  public void errorCodeExceptionRejectsAnEmptyMessage() throws Exception {
    assertEquals(13, new ErrorCodeException("busy", 13).errorCode);
    try {
      // An empty message with a cause must throw IllegalArgumentException, and fail() catches the
      // case where construction succeeds instead.
      new ErrorCodeException("", 13, new Exception());
      fail();
    } catch (IllegalArgumentException expected) {
      assertEquals("Provided message must not be empty.", expected.getMessage());
    }
  }

  /** Analytics as it arrives: the event logger and breadcrumb source. */
  static final class Analytics implements Cache, Store {
    /**
     * Records every handler the holder registers, so the test can check that the pending one
     * arrived.
     */
    final List<Object> handlers = new ArrayList<>();

    @Override
    public void logEvent(String name, Bundle params) {
    }

    @Override
    public void register(Object handler) {
      handlers.add(handler);
    }
  }

  @Test
  public void stateHolderSwitchesToAnalyticsOnceAvailable() {
    List<DeferredHandler> waiting = new ArrayList<>();
    // The constructor hands its deferred handler to the given callback, and the list keeps it so
    // the test can resolve analytics later.
    StateHolder holder = new StateHolder(waiting::add);
    // Until analytics resolves, the holder's cache is the DefaultCache that drops events.
    assertTrue(holder.cache instanceof DefaultCache);
    holder.pending.add("handler");

    Analytics analytics = new Analytics();
    // Resolving with an object that is both Cache and Store makes it the holder's cache and store;
    // the handler that was pending is registered with it and removed from pending.
    waiting.get(0).handle(() -> analytics);
    assertSame(analytics, holder.cache);
    assertSame(analytics, holder.store);
    assertEquals(List.of("handler"), analytics.handlers);
    assertTrue(holder.pending.isEmpty());
  }

  @Test
  public void charRangeIteratesAndComparesEmptyRanges() {
    StringBuilder text = new StringBuilder();
    // Both ends are included, so a to e yields five chars.
    for (char c : new CharRange('a', 'e')) {
      text.append(c);
    }
    assertEquals("abcde", text.toString());
    // A range whose start is above its end is empty, equals the shared EMPTY range and hashes to
    // -1.
    assertFalse(new CharRange('z', 'a').iterator().hasNext());
    assertEquals(CharRange.Companion.getEMPTY(), new CharRange('z', 'a'));
    assertEquals(-1, new CharRange('z', 'a').hashCode());
    // A non-empty range hashes as 31 * first + last, so 31 * 97 + 101 = 3108.
    assertEquals(31 * 'a' + 'e', new CharRange('a', 'e').hashCode());
    // Equality needs both ends to match, so a to d differs from a to e.
    assertFalse(new CharRange('a', 'e').equals(new CharRange('a', 'd')));
  }

  @Test
  public void semaphoreCancelHandlerUnlocksAndClearsTheOwner() {
    MutexImpl mutex = new MutexImpl();
    assertTrue(mutex.tryLock(null));
    // With mode 0 the cancel handler only releases the lock.
    new SemaphoreCancelHandler(mutex, new CancellableContinuationWithOwner(), 0).invoke(null);
    assertFalse(mutex.isLocked());

    assertTrue(mutex.tryLock(null));
    mutex.owner = "waiter";
    // With mode 1 it also clears the owner set on the mutex, and the lock is released as well.
    new SemaphoreCancelHandler(mutex, new CancellableContinuationWithOwner(), 1).invoke(null);
    assertNull(mutex.owner);
    assertFalse(mutex.isLocked());
  }

  @Test
  public void suppressCompatAddsSuppressedExceptions() throws Exception {
    Exception primary = new Exception();
    // addSuppressedMethod is a reflective Method, and invoking it on primary attaches the second
    // exception, which getSuppressed then returns.
    SuppressCompat.addSuppressedMethod.invoke(primary, new Exception("second"));
    assertEquals("second", primary.getSuppressed()[0].getMessage());
  }

  @Test
  public void activityResultForwarderHandsOnCodeAndIntent() {
    List<Object> results = new ArrayList<>();
    Intent data = new Intent("done");
    // The forwarder passes the result code and intent on to the wrapped callback, with null as its
    // third argument.
    new ActivityResultForwarder((code, intent, callback) -> {
      results.add(code);
      results.add(intent);
      results.add(callback);
    }).onActivityResult(-1, data);
    // Arrays.asList is used here because List.of rejects a null element.
    assertEquals(java.util.Arrays.asList(-1, data, null), results);
  }
}
