// Stand-in for the chat SDK's Flutter wrapper: a send-message callback, which reports to Dart through its client.
package chat

class ChatListener(@JvmField val manager: ChatClient)
