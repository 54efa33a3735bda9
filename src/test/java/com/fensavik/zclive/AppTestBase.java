package com.fensavik.zclive;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.fensavik.zclive.utlis.NetConfig;
import com.fensavik.zclive.utlis.SPUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.Random;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.ShopServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the shop server replacement (started once per JVM at the
 * address NetConfig's setting gives): the app opened through its launcher, started activities
 * followed, the main looper idled while the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PASSWORD = "pass1234";
    private static final Random RANDOM = new Random();
    protected ShopServer server;
    protected Application app;

    @Before
    public void startServer() {
        server = ShopServer.startOnce(URI.create(NetConfig.BASE_URL).getPort());
        app = RuntimeEnvironment.getApplication();
    }

    /** Lets what the last click posted run (ButterKnife's click filter re-enables clicks so). */
    @After
    public void settle() {
        idle();
    }

    /** The activity the launcher opens, created, started and resumed. */
    protected Activity launchApp() {
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Opens the activity an intent names, as the system would. */
    protected Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app asked to start (from any screen), or a failure when none. */
    protected Intent nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** Opens the next activity the app asked to start. */
    protected Activity openNext() {
        return open(nextStarted());
    }

    /** Clicks a view of the screen and lets the click's work run. */
    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The screen's fragment of that type, or null when none is added. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, while the server answers (20 s at most, for slow machines). */
    protected void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for a Toast with this text. */
    protected void awaitToast(String text) {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String newMobile() {
        return "139" + (10000000 + RANDOM.nextInt(89999999));
    }

    /** A form POST to the shop server, as its pages would send it; the parsed answer. */
    protected static JSONObject post(String path, String... namesAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.add(namesAndValues[i], namesAndValues[i + 1]);
        }
        Request request = new Request.Builder().url(NetConfig.BASE_URL + path).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** Registers a new member with PASSWORD on the server; its data (memberId, memberMobile ...). */
    protected JSONObject newMember() throws Exception {
        String mobile = newMobile();
        post("app/send_mes", "memberMobile", mobile);
        return post("app/register", "regType", "1", "memberMobile", mobile, "memberPassword", PASSWORD,
                "mobileCode", server.lastCode(mobile, "")).getJSONObject("data");
    }

    /** A new member, logged in on the server and stored as the app stores a login. */
    protected JSONObject loggedInMember() throws Exception {
        JSONObject member = newMember();
        JSONObject data = post("app/login", "member_text", member.getString("memberMobile"),
                "memberPassword", PASSWORD).getJSONObject("data");
        SPUtils.put("user", data.toString());
        return data;
    }
}
