/*
 * Shows a failed conversion. newInstance stores an optional failure text in the arguments, and
 * onCreateView appends it below the standard description, separated by a blank line.
 */
package com.fpt.fptdigitaltools.app.conversion.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.app.conversion.ConversionViewModel
import com.fpt.fptdigitaltools.databinding.FragmentTransitionFailedBinding

/**
 * The conversion failed: the description tells what went wrong.
 */
class TransitionFailedFragment : Fragment() {

    private val viewModel: ConversionViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTransitionFailedBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // requireArguments throws if the fragment was created without newInstance. A null text
        // keeps the layout's own description unchanged.
        requireArguments().getString(KEY_FAILURE)?.let {
            binding.transitionFailedDescription.text =
                getString(R.string.screen_transition_failed_description) + "\n\n" + it
        }
        return binding.root
    }

    companion object {
        private const val KEY_FAILURE = "FAILURE"

        /**
         * Arguments survive recreation, so the same text is shown again after a configuration
         * change. For example, "ApiFailure (E1): HTTP 500" appears after the standard description
         * and a blank line.
         */
        fun newInstance(failureText: String?) = TransitionFailedFragment().apply {
            arguments = bundleOf(KEY_FAILURE to failureText)
        }
    }
}
