// Stand-in for a media3 DRM session owner whose events go to playback listeners.
package playback

class DrmSessionHost
