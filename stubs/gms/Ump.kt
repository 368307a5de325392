// Stand-in for Google's User Messaging Platform (com.google.android.ump): consent is not required,
// so no form is shown and no FormError arises here.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)

/** Told when the consent information has been updated. */
fun interface OnConsentInfoUpdateSuccessListener {
    fun onConsentInfoUpdateSuccess()
}

/** Told when the consent information could not be updated. */
fun interface OnConsentInfoUpdateFailureListener {
    fun onConsentInfoUpdateFailure(error: FormError)
}
