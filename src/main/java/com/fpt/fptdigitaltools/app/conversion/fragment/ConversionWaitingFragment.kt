package com.fpt.fptdigitaltools.app.conversion.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.fpt.fptdigitaltools.R

/**
 * A step of the conversion that only waits for the procedure: its title and a spinner.
 */
abstract class ConversionWaitingFragment(@StringRes private val titleId: Int) :
    Fragment(R.layout.fragment_conversion_waiting) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.conversionWaitingTitleText)!!.setText(titleId)
    }
}
