// Stand-in for firebase_messaging's plugin, whose calls reach the FCM client.
package messaging

class MessagingHost
