/*
 * Turns an XML string into an avro record by parsing it to JSON, taking the element named after
 * the record class, and rebuilding a JSON object field by field from the record's schema. The
 * rebuilt JSON is then passed as UTF-8 bytes to the inherited deserialize. Parsing and
 * instantiation errors are wrapped in DataSerializationException.
 */
package com.fenvelin.converter;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Objects.isNull;

import com.fenvelin.converter.serialization.AvroDeserializer;
import com.fenvelin.converter.serialization.DataSerializationException;

import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * @param <T> type of target object corresponding to avro format
 */
public class XmlToAvroConverter<T extends SpecificRecordBase> extends AvroDeserializer<T> implements TargetConverter<T, String> {

   /**
    * {@inheritDoc}
    *
    * @throws DataSerializationException
    */
   @Override
   public T convert(final String source, Class<T> recordClazz) throws DataSerializationException {
      if (isNull(source)) {
         return null;
      }

      try {
         // The root XML element must match the class's simple name, so a class Order expects
         // <Order>...</Order>.
         final JSONObject jsonDataObject = XML.toJSONObject(source).getJSONObject(recordClazz.getSimpleName());
         final JSONObject schemaJsonObject = new JSONObject();

         if (isNull(jsonDataObject)) {
            throw new DataSerializationException("Bad object format");
         }

         // The schema is read from a fresh instance, so the record class needs an accessible
         // no-argument constructor.
         for (Schema.Field field : recordClazz.newInstance().getSchema().getFields()) {
            schemaJsonObject.put(field.name(), AvroSchemaProcessor.processValue(jsonDataObject, field.schema(), field.name()));
         }

         // Each schema field is written once, under its own name, so the JSON keys match what the
         // record schema expects.
         return this.deserialize(schemaJsonObject.toString().getBytes(UTF_8), recordClazz);
      } catch (InstantiationException | JSONException | IllegalAccessException e) {
         throw new DataSerializationException("An issue occurred with object deserialization", e);
      }
   }
}
