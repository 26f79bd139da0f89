// Stand-in for CameraX, which is not served here (a camera is a device): frames are handed to the
// bound ImageAnalysis by a test or a try through ImageAnalysis.deliver(ImageProxy).
package androidx.camera.core;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks code that reads the android.media.Image under an ImageProxy. A plain marker here: it asks
 * for no opt-in.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalGetImage {
}
