/*
 * Makes listener objects parcelable without carrying any state: nothing is written to the parcel,
 * and reading one back yields a new anonymous instance.
 */
package cn.belreren.cm.contract

import android.os.Parcel
import android.os.Parcelable

abstract class DialogConvertListener : Parcelable {

    constructor()

    constructor(parcel: Parcel)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    companion object {
        @JvmField
        val CREATOR = ListenerCreator()
    }

    class ListenerCreator : Parcelable.Creator<DialogConvertListener> {
        override fun createFromParcel(parcel: Parcel): DialogConvertListener {
            // Ignores the parcel contents and returns a new anonymous subclass that adds no
            // overrides of its own.
            return object : DialogConvertListener(parcel) {

            }
        }

        override fun newArray(size: Int): Array<DialogConvertListener?> {
            return arrayOfNulls(size)
        }

    }
}
