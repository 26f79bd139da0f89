package com.fpt.fptdigitaltools.app.scan.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.fpt.fptdigitaltools.R
import com.fpt.fptdigitaltools.app.scan.ScanActivity

/**
 * Covers the scan screen while the camera permission is missing: its button asks for it, and once
 * granted ScanActivity removes this fragment and starts the camera.
 */
class CameraPermissionFragment : Fragment(R.layout.fragment_camera_permission) {

    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) (requireActivity() as ScanActivity).onCameraPermissionGranted()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.cameraPermissionButton).setOnClickListener {
            permissionRequest.launch(Manifest.permission.CAMERA)
        }
    }
}
