// Stand-in for CameraX, which is not served here (a camera is a device): frames are handed to the
// bound ImageAnalysis by a test or a try through ImageAnalysis.deliver(ImageProxy).
package androidx.camera.core;

/** Metadata of a frame. */
public interface ImageInfo {
    /** Degrees (0, 90, 180, 270) to rotate the frame clockwise to show it upright. */
    int getRotationDegrees();
}
