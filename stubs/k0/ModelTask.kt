// Stand-in for the analytics SDK's on-device model tasks.
package k0

enum class ModelTask { MTML_APP_EVENT_PREDICTION }
