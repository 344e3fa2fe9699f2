package u;

/**
 * Two orientations; F_2.d tests for Vertical when deciding scroll reversal.
 */
public enum y_2 {
  Vertical, Horizontal
}
