/*
 * Provides an EGL context factory that creates nothing. createContext returns null and
 * destroyContext does nothing, so any view using it gets no GL context from this factory.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class NullEglContextFactory implements GLSurfaceView.EGLContextFactory, com.amap.api.col._3nsl.aa.f {

    @Override
    public EGLContext createContext(EGL10 paramEGL10, EGLDisplay paramEGLDisplay, EGLConfig paramEGLConfig) {
        return null;
    }

    @Override
    public void destroyContext(EGL10 paramEGL10, EGLDisplay paramEGLDisplay, EGLContext paramEGLContext) {
        return;
    }
}
