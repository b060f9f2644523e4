/*
 * Holds the Application given at construction and hands out that Application or its context to the
 * component's factories.
 */
package eu.quavenor.vivacysecurity.application;

import android.app.Application;
import android.content.Context;

class ApplicationModule {
    private Application application;

    ApplicationModule (Application application) {
        this.application = application;
    }

    Application provideApplication(){
        return application;
    }

    /**
     * Returns the application-wide context, not the Application object itself.
     */
    Context provideApplicationContext(){
        return application.getApplicationContext();
    }
}
