package unnamed;

import com.google.gson.JsonElement;

/** Raw JSON kept as a literal (objects and nulls under "literal"). */
public final class JsonLiteral extends ExpressionLiteral {
    public JsonLiteral(JsonElement json) {
        super(json);
    }

    @Override
    public Object toValue() {
        return ExpressionParser.toJavaObject((JsonElement) literal);
    }
}
