package com.fenvelin.converter.serialization;

/**
 * @param <T> type of deserializable object
 */
public interface Deserializer<T> {

   /**
    * targetClass may be T or any subtype; the result is typed as T.
    */
   T deserialize(final byte[] source, final Class<? extends T> targetClass) throws DataSerializationException;
}
