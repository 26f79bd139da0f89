/*
 * Shows the running procedure from the shared ConversionViewModel. procedurePhases sets the phase
 * title, and any other phase value leaves the title as it was. Each logMessageEvent line is
 * appended to the log text, and a line that carries a progress value also moves the progress bar.
 */
package com.fpt.fptdigitaltools.app.conversion.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.app.conversion.ConversionViewModel
import com.fpt.fptdigitaltools.core.extensions.observe
import com.fpt.fptdigitaltools.features.bluetooth.domain.usecase.ProcedureEvents

/**
 * The conversion at work: the current phase, the log lines of the procedure and the progress of
 * the latest progress line.
 */
class ProcedureFragment : Fragment(R.layout.fragment_procedure) {

    private val viewModel: ConversionViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertions throw at once if the layout lacks one of these ids.
        val phaseText = view.findViewById<TextView>(R.id.procedurePhaseText)!!
        val progressBar = view.findViewById<ProgressBar>(R.id.procedureProgressBar)!!
        val logText = view.findViewById<TextView>(R.id.procedureLogText)!!

        viewLifecycleOwner.observe(viewModel.procedurePhases) { phase ->
            when (phase) {
                ProcedureEvents.FactoryResetPhase -> phaseText.setText(R.string.conversion_procedure_factory_reset_phase)
                ProcedureEvents.UpdatePhase -> phaseText.setText(R.string.conversion_procedure_update_phase)
                else -> Unit
            }
        }
        // For example, LogMessage("Flashing", 1, 40) sets the bar to 40 and appends "Flashing".
        // LogMessage("Timeout", 2) leaves the bar where the last progress line put it and appends
        // the error-formatted line.
        viewLifecycleOwner.observe(viewModel.logMessageEvent) { line ->
            line.progress?.let { progressBar.progress = it }
            // Level 2 lines are errors.
            val text = if (line.level == 2) getString(R.string.conversion_procedure_error_line, line.message) else line.message
            // Every line ends with a newline, so the next append starts on its own line.
            logText.append(text + "\n")
        }
    }
}
