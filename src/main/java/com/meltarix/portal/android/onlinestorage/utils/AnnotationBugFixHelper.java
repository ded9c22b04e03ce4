/*
 * Offers one static entry point that creates a throwaway object whose class implements Jackson's
 * JsonProperty annotation interface. The object is dropped at once, so its only lasting effect is
 * class loading.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.OptBoolean;

import java.lang.annotation.Annotation;

/**
 * Forces the JsonProperty annotation classes to be loaded by instantiating a dummy implementation.
 */
public class AnnotationBugFixHelper {

    private AnnotationBugFixHelper() {
        //Empty constructor for helper class
    }

    public static void loadAnnotationClasses() {
        // Creating the instance makes the JVM load and initialize DummyJsonProperty, which first
        // requires its superinterface JsonProperty to be loaded. After the first call, further
        // calls only allocate a short-lived object.
        new DummyJsonProperty();
    }

    /**
     * The method bodies exist only to satisfy the interface. loadAnnotationClasses discards the
     * object without calling any of them.
     */
    static class DummyJsonProperty implements JsonProperty {
        @Override
        public String namespace() {
            return "";
        }

        @Override
        public Access access() {
            return null;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            return null;
        }

        @Override
        public String defaultValue() {
            return null;
        }

        @Override
        public int index() {
            return 0;
        }

        @Override
        public boolean required() {
            return false;
        }

        @Override
        public OptBoolean isRequired() {
            return OptBoolean.DEFAULT;
        }

        @Override
        public String value() {
            return null;
        }
    }
}
