/*
 * Shows a CustomAlertDialogNew with a text field on a BaseActivity built by Robolectric, then
 * types into the field and taps the confirm button. It checks that the typed text reached the
 * callback's string variant and that the dialog closed.
 */
package com.lorderel.CustomLib.view.CustomDialog

import android.widget.Button
import android.widget.EditText
import com.lorderel.CustomLib.R
import com.lorderel.CustomLib.framework.BaseActivity
import dorvovia.app1111.Reach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomAlertDialogNewTest {

    @Test
    fun confirmHandsTheEnteredTextToTheCallback() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        var received: String? = null
        // The no-argument callback writes "", so if that variant fired instead, the assertion
        // against "hello" would still fail.
        val dialog = CustomAlertDialogNew.newInstance(activity, "Title", "Message", true, "", "OK",
            object : CustomDialogCallBack {
                override fun dataCallBack() {
                    received = ""
                }

                override fun dataCallBack(editstr: String?) {
                    received = editstr
                }
            }, "Cancel", null)
        dialog.show()

        Reach.type(dialog.findViewById<EditText>(R.id.dialog_editText)!!, "hello")
        Reach.tap(dialog.findViewById<Button>(R.id.dialog_enter)!!)

        assertEquals("hello", received)
        assertFalse(dialog.isShowing)
    }
}
