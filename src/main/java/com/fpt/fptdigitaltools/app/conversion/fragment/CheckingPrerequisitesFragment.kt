package com.fpt.fptdigitaltools.app.conversion.fragment

import com.fpt.fptdigitaltools.R

/** The server is asked whether the dongle may be converted. */
class CheckingPrerequisitesFragment :
    ConversionWaitingFragment(R.string.conversion_checking_prerequisites_title)
