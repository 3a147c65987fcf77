/*
 * Checks XML-to-avro conversion, avro-to-JSON output and JSON-to-avro decoding against one shared
 * Order fixture, plus null handling and the exception raised on bad input.
 */
package com.fenvelin.converter;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.fenvelin.converter.serialization.AvroDeserializer;
import com.fenvelin.converter.serialization.DataSerializationException;

import java.util.List;

import org.junit.Test;

public class ConverterTest {

   /**
    * The accented note checks that non-ASCII text survives each conversion.
    */
   private static final Order ORDER = new Order("1234", "fragil\u00e9", List.of(new Item("42", 2)));

   /**
    * Expected avro JSON for ORDER: the note sits wrapped under its union branch name, while id and
    * items stay plain.
    */
   private static final String JSON = "{\"id\":\"1234\",\"note\":{\"string\":\"fragil\u00e9\"},\"items\":[{\"sku\":\"42\",\"quantity\":2}]}";

   @Test
   public void xmlToAvroTakesDigitsAsStringsAndOneElementAsArray() throws Exception {
      // Digits such as 1234 must still come out as strings, and the single items element must come
      // out as a one-item list.
      final String xml = "<Order><id>1234</id><note>fragil\u00e9</note><items><sku>42</sku><quantity>2</quantity></items></Order>";
      assertEquals(ORDER, new XmlToAvroConverter<Order>().convert(xml, Order.class));
   }

   @Test
   public void avroToJsonWrapsUnionValue() throws Exception {
      assertEquals(JSON, new AvroToJsonConverter<Order>().convert(ORDER));
   }

   @Test
   public void jsonToAvroReadsRecord() throws Exception {
      // The bytes are encoded as UTF-8 so that the accented character reads back unchanged.
      assertEquals(ORDER, new AvroDeserializer<Order>().deserialize(JSON.getBytes(UTF_8), Order.class));
   }

   @Test
   public void nullSourceGivesNull() throws Exception {
      assertNull(new XmlToAvroConverter<Order>().convert(null, Order.class));
      assertNull(new AvroToJsonConverter<Order>().convert(null));
      assertNull(new AvroDeserializer<Order>().deserialize(null, Order.class));
   }

   @Test
   public void badInputGivesDataSerializationException() {
      final XmlToAvroConverter<Order> converter = new XmlToAvroConverter<>();
      // A root element other than Order must fail.
      assertThrows(DataSerializationException.class, () -> converter.convert("<Invoice><id>1</id></Invoice>", Order.class));
      // An order lacking id and items must fail.
      assertThrows(DataSerializationException.class, () -> converter.convert("<Order><note>x</note></Order>", Order.class));
      // Truncated JSON, and a number where id takes a string, must both fail.
      assertThrows(DataSerializationException.class, () -> converter.deserialize("{\"id\":".getBytes(), Order.class));
      assertThrows(DataSerializationException.class, () -> converter.deserialize("{\"id\":1}".getBytes(), Order.class));
   }
}
