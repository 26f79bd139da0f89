package com.fpt.fptdigitaltools.app.conversion.fragment

import com.fpt.fptdigitaltools.R

/** The server is told that the conversion is done. */
class SendingReportFragment : ConversionWaitingFragment(R.string.conversion_sending_report_title)
