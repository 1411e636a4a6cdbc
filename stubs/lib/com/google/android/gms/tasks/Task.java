/*
 * Stand-in for Google Play services' Task API (com.google.android.gms:play-services-tasks, whose
 * served versions pull AndroidX), with only the members the app calls: the outcome of a piece of
 * work, a result or a failure. Complete-listeners are called on the main thread, after the
 * current message, also when they are added to a task that has already finished.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<OnCompleteListener<TResult>> mListeners = new ArrayList<>();
    private boolean mComplete;
    private TResult mResult;
    private Exception mException;

    Task() {
    }

    /** Ends the task with a result (or with a failure when exception is not null). */
    synchronized void finish(TResult result, Exception exception) {
        if (mComplete) {
            throw new IllegalStateException("Task is already complete");
        }
        mComplete = true;
        mResult = result;
        mException = exception;
        for (OnCompleteListener<TResult> listener : mListeners) {
            notifyLater(listener);
        }
        mListeners.clear();
    }

    @NonNull
    public synchronized Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
        if (mComplete) {
            notifyLater(listener);
        } else {
            mListeners.add(listener);
        }
        return this;
    }

    /** True when the task has finished with a result. */
    public synchronized boolean isSuccessful() {
        return mComplete && mException == null;
    }

    /** The result of a successful task. */
    public synchronized TResult getResult() {
        if (!mComplete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (mException != null) {
            throw new IllegalStateException("Task failed", mException);
        }
        return mResult;
    }

    private void notifyLater(final OnCompleteListener<TResult> listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
    }
}
