package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * {
 *     "state": "delivered"|"delivering"|"returned"|"canceled"|"expired"|"undeliverable"|"retained"|"transit"|"noinfo"|"accepted"|"received"|"registered",
 *     "estimated_delivery":[ 23, 5, 2018 ],
 *     "on": "085",
 *     "till":[ 23, 5, 2017 ],
 *     "at": [ 23, 5, 2017 ]
 * }
 */
data class EphParcelStateResultBody(
    @SerializedName("state")
    val state: String,
    @SerializedName("estimated_delivery")
    val estimatedDelivery: List<Int>?,
    @SerializedName("on")
    val onPostId: String?,
    @SerializedName("till")
    val till: List<Int>?,
    @SerializedName("at")
    val at: List<Int>?,
): Serializable
