/*
 * Converts a size in a given unit to a byte count as a double. Binary units KIB to PIB use powers
 * of 1024 and decimal units KB to PB use powers of 1000. Each constant except BYTE multiplies
 * through multiplyClamped, so results saturate at plus or minus Double.MAX_VALUE instead of
 * reaching infinity. Example: KIB.toBytes(1.5) is 1536 and KB.toBytes(1.5) is 1500.
 */
package com.melvilia.utils.unit;

public enum ByteUnit {
   BYTE {
      @Override
      public double toBytes(double value) {
         // BYTE returns the value as is, without clamping, so an infinite input stays infinite.
         return value;
      }
   },
   KIB {
      @Override
      public double toBytes(double value) {
         return multiplyClamped(value, kibFactor);
      }
   },
   MIB {
      @Override
      public double toBytes(double value) {
         return multiplyClamped(value, mibFactor);
      }
   },
   GIB {
      @Override
      public double toBytes(double value) {
         return multiplyClamped(value, gibFactor);
      }
   },
   TIB {
      @Override
      public double toBytes(double value) {
         return multiplyClamped(value, tibFactor);
      }
   },
   PIB {
      @Override
      public double toBytes(double value) {
         return multiplyClamped(value, pibFactor);
      }
   },
   KB {
      @Override
      public double toBytes(double value) {
         return multiplyClamped(value, kbFactor);
      }
   },
   MB {
      @Override
      public double toBytes(double value) {
         return multiplyClamped(value, mbFactor);
      }
   },
   GB {
      @Override
      public double toBytes(double value) {
         return multiplyClamped(value, gbFactor);
      }
   },
   TB {
      @Override
      public double toBytes(double value) {
         return multiplyClamped(value, tbFactor);
      }
   },
   PB {
      @Override
      public double toBytes(double value) {
         return multiplyClamped(value, pbFactor);
      }
   };

   static final double gbFactor;
   static final double gibFactor;
   static final double kbFactor;
   static final double kibFactor;
   static final double mbFactor;
   static final double mibFactor;
   static final double pbFactor;
   static final double pibFactor;
   static final double tbFactor;
   static final double tibFactor;

   static {
      // Every factor is an integer power whose exact value fits in a double, so Math.pow gives it
      // exactly. Constant bodies read these only when toBytes runs, after this block has finished.
      kibFactor = Math.pow(2.0D, 10.0D);
      mibFactor = Math.pow(2.0D, 20.0D);
      gibFactor = Math.pow(2.0D, 30.0D);
      tibFactor = Math.pow(2.0D, 40.0D);
      pibFactor = Math.pow(2.0D, 50.0D);
      kbFactor = Math.pow(10.0D, 3.0D);
      mbFactor = Math.pow(10.0D, 6.0D);
      gbFactor = Math.pow(10.0D, 9.0D);
      tbFactor = Math.pow(10.0D, 12.0D);
      pbFactor = Math.pow(10.0D, 15.0D);
   }

   static final double multiplyClamped(double value, double factor) {
      // Example with factor 1024: limit is about 1.76e305, so 2e305 gives Double.MAX_VALUE. NaN
      // fails both tests and comes back as NaN.
      double limit = Double.MAX_VALUE / factor;
      // Negative overflow returns -Double.MAX_VALUE, the most negative double.
      return value > limit ? Double.MAX_VALUE : (value < -limit ? -Double.MAX_VALUE : value * factor);
   }

   public abstract double toBytes(double value);
}
