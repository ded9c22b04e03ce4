package com.meltarix.davsync.syncframework.carddav.addressbook;

import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.defaults.DeleteSubDirectoryOperation;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import org.dmfs.jems.function.Function;

/**
 * A function that creates a {@link TreeOperation}, which, when applied, removes the subdirectory determined by an {@link UriId}.
 *
 */
final class DeleteSubDirectoryFunction implements Function<UriId, TreeOperation<Addressbook>>
{

    /**
     * Produces one delete operation per id. The caller only passes ids the opposite side contains.
     */
    @Override
    public TreeOperation<Addressbook> value(UriId argument)
    {
        return new DeleteSubDirectoryOperation<>(argument, null);
    }
}
