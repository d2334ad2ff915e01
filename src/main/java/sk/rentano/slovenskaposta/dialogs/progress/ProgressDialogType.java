package sk.rentano.slovenskaposta.dialogs.progress;

/**
 * Each type carries a title id, which getTitle() returns unchanged.
 */
public enum ProgressDialogType {
    LOADING(2131952209),
    UPLOADING_FILES(2131952208);

    private final int title;

    ProgressDialogType(int title) {
        this.title = title;
    }

    public final int getTitle() {
        return title;
    }
}
