/*
 * Reshapes a value that org.json read from XML into the layout avro's JSON decoder accepts,
 * recursing through processValue by schema type. Records are rebuilt field by field in schema
 * order, unions are wrapped under their branch name, lone elements become arrays, and numbers read
 * from text become strings again where the schema wants text.
 */
package com.fenvelin.converter;

import static java.util.Objects.nonNull;

import org.apache.avro.Schema;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shapes values parsed from XML by org.json into what avro's JSON decoder expects.
 */
public class AvroSchemaProcessor {

   /**
    * @param parent JSON object holding the value
    * @param schema avro schema of the value
    * @param key    name of the value in parent
    * @return the value shaped for schema
    */
   public static Object processValue(final JSONObject parent, final Schema schema, final String key) {
      switch (schema.getType()) {
         case RECORD:
            final JSONObject source = parent.getJSONObject(key);
            final JSONObject record = new JSONObject();
            for (Schema.Field field : schema.getFields()) {
               record.put(field.name(), processValue(source, field.schema(), field.name()));
            }
            return record;
         case UNION:
            // isNull is also true for a missing key, so an absent optional field yields null.
            if (parent.isNull(key)) {
               return JSONObject.NULL;
            }
            // The first non-null branch is taken, and avro expects the value wrapped under that
            // branch's name, for example {"string":"x"}.
            final Schema branch = schema.getTypes().stream().filter(type -> type.getType() != Schema.Type.NULL).findFirst().get();
            return new JSONObject().put(branch.getFullName(), processValue(parent, branch, key));
         case ARRAY:
            final JSONArray items = new JSONArray();
            final JSONArray elements = parent.optJSONArray(key);
            // A single XML element parses as a plain value rather than an array, so it is wrapped
            // in a one-element array. Each element is put under key in a new object so that the
            // recursion can read it.
            for (Object element : nonNull(elements) ? elements : new JSONArray().put(parent.get(key))) {
               items.put(processValue(new JSONObject().put(key, element), schema.getElementType(), key));
            }
            return items;
         case STRING:
         case ENUM:
         case BYTES:
         case FIXED:
            // org.json reads <id>1234</id> as the number 1234, so it is turned back into "1234".
            return String.valueOf(parent.get(key));
         default:
            return parent.get(key);
      }
   }
}
