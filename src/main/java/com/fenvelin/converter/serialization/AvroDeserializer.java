/*
 * Decodes avro's JSON encoding back into a generated record class, using the schema that class
 * carries.
 */
package com.fenvelin.converter.serialization;

import static java.util.Objects.isNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.io.DecoderFactory;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificRecord;

/**
 * Reads avro records from avro's JSON encoding.
 *
 * @param <T> type of deserializable avro record
 */
public class AvroDeserializer<T extends SpecificRecord> implements Deserializer<T> {

   /**
    * {@inheritDoc}
    *
    * @throws DataSerializationException
    */
   @Override
   public T deserialize(final byte[] source, final Class<? extends T> targetClass) throws DataSerializationException {
      // A null input yields null rather than an exception.
      if (isNull(source)) {
         return null;
      }

      try {
         final Schema schema = SpecificData.get().getSchema(targetClass);
         // Passing null as the reuse argument makes the reader build a new instance. Union values
         // must arrive wrapped, for example {"string":"x"}.
         return new SpecificDatumReader<T>(schema).read(null, DecoderFactory.get().jsonDecoder(schema, new ByteArrayInputStream(source)));
      } catch (IOException | AvroRuntimeException e) {
         throw new DataSerializationException("An issue occurred with object deserialization", e);
      }
   }
}
