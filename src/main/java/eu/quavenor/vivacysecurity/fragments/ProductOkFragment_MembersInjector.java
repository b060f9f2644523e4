/*
 * Sets ProductOkFragment's Picasso field from a Dagger provider, either through injectMembers or
 * through the static injectMPicasso.
 */
package eu.quavenor.vivacysecurity.fragments;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductOkFragment_MembersInjector implements MembersInjector<ProductOkFragment> {

    private final Provider<Picasso> mPicassoProvider;

    public ProductOkFragment_MembersInjector(Provider<Picasso> mPicassoProvider) {
        this.mPicassoProvider = mPicassoProvider;
    }

    public static MembersInjector<ProductOkFragment> create(Provider<Picasso> mPicassoProvider) {
        return new ProductOkFragment_MembersInjector(mPicassoProvider);
    }

    @Override
    public void injectMembers(ProductOkFragment instance) {
        // get() is called on each injection, so instance sharing depends on the provider's scope.
        injectMPicasso(instance, mPicassoProvider.get());
    }

    public static void injectMPicasso(ProductOkFragment instance, Picasso mPicasso) {
        instance.mPicasso = mPicasso;
    }
}
