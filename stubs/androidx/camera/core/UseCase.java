// Stand-in for CameraX, which is not served here (a camera is a device): frames are handed to the
// bound ImageAnalysis by a test or a try through ImageAnalysis.deliver(ImageProxy).
package androidx.camera.core;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of Preview and ImageAnalysis: remembers the lifecycle owner it is bound to.
 * ProcessCameraProvider binds and unbinds; a use case is bound to one owner at a time.
 */
public abstract class UseCase {

    private final Object bindingLock = new Object();
    private LifecycleOwner owner;

    UseCase() {
    }

    /** The owner this use case is bound to, or null when unbound. */
    @Nullable
    public LifecycleOwner getBoundLifecycleOwner() {
        synchronized (bindingLock) {
            return owner;
        }
    }

    /** Whether this use case is bound and its owner is at least STARTED. */
    public boolean isActive() {
        LifecycleOwner current = getBoundLifecycleOwner();
        return current != null
                && current.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * Stand-in plumbing, called by ProcessCameraProvider.bindToLifecycle.
     *
     * @throws IllegalStateException when already bound to another owner
     */
    public void bindTo(LifecycleOwner lifecycleOwner) {
        synchronized (bindingLock) {
            if (owner != null && owner != lifecycleOwner) {
                throw new IllegalStateException(
                        getClass().getSimpleName() + " is already bound to another lifecycle owner");
            }
            owner = lifecycleOwner;
        }
    }

    /** Stand-in plumbing, called by ProcessCameraProvider when it unbinds this use case. */
    public void unbind() {
        synchronized (bindingLock) {
            owner = null;
        }
        onUnbound();
    }

    /** Called after the use case was unbound. */
    void onUnbound() {
    }
}
