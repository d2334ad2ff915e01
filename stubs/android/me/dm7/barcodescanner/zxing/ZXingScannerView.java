package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.List;

/**
 * Stand-in for the camera barcode scanner view of me.dm7.barcodescanner:zxing (no camera here).
 * Only the members the app calls, under the library's names. A code given to {@link #scan(String)}
 * (by a test or the start runner) reaches the result handler of the view whose camera is started,
 * as a decoded CODE_128 scan would; like the library, the handler is then dropped until
 * {@link #resumeCameraPreview(ResultHandler)}.
 */
public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private static ZXingScannerView started;

    private ResultHandler resultHandler;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public ZXingScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Hands the code to the started view's result handler; false when no view is scanning.
     */
    public static boolean scan(String code) {
        ZXingScannerView view = started;
        if (view == null || view.resultHandler == null) {
            return false;
        }
        ResultHandler handler = view.resultHandler;
        view.resultHandler = null;
        handler.handleResult(new Result(code, null, null, BarcodeFormat.CODE_128));
        return true;
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        started = this;
    }

    public void stopCamera() {
        if (started == this) {
            started = null;
        }
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void setFormats(List<BarcodeFormat> formats) {
    }

    public void setLaserColor(int laserColor) {
    }

    public void setLaserEnabled(boolean isLaserEnabled) {
    }

    public void setBorderColor(int borderColor) {
    }

    public void setAspectTolerance(float aspectTolerance) {
    }
}
