// Stand-in for the chat SDK's Flutter wrapper: an attachment fetch's callback, which reports to Dart through its client.
package chat

class DeliveryCallback(val chatClient: ChatClient)
