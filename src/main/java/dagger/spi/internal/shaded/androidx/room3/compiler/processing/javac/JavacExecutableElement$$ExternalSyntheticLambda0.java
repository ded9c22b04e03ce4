/*
 * Defers computing the JVM descriptor of a method element: the constructor captures the method
 * element and the processing environment, and invoke() passes the wrapped javax element and the
 * environment's delegate to JvmDescriptorUtilsKt.descriptor.
 */
package dagger.spi.internal.shaded.androidx.room3.compiler.processing.javac;

import dagger.spi.internal.shaded.androidx.room3.compiler.processing.javac.kotlin.JvmDescriptorUtilsKt;

import kotlin.jvm.functions.Function0;

public final class JavacExecutableElement$$ExternalSyntheticLambda0 implements Function0 {
    public final JavacMethodElement methodElement;
    public final JavacProcessingEnv processingEnv;

    public JavacExecutableElement$$ExternalSyntheticLambda0(JavacMethodElement javacMethodElement, JavacProcessingEnv javacProcessingEnv) {
        this.methodElement = javacMethodElement;
        this.processingEnv = javacProcessingEnv;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is stored here, so every invoke() recomputes the descriptor.
        return JvmDescriptorUtilsKt.descriptor(this.methodElement.element, this.processingEnv.delegate);
    }
}
