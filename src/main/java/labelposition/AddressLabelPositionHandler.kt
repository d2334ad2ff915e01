/*
 * Receives the number of the label position that was tapped.
 */
package labelposition

interface AddressLabelPositionHandler {
    fun onPositionSelected(position: Int)
}
