/*
 * An abstract Parcelable callback that fills a dialog's views. Parceling keeps no state:
 * writeToParcel writes nothing, and createFromParcel returns a listener whose convert does
 * nothing. The original convert behaviour therefore does not survive a parcel round trip.
 */
package cn.belreren.base.contract

import android.os.Parcel
import android.os.Parcelable
import app.ui.holder.ViewHolder
import cn.belreren.base.wedget.dialog.BaseDialog

abstract class DialogConvertListener() : Parcelable {
    constructor(parcel: Parcel) : this() {

    }
    public abstract fun convert(holder: ViewHolder, dialog: BaseDialog)
    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<DialogConvertListener?> {
        override fun createFromParcel(parcel: Parcel): DialogConvertListener? {
            return object : DialogConvertListener(parcel) {
                override fun convert(holer: ViewHolder, dialog: BaseDialog) {
                }

            }
        }

        /**
         * Every slot of the returned array starts as null.
         */
        override fun newArray(size: Int): Array<DialogConvertListener?> {
            return arrayOfNulls(size)

        }

    }

}
