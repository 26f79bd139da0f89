package com.fpt.fptdigitaltools.app.conversion.fragment

import com.fpt.fptdigitaltools.R

/** The phone connects to the dongle. */
class SearchForDongleFragment : ConversionWaitingFragment(R.string.conversion_search_for_dongle_title)
