// Stand-in for kotlinx.coroutines' mutex waiter (a continuation with its owner), a type the cancel handler holds.
package app.sync.semaphore

class c_2
