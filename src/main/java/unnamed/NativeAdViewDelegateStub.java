/*
 * Binder stub for a native ad view delegate. dispatchTransaction reads each incoming call's
 * arguments from the parcel in order and forwards them to the matching abstract delegate method.
 * asInterface turns a raw IBinder into a delegate, either the local object or a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class NativeAdViewDelegateStub extends BinderStub implements NativeAdViewDelegate {

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel parcel, final Parcel reply, final int flags) {
        switch (code) {
            case 1: {
                // Parcel reads are sequential, so the asset name string must be read before the
                // view binder, in the same order the caller wrote them.
                setAssetView(parcel.readString(), WrappedObject.Stub.asInterface(parcel.readStrongBinder()));
                break;
            }
            case 2: {
                // Code 2 is the only call that returns a result. It writes the no-exception header
                // and then the asset view, and returns before the shared reply below.
                final WrappedObject assetView = this.getAssetView(parcel.readString());
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, assetView);
                return true;
            }
            case 5: {
                setViewState(WrappedObject.Stub.asInterface(parcel.readStrongBinder()), parcel.readInt());
                break;
            }
            case 3: {
                setNativeAd(WrappedObject.Stub.asInterface(parcel.readStrongBinder()));
                break;
            }
            case 4: {
                this.destroy();
                break;
            }
            case 6: {
                attachView(WrappedObject.Stub.asInterface(parcel.readStrongBinder()));
                break;
            }
            case 7: {
                detachView(WrappedObject.Stub.asInterface(parcel.readStrongBinder()));
                break;
            }
            case 8: {
                // A null binder gives null media content. A same-process object is used directly,
                // and any other binder is wrapped in a MediaContentProxy.
                final IBinder strongBinder = parcel.readStrongBinder();
                MediaContent mediaContent;
                if (strongBinder == null) {
                    mediaContent = null;
                } else {
                    final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IMediaContent");
                    mediaContent = queryLocalInterface instanceof MediaContent ? (MediaContent) queryLocalInterface : new MediaContentProxy(strongBinder);
                }
                setMediaContent(mediaContent);
                break;
            }
            case 9: {
                registerView(WrappedObject.Stub.asInterface(parcel.readStrongBinder()));
                break;
            }
            // Unknown codes return false so the binder layer can report the transaction as
            // unhandled.
            default: {
                return false;
            }
        }
        // Every void call shares this empty success reply.
        reply.writeNoException();
        return true;
    }

    public NativeAdViewDelegateStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    public static NativeAdViewDelegate asInterface(final IBinder binder) {
        // Null maps to null, and a same-process delegate is returned without a proxy.
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
        if (queryLocalInterface instanceof NativeAdViewDelegate) {
            return (NativeAdViewDelegate) queryLocalInterface;
        }
        return new NativeAdViewDelegateProxy(binder);
    }


}
