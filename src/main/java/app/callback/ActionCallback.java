/*
 * Single-method callback whose perform() runs an action that takes no arguments.
 */
package app.callback;

public interface ActionCallback {

    void perform();

}
