/*
 * Replaces every photo on a vCard with a single photo built from the contact's image data.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Photo;

import ezvcard.VCard;
import ezvcard.parameter.ImageType;

import org.dmfs.jems.procedure.Procedure;

public final class PutPhoto implements Procedure<VCard> {

    public final Photo photo;


    public PutPhoto(Photo photo) {
        this.photo = photo;
    }


    @Override
    public final void process(final VCard vCard) {
        vCard.removeProperties(ezvcard.property.Photo.class);
        // The photo is always labelled JPEG, whatever format the bytes actually hold.
        vCard.addPhoto(new ezvcard.property.Photo(photo.imageData(), ImageType.JPEG));
    }
}
