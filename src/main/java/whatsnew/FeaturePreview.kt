/*
 * Carries the two image resources and action title of a feature preview, written to a Parcel by
 * hand so it can travel in a fragment's arguments.
 */
package whatsnew

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class FeaturePreview(
  @DrawableRes val topImage: Int,
  @DrawableRes val bottomImage: Int,
  @StringRes val actionTitle: Int,
) : Parcelable {
  override fun describeContents(): Int {
    return 0;
  }

  /**
   * Writes the fields in declaration order, and createFromParcel must read them back in that same
   * order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(topImage);
    dest.writeInt(bottomImage);
    dest.writeInt(actionTitle);
  }

  companion object {
    /**
     * Exposes CREATOR as a static field, where the Parcelable machinery looks for it.
     */
    @JvmField
    val CREATOR = object : Parcelable.Creator<FeaturePreview> {
      override fun createFromParcel(source: Parcel): FeaturePreview = FeaturePreview(
        source.readInt(),
        source.readInt(),
        source.readInt()
      );

      override fun newArray(size: Int): Array<FeaturePreview?> {
        return arrayOfNulls(size);
      }
    }
  }
}
