// Stand-in for the analytics SDK's click listener of suggested events: the screen the view is on.
package n0

class ClickTracker(@JvmField val screenName: String?)
