// Stand-in for Play Core tasks (not rebuilt): success callback of a Task.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
