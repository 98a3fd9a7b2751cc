package app.events;

import android.os.IBinder;

import com.google.android.gms.internal.flags.zza;

public final class FlagProviderProxy extends zza implements FlagProvider {
  /**
   * Binds the remote object under this interface descriptor string, which the remote side must
   * also use.
   */
  public FlagProviderProxy(IBinder remote) {
    super(remote, "com.google.android.gms.flags.IFlagProvider");
  }
}
