/*
 * Scanner screen contract, which receives each scanned code as a string.
 */
package sk.rentano.slovenskaposta.screens.scanner.fragments.scanner;

import app.base.BaseView;

public interface ScannerView extends BaseView {
    void onCodeScanned(String result);
}
