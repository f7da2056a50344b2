package com.jalvivio.user;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvivio.user.entity.UserEntity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.utils.SPUtils;
import standin.MediaStoreProvider;
import standin.ShadowAMap;
import standin.backend.BackendServer;
import standin.backend.State;
import unnamed.UserSessionImpl;

/**
 * Plays the phone around the app under Robolectric, for the tests and the start: it starts the
 * back-end stand-in and points the app at it, launches activities the way the system would
 * (following startActivity, finish and results), answers permission requests as a person who
 * allows them, answers camera and gallery requests with a picture file, and lets the caller tap,
 * type and read what the screen shows. Every action is followed by settle(), which runs the main
 * looper and waits for the app's network calls to come back. A test holds it as its rule
 * ({@code @Rule public final Phone phone = new Phone();}): when the test ends, its screens close.
 */
public class Phone extends ExternalResource {
    /** The position of the device in the stand-in's service area, unless the start sets one. */
    public static final String DEFAULT_POSITION = "30.259,120.15";

    public final BackendServer backend;
    public final Application app;
    /** Activities on the back stack, the top last, and the request each was started for, if any. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
    private Object lastPermissionRequest;
    /** When each finished activity was seen finishing. */
    private final java.util.Map<Activity, Long> finishing = new java.util.HashMap<>();
    /** The picture file a camera or gallery request is answered with. */
    public File picture;

