package com.google.googlejavaformat.java;

import java.util.spi.ToolProvider;

/** An implementation of {@link ToolProvider} for Google Java Format. */
public final class GoogleJavaFormatToolProvider implements ToolProvider {}
