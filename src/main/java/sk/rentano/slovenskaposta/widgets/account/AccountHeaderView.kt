/*
 * Fills a header row from a UserAccount: the caption as status text, a fixed personal-info icon,
 * and one or two text lines for the name and e-mail. The work happens only when a non-null
 * configuration is assigned, and no click listener is set.
 */
package sk.rentano.slovenskaposta.widgets.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ImageTextRowBinding2
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.UserAccount

class AccountHeaderView : LinearLayout {

    private val binding: ImageTextRowBinding2 =
        ImageTextRowBinding2.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigning null leaves the texts and visibilities from the last configuration in place.
     */
    var configuration: AccountHeaderConfiguration? = null
        set(value) {
            field = value

            value?.let {
                setupView(it)
            }
        }

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr)

    private fun setupView(configuration: AccountHeaderConfiguration) {
        binding.statusText.setText(configuration.userAccount.caption)
        binding.iconView.setImageResource(R.drawable.ic_personal_info)

        // Both lines are hidden first and then shown again by whichever branch runs below.
        binding.headerNameTV.visibility = View.GONE
        binding.headerEmailTV.visibility = View.GONE

        // Show the e-mail as a second line only when it differs from the name
        if (configuration.userAccount.label != configuration.userAccount.email) {
            binding.headerNameTV.visibility = View.VISIBLE
            binding.headerEmailTV.visibility = View.VISIBLE

            binding.headerNameTV.text = configuration.userAccount.label
            binding.headerEmailTV.text = configuration.userAccount.email
        } else {
            binding.headerNameTV.visibility = View.VISIBLE
            binding.headerEmailTV.visibility = View.GONE

            binding.headerNameTV.text = configuration.userAccount.email
        }
    }

    class AccountHeaderConfiguration(val userAccount: UserAccount, private val listener: HeaderListener): Serializable

    interface HeaderListener {

    }
}
