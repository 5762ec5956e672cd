/*
 * Sixteen single-bit masks, one per bit position from 0 to 15, which the tint classes in this
 * package return from getFlag so each tint owns its own bit.
 */
package com.wellatro.nightmode.inflate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE) @Target(ElementType.PARAMETER)
public @interface ViewFlags {

    /**
     * Each value is an int shift widened to long, so the values run from 1 for BIT0 up to 32768
     * for BIT15.
     */
    long BIT0 = 1;

    long BIT1 = 1 << 1;

    long BIT2 = 1 << 2;

    long BIT3 = 1 << 3;

    long BIT4 = 1 << 4;

    long BIT5 = 1 << 5;

    long BIT6 = 1 << 6;

    long BIT7 = 1 << 7;

    long BIT8 = 1 << 8;

    long BIT9 = 1 << 9;

    long BIT10 = 1 << 10;

    long BIT11 = 1 << 11;

    long BIT12 = 1 << 12;

    long BIT13 = 1 << 13;

    long BIT14 = 1 << 14;

    long BIT15 = 1 << 15;
}
