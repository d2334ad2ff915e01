/*
 * Gson-mapped address with a nested office, plus helpers that join its parts into single display
 * strings.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AddressResultBody (
        val street: String,
        @SerializedName("street_no")
        val streetNo: String?,
        val city: String,
        val zip: String,
        val office: OfficeResultBody) : Serializable {


        /**
         * With streetNo null, gives "street, zip city"; otherwise gives "street streetNo, zip
         * city".
         */
        fun getOneLineAddress(): String {
                return if (streetNo == null) street + ", " + zip + " " + city
                else street + " " + streetNo + ", " + zip + " " + city
        }

        /**
         * A null streetNo still leaves a trailing space after street.
         */
        fun getOneLineStreet(): String {
                return if (streetNo == null) street + " "
                else street + " " + streetNo
        }

}
