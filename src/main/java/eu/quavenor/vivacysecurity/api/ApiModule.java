/*
 * Supplies the Retrofit-backed ApiInterface and a new ApiManager for dependency injection.
 */
package eu.quavenor.vivacysecurity.api;

import android.content.Context;

import retrofit2.Retrofit;

public class ApiModule {
	ApiInterface provideApiInterface(Retrofit retrofit) {
		return retrofit.create(ApiInterface.class);
	}

	ApiManager provideApiManager(Context context) {
		return new ApiManager(context);
	}
}
