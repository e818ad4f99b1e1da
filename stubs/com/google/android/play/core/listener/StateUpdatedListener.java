// Stand-in for Play Core (not rebuilt): listener for state updates.
package com.google.android.play.core.listener;

public interface StateUpdatedListener<StateT> {
    void onStateUpdate(StateT state);
}
