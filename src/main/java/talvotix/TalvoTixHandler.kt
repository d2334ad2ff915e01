package talvotix

import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentSubMode

interface TalvoTixHandler {
    fun onShowOnMap(postId: String, mapFragmentSubMode: MapFragmentSubMode)
}
