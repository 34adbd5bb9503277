/*
 * Holds one barcode value: a numeric type, the value text, raw bytes as a string and the format
 * name. Like BarcodeResult, it registers its default instance at class load and answers the base
 * class's numbered operations in n. Unlike BarcodeResult, it keeps no stored state for those
 * operations.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.L0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d0_2;

public final class BarcodeValue extends d0_2 implements C0 {
    private static final BarcodeValue DEFAULT_INSTANCE;
    private int valueType;
    private String value = "";
    private String rawBytes = "";
    private String format = "";
    private int bitField0;

    static {
        BarcodeValue instance = new BarcodeValue();
        DEFAULT_INSTANCE = instance;
        d0_2.h(BarcodeValue.class, instance);
    }

    public static BarcodeValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the generated-message operations selected by the operation number.
    @Override
    public final Object n(int i, d0_2 arg) {
        switch (i - 1) {
            case 0:
                // Operation 1 always answers 1 here, and the default branch records nothing.
                return Byte.valueOf((byte) 1);
            case 2:
                Object objects[] = {"", "", EnumVerifiers.VALUE_TYPE, "", "", ""};
                return new L0_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BarcodeValue();
            case 4:
                return new SettleConfig(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getValue() {
        return value;
    }

    public final String getFormat() {
        return format;
    }

    public final String getRawBytes() {
        return rawBytes;
    }

    // Maps the stored value 0, 1, 2 to 1, 2, 3; anything else falls back to 1.
    public final int getValueType() {
        int i = valueType;
        // For example, a stored 2 becomes 3, while a stored 7 becomes the marker 0 and then
        // returns 1, so callers never see 0.
        int i2 = i != 0? i != 1? i != 2? 0 : 3 : 2 : 1;
        if (i2 == 0) {
            return 1;
        }
        return i2;
    }
}
