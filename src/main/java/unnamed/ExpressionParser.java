/*
 * Turns a JSON expression array, with the operator first and the arguments after it, into an
 * Expression tree. parseExpression handles the operator and sends each argument to parseElement.
 * parseElement calls back into parseExpression for nested arrays, turns primitives into literals
 * and turns objects into ExpressionMaps. The operators within, distance, semiliteral and literal
 * keep some arguments as GeoJSON strings or raw JSON instead of parsing them. toJavaObject and
 * toPrimitiveValue turn JSON into plain Java values, with every number becoming a float.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.maplibre.geojson.GeoJson;
import org.maplibre.geojson.Polygon;
import org.maplibre.geojson.gson.GeometryGeoJson;

public abstract class ExpressionParser {

  public static final Gson gson;

  static {
    GsonBuilder builder = new GsonBuilder();
    // Makes this Gson write null members instead of dropping them.
    builder.serializeNulls();
    gson = builder.create();
  }

  public static Expression parseExpression(JsonArray rawExpression) {
    // An empty array has no operator. It is reported through ArgumentChecks.fail, and null is
    // returned if that call comes back.
    if (rawExpression.size() != 0) {
      String operator = rawExpression.get(0).getAsString();
      List<Expression> parsedArguments = new ArrayList<>();
      if (operator.equals("within")) {
        // Only the second element is read, as a polygon. Any later elements are ignored, and the
        // result maps type to the polygon's type name and json to its GeoJSON text.
        Polygon geometry = Polygon.fromJson(rawExpression.get(1).toString());
        HashMap<String, Expression> wrapper = new HashMap<>();
        wrapper.put("type", new ExpressionLiteral(geometry.type()));
        wrapper.put("json", new ExpressionLiteral(geometry.toJson()));
        return new Expression("within", new ExpressionMap(wrapper));
      } else if (operator.equals("distance")) {
        // Unlike within, any geometry type is accepted, and only its JSON text is kept.
        GeoJson geometry = GeometryGeoJson.fromJson(rawExpression.get(1).toString());
        HashMap<String, Expression> wrapper = new HashMap<>();
        wrapper.put("json", new ExpressionLiteral(geometry.toJson()));
        return new Expression("distance", new ExpressionMap(wrapper));
      } else if (operator.equals("semiliteral")) {
        // Size 2 means exactly one argument, as in ["semiliteral", x].
        if (rawExpression.size() == 2) {
          JsonElement filter = rawExpression.get(1);
          if (filter.isJsonArray()) {
            JsonArray filterArray = filter.getAsJsonArray();
            Expression[] expressions = new Expression[filterArray.size()];
            // j always equals i, so the slots are filled in order with none left empty.
            for (int i = 0, j = 0; i < filterArray.size(); i++) {
              Expression argumentExpression;
              // A JSON null stays a raw JSON literal here, rather than becoming the empty-string
              // literal that parseElement would give.
              if (filterArray.get(i).isJsonNull()) {
                argumentExpression = new JsonLiteral(filterArray.get(i));
              } else {
                argumentExpression = parseElement(filterArray.get(i));
              }
              expressions[j++] = argumentExpression;
            }
            return new Expression("semiliteral", new ExpressionArray(expressions));
          } else {
            // A non-array argument, whether object or primitive, is kept whole as raw JSON.
            return new Expression(operator, new JsonLiteral(filter));
          }
        } else {
          ArgumentChecks.fail("'semiliteral' expression requires exactly one argument.");
          return null;
        }
      } else {
        // Every other operator parses each argument from index 1 on. For example, ["get", "name"]
        // gives get with one string literal.
        for (int i = 1; i < rawExpression.size(); i++) {
          JsonElement argument = rawExpression.get(i);
          // Literal arrays become plain Java arrays, so ["literal", [1, 2]] holds {1.0f, 2.0f}.
          if (operator.equals("literal") && argument instanceof JsonArray) {
            parsedArguments.add(new ArrayLiteral((Object[]) toJavaObject(argument)));
          } else if (operator.equals("literal") && (argument.isJsonObject() || argument.isJsonNull())) {
            parsedArguments.add(new JsonLiteral(argument));
          } else {
            parsedArguments.add(parseElement(argument));
          }
        }
        Expression[] argumentsArray = parsedArguments.toArray(new Expression[parsedArguments.size()]);
        return new Expression(operator, argumentsArray);
      }
    } else {
      ArgumentChecks.fail("Can't convert empty jsonArray expressions");
      return null;
    }
  }

  public static Expression parseElement(JsonElement element) {
    if (element instanceof JsonArray) {
      return parseExpression((JsonArray) element);
    } else if (element instanceof JsonPrimitive) {
      return new ExpressionLiteral(toPrimitiveValue((JsonPrimitive) element));
    } else if (element instanceof com.google.gson.JsonNull) {
      // A null reached this way becomes an empty-string literal.
      return new ExpressionLiteral("");
    } else if (element instanceof JsonObject) {
      HashMap<String, Expression> arguments = new HashMap<>();
      JsonObject jsonObject = (JsonObject) element;
      // Each value is parsed recursively, so an array inside an object becomes a nested
      // Expression.
      for (String key : jsonObject.keySet()) {
        arguments.put(key, parseElement(jsonObject.get(key)));
      }
      return new ExpressionMap(arguments);
    } else {
      SupportUtil.unsupportedClass("Unsupported expression conversion for ",
          element.getClass());
      return null;
    }
  }

  public static Serializable toJavaObject(JsonElement element) {
    // A JSON null becomes Java null, at any depth inside arrays and objects.
    if (element.isJsonNull()) {
      return null;
    }
    if (element.isJsonArray()) {
      JsonArray jsonArray = element.getAsJsonArray();
      Object[] javaArray = new Object[jsonArray.size()];

      for (int i = 0; i < javaArray.length; ++i) {
        javaArray[i] = toJavaObject(jsonArray.get(i));
      }
      return javaArray;
    }

    if (element.isJsonObject()) {
      HashMap<String, Object> javaMap = new HashMap<>();

      for (String key : element.getAsJsonObject().keySet()) {
        javaMap.put(key, toJavaObject(element.getAsJsonObject().get(key)));
      }
      return javaMap;
    }
    // Only primitives remain here. The cast relies on Boolean, Float and String being
    // Serializable.
    return (Serializable) toPrimitiveValue(element.getAsJsonPrimitive());
  }

  public static Object toPrimitiveValue(JsonPrimitive primitive) {
    if (primitive.isBoolean()) {
      return primitive.getAsBoolean();
    } else if (primitive.isNumber()) {
      // Every number becomes a float, so 3 becomes 3.0f. Integers above 2^24 may not be kept
      // exactly.
      return primitive.getAsFloat();
    } else if (primitive.isString()) {
      return primitive.getAsString();
    } else {
      SupportUtil.unsupportedClass("Unsupported literal expression conversion for ",
          JsonPrimitive.class);
      return null;
    }
  }
}
