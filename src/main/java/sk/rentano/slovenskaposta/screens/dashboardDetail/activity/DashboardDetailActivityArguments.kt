package sk.rentano.slovenskaposta.screens.dashboardDetail.activity

import java.io.Serializable

/**
 * Serializable, so it can travel in the intent extras; url is the article page to show.
 */
data class DashboardDetailActivityArguments(val url: String) : Serializable
