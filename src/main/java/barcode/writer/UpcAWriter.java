package barcode.writer;

import M5.a_2;
import M5.r_2;
import P5.b_2;

import U5.j_2;

import java.util.Map;

public final class UpcAWriter implements r_2 {

    private final j_2 ean13Writer = new j_2();

    @Override
    public b_2 a(String contents,
                                                  a_2 format,
                                                  int width,
                                                  int height,
                                                  Map hints) {

        // Every other format, including null, is rejected before any encoding.
        if (format != a_2.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
        }

        // UPC-A is encoded as EAN-13 with a leading 0 prefix.
        String ean13Contents = '0' + contents;
        // Contents get no length or digit check here; they are passed on with the extra prefix
        // only.
        return ean13Writer.a(ean13Contents, a_2.EAN_13, width, height, hints);
    }
}
