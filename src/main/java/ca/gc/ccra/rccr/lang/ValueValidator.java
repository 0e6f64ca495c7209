package ca.gc.ccra.rccr.lang;

import java.io.Serializable;
import java.util.Date;

/**
 * Provides field validation for basic data types.  This class will ensure
 * fields comply with Java data types, as well as enforce minimum/maximum
 * value constraints.
 * <br/> <br/>
 * Every <code>ValueValidator</code> object is constructed with a Class type.
 * Supported types are <code>Date</code>, <code>Double</code>, <code>Long</code>,
 * <code>Float</code>, <code>Integer</code>, <code>Short</code>, <code>Byte</code>
 * and <code>String</code> (validated by length).  The internal fields used to
 * determine the validity of a value are type <code>double</code>, so the
 * accuracy of very large <code>Long</code> values is limited.
 * <br/> <br/>
 * Each bound is considered inclusive during a comparison. <br/> <br/>
 *
 */
public class ValueValidator implements Serializable {
   /** indicates the minValue field. */
   public static final boolean MIN_VALUE = true;
   
   /** indicates the maxValue field. */
   public static final boolean MAX_VALUE = false;
   
   /** the supported value type. */
   private Class type = null;

   /** the minimum value allowed. */
   private double min = Double.MIN_VALUE;

   /** the maximum value allowed. */
   private double max = Double.MAX_VALUE;

   //  constructors ---------------------------------------------------------

   /**
    * Create a new ValueValidator with the given type and default min/max
    * values depending on the <code>type</code> argument.
    * 
    * @param type type of value to use validation with.
    */
   public ValueValidator(Class type) {
      // Both bounds are null, so each one is set to the default for the type.
      init(type, null, null);
   }

   /**
    * Allows the object to be constructed with either a minimum or maximum
    * value field.  NOTE: field types must be consistent with the 
    * <code>type</code> argument (i.e. <code>Long</code> type must have 
    * <code>Long</code> objects as field values).
    * 
    * @param type type used to determine valid objects in methods using this 
    *         <code>ValueValidator</code>.
    * @param minMaxValue the min or max value of this <code>ValueValidator</code>, or <code>null</code>
    *         for the type's default.
    * @param minOrMax <code>MIN_VALUE</code> or <code>MAX_VALUE</code> indicating which bound
    *         <code>minMaxValue</code> sets.
    * @throws IllegalArgumentException if <code>type</code> is <code>null</code> or not supported,
    *         or if <code>minMaxValue</code> is not the corresponding object type in <code>type</code>.
    */
   public ValueValidator(Class type, 
                         Object minMaxValue,
                         boolean minOrMax) {
      // MIN_VALUE is true, so true sets the minimum and false sets the maximum; the other bound
      // gets the type default.
      if (minOrMax) {
         init(type, minMaxValue, null);
      } else {
         init(type, null, minMaxValue);
      }
   }

   /**
    * Allows the object to be constructed with both a minimum and maximum
    * value field.  Field types must be consistent with the 
    * <code>type</code> argument (i.e. <code>Long</code> type must have 
    * <code>Long</code> objects as field values).  Setting both of these values
    * to <code>null</code> uses the default limits of <code>type</code>.
    * 
    * @param type type used to determine valid objects in methods using this 
    *         <code>ValueValidator</code>.
    * @param min the minimum value of this <code>ValueValidator</code>, or <code>null</code>
    *         for the type's default minimum.
    * @param max the maximum value of this <code>ValueValidator</code>, or <code>null</code>
    *         for the type's default maximum.
    * @throws IllegalArgumentException if <code>type</code> is <code>null</code> or not supported,
    *         or <code>min</code> and <code>max</code> are not the corresponding object type
    *         in <code>type</code>.
    */
   public ValueValidator(Class type,
                         Object min, 
                         Object max) {
      init(type, min, max);
   }

   /**
    * Performs constructor logic for this class.
    * 
    * @param type type for which limits will be checked.
    * @param min the minimum allowable value.
    * @param max the maximum allowable value.
    * @throws IllegalArgumentException if <code>type</code> is <code>null</code> or not supported,
    *         or <code>min</code> and <code>max</code> are not the corresponding object type
    *         in <code>type</code>.
    */
   protected void init(Class type,
                       Object min, 
                       Object max) {
      if (type == null) {
         throw new IllegalArgumentException("Type must be non-null.");
      }

      if (!isTypeSupported(type)) {
         throw new IllegalArgumentException("Type not supported: " + type.getName());
      }

      // The type must be stored before the setters run, because they check values against it and
      // read its defaults.
      this.type = type;

      setMinimumValue(min);
      setMaximumValue(max);
   }

