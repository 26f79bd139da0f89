// Stand-in for CameraX, which is not served here (a camera is a device): frames are handed to the
// bound ImageAnalysis by a test or a try through ImageAnalysis.deliver(ImageProxy).
package androidx.camera.core;

import android.media.Image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The analysis use case. There is no camera: frames come in through {@link #deliver(ImageProxy)},
 * the stand-in's entry point, and go to the analyzer on its executor.
 *
 * <p>The analyzer holds one frame at a time, until it closes it. A frame delivered meanwhile
 * waits: with {@link #STRATEGY_KEEP_ONLY_LATEST} (the default) only the newest waiting frame is
 * kept and an older waiting one is dropped (closed); with {@link #STRATEGY_BLOCK_PRODUCER} all
 * waiting frames are kept, in order.
 */
public final class ImageAnalysis extends UseCase {

    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private final int backpressureStrategy;
    private final Object lock = new Object();
    private Executor executor;
    private Analyzer analyzer;
    private AnalyzedFrame inFlight;
    private final ArrayDeque<ImageProxy> waiting = new ArrayDeque<>();

    private ImageAnalysis(int backpressureStrategy) {
        this.backpressureStrategy = backpressureStrategy;
    }

    public int getBackpressureStrategy() {
        return backpressureStrategy;
    }

    /** Sets the analyzer and the executor it runs on. */
    public void setAnalyzer(@NonNull Executor executor, @NonNull Analyzer analyzer) {
        if (executor == null || analyzer == null) {
            throw new NullPointerException("executor and analyzer must not be null");
        }
        synchronized (lock) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
        dispatchNext();
    }

    /**
     * Stand-in entry point: hands a frame to the analyzer, as the camera would.
     *
     * <p>The frame is accepted only when an analyzer is set and this use case is bound to a
     * lifecycle owner that is at least STARTED. An accepted frame is given to the analyzer (wrapped
     * in an ImageProxy that forwards to it) by {@code executor.execute}, at once when the analyzer
     * holds no frame, otherwise once it closes the one it holds. An accepted frame is closed in
     * the end, by the analyzer or, when it is dropped (see the class comment, or when this use
     * case is unbound while it waits), by the stand-in.
     *
     * @return true when the frame was accepted; false leaves the frame to the caller, unclosed
     */
    public boolean deliver(@NonNull ImageProxy frame) {
        if (frame == null) {
            throw new NullPointerException("frame must not be null");
        }
        ImageProxy dropped = null;
        synchronized (lock) {
            if (analyzer == null || executor == null || !isActive()) {
                return false;
            }
            if (backpressureStrategy == STRATEGY_KEEP_ONLY_LATEST) {
                dropped = waiting.pollFirst();
            }
            waiting.addLast(frame);
        }
        if (dropped != null) {
            dropped.close();
        }
        dispatchNext();
        return true;
    }

    /** Gives the next waiting frame to the analyzer when it holds none. */
    private void dispatchNext() {
        AnalyzedFrame next;
        Executor runOn;
        Analyzer target;
        List<ImageProxy> toDrop = null;
        synchronized (lock) {
            if (inFlight != null || waiting.isEmpty() || analyzer == null || executor == null) {
                return;
            }
            if (!isActive()) {
                toDrop = new ArrayList<>(waiting);
                waiting.clear();
                next = null;
                runOn = null;
                target = null;
            } else {
                next = new AnalyzedFrame(waiting.pollFirst());
                inFlight = next;
                runOn = executor;
                target = analyzer;
            }
        }
        if (toDrop != null) {
            for (ImageProxy frame : toDrop) {
                frame.close();
            }
            return;
        }
        try {
            runOn.execute(() -> target.analyze(next));
        } catch (RejectedExecutionException e) {
            next.close();
        }
    }

    private void frameClosed(AnalyzedFrame frame) {
        synchronized (lock) {
            if (inFlight == frame) {
                inFlight = null;
            }
        }
        dispatchNext();
    }

    @Override
    void onUnbound() {
        List<ImageProxy> toDrop;
        synchronized (lock) {
            toDrop = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (ImageProxy frame : toDrop) {
            frame.close();
        }
    }

    /** Receives frames; it must close each one. */
    public interface Analyzer {
        void analyze(@NonNull ImageProxy image);
    }

    public static final class Builder {
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder() {
        }

        public Builder setBackpressureStrategy(int strategy) {
            if (strategy != STRATEGY_KEEP_ONLY_LATEST && strategy != STRATEGY_BLOCK_PRODUCER) {
                throw new IllegalArgumentException("Unknown backpressure strategy " + strategy);
            }
            backpressureStrategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(backpressureStrategy);
        }
    }

    /** The frame as the analyzer sees it: closing it frees the analyzer for the next one. */
    private final class AnalyzedFrame implements ImageProxy {
        private final ImageProxy frame;
        private final AtomicBoolean closed = new AtomicBoolean();

        AnalyzedFrame(ImageProxy frame) {
            this.frame = frame;
        }

        @ExperimentalGetImage
        @Nullable
        @Override
        public Image getImage() {
            return frame.getImage();
        }

        @NonNull
        @Override
        public ImageInfo getImageInfo() {
            return frame.getImageInfo();
        }

        @Override
        public int getWidth() {
            return frame.getWidth();
        }

        @Override
        public int getHeight() {
            return frame.getHeight();
        }

        @Override
        public void close() {
            if (closed.compareAndSet(false, true)) {
                try {
                    frame.close();
                } finally {
                    frameClosed(this);
                }
            }
        }
    }
}
