package eu.quavenor.vivacysecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eu.quavenor.vivacysecurity.fragments.AccountFormFragment;
import eu.quavenor.vivacysecurity.fragments.AccountFragment;
import eu.quavenor.vivacysecurity.fragments.EditFormFragment;
import eu.quavenor.vivacysecurity.fragments.HomeFragment;
import eu.quavenor.vivacysecurity.fragments.LoginFragment;
import eu.quavenor.vivacysecurity.fragments.ScanHistoryFragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

import org.junit.Test;

public class AccountTest extends AppTest {
    /**
     * Shared-preferences key of the saved user id. Logout is expected to set it to 0.
     */
    private static final String USER = "eu.quavenor.vivacysecurity.user";

    /** Sends a request to the API replacement as another client would; returns the HTTP status. */
    private static int request(String path, String form, String cookie) throws IOException {
        // Builds the URL from the app's own api_url resource plus the path, so these requests
        // reach the same server the app uses.
        HttpURLConnection connection = (HttpURLConnection) new URL(text(R.string.api_url) + path).openConnection();
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        // setDoOutput(true) makes HttpURLConnection send a POST. Without a form the request stays
        // a GET.
        if (form != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Only the status is read; the response body is ignored.
        int status = connection.getResponseCode();
        connection.disconnect();
        return status;
    }

    @Test
    public void accountOpensHistoryAndDetailsAndLogoutEndsTheSession() throws IOException {
        loggedIn().getView().findViewById(R.id.account_button).performClick();
        await(AccountFragment.class);
        click(R.id.historic_button);
        await(ScanHistoryFragment.class);
        click(R.id.back_button);
        click(R.id.account_button);
        await(AccountFormFragment.class);
        click(R.id.back_button);
        await(AccountFragment.class);

        // Takes the first saved cookie value and keeps the part before the first ";", so the
        // session can be replayed from outside the app.
        String session = String.valueOf(cookies().getAll().values().iterator().next()).split(";")[0];
        assertEquals(200, request("checklogin", null, session));
        click(R.id.logout_button);
        await(LoginFragment.class);
        // Logout finishes asynchronously, so the test waits for both the cleared user id and the
        // emptied cookie store before checking the server.
        waitUntil(() -> prefs().getInt(USER, -1) == 0 && cookies().getAll().isEmpty());
        // The same session cookie now gets 401, which shows the logout reached the server and was
        // not only local.
        assertEquals(401, request("checklogin", null, session));
    }

    @Test
    public void detailsShowEmailNameAndSpeciality() throws IOException {
        // Creates a second account on the server with a free-text speciality. The status of this
        // request is not checked.
        request("user", "name=Roe&firstname=Max&speciality=9&other_speciality=Podiatry&email=max%40example.com&password=pw", null);
        loggedIn();
        open(AccountFormFragment.class);
        assertEquals("jane@example.com", shown(R.id.email_text_view));
        assertEquals("Doe Jane", shown(R.id.name_text_view));
        // The speciality name needs a server lookup, so it is awaited instead of asserted at once.
        waitUntil(() -> "Dermatology".equals(shown(R.id.speciality_text_view)));

        // Speciality "9" (other) shows the user's own text.
        submitLogin("max@example.com", "pw");
        await(HomeFragment.class);
        open(AccountFormFragment.class);
        assertEquals("Podiatry", shown(R.id.speciality_text_view));

        // The same after a restart of the app, from the saved user.
        controller.pause().stop().destroy();
        app().onCreate();
        startMain();
        await(HomeFragment.class);
        open(AccountFormFragment.class);
        assertEquals("Podiatry", shown(R.id.speciality_text_view));
    }

    /** From the details, opens the editor of one field, lets fill() type, validates, and waits for the details again. */
    private void edit(int button, Runnable fill) {
        click(button);
        await(EditFormFragment.class);
        fill.run();
        click(R.id.valid_button);
        await(AccountFormFragment.class);
    }

    @Test
    public void editingEmailNameAndSpecialitySavesThemOnTheServer() throws IOException {
        loggedIn();
        open(AccountFormFragment.class);
        edit(R.id.email_button, () -> type(R.id.email_input, "jane.doe@example.com"));
        assertEquals("jane.doe@example.com", shown(R.id.email_text_view));
        edit(R.id.name_button, () -> {
            type(R.id.lastname_input, "Smith");
            type(R.id.firstname_input, "Ann");
        });
        assertEquals("Smith Ann", shown(R.id.name_text_view));
        edit(R.id.speciality_button, () -> {
            Spinner spinner = (Spinner) view(R.id.speciality_input);
            waitUntil(() -> spinner.getAdapter() != null);
            // Position 4 is expected to hold Ophthalmology in the server's list, which the wait
            // below checks.
            spinner.setSelection(4);
        });
        waitUntil(() -> "Ophthalmology".equals(shown(R.id.speciality_text_view)));
        // The server has the new email: it logs in with it.
        assertEquals(200, request("login", "email=jane.doe%40example.com&password=secret1", null));
    }

    @Test
    public void passwordChangeNeedsAMatchingConfirmation() throws IOException {
        loggedIn();
        open(AccountFormFragment.class);
        click(R.id.password_button);
        await(EditFormFragment.class);
        type(R.id.current_password_input, "secret1");
        type(R.id.new_password_input, "secret2");
        // The confirmation does not match, so the form must stay open and the server must still
        // refuse the new password.
        type(R.id.confirm_password_input, "secret3");
        click(R.id.valid_button);
        assertEquals(text(R.string.dialog_formulaire_password_confirm_creation), dialogMessage());
        assertTrue(current() instanceof EditFormFragment);
        assertEquals(401, request("login", "email=jane%40example.com&password=secret2", null));

        // Retypes only the confirmation so it matches; the other two inputs keep their text.
        type(R.id.confirm_password_input, "secret2");
        click(R.id.valid_button);
        await(AccountFormFragment.class);
        assertEquals(200, request("login", "email=jane%40example.com&password=secret2", null));
    }

    /** Looks a product code up on the server for the user, as a scan does. */
    private static void lookUp(int userId, String code) throws IOException {
        // The status is ignored; only the scan record left on the server matters to the history
        // test.
        request("product/" + code, "user_id=" + userId, null);
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
     * wait for the rows first.
     */
    private TextView rowText(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void historyListsTheUsersScansNewestFirst() throws IOException {
        loggedIn();
        int userId = prefs().getInt(USER, -1);
        lookUp(userId, "E004015012345678");
        long first = Instant.now().getEpochSecond();
        // Scan times are in seconds: the second scan must be at least one second later.
        waitUntil(() -> Instant.now().getEpochSecond() > first);
        lookUp(userId, "E0040150DEADBEEF");

        open(ScanHistoryFragment.class);
        RecyclerView list = (RecyclerView) view(R.id.list_view_scans);
        // The list becomes visible only after the request answers, so the visibility and the row
        // count are awaited together.
        waitUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 2);
        assertEquals(View.INVISIBLE, view(R.id.text_no_scans).getVisibility());
        // Newest first: the fake product's row, which has no product details.
        assertNull(rowText(list, 0, R.id.rfid_value));
        // Row 1 is the older scan of a known product, with its name, tag code and lot.
        assertEquals("Hyaluronic filler 1 ml", rowText(list, 1, R.id.product_value).getText().toString());
        assertEquals("E004015012345678", rowText(list, 1, R.id.rfid_value).getText().toString());
        assertEquals("L2401A", rowText(list, 1, R.id.lot_value).getText().toString());
    }

    @Test
    public void historySaysNoScansWhenEmptyOrWhenTheServerFails() {
        loggedIn();
        open(ScanHistoryFragment.class);
        waitUntil(() -> view(R.id.text_no_scans).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, view(R.id.list_view_scans).getVisibility());

        // With the server stopped the request fails, and the screen is expected to show the same
        // empty state as an empty history.
        server.stop();
        open(ScanHistoryFragment.class);
        waitUntil(() -> view(R.id.text_no_scans).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, view(R.id.list_view_scans).getVisibility());
    }
}
