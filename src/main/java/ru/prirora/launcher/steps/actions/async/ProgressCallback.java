/*
 * Callback told how much work has completed so far; implementations may throw any exception.
 */
package ru.prirora.launcher.steps.actions.async;

interface ProgressCallback {
    void onProgress(int completed) throws Exception;

}
