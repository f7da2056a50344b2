/*
 * Pairs the SlidingUpPanelLayout array of attribute identifiers with index constants. Each
 * constant gives its attribute's position in that array, so the order of the array and the indexes
 * must stay in step.
 */
package vip.tangjie.controlslide;

public final class R$styleable {
    /**
     * Indexes run from 0 to 11, one for each element of the twelve-entry array below.
     */
    public static final int SlidingUpPanelLayout_umanoAnchorPoint=0;
    public static final int SlidingUpPanelLayout_umanoClipPanel=1;
    public static final int SlidingUpPanelLayout_umanoDragView=2;
    public static final int SlidingUpPanelLayout_umanoFadeColor=3;
    public static final int SlidingUpPanelLayout_umanoFlingVelocity=4;
    public static final int SlidingUpPanelLayout_umanoInitialState=5;
    public static final int SlidingUpPanelLayout_umanoOverlay=6;
    public static final int SlidingUpPanelLayout_umanoPanelHeight=7;
    public static final int SlidingUpPanelLayout_umanoParallaxOffset=8;
    public static final int SlidingUpPanelLayout_umanoScrollInterpolator=9;
    public static final int SlidingUpPanelLayout_umanoScrollableView=10;
    public static final int SlidingUpPanelLayout_umanoShadowHeight=11;
    /**
     * Elements equal the R$attr identifiers in the same order. For example, index 3
     * (umanoFadeColor) selects 2130969448, which is 0x7f040368, the value of
     * R$attr.umanoFadeColor.
     */
    public static final int[] SlidingUpPanelLayout={2130969445, 2130969446, 2130969447, 2130969448, 2130969449,
            2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456};
}
