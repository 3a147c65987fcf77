/*
 * Encodes a generated avro record in avro's JSON encoding, using the record's own schema;
 * AvroDeserializer reads this form back.
 */
package com.fenvelin.converter.serialization;

import static java.util.Objects.isNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.avro.io.Encoder;
import org.apache.avro.io.EncoderFactory;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecord;

/**
 * Writes avro records in avro's JSON encoding.
 *
 * @param <T> type of serializable avro record
 */
public class AvroSerializer<T extends SpecificRecord> implements Serializer<T> {

   /**
    * {@inheritDoc}
    *
    * @throws DataSerializationException
    */
   @Override
   public byte[] serialize(final T source) throws DataSerializationException {
      // A null record yields null bytes rather than an exception.
      if (isNull(source)) {
         return null;
      }

      try {
         final ByteArrayOutputStream output = new ByteArrayOutputStream();
         final Encoder encoder = EncoderFactory.get().jsonEncoder(source.getSchema(), output);
         new SpecificDatumWriter<T>(source.getSchema()).write(source, encoder);
         // The JSON encoder buffers its output, so without this flush the returned bytes may be
         // empty or cut short.
         encoder.flush();
         return output.toByteArray();
      } catch (IOException e) {
         throw new DataSerializationException("An issue occurred with object serialization", e);
      }
   }
}
