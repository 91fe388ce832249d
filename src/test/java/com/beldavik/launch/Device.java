package com.beldavik.launch;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.MimeTypeMap;
import android.widget.CompoundButton;
import android.widget.TextView;

import backend.BackendServer;
import com.beldavik.R;
import com.beldavik.view.section.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part of running the app under Robolectric: it launches the manifest's activities
 * as the system would, runs the main looper, follows the activities the app starts and finishes,
 * and plays a user's touches and keys on the windows of the top activity. It adds no app logic.
 * As a test's rule it starts the backend stand-in before the test and closes the app and the
 * backend after it.
 */
public class Device extends ExternalResource {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final PrintStream out;
    private final Map<Activity, Intent> startIntents = new HashMap<>();
    /** The last intent handed to an app outside this one (an image chooser, a mail app). */
    private Intent outside;
    /** Whether the top activity was started again but not resumed (it finished on a result). */
    private boolean topStartedOnly;

    public Device(PrintStream out) {
        this.out = out;
    }

    /**
     * Starts the app as the launcher does, or with a VIEW intent for the link when it is not null.
     * It returns once the first activity is drawn; what the app has posted meanwhile runs at the
     * next step.
     */
    public void launch(String link) {
        Intent intent = link == null
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        // A link the app doesn't take is left to the phone's other apps (the browser).
        if (app.getPackageManager().resolveActivity(intent, 0) == null) {
            out.println("[not followed: " + intent + "]");
            return;
        }
        // A link tapped while the app runs starts over the activity shown, which stops.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        start(intent);
    }

    @Override
    protected void before() throws IOException {
        BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @Override
    protected void after() {
        shutDown();
        BackendServer.stop();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public boolean finished() {
        return stack.isEmpty();
    }

    private void start(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) throw new IllegalArgumentException("no activity for " + intent);
        // On a phone the launch runs in one go, up to the first drawing of the window, before the
        // main thread handles what other threads post to it; a barrier holds those back meanwhile.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        int barrier = queue.postSyncBarrier();
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(type, intent).setup());
            startIntents.put(top(), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            queue.removeSyncBarrier(barrier);
        }
        out.println("[activity " + top().getClass().getSimpleName() + "]");
    }

