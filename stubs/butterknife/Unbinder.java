// Stand-in for ButterKnife's Unbinder: each view binding clears the views it bound.
package butterknife;

public interface Unbinder {
    void unbind();
}
