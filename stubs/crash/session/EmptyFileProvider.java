// Stand-in for the crash reporter's missing native session files: every file is absent.
package crash.session;

import i3.q0_2;

import java.io.File;

public final class EmptyFileProvider implements CrashFileProvider {
  @Override
  public File getFinalizedDir() {
    return null;
  }

  @Override
  public File getNonFatalDir() {
    return null;
  }

  @Override
  public File getNativeReportDir() {
    return null;
  }

  @Override
  public File getSessionsDir() {
    return null;
  }

  @Override
  public File getFatalDir() {
    return null;
  }

  @Override
  public q0_2 getStateStore() {
    return null;
  }

  @Override
  public File getInvalidDir() {
    return null;
  }
}
