// Stand-in for the chat SDK's HyphenateException: an error code and its description.
package com.hyphenate.exceptions

class HyphenateException(val errorCode: Int, val description: String) : Exception(description)
