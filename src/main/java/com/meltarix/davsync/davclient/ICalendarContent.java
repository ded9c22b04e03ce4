/*
 * Wraps a lazily supplied iCalendar object as text/calendar body content, serializing it with
 * biweekly only when writeTo is called.
 */
package com.meltarix.davsync.davclient;

import biweekly.Biweekly;
import biweekly.ICalVersion;
import biweekly.ICalendar;

import java.io.IOException;
import java.io.OutputStream;

import org.dmfs.httpessentials.types.StructuredMediaType;
import org.dmfs.jems.single.Single;

/**
 * A {@link StreamableContent} containing an Calendar object.
 *
 */
public final class ICalendarContent implements StreamableContent {
   public static final StructuredMediaType MEDIA_TYPE = new StructuredMediaType("text", "calendar");

   public final Single<ICalendar> iCalendar;

   public ICalendarContent(Single<ICalendar> iCalendar) {
      this.iCalendar = iCalendar;
   }

   @Override
   public StructuredMediaType contentType() {
      return MEDIA_TYPE;
   }

   @Override
   public void writeTo(OutputStream outputStream) throws IOException {
      // value() is called on each writeTo call; a calendar whose version is null is written as
      // iCalendar 2.0, otherwise its own version is kept.
      ICalendar calendar = iCalendar.value();
      ICalVersion version = calendar.getVersion();
      if (version == null) {
         version = ICalVersion.V2_0;
      }

      Biweekly.write(calendar).version(version).go(outputStream);
   }
}