    /**
     * Runs what is due on the main looper, then follows started and finishing activities until
     * nothing changes.
     */
    public void settle() {
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                follow(next);
            } else if (!stack.isEmpty() && top().isFinishing()) {
                Activity finished = stack.peek().get();
                if (topStartedOnly) stack.peek().stop();
                close(stack.pop(), !topStartedOnly);
                topStartedOnly = false;
                if (stack.isEmpty()) {
                    out.println("[app finished]");
                } else {
                    stack.peek().restart();
                    deliverResult(finished);
                    // One that finishes on the result it gets is not resumed, as on a phone.
                    topStartedOnly = top().isFinishing();
                    if (!topStartedOnly) {
                        stack.peek().resume();
                        out.println("[activity " + top().getClass().getSimpleName() + "]");
                    }
                }
            } else {
                return;
            }
        }
    }

    /**
     * Hands the result of an activity that was started for one to the activity now on top, as
     * the system does before resuming it.
     */
    private void deliverResult(Activity finished) {
        Intent started = startIntents.remove(finished);
        try {
            shadowOf(top()).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (NullPointerException notForResult) {
            // Started without asking for a result.
        }
    }

    private void follow(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
            out.println("[not followed: " + intent + "]");
            // The intent whole: its data and extras, which the line above shortens or leaves out.
            out.println("  " + intent.toUri(0));
            outside = intent;
            return;
        }
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        boolean resumed = true;
        while (!stack.isEmpty() && (clearTask || top().isFinishing())) {
            close(stack.pop(), resumed);
            resumed = false;
        }
        if (!stack.isEmpty() && resumed) stack.peek().pause().stop();
        start(intent);
    }

    /**
     * Closes every activity still open, top first, as when the app's task is removed.
     */
    public void shutDown() {
        boolean resumed = true;
        while (!stack.isEmpty()) {
            close(stack.pop(), resumed);
            resumed = false;
        }
    }

    private void close(ActivityController<? extends Activity> controller, boolean resumed) {
        if (resumed) controller.pause().stop();
        controller.destroy();
    }

    /**
     * Lets the time pass in slices of 10 ms: background threads run meanwhile, and the main
     * looper's clock moves on, so delayed posts and animations run.
     */
    public void waitMs(long ms) {
        for (long t = 0; t < ms && !finished(); t += 10) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            settle();
            if (!finished()) {
                for (View root : windows()) frame(root);
            }
        }
    }

    /**
     * What drawing a frame does for the views that move as they are drawn (drawers, pagers and
     * other scrolling views): here nothing draws on its own, so the scrolls are computed as the
     * frame would.
     */
    private static void frame(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int n = 0; n < group.getChildCount(); n++) frame(group.getChildAt(n));
        }
    }

    /**
     * Waits until the condition holds, at most the given time, or fails with what the screen shows.
     */
    public void await(BooleanSupplier condition, long timeoutMs) {
        if (!waitFor(condition, timeoutMs)) {
            throw new AssertionError("not shown on " + screen() + "; the screen shows:\n" + String.join("\n", dump()));
        }
    }

    /**
     * The screen the hub shows in its container, or null when the hub is not on top.
     */
    public Fragment screen() {
        if (!(top() instanceof MainActivity)) return null;
        return ((FragmentActivity) top()).getSupportFragmentManager().findFragmentById(R.id.frameLayoutMainContainer);
    }

    /**
     * The rows of the wall's list, 0 while it has none.
     */
    public int rowsOfTheWall() {
        RecyclerView rows = top().findViewById(R.id.recyclerViewWall);
        return rows == null || rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
    }

    /**
     * Whether a view on the screen has the text whole (or as its id name or description); false
     * once the app has finished.
     */
    public boolean shows(String text) {
        return !finished() && find(text, true) != null;
    }

    /**
     * Whether a line of the screen's dump holds the text.
     */
    public boolean showsPart(String text) {
        return !finished() && dump().stream().anyMatch(line -> line.contains(text));
    }

    /**
     * Waits until the condition holds, at most the given time; answers whether it held.
     */
    public boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        for (long t = 0; t < timeoutMs; t += 100) {
            if (condition.getAsBoolean()) return true;
            waitMs(100);
        }
        return condition.getAsBoolean();
    }

    //region Windows and views

    /**
     * The windows of the top activity, bottom to top: its own and its dialogs and popups.
     */
    public List<View> windows() {
        Activity activity = top();
        if (activity == null) throw new IllegalStateException("the app has finished");
        List<View> windows = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isShown() && (root == activity.getWindow().getDecorView() || activityOf(root.getContext()) == activity)) {
                windows.add(root);
            }
        }
        // As the window manager stacks them: the activity's own window under its dialogs, whatever
        // the order they were added in.
        windows.sort(Comparator.comparingInt(root -> root.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) root.getLayoutParams()).type : 0));
        return windows;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The view of the top window (a dialog's when one shows: a finger reaches nothing under it) or
     * of a popup over it, top first, whose id name or text (or content description) is the given
     * one, ignoring case for the text; the one drawn on top when several match (list rows: the
     * last). A view on the screen comes first; otherwise one scrolled out of it is scrolled back in,
     * as a user would.
     */
    public View find(String idOrText) {
        View view = find(idOrText, true);
        if (view == null) {
            view = find(idOrText, false);
            if (view == null) throw new NoSuchElementException("no visible view with id or text " + idOrText);
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            settle();
        }
        return view;
    }

    private View find(String idOrText, boolean onScreen) {
        int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(idOrText, "id", "android");
        List<View> windows = windows();
        View top = topWindow();
        for (int n = windows.size() - 1; n >= 0; n--) {
            List<View> views = new ArrayList<>();
            collect(windows.get(n), views, onScreen);
            // Later views are drawn over earlier ones (an open drawer over the screen), so the
            // search goes from the last.
            Collections.reverse(views);
            for (View view : views) {
                if (id != 0 && view.getId() == id) return view;
            }
            for (View view : views) {
                if (view instanceof TextView && idOrText.equalsIgnoreCase(((TextView) view).getText().toString().trim())) return view;
            }
            for (View view : views) {
                if (view.getContentDescription() != null && idOrText.equalsIgnoreCase(view.getContentDescription().toString())) return view;
            }
            if (windows.get(n) == top) break;
        }
        return null;
    }

    /**
     * The shown views of the tree, in tree order; with onScreen, only those at least partly on
     * the screen.
     */
    private static void collect(View view, List<View> views, boolean onScreen) {
        if (!view.isShown() || (onScreen && !view.getGlobalVisibleRect(new Rect()))) return;
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int n = 0; n < group.getChildCount(); n++) collect(group.getChildAt(n), views, onScreen);
        }
    }

    public static String describe(View view) {
        String id = "-";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
            }
        }
        String text = "";
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence shown = textView.getText().length() > 0 || textView.getHint() == null ? textView.getText() : textView.getHint();
            text = ": \"" + shown + "\"" + (view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "");
        } else if (view.getContentDescription() != null) {
            text = ": [" + view.getContentDescription() + "]";
        }
        return view.getClass().getSimpleName() + " " + id + text;
    }

    /**
     * The visible texts of the top activity's windows, window by window, each in screen order; a
     * check box's state beside its text ([x] ticked, [ ] not).
     */
    public List<String> dump() {
        List<String> lines = new ArrayList<>();
        List<View> windows = windows();
        for (int n = 0; n < windows.size(); n++) {
            if (n > 0) lines.add("-- window " + n + " --");
            List<View> views = new ArrayList<>();
            collect(windows.get(n), views, true);
            List<View> texts = new ArrayList<>();
            for (View view : views) {
                if (view instanceof CompoundButton || view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)) {
                    texts.add(view);
                }
            }
            texts.sort((a, b) -> {
                Rect ra = new Rect(), rb = new Rect();
                a.getGlobalVisibleRect(ra);
                b.getGlobalVisibleRect(rb);
                return ra.top != rb.top ? Integer.compare(ra.top, rb.top) : Integer.compare(ra.left, rb.left);
            });
            for (View view : texts) lines.add(describe(view));
        }
        return lines;
    }

    //endregion

    //region Input

    /**
     * A tap in the middle of the view's visible part: a touch down and up on its window.
     */
    public View click(String idOrText) {
        return click(find(idOrText));
    }

    /**
     * A tap on the n-th (from 1, top first) of the top window's views on the screen with that id
     * name or text, where list rows show the same one.
     */
    public View click(String idOrText, int nth) {
        return click(nth(idOrText, nth));
    }

    /**
     * The n-th (from 1, top first) of the top window's views on the screen with that id name or
     * text.
     */
    public View nth(String idOrText, int nth) {
        int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        List<View> matches = new ArrayList<>();
        for (View view : topWindowViews()) {
            if ((id != 0 && view.getId() == id) || (view instanceof TextView && idOrText.equalsIgnoreCase(((TextView) view).getText().toString().trim()))) {
                matches.add(view);
            }
        }
        matches.sort(Comparator.comparingInt(view -> {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            return rect.top;
        }));
        if (matches.size() < nth) throw new NoSuchElementException("no view " + nth + " with id or text " + idOrText);
        return matches.get(nth - 1);
    }

    public View click(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        View root = view.getRootView();
        long time = SystemClock.uptimeMillis();
        touch(root, time, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY());
        touch(root, time + 50, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY());
        settle();
        return view;
    }

    /**
     * A swipe to the left across the list row that holds the view.
     */
    public View swipe(String idOrText) {
        View row = find(idOrText);
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Rect rect = new Rect();
        row.getGlobalVisibleRect(rect);
        View root = row.getRootView();
        long time = SystemClock.uptimeMillis();
        float y = rect.exactCenterY();
        touch(root, time, MotionEvent.ACTION_DOWN, rect.exactCenterX(), y);
        for (int step = 1; step <= 10; step++) {
            touch(root, time + step * 16, MotionEvent.ACTION_MOVE, rect.exactCenterX() - step * rect.width() * 0.08f, y);
        }
        touch(root, time + 176, MotionEvent.ACTION_UP, rect.exactCenterX() - rect.width() * 0.8f, y);
        settle();
        // The row's swipe animation has to end before the list hears of it.
        waitMs(500);
        return row;
    }

    /**
     * Drags the largest list or scroll view on the top window a page at a time, down and then up,
     * until the view (by id name or text) is on the screen; rows not yet made come as they would.
     */
    public View scroll(String idOrText) {
        for (int direction : new int[] {1, -1}) {
            View scroller;
            for (int page = 0; page < 30 && find(idOrText, true) == null && (scroller = scroller(direction)) != null; page++) {
                drag(scroller, direction > 0 ? 0.8f : 0.2f, -direction * 0.6f);
                waitMs(100);
            }
        }
        return find(idOrText);
    }

    /**
     * The largest view on the top window that can still scroll that way (1 down, -1 up).
     */
    private View scroller(int direction) {
        View largest = null;
        for (View view : topWindowViews()) {
            if (view.canScrollVertically(direction) && (largest == null || view.getHeight() > largest.getHeight())) largest = view;
        }
        return largest;
    }

    /**
     * Pulls the view down from near its top and lets go, as a finger does to refresh a list.
     */
    public View pull(String idOrText) {
        View view = find(idOrText);
        drag(view, 0.1f, 0.5f);
        settle();
        if (view instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) view).isRefreshing()) {
            // On a phone the draw pass ends the spinner's move into place by calling its view's
            // onAnimationEnd, where the refresh layout tells its listener; Robolectric's animations
            // don't, so the device does it once the move has had its time.
            waitMs(300);
            ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(view, "mCircleView"), "onAnimationEnd");
            settle();
        }
        return view;
    }

    /**
     * A finger put down on the view's middle at the given part of its height, moved by the given
     * part of its height in ten moves, and held still before it lifts, so a list does not fling on.
     */
    private static void drag(View view, float at, float by) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        View root = view.getRootView();
        long time = SystemClock.uptimeMillis();
        float from = rect.top + rect.height() * at;
        float step = rect.height() * by / 10;
        touch(root, time, MotionEvent.ACTION_DOWN, rect.exactCenterX(), from);
        for (int n = 1; n <= 10; n++) touch(root, time + n * 16, MotionEvent.ACTION_MOVE, rect.exactCenterX(), from + n * step);
        touch(root, time + 400, MotionEvent.ACTION_UP, rect.exactCenterX(), from + 10 * step);
    }

    /**
     * The views of the top window that are at least partly on the screen, in tree order.
     */
    private List<View> topWindowViews() {
        List<View> views = new ArrayList<>();
        collect(topWindow(), views, true);
        return views;
    }

    /**
     * The top dialog's window, or else the activity's: a modal window, under which no finger
     * reaches. The popups over it (a field's cursor handle, a tooltip) are sub-windows, and a
     * window that is not touch-modal lets the touches outside it through.
     */
    private View topWindow() {
        List<View> windows = windows();
        int n = windows.size() - 1;
        for (; n > 0; n--) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) windows.get(n).getLayoutParams();
            if (params.type < WindowManager.LayoutParams.FIRST_SUB_WINDOW && (params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) break;
        }
        return windows.get(n);
    }

    private static void touch(View root, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    public TextView type(String id, String text) {
        View view = find(id);
        if (!(view instanceof TextView)) throw new IllegalArgumentException(describe(view) + " takes no text");
        view.requestFocus();
        ((TextView) view).append(text);
        settle();
        return (TextView) view;
    }

    /**
     * Types the text key by key into the field of the top window that has the focus, as a keyboard
     * does: a field that hands the focus on when it is full gets the keys that follow no more.
     * Where no field has it, the window's first field takes it, as a tap on it gives it.
     */
    public TextView keys(String text) {
        TextView field = null;
        for (char key : text.toCharArray()) {
            View focused = topWindow().findFocus();
            if (focused == null || !focused.onCheckIsTextEditor()) {
                for (View view : topWindowViews()) {
                    if (view.onCheckIsTextEditor() && view.requestFocus()) {
                        focused = view;
                        break;
                    }
                }
            }
            if (!(focused instanceof TextView)) throw new IllegalStateException("no field has the focus");
            field = (TextView) focused;
            field.append(String.valueOf(key));
            settle();
        }
        return field;
    }

    /**
     * What the outside app last started for a result (an image chooser) answers when the user
     * picks the file there: its address, with the file types a phone knows.
     */
    public void pick(File file) {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(top()).receiveResult(outside, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    /**
     * The Back key, pressed and released on the top window.
     */
    public void back() {
        View root = topWindow();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    //endregion

    //region Push messages and the notification shade

    /**
     * Hands the app a push message as the messaging service delivers it: the app's service for
     * the messaging event is started with the message's data as extras.
     */
    public void push(Bundle data) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()).putExtras(data);
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null) throw new IllegalArgumentException("no service for " + intent);
        try {
            Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(Service.class), intent).create().startCommand(0, 1).destroy();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /**
     * The app's notifications in the shade: title, text and button titles.
     */
    public List<String> notifications() {
        List<String> lines = new ArrayList<>();
        for (StatusBarNotification posted : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            Notification notification = posted.getNotification();
            StringBuilder line = new StringBuilder(notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            if (notification.actions != null) for (Notification.Action action : notification.actions) line.append(" [").append(action.title).append("]");
            lines.add(line.toString());
        }
        return lines;
    }

    /**
     * Taps, in the shade, the button with that title, or else the notification showing that title
     * or text; a tap on a notification that cancels itself on a tap also removes it.
     */
    public void tapNotification(String text) throws PendingIntent.CanceledException {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            if (posted.getNotification().actions != null) for (Notification.Action action : posted.getNotification().actions) {
                if (text.equalsIgnoreCase(String.valueOf(action.title))) {
                    action.actionIntent.send();
                    settle();
                    return;
                }
            }
        }
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            if (text.equalsIgnoreCase(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    || text.equalsIgnoreCase(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(posted.getTag(), posted.getId());
                notification.contentIntent.send();
                settle();
                return;
            }
        }
        throw new NoSuchElementException("no notification or button " + text);
    }

    //endregion

    //region Permission requests and downloads

    /**
     * Answers the permission request the top activity made last, as the user does in the system's
     * dialog: allowing grants its permissions to the app.
     */
    public void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request == null) throw new NoSuchElementException("no permission request");
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(app).grantPermissions(request.requestedPermissions);
        // The dialog's answer, as the activity receives it (which also lets it ask again).
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, top(), "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, request.requestCode), ReflectionHelpers.ClassParameter.from(Intent.class, answer));
        settle();
    }

    /**
     * The downloads queued with the system's DownloadManager: title, address and file.
     */
    public List<String> downloads() {
        List<String> lines = new ArrayList<>();
        try (Cursor cursor = app.getSystemService(DownloadManager.class).query(new DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                lines.add(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)) + ": " + cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
                        + " -> " + cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
            }
        }
        return lines;
    }

    //endregion

    /**
     * Draws the top activity's windows, dimming under a window that asks for it, into a PNG.
     */
    public String shot(File file) throws IOException {
        long start = System.currentTimeMillis();
        View base = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows()) {
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                }
            }
            int[] location = new int[2];
            root.getLocationOnScreen(location);
            canvas.save();
            canvas.translate(location[0], location[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ", " + (System.currentTimeMillis() - start) + " ms)";
    }

    /**
     * A call to the backend stand-in from outside the app (a test's look at what it holds, or its
     * own log in): the form, if any, is posted url-encoded; serial is the session's access token
     * serial, or null. Answers the parsed body.
     */
    public static JsonElement call(String method, String path, String form, String serial) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + BackendServer.DEFAULT_PORT + "/" + path).openConnection();
        connection.setRequestMethod(method);
        if (serial != null) connection.setRequestProperty("access_token_serial", serial);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream body = connection.getOutputStream()) {
                body.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }

    /** Logs the member in at the backend; answers the session it issues (an AccessToken's JSON). */
    public static JsonObject logIn(String email, String password) throws IOException {
        return call("POST", "sessions", "email=" + email + "&password=" + password, null).getAsJsonObject();
    }
}
