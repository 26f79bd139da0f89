// Stand-in for CameraX, which is not served here (a camera is a device): frames are handed to the
// bound ImageAnalysis by a test or a try through ImageAnalysis.deliver(ImageProxy).
package androidx.camera.core;

import androidx.annotation.Nullable;

/** The preview use case. No picture is produced; it only keeps its surface provider. */
public final class Preview extends UseCase {

    private volatile SurfaceProvider surfaceProvider;

    private Preview() {
    }

    /** Sets (or with null clears) where the preview would be drawn. */
    public void setSurfaceProvider(@Nullable SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    /** The surface provider last set, or null. */
    @Nullable
    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** Something that can show the preview, such as a PreviewView. */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Builder() {
        }

        public Preview build() {
            return new Preview();
        }
    }
}
