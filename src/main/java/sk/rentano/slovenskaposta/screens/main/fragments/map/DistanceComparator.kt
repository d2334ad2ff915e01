/*
 * Orders post offices by ascending distance, whatever the declared type parameter.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import sk.rentano.slovenskaposta.data.models.PostOffice
import java.util.Comparator

class DistanceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // The unchecked casts throw ClassCastException for any element that is not a PostOffice.
        return compareValues((o1 as PostOffice).distance, (o2 as PostOffice).distance)
    }
}
