// Stand-in for BlurView's blur algorithm type (eightbitlab.com.blurview): only names the chosen algorithm.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
