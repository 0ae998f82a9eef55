// Stand-in for the Facebook SDK's OidcSecurityUtil: only its name is used, as the log tag of the public-key fetch.
package security

class PublicKeyLoader