   //  public methods -------------------------------------------------------

   /**
    * Set the minimum value allowed by this <code>ValueValidator</code>.
    * 
    * @param value the minimum value of this validator, or <code>null</code>.
    * @throws IllegalArgumentException if the field object is not typed to this
    *         <code>ValueValidator</code> type.
    */
   public void setMinimumValue(Object value) {
      setMinMax(value, MIN_VALUE);
   }

   /**
    * Set the maximum value allowed by this <code>ValueValidator</code>.
    * 
    * @param value the maximum value of this validator, or <code>null</code>.
    * @throws IllegalArgumentException if the field object is not typed to this
    *         <code>ValueValidator</code> type.
    */
   public void setMaximumValue(Object value) {
      setMinMax(value, MAX_VALUE);
   }

   /**
    * Perform the common logic for setting this <code>ValueValidator</code> min/max values.
    * 
    * @param value the value to set, or <code>null</code> to reset this object's min/max values.
    * @param minOrMax <code>MIN_VALUE</code> or <code>MAX_VALUE</code>.
    * @throws IllegalArgumentException if the field object is not typed to this
    *         <code>ValueValidator</code> type.
    */
   protected void setMinMax(Object value,
                            boolean minOrMax) {
      // A null value restores the default for the type, not some unbounded value.
      if (value == null) {
         // Restore the type's default min/max values.
         if (minOrMax) {
            this.min = getMinValue();
         } else {
            this.max = getMaxValue();
         }
      } else { 
         // For String the instance check is skipped, so any supported object is accepted and
         // converted by getValue(); an Integer bound on a String validator, for example, sets the
         // length limit.
         if (!this.type.isInstance(value) && (this.type != String.class)) {
            throw new IllegalArgumentException("Type mismatch. Got: " + value.getClass().getName() + ", expected: " + this.type.getName());
         }

         // Get the value in double format so that the comparison is fair.
         double minMaxValue = getValue(value);
         
         // Only a String bound can be a length, so a negative value can only come from a
         // non-String bound object, such as Integer -1.
         if ((minMaxValue < 0) && (this.type == String.class)) {
            throw new IllegalArgumentException("String length cannot be negative: " + value);
         }

         if (minOrMax) {
            this.min = minMaxValue;
         } else {
            this.max = minMaxValue;
         }
      }
   }
   
   /**
    * Get the type of object this validator object supports.
    * 
    * @return the object validator type.
    */
   public Class getType() {
      return this.type;
   }

   /**
    * Determine if the value argument is valid, based on the min/max value fields.
    * Comparisons are inclusive.  Therefore, if <code>min=0</code>
    * and <code>max=50</code> then <code>isValid(new Integer(50))</code>
    * will return true (i.e. <code>min <= 50 <= max</code>).
    * <br/><br/>
    *
    * @param value object to check
    * 
    * @return <code>true</code> if <code>value</code> is valid
    * @throws IllegalArgumentException if <code>value</code> is <code>null</code>
    * @throws IllegalStateException if the minimum value of this is set to a value
    *         that is greater than the maximum value.
    */
   public boolean isValid(Object value) {
      // min > max is only detected here, not when the bounds are set, so setters can be called in
      // any order.
      if (this.min > this.max) {
         throw new IllegalStateException("Minimum value must be less than or equal to the Maximum value.");
      }

      // The value is converted by its own class, not by the validator type, so a Long passed to an
      // Integer validator is still compared numerically.
      double doubleValue = getValue(value);
      
      // Both bounds are inclusive. With min=0 and max=50, the value 50 is valid and 51 is not.
      return ((doubleValue >= this.min) &&
              (doubleValue <= this.max));
   }

