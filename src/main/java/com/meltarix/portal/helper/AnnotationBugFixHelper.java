/*
 * Exposes one static call that creates and discards an object of a nested class implementing
 * JsonProperty. The nested class is only instantiated; none of its methods are called here.
 */
package com.meltarix.portal.helper;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.OptBoolean;

import java.lang.annotation.Annotation;

public class AnnotationBugFixHelper {

    /**
     * Private, so code outside this class cannot create the helper.
     */
    private AnnotationBugFixHelper() {
    }

    /**
     * Loads Jackson's annotation classes early by instantiating a dummy
     * implementation of {@link JsonProperty}.
     */
    public static void loadAnnotationClasses() {
        new DummyJsonProperty();
    }

    /**
     * Every method returns a fixed answer: null for annotationType, value, defaultValue and
     * access, an empty namespace, index 0, required false and isRequired DEFAULT.
     */
    static class DummyJsonProperty implements JsonProperty {
        @Override
        public Class<? extends Annotation> annotationType() {
            return null;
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

        @Override
        public String defaultValue() {
            return null;
        }

        @Override
        public Access access() {
            return null;
        }

        @Override
        public String namespace() {
            return "";
        }

        @Override
        public int index() {
            return 0;
        }
    }
}
