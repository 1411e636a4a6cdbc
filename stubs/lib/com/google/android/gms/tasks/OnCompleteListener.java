/*
 * Stand-in for Google Play services' Task API (com.google.android.gms:play-services-tasks, whose
 * served versions pull AndroidX): the listener Task.addOnCompleteListener calls, on the main
 * thread, once the task has finished.
 */
package com.google.android.gms.tasks;

import android.support.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
