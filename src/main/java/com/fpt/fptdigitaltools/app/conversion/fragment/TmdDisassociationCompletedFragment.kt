/*
 * Shows that the disassociation has finished, with the layout bound to the shared
 * ConversionViewModel. Pressing start begins the conversion procedure.
 */
package com.fpt.fptdigitaltools.app.conversion.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fpt.fptdigitaltools.app.conversion.ConversionViewModel
import com.fpt.fptdigitaltools.databinding.FragmentTmdDisassociationCompletedBinding

/**
 * The dongle is disassociated: start runs the conversion procedure.
 */
class TmdDisassociationCompletedFragment : Fragment() {

    private val viewModel: ConversionViewModel by activityViewModels()

    private lateinit var binding: FragmentTmdDisassociationCompletedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTmdDisassociationCompletedBinding.inflate(inflater, container, false)
        // Set in onCreateView, so the layout's viewModel variable is in place before onViewCreated
        // adds the listener.
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the same entry point the activity uses once the permission is granted. Each tap
        // calls startProcedure again.
        binding.tmdDisassociationCompletedStartButton.setOnClickListener { viewModel.startProcedure() }
    }
}
