// Stand-in for ZBar's ImageScanner: a working replacement whose decoding is handed on to zxing
// (MultiFormatReader over the image's luminance plane, HybridBinarizer first, then
// GlobalHistogramBinarizer). setConfig keeps the settings; ENABLE picks the symbologies tried
// (symbol 0 means all of them); the densities are kept but zxing reads the whole frame.
package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImageScanner {
	private static final Map<BarcodeFormat, Integer> TYPES = new LinkedHashMap<BarcodeFormat, Integer>();
	static {
		TYPES.put(BarcodeFormat.EAN_8, Symbol.EAN8);
		TYPES.put(BarcodeFormat.UPC_E, Symbol.UPCE);
		TYPES.put(BarcodeFormat.UPC_A, Symbol.UPCA);
		TYPES.put(BarcodeFormat.EAN_13, Symbol.EAN13);
		TYPES.put(BarcodeFormat.ITF, Symbol.I25);
		TYPES.put(BarcodeFormat.RSS_14, Symbol.DATABAR);
		TYPES.put(BarcodeFormat.RSS_EXPANDED, Symbol.DATABAR_EXP);
		TYPES.put(BarcodeFormat.CODABAR, Symbol.CODABAR);
		TYPES.put(BarcodeFormat.CODE_39, Symbol.CODE39);
		TYPES.put(BarcodeFormat.PDF_417, Symbol.PDF417);
		TYPES.put(BarcodeFormat.QR_CODE, Symbol.QRCODE);
		TYPES.put(BarcodeFormat.CODE_93, Symbol.CODE93);
		TYPES.put(BarcodeFormat.CODE_128, Symbol.CODE128);
	}

	/** Settings per symbol type; type 0 holds the ones for every symbology. */
	private final Map<Integer, Map<Integer, Integer>> config = new HashMap<Integer, Map<Integer, Integer>>();
	private SymbolSet results = new SymbolSet(new ArrayList<Symbol>());

	public void setConfig(int symbol, int setting, int value) {
		if (symbol == Symbol.NONE && setting == Config.ENABLE) {
			// A setting for all symbologies replaces the ones given to each.
			for (Map<Integer, Integer> perSymbol : config.values()) {
				perSymbol.remove(Config.ENABLE);
			}
		}
		Map<Integer, Integer> perSymbol = config.get(symbol);
		if (perSymbol == null) {
			perSymbol = new HashMap<Integer, Integer>();
			config.put(symbol, perSymbol);
		}
		perSymbol.put(setting, value);
	}

	private int getConfig(int symbol, int setting, int fallback) {
		Map<Integer, Integer> perSymbol = config.get(symbol);
		if (perSymbol != null && perSymbol.containsKey(setting)) {
			return perSymbol.get(setting);
		}
		perSymbol = config.get(Symbol.NONE);
		if (perSymbol != null && perSymbol.containsKey(setting)) {
			return perSymbol.get(setting);
		}
		return fallback;
	}

	/** Scans the image; returns how many symbols were found (0: none), kept for getResults. */
	public int scanImage(Image image) {
		List<Symbol> found = new ArrayList<Symbol>();
		results = new SymbolSet(found);
		byte[] data = image.getData();
		int width = image.getWidth();
		int height = image.getHeight();
		// Nothing here looks at the image's format: the first width*height bytes are always read
		// as luminance. ZBar's own scanImage answers -1 for a format other than Y800 or GREY,
		// where this stub scans the frame anyway.
		if (data == null || width <= 0 || height <= 0 || data.length < width * height) {
			return 0;
		}
		List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
		for (Map.Entry<BarcodeFormat, Integer> entry : TYPES.entrySet()) {
			if (getConfig(entry.getValue(), Config.ENABLE, 1) != 0) {
				formats.add(entry.getKey());
			}
		}
		if (formats.isEmpty()) {
			return 0;
		}
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		LuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width,
				height, false);
		Result[] decoded = decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
		if (decoded.length == 0) {
			decoded = decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
		}
		for (Result result : decoded) {
			Integer type = TYPES.get(result.getBarcodeFormat());
			found.add(new Symbol(type != null ? type : Symbol.NONE, result.getText()));
		}
		results = new SymbolSet(found);
		return found.size();
	}

	private static Result[] decode(BinaryBitmap bitmap, Map<DecodeHintType, Object> hints) {
		try {
			return new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints);
		} catch (NotFoundException e) {
			return new Result[0];
		}
	}

	public SymbolSet getResults() {
		return results;
	}
}
