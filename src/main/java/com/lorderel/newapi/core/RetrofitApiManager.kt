/*
 * Holds one shared, optional API event listener; outside code changes it only through the setter,
 * and passing null clears it.
 */
package com.lorderel.newapi.core

import com.lorderel.interaction.FirebaseApiEventListener

class RetrofitApiManager {
    companion object {
        var firebaseApiEventListener: FirebaseApiEventListener? = null
            private set

        fun setFirebaseApiEventListener(listener: FirebaseApiEventListener?) {
            firebaseApiEventListener = listener
        }
    }
}
