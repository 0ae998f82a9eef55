package crash.session;

import i3.q0_2;

import java.io.File;

/**
 * Directories and state store for one session, as returned by SessionBridge.sessionFiles.
 */
public interface CrashFileProvider {
  File getFinalizedDir();

  File getNonFatalDir();

  File getNativeReportDir();

  File getSessionsDir();

  File getFatalDir();

  q0_2 getStateStore();

  File getInvalidDir();
}
