/*
 * Identifies one named field together with a map of properties, with equality by value.
 */
package app.encoding;

import app.analytics.FieldDescriptorBuilder;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;

    public final Map properties;

    public FieldDescriptor(String str, Map map) {
        this.name = str;
        this.properties = map;
    }

    /**
     * Starts a builder for the given name; the constant 2 is passed through unchanged.
     */
    public static FieldDescriptorBuilder builder(String str) {
        return new FieldDescriptorBuilder(str, 2);
    }

    /**
     * Creates a descriptor with no properties, using an empty map.
     */
    public static FieldDescriptor of(String str) {
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        // Two descriptors are equal only when both name and properties match.
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Mixes the name hash times 31 with the properties hash. Because it uses exactly the
        // fields equals compares, equal descriptors always hash alike.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints only the property values; their keys are omitted.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
