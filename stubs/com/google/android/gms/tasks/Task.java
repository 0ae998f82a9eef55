// Stand-in for Play services' Task: the outcome of an asynchronous call, told to listeners on the main thread.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    /** Tasks are made complete unless their source completes them later. */
    public boolean isComplete() {
        return true;
    }

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
