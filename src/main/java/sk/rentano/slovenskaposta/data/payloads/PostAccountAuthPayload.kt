/*
 * Wraps a string-to-string HashMap that Gson writes under the key params.
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

import java.util.HashMap

class PostAccountAuthPayload(@SerializedName("params") private val params: HashMap<String, String>) : BasePayload()
