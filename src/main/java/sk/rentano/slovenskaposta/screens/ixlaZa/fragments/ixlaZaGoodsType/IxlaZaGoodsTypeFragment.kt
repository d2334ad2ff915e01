package sk.rentano.slovenskaposta.screens.ixlaZa.fragments.ixlaZaGoodsType

import android.content.Context
import android.view.LayoutInflater

import androidx.fragment.app.viewModels

import app.base.BaseFragment
import app.ui.binding.ToolbarListBinding3

import ixlaza.rows.IxlaZaAdapter
import ixlaza.rows.IxlaZaAdapter.IxlaZaRow
import ixlaza.rows.IxlaZaHandler

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.IxlaZa
import sk.rentano.slovenskaposta.data.resultBodies.GoodsKind
import sk.rentano.slovenskaposta.helpers.IxlaZaUtils
import sk.rentano.slovenskaposta.widgets.common.button.ButtonView.ButtonType
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.ixlaZa.IxlaZaCheckBoxView.IxlaZaCheckBoxType
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView.ToolbarConfiguration
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView.ToolbarType

import viewmodel.IxlaZaGoodsTypeViewModel

class IxlaZaGoodsTypeFragment :
    BaseFragment<ToolbarListBinding3, IxlaZaGoodsTypeViewModel, IxlaZaGoodsTypeView>(),
    ToolbarView.ToolbarListener,
    IxlaZaHandler {

  private val adapter: IxlaZaAdapter = IxlaZaAdapter(this)

  override val viewModel: IxlaZaGoodsTypeViewModel by viewModels {
    IxlaZaGoodsTypeViewModel.Factory(this)
  }

  /**
   * The observer is tied to viewLifecycleOwner, so it is removed with the view. Every emission
   * rebuilds the whole list.
   */
  private fun observeIxlaZa() {
    handler.getIxlaZa().observe(viewLifecycleOwner) {
      buildListItems(it)
    }
  }

  /**
   * At most one checkbox is checked. None are checked when the stored goodsKind maps to no
   * GoodsKind.
   */
  private fun buildListItems(ixlaZa: IxlaZa) {
    val selectedGoodsKind = GoodsKind.getGoodsKindByType(ixlaZa.properties?.goodsKind)
    val items = mutableListOf<IxlaZaRow>().apply {
      add(IxlaZaRow.TitleRow(R.string.customs_procedure_goods_type_title))
      add(IxlaZaRow.SpaceRow(SpaceSize.SPACE_8))
      add(IxlaZaRow.CheckBoxRow(IxlaZaCheckBoxType.COMMERCIAL_LV, selectedGoodsKind == GoodsKind.COMMERCIAL_LV))
      add(IxlaZaRow.CheckBoxRow(IxlaZaCheckBoxType.COMMERCIAL, selectedGoodsKind == GoodsKind.COMMERCIAL))
      add(IxlaZaRow.CheckBoxRow(IxlaZaCheckBoxType.NON_COMMERCIAL, selectedGoodsKind == GoodsKind.NON_COMMERCIAL))
      add(IxlaZaRow.SpaceRow(SpaceSize.SPACE_32))
      add(IxlaZaRow.ButtonRow(ButtonType.CONTINUE_SP_BLUE))
      add(IxlaZaRow.SpaceRow(SpaceSize.SPACE_16))
    }
    adapter.replaceItems(items)
  }

  /**
   * This reapplies consents for a goods kind that is already stored. Nothing is posted when there
   * is no kind, so a fresh IxlaZa is never published from here.
   */
  private fun restoreGoodsKind() {
    val ixlaZa = handler.getIxlaZa().value ?: IxlaZa()
    GoodsKind.getGoodsKindByType(ixlaZa.properties?.goodsKind)?.let { goodsKind ->
      ixlaZa.apply {
        consents = IxlaZaUtils.getConsents(goodsKind)
      }
      handler.getIxlaZa().postValue(ixlaZa)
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
		// postValue delivers asynchronously, and the observer registered next receives the latest
		// value once the view is started.
		restoreGoodsKind()
    observeIxlaZa()
	}

	override fun onCheckBoxChanged(
      type: IxlaZaCheckBoxType,
      checked: Boolean
  ) {
    // The current value is changed in place and reposted, so observers receive the same instance
    // with altered fields.
    val ixlaZa = handler.getIxlaZa().value ?: IxlaZa()
    // Any other checkbox type maps to null. That clears goodsKind and leaves consents untouched.
    val goodsKind = when(type) {
      IxlaZaCheckBoxType.COMMERCIAL -> GoodsKind.COMMERCIAL
      IxlaZaCheckBoxType.COMMERCIAL_LV -> GoodsKind.COMMERCIAL_LV
      IxlaZaCheckBoxType.NON_COMMERCIAL -> GoodsKind.NON_COMMERCIAL
      else -> null
    }
    ixlaZa.properties?.goodsKind = goodsKind?.type
    goodsKind?.let {
      ixlaZa.consents = IxlaZaUtils.getConsents(it)
    }
    handler.getIxlaZa().postValue(ixlaZa)
  }

  /**
   * Only CONTINUE_SP_BLUE is handled, and other button types are ignored.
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
