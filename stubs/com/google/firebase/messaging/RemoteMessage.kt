// Stand-in for firebase-messaging's RemoteMessage (firebase-messaging isn't served here): a push
// message's data.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
