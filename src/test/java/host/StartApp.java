package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.arplayer.ARGlassesPresentationManager;
import com.jaldavan.arplayer.ARPlayerManager;
import com.jaldavan.arplayer.glasses.GlassesHelper;
import com.jaldavan.common.contract.BaseCustomViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ComponentController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

import apiserver.ApiServer;
import request.HttpRequest;
import com.jaldavan.main.ui.SplashActivity;
import renderer.MediaRenderer;

/**
 * The host's part of starting the app, as the README's start command: launches the manifest's launcher activity
 * through the real Application, creates and resumes each activity that the app starts (and finishes them as
 * Android would), taps the views named in the system property {@code start.taps} (comma-separated id names,
 * texts or hints; an entry "name=text" types the text into that field), prints each screen's visible texts and the
 * toasts shown, and saves a PNG of each screen under target/screens/. The API server's replacement runs on a free
 * local port, and the "settings" domains point at it whatever the app writes; the network is online, and a TV
 * (a renderer stand-in) is on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final List<ComponentController<?, ?>> built = new ArrayList<>();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> pending = new ArrayDeque<>();
    private int screens;
    private int toasts;
    private ShadowActivity.PermissionsRequest answered;
    private boolean deny;
    private File pick;
    private ApiServer server;
    private MediaRenderer tv;
    private SharedPreferences.OnSharedPreferenceChangeListener domainKeeper;

    /** Starts the API server's replacement and points the app's domain setting at it. */
    public String serve() throws Exception {
        server = new ApiServer();
        String local = listen(server);
        SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
        // A clear (sign-out) reports a null key: both domains are put back then too.
        domainKeeper = (prefs, key) -> {
            for (String name : new String[] {"config_base_domain", "config_double_base_domain"}) {
                if ((key == null || key.equals(name)) && !local.equals(prefs.getString(name, null))) {
                    prefs.edit().putString(name, local).commit();
                }
            }
        };
        settings.registerOnSharedPreferenceChangeListener(domainKeeper);
        return local;
    }

    public ApiServer server() {
        return server;
    }

    /**
     * Starts the server where this JVM's tests serve, and returns its address: the app reads some addresses once a
     * process (AppUrls), so each test's server answers at the first one's. The settings point there, as before a start.
     */
    public static String listen(ApiServer server) throws IOException {
        server.start(Integer.getInteger("start.port", 0));
        System.setProperty("start.port", String.valueOf(server.getPort()));
        String local = "http://127.0.0.1:" + server.getPort();
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("config_base_domain", local).putString("config_double_base_domain", local).commit();
        return local;
    }

    /** A screen built by a test, set up as the activity manager would; closed with the test's others at its end. */
    public static <A extends Activity> A screen(Class<A> type, Intent intent) {
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        built.add(screen);
        return screen.get();
    }

    public static <A extends Activity> A screen(Class<A> type) {
        return screen(type, null);
    }

    /** The service that the intent names, created as the device makes it; destroyed with the test's screens. */
    public static ServiceController<? extends Service> service(Intent intent) throws ClassNotFoundException {
        ServiceController<? extends Service> service = Robolectric.buildService(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create();
        built.add(service);
        return service;
    }

    /** Ends the run: its screens close, the server and TV stop, and the process is left as a new one finds it. */
    @After
    public void close() {
        built.addAll(stack);
        stack.clear();
        end();
        if (server != null) server.stop();
        if (tv != null) tv.stop();
    }

    /**
     * Ends a test as Android ends the app's process: the screens that it built close, every window left (a dialog's,
     * a popup's) goes, and the process-wide state that the app and the host set is set back for the next start.
     */
    public static void end() {
        for (ComponentController<?, ?> part : built) {
            if (part instanceof ActivityController) ((ActivityController<?>) part).close();
            else part.destroy();
        }
        built.clear();
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) dialog.dismiss();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        List<View> views = ReflectionHelpers.getField(windows, "mViews");
        for (View view : new ArrayList<>(views)) windows.removeView(view, true);
        shadowOf(Looper.getMainLooper()).idle();
        newProcess();
        download.DownloadGlobal.items.clear();
        // The next application runs the modules' start anew (router, MMKV, logging, network state), as a new process does.
        ReflectionHelpers.setStaticField(com.jaldavan.main.application.MainModuleInit.class, "done", false);
        logging.LogManager.Companion.listeners.clear();
        network.NetworkStateMonitor.getInstance().connectivityManager = null;
        // The glasses' helper stops listening for displays, and it, their presentation and player are made anew.
        GlassesHelper glasses = ReflectionHelpers.getStaticField(GlassesHelper.class, "sInstance");
        DisplayManager displays = glasses == null ? null : ReflectionHelpers.getField(glasses, "displayManager");
        if (displays != null) displays.unregisterDisplayListener(ReflectionHelpers.getField(glasses, "displayListener"));
        ReflectionHelpers.setStaticField(GlassesHelper.class, "sInstance", null);
        ReflectionHelpers.setStaticField(ARGlassesPresentationManager.class, "instance", null);
        ARPlayerManager player = ReflectionHelpers.getStaticField(ARPlayerManager.class, "instance");
        if (player != null) player.release();
        ClassLoader loader = StartApp.class.getClassLoader();
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(loader, "com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(loader, "com.alibaba.android.arouter.core.Warehouse"), "clear");
        ShadowMMKV.reset();
    }

    @Test
    public void start() throws Exception {
        String taps = System.getProperty("start.taps", "");
        run(taps.isEmpty() ? new String[0] : taps.split(","));
    }

    /** What a phone online has: a Wi-Fi network that reaches the internet, a device id, and a player that plays. */
    private static void phone() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The active network first: setting it gives the network default capabilities.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c0e7b3d4816");
        // The phone's storage, mounted: 64 GiB of 4 KiB blocks, half of it free.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 16777216, 8388608, 8388608);
        mediaStore();
        // A photo in the gallery, photo.png.
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF2E7D32);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        photo("photo.png", png.toByteArray());
        // A video in the gallery, clip.mp4, of 35 s: the store holds its type, size and length as the phone's scan
        // reads them, and the device's media retriever reads them from it as a phone's decoder would.
        ContentValues clip = new ContentValues();
        clip.put(MediaStore.MediaColumns.DISPLAY_NAME, "clip.mp4");
        clip.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        clip.put(MediaStore.MediaColumns.SIZE, 2 << 20);
        clip.put(MediaStore.MediaColumns.DURATION, 35000);
        Uri video = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip);
        try (OutputStream out = app.getContentResolver().openOutputStream(video)) {
            out.write(new byte[2 << 20]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        DataSource clipSource = DataSource.toDataSource(app, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(video)));
        ShadowMediaMetadataRetriever.addMetadata(clipSource, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
        ShadowMediaMetadataRetriever.addMetadata(clipSource, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(clipSource, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(clipSource, MediaMetadataRetriever.METADATA_KEY_DURATION, "35000");
        // Android's own player plays what it is given: a minute's media, prepared at once, its first frame shown.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(60000, 0);
            media.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return media;
        });
    }

    /** A picture saved in the gallery through the media store, as a camera app saves one; returns its content URI. */
    private static Uri photo(String name, byte[] bytes) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(name));
        Uri saved = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(saved)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return saved;
    }

    /** The device's media store: Robolectric's, where a query of videos (or of images, or audio) gives those only, as on a phone. */
    private static void mediaStore() {
        ContentProvider files = ShadowContentResolver.getProvider(MediaStore.Files.getContentUri("external"));
        ContentProvider store = new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // A collection of images, audio or video holds the files of that type.
                List<String> path = uri.getPathSegments();
                if (path.size() > 1 && List.of("images", "audio", "video").contains(path.get(1))) {
                    selection = MediaStore.MediaColumns.MIME_TYPE + " LIKE ?" + (selection == null ? "" : " AND (" + selection + ")");
                    List<String> values = new ArrayList<>(List.of(path.get(1).replaceFirst("s$", "") + "/%"));
                    if (args != null) values.addAll(List.of(args));
                    args = values.toArray(new String[0]);
                }
                return files.query(uri, projection, selection, args, order);
            }

            @Override
            public String getType(Uri uri) {
                return files.getType(uri);
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return files.insert(uri, values);
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return files.delete(uri, selection, args);
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return files.update(uri, values, selection, args);
            }

            @Override
            public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
                return files.openFile(uri, mode);
            }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        store.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
    }

    /**
     * Starts the launcher, then taps each view in turn, or types into it for an entry "name=text" ({code} in the
     * text is the last sign-in code the API server sent); returns the activity on top at the end.
     */
    public Activity run(String... taps) throws Exception {
        if (server == null) serve();
        if (tv == null) tv = new MediaRenderer("Living room TV").start();
        phone();
        launch();
        show();
        return tap(taps);
    }

    /** Starts the app's process anew and its launcher. */
    private void launch() throws Exception {
        newProcess();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
    }

    /**
     * What the app's process keeps in statics, as a new start finds it: its splash screen hasn't gone on, no tap came
     * before, no video plays, and its download manager and engine are made anew, over this application's database
     * and folders.
     */
    private static void newProcess() {
        SplashActivity.launched = false;
        ReflectionHelpers.setStaticField(com.aliyun.svideo.common.utils.FastClickUtil.class, "lastClick", -1L);
        ReflectionHelpers.setStaticField(com.bumptech.glide.CommonHelpers.class, "lastClickTime", -1L);
        ReflectionHelpers.setStaticField(app.download.DownloadManager.class, "instance", null);
        ReflectionHelpers.setStaticField(app.shared.DownloadTaskController.class, "instance", null);
        app.media.AppConfig.application = null;
        cn.jzvd.Jzvd.CURRENT_JZVD = null;
        cn.jzvd.JZMediaInterface.SAVED_SURFACE = null;
    }

    /** The app stopped, as a phone stops its process, and started again: what it stored stays. */
    private void restart() throws Exception {
        // Only the top screen is resumed: those below it were paused as it opened.
        if (!stack.isEmpty()) stack.peek().pause();
        while (!stack.isEmpty()) stack.pop().stop().destroy();
        pending.clear();
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) dialog.dismiss();
        launch();
    }

    /**
     * Taps each view in turn on the screen now shown (or types into it), as run does after the start; "back", "enter",
     * "swipe", "swipe-left", "open=...", "restart" and "deny" are the phone's keys, gestures, links, a second start
     * and the answer no to the next permission request; "pick=file" is the picture that a user chooses in the next
     * system picker (a path on this machine, relative to the working folder).
     */
    public Activity tap(String... taps) throws Exception {
        for (String tap : taps) {
            String word = tap.trim();
            if (word.equals("deny")) {
                // The next permission request is answered no.
                deny = true;
                continue;
            }
            if (word.startsWith("pick=")) {
                pick = new File(word.substring(5));
                continue;
            }
            if (word.equals("back") || word.equals("enter") || word.equals("restart") || word.startsWith("swipe") || word.startsWith("open=")) {
                System.out.println("[start] " + word);
                if (window() == null && !word.equals("restart") && !word.startsWith("open=")) continue;
                if (word.equals("back")) key(KeyEvent.KEYCODE_BACK);
                else if (word.equals("enter")) enter();
                else if (word.equals("restart")) restart();
                else if (word.startsWith("swipe")) swipe(word.equals("swipe-left"));
                else openScreen(word.substring(5));
                settle();
                show();
                continue;
            }
            int typed = tap.indexOf('=');
            String name = (typed < 0 ? tap : tap.substring(0, typed)).trim();
            View view = find(name);
            if (view == null) {
                System.out.println("[start] no view named or showing \"" + name + "\"");
                continue;
            }
            if (typed >= 0) {
                String text = tap.substring(typed + 1).replace("{code}", String.valueOf(server.lastCode()));
                System.out.println("[start] type \"" + text + "\" into \"" + name + "\"");
                // A box of its own (a code input) takes the typing into the field inside it.
                while (!(view instanceof TextView) && view instanceof ViewGroup) view = ((ViewGroup) view).getChildAt(0);
                view.requestFocus();
                ((TextView) view).setText(text);
            } else {
                System.out.println("[start] tap \"" + name + "\"");
                // The finger lands on the view's middle, and the view that answers touches there (its row) takes it.
                Rect shown = new Rect();
                view.getGlobalVisibleRect(shown);
                View row = clickable(view);
                Point origin = new Point();
                row.getGlobalVisibleRect(new Rect(), origin);
                float x = shown.exactCenterX() - origin.x, y = shown.exactCenterY() - origin.y;
                finger(row, x, y, x, y, 0);
            }
            settle();
            show();
        }
        return top();
    }

    /** A key of the phone, pressed and let go on the window that takes keys: a dialog's, else the top screen's. */
    private void key(int code) {
        View window = window();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** The keyboard's action key (search, go, done...) on the field that has the focus. */
    private void enter() {
        View field = window().findFocus();
        if (field instanceof TextView) {
            ((TextView) field).onEditorAction(((TextView) field).getImeOptions() & EditorInfo.IME_MASK_ACTION);
        } else {
            System.out.println("[start] no field has the focus");
        }
    }

    /** A finger's swipe up (or to the left) across the largest list or pager of the top window that scrolls that way. */
    private void swipe(boolean left) {
        View window = window();
        List<View> lists = new ArrayList<>();
        collect(window, v -> onScreen(v) && (left ? v.canScrollHorizontally(1) || v.canScrollHorizontally(-1)
                : v.canScrollVertically(1) || v.canScrollVertically(-1)), lists);
        Rect area = new Rect();
        lists.stream().max(Comparator.comparingInt(v -> v.getWidth() * v.getHeight())).orElse(window).getGlobalVisibleRect(area);
        if (left) finger(window, area.left + area.width() * 0.8f, area.exactCenterY(), area.left + area.width() * 0.2f, area.exactCenterY(), 10);
        else finger(window, area.exactCenterX(), area.top + area.height() * 0.75f, area.exactCenterX(), area.top + area.height() * 0.25f, 10);
    }

    /** A finger put down on the view, moved in steps of 10 ms, and lifted: a tap when it doesn't move. */
    private static void finger(View view, float fromX, float fromY, float toX, float toY, int moves) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= moves; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / moves, fromY + (toY - fromY) * i / moves, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * (moves + 1), MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * Opens a screen as the device's activity manager or a link does: a route through ARouter, the values of its query
     * typed as the screen's @Autowired fields read them and the others as texts (a route to a fragment shows in a
     * window of its own), or an activity by its class name, simple where the manifest names it. A value that the
     * screen reads as one of the app's card models is a video's id: the card of that video.
     */
    private void openScreen(String screen) throws Exception {
        Uri link = Uri.parse(screen);
        Context app = RuntimeEnvironment.getApplication();
        String name = link.getPath();
        if (!screen.startsWith("/")) {
            for (ActivityInfo activity : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (activity.name.endsWith("." + name)) name = activity.name;
            }
        }
        Class<?> type = screen.startsWith("/") ? destination(name) : Class.forName(name);
        Bundle extras = new Bundle();
        Uri.Builder texts = link.buildUpon().clearQuery();
        for (String key : link.getQueryParameterNames()) {
            Serializable card = card(type, key, link.getQueryParameter(key));
            if (card != null) {
                extras.putSerializable(key, card);
            } else {
                extras.putString(key, link.getQueryParameter(key));
                texts.appendQueryParameter(key, link.getQueryParameter(key));
            }
        }
        if (!screen.startsWith("/")) {
            open(new Intent().setClassName(app, name).putExtras(extras));
            return;
        }
        // ARouter types the link's values anew on the way: a card goes in the extras alone.
        Object opened = ARouter.getInstance().build(texts.build()).with(extras).navigation();
        if (opened instanceof Fragment) {
            open(new Intent(app, FragmentActivity.class));
            ((FragmentActivity) top()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) opened).commitNow();
        }
    }

    /** The class that a route opens, or null where no route has that path. */
    private static Class<?> destination(String path) {
        Postcard route = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(route);
        } catch (NoRouteFoundException none) {
        }
        return route.getDestination();
    }

    /**
     * The card of the video of that id, built from the API server's answer by the card model's own factory (as the
     * app's lists build theirs), where the screen's field of that key (named so, or "m" and the key) is one of the app's
     * card models; else null.
     */
    private Serializable card(Class<?> screen, String key, String id) throws Exception {
        if (screen == null) return null;
        for (Field field : screen.getDeclaredFields()) {
            if (!field.getName().equalsIgnoreCase(key) && !field.getName().equalsIgnoreCase("m" + key)) continue;
            for (Method of : field.getType().getMethods()) {
                if (of.getName().equals("of") && Modifier.isStatic(of.getModifiers()) && of.getParameterCount() == 1
                        && BaseCustomViewModel.class.isAssignableFrom(of.getReturnType())) {
                    String answer;
                    try (InputStream in = new URL("http://127.0.0.1:" + server.getPort() + "/api/portal/videos/videodetail?id=" + Uri.encode(id)).openStream()) {
                        answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                    return (Serializable) of.invoke(null, HttpRequest.dataOf(answer, of.getParameterTypes()[0]));
                }
            }
        }
        return null;
    }

    /** Opens what the app started since (a card's tap in a test, say), prints the screen, and returns the top. */
    public Activity follow() throws Exception {
        settle();
        show();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private void open(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) stack.peek().pause();
        stack.push(Robolectric.buildActivity(type, intent).setup());
        settle();
    }

    /**
     * Lets five seconds of the app's time pass in steps, giving its own threads a moment in each, while it opens the
     * activities and services that the app starts and drops the finished activities.
     */
    private void settle() throws Exception {
        for (int step = 0; step < 20; step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Activity top = top();
            if (top != null) answer(top);
            // Robolectric hands out the latest start first; they open in the order the app made them.
            Deque<Intent> started = new ArrayDeque<>();
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.push(i);
            pending.addAll(started);
            Intent next = pending.poll();
            if (next != null && next.getComponent() != null) {
                open(next);
                continue;
            }
            if (next != null && top != null) picker(top, next);
            // A service that the app starts is made and started, as the device does.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                service(service).startCommand(0, 1);
            }
            if (top != null && top.isFinishing()) {
                Intent finished = stack.pop().pause().stop().destroy().getIntent();
                // A screen below that finishes too isn't resumed on the way, as on a device.
                if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
                    // A screen started for a result hands it to the one below, as Android does; others have none to hand.
                    if (shadowOf(top).getResultIntent() != null) {
                        System.out.println("[start] " + top.getClass().getSimpleName() + " gives back " + shadowOf(top).getResultIntent().getExtras());
                    }
                    try {
                        shadowOf(stack.peek().get()).receiveResult(finished, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                    } catch (RuntimeException notForResult) {
                    }
                    stack.peek().resume();
                }
            }
        }
    }

    /**
     * The system's picker of content (asked for directly or through a chooser) hands the screen the file of "pick=",
     * put in the media store as the gallery keeps it, or closes with no answer when none was given, as a user backs out.
     */
    private void picker(Activity screen, Intent intent) throws IOException {
        Intent asked = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : intent;
        if (asked == null || !Intent.ACTION_GET_CONTENT.equals(asked.getAction()) && !Intent.ACTION_PICK.equals(asked.getAction())) return;
        System.out.println("[start] picker: " + (pick == null ? "back" : pick));
        Intent chosen = pick == null ? null : new Intent().setData(photo(pick.getName(), Files.readAllBytes(pick.toPath())));
        pick = null;
        try {
            shadowOf(screen).receiveResult(intent, chosen == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, chosen);
        } catch (RuntimeException notForResult) {
        }
    }

    /** A permission that the screen asks for is answered as a user answers the system's dialog: allowed, unless denied. */
    private void answer(Activity screen) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request == null || request == answered) return;
        answered = request;
        System.out.println("[start] " + (deny ? "deny " : "allow ") + String.join(", ", request.requestedPermissions));
        if (!deny) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, deny ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED);
        deny = false;
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog of an activity that another now covers is out of sight, as on a phone.
        boolean covered = dialog != null && dialog.getOwnerActivity() != null && dialog.getOwnerActivity() != top();
        return dialog != null && dialog.isShowing() && !covered ? dialog : null;
    }

    /** The window that takes taps: a showing dialog, else the top activity. */
    private View window() {
        Dialog dialog = dialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        return top() == null ? null : top().getWindow().getDecorView();
    }

    /**
     * The view by id name, else by visible text or hint, on the screen first, else scrolled to as a user would (a
     * finger on a text taps the row that holds it).
     */
    private View find(String name) {
        View root = window();
        if (root == null) return null;
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // A number is a text (an episode's), not the id that getIdentifier reads it as.
        int id = name.matches("\\d+") ? 0 : RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", pkg);
        // A hidden view of that id (a full-screen player's stand-in left behind, say) is passed over.
        View view = id == 0 ? null : pick(root, v -> v.getId() == id);
        if (view != null) return scrollTo(view) ? view : null;
        // Words that a view shows come before a hint of the same words (a search box's hint names a result).
        Predicate<View> text = v -> v instanceof TextView && name.contentEquals(((TextView) v).getText())
                || v.getContentDescription() != null && name.contentEquals(v.getContentDescription());
        Predicate<View> hint = v -> v instanceof TextView && ((TextView) v).getHint() != null && name.contentEquals(((TextView) v).getHint());
        view = pick(root, text);
        if (view == null) view = pick(root, hint);
        return view == null || !scrollTo(view) ? null : view;
    }

    /** Brings the view into its scrolling parents' window; false when it stays off the screen (another page). */
    private static boolean scrollTo(View view) {
        if (onScreen(view)) return true;
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return onScreen(view);
    }

    /**
     * Of the shown views that match, the first on the screen that a finger reaches (a popup's over its screen's, where
     * both carry the words), else the first on the screen, else the first shown.
     */
    private static View pick(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        collect(root, match, found);
        for (View view : found) if (onScreen(view) && !covered(root, view)) return view;
        for (View view : found) if (onScreen(view)) return view;
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown views that match, in the order they are drawn. */
    private static void collect(View view, Predicate<View> match, List<View> found) {
        if (!view.isShown()) return;
        if (match.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), match, found);
        }
    }

    /** Whether a finger at the view's middle lands first on a view that takes touches in another branch (drawn over it). */
    private static boolean covered(View root, View view) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        View hit = hit(root, shown.centerX(), shown.centerY());
        return hit != null && !within(hit, view) && !within(view, hit);
    }

    /** The view that takes a touch at the point: the last drawn of those that are clickable there. */
    private static View hit(View view, int x, int y) {
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || !shown.contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        return view.isClickable() ? view : null;
    }

    private static boolean within(View view, View outer) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) return true;
        }
        return false;
    }

    /** A view inside a clickable row is touched through the row. */
    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return v;
        }
        return view;
    }

    /** Shown and within the window: not on a pager's page beside the one showing, nor scrolled out. */
    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** Prints the visible texts of the top screen (and of a dialog over it) and saves it as a PNG. */
    private void show() throws Exception {
        Activity top = top();
        String name = top == null ? "none" : top.getClass().getSimpleName();
        Dialog dialog = dialog();
        File file = null;
        if (top != null) {
            // Drawn first: a pager's or list's scroll moves on as a frame is drawn.
            File dir = new File("target/screens");
            dir.mkdirs();
            file = new File(dir, String.format("%02d-%s.png", ++screens, name));
            save(top.getWindow().getDecorView(), dialog == null ? null : dialog.getWindow().getDecorView(), file);
        }
        System.out.println("[screen] " + name + (dialog != null ? " + dialog" : "") + ": " + shown());
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            Toast toast = shown.get(toasts);
            String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            List<String> words = new ArrayList<>();
            if (text == null && toast.getView() != null) texts(toast.getView(), words, false);
            System.out.println("[toast] " + (text != null ? text : String.join(" ", words)));
        }
        if (file != null) System.out.println("[screen] saved " + file);
    }

    /** The texts on the top screen, and on a dialog over it. */
    public List<String> shown() {
        List<String> texts = new ArrayList<>();
        if (top() != null) texts(top().getWindow().getDecorView(), texts);
        if (dialog() != null) texts(dialog().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void texts(View view, List<String> out) {
        texts(view, out, true);
    }

    /** A toast's own view isn't attached to a window, so its texts are read whether shown or not. */
    private static void texts(View view, List<String> out, boolean shownOnly) {
        if (shownOnly && !onScreen(view)) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out, shownOnly);
        }
    }

    /** Draws the screen as laid out, and a dialog centred over it behind a dim. */
    private static void save(View screen, View dialog, File file) throws Exception {
        int width = Math.max(screen.getWidth(), 1), height = Math.max(screen.getHeight(), 1);
        // A layout pass as the host's next frame would run one, for what changed since the last.
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.save();
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
