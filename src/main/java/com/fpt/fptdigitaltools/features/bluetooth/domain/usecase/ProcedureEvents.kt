/*
 * Defines the steps and signals a dongle procedure reports to its observer, covering preparation,
 * TMD disassociation, the reset and update phases, alerts, logging, feedback and disconnection.
 */
package com.fpt.fptdigitaltools.features.bluetooth.domain.usecase

import com.fpt.fptdigitaltools.app.conversion.model.LogMessage
import com.fpt.fptdigitaltools.core.model.Failure

sealed class ProcedureEvents {
    object CheckingPrerequisitesEvent: ProcedureEvents()
    object StartScanEvent: ProcedureEvents()
    object AskToDisassociateTmdEvent: ProcedureEvents()
    object TmdDisassociationInProgressEvent: ProcedureEvents()
    object TmdDisassociationCompletedEvent: ProcedureEvents()
    object StartProcedureEvent: ProcedureEvents()
    object FactoryResetPhase: ProcedureEvents()
    object UpdatePhase: ProcedureEvents()
    object ShowDisconnectConnectAlertEvent: ProcedureEvents()
    object HideDisconnectConnectAlertEvent: ProcedureEvents()
    /**
     * Carries one LogMessage for the observer to print.
     */
    class PrintLogMessage(val logMessage: LogMessage): ProcedureEvents()
    object SendingFeedbackEvent: ProcedureEvents()
    /**
     * A null error marks a transition that completed without failure, and a Failure carries what
     * went wrong.
     */
    class TransitionCompletedEvent(val error: Failure? = null): ProcedureEvents()
    object AskForPinEvent: ProcedureEvents()
    object DisconnectingDongleEvent: ProcedureEvents()

}
