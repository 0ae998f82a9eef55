// Stand-in for the chat SDK's Flutter wrapper: a thumbnail fetch's callback, which reports to Dart through its client.
package chat

class DeliveryWithFlagCallback(val chatClient: ChatClient)
