/*
 * Asks the user to disassociate the dongle and lets them check again. Both the verify button and
 * the error button call verify, which hides the error group and asks the shared view model for the
 * status once more. resetRequiredEvent then shows or hides that group, so only a new "still
 * required" answer brings it back.
 */
package com.fpt.fptdigitaltools.app.conversion.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fpt.fptdigitaltools.app.conversion.ConversionViewModel
import com.fpt.fptdigitaltools.core.extensions.observe
import com.fpt.fptdigitaltools.databinding.FragmentAskTmdDisassociationBinding

/**
 * The dongle must be disassociated from its vehicle first: verify asks the server again, and a
 * still required reset shows the error group.
 */
class AskTmdDisassociationFragment : Fragment() {

    private val viewModel: ConversionViewModel by activityViewModels()

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAskTmdDisassociationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAskTmdDisassociationBinding.inflate(inflater, container, false)
        // The layout's viewModel variable is set before the root is returned, so it is in place
        // when onViewCreated runs.
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.askTmdDisassociationVerifyButton.setOnClickListener { verify() }
        binding.askTmdDisassociationErrorButton.setOnClickListener { verify() }
        viewLifecycleOwner.observe(viewModel.resetRequiredEvent) { required ->
            binding.askTmdDisassociationErrorLayout.visibility = if (required) View.VISIBLE else View.GONE
        }
    }

    private fun verify() {
        // The group is hidden before the request, so it cannot show a stale answer while the new
        // check is running.
        binding.askTmdDisassociationErrorLayout.visibility = View.GONE
        viewModel.verifyTmdDisassociationStatus()
    }
}
