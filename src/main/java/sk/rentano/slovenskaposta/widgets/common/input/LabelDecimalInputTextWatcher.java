/*
 * Passes each finished edit of a decimal input's text to the listener in that view's
 * configuration. The listener first gets the new value and then a field-changed signal for the
 * same field.
 */
package sk.rentano.slovenskaposta.widgets.common.input;

import android.text.Editable;
import android.text.TextWatcher;

public final class LabelDecimalInputTextWatcher implements TextWatcher {
    final LabelDecimalInputView view;

    LabelDecimalInputTextWatcher(LabelDecimalInputView labelDecimalInputView) {
        this.view = labelDecimalInputView;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        LabelDecimalInputView.LabelDecimalInputConfiguration configuration = view.getConfiguration();
        // The configuration is looked up again on each edit. Until one is set, edits are dropped
        // without notifying anyone.
        if (configuration != null) {
            // A null editable is passed on as a null value, not as an empty string.
            configuration.getListener().onValueChanged(configuration.getLabelInputField(), editable != null ? editable.toString() : null);
            configuration.getListener().onFieldChanged(configuration.getLabelInputField());
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
