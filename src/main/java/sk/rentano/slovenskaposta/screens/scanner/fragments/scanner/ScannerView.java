package sk.rentano.slovenskaposta.screens.scanner.fragments.scanner;

import base.BaseView;

public interface ScannerView extends BaseView {
    /**
     * Called with the result string of a scan.
     */
    void onCodeScanned(String result);
}
