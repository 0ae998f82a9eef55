package b0;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import l3.c_2;

/**
 * Kind 15: writes the rollout list (c) into the session metadata of b, as the file rollouts-state.
 */
public final class l_2 implements Runnable {
  public final int a;
  public final Object b;
  public final Object c;

  public l_2(int a, Object b, Object c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @Override
  public final void run() {
    c_2 metadata = (c_2) b;
    File dir = new File(metadata.b, metadata.d);
    dir.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(dir, "rollouts-state"))) {
      out.write(h3.o_2.a.a(c).getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
    }
  }
}
