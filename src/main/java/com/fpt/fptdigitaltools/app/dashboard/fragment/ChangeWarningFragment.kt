package com.fpt.fptdigitaltools.app.dashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.app.dashboard.DashboardViewModel

/**
 * Warns before an environment change: Continue goes on to the scan, Cancel closes the warning.
 */
class ChangeWarningFragment : Fragment() {

    private val viewModel: DashboardViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_change_warning, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<View>(view, R.id.changeWarningContinueButton).setOnClickListener {
            // The warning is closed too, so coming back shows the plain dashboard.
            close()
            viewModel.startEnvironmentChange()
        }
        ViewCompat.requireViewById<View>(view, R.id.changeWarningCancelButton).setOnClickListener { close() }
    }

    private fun close() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }
}
