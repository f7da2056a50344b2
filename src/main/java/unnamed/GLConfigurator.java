/*
 * Sets up EGL for an IGLSurfaceView. configureEgl installs a context factory requesting client
 * version 2 and a config chooser seeded with the requested red, green and blue sizes. The chooser
 * counts configs matching its attribute list, trying multisampled and then non-multisampled, and
 * fetches them. It picks the first with exactly those colour sizes and zero alpha, plus at least
 * 16 depth and 8 stencil bits. If none matches, it retries once with 8 bits per colour.
 */
package unnamed;

import com.autonavi.base.amap.api.mapcore.IGLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * opengl配置的实现
 */
public final class GLConfigurator {
    public static void configureEgl(final IGLSurfaceView glSurfaceView, int r, int g, int b) {
        ContextFactory eglContextFactory = new ContextFactory();
        glSurfaceView.setEGLContextFactory(eglContextFactory);
        glSurfaceView.setEGLConfigChooser(new ConfigChooser(r, g, b));
    }

    public static final class ContextFactory extends NullEglContextFactory {

        private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
            try {
                // Key/value pairs ended by EGL_NONE ask for client version 2; EGL_NO_CONTEXT means
                // the new context shares no objects.
                int[] attrib_list = {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
                return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attrib_list);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display,
                                   EGLContext context) {
            egl.eglDestroyContext(display, context);
        }
    }

    public static final class ConfigChooser extends ConfigChooserBase {

        /**
         * Static, so changing it affects every chooser; it is written into each attribute list as
         * the renderable type.
         */
        public static int renderableType = 4;


        public int mRedSize;
        public int mGreenSize;
        public int mBlueSize;
        public int mAlphaSize;
        public int mDepthSize;
        public int mStencilSize;

        /**
         * A one-element out buffer reused by every getConfigAttrib call; its content is meaningful
         * only right after that call.
         */
        public int[] mValue;


        /**
         * Alpha is fixed at 0, depth at 16 and stencil at 8; selection demands exact colour and
         * alpha sizes but treats depth and stencil as minimums.
         */
        public ConfigChooser(int r, int g, int b) {
            this.mValue = new int[1];
            mRedSize = r;
            mGreenSize = g;
            mBlueSize = b;
            mAlphaSize = 0;
            mDepthSize = 16;
            mStencilSize = 8;
        }


        /**
         * Builds a fresh array from the current size fields on each call, so the 8/8/8 fallback is
         * seen; es2 true asks for one sample buffer, false for none.
         */
        private int[] buildAttributes(boolean es2) {

            int[] s_configAttribs2 = {EGL10.EGL_RED_SIZE, mRedSize,
                    EGL10.EGL_GREEN_SIZE, mGreenSize,
                    EGL10.EGL_BLUE_SIZE, mBlueSize,
                    EGL10.EGL_ALPHA_SIZE, mAlphaSize,
                    EGL10.EGL_DEPTH_SIZE, mDepthSize,
                    EGL10.EGL_STENCIL_SIZE, mStencilSize,
                    EGL10.EGL_SAMPLE_BUFFERS, es2 ? 1 : 0,
                    EGL10.EGL_RENDERABLE_TYPE, renderableType,
                    EGL10.EGL_NONE};

            return s_configAttribs2;
        }

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            ConfigSpec configSpec = findConfigSpec(egl, display);
            if (configSpec == null || configSpec.attributes == null) {
                return null;
            }
            // Sized from the count just found; the second call fills it using the same attributes
            // that produced that count.
            EGLConfig[] configs = new EGLConfig[configSpec.numConfig[0]];
            egl.eglChooseConfig(display, configSpec.attributes, configs, configSpec.numConfig[0], configSpec.numConfig);
            EGLConfig config = selectConfig(egl, display, configs);
            // Fallback example: a 5/6/5 request with no exact match retries with 8/8/8, and the
            // fields stay changed for later calls on this chooser.
            if (config == null) {
                mRedSize = 8;
                mGreenSize = 8;
                mBlueSize = 8;
                ConfigSpec configSpec2 = findConfigSpec(egl, display);
                if (configSpec2 == null || configSpec2.attributes == null) {
                    return null;
                }
                configs = new EGLConfig[configSpec2.numConfig[0]];
                egl.eglChooseConfig(display, configSpec2.attributes, configs, configSpec2.numConfig[0], configSpec2.numConfig);
                config = selectConfig(egl, display, configs);
            }
            return config;
        }

        /**
         * Queries with a null array only to learn the match count in numConfig[0]; null means
         * neither attribute list matched.
         */
        private ConfigSpec findConfigSpec(EGL10 egl, EGLDisplay display) {
            ConfigSpec configSpec = new ConfigSpec();
            configSpec.attributes = buildAttributes(true);
            egl.eglChooseConfig(display, configSpec.attributes, null, 0, configSpec.numConfig);
            if (configSpec.numConfig[0] <= 0) {
                configSpec.attributes = buildAttributes(false);
                egl.eglChooseConfig(display, configSpec.attributes, null, 0, configSpec.numConfig);
                if (configSpec.numConfig[0] <= 0) {
                    return null;
                }
            }
            return configSpec;
        }

        /**
         * Returns the first passing config in EGL's order; with defaults, 24 depth bits pass, but
         * 8 red bits fail when 5 were requested.
         */
        private EGLConfig selectConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
            for (EGLConfig config : configs) {
                int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE);
                int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE);
                if (d < mDepthSize || s < mStencilSize) {
                    continue;
                }
                int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
                int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
                int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
                int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);
                if (r == mRedSize && g == mGreenSize && b == mBlueSize
                        && a == mAlphaSize) {
                    return config;
                }
            }
            return null;
        }

        /**
         * A failed query yields 0, which fails the depth and stencil minimums set by the
         * constructor.
         */
        private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
            if (egl.eglGetConfigAttrib(display, config, attribute, this.mValue)) {
                return this.mValue[0];
            }
            return 0;
        }
    }

    /**
     * Pairs an attribute list with the one-element count array that eglChooseConfig writes into.
     */
    public static final class ConfigSpec {
        public int[] attributes;
        public int[] numConfig;

        public ConfigSpec() {
            attributes = null;
            numConfig = new int[1];
        }
    }
}
