// Stand-in for ButterKnife's Unbinder: unbinding does nothing unless a binding overrides it.
package butterknife;

public interface Unbinder {
    default void unbind() {
    }
}
