/*
 * Holds a server reply deserialized by Gson: new-app promotion text and link, a dialog switch, a
 * developer id, a message with its id and an ads interval. Every field is nullable and starts as
 * null, so a JSON key that is absent leaves its field null, and Gson fills the vals by reflection
 * rather than through a constructor. equals, hashCode and toString are written by hand over all
 * nine fields, giving value semantics like a data class.
 */
package com.elletor.filemanager.effileexplorer.utilsproduct

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseSever {
    @SerializedName("is_link")
    @Expose
    val isLink: String? = null

    @SerializedName("is_show_dialog")
    @Expose
    val isShowDialog: Boolean? = null

    @SerializedName("link_new_app")
    @Expose
    val linkNewApp: String? = null

    @SerializedName("title_new_app")
    @Expose
    val titleNewApp: String? = null

    @SerializedName("message_new_app")
    @Expose
    val messageNewApp: String? = null

    @SerializedName("id_developer")
    @Expose
    val idDeveloper: String? = null

    /**
     * Private, so idMessage and message are reachable only through equals, hashCode and toString.
     */
    @SerializedName("id_message")
    @Expose
    private val idMessage: String? = null

    @Expose
    private val message: String? = null

    @SerializedName("interval_show_ads")
    @Expose
    val intervalShowAds: Int? = null

    /**
     * Each nullable field is compared with ==, so two nulls count as equal and a null never equals
     * a value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseSever) return false

        if (isLink != other.isLink) return false
        if (isShowDialog != other.isShowDialog) return false
        if (linkNewApp != other.linkNewApp) return false
        if (titleNewApp != other.titleNewApp) return false
        if (messageNewApp != other.messageNewApp) return false
        if (idDeveloper != other.idDeveloper) return false
        if (idMessage != other.idMessage) return false
        if (message != other.message) return false
        if (intervalShowAds != other.intervalShowAds) return false

        return true
    }

    /**
     * A null field contributes 0. Example: with only isShowDialog = true (hash 1231), the result
     * is 0 after the first step, 31·0 + 1231 = 1231 after the second, and that is then multiplied
     * by 31 seven more times.
     */
    override fun hashCode(): Int {
        var result = isLink?.hashCode() ?: 0
        result = 31 * result + (isShowDialog?.hashCode() ?: 0)
        result = 31 * result + (linkNewApp?.hashCode() ?: 0)
        result = 31 * result + (titleNewApp?.hashCode() ?: 0)
        result = 31 * result + (messageNewApp?.hashCode() ?: 0)
        result = 31 * result + (idDeveloper?.hashCode() ?: 0)
        result = 31 * result + (idMessage?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        // An Int's hash is its own value, so the interval is added directly.
        result = 31 * result + (intervalShowAds ?: 0)
        return result
    }

    override fun toString(): String {
        return "ResponseSever(isLink=$isLink, isShowDialog=$isShowDialog, linkNewApp=$linkNewApp, titleNewApp=$titleNewApp, messageNewApp=$messageNewApp, idDeveloper=$idDeveloper, idMessage=$idMessage, message=$message, intervalShowAds=$intervalShowAds)"
    }




}
