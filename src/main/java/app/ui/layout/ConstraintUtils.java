/*
 * Derives packed long constraint values from width, softWrap, overflow and maxLines inputs, with
 * the reading and packing done by L0 helpers.
 */
package app.ui.layout;

import F.E_2;

import K0.q_2;

import kotlin.ranges.RangesKt;

public abstract class ConstraintUtils {
    public static final long clampedConstraints(L0.b_2.a_2 builder, int width, int height) {
        int clampedWidth = Math.min(width, 262142);
        // The height cap shrinks as the clamped width grows. Below 8191 it stays 262142, below
        // 32767 it is 65534, below 65535 it is 32766, and otherwise 8190. A width of 10000 caps
        // the height at 65534.
        return builder.c(clampedWidth, Math.min(height, clampedWidth >= 8191 ? clampedWidth < 32767 ? 65534 : clampedWidth < 65535 ? 32766 : 8190 : 262142));
    }

    public static final int resolveMaxSize(long constraints, boolean softWrap, int overflow, float width) {
        int maxWidth = (softWrap || q_2.e(overflow, q_2.a.b())) && L0.b_2.j(constraints) ? L0.b_2.n(constraints) : Integer.MAX_VALUE;
        // When L0.b_2.p differs from maxWidth, E_2.a(width) is clamped between them, and coerceIn
        // throws if that lower bound exceeds maxWidth. Otherwise maxWidth is returned unchanged.
        return L0.b_2.p(constraints) != maxWidth ? RangesKt.coerceIn(E_2.a(width), L0.b_2.p(constraints), maxWidth) : maxWidth;
    }

    public static final long resolveConstraints(long constraints, boolean softWrap, int overflow, float width) {
        return L0.c_2.b(0, resolveMaxSize(constraints, softWrap, overflow, width), 0, L0.b_2.m(constraints), 5, null);
    }

    public static final int resolveMinSize(boolean softWrap, int overflow, int maxLines) {
        // A maxLines of 0 or below becomes 1. When softWrap is false and overflow equals
        // q_2.a.b(), the result is 1 whatever maxLines is.
        return (softWrap || !q_2.e(overflow, q_2.a.b())) ? RangesKt.coerceAtLeast(maxLines, 1) : 1;
    }
}
