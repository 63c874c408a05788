/*
 * Reads typed members from a minimal-json JsonObject and accepts either a JSON number or a JSON
 * string for the same field. The plain getters return null both for an absent member and for an
 * explicit JSON null. They reject booleans, arrays and objects with IllegalArgumentException. The
 * "Mand" variants build on them and turn that null into an IllegalArgumentException naming the
 * member.
 */
package com.dorvemex.girocheckout.hp.json;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

public abstract class JsonTools {
	
    public static Integer getInt(JsonObject object, String memberName) {
        Integer value = null;
        JsonValue jsonValue = object.get(memberName);
        if (jsonValue != null) {
        	if (jsonValue.isNumber()) {
        		value = jsonValue.asInt();
        	}
        	else if (jsonValue.isString()) {
        		// String members are parsed with Integer.valueOf, so "42" gives 42 while "4x"
        		// throws NumberFormatException.
        		value = Integer.valueOf(jsonValue.asString());
        	}
        	else if (jsonValue.isNull()) {
        		value = null;
        	}
        	else {
        		throw new IllegalArgumentException("invalid json value type '" + memberName +"'");
        	}
        }
        return value;
    }
	
    /**
     * An absent member and a JSON null both fail here, since getInt reports them the same way.
     */
    public static Integer getMandInt(JsonObject object, String memberName) {
    	Integer value = getInt(object, memberName);
        if (value == null) {
        	throw new IllegalArgumentException("missing mandatory json value '" + memberName +"'");
        }    	
        return value;
    }

    public static String getString(JsonObject object, String memberName) {
        String value = null;
        JsonValue jsonValue = object.get(memberName);
        if (jsonValue != null) {
        	if (jsonValue.isString()) {
        		value = jsonValue.asString();
        	}
        	else if (jsonValue.isNumber()) {
        		// Numbers pass through asInt, so a numeric member 12 comes back as the string
        		// "12".
        		value = String.valueOf(jsonValue.asInt());
        	}
        	else if (jsonValue.isNull()) {
        		value = null;
        	}
        	else {
        		throw new IllegalArgumentException("invalid json value type'" + memberName +"'");
        	}
        }
        return value;
    }

    public static String getMandString(JsonObject object, String memberName) {
        String value = getString(object, memberName);
        if (value == null) {
        	throw new IllegalArgumentException("missing mandatory json value '" + memberName +"'");
        }
        return value;
    }
	
}
