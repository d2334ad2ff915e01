/*
 * Shows the insurance choices of the customs procedure as a list of radio rows and reports the
 * user's pick. Setting configuration rebuilds the adapter's rows from insurances. A row is marked
 * selected when its type equals the type of selectedInsurance. The rows call back into this view
 * as InsuranceHandler, and onInsuranceSelected passes the pick to the listener of the
 * configuration current at that time.
 */
package sk.rentano.slovenskaposta.widgets.customsProcedure

import sk.rentano.slovenskaposta.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.RecyclerOnlyBinding
import java.io.Serializable
import insurance.InsuranceAdapter
import insurance.InsuranceHandler

class CustomsProcedureInsuranceView : LinearLayout, InsuranceHandler {
    // text is a string resource id
    enum class CustomsProcedureInsuranceType(val text: Int) {
        INSURANCE(R.string.customs_insurance),
        NO_INSURANCE(R.string.customs_no_insurance);

        companion object {
            fun fromBoolean(insured: Boolean): CustomsProcedureInsuranceType {
                return if (insured) INSURANCE else NO_INSURANCE
            }

            fun isInsurance(insuranceType: CustomsProcedureInsuranceType): Boolean {
                return insuranceType == INSURANCE
            }
        }
    }

    /**
     * Two Insurance objects are equal exactly when their types are equal, so with two enum values
     * there are at most two distinct insurances; hashCode follows type to keep that contract for
     * sets and maps.
     */
    class Insurance(val type: CustomsProcedureInsuranceType) : Serializable {
        override fun equals(obj: Any?): Boolean {
            if (this === obj) {
                return true
            }
            if (obj !is Insurance) {
                return false
            }
            return type == obj.type
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        override fun toString(): String {
            return "Insurance(type=$type)"
        }
    }

    class CustomsProcedureInsuranceConfiguration(val insurances: List<Insurance>, var selectedInsurance: Insurance, val listener: InsuranceListener) : Serializable

    interface InsuranceListener {
        fun onInsuranceSelected(insurance: Insurance)
    }

    /**
     * Created during field initialization, before the constructor body runs, so it already exists
     * when the constructor attaches it to the recycler.
     */
    private val adapter = InsuranceAdapter(this)
    private val binding: RecyclerOnlyBinding
    var configuration: CustomsProcedureInsuranceConfiguration? = null
        set(configuration) {
            field = configuration
            if (configuration != null) {
                setupView(configuration)
            }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: CustomsProcedureInsuranceConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        binding = RecyclerOnlyBinding.inflate(LayoutInflater.from(context), this, true)
        binding.recyclerView.setAdapter(adapter)
    }

    private fun setupView(customsProcedureInsuranceConfiguration: CustomsProcedureInsuranceConfiguration) {
        val arrayList = ArrayList<InsuranceAdapter.InsuranceAdapterRow>()
        for (insurance in customsProcedureInsuranceConfiguration.insurances) {
            // Selection compares types, so if insurances holds two entries of the same type, both
            // rows are marked selected.
            arrayList.add(InsuranceAdapter.InsuranceAdapterRow.InsuranceItem(insurance, insurance.type == customsProcedureInsuranceConfiguration.selectedInsurance.type))
        }
        adapter.updateItems(arrayList)
    }

    /**
     * This view itself neither updates selectedInsurance nor rebuilds the rows; that happens on
     * the next configuration assignment.
     */
    override fun onInsuranceSelected(insurance: Insurance) {
        val customsProcedureInsuranceConfiguration = configuration
        customsProcedureInsuranceConfiguration?.listener?.onInsuranceSelected(insurance)
    }
}
