/*
 * Orders post offices by ascending searchedAt value.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import java.util.Comparator
import sk.rentano.slovenskaposta.data.models.PostOffice

class OrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // The casts throw ClassCastException for elements that are not PostOffice.
        return compareValues((o1 as PostOffice).searchedAt, (o2 as PostOffice).searchedAt)
    }
}
