/*
 * Declares an empty final class with no fields or methods.
 */
package qt.folding.animation;

public final class FoldingHelper {
}
