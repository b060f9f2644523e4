/*
 * Declares the HTTP endpoints the app calls, each returning an RxJava Single that Retrofit turns
 * into one request per subscription. Every call except checkLogin and logout carries a language
 * number, which ApiManager supplies. Contact calls put all their fields in the query string, while
 * the login, account and product calls send form-encoded bodies.
 */
package eu.quavenor.vivacysecurity.api;

import eu.quavenor.vivacysecurity.models.ChangePasswordResponse;
import eu.quavenor.vivacysecurity.models.CheckLoginResponse;
import eu.quavenor.vivacysecurity.models.MessageSaved;
import eu.quavenor.vivacysecurity.models.Product;
import eu.quavenor.vivacysecurity.models.Scan;
import eu.quavenor.vivacysecurity.models.Speciality;
import eu.quavenor.vivacysecurity.models.User;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Every field travels in the URL query string; Retrofit leaves out a query parameter whose
     * value is null, so a null nid is simply absent from the request.
     */
    @POST("contact")
    Single<MessageSaved> sendContact(@Query("language") int language, @Query("contact_reason") int contact_reason, @Query("name") String name, @Query("firstname") String firstname, @Query("email") String email, @Query("user_id") int user_id, @Query("tel") String tel, @Query("comment") String comment, @Query("codebar") String codebar, @Query("purchase_location") String purchase_location, @Query("object") String object, @Query("nid") Integer nid);

    /**
     * Same endpoint and query fields as sendContact, plus one multipart body part holding the
     * attachment.
     */
    @Multipart
    @POST("contact")
    Single<MessageSaved> sendContactWithAttachment(@Query("language") int language, @Query("contact_reason") int contact_reason, @Query("name") String name, @Query("firstname") String firstname, @Query("email") String email, @Query("user_id") int user_id, @Query("tel") String tel, @Query("comment") String comment, @Query("codebar") String codebar, @Query("purchase_location") String purchase_location, @Query("object") String object, @Query("nid") Integer nid, @Part MultipartBody.Part file);

    @GET("checklogin")
    Single<CheckLoginResponse> checkLogin();

    @GET("logout")
    Single<Object> logout();

    @GET("specialities")
    Single<Speciality.List> getSpecialities(@Query("language") int language);

    /**
     * register and updateUser post to the same user path; the user_id field is what the two calls
     * differ by.
     */
    @FormUrlEncoded
    @POST("user")
    Single<User> register(@Field("language") int language, @Field("name") String name, @Field("firstname") String firstname, @Field("email") String email, @Field("password") String password, @Field("speciality") String speciality, @Field("other_speciality") String otherSpeciality);

    @FormUrlEncoded
    @POST("lostPassword")
    Single<User> requestPasswordReset(@Field("language") int language, @Field("email") String email);

    @FormUrlEncoded
    @POST("login")
    Single<User> login(@Field("language") int language, @Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("user")
    Single<User> updateUser(@Field("language") int language, @Field("user_id") int userId, @Field("name") String name, @Field("firstname") String firstname, @Field("email") String email, @Field("password") String password, @Field("speciality") String speciality, @Field("other_speciality") String otherSpeciality);

    @FormUrlEncoded
    @POST("changePassword")
    Single<ChangePasswordResponse> changePassword(@Field("language") int language, @Field("user_id") int userId, @Field("pwd") String passwordBeforeChange, @Field("newPwd") String newPassword);

    @GET("scanList")
    Single<Scan.List> getScanList(@Query("language") int language, @Query("user_id") int userId);

    /**
     * The codebar goes into the URL path and the rest into the form body. Wrapping in Result makes
     * HTTP error responses and network failures arrive as values, so the Single succeeds and the
     * caller inspects the outcome.
     */
    @FormUrlEncoded
    @POST("product/{codebar}")
    Single<Result<Product>> getProduct(@Path("codebar") String codebar, @Field("language") int language, @Field("user_id") int userId, @Field("send_mail") int sendMail, @Field("type_demande") int type_demande, @Field("field_os_type") String operatingSystem);
}
