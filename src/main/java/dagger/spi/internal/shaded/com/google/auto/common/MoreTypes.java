/*
 * Offers static helpers that turn a TypeMirror into a more specific javax.lang.model view by
 * sending it through a shared visitor. Each helper calls accept on the mirror with one singleton
 * visitor and a null parameter, so the answer comes from whichever visit method that visitor runs
 * for the mirror's type kind. The casting visitors share one abstract base that is typed by the
 * result each one yields.
 */
package dagger.spi.internal.shaded.com.google.auto.common;

import javax.lang.model.element.Element;
import javax.lang.model.type.ArrayType;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.ExecutableType;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.type.TypeVariable;
import javax.lang.model.util.SimpleTypeVisitor8;

public final class MoreTypes {

    public static final class AsElementVisitor extends SimpleTypeVisitor8<Element, Void> {
        public static final AsElementVisitor INSTANCE = new AsElementVisitor();
    }

    /**
     * Base for the single-target visitors; it fixes the parameter type to Void, so callers pass
     * null.
     */
    public abstract static class CastingTypeVisitor<T> extends SimpleTypeVisitor8<T, Void> {
    }

    public static final class ArrayTypeVisitor extends CastingTypeVisitor<ArrayType> {
        public static final ArrayTypeVisitor INSTANCE = new ArrayTypeVisitor();
    }

    public static final class DeclaredTypeVisitor extends CastingTypeVisitor<DeclaredType> {
        public static final DeclaredTypeVisitor INSTANCE = new DeclaredTypeVisitor();
    }

    public static final class ExecutableTypeVisitor extends CastingTypeVisitor<ExecutableType> {
        public static final ExecutableTypeVisitor INSTANCE = new ExecutableTypeVisitor();
    }

    public static final class TypeVariableVisitor extends CastingTypeVisitor<TypeVariable> {
        public static final TypeVariableVisitor INSTANCE = new TypeVariableVisitor();
    }

    public static ArrayType asArray(TypeMirror typeMirror) {
        // The null argument fills the unused Void parameter, and the same INSTANCE is reused
        // across calls because the visitor keeps no per-call state.
        return typeMirror.accept(ArrayTypeVisitor.INSTANCE, null);
    }

    public static DeclaredType asDeclared(TypeMirror typeMirror) {
        return typeMirror.accept(DeclaredTypeVisitor.INSTANCE, null);
    }

    public static Element asElement(TypeMirror typeMirror) {
        return typeMirror.accept(AsElementVisitor.INSTANCE, null);
    }

    public static ExecutableType asExecutable(TypeMirror typeMirror) {
        return typeMirror.accept(ExecutableTypeVisitor.INSTANCE, null);
    }

    public static TypeVariable asTypeVariable(TypeMirror typeMirror) {
        return typeMirror.accept(TypeVariableVisitor.INSTANCE, null);
    }
}
