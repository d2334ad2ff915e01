/*
 * Maps each row kind of the customs procedure lists to a layout binding and a view holder. An
 * adapter asks a constant to createViewHolder. The constant inflates its binding from the parent's
 * context without attaching it, then wraps it in a holder that also gets the shared
 * CustomsProcedureHandler. No constant uses the viewType argument.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.ButtonBinding
import app.ui.binding.CaptionTextBinding
import app.ui.binding.ConsentBinding
import app.ui.binding.CustomsProcedureCheckBoxBinding
import app.ui.binding.CustomsProcedureInsuranceBinding
import app.ui.binding.CustomsStepBinding
import app.ui.binding.DividerBinding
import app.ui.binding.DocumentBinding
import app.ui.binding.InputBinding
import app.ui.binding.CustomsPackageBinding
import app.ui.binding.CustomsPackageInfoBinding
import app.ui.binding.SingleTextBinding2
import app.ui.binding.SpaceBinding
import app.ui.binding.TitleTextBinding
import customsprocedure.rows.ButtonViewHolder
import customsprocedure.rows.CheckBoxViewHolder
import customsprocedure.rows.ConsentViewHolder
import customsprocedure.rows.CustomsProcedureHandler
import customsprocedure.rows.DelimiterViewHolder
import customsprocedure.rows.DocumentViewHolder
import customsprocedure.rows.InputViewHolder
import customsprocedure.rows.InsuranceViewHolder
import customsprocedure.rows.NumberTextRowViewHolder
import customsprocedure.rows.PackageInfoViewHolder
import customsprocedure.rows.PackageViewHolder
import customsprocedure.rows.SpaceViewHolder
import customsprocedure.rows.StepViewHolder
import customsprocedure.rows.TextRowViewHolder
import customsprocedure.rows.TextViewHolder

/**
 * Implements RowType with CustomsProcedureHandler as the handler type, so every holder built here
 * gets the handler object the adapter passes in.
 */
enum class CustomsProcedureAdapterRowType : RowType<CustomsProcedureHandler> {
    /**
     * TITLE pairs TitleTextBinding with NumberTextRowViewHolder, so that holder must accept this
     * binding type.
     */
    TITLE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: CustomsProcedureHandler
        ): BaseViewHolder<*, *, *> {
            // attachToParent is false because RecyclerView adds the holder's view to the parent
            // itself. Attaching it here as well would make that later add fail, since the view
            // would already have a parent.
            val binding =
                TitleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return NumberTextRowViewHolder(binding, handler)
        }
    },
    /**
     * SUBTITLE pairs SingleTextBinding2 with TextViewHolder.
     */
    SUBTITLE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: CustomsProcedureHandler
        ): BaseViewHolder<*, *, *> {
            val binding =
                SingleTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false)

            return TextViewHolder(binding, handler)
        }
    },
    /**
     * TEXT pairs CaptionTextBinding with TextRowViewHolder. Holder names do not follow constant
     * names, so rely on this mapping rather than the names when changing a row.
     */
    TEXT {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: CustomsProcedureHandler
        ): BaseViewHolder<*, *, *> {
            val binding =
                CaptionTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return TextRowViewHolder(binding, handler)
        }
    },
    /**
     * STEP pairs CustomsStepBinding with StepViewHolder.
     */
    STEP {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: CustomsProcedureHandler
        ): BaseViewHolder<*, *, *> {
            val binding = CustomsStepBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return StepViewHolder(binding, handler)
        }
    },
    /**
     * BUTTON pairs ButtonBinding with ButtonViewHolder.
     */
    BUTTON {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: CustomsProcedureHandler
        ): BaseViewHolder<*, *, *> {
            val binding =
                ButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return ButtonViewHolder(binding, handler)
        }
    },
    /**
     * CHECKBOX pairs CustomsProcedureCheckBoxBinding with CheckBoxViewHolder.
     */
    CHECKBOX {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: CustomsProcedureHandler
        ): BaseViewHolder<*, *, *> {
            val binding =
                CustomsProcedureCheckBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return CheckBoxViewHolder(binding, handler)
        }
    },
    /**
     * PACKAGE pairs CustomsPackageBinding with PackageViewHolder.
     */
    PACKAGE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: CustomsProcedureHandler
        ): BaseViewHolder<*, *, *> {
            val binding =
                CustomsPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return PackageViewHolder(binding, handler)
        }
    },
    /**
     * PACKAGE_INFO pairs CustomsPackageInfoBinding with PackageInfoViewHolder.
     */
    PACKAGE_INFO {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: CustomsProcedureHandler
        ): BaseViewHolder<*, *, *> {
            val binding =
                CustomsPackageInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return PackageInfoViewHolder(binding, handler)
        }
    },
    /**
     * INPUT pairs InputBinding with InputViewHolder.
     */
    INPUT {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: CustomsProcedureHandler
        ): BaseViewHolder<*, *, *> {
            val binding =
                InputBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return InputViewHolder(binding, handler)
        }
    },
    /**
     * DOCUMENT pairs DocumentBinding with DocumentViewHolder.
     */
    DOCUMENT {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: CustomsProcedureHandler
        ): BaseViewHolder<*, *, *> {
            val binding =
                DocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return DocumentViewHolder(binding, handler)
        }
    },
    /**
     * INSURANCE pairs CustomsProcedureInsuranceBinding with InsuranceViewHolder.
     */
    INSURANCE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: CustomsProcedureHandler
        ): BaseViewHolder<*, *, *> {
            val binding =
                CustomsProcedureInsuranceBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return InsuranceViewHolder(binding, handler)
        }
    },
    /**
     * CONSENT pairs ConsentBinding with ConsentViewHolder.
     */
    CONSENT {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: CustomsProcedureHandler
        ): BaseViewHolder<*, *, *> {
            val binding =
                ConsentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return ConsentViewHolder(binding, handler)
        }
    },
    DELIMITER {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: CustomsProcedureHandler
        ): BaseViewHolder<*, *, *> {
            // DELIMITER uses DividerBinding, not another divider binding; DelimiterViewHolder
            // must accept this exact type.
            val binding = DividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return DelimiterViewHolder(binding, handler)
        }
    },
    /**
     * SPACE pairs SpaceBinding with SpaceViewHolder. A new row kind needs its own constant here
     * with a binding and holder whose types match.
     */
    SPACE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: CustomsProcedureHandler
        ): BaseViewHolder<*, *, *> {
            val binding = SpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return SpaceViewHolder(binding, handler)
        }
    }
}
