/*
 * Checks ByteUnit.toBytes: binary units must scale by exact powers of 1024 and decimal units by
 * powers of 1000, and results that would overflow must clamp to plus or minus Double.MAX_VALUE.
 */
package com.melvilia.utils.unit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteUnitTest {
    /**
     * Parallel arrays in which index i holds the unit of exponent i + 1 in each system.
     */
    private static final ByteUnit[] BINARY = {ByteUnit.KIB, ByteUnit.MIB, ByteUnit.GIB, ByteUnit.TIB, ByteUnit.PIB};
    private static final ByteUnit[] DECIMAL = {ByteUnit.KB, ByteUnit.MB, ByteUnit.GB, ByteUnit.TB, ByteUnit.PB};

    @Test
    public void binaryUnitsArePowersOfTwoDecimalOnesOfTen() {
        assertEquals(3.0, ByteUnit.BYTE.toBytes(3), 0);
        for (int i = 0; i < BINARY.length; i++) {
            // For example, i = 1 expects MIB.toBytes(2) = 2 × 2^20 = 2,097,152 and MB.toBytes(2) =
            // 2 × 10^6 = 2,000,000.
            assertEquals(BINARY[i].name(), 2 * Math.pow(2, 10 * (i + 1)), BINARY[i].toBytes(2), 0);
            assertEquals(DECIMAL[i].name(), 2 * Math.pow(10, 3 * (i + 1)), DECIMAL[i].toBytes(2), 0);
        }
        // The attachment limit: 2 MB is 2,000,000 bytes.
        assertEquals(2_000_000.0, ByteUnit.MB.toBytes(2), 0);
    }

    @Test
    public void overflowIsClampedBothWays() {
        for (ByteUnit[] units : new ByteUnit[][] {BINARY, DECIMAL}) {
            for (ByteUnit unit : units) {
                // Every factor here is at least 1000, so MAX_VALUE / 10 times it exceeds
                // MAX_VALUE, and the result must clamp instead of becoming infinity.
                assertEquals(unit.name(), Double.MAX_VALUE, unit.toBytes(Double.MAX_VALUE / 10), 0);
                assertEquals(unit.name(), -Double.MAX_VALUE, unit.toBytes(-Double.MAX_VALUE / 10), 0);
            }
        }
        // BYTE is expected to return its input, so even MAX_VALUE passes through unchanged.
        assertEquals(Double.MAX_VALUE, ByteUnit.BYTE.toBytes(Double.MAX_VALUE), 0);
    }
}
