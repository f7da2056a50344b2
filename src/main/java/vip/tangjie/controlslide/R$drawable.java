/*
 * Integer identifiers for two shadow drawable resources, used in place of names.
 */
package vip.tangjie.controlslide;

public final class R$drawable {
    public static final int above_shadow=0x7f080055;
    public static final int below_shadow=0x7f08006d;
}
