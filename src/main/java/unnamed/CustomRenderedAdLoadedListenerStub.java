/*
 * Binder stub for the custom-rendered-ad-loaded listener. dispatchTransaction accepts code 1,
 * reads an ad binder from the parcel, turns it into a CustomRenderedAd and hands it to
 * onCustomRenderedAdLoaded. asInterface turns a raw IBinder into a listener for callers.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class CustomRenderedAdLoadedListenerStub extends BinderStub implements CustomRenderedAdLoadedListener {

    public CustomRenderedAdLoadedListenerStub() {
        super("com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
    }

    @Override
    public final void onCustomRenderedAdLoaded(final CustomRenderedAd ad) {
        throw null;
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel parcel, final Parcel reply, final int flags) {
        // Only code 1 is handled; returning false for any other code tells the binder layer the
        // transaction was not consumed.
        if (code != 1) {
            return false;
        }
        final IBinder strongBinder = parcel.readStrongBinder();
        CustomRenderedAd asInterface;
        // A null binder yields a null ad. A binder from this process gives back its local object
        // directly, and any other binder is wrapped in a CustomRenderedAdProxy.
        if (strongBinder == null) {
            asInterface = null;
        } else {
            final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
            if (queryLocalInterface instanceof CustomRenderedAd) {
                asInterface = (CustomRenderedAd) queryLocalInterface;
            } else {
                asInterface = new CustomRenderedAdProxy(strongBinder);
            }
        }

        onCustomRenderedAdLoaded(asInterface);
        throw null;
    }

    public static CustomRenderedAdLoadedListener asInterface(final IBinder binder) {
        // Null maps to null, and a same-process listener is returned unwrapped instead of proxied.
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
        if (queryLocalInterface instanceof CustomRenderedAdLoadedListener) {
            return (CustomRenderedAdLoadedListener) queryLocalInterface;
        }
        return new CustomRenderedAdLoadedListenerProxy(binder);
    }
}
