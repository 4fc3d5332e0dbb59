// Stand-in for the Firebase SDK (a remote service): only the entry point that the app calls.
package com.google.firebase.ktx

object Firebase
