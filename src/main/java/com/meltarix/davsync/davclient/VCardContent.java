/*
 * Wraps an ez-vcard VCard as text/vcard body content, serializing it to the given stream only when
 * writeTo is called.
 */
package com.meltarix.davsync.davclient;

import ezvcard.Ezvcard;
import ezvcard.VCard;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.dmfs.httpessentials.types.StructuredMediaType;

/**
 * A {@link StreamableContent} containing an EZVCard vCard
 *
 */
public final class VCardContent implements StreamableContent {
   public static final StructuredMediaType MEDIA_TYPE = new StructuredMediaType("text", "vcard");

   /**
    * The reference is stored as given, so any change made to the vCard before writeTo is called
    * appears in the output.
    */
   public final VCard vCard;

   public VCardContent(VCard vCard) {
      this.vCard = vCard;
   }

   @Override
   public StructuredMediaType contentType() {
      return MEDIA_TYPE;
   }

   @Override
   public void writeTo(OutputStream outputStream) throws IOException {
      // The vCard text is always encoded in UTF-8.
      Ezvcard.write(vCard).go(new OutputStreamWriter(outputStream, "UTF-8"));
   }
}
