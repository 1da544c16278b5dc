/*
 * Produces UPC-A barcodes by turning the contents into EAN-13 contents and letting ZXing's
 * EAN13Writer do the encoding and rendering.
 */
package barcode.writer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.oned.EAN13Writer;

import java.util.Map;

public final class UpcAWriter implements Writer {

    private final EAN13Writer ean13Writer = new EAN13Writer();

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        // Without hints, margin and the other options fall back to the EAN13Writer defaults.
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents,
                                                  BarcodeFormat format,
                                                  int width,
                                                  int height,
                                                  Map hints) {

        // Only UPC_A is accepted as the requested format, even though the encoder is then called
        // with EAN_13.
        if (format != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
        }

        // UPC-A is encoded as EAN-13 with a leading 0 prefix.
        String ean13Contents = '0' + contents;
        return ean13Writer.encode(ean13Contents, BarcodeFormat.EAN_13, width, height, hints);
    }
}
