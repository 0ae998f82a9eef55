// Stand-in for the crash report model; only its application exit info, a type CrashFileProvider returns.
package com.google.firebase.crashlytics.internal.model;

public final class CrashlyticsReport {
  public static final class ApplicationExitInfo {
  }
}
