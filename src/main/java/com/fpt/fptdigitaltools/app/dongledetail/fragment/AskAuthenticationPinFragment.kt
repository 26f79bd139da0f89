package com.fpt.fptdigitaltools.app.dongledetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.app.dongledetail.DongleDetailViewModel
import com.fpt.fptdigitaltools.databinding.FragmentAskAuthenticationPinBinding

/**
 * Asks the dongle's Bluetooth PIN, prefilled from its local record; OK saves it and goes on to the
 * conversion, Cancel goes back to the destinations.
 */
class AskAuthenticationPinFragment : Fragment() {

    private val viewModel: DongleDetailViewModel by activityViewModels()

    private lateinit var binding: FragmentAskAuthenticationPinBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The PIN layout has no buttons: it goes into a small container that has them.
        val root = inflater.inflate(R.layout.dongle_detail_pin_dialog, container, false)
        binding = FragmentAskAuthenticationPinBinding.inflate(inflater, root.findViewById<FrameLayout>(R.id.dongleDetailPinContent), true)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.askAuthenticationDongleNameText.text = viewModel.serial.value
        // The local record may arrive after the fragment shows; it fills an empty field only.
        viewModel.dongleDevice.observe(viewLifecycleOwner) {
            if (binding.tvBtPin.text.isNullOrEmpty()) binding.tvBtPin.setText(it.authenticationPin)
        }
        root.findViewById<View>(R.id.dongleDetailPinOkButton)!!.setOnClickListener {
            viewModel.savePin(binding.tvBtPin.text?.toString().orEmpty())
        }
        root.findViewById<View>(R.id.dongleDetailPinCancelButton)!!.setOnClickListener {
            viewModel.cancelPinRequest()
        }
        return root
    }
}
