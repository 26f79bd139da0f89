// Stand-in for CameraX, which is not served here (a camera is a device): frames are handed to the
// bound ImageAnalysis by a test or a try through ImageAnalysis.deliver(ImageProxy).
package androidx.camera.core;

import android.media.Image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A frame handed to an ImageAnalysis.Analyzer, which must close it when done. */
public interface ImageProxy extends AutoCloseable {

    /** The underlying image, or null when there is none. */
    @ExperimentalGetImage
    @Nullable
    Image getImage();

    @NonNull
    ImageInfo getImageInfo();

    int getWidth();

    int getHeight();

    /** Releases the frame; the next frame is given to the analyzer only after this. */
    @Override
    void close();
}
