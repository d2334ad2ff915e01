/*
 * Orders post offices by name after NFD normalization.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import java.text.Normalizer
import java.util.Comparator
import sk.rentano.slovenskaposta.data.models.PostOffice

class NormalizedNameComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // NFD splits accented letters into a base letter plus a combining mark, so "Á" compares by
        // its leading "A" and sorts beside "A" rather than after "Z".
        return compareValues(Normalizer.normalize((o1 as PostOffice).name, Normalizer.Form.NFD),
                Normalizer.normalize((o2 as PostOffice).name, Normalizer.Form.NFD))
    }
}
