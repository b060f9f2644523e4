/*
 * Sets ProductKoFragment's two injected fields from Dagger providers. injectMembers fetches an
 * ApiManager and then a User, and the static inject methods let a component set either field
 * alone.
 */
package eu.quavenor.vivacysecurity.fragments;

import dagger.MembersInjector;

import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.models.User;

import javax.inject.Provider;

public final class ProductKoFragment_MembersInjector implements MembersInjector<ProductKoFragment> {

    private final Provider<ApiManager> mApiManagerProvider;
    private final Provider<User> mUserProvider;

    public ProductKoFragment_MembersInjector(Provider<ApiManager> mApiManagerProvider, Provider<User> mUserProvider) {
        this.mApiManagerProvider = mApiManagerProvider;
        this.mUserProvider = mUserProvider;
    }

    public static MembersInjector<ProductKoFragment> create(Provider<ApiManager> mApiManagerProvider, Provider<User> mUserProvider) {
        return new ProductKoFragment_MembersInjector(mApiManagerProvider, mUserProvider);
    }

    @Override
    public void injectMembers(ProductKoFragment instance) {
        // get() is called on every injection, so whether fragments share an instance depends on
        // the scope behind each provider.
        injectMApiManager(instance, mApiManagerProvider.get());
        injectMUser(instance, mUserProvider.get());
    }

    public static void injectMApiManager(ProductKoFragment instance, ApiManager mApiManager) {
        instance.mApiManager = mApiManager;
    }

    public static void injectMUser(ProductKoFragment instance, User mUser) {
        instance.mUser = mUser;
    }
}
