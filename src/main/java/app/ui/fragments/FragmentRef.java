/*
 * Immutable holder that lets an adapter reach the AllItemsFragment showing it.
 */
package app.ui.fragments;

public final class FragmentRef {
    public final AllItemsFragment fragment;

    public FragmentRef(AllItemsFragment fragment) {
        this.fragment = fragment;
    }
}
