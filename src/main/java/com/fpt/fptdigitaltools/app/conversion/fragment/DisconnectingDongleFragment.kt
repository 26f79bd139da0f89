package com.fpt.fptdigitaltools.app.conversion.fragment

import com.fpt.fptdigitaltools.R

/** The phone disconnects from the dongle before going back to the dashboard. */
class DisconnectingDongleFragment :
    ConversionWaitingFragment(R.string.conversion_disconnecting_dongle_title)
