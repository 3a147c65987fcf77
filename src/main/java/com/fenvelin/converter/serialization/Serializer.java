package com.fenvelin.converter.serialization;

/**
 * @param <T> type of serializable object
 */
public interface Serializer<T> {

   /**
    * @param source an object to be converted into bytes array
    * @return bytes array of abstract typed source object
    *
    * @throws DataSerializationException
    */
   byte[] serialize(final T source) throws DataSerializationException;
}
