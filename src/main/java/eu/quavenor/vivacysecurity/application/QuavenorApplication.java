/*
 * Builds the app-wide dependency component when the Application is created and lets any Context
 * reach it through from().
 */
package eu.quavenor.vivacysecurity.application;

import android.app.Application;
import android.content.Context;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.api.ApiModule;
import eu.quavenor.vivacysecurity.datas.DataModule;

import icepick.Icepick;

public class QuavenorApplication extends Application {

	/**
	 * Casts the application context, so it throws ClassCastException if the app's Application
	 * class is not this one.
	 */
	public static QuavenorApplication from(Context context) {
		return (QuavenorApplication) context.getApplicationContext();
	}

	private ApplicationComponent component;

	/**
	 * Null until onCreate has run.
	 */
	public ApplicationComponent getComponent() {
		return component;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		component = DaggerApplicationComponent.builder()
				.applicationModule(new ApplicationModule(this))
				.netModule(new NetModule(getString(R.string.api_url)))
				.dataModule(new DataModule())
				.apiModule(new ApiModule())
				.build();

		Icepick.setDebug(false);
	}
}
