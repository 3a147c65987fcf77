package com.fenvelin.converter;

import com.fenvelin.converter.serialization.DataSerializationException;

/**
 * Interface is useful if reverse conversion process is required {any type --> T}.
 *
 * @param <T> type of reverse conversion target object
 * @param <E> type of reverse conversion source object
 */
public interface TargetConverter<T, E> {

   /**
    * @param source      source object for conversion
    * @param targetClass target class for conversion result
    * @return target object of conversion {T = (T)Converter(source)}
    *
    * @throws DataSerializationException
    */
   T convert(E source, Class<T> targetClass) throws DataSerializationException;
}
