// Stand-in for the chat SDK's Flutter wrapper: a call's reply and the key its value goes under.
package results

class ResultTask(val key: Any?, val result: Any?)
