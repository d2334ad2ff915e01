/*
 * Describes the client platform inside the account payloads, and every field has a default. These
 * are the system name, the OS release from Android's Build class, and a machine string joining
 * manufacturer, brand and model with single spaces (M, B and X give "M B X"). The last two are
 * fixed app version and build strings. Only build is public, and Gson sends machine and build
 * under their property names.
 */
package sk.rentano.slovenskaposta.data.payloads

import android.os.Build

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CreateAccountPlatformPayload(
    @SerializedName("system_name")
    private val systemName: String = "android",

    @SerializedName("system_version")
    private val systemVersion: String = Build.VERSION.RELEASE,

    private val machine: String = Build.MANUFACTURER + " " + Build.BRAND + " " + Build.MODEL,

    @SerializedName("app_version")
    private val appVersion: String = "2.7.0",

    val build: String = "1000127"
) : Serializable {

    /**
     * Equal only when all five fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateAccountPlatformPayload) return false

        if (systemName != other.systemName) return false
        if (systemVersion != other.systemVersion) return false
        if (machine != other.machine) return false
        if (appVersion != other.appVersion) return false
        if (build != other.build) return false

        return true
    }

    /**
     * Folds the five hashes in field order with multiplier 31, over the same fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = systemName.hashCode()
        result = 31 * result + systemVersion.hashCode()
        result = 31 * result + machine.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + build.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateAccountPlatformPayload(systemName=$systemName, systemVersion=$systemVersion, machine=$machine, appVersion=$appVersion, build=$build)"
    }
}
