// Stand-in for the chat SDK's Flutter wrapper: a file download's callback, which reports to Dart through its client.
package chat

class SendCallback(val chatClient: ChatClient)
