package eu.quavenor.vivacysecurity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

import com.squareup.picasso.PicassoProvider;

import eu.quavenor.vivacysecurity.activities.MainActivity;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.fragments.HomeFragment;
import eu.quavenor.vivacysecurity.fragments.LoginFormFragment;
import eu.quavenor.vivacysecurity.fragments.ScanFragment;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the app's tests: a fresh API replacement per test, and helpers that drive MainActivity's
 * self-addressed navigation intents the way the singleTop activity receives them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startServer() {
        // Each test gets its own server, stopped in stopServer, so accounts and contacts made by
        // one test do not reach the next.
        server = ApiServer.start(ApiServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
        // Runs what the last click queued: ButterKnife re-enables clicks app-wide from the looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static QuavenorApplication app() {
        return (QuavenorApplication) RuntimeEnvironment.getApplication();
    }

    /** Device NFC: absent (null), present and off (false), or on (true). Call before the app starts. */
    protected static void nfc(Boolean enabled) {
        // The NFC feature is declared whenever enabled is non-null: false means hardware that is
        // switched off.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, enabled != null);
        if (enabled != null) {
            // The adapter is only configured when the feature exists; with null the device has no
            // NFC at all.
            shadowOf(NfcAdapter.getDefaultAdapter(app())).setEnabled(enabled);
        }
    }

    /** Idles the main looper until the condition holds (requests run on Rx io threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is in real time, because requests finish on Rx io threads that idling the
        // looper does not drive.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling before checking lets a condition that is already met return without any
            // sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a last attempt that succeeds still
            // passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the answers that the test held back (synchronized on the server) arrive and runs what
     * they queued; fails on what an observer threw meanwhile (RxJava hands it to its error handler).
     */
    protected static void settle() {
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        // The handler collects errors only during this window and is reset in finally, so later
        // tests keep RxJava's default handling.
        RxJavaPlugins.setErrorHandler(thrown::add);
        try {
            // This is a fixed 500 ms pause, not a condition, so answers held back longer than that
            // arrive after settle returns.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        if (!thrown.isEmpty()) {
            // Only the first error is reported; the rest are dropped.
            throw new AssertionError(thrown.get(0));
        }
    }

    /** Starts MainActivity, as the launcher's next step does. */
    protected MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Opens a screen through MainActivity's "fragmentClass" intent. */
    protected Fragment open(Class<? extends Fragment> fragmentClass) {
        Intent intent = new Intent(app(), MainActivity.class).putExtra("fragmentClass", fragmentClass.getName());
        // The intent reaches the existing activity through newIntent, the way a singleTop activity
        // gets it.
        controller.newIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return current();
    }

    /** Delivers every intent the app sent to MainActivity since the last call; returns the last. */
    protected Intent deliver() {
        Intent last = null;
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            // Only intents addressed to MainActivity are delivered. Others, such as a browser or
            // picker intent, are only returned as the last one.
            if (next.getComponent() != null && next.getComponent().equals(new ComponentName(app(), MainActivity.class))) {
                controller.newIntent(next);
                shadowOf(Looper.getMainLooper()).idle();
            }
            last = next;
        }
        return last;
    }

    protected Fragment current() {
        return controller.get().getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Waits for the screen of the given class, delivering navigation intents meanwhile. */
    protected <T extends Fragment> T await(Class<T> fragmentClass) {
        waitUntil(() -> {
            // Deliver runs on every pass, because navigation happens through intents that are sent
            // after a server answer.
            deliver();
            return fragmentClass.isInstance(current());
        });
        return fragmentClass.cast(current());
    }

    /** What Android delivers for an NFC-V tag: its id is least significant byte first, so it reads as code reversed. */
    protected static Intent tag(String code) {
        // The code must be hex of even length. For example, "E004015012345678" gives the id bytes
        // 78 56 34 12 50 01 04 E0.
        byte[] bytes = HexFormat.of().parseHex(code);
        byte[] id = new byte[bytes.length];
        for (int i = 0; i < id.length; i++) {
            id[i] = bytes[id.length - 1 - i];
        }
        // The tag has one technology, NFC-V, with empty extras for it.
        Tag tag = Tag.createMockTag(id, new int[]{TagTechnology.NFC_V}, new Bundle[]{new Bundle()}, 0);
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    /** A logged-in user with NFC on opens the scan screen from home. */
    protected ScanFragment scanScreen() {
        // Created at start on a device; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "eu.quavenor.vivacysecurity.com.squareup.picasso");
        nfc(true);
        // loggedIn starts MainActivity, so the NFC state must be set before this line.
        loggedIn().getView().findViewById(R.id.scan_button).performClick();
        return await(ScanFragment.class);
    }

    protected View view(int id) {
        return current().getView().findViewById(id);
    }

    protected String shown(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void type(int id, String value) {
        ((EditText) view(id)).setText(value);
    }

    /**
     * Taps a view of the current screen, delivers what it sent (returning the last intent) and
     * idles: ButterKnife re-enables clicks from the looper.
     */
    protected Intent click(int id) {
        view(id).performClick();
        Intent sent = deliver();
        // Idling after delivery runs the re-enabling of clicks that ButterKnife queued, so the
        // next click is accepted.
        shadowOf(Looper.getMainLooper()).idle();
        return sent;
    }

    protected void back() {
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a dialog showing the given message. */
    protected static void expectDialog(int message) {
        waitUntil(() -> text(message).equals(dialogMessage()));
    }

    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null while no dialog has been shown yet. Otherwise it reads the standard
        // android.R.id.message view.
        return dialog == null ? null : String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    /** Registers an account on the API replacement directly; returns its user id. */
    protected static int signUp(String email, String password) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(app().getString(R.string.api_url) + "user").openConnection();
            connection.setDoOutput(true);
            // Name, first name and speciality 2 are fixed; only the email and password vary
            // between callers.
            connection.getOutputStream().write(("name=Doe&firstname=Jane&speciality=2&email=" + URLEncoder.encode(email, "UTF-8")
                    + "&password=" + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            try (InputStream in = connection.getInputStream()) {
                // The response must be JSON holding an integer user_id; anything else fails the
                // test.
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getInt("user_id");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Types the credentials into the login form and sends them. */
    protected void submitLogin(String email, String password) {
        LoginFormFragment form = (LoginFormFragment) open(LoginFormFragment.class);
        ((EditText) form.getView().findViewById(R.id.email_input)).setText(email);
        ((EditText) form.getView().findViewById(R.id.password_input)).setText(password);
        form.getView().findViewById(R.id.connexion_button).performClick();
    }

    /** A registered user logged in through the app's own login form, on the home screen. */
    protected HomeFragment loggedIn() {
        // The same credentials are used to register and to log in, so the login succeeds.
        signUp("jane@example.com", "secret1");
        startMain();
        submitLogin("jane@example.com", "secret1");
        return await(HomeFragment.class);
    }

    protected static String text(int id) {
        return app().getString(id);
    }

    /** The cookies the app's cookie jar stored. */
    protected static SharedPreferences cookies() {
        // The name must match the preferences file the app's cookie jar writes to.
        return app().getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    /** The app's stored preferences (user, first-launch flag, cookies). */
    protected static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }
}
