// Stand-in for the analytics SDK's ViewOnClickListener of suggested events: the screen the view is on.
package com.facebook.appevents.suggestedevents

class ViewOnClickListener(@JvmField val screenName: String?)
