package com.torrerio.data;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for the enumeration base class of the outside data module. Two values are equal when
 * they are of the same class and hold the same value, since callers compare fresh objects.
 */
public abstract class Enum {
    private final int value;
    private final int ugcValue;

    protected Enum(int value, int ugcValue) {
        this.value = value;
        this.ugcValue = ugcValue;
    }

    public final int value() {
        return value;
    }

    protected static int internalGetUGCValue(Enum enumObj) {
        return enumObj.ugcValue;
    }

    /**
     * Returns the public static constant of objClass whose ugc value is ugcValue, or null.
     */
    protected static Enum internalParseUGCValue(Class objClass, int ugcValue) {
        for (Field field : objClass.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && objClass.isAssignableFrom(field.getType())) {
                try {
                    Enum constant = (Enum) field.get(null);
                    if (constant != null && constant.ugcValue == ugcValue) {
                        return constant;
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && ((Enum) obj).value == value;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + value;
    }
}
