/*
 * Holds a barcode header, four point lists, display and raw value strings and a label, which are
 * read through getters. The static block builds the shared default instance and registers it with
 * d0_2.h when the class loads. The base class then asks n for numbered operations, and n returns
 * the default instance, a fresh instance, a SettleConfig or an L0_2 built from the field table.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.D_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.E_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.K0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.L0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;

public final class BarcodeResult extends d0_2 implements C0 {
    private static final BarcodeResult DEFAULT_INSTANCE;
    private D_2 header;
    /**
     * A value of 2 means not yet recorded. The default branch of n overwrites it with 0 or 1, and
     * operation 1 reports it.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * All four point lists start out referring to the same shared K0_2.K value.
     */
    private k0_2 firstPoints = K0_2.K;
    private k0_2 secondPoints = K0_2.K;
    private k0_2 thirdPoints = K0_2.K;
    private k0_2 fourthPoints = K0_2.K;
    private String displayValue = "";
    private String rawValue = "";
    private int bitField0;
    private String label = "";

    static {
        BarcodeResult instance = new BarcodeResult();
        DEFAULT_INSTANCE = instance;
        d0_2.h(BarcodeResult.class, instance);
    }

    public static BarcodeResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the generated-message operations selected by the operation number.
    @Override
    public final Object n(int i, d0_2 arg) {
        // Operation numbers are shifted down by one, so n(1, x) reads the stored byte and n(2, x)
        // falls to the default branch. That branch stores 1 when x is non-null and 0 when it is
        // null, then returns null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 2:
                Object objects[] = {"", "", "", "", "", E_2.class, "", BarcodeValue.class, "", "", C_2.class, ""};
                return new L0_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BarcodeResult();
            case 4:
                return new SettleConfig(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = arg == null? (byte) 0: (byte) 1;
                return null;
        }
    }

    public final D_2 getHeader() {
        D_2 value = header;
        // An unset header yields D_2.o() instead of null.
        return value == null? D_2.o(): value;
    }

    public final String getDisplayValue() {
        return displayValue;
    }

    public final String getRawValue() {
        return rawValue;
    }

    public final k0_2 getFourthPoints() {
        return fourthPoints;
    }

    public final k0_2 getSecondPoints() {
        return secondPoints;
    }

    public final k0_2 getFirstPoints() {
        return firstPoints;
    }

    public final k0_2 getThirdPoints() {
        return thirdPoints;
    }
}
