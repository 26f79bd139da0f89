package com.fpt.fptdigitaltools.core.model;

/**
 * Receives the items and the errors of an {@link ObservableUseCase}. Declared in Java so that
 * Kotlin subclasses may take the item as nullable or as non-null.
 */
public abstract class BaseObserver<T> {
    public void onNext(T item) {
    }

    public void onError(Failure error) {
    }
}
