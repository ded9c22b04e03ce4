/*
 * Turns a VCard property value into vCard text and writes it as the text content of the property
 * element. The element name is the qualified name given at construction. The ez-vcard writer first
 * renders the whole card into an in-memory string, and that string is then passed to the element
 * writer in one call.
 */
package com.meltarix.davsync.davclient.model.carddav.propertytypes;

import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.model.webdav.propertytypes.AbstractPropertyType;

import ezvcard.VCard;
import ezvcard.VCardVersion;
import ezvcard.io.text.VCardWriter;

import java.io.IOException;
import java.io.StringWriter;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class AddressbookDataProperty extends AbstractPropertyType<VCard> {

    @Override
    public final void serializeValue(final ElementWriter writer, final Object value,
            final SerializerContext context) throws IOException, SerializerException {
        // The cast throws ClassCastException if value is not a VCard, so callers must pass a value
        // matching this property type.
        final VCard card = (VCard) value;
        final StringWriter stringWriter = new StringWriter();
        try {
            // The target version is left null here and is set below, before any card is written.
            final VCardWriter vCardWriter = new VCardWriter(stringWriter, null);
            // PRODID is added to the output, and strict versioning leaves out properties the
            // target version does not support.
            vCardWriter.setAddProdId(true);
            vCardWriter.setVersionStrict(true);
            // write the card in its own version, vCard 3.0 if it has none
            VCardVersion version = card.getVersion();
            // A card read without a VERSION line has no version, so it falls back to 3.0.
            if (version == null) {
                version = VCardVersion.V3_0;
            }
            vCardWriter.setTargetVersion(version);
            vCardWriter.write(card);
            // Flushing pushes any buffered text into the StringWriter before toString reads it.
            vCardWriter.flush();
        } catch (IOException e) {
            // writing to a string doesn't fail
            throw new RuntimeException(e);
        }
        writer.childWriter().writeText(stringWriter.toString(), context);
    }

    public AddressbookDataProperty(final QualifiedName qualifiedName) {
        super(qualifiedName);
    }
}