   /**
    * Get the double value of this <code>value</code>.  Numeric values are
    * converted to <code>double</code>, a <code>Date</code> gives its time in
    * milliseconds and a <code>String</code> gives its length.
    * 
    * @param value value to convert.
    * @return the double value of the <code>value</code> argument.
    * @throws IllegalArgumentException if the class type of <code>value</code> is
    *         not supported, or, if the <code>value</code> argument is <code>null</code>.
    */
   protected double getValue(Object value) {
      if (value == null) {
         throw new IllegalArgumentException("value cannot be null.");
      }

      Class valueType = value.getClass();
      
      // The checks compare exact classes, so subclasses such as java.sql.Timestamp fail as
      // unsupported.
      if (valueType == Date.class) {
         Date dateValue = (Date) value;
         
         // Milliseconds since the epoch; a date before 1970 gives a negative value, which is below
         // the default Date minimum of 0.
         return dateValue.getTime();
      } else if (valueType == Double.class){
         Double doubleValue = (Double) value;
         
         return doubleValue.doubleValue();
      } else if (valueType == Long.class) {
         Long longValue = (Long) value;

         // Long values beyond 2^53 lose precision as double, so nearby values can compare equal.
         return longValue.longValue();
      } else if (valueType == Float.class) {
         Float floatValue = (Float) value;

         return floatValue.floatValue();
      } else if (valueType == Integer.class) {
         Integer integerValue = (Integer) value;

         return integerValue.intValue();
      } else if (valueType == Short.class) {
         Short shortValue = (Short) value;

         return shortValue.shortValue();
      } else if (valueType == Byte.class) {
         Byte byteValue = (Byte) value;

         return byteValue.byteValue();
      } else if (valueType == String.class) {
         String stringValue = (String) value;

         return stringValue.length();
      } else {
         // The message names the validator type, not the class of the value that was rejected.
         throw new IllegalArgumentException("Unsupported type: " + this.type.getName());
      }
   }

   /**
    * Get the default minimum value of this <code>type</code>.
    * 
    * @return the default minimum value for <code>type</code>.
    * @throws IllegalArgumentException if <code>type</code> is not supported.
    */
   protected double getMinValue() {
      return getMinMaxVal(true);
   }

   /**
    * Get the default maximum value of this <code>type</code>.
    * 
    * @return the default maximum value for <code>type</code>.
    * @throws IllegalArgumentException if <code>type</code> is not supported.
    */
   protected double getMaxValue() {
      return getMinMaxVal(false);
   }

   /**
    * Get the default minimum or maximum value of the current <code>type</code> field of this
    * object.
    * 
    * @param minOrMax <code>MIN_VALUE</code> or <code>MAX_VALUE</code>.
    * 
    * @return the default minimum or maximum value for <code>type</code>.
    * @throws IllegalArgumentException if <code>type</code> is not supported.
    */
   protected double getMinMaxVal(boolean minOrMax) {
      if (this.type == Date.class) {
         // Return 0 for the minimum, or the maximum date.
         if (minOrMax) {
            // The default Date range starts at the epoch and goes to Long.MAX_VALUE milliseconds.
            return 0;
         }
         
         return Long.MAX_VALUE;
      } else if (this.type == Double.class) {
         if (minOrMax) {
            // -Double.MAX_VALUE is the most negative finite double, unlike Double.MIN_VALUE.
            return -Double.MAX_VALUE;
         }
         
         return Double.MAX_VALUE;
      } else if (this.type == Long.class) {
         if (minOrMax) {
            return Long.MIN_VALUE;
         }
         
         return Long.MAX_VALUE;
      } else if (this.type == Float.class) {
         if (minOrMax) {
            return -Float.MAX_VALUE;
         }
         
         return Float.MAX_VALUE;
      } else if (this.type == Integer.class) {
         if (minOrMax) {
            // The negated MAX_VALUE is one above the true minimum, so Integer.MIN_VALUE fails with
            // the default bounds.
            return -Integer.MAX_VALUE;
         }
         
         return Integer.MAX_VALUE;
      } else if (this.type == Short.class) {
         if (minOrMax) {
            // The same applies to Short: -32767, so Short.MIN_VALUE (-32768) is rejected by
            // default.
            return -Short.MAX_VALUE;
         }
         
         return Short.MAX_VALUE;
      } else if (this.type == Byte.class) {
         if (minOrMax) {
            // And for Byte the default minimum is -127, so -128 is rejected.
            return -Byte.MAX_VALUE;
         }
         
         return Byte.MAX_VALUE;
      } else if (this.type == String.class) {
         if (minOrMax) {
            // By default any String length from 0 up is allowed.
            return 0;
         }

         return Double.MAX_VALUE;
      } else {
         throw new IllegalArgumentException("Unsupported type: " + this.type.getName());
      }
   }

   /**
    * Determines if a particular class type is supported by this class.
    * 
    * @param type the class to check for validity.
    * 
    * @return <code>true</code> if <code>type</code> is supported, otherwise
    *         <code>false</code>.
    */
   public static boolean isTypeSupported(Class type) {
      // Exact class matches only; primitive classes such as int.class are not supported.
      return ((type == Date.class) ||
              (type == Double.class) ||
              (type == Long.class) ||
              (type == Float.class) ||
              (type == Integer.class) ||
              (type == Short.class) ||
              (type == Byte.class) || 
              (type == String.class));
   }

}
