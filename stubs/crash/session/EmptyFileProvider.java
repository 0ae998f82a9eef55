// Stand-in for the crash reporter's missing native session files: every file is absent.
package crash.session;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;

/**
 * Every getter returns null, so no crash file or state exists.
 */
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
  public CrashlyticsReport.ApplicationExitInfo getStateStore() {
    return null;
  }

  @Override
  public File getInvalidDir() {
    return null;
  }
}
