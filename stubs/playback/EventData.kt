// Stand-in for a media3 playback event's data.
package playback

class EventData(val value: Any?)
