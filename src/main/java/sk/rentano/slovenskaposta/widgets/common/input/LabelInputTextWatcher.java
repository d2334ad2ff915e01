/*
 * Forwards each completed text edit of a plain label input to its configured listener, reporting
 * the value before signalling that the field changed.
 */
package sk.rentano.slovenskaposta.widgets.common.input;

import android.text.Editable;
import android.text.TextWatcher;

public final class LabelInputTextWatcher implements TextWatcher {
    final LabelInputView view;

    LabelInputTextWatcher(LabelInputView labelInputView) {
        this.view = labelInputView;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        LabelInputView.LabelInputConfiguration configuration = view.getConfiguration();
        // The configuration is read on each edit, so edits made before a configuration exists
        // notify nobody.
        if (configuration != null) {
            configuration.getListener().onValueChanged(configuration.getLabelInputField(), editable != null ? editable.toString() : null);
            // This runs after onValueChanged, so the listener already holds the new text when told
            // the field changed.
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
