// Stand-in for CameraX, which is not served here (a camera is a device): frames are handed to the
// bound ImageAnalysis by a test or a try through ImageAnalysis.deliver(ImageProxy).
package androidx.camera.core;

/** Chooses a camera by the direction its lens faces. */
public final class CameraSelector {

    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public int getLensFacing() {
        return lensFacing;
    }

    @Override
    public String toString() {
        return "CameraSelector(lensFacing=" + (lensFacing == LENS_FACING_BACK ? "back" : "front") + ")";
    }
}
