// Stand-in for the chat SDK's Flutter wrapper: a thumbnail download's callback, which reports to Dart through its client.
package chat

class SendWithFlagCallback(val chatClient: ChatClient)
