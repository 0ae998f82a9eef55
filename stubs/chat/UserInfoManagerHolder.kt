// Stand-in for the chat SDK's Flutter wrapper of the user-info manager.
package chat

class UserInfoManagerHolder
