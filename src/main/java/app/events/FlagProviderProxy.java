/*
 * Client-side proxy that carries FlagProvider calls across an IBinder. Each method writes its
 * arguments into a Parcel and passes it with a fixed code: 1 for init, 2 to 5 for the boolean,
 * int, long and string getters, which read one value from the returned parcel. The descriptor
 * string given to the constructor identifies the interface to the remote side. Both the codes and
 * the write order of name, fallback and source must stay in step with the remote implementation.
 */
package app.events;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.flags.zza;
import com.google.android.gms.internal.flags.zzc;

public final class FlagProviderProxy extends zza implements FlagProvider {
  public FlagProviderProxy(IBinder remote) {
    super(remote, "com.google.android.gms.flags.IFlagProvider");
  }

  /** One-way: the provider gets the context and sends no reply. */
  @Override
  public void init(IObjectWrapper context) throws RemoteException {
    Parcel data = zza();
    zzc.zza(data, context);
    zzb(1, data);
  }

  @Override
  public boolean getBooleanFlagValue(String name, boolean fallback, int source) throws RemoteException {
    Parcel data = zza();
    data.writeString(name);
    zzc.writeBoolean(data, fallback);
    data.writeInt(source);
    // The value is read before recycle, because a recycled parcel may be reused and can no longer
    // be read safely.
    Parcel reply = zza(2, data);
    boolean value = zzc.zza(reply);
    reply.recycle();
    return value;
  }

  @Override
  public int getIntFlagValue(String name, int fallback, int source) throws RemoteException {
    Parcel data = zza();
    data.writeString(name);
    data.writeInt(fallback);
    data.writeInt(source);
    Parcel reply = zza(3, data);
    int value = reply.readInt();
    reply.recycle();
    return value;
  }

  @Override
  public long getLongFlagValue(String name, long fallback, int source) throws RemoteException {
    Parcel data = zza();
    data.writeString(name);
    data.writeLong(fallback);
    data.writeInt(source);
    Parcel reply = zza(4, data);
    long value = reply.readLong();
    reply.recycle();
    return value;
  }

  @Override
  public String getStringFlagValue(String name, String fallback, int source) throws RemoteException {
    Parcel data = zza();
    data.writeString(name);
    data.writeString(fallback);
    data.writeInt(source);
    Parcel reply = zza(5, data);
    String value = reply.readString();
    reply.recycle();
    return value;
  }
}
