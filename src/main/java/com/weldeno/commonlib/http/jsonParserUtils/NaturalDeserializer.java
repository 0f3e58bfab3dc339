/*
 * Turns any Gson JSON tree into plain Java values: JSON null becomes null, booleans and strings
 * map directly, numbers become Integer, Long or Double, arrays become Object[] and objects become
 * HashMap. Arrays and objects hand each child back to Gson as type Object, so nested values are
 * converted by whatever adapter Gson uses for Object.
 */
package com.weldeno.commonlib.http.jsonParserUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class NaturalDeserializer implements JsonDeserializer<Object> {  
      
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {  
        if(json.isJsonNull()) return null;  
        else if(json.isJsonPrimitive()) return handlePrimitive(json.getAsJsonPrimitive());  
        else if(json.isJsonArray()) return handleArray(json.getAsJsonArray(), context);  
        else return handleObject(json.getAsJsonObject(), context);  
    }  
    private Object handlePrimitive(JsonPrimitive json) {  
        if(json.isBoolean()) return json.getAsBoolean();  
        else if(json.isString()) return json.getAsString();  
        else {  
            BigDecimal bigDec = json.getAsBigDecimal();  
            // Find out if it is an int type  
            try {  
                // toBigIntegerExact throws when the fraction is nonzero, which sends the value to
                // the double path; 2.0 still counts as whole and yields Integer 2, while 1.5
                // yields Double 1.5.
                bigDec.toBigIntegerExact();  
                // A whole value outside int range, such as 3000000000, fails intValueExact and is
                // returned as a Long instead.
                try { return bigDec.intValueExact(); } catch(ArithmeticException e) {}  
                return bigDec.longValue();  
            } catch(ArithmeticException e) {}  
            // Just return it as a double  
            return bigDec.doubleValue();  
        }  
    }  
    private Object handleArray(JsonArray json, JsonDeserializationContext context) {  
        Object[] array = new Object[json.size()];  
        for(int i = 0; i < array.length; i++) array[i] = context.deserialize(json.get(i), Object.class);  
        return array;  
    }  
    private Object handleObject(JsonObject json, JsonDeserializationContext context) {  
        Map<String, Object> map = new HashMap<>();  
        // A HashMap keeps none of the JSON object's key order.
        for(Map.Entry<String, JsonElement> entry : json.entrySet()) map.put(entry.getKey(), context.deserialize(entry.getValue(), Object.class));  
        return map;  
    }  
}
