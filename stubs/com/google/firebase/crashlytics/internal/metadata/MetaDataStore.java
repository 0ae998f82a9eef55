// Stand-in for the crash reporter's metadata store: a session's user id, keys and rollouts, one JSON file each.
package com.google.firebase.crashlytics.internal.metadata;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class MetaDataStore {
  private final File root;

  public MetaDataStore(File root) {
    this.root = root;
  }

  public void writeUserId(String sessionId, String userId) {
    write(sessionId, "user-data", new JSONObject(Collections.singletonMap("userId", userId)).toString());
  }

  /** Internal keys go to their own file. */
  public void writeKeys(String sessionId, Map keys, boolean internal) {
    write(sessionId, internal ? "internal-keys" : "keys", new JSONObject(keys).toString());
  }

  public void writeList(String sessionId, List rollouts) {
    write(sessionId, "rollouts-state", RolloutAssignment.ROLLOUT_ASSIGNMENT_JSON_ENCODER.encode(rollouts));
  }

  private void write(String sessionId, String name, String json) {
    File dir = new File(root, sessionId);
    dir.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      // A failed write is only logged here and can leave a partial file behind, while the
      // library's store also deletes that file.
      Log.w("FirebaseCrashlytics", "Error serializing " + name + " for session " + sessionId, e);
    }
  }
}
