/*
 * An Id made of a Type and an ordered sequence of arbitrary objects. It equals another ObjectId
 * when the types match and the two sequences hold pairwise equal elements in the same order.
 * equals zips both sequences element by element, hashCode folds the same elements in order, and
 * hashId hashes their string forms.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

import org.dmfs.iterables.SingletonIterable;
import org.dmfs.iterators.composite.Zipped;
import org.dmfs.iterators.decorators.Flattened;
import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;

public final class ObjectId<T> implements Id<T> {
    public final Seq<Object> objects;
    /**
     * A fresh sentinel for each instance. equals appends this instance's own sentinel to both
     * sequences, so the two tails always equal each other.
     */
    public final Object testObject;
    public final Type<T> type;

    public ObjectId(Type<T> type, Object... objects) {
        this.objects = new Seq<>(objects);
        testObject = new Object();
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectId) {
            // Sieved keeps only the false comparisons, so one mismatched pair makes hasNext() true
            // and the ids unequal. Order matters: ("a", "b") differs from ("b", "a").
            ObjectId<?> that = (ObjectId<?>) o;
            // the test object is appended to both sides, so sequences of different length never match
            return that.type.equals(type)
                    && !new Sieved<Boolean>(
                    Boolean.FALSE::equals,
                    new Zipped<Object, Object, Boolean>(
                            new Flattened<Object>(new org.dmfs.jems.iterator.elementary.Seq<Iterable<Object>>(
                                    that.objects, new SingletonIterable<Object>(testObject))),
                            new Flattened<Object>(new org.dmfs.jems.iterator.elementary.Seq<Iterable<Object>>(
                                    objects, new SingletonIterable<Object>(testObject))),
                            Object::equals)
            ).hasNext();
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode();

        for (Object object : objects) {
            // This folds the same elements, in the same order, that equals compares, so equal ids
            // hash alike. For example, a single element "a" gives 31 * type.hashCode() + 97.
            result = 31 * result + object.hashCode();
        }

        return result;
    }

    @Override
    public final HashId hashId() {
        // Built from the type and from each element's toString(), in order, under the "objectId"
        // label.
        return new Sha1Id("objectId", type, new Mapped<Object, String>(Object::toString, objects));
    }

    @Override
    public final Type<T> type() {
        return type;
    }
}
