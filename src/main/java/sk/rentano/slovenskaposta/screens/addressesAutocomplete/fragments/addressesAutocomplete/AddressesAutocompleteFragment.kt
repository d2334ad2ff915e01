/*
 * Searches addresses by street. Every edit of the input field stores the text as the view model's
 * street and asks the repository for STREET-scope matches, and the observed results replace the
 * adapter's rows. Picking a result with a street number saves it through the host at once. Picking
 * one without a number writes the street back into the field so the user can finish it.
 */
package sk.rentano.slovenskaposta.screens.addressesAutocomplete.fragments.addressesAutocomplete

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidutil.showKeyboard
import androidutil.showSnackbar
import androidx.fragment.app.viewModels
import app.addresses.AddressAdapter
import app.addresses.AddressHandler
import autocomplete.AddressesAutocompleteViewModel
import app.base.BaseFragment
import app.ui.binding.FormBinding
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.GetAddressesPayload
import sk.rentano.slovenskaposta.data.payloads.GetAddressesScopeEnum
import sk.rentano.slovenskaposta.data.resultBodies.AddressResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetAddressesResultBody

class AddressesAutocompleteFragment :
    BaseFragment<FormBinding, AddressesAutocompleteViewModel, AddressesAutocompleteView>(),
    AddressHandler {

    private fun createViewModelFactory() =
        when (this) {
            else -> AddressesAutocompleteViewModel.Factory(this)
        }

    override val viewModel by viewModels<AddressesAutocompleteViewModel>(factoryProducer = ::createViewModelFactory)

    override fun inflateBinding(inflater: LayoutInflater) = FormBinding.inflate(inflater)

    private val adapter = AddressAdapter(this)

    /**
     * This is tied to the view lifecycle. A null result, or a success with no body, leaves the
     * list as it is.
     */
    private fun observeAddresses() {
        viewModel.addressesRepository.result.observe(viewLifecycleOwner) { result ->
            result ?: return@observe

            if (result.isSuccess) {
                val data = (result.data as GetAddressesResultBody?) ?: return@observe
                // This replaces the rows with one AddressItem for each returned address.
                adapter.replaceItems(data.addresses.map { AddressAdapter.AddressRow.AddressItem(it) })
            } else { // isFailed
                // The snackbar is skipped if the binding or the context is already gone.
                val root = binding?.root ?: return@observe
                val ctx = context ?: return@observe
                root.showSnackbar(R.string.screens___addressesAutocomplete___addressesAutocomplete___appFailedToDownloadTheAddressesMessage, ctx)
            }
        }
    }

    override fun setupView(binding: FormBinding, context: Context): Unit = with(binding) {

        observeAddresses()

        recyclerView.adapter = this@AddressesAutocompleteFragment.adapter

        // Focus and the keyboard come 400 ms after setup rather than during it.
        inputField.postDelayed({
            inputField.focusEditField(context)
        }, 400)

        submitButton.setOnClickListener(this@AddressesAutocompleteFragment::onConfirmClick)

        inputField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // This runs for setText calls as well as for typing, so both the initial query and
                // the text written by onAddressSelected update street and start a new search.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.street = s.toString()
                    viewModel.addressesRepository.load(
                        GetAddressesPayload(
                            s.toString(),
                            GetAddressesScopeEnum.STREET.code
                        )
                    )
                }
            }
        )

        // The text is set after the watcher is attached, so the starting street triggers a first
        // search right away.
        handler.getQuery()?.let { // street passed in the activity's extras
            inputField.setText(it)
        }
    }

    /**
     * In this fragment, city and zip are assigned only in onAddressSelected, so confirming after
     * typing alone passes whatever values they held before.
     */
    private fun onConfirmClick(view: View) {
        handler.saveAddress(viewModel.street, viewModel.city, viewModel.zip)
    }

    private fun EditText.focusEditField(ctx: Context) {
        requestFocus()
        showKeyboard(ctx)
    }

    override fun onAddressSelected(address: AddressResultBody) {
        viewModel.city = address.city
        viewModel.zip = address.zip
        // For example, street "Main" with streetNo "12" is saved at once as "Main 12".
        if (address.streetNo != null) {
            viewModel.street = address.street + " " + address.streetNo
            handler.saveAddress(viewModel.street, viewModel.city, viewModel.zip)
        } else {
            viewModel.street = address.street
            // This setText fires afterTextChanged again, which overwrites street with the field's
            // whole text and reloads suggestions.
            binding?.inputField?.setText(
                String.format(
                    getString(R.string.screens___addressesAutocomplete___addressesAutocomplete___addressesAutocompleteTextBoxStartText),
                    viewModel.street
                )
            )
            // The cursor moves to the end of the new text, so typing continues after the street.
            binding?.inputField?.setSelection(binding?.inputField?.text?.length ?: 0)
        }
    }
}
