/*
 * Binder interface for reading named flag values of four types. Each getter takes a name, a
 * fallback value of the same type and an int source, and init passes a wrapped context. Every call
 * may throw RemoteException.
 */
package app.events;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface FlagProvider extends IInterface {
  boolean getBooleanFlagValue(String name, boolean fallback, int source) throws RemoteException;

  int getIntFlagValue(String name, int fallback, int source) throws RemoteException;

  long getLongFlagValue(String name, long fallback, int source) throws RemoteException;

  String getStringFlagValue(String name, String fallback, int source) throws RemoteException;

  void init(IObjectWrapper context) throws RemoteException;
}
