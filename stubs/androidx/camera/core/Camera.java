// Stand-in for CameraX, which is not served here (a camera is a device): frames are handed to the
// bound ImageAnalysis by a test or a try through ImageAnalysis.deliver(ImageProxy).
package androidx.camera.core;

/** The camera that ProcessCameraProvider.bindToLifecycle bound use cases to. */
public interface Camera {
}
