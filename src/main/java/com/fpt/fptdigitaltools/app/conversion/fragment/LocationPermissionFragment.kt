package com.fpt.fptdigitaltools.app.conversion.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.app.conversion.ConversionViewModel

/**
 * Shown when the location permission (needed to find the dongle) is missing: its button asks for
 * it, and once granted the procedure starts.
 */
class LocationPermissionFragment : Fragment(R.layout.fragment_location_permission) {

    private val viewModel: ConversionViewModel by activityViewModels()

    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) viewModel.startProcedure()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.locationPermissionButton)!!.setOnClickListener {
            permissionRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
}
