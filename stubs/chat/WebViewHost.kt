// Stand-in for the chat SDK's Flutter wrapper: the connection listener, which reports to Dart through its client.
package chat

class WebViewHost(val client: ChatClient)
