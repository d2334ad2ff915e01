/*
 * Returns the wrapped fragment itself, so that fragment serves as the ViewModel store owner.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import androidx.fragment.app.Fragment

class ViewModelOwnerFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }

}
