package com.ih.paywallet.qrcode;

/**
 * Intent extras of the scanner screen (WalletCaptureActivity).
 */
public interface ZBarConstants {
	/** int[] of symbol types to scan for; without it every type is scanned. */
	public static final String SCAN_MODES = "SCAN_MODES";
	/** Why the scanner gave up, on a cancelled result. */
	public static final String ERROR_INFO = "ERROR_INFO";
}
