// Stand-in for the chat SDK's Flutter wrapper: the reply of a group call, keyed by the call's name.
package chat

class SkimGroupTask(val key: String, val result: Any?)
