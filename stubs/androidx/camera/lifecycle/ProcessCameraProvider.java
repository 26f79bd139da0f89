// Stand-in for CameraX, which is not served here (a camera is a device): frames are handed to the
// bound ImageAnalysis by a test or a try through ImageAnalysis.deliver(ImageProxy).
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The process's camera provider: keeps which use cases are bound to which lifecycle owner. When
 * an owner is destroyed its use cases are unbound. Binding (which observes the owner's lifecycle)
 * must happen on the main thread.
 */
public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Object lock = new Object();
    private final Map<UseCase, LifecycleOwner> bound = new LinkedHashMap<>();
    private final Map<LifecycleOwner, LifecycleEventObserver> observers = new IdentityHashMap<>();

    private ProcessCameraProvider() {
    }

    /** The provider, already available. */
    @NonNull
    public static ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        return Futures.immediateFuture(INSTANCE);
    }

    /**
     * Binds the use cases to the owner's lifecycle (ImageAnalysis frames are analysed while the
     * owner is at least STARTED).
     *
     * @throws IllegalArgumentException when the owner is already destroyed
     * @throws IllegalStateException when a use case is bound to another owner
     */
    @NonNull
    public Camera bindToLifecycle(@NonNull LifecycleOwner lifecycleOwner,
                                  @NonNull CameraSelector cameraSelector,
                                  @NonNull UseCase... useCases) {
        if (lifecycleOwner == null || cameraSelector == null) {
            throw new NullPointerException("lifecycleOwner and cameraSelector must not be null");
        }
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Cannot bind to a destroyed lifecycle owner");
        }
        synchronized (lock) {
            for (UseCase useCase : useCases) {
                LifecycleOwner owner = bound.get(useCase);
                if (owner != null && owner != lifecycleOwner) {
                    throw new IllegalStateException(useCase.getClass().getSimpleName()
                            + " is already bound to another lifecycle owner");
                }
            }
            for (UseCase useCase : useCases) {
                useCase.bindTo(lifecycleOwner);
                bound.put(useCase, lifecycleOwner);
            }
        }
        boolean observe;
        synchronized (lock) {
            observe = !observers.containsKey(lifecycleOwner);
        }
        if (observe) {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    unbindOwner(source);
                }
            };
            synchronized (lock) {
                observers.put(lifecycleOwner, observer);
            }
            lifecycle.addObserver(observer);
        }
        final CameraSelector selector = cameraSelector;
        return new Camera() {
            @Override
            public String toString() {
                return "Camera(" + selector + ")";
            }
        };
    }

    /** Unbinds every use case. */
    public void unbindAll() {
        List<UseCase> useCases;
        Map<LifecycleOwner, LifecycleEventObserver> toRemove;
        synchronized (lock) {
            useCases = new ArrayList<>(bound.keySet());
            bound.clear();
            toRemove = new IdentityHashMap<>(observers);
            observers.clear();
        }
        for (Map.Entry<LifecycleOwner, LifecycleEventObserver> e : toRemove.entrySet()) {
            e.getKey().getLifecycle().removeObserver(e.getValue());
        }
        for (UseCase useCase : useCases) {
            useCase.unbind();
        }
    }

    /** Whether the use case is bound to some lifecycle owner. */
    public boolean isBound(@NonNull UseCase useCase) {
        synchronized (lock) {
            return bound.containsKey(useCase);
        }
    }

    /** Stand-in entry point for tests: the bound use cases, in binding order. */
    @NonNull
    public List<UseCase> getBoundUseCases() {
        synchronized (lock) {
            return Collections.unmodifiableList(new ArrayList<>(bound.keySet()));
        }
    }

    private void unbindOwner(LifecycleOwner owner) {
        List<UseCase> useCases = new ArrayList<>();
        LifecycleEventObserver observer;
        synchronized (lock) {
            for (Map.Entry<UseCase, LifecycleOwner> e : bound.entrySet()) {
                if (e.getValue() == owner) {
                    useCases.add(e.getKey());
                }
            }
            for (UseCase useCase : useCases) {
                bound.remove(useCase);
            }
            observer = observers.remove(owner);
        }
        if (observer != null) {
            owner.getLifecycle().removeObserver(observer);
        }
        for (UseCase useCase : useCases) {
            useCase.unbind();
        }
    }
}
