/*
 * Barcode-library CaptureActivity subclass that adds nothing, so it can be named as the capture
 * screen in scan requests.
 */
package valrivan.utap.OZEL_MENU.QR_KOD;

import com.journeyapps.barcodescanner.CaptureActivity;

public  class Captur  extends CaptureActivity {
}
