/*
 * Lists sweep directions that ShimmerLayout maps by name onto the shimmer library's own angles.
 */
package qt.folding.view;

/**
 * The direction the shimmer sweeps, clockwise from left to right.
 */
public enum ShimmerAngle {
    CW_0, CW_90, CW_180, CW_270
}
