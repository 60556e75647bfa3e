package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MediaContentStub extends xv2 implements MediaContent {
    public MediaContentStub() {
        super("com.google.android.gms.ads.internal.formats.client.IMediaContent");
    }

    /**
     * Returns true for codes 2 through 9 after writing the reply; any other code returns false and
     * leaves reply untouched.
     */
    @Override
    public final boolean a(int code, Parcel data, Parcel reply, int flags) {
        s00 listener = null;
        t81 content;
        switch (code) {
            // Aspect ratio, tried in order: c.i() if non-zero, then the aspect ratio of c.n(),
            // then t81.y of the stored d, then the image from c.q(). For that image it uses
            // width/height when neither is -1, otherwise t81.y of its u0(); e.g. 1200x600 gives
            // 2.0. The ratio stays 0 when the b3 flag is off or nothing applies.
            case 2:
                content = (t81) this;
                float aspectRatio = 0.0f;
                if (((Boolean) l93.j.f.a(dd3.b3)).booleanValue()) {
                    if (content.c.i() != 0.0f) {
                        aspectRatio = content.c.i();
                    } else if (content.c.n() != null) {
                        try {
                            aspectRatio = content.c.n().getAspectRatio();
                        } catch (RemoteException e) {
                            nc.c("Remote exception getting video controller aspect ratio.", e);
                        }
                    } else if (content.d != null) {
                        aspectRatio = t81.y(content.d);
                    } else {
                        hz image = content.c.q();
                        if (image != null) {
                            if (image.getWidth() != -1 && image.getHeight() != -1) {
                                aspectRatio = (float) image.getWidth() / image.getHeight();
                            } else {
                                aspectRatio = 0.0f;
                            }
                            if (aspectRatio == 0.0f) {
                                aspectRatio = t81.y(image.u0());
                            }
                        }
                    }
                }
                reply.writeNoException();
                reply.writeFloat(aspectRatio);
                break;
            // Unwraps the binder with jw.a.a and stores it in d only when the w1 flag is on; the
            // reply is written either way.
            case 3:
                jw mediaView = jw.a.a(data.readStrongBinder());
                content = (t81) this;
                if (((Boolean) l93.j.f.a(dd3.w1)).booleanValue()) {
                    content.d = mediaView;
                }
                reply.writeNoException();
                break;
            // Returns B0() written through wv2.a; no flag is checked here.
            case 4:
                content = (t81) this;
                jw currentView = content.B0();
                reply.writeNoException();
                wv2.a(reply, currentView);
                break;
            // Cases 5 to 8 call c.n() anew each time and answer 0 or false when the c3 flag is off
            // or c.n() is null; case 7 returns c.n() itself, which may be null.
            case 5:
                content = (t81) this;
                float duration = ((Boolean) l93.j.f.a(dd3.c3)).booleanValue() && content.c.n() != null ? content.c.n().getDuration() : 0.0f;
                reply.writeNoException();
                reply.writeFloat(duration);
                break;
            case 6:
                content = (t81) this;
                float currentTime = ((Boolean) l93.j.f.a(dd3.c3)).booleanValue() && content.c.n() != null ? content.c.n().X() : 0.0f;
                reply.writeNoException();
                reply.writeFloat(currentTime);
                break;
            case 7:
                content = (t81) this;
                IInterface videoController = ((Boolean) l93.j.f.a(dd3.c3)).booleanValue() ? content.c.n() : null;
                reply.writeNoException();
                wv2.a(reply, videoController);
                break;
            case 8:
                content = (t81) this;
                boolean hasVideoContent = ((Boolean) l93.j.f.a(dd3.c3)).booleanValue() && content.c.n() != null;
                reply.writeNoException();
                wv2.a(reply, hasVideoContent);
                break;
            // A null binder leaves listener null. A binder whose queryLocalInterface returns an
            // s00 is used directly, and any other binder is wrapped in a new v00.
            case 9:
                IBinder readStrongBinder = data.readStrongBinder();
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener");
                    if (queryLocalInterface instanceof s00) {
                        listener = (s00) queryLocalInterface;
                    } else {
                        listener = new v00(readStrongBinder);
                    }
                }
                content = (t81) this;
                // The listener, even a null one, is passed on only when the c3 flag is on and
                // c.n() is a po0.
                if (((Boolean) l93.j.f.a(dd3.c3)).booleanValue() && (content.c.n() instanceof po0)) {
                    ((po0) content.c.n()).a(listener);
                }
                reply.writeNoException();
                break;
            default:
                return false;
        }
        return true;
    }
}
