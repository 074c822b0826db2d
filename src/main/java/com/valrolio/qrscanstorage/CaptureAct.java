/*
 * Reuses the embedded ZXing capture screen unchanged, under this package's own class.
 */
package com.valrolio.qrscanstorage;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureAct extends CaptureActivity {
}
