/*
 * Declares accessors for a crash session's report directories, plus one returning an application
 * exit-info value as state.
 */
package crash.session;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;

public interface CrashFileProvider {
  File getFinalizedDir();

  File getNonFatalDir();

  File getNativeReportDir();

  File getSessionsDir();

  File getFatalDir();

  CrashlyticsReport.ApplicationExitInfo getStateStore();

  File getInvalidDir();
}
