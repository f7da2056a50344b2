/*
 * Serves the navigation core's rendering engine: it answers requests for XML, animation and
 * texture resources by reading app assets or drawable resources, and it applies the camera state
 * the core reports to the map of the held navi view. The resource loaders catch every failure and
 * return null, so the caller gets null for any missing or unreadable item. setMapStatus merges the
 * reported status with the current camera, keeping the current bearing and tilt for any field the
 * status flags as invalid. Cross-image and interval-segment events go to the listener installed
 * through setEyrieViewChangeListener, and until one is set they are dropped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.view.AbstractNaviView;
import com.autonavi.ae.eyrie.ResourceWrapper;
import com.autonavi.ae.eyrie.TextureWrapper;
import com.autonavi.ae.maps.CoreMapOperatorStatus;
import com.autonavi.ae.svg.SVG;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NaviEyrieObserver implements AMapNaviCoreEyrieObserver {
   /**
    * May be null, in which case requireMapRefresh and setMapStatus do nothing.
    */
   public com.amap.api.col._3nsl.hi naviView;
   public Context context;
   public AbstractNaviView.OnViewChangeListener viewChangeListener;
   /**
    * Last visibility passed on to the listener, so repeated calls with the same value are not
    * forwarded; it starts false, so a first hide request is not forwarded either.
    */
   public boolean crossImageShown = false;

   public NaviEyrieObserver(Context context, com.amap.api.col._3nsl.hi naviView) {
      this.context = context;
      this.naviView = naviView;
   }

   @Override
   public final ResourceWrapper loadAssetXmlData(String name) {
      try {
         ResourceWrapper wrapper = new ResourceWrapper();
         // Reads eyrie/cloudres/<name>.xml from assets; for example, the name route gives
         // eyrie/cloudres/route.xml, since File.separator is "/" on Android.
         wrapper.data = AssetReader.readBytes(this.context, "eyrie/cloudres" + File.separator + name + ".xml");
         return wrapper;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public final ResourceWrapper loadResourceData(int type, int resourceId) {
      try {
         ResourceWrapper wrapper = new ResourceWrapper();
         // Four resource ids map to fixed zipped animation assets; any other id is resolved to a
         // name through EyrieResources.resourceNames and read as eyrie/<name>.dat.
         if (220001 == resourceId) {
            wrapper.data = AssetReader.readBytes(this.context, "eyrie/lottie_overspeed_pulse.zip");
         } else if (220002 == resourceId) {
            wrapper.data = AssetReader.readBytes(this.context, "eyrie/navi_speed_view.zip");
         } else if (220005 == resourceId) {
            wrapper.data = AssetReader.readBytes(this.context, "eyrie/lottie_traffic_light.zip");
         } else if (171077 == resourceId) {
            wrapper.data = AssetReader.readBytes(this.context, "eyrie/lottie_traffic_light_dy_con_sd.zip");
         } else {
            wrapper.data = AssetReader.readBytes(this.context, "eyrie" + File.separator + EyrieResources.resourceNames.get(resourceId) + ".dat");
         }
         return wrapper;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public final TextureWrapper loadTextureData(int type, int resourceId) {
      InputStream input = null;
      ByteArrayOutputStream output = null;
      try {
         // Drawable lookups use the SDK package when NaviEnv.usesSdkPackage is set, otherwise the
         // host app's package.
         String packageName = NaviEnv.usesSdkPackage ? "com.amap.api.navi" : this.context.getPackageName();
         String name = EyrieResources.resourceNames.get(resourceId);
         if (TextUtils.isEmpty(name)) {
            return null;
         }

         // getIdentifier returns 0 when no drawable with that name exists, which sends the load
         // down the SVG path.
         int identifier = ResourceLoader.getResources(this.context).getIdentifier(name, "drawable", packageName);
         if (identifier <= 0) {
            // No drawable resource: render the bundled SVG asset into a raw ARGB texture
            SVG svg = SVG.getFromAsset(this.context.getAssets(), "svg/" + name + ".svg");
            Bitmap bitmap;
            if (svg != null) {
               Picture picture = svg.renderToPicture(null);
               Drawable drawable = new PictureDrawable(picture);
               // The bitmap takes the SVG's intrinsic size, and the drawable is then stretched to
               // fill the whole canvas.
               bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
               Canvas canvas = new Canvas(bitmap);
               drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
               drawable.draw(canvas);
            } else {
               bitmap = null;
            }

            if (bitmap == null) {
               return null;
            }

            // ARGB_8888 uses four bytes per pixel, so a 24x24 icon gives a 2304-byte buffer of
            // uncompressed pixels, unlike the PNG bytes produced on the drawable path.
            ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(buffer);
            byte[] pixels = buffer.array();
            TextureWrapper wrapper = new TextureWrapper();
            wrapper.width = bitmap.getWidth();
            wrapper.height = bitmap.getHeight();
            wrapper.data = pixels;
            wrapper.scale = 1.0F;
            // Raw pixel data is tagged type 4 with scale 1, while the drawable path below uses
            // type 0.
            wrapper.type = 4;
            // The bitmap is recycled only after its pixels have been copied into the array.
            bitmap.recycle();
            buffer.clear();
            return wrapper;
         }

         TypedValue value = new TypedValue();
         input = ResourceLoader.getResources(this.context).openRawResource(identifier, value);
         Bitmap bitmap = BitmapFactory.decodeStream(input);
         output = new ByteArrayOutputStream();
         // The decoded drawable is re-encoded as lossless PNG, so data holds compressed bytes
         // while width and height give the decoded size.
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
         byte[] png = output.toByteArray();
         int density;
         // A resource density of 0 is TypedValue.DENSITY_DEFAULT and is taken as 160 dpi; 65535 is
         // TypedValue.DENSITY_NONE and becomes 0, which later forces a scale of 1.
         if (value.density == 0) {
            density = 160;
         } else if (value.density != 65535) {
            density = value.density;
         } else {
            density = 0;
         }

         DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
         int densityDpi;
         if (displayMetrics != null) {
            densityDpi = displayMetrics.densityDpi;
         } else {
            densityDpi = 0;
         }

         float scale;
         // Scale is screen dpi divided by resource dpi: a 160 dpi resource on a 480 dpi screen
         // gives 3.0, and a zero on either side leaves the scale at 1.
         if (densityDpi > 0 && density > 0) {
            scale = (float) densityDpi / density;
         } else {
            scale = 1.0F;
         }

         TextureWrapper wrapper = new TextureWrapper();
         wrapper.width = bitmap.getWidth();
         wrapper.height = bitmap.getHeight();
         wrapper.data = png;
         wrapper.scale = scale;
         wrapper.type = 0;
         bitmap.recycle();
         return wrapper;
      } catch (Throwable e) {
         return null;
      } finally {
         if (input != null) {
            try {
               input.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

         if (output != null) {
            try {
               output.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }
   }

   @Override
   public final void removeAllAnimations(boolean clear) {
   }

   @Override
   public final void requireMapRefresh(int fps) {
      // Passes the core's requested frame rate straight to the map, but only when both the view
      // and its map exist.
      if (this.naviView != null && this.naviView.getMap() != null) {
         this.naviView.getMap().setRenderFps(fps);
      }
   }

   /**
    * Always reports that no animation is running.
    */
   @Override
   public final int getAnimCount() {
      return 0;
   }

   @Override
   public final boolean isInAnimation() {
      return false;
   }

   @Override
   public final void setEyrieViewChangeListener(AbstractNaviView.OnViewChangeListener listener) {
      this.viewChangeListener = listener;
   }

   @Override
   public final void setMapStatus(CoreMapOperatorStatus status) {
      try {
         StringBuilder message = new StringBuilder("JavaMethod-------");
         message.append(">");
         message.append("setMapStatus");
         message.append(" ");
         message.append("mapCenterLon");
         message.append(" :");
         message.append(status.mapCenterLon);
         message.append(" ");
         message.append("mapCenterLat");
         message.append(" :");
         message.append(status.mapCenterLat);
         message.append(" ");
         message.append("screenAnchorX");
         message.append(" :");
         message.append(status.screenAnchorX);
         message.append(" ");
         message.append("screenAnchorY");
         message.append(" :");
         message.append(status.screenAnchorY);
         message.append(" ");
         message.append("mapAngle");
         message.append(" :");
         message.append(status.mapAngle);
         message.append(" ");
         message.append("cameraDegree");
         message.append(" :");
         message.append(status.cameraDegree);
         message.append(" ");
         message.append("mapLevel");
         message.append(" :");
         message.append(status.mapLevel);
         message.append(" ");
         message.append("duration");
         message.append(" :");
         message.append(status.duration);
         message.append("\n");
         message.append(" isMapCenterValid");
         message.append(" :");
         message.append(status.isMapCenterValid);
         message.append(" ");
         message.append("isMapProjectValid");
         message.append(" :");
         message.append(status.isMapProjectValid);
         message.append(" ");
         message.append("isMapAngleValid");
         message.append(" :");
         message.append(status.isMapAngleValid);
         message.append(" ");
         message.append("isCameraDegreeValid");
         message.append(" :");
         message.append(status.isCameraDegreeValid);
         message.append(" ");
         message.append("isMapLevelValid");
         message.append(" :");
         message.append(status.isMapLevelValid);

         if (this.naviView == null) {
            return;
         }

         // In show mode 3 the core's camera state is ignored entirely.
         if (3 == this.naviView.getMapShowMode()) {
            return;
         }

         AMap map = this.naviView.getMap();
         // Anchors are fractions of the view size: 0.5 and 0.7 on a 1080x1920 view center the map
         // at pixel (540, 1344).
         if (status.isMapProjectValid) {
            map.setPointToCenter((int) (this.naviView.getWidth() * status.screenAnchorX), (int) (this.naviView.getHeight() * status.screenAnchorY));
         }

         // Fields the core marks invalid fall back to the current camera, except the target, which
         // is simply left unset on the builder when it is invalid.
         CameraPosition cameraPosition = map.getCameraPosition();
         CameraPosition.Builder builder = CameraPosition.builder();
         if (status.isMapCenterValid) {
            builder.target(new LatLng(status.mapCenterLat, status.mapCenterLon));
         }

         if (status.isMapAngleValid) {
            builder.bearing(status.mapAngle);
         } else {
            builder.bearing(cameraPosition.bearing);
         }

         if (status.isCameraDegreeValid) {
            builder.tilt(status.cameraDegree);
         } else {
            builder.tilt(cameraPosition.tilt);
         }

         float zoom = cameraPosition.zoom;
         AMapNaviViewOptions viewOptions = this.naviView.getViewOptions();
         // With automatic zoom off in show mode 1, the view's lock zoom wins over the core's
         // level; otherwise a valid level replaces the current zoom.
         if (viewOptions != null && !viewOptions.isAutoChangeZoom() && this.naviView.getMapShowMode() == 1) {
            zoom = this.naviView.getLockZoom();
         } else if (status.isMapLevelValid) {
            zoom = status.mapLevel;
         }

         builder.zoom(zoom);
         // A positive duration animates over that many milliseconds, with b() called before and
         // c() called on finish or cancel; a zero or negative duration moves the camera at once.
         if (status.duration > 0) {
            this.naviView.b();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()), status.duration, new AMap.CancelableCallback() {
               @Override
               public final void onCancel() {
                  NaviEyrieObserver.this.naviView.c();
               }

               @Override
               public final void onFinish() {
                  NaviEyrieObserver.this.naviView.c();
               }
            });
         } else {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void showOrHideCrossImage(boolean show) {
      try {
         // Only changes are forwarded, and the flag is updated even when no listener is set.
         if (this.crossImageShown == show) {
            return;
         }
         this.crossImageShown = show;
         if (this.viewChangeListener != null) {
            this.viewChangeListener.showOrHideCrossImage(show);
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void speedViewShowOrHideIntervalSegment(boolean show, float speedLimit) {
      try {
         // Forwarded every time, with no check against the previous value as the cross image has.
         if (this.viewChangeListener != null) {
            this.viewChangeListener.speedViewShowOrHideIntervalSegment(show, speedLimit);
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }
}
