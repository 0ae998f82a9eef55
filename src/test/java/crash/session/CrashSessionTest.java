/*
 * Tests NativeSessionBridge and RolloutStateUpdater. The bridge takes a function that receives
 * DeferredHandlers. Until a handler is given the component, it reports empty files, unavailable
 * and no session, and a session opened meanwhile must reach the component once it arrives. The
 * updater writes rollout state through UserMetadata only when the state changes, and cuts long
 * parameter values before writing them to the session's rollouts-state file.
 */
package crash.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.remoteconfig.interop.rollouts.AutoValue_RolloutAssignment;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashSessionTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /** The native component as the components runtime delivers it; records what it is asked. */
  static final class NativeComponent implements SessionBridge {
    /**
     * Records each openSession call as id@timestamp, such as s1@7.
     */
    final List<String> opened = new ArrayList<>();

    @Override
    public CrashFileProvider sessionFiles(String sessionId) {
      return null;
    }

    @Override
    public boolean isAvailable() {
      return true;
    }

    @Override
    public void openSession(String sessionId, long timestamp, StaticSessionData sessionData) {
      opened.add(sessionId + "@" + timestamp);
    }

    @Override
    public boolean hasSession(String sessionId) {
      return sessionId.equals("s1");
    }
  }

  @Test
  public void nativeSessionBridgeDefersUntilTheComponentArrives() {
    List<DeferredHandler> waiting = new ArrayList<>();
    // waiting::add holds each handler without running it, so the component stays absent until the
    // loop below hands it over.
    NativeSessionBridge bridge = new NativeSessionBridge(waiting::add);
    // While the component is absent, sessionFiles returns the shared emptyFiles object itself.
    assertSame(NativeSessionBridge.emptyFiles, bridge.sessionFiles("s1"));
    assertFalse(bridge.isAvailable());
    assertFalse(bridge.hasSession("s1"));
    bridge.openSession("s1", 7L, new StaticSessionData());

    NativeComponent component = new NativeComponent();
    for (DeferredHandler handler : waiting) {
      handler.handle(() -> component);
    }
    // The open made before arrival was replayed, so the component holds s1@7.
    assertEquals(List.of("s1@7"), component.opened);
    assertTrue(bridge.isAvailable());
    assertTrue(bridge.hasSession("s1"));

    // Here the handler runs at once, so the component is present from construction and s2 opens
    // directly; this component ignores the null session data.
    NativeSessionBridge ready = new NativeSessionBridge(handler -> handler.handle(() -> component));
    ready.openSession("s2", 8L, null);
    assertEquals(List.of("s1@7", "s2@8"), component.opened);
    assertTrue(ready.isAvailable());
  }

  @Test
  public void rolloutUpdatesAreCutAndWrittenOnlyOnChange() throws Exception {
    List<Runnable> writes = new ArrayList<>();
    // Each task is recorded and run inline, so writes counts the tasks and the file exists before
    // it is read.
    UserMetadata metadata = new UserMetadata(tmp.getRoot(), "session", new CrashlyticsWorkers(task -> {
      writes.add(task);
      task.run();
    }));
    RolloutStateUpdater updater = new RolloutStateUpdater(metadata);
    HashSet assignments = new HashSet();
    assignments.add(new AutoValue_RolloutAssignment("r1", "v1", "key", "x".repeat(300), 3L));
    updater.updateRollouts(new RolloutsState(assignments));
    // A new set with equal entries must not cause a second write, so equal content, not identity,
    // decides.
    updater.updateRollouts(new RolloutsState(new HashSet(assignments)));
    assertEquals(1, writes.size());

    File state = new File(tmp.getRoot(), "session/rollouts-state");
    JSONObject rollout = new JSONObject(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8))
        .getJSONArray("rolloutsState").getJSONObject(0);
    // The 300-character value is cut to 256.
    assertEquals("x".repeat(256), rollout.getString("parameterValue"));
    assertEquals("v1", rollout.getString("variantId"));
    assertEquals(3L, rollout.getLong("templateVersion"));
  }
}
