package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StandInServer;

/**
 * The device and the user's fingers for the app under Robolectric: boots the launcher (or a
 * given activity) against the server stand-in, follows the activities the app starts, performs
 * steps (tap, type, item, back, wait, start) and tells what the screen shows.
 */
public final class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final TestScheduler rxTime = new TestScheduler();
    private StandInServer server;
    private Intent handedOut;
    private final List<String> settings = new ArrayList<>();

    /** Starts the stand-in, points the app's server setting at it and starts the launcher. */
    public static Device boot() {
        installSettingsApp();
        Device device = new Device();
        device.server = StandInServer.start(0);
        System.setProperty("cm.server", device.server.baseUrl());
        RxJavaPlugins.setComputationSchedulerHandler(s -> device.rxTime);
        shadowOf(app()).checkActivities(true);
        // the kiosk's user has allowed what the manifest asks for
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        device.installPackageInstaller();
        device.launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        return device;
    }

    /** Boots, waits out the splash (it moves on to the login after 2.5 s) and logs the account in. */
    public static Device bootAndLogIn(String account) {
        Device device = boot();
        device.step("wait:3000");
        device.logIn(account);
        return device;
    }

    /** On the login screen: the account with the stand-in's password (123456 for every account). */
    public void logIn(String account) {
        step("type:edit_account=" + account);
        step("type:edit_psw=123456");
        step("tap:tv_submit");
    }

    /** The text of the view with the id. */
    public String text(String id) {
        return String.valueOf(((TextView) byId(id)).getText());
    }

    /** How many items the list with the id holds. */
    public int count(String id) {
        View list = byId(id);
        return list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                : ((AdapterView<?>) list).getAdapter().getCount();
    }

    /** The device's own package installer, which opens downloaded packages (an app of its own). */
    private void installPackageInstaller() {
        android.content.ComponentName installer = new android.content.ComponentName(
                "com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        try {
            android.content.IntentFilter apk = new android.content.IntentFilter(Intent.ACTION_VIEW);
            apk.addCategory(Intent.CATEGORY_DEFAULT);
            apk.addDataType("application/vnd.android.package-archive");
            shadowOf(app().getPackageManager()).addActivityIfNotPresent(installer);
            shadowOf(app().getPackageManager()).addIntentFilterForActivity(installer, apk);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last intent that another app of the device (not this one) took, or null. */
    public Intent handedOut() {
        return handedOut;
    }

    /** Name and size of the file that the app handed the last intent sees: only by a granted content URI. */
    public String handedOutFile() {
        if (!"content".equals(handedOut.getData().getScheme())
                || (handedOut.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) == 0) {
            throw new AssertionError("another app can't read " + handedOut.getData());
        }
        try (android.database.Cursor file = app().getContentResolver().query(handedOut.getData(), null, null, null, null)) {
            file.moveToFirst();
            return file.getString(file.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)) + " "
                    + file.getLong(file.getColumnIndex(android.provider.OpenableColumns.SIZE));
        }
    }

    /** Sets a setting of the stand-in (system property server.NAME, see README) until shutdown. */
    public void serverSetting(String name, String value) {
        settings.add("server." + name);
        System.setProperty("server." + name, value);
    }

    public void shutdown() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                stack.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the app
            }
        }
        stack.clear();
        RxJavaPlugins.reset();
        // the next boot is a new app process: Glide's per-process state starts afresh
        com.bumptech.glide.Glide.tearDown();
        ReflectionHelpers.setStaticField(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(com.bumptech.glide.request.target.ViewTarget.class, "isTagUsedAtLeastOnce", false);
        ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        server.stop();
        System.clearProperty("cm.server");
        settings.forEach(System::clearProperty);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The device's system settings, an app of its own that the app may open. */
    private static void installSettingsApp() {
        android.content.ComponentName settings = new android.content.ComponentName("com.android.settings", "com.android.settings.Settings");
        android.content.IntentFilter opens = new android.content.IntentFilter(android.provider.Settings.ACTION_SETTINGS);
        opens.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(settings);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(settings, opens);
    }

    private void launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                // a new task replaces the app's task: its screens close first
                for (boolean top = true; !stack.isEmpty(); top = false) {
                    ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
                    c.get().finish();
                    if (!c.get().isDestroyed()) {
                        (top ? c.pause().stop() : c).destroy();
                    }
                }
            }
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** Lets the app's work finish: the main looper, and network replies, bounded in time. */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 8000;
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            busy |= follow() | requestInFlight();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                return;
            }
            SystemClock.sleep(0);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * True while a request of the app is on its way: one of its Rx or OkHttp threads is at work,
     * running or held on a lock, rather than waiting in its pool for the next task.
     */
    private static boolean requestInFlight() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            if ((t.getName().startsWith("Rx") || t.getName().startsWith("OkHttp")) && t.isAlive()
                    && (t.getState() == Thread.State.RUNNABLE || !waitsForWork(e.getValue()))) {
                return true;
            }
        }
        return false;
    }

    /** A pool thread's stack while it waits for a task (OkHttp's connection pool waits in its cleanup). */
    private static boolean waitsForWork(StackTraceElement[] stack) {
        for (StackTraceElement frame : stack) {
            if (frame.getMethodName().equals("getTask") || frame.getClassName().contains("ConnectionPool")) {
                return true;
            }
        }
        return false;
    }

    /** Starts what the app asked to start and closes what it finished; true when anything changed. */
    private boolean follow() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                // an implicit intent opens the activity whose filter the manifest gives for it
                android.content.pm.ResolveInfo target = app().getPackageManager().resolveActivity(next, 0);
                if (target == null) {
                    continue;
                }
                next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
                if (!target.activityInfo.packageName.equals(app().getPackageName())) {
                    // another app of the device takes it
                    handedOut = next;
                    continue;
                }
            }
            launch(next);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                boolean top = i == stack.size() - 1;
                stack.remove(i);
                // through the rest of its lifecycle from where it stands (one below the top is stopped)
                c.close();
                if (top && !stack.isEmpty()) {
                    Activity below = stack.get(stack.size() - 1).get();
                    try {
                        // the result goes back to the screen that asked for it
                        shadowOf(below).receiveResult(c.getIntent(), shadowOf(c.get()).getResultCode(),
                                shadowOf(c.get()).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // it was started without asking for a result
                    }
                    stack.get(stack.size() - 1).start().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The root views of the windows on screen, the top one last. */
    @SuppressWarnings("unchecked")
    List<View> windows() {
        List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<View> below = new ArrayList<>();
        for (int i = 0; i < stack.size() - 1; i++) {
            below.add(stack.get(i).get().getWindow().getDecorView());
        }
        List<View> shown = new ArrayList<>();
        for (View v : all) {
            if (v.isShown() && !below.contains(v) && !ofClosedScreen(v)) {
                shown.add(v);
            }
        }
        return shown;
    }

    /** A window (a dialog) left open by a screen that has closed: the device takes it away with that screen. */
    private static boolean ofClosedScreen(View root) {
        android.content.Context c = root.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity && ((Activity) c).isDestroyed();
    }

    public String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** Performs one step: tap:ID, tap:"TEXT", type:ID=TEXT, item:ID:N, back, wait:MS, start:CLASS[:k=v,...]. */
    public void step(String step) {
        if (step.equals("back")) {
            back();
        } else if (step.startsWith("tap:\"")) {
            touch(find(v -> v instanceof TextView && step.substring(5, step.length() - 1).equals(String.valueOf(((TextView) v).getText()))));
        } else if (step.startsWith("tap:")) {
            touch(byId(step.substring(4)));
        } else if (step.startsWith("type:")) {
            String[] parts = step.substring(5).split("=", 2);
            ((EditText) byId(parts[0])).setText(parts[1]);
        } else if (step.startsWith("item:")) {
            String[] parts = step.substring(5).split(":");
            item(byId(parts[0]), Integer.parseInt(parts[1]));
        } else if (step.startsWith("wait:")) {
            long ms = Long.parseLong(step.substring(5));
            for (long done = 0; done < ms; done += 100) {
                rxTime.advanceTimeBy(100, TimeUnit.MILLISECONDS);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                follow();
            }
        } else if (step.startsWith("start:")) {
            String[] parts = step.substring(6).split(":", 2);
            Intent intent = new Intent().setClassName(app(), parts[0]);
            if (parts.length > 1) {
                for (String pair : parts[1].split(",")) {
                    String[] kv = pair.split("=", 2);
                    intent.putExtra(kv[0], kv[1]);
                }
            }
            launch(intent);
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
    }

    private void back() {
        List<View> w = windows();
        View top = w.get(w.size() - 1);
        if (activity() != null && top == activity().getWindow().getDecorView()) {
            // Robolectric's Activity.onBackPressed marks a screen finished without calling its
            // finish(), which a screen may override to hand back a result; the framework calls it.
            if (takesBack(activity())) {
                activity().onBackPressed();
            } else {
                activity().finish();
            }
        } else {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /** Whether the app itself handles the back press (else the framework just finishes). */
    private static boolean takesBack(Activity a) {
        if (a instanceof androidx.activity.ComponentActivity
                && ((androidx.activity.ComponentActivity) a).getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            return true;
        }
        for (Class<?> c = a.getClass(); !c.getName().startsWith("android"); c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("onBackPressed");
                return true;
            } catch (NoSuchMethodException none) {
                // not here, ask the superclass
            }
        }
        return false;
    }

    private void item(View list, int n) {
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(n);
            settle();
            touch(rv.findViewHolderForAdapterPosition(n).itemView);
        } else if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            View child = av.getChildAt(n - av.getFirstVisiblePosition());
            av.performItemClick(child, n, av.getItemIdAtPosition(n));
        } else if (list instanceof ViewPager) {
            ((ViewPager) list).setCurrentItem(n);
        } else {
            throw new IllegalArgumentException(list + " is no list");
        }
    }

    /** A finger's tap in the middle of the view, or a click where the view has no size yet. */
    private void touch(View v) {
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            v.performClick();
            return;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        View root = v.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public View byId(String name) {
        int id = app().getResources().getIdentifier(name, "id", app().getPackageName());
        View v = id == 0 ? null : find(x -> x.getId() == id);
        for (int i = 0; i < 5 && id != 0 && v == null; i++) {
            // like a user, wait a little for a screen whose reply is still on its way
            settle();
            v = find(x -> x.getId() == id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no visible view with id " + name + "\n" + describe());
        }
        return v;
    }

    /** Whether the screen shows a view with the id now, without waiting for one. */
    public boolean shows(String name) {
        int id = app().getResources().getIdentifier(name, "id", app().getPackageName());
        return id != 0 && find(x -> x.getId() == id) != null;
    }

    interface Match {
        boolean test(View v);
    }

    /** The first visible view that matches, looking in the top window first. */
    View find(Match m) {
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            View found = find(w.get(i), m);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View v, Match m) {
        if (!v.isShown()) {
            return null;
        }
        if (m.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), m);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the screen shows: the activity, windows on top, the last toast and the views. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        out.append("activity: ").append(activity() == null ? "none" : activity().getClass().getName()).append('\n');
        List<View> w = windows();
        for (View root : w) {
            if (activity() == null || root != activity().getWindow().getDecorView()) {
                out.append("on top: ").append(root.getClass().getSimpleName()).append('\n');
            }
        }
        out.append("toast: ").append(lastToast()).append('\n');
        if (handedOut != null) {
            out.append("handed to another app: ").append(handedOut.getComponent().getPackageName()).append(' ')
                    .append(handedOut.getAction()).append(' ').append(handedOut.getData()).append('\n');
        }
        for (View root : w) {
            lines(root, out);
        }
        return out.toString();
    }

    private void lines(View v, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        String id = null;
        if (v.getId() > 0) {
            try {
                id = app().getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // an id that is no resource
            }
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            out.append("  ").append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            }
            if (v instanceof Checkable) {
                out.append(((Checkable) v).isChecked() ? " checked" : " unchecked");
            }
            if (!v.isEnabled()) {
                out.append(" disabled");
            }
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                lines(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the windows on screen, the top one last, into a PNG file. */
    public void screenshot(String file) throws IOException {
        View base = activity() == null ? null : activity().getWindow().getDecorView(); // null: the app has closed
        Bitmap bitmap = base == null ? Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                : Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows()) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
