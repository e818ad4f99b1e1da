// Stand-in for Play Core app update (not rebuilt): listener for install state updates (never called: no update runs).
package com.google.android.play.core.install;

import com.google.android.play.core.listener.StateUpdatedListener;

public interface InstallStateUpdatedListener extends StateUpdatedListener<InstallState> {}