    public Phone() {
        // Each test is a new start of the app, with a new Application: the view-model factory the
        // app keeps for its process must not hand the last test's Application to view models.
        try {
            java.lang.reflect.Field factory = unnamed.ViewModelFactory.class.getDeclaredField("instance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (System.getProperty("position") == null) {
            System.setProperty("position", DEFAULT_POSITION);
        }
        try {
            backend = BackendServer.startShared();
            backend.reset();
        } catch (IOException e) {
            throw new IllegalStateException("the back-end stand-in did not start", e);
        }
        app = RuntimeEnvironment.getApplication();
        String[] granted = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.READ_PHONE_STATE};
        Shadows.shadowOf(app).grantPermissions(granted);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        if (bluetooth != null) {
            Shadows.shadowOf(bluetooth).setEnabled(true);
        }
        // The phone's camera app, which answers with the picture (answer), and its media store.
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    // ---- the user ---------------------------------------------------------------------------

    /**
     * A user of the stand-in with a session, stored in the app as its login stores it
     * (sessionId, secretKey, regionId and the user's info): the precondition of the jobs that sit
     * behind the login, which has its own tests.
     */
    public State.User loggedIn(String mobile) {
        State state = backend.state;
        State.User user = state.userFor(mobile);
        State.Session session = state.newSession(user);
        SPUtils.getInstance().put("sessionId", session.sessionId);
        SPUtils.getInstance().put("secretKey", session.secretKey);
        SPUtils.getInstance().put("regionId", "1");
        JsonObject bean = new JsonObject();
        bean.addProperty("userId", user.userId);
        bean.addProperty("mobile", user.mobile);
        bean.addProperty("nickName", user.nickName);
        bean.addProperty("verifyState", user.verifyState);
        bean.addProperty("depositState", user.depositState);
        bean.addProperty("inviteCode", user.inviteCode);
        new UserSessionImpl().saveUserInfo(BackendServer.GSON.fromJson(bean, UserEntity.DataBean.class));
        return user;
    }

    /** An order of the user on the bike, started so many minutes ago, kept by the stand-in: riding until its status says otherwise. */
    public State.Order order(State.User user, String bicycleSn, long startedMinutesAgo) {
        State.Order order = new State.Order();
        order.orderSn = backend.state.newSn("");
        order.userId = user.userId;
        order.bicycleSn = bicycleSn;
        order.startTime = System.currentTimeMillis() - startedMinutesAgo * 60000;
        backend.state.orders.put(order.orderSn, order);
        return order;
    }

    // ---- starting screens -------------------------------------------------------------------

    /** Starts the app from its launcher activity, as a tap on its icon does. */
    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts an activity with the given extras, as the app's own startActivity(Class, Bundle) does. */
    public <A extends Activity> A start(Class<A> activity, Bundle extras) {
        Intent intent = new Intent(app, activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return activity.cast(start(intent));
    }

    /** Opens a fragment screen in the container activity, as the app's startContainerActivity does. */
    public ContainerActivity open(Class<? extends Fragment> fragment, Bundle arguments) {
        Intent intent = new Intent(app, ContainerActivity.class).putExtra(ContainerActivity.FRAGMENT, fragment.getCanonicalName());
        if (arguments != null) {
            intent.putExtra(ContainerActivity.BUNDLE, arguments);
        }
        return (ContainerActivity) start(intent);
    }

    public Activity start(Intent intent) {
        push(intent, null);
        settle();
        return top();
    }

    /** The new activity comes on top: the one below pauses, the new one shows, the one below stops. */
    private void push(Intent intent, ShadowActivity.IntentForResult request) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        stack.add(controller);
        requests.add(request);
        controller.setup();
        if (stack.size() > 1) {
            stack.get(stack.size() - 2).stop();
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            throw new IllegalArgumentException("no activity of this app answers " + intent);
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- reading the screen -----------------------------------------------------------------

    /** The activity on top, or null when the app has no screen left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The fragment the container activity on top shows, or null. */
    public Fragment fragment() {
        Activity top = top();
        if (!(top instanceof androidx.fragment.app.FragmentActivity)) {
            return null;
        }
        List<Fragment> fragments = ((androidx.fragment.app.FragmentActivity) top).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            // Glide keeps a fragment of its own in the activity; it is no screen.
            if (!fragments.get(i).getClass().getName().startsWith("com.bumptech.")) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /** The dialog in front of the top screen, if one shows. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && activityOf(shown.get(i).getContext()) == top()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The text of the last toast shown, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The root of what the person sees: the dialog in front, else the top activity's window. */
    public View screen() {
        Dialog dialog = dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return top() == null ? null : top().getWindow().getDecorView();
    }

    /** Every text that shows on the screen, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collectTexts(screen(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Whether a shown view's text contains this text. */
    public boolean shows(String text) {
        return find(text) != null;
    }

    /** The shown view whose text equals the text, else the first whose text contains it. */
    public TextView find(String text) {
        List<TextView> found = new ArrayList<>();
        collectByText(screen(), text, found);
        for (TextView view : found) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collectByText(View view, String text, List<TextView> found) {
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView && (((TextView) view).getText().toString().contains(text)
                || (view instanceof EditText && String.valueOf(((EditText) view).getHint()).contains(text)))) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectByText(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The shown view with this id (an id of R.id), searched on the screen in front. */
    @SuppressWarnings("unchecked")
    public <V extends View> V view(int id) {
        View screen = screen();
        View view = screen == null ? null : screen.findViewById(id);
        if (view == null && top() != null) {
            view = top().getWindow().getDecorView().findViewById(id);
        }
        return (V) view;
    }

    // ---- the map ----------------------------------------------------------------------------

    /** The map on the screen in front (the top activity's), or null. */
    public AMap map() {
        return top() == null ? null : map(top().getWindow().getDecorView());
    }

    private static AMap map(View view) {
        if (view instanceof TextureMapView) {
            return ((TextureMapView) view).getMap();
        }
        if (view instanceof MapView) {
            return ((MapView) view).getMap();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AMap map = map(((ViewGroup) view).getChildAt(i));
            if (map != null) {
                return map;
            }
        }
        return null;
    }

    /** The markers the map shows on its screen (ShadowAMap), in the order they were added. */
    public List<Marker> markers() {
        AMap map = map();
        return map == null ? new ArrayList<Marker>() : map.getMapScreenMarkers();
    }

    /** Taps a marker of the map, as the map engine reports a tap. */
    public Phone tap(Marker marker) {
        ((ShadowAMap) Shadow.extract(map())).tap(marker);
        settle();
        return this;
    }

    // ---- acting on the screen ---------------------------------------------------------------

    /** Taps the view that shows this text (or its nearest clickable parent), or the link in a text that shows it. */
    public Phone tap(String text) {
        TextView view = find(text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on the screen; it shows " + texts());
        }
        if (view.getText() instanceof Spanned && view.getMovementMethod() instanceof LinkMovementMethod) {
            // A finger on a link of the text: the link movement method hands the tap to its span.
            Spanned spanned = (Spanned) view.getText();
            for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                String shown = spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString();
                if (shown.contains(text) || text.contains(shown)) {
                    link.onClick(view);
                    settle();
                    return this;
                }
            }
        }
        return tap(view);
    }

    /** Taps the view with this id. */
    public Phone tap(int id) {
        View view = view(id);
        if (view == null) {
            throw new AssertionError("no view " + app.getResources().getResourceEntryName(id) + " on the screen");
        }
        return tap(view);
    }

    /**
     * Taps the view as a finger does: its nearest clickable parent takes the tap, or the list
     * holding it takes it as a tap on its item; a view with none of these passes it to the
     * clickable view under its centre (a banner's page). A disabled view takes the tap and does
     * nothing.
     */
    public Phone tap(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof AdapterView)) {
            target = (View) target.getParent();
        }
        if (!target.isClickable() && target.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
            settle();
            return this;
        }
        if (!target.isClickable()) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            View under = under(view, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
            target = under != null ? under : view;
        }
        if (!target.isEnabled()) {
            throw new IllegalStateException((target instanceof TextView ? "\"" + ((TextView) target).getText() + "\"" : "the view")
                    + " is disabled: the tap does nothing");
        }
        target.performClick();
        settle();
        return this;
    }

    /** The innermost shown clickable view within this one that covers the point on the screen. */
    private static View under(View view, int x, int y) {
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = under(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) {
                return found;
            }
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        boolean covers = x >= at[0] && x < at[0] + view.getWidth() && y >= at[1] && y < at[1] + view.getHeight();
        return view.isShown() && view.isClickable() && covers ? view : null;
    }

    /** Types into the field with this id, replacing what it held. */
    public Phone type(int id, String text) {
        EditText field = view(id);
        if (field == null) {
            throw new AssertionError("no field " + app.getResources().getResourceEntryName(id) + " on the screen");
        }
        field.setText(text);
        settle();
        return this;
    }

    /** A finger drags across the view, from one side to the other, in the direction given
     * (up, down, left, right). */
    public Phone swipe(View view, String direction) {
        if (view == null) {
            throw new IllegalArgumentException("no such view on the screen");
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x0 = at[0] + view.getWidth() / 2f, y0 = at[1] + view.getHeight() * 0.2f;
        float x1 = x0, y1 = y0;
        switch (direction) {
            case "down": y1 = at[1] + view.getHeight() * 0.9f; break;
            case "up": y0 = at[1] + view.getHeight() * 0.9f; y1 = at[1] + view.getHeight() * 0.1f; break;
            case "left": x0 = at[0] + view.getWidth() * 0.9f; x1 = at[0] + view.getWidth() * 0.1f; y1 = y0; break;
            default: x0 = at[0] + view.getWidth() * 0.1f; x1 = at[0] + view.getWidth() * 0.9f; y1 = y0;
        }
        if (view instanceof TextureMapView || view instanceof MapView) {
            // The map engine pans with the finger: the place under its start comes under its end.
            AMap map = map(view);
            android.graphics.Point centre = map.getProjection().toScreenLocation(map.getCameraPosition().target);
            map.moveCamera(CameraUpdateFactory.newLatLng(map.getProjection().fromScreenLocation(
                    new android.graphics.Point(Math.round(centre.x - (x1 - x0)), Math.round(centre.y - (y1 - y0))))));
            settle();
            return this;
        }
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            waitSeconds(0.03);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
        settle();
        return this;
    }

    /** The back key, pressed and released: the screen's key handling decides what it does. */
    public Phone back() {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.dispatchKeyEvent(down);
            dialog.dispatchKeyEvent(up);
        } else if (top() != null) {
            top().dispatchKeyEvent(down);
            top().dispatchKeyEvent(up);
        }
        settle();
        return this;
    }

    /** The phone turns: the activity on top is made again from the state it saved. */
    public Phone turn() {
        stack.get(stack.size() - 1).recreate();
        settle();
        return this;
    }

    /** Lets time pass on the phone: the main looper's clock moves on, and the app's threads run. */
    public Phone waitSeconds(double seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        long steps = Math.max(1, (long) (seconds * 10));
        for (long i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            pause(Math.max(0, Math.min(100, (end - System.nanoTime()) / 1_000_000)));
            playThePhone();
        }
        settle();
        return this;
    }

    /**
     * Runs the main looper until the app is quiet: no network call in flight, no task due, no
     * screen starting or finishing, for a short while of real time (the app's calls run on real
     * threads and come back through the main looper).
     */
    public Phone settle() {
        int quiet = 0;
        long deadline = System.currentTimeMillis() + 15000;
        while (quiet < 5 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            boolean busy = playThePhone();
            busy |= inFlight() > 0;
            busy |= !Shadows.shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            pause(busy ? 5 : 15);
        }
        return this;
    }

    /** Waits until the screen shows the text, up to a few seconds of real time. */
    public Phone waitFor(String text) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!shows(text) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            playThePhone();
            pause(20);
        }
        if (!shows(text)) {
            throw new AssertionError("\"" + text + "\" did not show; the screen shows " + texts());
        }
        return this;
    }

    private static int inFlight() {
        okhttp3.OkHttpClient client = com.jalvivio.user.data.RetrofitClient.okHttpClient;
        return client == null ? 0 : client.dispatcher().runningCallsCount();
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The system's part: starts the activities the app asked for, removes those that finished and
     * hands their result back, answers permission, camera and gallery requests, and makes the
     * surfaces of the SurfaceViews shown (a camera preview opens its camera then). Returns
     * whether it did anything.
     */
    private boolean playThePhone() {
        boolean acted = false;
        Activity top = top();
        if (top != null) {
            ShadowActivity shadow = Shadows.shadowOf(top);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != lastPermissionRequest) {
                lastPermissionRequest = request;
                int[] results = new int[request.requestedPermissions.length];
                Shadows.shadowOf(app).grantPermissions(request.requestedPermissions);
                java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                acted = true;
            }
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            if (started != null) {
                acted = true;
                ComponentName component = started.intent.getComponent();
                if (component != null && app.getPackageName().equals(component.getPackageName())) {
                    if (singleTop(top, started.intent)) {
                        stack.get(stack.size() - 1).newIntent(started.intent);
                    } else {
                        push(started.intent, started.requestCode >= 0 ? started : null);
                    }
                } else if (started.requestCode >= 0) {
                    answer(top, started);
                } else {
                    outside.add(started.intent);
                }
            }
        }
        if (top != null) {
            acted |= createSurfaces(top.getWindow().getDecorView());
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                // As the system does, a finished screen goes a moment later, once the requests it
                // has sent are answered: destroying it at once would drop a request just sent.
                Long since = finishing.get(activity);
                if (since == null) {
                    finishing.put(activity, System.currentTimeMillis());
                } else if (System.currentTimeMillis() - since >= 300 && inFlight() == 0) {
                    finishing.remove(activity);
                    finishAt(i);
                }
                acted = true;
            }
        }
        return acted;
    }

