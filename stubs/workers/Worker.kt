// Stand-in for a library worker pool's worker: the unit it runs, and the hook told when that changes.
package workers

class Worker(@JvmField val onUnitChanged: Runnable) {
    @JvmField
    var activeUnit: WorkUnit? = null
}
