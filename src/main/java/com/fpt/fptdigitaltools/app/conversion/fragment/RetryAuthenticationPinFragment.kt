/*
 * Takes a new PIN after the dongle refused the last one and passes it to the shared view model's
 * savePin.
 */
package com.fpt.fptdigitaltools.app.conversion.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.app.conversion.ConversionViewModel

/**
 * The dongle refused the PIN: asks it again, and savePin restarts the procedure with it.
 */
class RetryAuthenticationPinFragment : Fragment(R.layout.fragment_retry_authentication_pin) {

    private val viewModel: ConversionViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pinEditText = view.findViewById<EditText>(R.id.retryPinEditText)!!
        view.findViewById<View>(R.id.retryPinButton)!!.setOnClickListener {
            // Surrounding spaces are dropped, so " 1234 " is saved as "1234". Blank input calls
            // nothing, and the screen stays as it is.
            val pin = pinEditText.text.toString().trim()
            if (pin.isNotEmpty()) viewModel.savePin(pin)
        }
    }
}
