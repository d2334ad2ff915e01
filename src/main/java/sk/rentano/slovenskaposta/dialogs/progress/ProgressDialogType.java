/*
 * Progress dialog kinds, each carrying the string resource id of its title.
 */
package sk.rentano.slovenskaposta.dialogs.progress;

import sk.rentano.slovenskaposta.R;

public enum ProgressDialogType {
    LOADING(R.string.progress_loading),
    UPLOADING_FILES(R.string.progress_uploading_files);

    private final int title;

    ProgressDialogType(int title) {
        this.title = title;
    }

    /**
     * Returns an Android string resource id, not display text.
     */
    public final int getTitle() {
        return title;
    }
}
