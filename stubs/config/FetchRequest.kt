// Stand-in for Remote Config's CustomSignals: the signals to set.
package config

import signals.Metadata

class FetchRequest(@JvmField val signals: Metadata)
