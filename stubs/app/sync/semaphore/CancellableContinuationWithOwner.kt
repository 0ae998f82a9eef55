// Stand-in for kotlinx.coroutines' MutexImpl.CancellableContinuationWithOwner (a mutex waiter: a continuation with its owner), a type the cancel handler holds.
package app.sync.semaphore

class CancellableContinuationWithOwner
