/*
 * Shows the converted state with a layout bound to the shared ConversionViewModel. The fragment
 * adds no listeners of its own, so every action on this screen goes through that binding.
 */
package com.fpt.fptdigitaltools.app.conversion.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fpt.fptdigitaltools.app.conversion.ConversionViewModel
import com.fpt.fptdigitaltools.databinding.FragmentTransitionCompletedBinding

/**
 * The dongle is converted; the exit button of the screen leads back to the dashboard.
 */
class TransitionCompletedFragment : Fragment() {

    private val viewModel: ConversionViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is only a local variable, since the fragment never touches its views after
        // creating them.
        val binding = FragmentTransitionCompletedBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }
}
