/*
 * Lists the services a post office offers, one per line, in a label-and-value layout. For each
 * FilterEnum in declaration order, it looks in the office's service codes for the filter's own
 * code or for that code plus the suffix of one of its FilterItemEnums. It then writes the filter's
 * title, followed by that item's translation when one matched. In the SELECTION and SHOW map modes
 * the row gets extra bottom padding.
 */
package sk.rentano.slovenskaposta.widgets.post

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.TextPairLayoutBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.FilterEnum
import sk.rentano.slovenskaposta.data.models.FilterItemEnum
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.helpers.DensityKt.dpToPx
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentMode

class PostOfficeServicesView : LinearLayout {

    private val binding: TextPairLayoutBinding =
        TextPairLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?,
                defStyle: Int) : super(context, attrs, defStyle)

    var configuration: PostOfficeServicesConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    private fun setupView(configuration: PostOfficeServicesConfiguration) {
        var serviceText = ""
        for (filter in FilterEnum.values()) {
            // Filters without a filterCode are skipped.
            filter.filterCode?.let { filterCode ->
                // EXPRESS15 is not listed when the office also offers EXPRESS30
                if (filterCode == FilterEnum.EXPRESS15.filterCode &&
                    configuration.postOffice.services!!.contains(FilterEnum.EXPRESS30.filterCode)) {
                    return@let
                }
                // Expects postOffice.services to be non-null, because the !! dereferences throw
                // otherwise.
                val hasService = configuration.postOffice.services!!.contains(filterCode)
                // The first matching item wins. For code C and suffix S it looks for the combined
                // code CS, and items without a suffix never match.
                val innerFilter: FilterItemEnum? = filter.itemEnums.find { item ->
                    item.filterCodeSuffix?.let { filterCodeSuffix ->
                        configuration.postOffice.services!!.contains(filterCode + filterCodeSuffix)
                    } ?: false
                }
                // A suffixed match alone is enough to list the filter. For example, title "T" with
                // item text " x " becomes the line "T x" followed by a newline, so the text also
                // ends with one.
                if (hasService || innerFilter != null) {
                    val serviceName = context.getString(filter.titleId)
                    val innerServiceDelimiter = if (innerFilter != null) {
                        " " + context.getString(innerFilter.translationId).trim()
                    } else {
                        ""
                    }
                    serviceText += serviceName + innerServiceDelimiter + "\n"
                }
            }
        }
        binding.valueText.text = serviceText
        // These two modes get 80 dp of bottom padding. Other modes keep the layout's padding, and
        // a later configuration does not undo the change.
        if (configuration.fragmentMode == MapFragmentMode.SELECTION || configuration.fragmentMode == MapFragmentMode.SHOW) {
            binding.root.setPadding(
                binding.root.paddingStart,
                binding.root.paddingTop,
                binding.root.paddingEnd,
                dpToPx(80),
            )
        }
    }

    class PostOfficeServicesConfiguration(
        val postOffice: PostOffice,
        val fragmentMode: MapFragmentMode,
        private val listener: ServicesListener
    ) : Serializable

    interface ServicesListener
}
