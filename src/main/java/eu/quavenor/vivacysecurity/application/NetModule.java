/*
 * Builds the networking pieces for the component. A Gson handles JSON, and a persistent cookie jar
 * and a disk cache feed one OkHttpClient. Retrofit then combines that client and Gson with the
 * base URL given at construction. Picasso for images is set up separately from a Context. The
 * component calls these methods in dependency order and caches each result.
 */
package eu.quavenor.vivacysecurity.application;

import android.app.Application;
import android.content.Context;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.squareup.picasso.Picasso;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetModule {

    /**
     * Passed to Retrofit in provideRetrofit; Retrofit rejects a URL it cannot parse or one whose
     * path does not end in "/".
     */
    private String baseUrl;

    public NetModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Java field names map to snake case in JSON; for example, a field named userName reads
        // and writes the key user_name.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // Only fields marked @Expose are read or written, and any unmarked field is skipped in
        // both directions.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        // Dates travel as epoch milliseconds: the JSON number 1000 becomes a Date whose getTime()
        // is 1000, and a non-numeric value makes getAsLong throw.
        gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                return json == null ? null : new Date(json.getAsLong());
            }
        });

        // This mirrors the deserializer, so a Date written out reads back to the same millisecond
        // value.
        gsonBuilder.registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
            @Override
            public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
                return src == null ? null : new JsonPrimitive(src.getTime());
            }
        });

        return gsonBuilder.create();
    }

    Picasso providePicasso(Context context) {
        Picasso.Builder builder = new Picasso.Builder(context);
        builder.indicatorsEnabled(false);
        builder.loggingEnabled(false);

        return builder.build();
    }

    Cache provideCache(Application application) {
        // The cache holds 10 * 1024 * 1024 = 10,485,760 bytes in the app's cache directory, and
        // the L suffix keeps the product a long.
        Cache cache = new Cache(application.getCacheDir(), 10 * 1024 * 1024L); //10MB cache

        return cache;
    }

    ClearableCookieJar provideCookieJar(Application application) {
        // Cookies are kept in memory by SetCookieCache and saved through
        // SharedPrefsCookiePersistor into shared preferences, so they can outlive the process.
        // Because the jar is clearable, its holders can empty it.
        return new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(application.getApplicationContext()));
    }

    OkHttpClient provideOkHttpClient(Cache cache, ClearableCookieJar cookieJar) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Every request through this client stores and sends cookies via the jar and may be
        // answered from the disk cache according to HTTP caching headers.
        client.cookieJar(cookieJar);
        client.cache(cache);

        return client.build();
    }

    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Rx calls subscribe on the io scheduler, so network work leaves the caller's thread, and
        // results arrive on io threads unless the caller switches with observeOn.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.client(okHttpClient);

        return retrofitBuilder.build();
    }
}
