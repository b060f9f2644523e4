/*
 * Wraps ApiInterface for the rest of the app: adds the device language number to each request,
 * retries failed calls, and keeps the shared session state current. Its fields are filled by the
 * application's Dagger component during construction, so they are set before any method runs.
 * Login, update and registration write the returned user into the injected User and persist it;
 * logout resets the user id and clears cookies.
 */
package eu.quavenor.vivacysecurity.api;

import android.content.Context;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.datas.SharedPreferencesManager;
import eu.quavenor.vivacysecurity.models.ChangePasswordResponse;
import eu.quavenor.vivacysecurity.models.CheckLoginResponse;
import eu.quavenor.vivacysecurity.models.MessageSaved;
import eu.quavenor.vivacysecurity.models.Product;
import eu.quavenor.vivacysecurity.models.Scan;
import eu.quavenor.vivacysecurity.models.Speciality;
import eu.quavenor.vivacysecurity.models.User;

import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava2.Result;

public class ApiManager {
    ApiInterface api;

    SharedPreferencesManager preferences;

    User user;

    ClearableCookieJar cookieJar;

    ApiManager(Context context) {
        // Injection happens here rather than through constructor parameters, which is why the
        // fields are package-private and set via ApiManager_MembersInjector.
        QuavenorApplication.from(context.getApplicationContext()).getComponent().inject(this);
    }

    /**
     * Reads the default locale on every call, so a language change applies to the next request.
     * For example a locale of zh gives 2, fr gives 1, and en or any other gives 0.
     */
    private static int getLanguageId() {
        String currentLanguage = Locale.getDefault().getLanguage().toLowerCase();
        if (currentLanguage.equals("zh")) {
            return 2;
        } else if (currentLanguage.equals("fr")) {
            return 1;
        } else {
            return 0;
        }
    }

    public Single<CheckLoginResponse> checkLogin() {
        // retry(2) resubscribes after an error at most twice, and since each subscription to a
        // Retrofit Single sends a new request, a call is tried up to three times before the error
        // reaches the caller.
        return api.checkLogin().retry(2);
    }

    public Single<Scan.List> getScanList(int userId) {
        return api.getScanList(getLanguageId(), userId).retry(2);
    }

    public Single<MessageSaved> sendContact(int contactReason, int userId, String name
            , String firstname, String email, String tel, String comment, String object,
                                            String purchaseLocation, String codeBar, Integer nid, String filePath) {

        String mimeType = null;
        // Only a non-null, non-empty path selects the attachment variant; otherwise the plain
        // contact call is made.
        if (filePath != null && !filePath.isEmpty()) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
            // The MIME type stays null when the extension is unknown, and the part is then sent
            // without a content type.
            if (extension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }

            File file = new File(filePath);

            // For example /sdcard/photo.jpg yields the extension jpg, MIME type image/jpeg, and a
            // part named field_piece_jointe with file name photo.jpg. The file is read when the
            // request body is written, not here.
            MultipartBody.Part partFile = MultipartBody.Part.createFormData("field_piece_jointe",
                    file.getName(),
                    RequestBody.create(mimeType == null ? null : MediaType.parse(mimeType), file));
            // The interface expects codeBar before purchaseLocation, the reverse of this method's
            // parameter order.
            return api.sendContactWithAttachment(getLanguageId(), contactReason, name, firstname, email, userId, tel, comment, codeBar
                    , purchaseLocation, object, nid, partFile).retry(2);
        }
        else {

            return api.sendContact(getLanguageId(), contactReason, name, firstname, email, userId, tel, comment, codeBar
                    , purchaseLocation, object, nid).retry(2);
        }
    }

    public Single<ChangePasswordResponse> changePassword(int userId, String passwordBeforeChange, String newPassword) {
        return api.changePassword(getLanguageId(), userId, passwordBeforeChange, newPassword).retry(2);
    }

    public Single<User> updateUser(int userId, String lastName, String firstname, String email, String password,
                              String speciality, String otherSpeciality) {
        return api.updateUser(getLanguageId(), userId, lastName, firstname, email, password, speciality, otherSpeciality)
                .doOnSuccess(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        Log.d("ApiManager", "Set user " + user.userId);
                        ApiManager.this.user.copyFrom(user);
                        preferences.saveUser(ApiManager.this.user);
                    }
                })
                .retry(2);
    }

    public Single<User> requestPasswordReset(String email) {
        return api.requestPasswordReset(getLanguageId(), email)
                .doOnSuccess(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        Log.d("ApiManager", "Set user " + user.name);
                    }
                })
                .retry(2);
    }

    public Single<Result<Product>> getProduct(String codebar, int userId, boolean shouldSendEmail, boolean demande) {
        // Booleans become the integers the API expects: shouldSendEmail true sends send_mail 1,
        // while demande true sends type_demande 0 and false sends 1.
        return api.getProduct(codebar, getLanguageId(), userId, shouldSendEmail ? 1 : 0, demande ? 0 : 1, "Android").retry(2);
    }

    public Single<User> login(String email, String password) {
        return api.login(getLanguageId(), email, password)
                .doOnSuccess(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        Log.d("ApiManager", "Set user " + user.name);
                        ApiManager.this.user.copyFrom(user);
                        preferences.saveUser(ApiManager.this.user);
                    }
                })
                .retry(2);
    }

    public Single<User> register(String name, String firstName, String email, String password, String speciality, String otherSpeciality) {
        return api.register(getLanguageId(), name, firstName, email, password, speciality, otherSpeciality)
                .doOnSuccess(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        Log.d("ApiManager", "Set user " + user.userId);
                        ApiManager.this.user.userId = user.userId;
                        preferences.saveUser(ApiManager.this.user);
                    }
                })
                .retry(2);
    }

    public Single<Speciality.List> getSpecialities() {
        return api.getSpecialities(getLanguageId()).retry(2);
    }

    public Single<Object> logout() {
        // When the call ends, whatever its outcome, the local session is reset: user id 0 is saved
        // and stored cookies are cleared.
        return api.logout().doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // doFinally is placed before retry, so it runs after each attempt, including a
                // failed one that is then retried, and also on disposal.
                user.userId = 0;
                preferences.saveUser(user);
                cookieJar.clear();
            }
        }).retry(2);
    }
}
