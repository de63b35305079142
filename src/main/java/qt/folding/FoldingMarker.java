/*
 * Declares an empty final class with no fields or methods.
 */
package qt.folding;

public final class FoldingMarker {
}
