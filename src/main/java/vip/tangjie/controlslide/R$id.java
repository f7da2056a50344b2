/*
 * Integer view identifiers whose names match four panel states: anchored, collapsed, expanded and
 * hidden.
 */
package vip.tangjie.controlslide;

public final class R$id {
    public static final int anchored=0x7f090049;
    public static final int collapsed=0x7f0900c8;
    public static final int expanded=0x7f09012a;
    public static final int hidden=0x7f090147;
}
