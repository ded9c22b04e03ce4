/*
 * Generates tree transformations that put entities through one shared SimpleVCardAdapter: each
 * call to next wraps a fresh PutEntityOperation over that adapter.
 */
package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.carddav.contacts.vcard.SimpleVCardAdapter;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.jems.generator.Generator;

/**
 * Provides an instance of {@link TreeTransformation} using a given {@link SimpleVCardAdapter}
 */
public final class PutEntityTransformationGenerator implements Generator<TreeTransformation> {

    private final SimpleVCardAdapter adapter;

    public PutEntityTransformationGenerator(SimpleVCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public TreeTransformation next() {
        // A new operation object is built on every call, but all of them write to the same adapter
        // held in the field.
        return new TreeTransformation.DelegatingTreeTransformation(new PutEntityOperation(adapter));
    }
}
