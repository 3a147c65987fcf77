package com.fenvelin.converter;

import com.fenvelin.converter.serialization.DataSerializationException;

/**
 * Interface is useful if forward conversion process is required {Any type --> T}.
 *
 * @param <T> type of forward conversion target object
 * @param <E> type of forward conversion source object
 */
public interface SourceConverter<T, E> {

   /**
    * @param source source object for conversion
    * @return target object of conversion {T = Converter(source)}
    *
    * @throws DataSerializationException
    */
   T convert(E source) throws DataSerializationException;
}
