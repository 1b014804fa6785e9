/*
 * Makes a list of entries, and each entry, Parcelable by hand. The list writes itself with
 * writeTypedList, which calls each entry's writeToParcel, and reads itself back with
 * createTypedArrayList through the entry's CREATOR. An entry writes its three strings and reads
 * them back in the same order, so the two sides must stay in step.
 */
package cm.cookbook.bean

import android.os.Parcel
import android.os.Parcelable

class CookBookYangShengDetail(val list: List<CookBookYangShengDetailBean> = emptyList()) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeTypedList(list)

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR puts the static CREATOR field on the class, which is where
     * Parcel looks for it.
     */
    companion object CREATOR : Parcelable.Creator<CookBookYangShengDetail> {
        override fun createFromParcel(source: Parcel) =
            CookBookYangShengDetail(source.createTypedArrayList(CookBookYangShengDetailBean)!!)

        override fun newArray(size: Int) = arrayOfNulls<CookBookYangShengDetail>(size)
    }
}

class CookBookYangShengDetailBean(
    val health_name: String = "",
    val health_cover_url: String = "",
    val health_content: String = "",
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(health_name)
        dest.writeString(health_cover_url)
        dest.writeString(health_content)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CookBookYangShengDetailBean> {
        /**
         * A null string read back becomes empty.
         */
        override fun createFromParcel(source: Parcel) =
            CookBookYangShengDetailBean(
                source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty()
            )

        override fun newArray(size: Int) = arrayOfNulls<CookBookYangShengDetailBean>(size)
    }
}
