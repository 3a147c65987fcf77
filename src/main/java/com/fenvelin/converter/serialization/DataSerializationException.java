/*
 * Checked exception that the serializers and converters throw when input can not be turned into or
 * out of an avro record, keeping the underlying cause.
 */
package com.fenvelin.converter.serialization;

/**
 * Thrown when an object can not be converted to or from its serialized form.
 */
public class DataSerializationException extends Exception {

   public DataSerializationException(final String message) {
      super(message);
   }

   public DataSerializationException(final String message, final Throwable cause) {
      super(message, cause);
   }
}
