package com.fenvelin.converter;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Objects.nonNull;

import com.fenvelin.converter.serialization.AvroSerializer;
import com.fenvelin.converter.serialization.DataSerializationException;

import org.apache.avro.specific.SpecificRecord;

/**
 * @param <T> type of target object corresponding to avro source type
 */
public class AvroToJsonConverter<T extends SpecificRecord> extends AvroSerializer<T> implements SourceConverter<String, T> {

   /**
    * {@inheritDoc}
    *
    * @throws DataSerializationException
    */
   @Override
   public String convert(final T source) throws DataSerializationException {
      final byte[] json = this.serialize(source);
      // Bytes are decoded as UTF-8, as avro writes them. A null serialization result yields
      // null, not an empty string.
      return nonNull(json) ? new String(json, UTF_8) : null;
   }
}
