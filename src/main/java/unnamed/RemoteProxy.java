/*
 * Client-side proxy for a Binder interface. obtainRequestParcel starts a request parcel stamped
 * with the descriptor, the caller writes the arguments, and then transactVoid or transactForReply
 * sends it on the wrapped binder. Both methods recycle the request parcel, so it must not be
 * reused afterward, and both rethrow any failure unchanged through rethrow$, including checked
 * ones.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class RemoteProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Sends a transaction and discards the reply. The request parcel is recycled.
     */
    public final void transactVoid(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                // readException rethrows an exception that the remote side wrote into the reply,
                // so remote failures surface here.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * Sends a transaction and returns the reply, which the caller must recycle.
     * The request parcel is recycled.
     */
    public final Parcel transactForReply(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                reply.readException();
            } catch (Exception e) {
                // On failure the reply is recycled before rethrowing; on success it is returned
                // and recycling is left to the caller.
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            return reply;
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so checked exceptions escape without a throws
     * clause. The RuntimeException return type only lets callers write throw rethrow$(t).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable exception) throws T {
        throw (T) exception;
    }
}
