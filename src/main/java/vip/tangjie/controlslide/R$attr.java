/*
 * Integer resource identifiers for the sliding panel's custom XML attributes. In declaration order
 * they equal, one for one, the twelve elements of the SlidingUpPanelLayout array in R$styleable.
 */
package vip.tangjie.controlslide;

public final class R$attr {
    /**
     * Values rise by one per constant, from umanoAnchorPoint through umanoShadowHeight.
     */
    public static final int umanoAnchorPoint=0x7f040365;
    public static final int umanoClipPanel=0x7f040366;
    public static final int umanoDragView=0x7f040367;
    public static final int umanoFadeColor=0x7f040368;
    public static final int umanoFlingVelocity=0x7f040369;
    public static final int umanoInitialState=0x7f04036a;
    public static final int umanoOverlay=0x7f04036b;
    public static final int umanoPanelHeight=0x7f04036c;
    public static final int umanoParallaxOffset=0x7f04036d;
    public static final int umanoScrollInterpolator=0x7f04036e;
    public static final int umanoScrollableView=0x7f04036f;
    public static final int umanoShadowHeight=0x7f040370;
}
