/*
 * Serializable holder for a single int progress value with value-based equality. equals and
 * hashCode compare only progress, so two instances holding 40 are equal and hash alike.
 */
package sk.rentano.slovenskaposta.dialogs.progress;

import java.io.Serializable;

public final class ProgressDialogData implements Serializable {
    private int progress;

    public ProgressDialogData(int progress) {
        this.progress = progress;
    }

    public final int getProgress() {
        return progress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProgressDialogData)) return false;

        ProgressDialogData data = (ProgressDialogData) o;

        if (progress != data.progress) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals, because equal progress values give equal hashes.
        return Integer.hashCode(progress);
    }

    @Override
    public String toString() {
        return "ProgressDialogData(progress=" + progress + ')';
    }
}
