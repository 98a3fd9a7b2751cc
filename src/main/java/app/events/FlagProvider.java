package app.events;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface FlagProvider extends IInterface {
  /**
   * Each lookup passes a flag name, a fallback of the result type and an int source.
   */
  boolean getBooleanFlagValue(String name, boolean fallback, int source);

  int getIntFlagValue(String name, int fallback, int source);

  long getLongFlagValue(String name, long fallback, int source);

  String getStringFlagValue(String name, String fallback, int source);

  void init(IObjectWrapper context);
}
