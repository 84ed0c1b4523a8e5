package dev.galletix.codebook.ui.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scan screen the OTP dialog opens through IntentIntegrator: zxing's capture screen, whose
 * result (the scanned otpauth URI) goes back to the dialog.
 */
public final class CustomScanActivity extends CaptureActivity {
}
