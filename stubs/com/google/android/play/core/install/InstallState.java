// Stand-in for Play Core app update (not rebuilt): the state of an update install.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();
}
