// Stand-in for the crash reporter's static session data, handed through to the native component.
package com.google.firebase.crashlytics.internal.model;

public final class StaticSessionData {
}
