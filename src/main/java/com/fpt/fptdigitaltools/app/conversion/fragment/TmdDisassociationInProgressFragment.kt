package com.fpt.fptdigitaltools.app.conversion.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fpt.fptdigitaltools.app.conversion.ConversionViewModel
import com.fpt.fptdigitaltools.databinding.FragmentTmdDisassociationInProgressBinding

/**
 * The disassociation is under way: the server is polled until it allows the conversion; verify
 * asks it at once.
 */
class TmdDisassociationInProgressFragment : Fragment() {

    private val viewModel: ConversionViewModel by activityViewModels()

    private lateinit var binding: FragmentTmdDisassociationInProgressBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTmdDisassociationInProgressBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tmdDisassociationInProgressVerifyButton.setOnClickListener {
            viewModel.verifyTmdDisassociationStatus()
        }
        // Once per screen: a recreated view goes on with the polling already running.
        if (savedInstanceState == null) viewModel.observeTransitionStatus()
    }
}
