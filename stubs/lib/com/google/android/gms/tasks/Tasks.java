/*
 * Stand-in for Google Play services' Task API (com.google.android.gms:play-services-tasks, whose
 * served versions pull AndroidX): makes finished tasks, for the other stand-ins (Firebase).
 */
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    /** A task that has finished with this result. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.finish(result, null);
        return task;
    }

    /** A task that has failed with this exception. */
    public static <TResult> Task<TResult> forException(Exception exception) {
        Task<TResult> task = new Task<>();
        task.finish(null, exception);
        return task;
    }
}