    /** The surfaces the system has made: each SurfaceView shown gets its surface, once. */
    private final java.util.Set<android.view.SurfaceHolder.Callback> surfaces = new java.util.HashSet<>();

    private boolean createSurfaces(View view) {
        boolean acted = false;
        if (view instanceof android.view.SurfaceView && view.isShown()) {
            android.view.SurfaceHolder holder = ((android.view.SurfaceView) view).getHolder();
            for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(Shadows.shadowOf((android.view.SurfaceView) view).getFakeSurfaceHolder().getCallbacks())) {
                if (surfaces.add(callback)) {
                    callback.surfaceCreated(holder);
                    acted = true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                acted |= createSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
        return acted;
    }

    /** Whether the intent goes to the top activity itself (singleTop), as onNewIntent. */
    private boolean singleTop(Activity top, Intent intent) {
        if (!top.getClass().getName().equals(intent.getComponent().getClassName())) {
            return false;
        }
        try {
            return (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                    || app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void finishAt(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        ShadowActivity.IntentForResult request = requests.remove(index);
        Activity finished = controller.get();
        if (!finished.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        if (index == stack.size() && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (request != null) {
                Shadows.shadowOf(below.get()).receiveResult(request.intent,
                        Shadows.shadowOf(finished).getResultCode(), Shadows.shadowOf(finished).getResultIntent());
            }
            below.restart().resume();
        }
    }

    /**
     * Pays on the cashier on top with Alipay, installed on the phone so that the app offers it;
     * its SDK's stand-in answers paid only when told so, until the test ends.
     */
    public Phone payWithAlipay(String button, boolean paid) {
        installAlipay();
        PayTask.setResultStatusForTest(paid ? "9000" : null);
        return tap("支付宝支付").tap(button).waitSeconds(2);
    }

    /** The Alipay app is installed on the phone, so that the app offers it; its SDK's stand-in answers unpaid. */
    public void installAlipay() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        Shadows.shadowOf(app.getPackageManager()).installPackage(alipay);
    }

    /** The phone's camera (ShadowPictureCamera) sees a QR code of the text, in its white margin. */
    public void cameraSees(String qrText) throws WriterException, IOException {
        File picture = File.createTempFile("qr-code", ".png");
        BitMatrix code = new QRCodeWriter().encode(qrText, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(280, 280, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 280; x++) {
            for (int y = 0; y < 280; y++) {
                boolean dark = x >= 20 && y >= 20 && x < 260 && y < 260 && code.get(x - 20, y - 20);
                image.setRGB(x, y, dark ? 0 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", picture);
        System.setProperty("camera", picture.getAbsolutePath());
    }

    /** Intents for other apps (a web page, the dialer...) that the phone was asked to open. */
    public final List<Intent> outside = new ArrayList<>();

    /**
     * A request for another app's answer: the camera takes the picture, the gallery hands it over
     * (the picture file the person names); anything else, or no picture, is cancelled.
     */
    private void answer(Activity caller, ShadowActivity.IntentForResult started) {
        String action = started.intent.getAction();
        boolean image = MediaStore.ACTION_IMAGE_CAPTURE.equals(action) || Intent.ACTION_PICK.equals(action)
                || Intent.ACTION_GET_CONTENT.equals(action);
        if (picture == null || !image) {
            Shadows.shadowOf(caller).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
            return;
        }
        try {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
                Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (output != null) {
                    try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                        out.write(Files.readAllBytes(picture.toPath()));
                    }
                }
                Shadows.shadowOf(caller).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
            } else {
                Intent data = new Intent().setData(Uri.fromFile(picture));
                Shadows.shadowOf(caller).receiveResult(started.intent, Activity.RESULT_OK, data);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes every screen, as the system does when the app's task ends. */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        requests.clear();
        settle();
    }

    /** The test is over: its screens close, ending their subscriptions, the camera sees nothing and Alipay pays no more. */
    @Override
    protected void after() {
        close();
        System.clearProperty("camera");
        PayTask.setResultStatusForTest(null);
    }

}
