package com.meltarix.davsync.syncframework.model;

/**
 * A hashed id, equal to another HashId with the same string value.
 */
public interface HashId
{
}
