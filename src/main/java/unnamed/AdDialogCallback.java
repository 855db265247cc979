/*
 * Single callback that BaseInterstitialDialog.show calls after the dialog is on screen.
 */
package unnamed;

/**
 * Told when an ad dialog has been shown.
 */
public interface AdDialogCallback {

    void onDialogShow();
}
