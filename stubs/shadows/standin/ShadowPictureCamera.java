package standin;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the phone's camera behind android.hardware.Camera (a device), under Robolectric,
 * whose own camera takes empty photos: a photo is the picture file named by the setting
 * {@code -Dcamera=FILE}, as JPEG or PNG bytes; with none it is empty. The start and the tests
 * register it with {@code @Config(shadows = ShadowPictureCamera.class)}.
 */
@Implements(Camera.class)
public class ShadowPictureCamera extends ShadowCamera {
    @RealObject
    private Camera camera;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        byte[] photo = new byte[0];
        String path = System.getProperty("camera");
        if (path != null) {
            try {
                photo = Files.readAllBytes(Paths.get(path));
            } catch (IOException e) {
                photo = new byte[0];
            }
        }
        // Unlike android.hardware.Camera, which calls back later, this calls shutter and jpeg at
        // once and never raw or postview.
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(photo, camera);
        }
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        takePicture(shutter, raw, null, jpeg);
    }
}
