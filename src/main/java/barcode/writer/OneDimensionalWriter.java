/*
 * Turns a one-dimensional barcode's module pattern into a BitMatrix. encode checks its input and
 * takes the quiet zone from the MARGIN hint or from getDefaultMargin. It then asks the subclass's
 * encodeBits for one boolean per module, and renderMatrix scales those into full-height bars.
 * Subclasses can build their pattern with appendAlternating.
 */
package barcode.writer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public abstract class OneDimensionalWriter implements Writer {

    private static BitMatrix renderMatrix(boolean[] bits, int width, int height, int quietZone) {
        int length = bits.length;
        int totalWidth = length + quietZone;
        // The matrix is never narrower than the pattern plus the quiet zone and is at least one
        // row high. Each module is drawn multiple pixels wide and the bars are centred: 95
        // modules, a quiet zone of 10 and a width of 300 give multiple 2 and leftPadding 55.
        int finalWidth = Math.max(width, totalWidth);
        int finalHeight = Math.max(1, height);
        int multiple = finalWidth / totalWidth;
        int leftPadding = (finalWidth - (length * multiple)) / 2;

        BitMatrix output = new BitMatrix(finalWidth, finalHeight);
        int outputX = leftPadding;

        for (boolean bit : bits) {
            if (bit) {
                output.setRegion(outputX, 0, multiple, finalHeight);
            }
            outputX += multiple;
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents,
                                                  BarcodeFormat format,
                                                  int width,
                                                  int height,
                                                  Map hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }

        int quietZone = getDefaultMargin();
        // The hint value is read through toString, so an Integer or a numeric String both work;
        // any other text throws NumberFormatException.
        if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
            quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }

        boolean[] code = encodeBits(contents);
        return renderMatrix(code, width, height, quietZone);
    }

    public int getDefaultMargin() {
        // Default quiet zone
        return 10;
    }

    public abstract boolean[] encodeBits(String contents);

    protected static int appendAlternating(boolean[] target,
                                          int offset,
                                          int[] widths,
                                          boolean startColor) {
        // Writes runs of alternating colour starting at offset and returns how many cells were
        // written. For example, widths {2,1} from offset 0 starting with true fill true, true,
        // false and return 3. The caller must advance its own offset by this return value.
        int cursor = 0;
        boolean isDark = startColor;

        for (int width : widths) {
            for (int step = 0; step < width; step++) {
                target[offset] = isDark;
                offset++;
            }
            cursor += width;
            isDark = !isDark;
        }

        return cursor;
    }
}
