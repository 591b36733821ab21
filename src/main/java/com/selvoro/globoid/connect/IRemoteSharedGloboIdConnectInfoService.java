/*
 * Defines a cross-process contract for reading the service's process id and for getting and
 * setting string values by key over Android Binder. Stub is the receiving side: onTransact checks
 * the interface token, sends each transaction code to the abstract method a subclass provides, and
 * writes a no-exception marker before any result. Proxy is the calling side: it writes the token
 * and arguments in the order Stub reads them, makes a blocking transact call, then reads the
 * exception status and the result. asInterface returns the local object when caller and service
 * share a process and wraps the IBinder in a Proxy otherwise. Default answers 0 or null and
 * ignores writes.
 */
package com.selvoro.globoid.connect;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A shared service used to share globoid-connect information between processes.
 */
public interface IRemoteSharedGloboIdConnectInfoService extends IInterface {
    /**
     * Every Proxy call writes this string as the interface token, and onTransact checks it with
     * enforceInterface, so both ends must use exactly the same value.
     */
    String DESCRIPTOR = "com.selvoro.globoid.connect.IRemoteSharedGloboIdConnectInfoService";

    /**
     * Default implementation for {@link IRemoteSharedGloboIdConnectInfoService}.
     */
    public static class Default implements IRemoteSharedGloboIdConnectInfoService {
        /**
         * Every method here is a no-op: getPid gives 0, get gives null, set discards its input,
         * and asBinder gives null, so no Binder stands behind it.
         */
        @Override
        public int getPid() throws RemoteException {
            return 0;
        }

        @Override
        public String get(String key) throws RemoteException {
            return null;
        }

        @Override
        public void set(String key, String value) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements IRemoteSharedGloboIdConnectInfoService {
        /**
         * getPid is FIRST_CALL_TRANSACTION, get is +1 and set is +2; Proxy sends these values and
         * onTransact matches on them, so both processes must agree on the numbering.
         */
        static final int TRANSACTION_getPid = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_get = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_set = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub()
        {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteSharedGloboIdConnectInfoService asInterface(IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            // In the same process the local object comes back as is, so calls skip Parcel
            // marshalling; any other IBinder is wrapped in a Proxy that marshals every call.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IRemoteSharedGloboIdConnectInfoService))) {
                return ((IRemoteSharedGloboIdConnectInfoService)iin);
            }
            return new Proxy(obj);
        }

        @Override public IBinder asBinder()
        {
            return this;
        }

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            String descriptor = DESCRIPTOR;
            // Only user call codes carry an interface token; system codes such as
            // INTERFACE_TRANSACTION fall outside this range and are not checked.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_getPid:
                {
                    int rslt = this.getPid();
                    // The no-exception marker must come before the int, because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(rslt);
                    return true;
                }
                case TRANSACTION_get:
                {
                    // Arguments are read in the order Proxy wrote them, and the key may be null.
                    String key = data.readString();
                    String rslt = this.get(key);
                    reply.writeNoException();
                    reply.writeString(rslt);
                    return true;
                }
                case TRANSACTION_set:
                {
                    // The key is read before the value, matching the write order in Proxy.set.
                    String key = data.readString();
                    String value = data.readString();
                    this.set(key, value);
                    reply.writeNoException();
                    return true;
                }
                default:
                {
                    // Codes this interface does not define go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IRemoteSharedGloboIdConnectInfoService {

            private IBinder mRemote;
            Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public int getPid() throws RemoteException
            {
                // Both Parcels come from the platform pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A flags value of 0 makes this a blocking call that returns only after the
                    // remote onTransact has filled the reply.
                    mRemote.transact(TRANSACTION_getPid, data, reply, 0);
                    // readException rethrows any exception the remote side wrote, so a failed call
                    // never reaches the readInt.
                    reply.readException();
                    result = reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String get(String key) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    mRemote.transact(TRANSACTION_get, data, reply, 0);
                    reply.readException();
                    // A null value written by the remote get is read back as null.
                    result = reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public void set(String key, String value) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    // The value follows the key here because onTransact reads them in that order.
                    data.writeString(value);
                    mRemote.transact(TRANSACTION_set, data, reply, 0);
                    // set returns nothing, but the reply is still read so that a remote exception
                    // reaches the caller.
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /** Gets the process id of the service */
    int getPid() throws RemoteException;

    /** Gets the value of the given key */
    String get(String key) throws RemoteException;

    /** Sets the value of the key  */
    void set(String key, String value) throws RemoteException;
}
