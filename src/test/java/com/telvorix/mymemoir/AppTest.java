package com.telvorix.mymemoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.MemoirBackend;

/**
 * Runs the app under Robolectric against the backend stand-in, which starts once for all tests.
 * Helpers follow the screens the app opens, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static MemoirBackend backend;
    /** Print each screen reached, with its visible texts. */
    protected static boolean print = Boolean.getBoolean("print.screens");
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final java.util.Map<Activity, Intent> startedBy = new java.util.HashMap<>();

    @Before
    public void startBackend() throws Exception {
        // Robolectric's MediaPlayer needs each file's length given to it.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        // Robolectric's microphone answers at once; a real one fills a buffer at 16 kHz, 16 bit.
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(Math.max(1, size / 32));
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
        if (backend == null) {
            backend = new MemoirBackend().start();
            System.setProperty("api.baseUrl", backend.url());
        }
    }

    /** The app's singletons outlive one test in Robolectric's sandbox; each test starts afresh. */
    @After
    public void resetSingletons() throws Exception {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the app
            }
        }
        reset("com.telvorix.mymemoir.database.AppDatabase", "instance");
        reset("app.account.UserSession", "user");
        reset("com.telvorix.mymemoir.utils.AlipayManager", "bizPayUtil");
        org.greenrobot.eventbus.EventBus.clearCaches();
    }

    private static void reset(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** A user logged in before the app starts: the token and user as a login stores them. */
    protected static String token;

    /** Calls the backend as the logged-in user would, for a test's own setup; returns its data. */
    protected static com.google.gson.JsonElement post(String path, String json) throws java.io.IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url(backend.url() + path + "?token=" + token)
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"))).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            com.google.gson.JsonObject envelope = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(envelope.toString(), 0, envelope.get("code").getAsInt());
            return envelope.get("data");
        }
    }

    /** An agency project made the way the create form makes it; returns its id. */
    protected static String project(String name, int taskStatus) throws java.io.IOException {
        String id = post("agency/order/createOrder", "{\"nickname\":\"" + name + "\",\"mobile\":\"13900000009\",\"gender\":1,"
                + "\"yearOfBirth\":1948,\"province\":\"北京市\",\"city\":\"北京市\",\"district\":\"东城区\",\"appInterview\":true}")
                .getAsJsonObject().get("orderId").getAsString();
        backend.orders.get(id).addProperty("taskStatus", taskStatus);
        return id;
    }

    protected static void loggedIn(String mobile) {
        com.telvorix.mymemoir.retrofit.response.LoginResponse login = new com.google.gson.Gson().fromJson(
                backend.addAccount(mobile, "secret1"), com.telvorix.mymemoir.retrofit.response.LoginResponse.class);
        token = login.getToken();
        app.prefs.Logger.getPreferences().edit().putBoolean("first_use_app", false)
                .putString("token", login.getToken()).commit();
        app.account.UserSession.saveUser(login.getUser());
    }

    /** Starts an activity as the system would, and shows it. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        screen(controller.get());
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    /** Opens the screen that the given activity started last, checking which one it is. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = launch(type, intent);
        startedBy.put(next, intent);
        return next;
    }

    /** The user leaves a screen for good. */
    protected void leave(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                activity.finish();
                controller.pause().stop().destroy();
            }
        }
        idle();
    }

    /** The user returns to a screen that another one covered. */
    protected void comeBack(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().start().resume();
            }
        }
        idle();
    }

    /** Hands the result of a finished screen back to the one that started it. */
    protected void returnResult(Activity from, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(startedBy.get(finished), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** Runs the main looper, letting network answers arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what is queued and lets pending requests finish. */
    protected static void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void later(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            texts(activity.getWindow().getDecorView());
            view = activity.findViewById(id);
        }
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        assertTrue(view.performClick());
        idle();
    }

    /** The dialog shown last, after letting its requests finish. */
    protected static android.app.Dialog dialog() {
        idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    protected static void click(android.app.Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        assertNotNull("no view " + dialog.getContext().getResources().getResourceEntryName(id), view);
        assertTrue(view.performClick());
        idle();
    }

    /** Opens the region picker from the given view and takes its first province, city and district. */
    protected static void pickRegion(Activity activity, int id) {
        click(activity, id);
        android.app.Dialog region = dialog();
        androidx.recyclerview.widget.RecyclerView places = region.findViewById(R.id.address_picker_recycler);
        clickItem(places, 0);
        clickItem(places, 0);
        clickItem(places, 0);
        click(region, R.id.action_submit);
    }

    /** Types into the description dialog that is showing, once its field has taken focus, and confirms. */
    protected static void describe(String text) {
        android.app.Dialog edit = dialog();
        later(200);
        ((TextView) edit.findViewById(R.id.input_field)).setText(text);
        click(edit, R.id.action_submit);
    }

    /** Taps a row of a list once the list holds it. */
    protected static void clickItem(androidx.recyclerview.widget.RecyclerView list, int position) {
        clickItem(list, position, 0);
    }

    /** Taps a view of a list's row (the row itself for 0) once the list holds it. */
    protected static void clickItem(androidx.recyclerview.widget.RecyclerView list, int position, int id) {
        View row = row(list, position);
        assertTrue((id == 0 ? row : row.findViewById(id)).performClick());
        idle();
    }

    /** A list's row, once the list holds it. */
    protected static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The visible texts of a screen, in layout order. */
    protected static List<String> texts(View view) {
        if (view.getParent() == null || !(view.getParent() instanceof View)) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static void screen(Activity activity) {
        if (print) {
            System.out.println("== " + activity.getClass().getSimpleName() + ": "
                    + texts(activity.getWindow().getDecorView()));
        }
    }
}
