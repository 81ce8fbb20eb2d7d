/*
 * Gson adapter that reads and writes java.sql.Time as text in the pattern hh:mm:ss a, a
 * twelve-hour clock with an AM/PM marker in the default locale. FACTORY supplies a new adapter
 * only for the exact Time raw type and returns null otherwise, letting Gson try other factories.
 * Each adapter has one SimpleDateFormat shared by reads and writes, so every use of it is
 * synchronized on the adapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlTimeTypeAdapter extends TypeAdapter {
   public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
      @Override
      public final TypeAdapter create(Gson gson, TypeToken type) {
         // Compared with ==, so subclasses of Time are not matched.
         return type.getRawType() == Time.class?new SqlTimeTypeAdapter(0):null;
      }
   };
   public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

   private SqlTimeTypeAdapter() {
   }

   @Override
   public final Object read(JsonReader in) throws IOException {
      if(in.peek() == JsonToken.NULL) {
         in.nextNull();
         return null;
      } else {
         String text = in.nextString();

         synchronized(this) {
            // The zone is saved before parsing and restored in finally, so the format ends with
            // the same zone whether parsing succeeds or fails.
            TimeZone timeZone = this.format.getTimeZone();

            Time time;
            try {
               time = new Time(this.format.parse(text).getTime());
            } catch (ParseException e) {
               // A ParseException becomes a JsonSyntaxException naming the text and the JSON path
               // just read.
               StringBuilder message = new StringBuilder("Failed parsing '");
               message.append(text);
               message.append("' as SQL Time; at path ");
               message.append(in.getPreviousPath());
               throw new JsonSyntaxException(message.toString(), e);
            } finally {
               this.format.setTimeZone(timeZone);
            }

            return time;
         }
      }
   }

   @Override
   public final void write(JsonWriter out, Object value) throws IOException {
      Time time = (Time)value;
      if(time == null) {
         out.nullValue();
      } else {
         String text;
         synchronized(this) {
            text = this.format.format(time);
         }
         out.value(text);
      }
   }

   /**
    * The int argument is ignored; it only reaches the private no-argument constructor.
    */
   public SqlTimeTypeAdapter(int i) {
      this();
   }
}
