/*
 * Lets the user pick one goods kind for a customs procedure held in a shared MutableLiveData
 * obtained from the handler. setupView first restores the consents for a goods kind that is
 * already stored. It then observes the LiveData, so each posted value rebuilds the whole list with
 * the matching check box ticked. A check box change writes the chosen kind and its consents into
 * the same object and posts it back, which triggers another rebuild. The continue button hands off
 * to confirmGoodsType.
 */
package sk.rentano.slovenskaposta.screens.customsProcedure.fragments.customsProcedureGoodsType

import android.content.Context
import android.view.LayoutInflater

import androidx.fragment.app.viewModels

import app.base.BaseFragment
import app.ui.binding.ToolbarListBinding3

import customsprocedure.rows.CustomsProcedureAdapter
import customsprocedure.rows.CustomsProcedureAdapter.CustomsProcedureRow
import customsprocedure.rows.CustomsProcedureHandler

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.CustomsProcedure
import sk.rentano.slovenskaposta.data.resultBodies.GoodsKind
import sk.rentano.slovenskaposta.helpers.CustomsProcedureUtils
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonType
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.customsProcedure.CustomsProcedureCheckBoxView.CustomsProcedureCheckBoxType
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView.ToolbarConfiguration
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView.ToolbarType

import viewmodel.CustomsProcedureGoodsTypeViewModel

class CustomsProcedureGoodsTypeFragment :
    BaseFragment<ToolbarListBinding3, CustomsProcedureGoodsTypeViewModel, CustomsProcedureGoodsTypeView>(),
    ToolbarView.ToolbarListener,
    CustomsProcedureHandler {

  /**
   * Created once per fragment instance. It receives this fragment, which implements
   * CustomsProcedureHandler, as its handler.
   */
  private val adapter: CustomsProcedureAdapter = CustomsProcedureAdapter(this)

  override val viewModel: CustomsProcedureGoodsTypeViewModel by viewModels {
    CustomsProcedureGoodsTypeViewModel.Factory(this)
  }

  private fun observeCustomsProcedure() {
    handler.getCustomsProcedure().observe(viewLifecycleOwner) {
      buildListItems(it)
    }
  }

  private fun buildListItems(customsProcedure: CustomsProcedure) {
    // When this yields null, none of the three comparisons below holds and no box is ticked.
    val selectedGoodsKind = GoodsKind.getGoodsKindByType(customsProcedure.properties?.goodsKind)
    val items = mutableListOf<CustomsProcedureRow>().apply {
      add(CustomsProcedureRow.TitleRow(R.string.customs_procedure_goods_type_title))
      add(CustomsProcedureRow.SpaceRow(SpaceSize.SPACE_8))
      add(CustomsProcedureRow.CheckBoxRow(CustomsProcedureCheckBoxType.COMMERCIAL_LV, selectedGoodsKind == GoodsKind.COMMERCIAL_LV))
      add(CustomsProcedureRow.CheckBoxRow(CustomsProcedureCheckBoxType.COMMERCIAL, selectedGoodsKind == GoodsKind.COMMERCIAL))
      add(CustomsProcedureRow.CheckBoxRow(CustomsProcedureCheckBoxType.NON_COMMERCIAL, selectedGoodsKind == GoodsKind.NON_COMMERCIAL))
      add(CustomsProcedureRow.SpaceRow(SpaceSize.SPACE_32))
      add(CustomsProcedureRow.ButtonRow(ButtonType.CONTINUE_SP_BLUE))
      add(CustomsProcedureRow.SpaceRow(SpaceSize.SPACE_16))
    }
    // The list is replaced as a whole on every posted value rather than updated row by row.
    adapter.replaceItems(items)
  }

  private fun restoreGoodsKind() {
    // With no value yet, a fresh CustomsProcedure is used. It is posted only if it already names a
    // goods kind, so a missing kind posts nothing.
    val customsProcedure = handler.getCustomsProcedure().value ?: CustomsProcedure()
    GoodsKind.getGoodsKindByType(customsProcedure.properties?.goodsKind)?.let { goodsKind ->
      customsProcedure.apply {
        // Consents are derived again from the stored kind, so they always match the kind that the
        // check boxes will show.
        consents = CustomsProcedureUtils.getConsents(goodsKind)
      }
      handler.getCustomsProcedure().postValue(customsProcedure)
    }
  }

	override fun inflateBinding(layoutInflater: LayoutInflater) =
			ToolbarListBinding3.inflate(layoutInflater)

	override fun setupView(binding: ToolbarListBinding3, context: Context) {
		binding.toolbar.setConfiguration(ToolbarConfiguration(
      ToolbarType.CUSTOMS_PROCEDURE,
      this
    ))
		binding.listView.adapter = adapter
		// This runs before the observer is attached. postValue dispatches to the main thread
		// later, so the observer registered next still receives the restored value.
		restoreGoodsKind()
    observeCustomsProcedure()
	}

	override fun onCheckBoxChanged(
      type: CustomsProcedureCheckBoxType,
      checked: Boolean
  ) {
    // With no value yet, a new CustomsProcedure is created, filled and posted, which becomes the
    // shared value.
    val customsProcedure = handler.getCustomsProcedure().value ?: CustomsProcedure()
    // checked is never read, so unticking a box still selects that box's kind. Any other type maps
    // to null, which clears goodsKind and leaves consents unchanged.
    val goodsKind = when(type) {
      CustomsProcedureCheckBoxType.COMMERCIAL -> GoodsKind.COMMERCIAL
      CustomsProcedureCheckBoxType.COMMERCIAL_LV -> GoodsKind.COMMERCIAL_LV
      CustomsProcedureCheckBoxType.NON_COMMERCIAL -> GoodsKind.NON_COMMERCIAL
      else -> null
    }
    // If properties is null the kind is not stored, but consents are still replaced and the object
    // is posted.
    customsProcedure.properties?.goodsKind = goodsKind?.type
    goodsKind?.let {
      customsProcedure.consents = CustomsProcedureUtils.getConsents(it)
    }
    handler.getCustomsProcedure().postValue(customsProcedure)
  }

  /**
   * Only the continue button acts; every other button type is ignored.
   */
  override fun onButtonClicked(type: ButtonType) {
    when (type) {
      ButtonType.CONTINUE_SP_BLUE -> handler.confirmGoodsType()
      else -> {}
    }
  }

	override fun onBackClick() {
		handler.goBack()
	}
}
